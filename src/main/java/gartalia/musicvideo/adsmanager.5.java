package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
public anywheresoftware.b4a.keywords.Common __c = null;
public int _layoutwidth = 0;
public anywheresoftware.b4a.objects.collections.List _adplayernativelist = null;
public gartalia.musicvideo.starter _starter = null;
/**
 * Fills _adplayernativelist with a header entry followed by one 20-slot spec per element of a
 * native ad player layout, sized to the shorter screen side so rotation does not change the
 * widths. Always returns an empty string.
 */
public String  _prepare_playeradnativelayout() throws Exception{
int _itemimage_width = 0;
 // Layout width is the shorter side of the screen
if (__c.GetDeviceLayoutValues(getActivityBA()).Width<__c.GetDeviceLayoutValues(getActivityBA()).Height) {
_layoutwidth = __c.GetDeviceLayoutValues(getActivityBA()).Width;
} else {
_layoutwidth = __c.GetDeviceLayoutValues(getActivityBA()).Height;
}
// Initialize and then Clear make calling this again safe: the list is rebuilt from scratch and no
// specs are duplicated.
_adplayernativelist.Initialize();
_adplayernativelist.Clear();
final anywheresoftware.b4a.objects.drawable.ColorDrawable _icon_2_roundbg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_icon_2_roundbg.Initialize2(_starter._accenttranslucentcolor,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (0)),_starter._accentcolor);
final anywheresoftware.b4a.objects.drawable.ColorDrawable _icon_roundgray = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_icon_roundgray.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (2)),__c.Colors.ARGB((int) (50),(int) (200),(int) (200),(int) (200)));
_itemimage_width = 0;
_itemimage_width = (int) (_starter._main_listviewitemsscale.width);
// The first entry is a one-item header and not an element spec, so consumers must skip index 0
// before reading the 20-slot arrays.
_adplayernativelist.Add((Object)(new Object[]{(Object)("Ad")}));
// Slots 1 to 4 hold left, top, width and height in pixels, already converted with DipToCurrent.
// Slots 5 to 8 hold padding, slot 9 the background drawable, slot 11 the colour and slot 12 the
// text size.
_adplayernativelist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (20))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (20))),(Object)(__c.DipToCurrent((int) (15))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_adplayernativelist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (5))),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (30))),(Object)(__c.DipToCurrent((int) (15))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Gravity.LEFT),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// Width is layoutwidth minus (37dip + image width), which leaves room for the 32dip icon placed at
// layoutwidth - 35dip. For example, with a 360 layout, an 80 image and a density of 1, this gives
// 360 - 117 = 243.
_adplayernativelist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_itemimage_width),(Object)(__c.DipToCurrent((int) (15))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (37))+_itemimage_width)),(Object)(__c.DipToCurrent((int) (20))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(_starter._accentcolor),(Object)(14),(Object)(__c.Typeface.DEFAULT_BOLD),(Object)(__c.Gravity.LEFT),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// Width subtracts 75dip because this block sits beside the 70dip-wide button at layoutwidth -
// 73dip.
_adplayernativelist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_itemimage_width),(Object)(__c.DipToCurrent((int) (50))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (75))+_itemimage_width)),(Object)(__c.DipToCurrent((int) (70))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(_starter._dividercolor),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_adplayernativelist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_itemimage_width),(Object)(__c.DipToCurrent((int) (35))),(Object)(__c.DipToCurrent((int) (30))),(Object)(__c.DipToCurrent((int) (17))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_adplayernativelist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (32))+_itemimage_width),(Object)(__c.DipToCurrent((int) (35))),(Object)(__c.DipToCurrent((int) (80))),(Object)(__c.DipToCurrent((int) (17))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
_adplayernativelist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (2))+_itemimage_width),(Object)(__c.DipToCurrent((int) (35))),(Object)(_layoutwidth-(__c.DipToCurrent((int) (37))+_itemimage_width)),(Object)(__c.DipToCurrent((int) (17))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Gray),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// The first slot is False here, unlike the other entries, so this red element is the only spec
// that starts with that flag off.
_adplayernativelist.Add((Object)(new Object[]{(Object)(__c.False),(Object)(__c.DipToCurrent((int) (2))+_itemimage_width),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (80))),(Object)(__c.DipToCurrent((int) (20))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Colors.Red),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.True),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// The button background is the rounded accent drawable with a 5dip corner radius and no border.
_adplayernativelist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (73))),(Object)(__c.DipToCurrent((int) (60))),(Object)(__c.DipToCurrent((int) (70))),(Object)(__c.DipToCurrent((int) (40))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_icon_2_roundbg.getObject()),(Object)(__c.Null),(Object)(_starter._backgroundcolor),(Object)(12),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// The image box is inset by 1dip on every side so that the 2dip gray border of _icon_roundgray
// stays visible.
_adplayernativelist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(__c.DipToCurrent((int) (0))),(Object)(__c.DipToCurrent((int) (17))),(Object)(_itemimage_width),(Object)(__c.DipToCurrent((int) (100))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(__c.DipToCurrent((int) (1))),(Object)(_icon_roundgray.getObject()),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
// This shares the same ColorDrawable instance as the image box, so changing its style changes both
// elements.
_adplayernativelist.Add((Object)(new Object[]{(Object)(__c.True),(Object)(_layoutwidth-__c.DipToCurrent((int) (35))),(Object)(__c.DipToCurrent((int) (17))),(Object)(__c.DipToCurrent((int) (32))),(Object)(__c.DipToCurrent((int) (32))),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_icon_roundgray.getObject()),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Gravity.FILL),(Object)(__c.False),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.Null),(Object)(__c.False)}));
return "";
}
}
