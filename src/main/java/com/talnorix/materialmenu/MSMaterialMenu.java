/*
 * Wraps an animated menu-icon view so scripts can drive it with plain strings. The state names
 * ARROW, CHECK, BURGER and X are mapped to and from the view's icon states, and the other calls
 * pass straight through to the wrapped view. innerInitialize must run first, because every other
 * method reaches the view through getObject.
 */
package com.talnorix.materialmenu;

import android.view.animation.Interpolator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuDrawable.IconState;
import com.balysv.materialmenu.MaterialMenuView;

@BA.Author("example_author") 
@BA.ShortName("MSMaterialMenu")
@BA.Version(0.51f)
public class MSMaterialMenu extends ViewWrapper<MaterialMenuView>  {
	
	@BA.Hide @Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject){
		// A new view is built only when the caller is not keeping an existing one; the base call
		// then gets true so it wraps that object rather than replacing it.
		if (!keepOldObject)
			setObject(new MaterialMenuView(ba.context));
		super.innerInitialize(ba, eventName, true);
	}
	
	private IconState ConvertState(String pIconState){
		// An unknown or null name falls back to BURGER, so the animate calls never receive a null
		// state.
		return "ARROW".equals(pIconState) ? IconState.ARROW : "CHECK".equals(pIconState) ? IconState.CHECK 
				: "BURGER".equals(pIconState) ? IconState.BURGER : "X".equals(pIconState) ? IconState.X : IconState.BURGER;			
	}
	
	private String ConvertStateToString(IconState pState){
		// Reverse of ConvertState; a null state matches none of the checks and also comes back as
		// BURGER.
		return pState == IconState.ARROW ? "ARROW" : pState == IconState.CHECK ? "CHECK" 
				: pState == IconState.BURGER ? "BURGER" : pState == IconState.X ? "X" : "BURGER";			
	}
	
	public void setState(String pIconState){					
		// Unlike animateState, a name other than the four leaves the current state unchanged,
		// because none of these checks fires.
		if ("ARROW".equals(pIconState)) getObject().setState(IconState.ARROW);
		if ("CHECK".equals(pIconState)) getObject().setState(IconState.CHECK);
		if ("BURGER".equals(pIconState)) getObject().setState(IconState.BURGER);
		if ("X".equals(pIconState)) getObject().setState(IconState.X);		
	}
	
	public String getState(){
		return ConvertStateToString(getObject().getState());
	}
	
	public void animateState(String pIconState){
		getObject().animateState(ConvertState(pIconState));
	}
	
	public void animatePressedState(String pIconState){
		getObject().animatePressedState(ConvertState(pIconState));
	}
	
	@Override
	public void setColor(int color){
		getObject().setColor(color);
	}
	
	public void setScaleAndStroke(BA ba,int pScale,int pStroke){
		// The BA's context is passed along with both values because the view's own call takes a
		// context.
		getObject().setScaleAndStroke(ba.context, pScale, pStroke);
	}
	
	public void setTransformationDuration(int duration){
		getObject().setTransformationDuration(duration);
	}
	
	public void setPressedDuration(int duration){
		getObject().setPressedDuration(duration);
	}
	
	public void setInterpolator(Interpolator interpolator){
		getObject().setInterpolator(interpolator);
	}
	
	public MaterialMenuDrawable getDrawable(){
		return getObject().getDrawable();
	}

    
}
