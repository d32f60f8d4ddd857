package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Does nothing and returns an empty string when ads are disabled.
	 */
	public String _show_aumainnativead2(PanelWrapper _mynativepanel) throws Exception{
// The panel is cleared and recoloured only when ads are enabled; otherwise it is left as it was.
if (_adsenabled) { 
// The descriptor list is built only on the first call; later calls reuse it, so widths derived
// from this panel's width are fixed by the first panel shown.
if (_adstatuslist.IsInitialized()==__c.False) { 
_adstatuslist.Initialize();
ColorDrawable _acccd = new ColorDrawable();
_acccd.Initialize2(starter._accenttranslucentcolor,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (0)),starter._accentcolor);
ColorDrawable _pcd = new ColorDrawable();
_pcd.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (2)),__c.Colors.ARGB((int) (0x32),(int) (0xc8),(int) (0xc8),(int) (0xc8)));
// The thumbnail takes 80% of the list item scale width, e.g. a width of 200 gives 160; in
// orientation mode 1 it is a fixed 178 dip instead.
int _thumbwidth = (int) (starter._main_listviewitemsscale.width*0.8);
if (starter._orientationmode==1) { 
_thumbwidth = __c.DipToCurrent((int) (178));
 };
 // Each entry holds the layout and style of one element of the native ad view.
_adstatuslist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (100))),(Object)(__c.DipToCurrent((int) (15))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
// Text starting right of the thumbnail spans the panel width less 37 dip and the thumbnail, so a
// panel narrower than that yields a negative width.
_adstatuslist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_thumbwidth),(Object)(__c.DipToCurrent((int) (15))),(Object)(_mynativepanel.getWidth()-(__c.DipToCurrent((int) (37))+_thumbwidth)),(Object)(__c.DipToCurrent((int) (20))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(starter._accentcolor),(Object)(14),(Object)(__c.Typeface.DEFAULT_BOLD),(Object)(__c.Gravity.LEFT),(Object)(__c.True),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
// This element is anchored 35 dip from the right edge with a 32 by 32 dip box, so it sits inside
// the 37 dip left free by the neighbouring text rows.
_adstatuslist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_mynativepanel.getWidth()-__c.DipToCurrent((int) (35))),(Object)(__c.DipToCurrent((int) (17))),(Object)(__c.DipToCurrent((int) (32))),(Object)(__c.DipToCurrent((int) (32))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(_pcd.getObject()),__c.Null,__c.Null,__c.Null,__c.Null,(Object)(__c.Gravity.FILL),(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
_adstatuslist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_thumbwidth),(Object)(__c.DipToCurrent((int) (35))),(Object)(_mynativepanel.getWidth()-(__c.DipToCurrent((int) (37))+_thumbwidth)),(Object)(__c.DipToCurrent((int) (17))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(__c.Colors.Gray),(Object)(12),__c.Null,__c.Null,(Object)(__c.True),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
_adstatuslist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_mynativepanel.getWidth()-__c.DipToCurrent((int) (150))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (140))),(Object)(__c.DipToCurrent((int) (15))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(__c.Colors.Gray),(Object)(12),__c.Null,(Object)(__c.Gravity.RIGHT),(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
_adstatuslist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_mynativepanel.getWidth()-__c.DipToCurrent((int) (73))),(Object)(__c.DipToCurrent((int) (60))),(Object)(__c.DipToCurrent((int) (70))),(Object)(__c.DipToCurrent((int) (40))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(_acccd.getObject()),__c.Null,(Object)(starter._backgroundcolor),(Object)(12),__c.Null,__c.Null,(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
// This entry and the next start with False, unlike the others, which start with True.
_adstatuslist.Add((Object)(new Object[]{(Object)(__c.False),(Object)(__c.DipToCurrent((int) (75))),(Object)(__c.DipToCurrent((int) (115))),(Object)(_mynativepanel.getWidth()-__c.DipToCurrent((int) (75))),(Object)(__c.DipToCurrent((int) (25))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(__c.Colors.Gray),(Object)(12),__c.Null,__c.Null,(Object)(__c.True),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
_adstatuslist.Add((Object)(new Object[]{(Object)(__c.False),(Object)(_mynativepanel.getWidth()-__c.DipToCurrent((int) (100))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (90))),(Object)(__c.DipToCurrent((int) (20))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(__c.Colors.Gray),(Object)(12),__c.Null,(Object)(__c.Gravity.RIGHT),(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
_adstatuslist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_thumbwidth),(Object)(__c.DipToCurrent((int) (50))),(Object)(_mynativepanel.getWidth()-(__c.DipToCurrent((int) (75))+_thumbwidth)),(Object)(__c.DipToCurrent((int) (70))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(starter._dividercolor),(Object)(12),__c.Null,__c.Null,(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
// Only this entry sets the four 1 dip values in positions five to eight; every other entry leaves
// them at 0.
_adstatuslist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (17))),(Object)(_thumbwidth),(Object)(__c.DipToCurrent((int) (100))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(_pcd.getObject()),__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
 };
// Views left from an earlier load are removed before the ad is loaded again into the same panel.
_mynativepanel.RemoveAllViews();
_mynativepanel.setColor(starter._backgroundcolor);
// Both branches pass the same panel, ad style and descriptor list; only the load call differs.
if (_adsenabled2) { 
_aunativead.loadAdFromList(_mynativepanel.getObject(),_aunativead.CustomizedAd,_adstatuslist);
 }else {
_aunativead.loadAd(_mynativepanel.getObject(),_aunativead.CustomizedAd,_adstatuslist);
 };
 };
return "";
}
public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _adsenabled = false;
public boolean _adsenabled2 = false;
public telriTec.audience_native2 _aunativead = null;
public anywheresoftware.b4a.objects.collections.List _adstatuslist = null;
public gartalia.musicvideo.starter _mainstarter = null;
}
