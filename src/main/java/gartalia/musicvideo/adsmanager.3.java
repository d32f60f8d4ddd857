package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

/**
 * Holds the rows that describe the native ad template; callers read them back from _adtemplaterows
 * by position.
 */
public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public List _adtemplaterows = null;
public starter _main = null;

	// Fills the rows that describe the views of the main native ad template.
	public String  _prepare_mainadnativelayout() throws Exception{
// Initialize gives a fresh list, and Clear guarantees it starts empty before the first Add.
_adtemplaterows.Initialize();
_adtemplaterows.Clear();
// Rounded accent fill with 5dip corners and no border, used only by the row at line 34.
ColorDrawable accentDrawable = new ColorDrawable();
accentDrawable.Initialize2(starter.accentTranslucentColor,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (0)),starter.accentColor);
// Transparent fill with a 2dip light border at alpha 50. It is shared by the last two rows.
ColorDrawable dividerDrawable = new ColorDrawable();
dividerDrawable.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (2)),__c.Colors.ARGB((int) (50),(int) (200),(int) (200),(int) (200)));
// The cast truncates any fractional width. Every column to the right of the image is offset by
// this value.
int iv_width = (int) (starter._main_listviewitemsscale.width);
// A one-element header row, unlike the 20-element rows that follow, so consumers must not assume a
// fixed length.
_adtemplaterows.Add((Object)(new Object[]{(Object)("Ad")}));
_adtemplaterows.Add((Object)(new Object[]{__c.True,(Object)(__c.GetDeviceLayoutValues(getActivityBA()).Width-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (15)),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_adtemplaterows.Add((Object)(new Object[]{__c.True,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (15)),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Gravity.LEFT),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// The span is 2dip+iv_width plus screen-(37dip+iv_width), so the row ends 35dip before the right
// edge. That is exactly where the row at line 36 begins.
_adtemplaterows.Add((Object)(new Object[]{__c.True,(Object)(__c.DipToCurrent((int) (2))+iv_width),__c.DipToCurrent((int) (15)),(Object)(__c.GetDeviceLayoutValues(getActivityBA()).Width-(__c.DipToCurrent((int) (37))+iv_width)),__c.DipToCurrent((int) (20)),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(starter.accentColor),(Object)(14),(Object)(__c.Typeface.DEFAULT_BOLD),(Object)(__c.Gravity.LEFT),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// Its width subtracts 75dip instead of 37dip, leaving room for the 70dip-wide element at
// screen-73dip in line 34.
_adtemplaterows.Add((Object)(new Object[]{__c.True,(Object)(__c.DipToCurrent((int) (2))+iv_width),__c.DipToCurrent((int) (50)),(Object)(__c.GetDeviceLayoutValues(getActivityBA()).Width-(__c.DipToCurrent((int) (75))+iv_width)),__c.DipToCurrent((int) (70)),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(starter.dividerColor),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_adtemplaterows.Add((Object)(new Object[]{__c.True,(Object)(__c.DipToCurrent((int) (2))+iv_width),__c.DipToCurrent((int) (35)),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (17)),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// Starts 30dip after the row at line 30, which is 30dip wide, so the two sit side by side at the
// same top.
_adtemplaterows.Add((Object)(new Object[]{__c.True,(Object)(__c.DipToCurrent((int) (32))+iv_width),__c.DipToCurrent((int) (35)),__c.DipToCurrent((int) (80)),__c.DipToCurrent((int) (17)),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_adtemplaterows.Add((Object)(new Object[]{__c.True,(Object)(__c.DipToCurrent((int) (2))+iv_width),__c.DipToCurrent((int) (35)),(Object)(__c.GetDeviceLayoutValues(getActivityBA()).Width-(__c.DipToCurrent((int) (37))+iv_width)),__c.DipToCurrent((int) (17)),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// The only view row whose first entry is False.
_adtemplaterows.Add((Object)(new Object[]{__c.False,(Object)(__c.DipToCurrent((int) (2))+iv_width),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (80)),__c.DipToCurrent((int) (20)),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Red),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_adtemplaterows.Add((Object)(new Object[]{__c.True,(Object)(__c.GetDeviceLayoutValues(getActivityBA()).Width-__c.DipToCurrent((int) (73))),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (70)),__c.DipToCurrent((int) (40)),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(accentDrawable.getObject()),(Object)(__c.Null),(Object)(starter.backgroundColor),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// The only row with non-zero values in entries 5 to 8, each 1dip. Its width is iv_width, which
// ties the other columns' offsets to it.
_adtemplaterows.Add((Object)(new Object[]{__c.True,__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (17)),(Object)(iv_width),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),(Object)(dividerDrawable.getObject()),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// Spans from screen-35dip to screen-3dip: 32 by 32dip, with FILL gravity.
_adtemplaterows.Add((Object)(new Object[]{__c.True,(Object)(__c.GetDeviceLayoutValues(getActivityBA()).Width-__c.DipToCurrent((int) (35))),__c.DipToCurrent((int) (17)),__c.DipToCurrent((int) (32)),__c.DipToCurrent((int) (32)),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(dividerDrawable.getObject()),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Gravity.FILL),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
return "";
}
}
