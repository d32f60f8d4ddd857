/*
 * Builds a PopupMenu anchored to a view from a list of entries and shows it. Each click raises
 * "<eventname>_selectedmenu" with the anchor's tag, group id, item id and title.
 */
package garneTor;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

// Support PopupMenu

@BA.Version(1.0f)
@BA.ShortName("garneTor") 
public class PopupMenuHelper {

	public int TYPE_MENU = 0, TYPE_SUBMENU = 1;
	private BA ba;
	private String eventName;
	
	/**
	 * Static, so a new addMenu call dismisses the menu opened by any instance.
	 */
	private static PopupMenu menu = null;
	public void Initialize(BA Ba,String eventname){
		this.ba = Ba;
		eventName = eventname.toLowerCase();
	}	
	
	public void addMenu(Object v, List listmenu,String themeStyle){ //themeStyle: name of a style resource of the app
		if (menu != null)
			menu.dismiss();
		
		Context wrapper = new ContextThemeWrapper(ba.context,
				BA.applicationContext.getResources().getIdentifier(themeStyle, "style", BA.packageName));
		
		menu = new PopupMenu(wrapper, (View) v);
		  
		Object[] m;
		for(int i=0;i<listmenu.getSize();i++){
			// Each entry is an Object[]: [0] an Integer type, [1] the title, and for a submenu [2]
			// a String[] of item titles. Any type other than TYPE_MENU builds a submenu.
			m = (Object[]) listmenu.Get(i);
			if ((Integer)m[0] == TYPE_MENU) {
				// The group id is the entry index and the item id is -1. Sub-items get the id j,
				// so clicking the second sub-item of entry 3 reports group 3, item 1.
				menu.getMenu().add(i,-1, 0, (CharSequence) m[1]);
			} else{
				SubMenu sm = menu.getMenu().addSubMenu(i, -1, 0, (CharSequence) m[1]);
				String[] arr = (String[]) m[2];
				for(int j=0;j<arr.length;j++){
					sm.add(i,j, 0, arr[j]);	
				}
			} 
		}
		
		menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
		 
			public boolean onMenuItemClick(MenuItem selectedMenu) {
				  
				ba.raiseEvent(PopupMenuHelper.this, eventName + "_selectedmenu", ((View) v).getTag() , selectedMenu.getGroupId() ,selectedMenu.getItemId(), selectedMenu.getTitle());
			    
				return false;
			}
		});
		 
		menu.show();
		
	}
	
	
}
