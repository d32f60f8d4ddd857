package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
public int _layoutwidth = 0;
public anywheresoftware.b4a.objects.collections.List _adplayernativelistalt = null;
public gartalia.musicvideo.starter _mainstarter = null;
/**
 * Rebuilds the alternate native ad layout table from scratch on every call. The first entry is a
 * one-element header, and each later entry is a 20-value row whose position in the list matters,
 * so rows must not be reordered, inserted or removed without matching the code that reads them.
 */
public String  _prepare_playeradnativelayout2() throws Exception{
ColorDrawable _d1 = null;
ColorDrawable _d2 = null;
int _itemspace = 0;
// Initialize followed by Clear leaves the list empty even if it already held rows, so repeated
// calls never append a second copy of the layout.
_adplayernativelistalt.Initialize();
_adplayernativelistalt.Clear();
_d1 = new ColorDrawable();
_d2 = new ColorDrawable();
// Gray 1dip border with 5dip rounded corners on a transparent fill. This is used as the background
// of the boxed view near the right edge.
_d1.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (1)),__c.Colors.Gray);
// Square-cornered 1dip border in a translucent light gray (alpha 50 of 255). It is shared as the
// background of two rows, so changing it affects both.
_d2.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (1)),__c.Colors.ARGB((int) (50),(int) (200),(int) (200),(int) (200)));
// Width of the left-hand column, taken from the starter's list item scale. Every text row is
// shifted right by this value, and the first view after the text rows is exactly this wide.
_itemspace = (int) (_mainstarter._main_listviewitemsscale.width);
// After the header, each entry describes one view of the native ad layout:
// visibility, position, size, padding, background and text settings.
_adplayernativelistalt.Add(new Object[] {(Object)("Ad")});
_adplayernativelistalt.Add(new Object[] {(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (20))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (20))),(Object)(__c.DipToCurrent((int) (15))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)});
_adplayernativelistalt.Add(new Object[] {(Object)(__c.True),(Object)(__c.DipToCurrent((int) (5))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (30))),(Object)(__c.DipToCurrent((int) (15))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Gravity.LEFT),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)});
// Width is the layout width minus (37dip plus itemspace), so the row ends at 35dip from the right
// edge, where the 32dip square row starts. For example, with layoutwidth 400, itemspace 60 and
// density 1, it starts at x=62 and is 303 wide, ending at 365.
_adplayernativelistalt.Add(new Object[] {(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_itemspace),(Object)(__c.DipToCurrent((int) (15))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (37))+_itemspace)),(Object)(__c.DipToCurrent((int) (20))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(_mainstarter._accentcolor),(Object)(14),(Object)(__c.Typeface.DEFAULT_BOLD),(Object)(__c.Gravity.LEFT),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)});
// This row is 38dip narrower than the row above, which leaves room for the 70dip-wide bordered box
// placed at layoutwidth minus 73dip.
_adplayernativelistalt.Add(new Object[] {(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_itemspace),(Object)(__c.DipToCurrent((int) (50))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (75))+_itemspace)),(Object)(__c.DipToCurrent((int) (70))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(_mainstarter._dividercolor),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)});
_adplayernativelistalt.Add(new Object[] {(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_itemspace),(Object)(__c.DipToCurrent((int) (35))),(Object)(__c.DipToCurrent((int) (30))),(Object)(__c.DipToCurrent((int) (17))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)});
// Starts 30dip to the right of the previous 30dip-wide row, so the two rows sit side by side on
// the same 35dip line.
_adplayernativelistalt.Add(new Object[] {(Object)(__c.True),(Object)(__c.DipToCurrent((int) (32))+_itemspace),(Object)(__c.DipToCurrent((int) (35))),(Object)(__c.DipToCurrent((int) (80))),(Object)(__c.DipToCurrent((int) (17))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)});
_adplayernativelistalt.Add(new Object[] {(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_itemspace),(Object)(__c.DipToCurrent((int) (35))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (37))+_itemspace)),(Object)(__c.DipToCurrent((int) (17))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)});
// This is the only row whose first value is False. Its text color is red.
_adplayernativelistalt.Add(new Object[] {(Object)(__c.False),(Object)(__c.DipToCurrent((int) (2))+_itemspace),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (80))),(Object)(__c.DipToCurrent((int) (20))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Red),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)});
_adplayernativelistalt.Add(new Object[] {(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (73))),(Object)(__c.DipToCurrent((int) (60))),(Object)(__c.DipToCurrent((int) (70))),(Object)(__c.DipToCurrent((int) (40))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_d1.getObject()),(Object)(__c.Null),(Object)(_mainstarter._dividercolor),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)});
// Four 1dip values are set here and nowhere else; every other row uses 0 in those slots.
_adplayernativelistalt.Add(new Object[] {(Object)(__c.True),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (17))),(Object)(_itemspace),(Object)(__c.DipToCurrent((int) (100))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(_d2.getObject()),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)});
_adplayernativelistalt.Add(new Object[] {(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (35))),(Object)(__c.DipToCurrent((int) (17))),(Object)(__c.DipToCurrent((int) (32))),(Object)(__c.DipToCurrent((int) (32))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_d2.getObject()),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Gravity.FILL),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)});
return "";
}
}
