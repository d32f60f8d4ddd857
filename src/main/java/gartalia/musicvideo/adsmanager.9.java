package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import valsaLin.admob_nativeunified2;

/**
 * Shows native ads in a panel using row-based layout lists that _nativead reads; nothing is drawn
 * while _adsenabled is false.
 */
public class adsmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public boolean _adsenabled = false;
    public boolean _loadfromlist = false;
    public admob_nativeunified2 _nativead = null;
    public List _mainadlayout = null;
    public List _mainadlayout2 = null;
    public starter _starter = null;
    public crashlog _crashlog = null;

    /**
     * Errors are logged to crashlog instead of being thrown, so a failed ad load leaves the panel
     * cleared or partly filled and the caller continues. The second variant below has no such
     * guard.
     */
    public String _show_admainnativeunifiedad(PanelWrapper wrapper) throws Exception {
        try {
            if (_adsenabled) {
                wrapper.RemoveAllViews();
                wrapper.setColor(starter._colorbackground);
                if (_loadfromlist) {
                    _nativead.loadAdFromList(wrapper.getObject(), _mainadlayout);
                } else {
                    _nativead.loadAd(wrapper.getObject(), _mainadlayout);
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            crashlog._logerror(getActivityBA(), "adsmanager/show_admainnativeunifiedad",
                    Common.LastException(getActivityBA()));
        }
        // Always returns an empty string, even after an error.
        return "";
    }

    public String _show_admainnativeunifiedad2(PanelWrapper wrapper) throws Exception {
        if (_adsenabled) {
            // The layout is built once; each row describes one view of the native ad:
            // position, size, padding, background and text style.
            if (!_mainadlayout2.IsInitialized()) {
                // Rows are built from this panel's width only on the first call, so later calls
                // with a panel of another width reuse the first geometry until the list is
                // cleared.
                _mainadlayout2.Initialize();
                ColorDrawable buttonBackground = new ColorDrawable();
                buttonBackground.Initialize2(starter._colorbutton, Common.DipToCurrent(5), Common.DipToCurrent(0), starter._coloraccent);
                ColorDrawable frameBackground = new ColorDrawable();
                frameBackground.Initialize2(0, Common.DipToCurrent(0), Common.DipToCurrent(2), Colors.ARGB(50, 200, 200, 200));
                // Image column takes 80% of the list item width, e.g. a width of 300 gives 240;
                // view mode 1 instead fixes it at 178 dip. Most text rows start 2 dip to its
                // right.
                int imageWidth = (int) (starter._main_listviewitemsscale.width * 0.8);
                if (starter._viewmode == 1) {
                    imageWidth = Common.DipToCurrent(178);
                }
                // The first entry is a single label rather than a view row; the rows after it
                // follow in the order the ad views are matched, so inserting or moving a row
                // shifts every view after it.
                _mainadlayout2.Add(new Object[]{"Ad"});
                _mainadlayout2.Add(new Object[]{
                        true, wrapper.getWidth() - Common.DipToCurrent(20), Common.DipToCurrent(0), Common.DipToCurrent(20), Common.DipToCurrent(15),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Common.Null, Common.Null, Common.Null, Common.Null,
                        false, Common.Null, Common.Null, Common.Null, false});
                _mainadlayout2.Add(new Object[]{
                        true, Common.DipToCurrent(5), Common.DipToCurrent(0), Common.DipToCurrent(30), Common.DipToCurrent(15),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Colors.Gray, 12, Common.Null, Gravity.LEFT,
                        true, Common.Null, Common.Null, Common.Null, false});
                _mainadlayout2.Add(new Object[]{
                        true, Common.DipToCurrent(2) + imageWidth, Common.DipToCurrent(15), wrapper.getWidth() - (Common.DipToCurrent(37) + imageWidth), Common.DipToCurrent(20),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, starter._coloraccent, 14, TypefaceWrapper.DEFAULT_BOLD, Gravity.LEFT,
                        true, Common.Null, Common.Null, Common.Null, false});
                _mainadlayout2.Add(new Object[]{
                        true, Common.DipToCurrent(2) + imageWidth, Common.DipToCurrent(50), wrapper.getWidth() - (Common.DipToCurrent(75) + imageWidth), Common.DipToCurrent(70),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, starter._colortext, 12, Common.Null, Common.Null,
                        false, Common.Null, Common.Null, Common.Null, false});
                _mainadlayout2.Add(new Object[]{
                        true, Common.DipToCurrent(2) + imageWidth, Common.DipToCurrent(35), Common.DipToCurrent(30), Common.DipToCurrent(17),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Colors.Gray, 12, Common.Null, Common.Null,
                        true, Common.Null, Common.Null, Common.Null, false});
                _mainadlayout2.Add(new Object[]{
                        true, Common.DipToCurrent(32) + imageWidth, Common.DipToCurrent(35), Common.DipToCurrent(80), Common.DipToCurrent(17),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Colors.Gray, 12, Common.Null, Common.Null,
                        true, Common.Null, Common.Null, Common.Null, false});
                _mainadlayout2.Add(new Object[]{
                        true, Common.DipToCurrent(2) + imageWidth, Common.DipToCurrent(35), wrapper.getWidth() - (Common.DipToCurrent(37) + imageWidth), Common.DipToCurrent(17),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Colors.Gray, 12, Common.Null, Common.Null,
                        true, Common.Null, Common.Null, Common.Null, false});
                // This row alone starts with false, so it is set up differently from the others by
                // the ad loader.
                _mainadlayout2.Add(new Object[]{
                        false, Common.DipToCurrent(2) + imageWidth, Common.DipToCurrent(0), Common.DipToCurrent(80), Common.DipToCurrent(20),
                        0, 0, 0, 0,
                        Common.Null, Common.Null, Colors.Red, 12, Common.Null, Common.Null,
                        true, Common.Null, Common.Null, Common.Null, false});
                _mainadlayout2.Add(new Object[]{
                        true, wrapper.getWidth() - Common.DipToCurrent(73), Common.DipToCurrent(60), Common.DipToCurrent(70), Common.DipToCurrent(40),
                        0, 0, 0, 0,
                        buttonBackground.getObject(), Common.Null, starter._colorbackground, 12, Common.Null, Common.Null,
                        false, Common.Null, Common.Null, Common.Null, false});
                _mainadlayout2.Add(new Object[]{
                        true, Common.DipToCurrent(0), Common.DipToCurrent(17), imageWidth, Common.DipToCurrent(100),
                        Common.DipToCurrent(1), Common.DipToCurrent(1), Common.DipToCurrent(1), Common.DipToCurrent(1),
                        frameBackground.getObject(), Common.Null, Common.Null, Common.Null, Common.Null, Common.Null,
                        false, Common.Null, Common.Null, Common.Null, false});
                _mainadlayout2.Add(new Object[]{
                        true, wrapper.getWidth() - Common.DipToCurrent(35), Common.DipToCurrent(17), Common.DipToCurrent(32), Common.DipToCurrent(32),
                        0, 0, 0, 0,
                        frameBackground.getObject(), Common.Null, Common.Null, Common.Null, Common.Null, Gravity.FILL,
                        false, Common.Null, Common.Null, Common.Null, false});
            }
            // Clearing first keeps a repeated call from stacking a second ad on top of the
            // previous one.
            wrapper.RemoveAllViews();
            wrapper.setColor(starter._colorbackground);
            // The same layout list goes to both loaders; _loadfromlist only picks which load
            // method is used.
            if (_loadfromlist) {
                _nativead.loadAdFromList(wrapper.getObject(), _mainadlayout2);
            } else {
                _nativead.loadAd(wrapper.getObject(), _mainadlayout2);
            }
        }
        return "";
    }
}
