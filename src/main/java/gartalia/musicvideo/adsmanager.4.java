package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

/**
 * Builds the layout description for the main native ad as a list of fixed-size Object arrays, one
 * per view.
 */
public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public List _mainnativelist = null;
    public starter _mainstarter = null;

    // Fills the main native ad layout list; each entry is a 20-value array describing one view.
    public String _prepare_mainaunativelayout() throws Exception {
        // Initialize followed by Clear means each call starts from an empty list, so calling this
        // again replaces the entries instead of appending to them.
        _mainnativelist.Initialize();
        _mainnativelist.Clear();
        // Both drawables are built once and their objects are placed in several entries, so entry2
        // and entry9 hold the same frame drawable object.
        ColorDrawable buttonBackground = new ColorDrawable();
        buttonBackground.Initialize2(starter._accenttranslucentcolor, Common.DipToCurrent(5), Common.DipToCurrent(0), starter._accentcolor);
        ColorDrawable frameBackground = new ColorDrawable();
        frameBackground.Initialize2(Colors.Transparent, Common.DipToCurrent(0), Common.DipToCurrent(2), Colors.ARGB(50, 200, 200, 200));
        // The cast truncates any fractional part of the scaled item width. Every offset that
        // depends on it below uses this whole-pixel value.
        int itemScaleWidth = (int) starter._main_listviewitemsscale.width;

        // Every entry has exactly 20 slots, and slot meanings follow the same index in every
        // array. Slot 0 is a boolean, and slots 1 to 4 hold pixel values converted from dip. An
        // added entry must fill all 20 slots.
        Object[] entry0 = new Object[20];
        entry0[0] = true;
        entry0[1] = Common.DipToCurrent(2);
        entry0[2] = Common.DipToCurrent(0);
        entry0[3] = Common.DipToCurrent(100);
        entry0[4] = Common.DipToCurrent(15);
        entry0[5] = 0;
        entry0[6] = 0;
        entry0[7] = 0;
        entry0[8] = 0;
        entry0[9] = Common.Null;
        entry0[10] = Common.Null;
        entry0[11] = Common.Null;
        entry0[12] = Common.Null;
        entry0[13] = Common.Null;
        entry0[14] = Common.Null;
        entry0[15] = false;
        entry0[16] = Common.Null;
        entry0[17] = Common.Null;
        entry0[18] = Common.Null;
        entry0[19] = false;
        _mainnativelist.Add(entry0);

        Object[] entry1 = new Object[20];
        entry1[0] = true;
        // Slot 1 here starts 2dip past the item-scale width, which matches the width given to
        // entry9 at x 0. This leaves a 2dip gap beside it.
        entry1[1] = Common.DipToCurrent(2) + itemScaleWidth;
        entry1[2] = Common.DipToCurrent(15);
        // Slot 1 is 2dip + w and slot 3 is Width - (37dip + w), so the two together reach 35dip
        // short of the right edge. That is where entry2 starts. With Width 400, w 100 and a dip
        // scale of 1: it starts at 102, its size is 263, and it ends at 365, which is 400 - 35.
        entry1[3] = Common.GetDeviceLayoutValues(getActivityBA()).Width - (Common.DipToCurrent(37) + itemScaleWidth);
        entry1[4] = Common.DipToCurrent(20);
        entry1[5] = 0;
        entry1[6] = 0;
        entry1[7] = 0;
        entry1[8] = 0;
        entry1[9] = Common.Null;
        entry1[10] = Common.Null;
        entry1[11] = starter._accentcolor;
        entry1[12] = 14;
        entry1[13] = TypefaceWrapper.DEFAULT_BOLD;
        entry1[14] = Gravity.LEFT;
        entry1[15] = true;
        entry1[16] = Common.Null;
        entry1[17] = Common.Null;
        entry1[18] = Common.Null;
        entry1[19] = false;
        _mainnativelist.Add(entry1);

        Object[] entry2 = new Object[20];
        entry2[0] = true;
        // This starts 35dip from the right edge and has a 32dip size, so it ends 3dip inside the
        // edge.
        entry2[1] = Common.GetDeviceLayoutValues(getActivityBA()).Width - Common.DipToCurrent(35);
        entry2[2] = Common.DipToCurrent(17);
        entry2[3] = Common.DipToCurrent(32);
        entry2[4] = Common.DipToCurrent(32);
        entry2[5] = 0;
        entry2[6] = 0;
        entry2[7] = 0;
        entry2[8] = 0;
        entry2[9] = frameBackground.getObject();
        entry2[10] = Common.Null;
        entry2[11] = Common.Null;
        entry2[12] = Common.Null;
        entry2[13] = Common.Null;
        entry2[14] = Gravity.FILL;
        entry2[15] = false;
        entry2[16] = Common.Null;
        entry2[17] = Common.Null;
        entry2[18] = Common.Null;
        entry2[19] = false;
        _mainnativelist.Add(entry2);

        Object[] entry3 = new Object[20];
        entry3[0] = true;
        entry3[1] = Common.DipToCurrent(2) + itemScaleWidth;
        entry3[2] = Common.DipToCurrent(35);
        // This uses the same horizontal span as entry1 and sits directly below it: 15dip + 20dip =
        // 35dip.
        entry3[3] = Common.GetDeviceLayoutValues(getActivityBA()).Width - (Common.DipToCurrent(37) + itemScaleWidth);
        entry3[4] = Common.DipToCurrent(17);
        entry3[5] = 0;
        entry3[6] = 0;
        entry3[7] = 0;
        entry3[8] = 0;
        entry3[9] = Common.Null;
        entry3[10] = Common.Null;
        entry3[11] = Colors.Gray;
        entry3[12] = 12;
        entry3[13] = Common.Null;
        entry3[14] = Common.Null;
        entry3[15] = true;
        entry3[16] = Common.Null;
        entry3[17] = Common.Null;
        entry3[18] = Common.Null;
        entry3[19] = false;
        _mainnativelist.Add(entry3);

        Object[] entry4 = new Object[20];
        entry4[0] = true;
        // This starts 150dip from the right with a 140dip size, so it ends 10dip inside the edge.
        entry4[1] = Common.GetDeviceLayoutValues(getActivityBA()).Width - Common.DipToCurrent(150);
        entry4[2] = Common.DipToCurrent(0);
        entry4[3] = Common.DipToCurrent(140);
        entry4[4] = Common.DipToCurrent(15);
        entry4[5] = 0;
        entry4[6] = 0;
        entry4[7] = 0;
        entry4[8] = 0;
        entry4[9] = Common.Null;
        entry4[10] = Common.Null;
        entry4[11] = Colors.Gray;
        entry4[12] = 12;
        entry4[13] = Common.Null;
        entry4[14] = Gravity.RIGHT;
        entry4[15] = false;
        entry4[16] = Common.Null;
        entry4[17] = Common.Null;
        entry4[18] = Common.Null;
        entry4[19] = false;
        _mainnativelist.Add(entry4);

        Object[] entry5 = new Object[20];
        entry5[0] = true;
        // This starts 73dip from the right with a 70dip size, leaving 3dip on the right, the same
        // margin as entry2.
        entry5[1] = Common.GetDeviceLayoutValues(getActivityBA()).Width - Common.DipToCurrent(73);
        entry5[2] = Common.DipToCurrent(60);
        entry5[3] = Common.DipToCurrent(70);
        entry5[4] = Common.DipToCurrent(40);
        entry5[5] = 0;
        entry5[6] = 0;
        entry5[7] = 0;
        entry5[8] = 0;
        entry5[9] = buttonBackground.getObject();
        entry5[10] = Common.Null;
        entry5[11] = starter._backgroundcolor;
        entry5[12] = 12;
        entry5[13] = Common.Null;
        entry5[14] = Common.Null;
        entry5[15] = false;
        entry5[16] = Common.Null;
        entry5[17] = Common.Null;
        entry5[18] = Common.Null;
        entry5[19] = false;
        _mainnativelist.Add(entry5);

        Object[] entry6 = new Object[20];
        // Slot 0 is false here and in entry7, while every other entry sets it to true.
        entry6[0] = false;
        entry6[1] = Common.DipToCurrent(75);
        entry6[2] = Common.DipToCurrent(115);
        // Slot 3 is Width - 75dip and slot 1 is 75dip, so this reaches exactly to the right edge.
        entry6[3] = Common.GetDeviceLayoutValues(getActivityBA()).Width - Common.DipToCurrent(75);
        entry6[4] = Common.DipToCurrent(25);
        entry6[5] = 0;
        entry6[6] = 0;
        entry6[7] = 0;
        entry6[8] = 0;
        entry6[9] = Common.Null;
        entry6[10] = Common.Null;
        entry6[11] = Colors.Gray;
        entry6[12] = 12;
        entry6[13] = Common.Null;
        entry6[14] = Common.Null;
        entry6[15] = true;
        entry6[16] = Common.Null;
        entry6[17] = Common.Null;
        entry6[18] = Common.Null;
        entry6[19] = false;
        _mainnativelist.Add(entry6);

        Object[] entry7 = new Object[20];
        entry7[0] = false;
        entry7[1] = Common.GetDeviceLayoutValues(getActivityBA()).Width - Common.DipToCurrent(100);
        entry7[2] = Common.DipToCurrent(0);
        entry7[3] = Common.DipToCurrent(90);
        entry7[4] = Common.DipToCurrent(20);
        entry7[5] = 0;
        entry7[6] = 0;
        entry7[7] = 0;
        entry7[8] = 0;
        entry7[9] = Common.Null;
        entry7[10] = Common.Null;
        entry7[11] = Colors.Gray;
        entry7[12] = 12;
        entry7[13] = Common.Null;
        entry7[14] = Gravity.RIGHT;
        entry7[15] = false;
        entry7[16] = Common.Null;
        entry7[17] = Common.Null;
        entry7[18] = Common.Null;
        entry7[19] = false;
        _mainnativelist.Add(entry7);

        Object[] entry8 = new Object[20];
        entry8[0] = true;
        entry8[1] = Common.DipToCurrent(2) + itemScaleWidth;
        entry8[2] = Common.DipToCurrent(50);
        // This subtracts 75dip rather than 37dip, so it stops 73dip from the right edge. That is
        // where entry5 begins.
        entry8[3] = Common.GetDeviceLayoutValues(getActivityBA()).Width - (Common.DipToCurrent(75) + itemScaleWidth);
        entry8[4] = Common.DipToCurrent(70);
        entry8[5] = 0;
        entry8[6] = 0;
        entry8[7] = 0;
        entry8[8] = 0;
        entry8[9] = Common.Null;
        entry8[10] = Common.Null;
        entry8[11] = starter._dividercolor;
        entry8[12] = 12;
        entry8[13] = Common.Null;
        entry8[14] = Common.Null;
        entry8[15] = false;
        entry8[16] = Common.Null;
        entry8[17] = Common.Null;
        entry8[18] = Common.Null;
        entry8[19] = false;
        _mainnativelist.Add(entry8);

        Object[] entry9 = new Object[20];
        entry9[0] = true;
        entry9[1] = Common.DipToCurrent(0);
        entry9[2] = Common.DipToCurrent(17);
        // Slot 3 is the item-scale width itself, and slots 5 to 8 are the only non-zero values of
        // those slots in any entry.
        entry9[3] = itemScaleWidth;
        entry9[4] = Common.DipToCurrent(100);
        entry9[5] = Common.DipToCurrent(1);
        entry9[6] = Common.DipToCurrent(1);
        entry9[7] = Common.DipToCurrent(1);
        entry9[8] = Common.DipToCurrent(1);
        entry9[9] = frameBackground.getObject();
        entry9[10] = Common.Null;
        entry9[11] = Common.Null;
        entry9[12] = Common.Null;
        entry9[13] = Common.Null;
        entry9[14] = Common.Null;
        entry9[15] = false;
        entry9[16] = Common.Null;
        entry9[17] = Common.Null;
        entry9[18] = Common.Null;
        entry9[19] = false;
        _mainnativelist.Add(entry9);
        // The return value is always an empty string. The result is only the filled list.
        return "";
    }
}
