package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Builds and holds the per-view layout table for the player's native ad, sized against
 * _layoutwidth, which must be set before the prepare method runs.
 */
public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public anywheresoftware.b4a.keywords.Common __c = null;
public int _layoutwidth = 0;
public anywheresoftware.b4a.objects.collections.List _auplayernativeids = null;
public starter _starter = null;

public String  _prepare_playeraunativelayout() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd_btn = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd_main = null;
int _w = 0;
// Initialize then Clear so repeated calls rebuild the table from scratch instead of appending a
// second set of entries.
_auplayernativeids.Initialize();
_auplayernativeids.Clear();
_cd_btn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Shared button background: button color with 5dip rounded corners and no border, so the accent
// border color has no visible effect.
_cd_btn.Initialize2(_starter._buttoncolor,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (0)),_starter._accentcolor);
_cd_main = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// transparent fill with a light grey border
_cd_main.Initialize2((int) (0),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (2)),__c.Colors.ARGB((int) (50),(int) (200),(int) (200),(int) (200)));
// _w is the width of the list item image area. Entries placed to its right start at 2dip + _w and
// shrink by the same amount, so text columns stay aligned with the list rows.
_w = (int) (_starter._main_listviewitemsscale.width);
// each entry describes one view of the native ad layout (visibility, position, size, padding, background, colors, font, gravity)
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (100))),(Object)(__c.DipToCurrent((int) (15))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
// Width is _layoutwidth minus (37dip + _w), leaving 35dip on the right for the 32dip square entry
// that follows. For example, with _layoutwidth 400, _w 60 and density 1, this entry runs from x 62
// to x 363.
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_w),(Object)(__c.DipToCurrent((int) (15))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (37))+_w)),(Object)(__c.DipToCurrent((int) (20))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(_starter._accentcolor),(Object)(14),(Object)(__c.Typeface.DEFAULT_BOLD),(Object)(__c.Gravity.LEFT),(Object)(__c.True),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
// Placed at _layoutwidth - 35dip, so it fills the space the two text entries leave free on the
// right.
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (35))),(Object)(__c.DipToCurrent((int) (17))),(Object)(__c.DipToCurrent((int) (32))),(Object)(__c.DipToCurrent((int) (32))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(_cd_main.getObject()),__c.Null,__c.Null,__c.Null,__c.Null,(Object)(__c.Gravity.FILL),(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_w),(Object)(__c.DipToCurrent((int) (35))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (37))+_w)),(Object)(__c.DipToCurrent((int) (17))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(0xff888888),(Object)(12),__c.Null,__c.Null,(Object)(__c.True),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (150))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (140))),(Object)(__c.DipToCurrent((int) (15))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(0xff888888),(Object)(12),__c.Null,(Object)(__c.Gravity.RIGHT),(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
// Button anchored 73dip from the right edge, 70dip wide, so about 3dip of margin remains.
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (73))),(Object)(__c.DipToCurrent((int) (60))),(Object)(__c.DipToCurrent((int) (70))),(Object)(__c.DipToCurrent((int) (40))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(_cd_btn.getObject()),__c.Null,(Object)(_starter._buttontextcolor),(Object)(12),__c.Null,__c.Null,(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
// The first field is False for this entry and the next one, so they are listed but not shown.
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.False),(Object)(__c.DipToCurrent((int) (75))),(Object)(__c.DipToCurrent((int) (115))),(Object)(_layoutwidth-__c.DipToCurrent((int) (75))),(Object)(__c.DipToCurrent((int) (25))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(0xff888888),(Object)(12),__c.Null,__c.Null,(Object)(__c.True),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.False),(Object)(_layoutwidth-__c.DipToCurrent((int) (100))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (90))),(Object)(__c.DipToCurrent((int) (20))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(0xff888888),(Object)(12),__c.Null,(Object)(__c.Gravity.RIGHT),(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_w),(Object)(__c.DipToCurrent((int) (50))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (75))+_w)),(Object)(__c.DipToCurrent((int) (70))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),__c.Null,__c.Null,(Object)(_starter._bodytextcolor),(Object)(12),__c.Null,__c.Null,(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
// Only entry with 1dip padding on every side, which keeps its content inside the 2dip grey border
// of the shared drawable.
_auplayernativeids.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (17))),(Object)(_w),(Object)(__c.DipToCurrent((int) (100))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(_cd_main.getObject()),__c.Null,__c.Null,__c.Null,__c.Null,__c.Null,(Object)(__c.False),__c.Null,__c.Null,__c.Null,(Object)(__c.False)}));
return "";
}
}
