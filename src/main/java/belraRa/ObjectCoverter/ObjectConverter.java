package belraRa.ObjectCoverter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Static helpers that wrap raw views and values in the matching wrapper type, or cast and convert
 * them, with fixed fallbacks when conversion fails.
 */
public class ObjectConverter {

	public Common common;

	public ObjectConverter() {
	    common = null;
	}


	/**
	 * 
	 * Retourne un objet converti vers AutoCompleteEditText
	 * 
	 */	
	public static AutoCompleteEditTextWrapper _toautocompleteedittext(BA ba,
			Object obj) throws Exception {
		AutoCompleteEditTextWrapper newobject = new AutoCompleteEditTextWrapper();
		// A wrong view type throws ClassCastException out of this method, as in the other view
		// wrappers, since none of them catch.
		newobject.setObject((EditText) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers Button
	 * 
	 */	
	public static ButtonWrapper _tobutton(BA ba,
			Object obj) throws Exception {
		ButtonWrapper newobject = new ButtonWrapper();
		newobject.setObject((Button) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers Canvas
	 * 
	 */	
	public static CanvasWrapper _tocanvas(BA ba,
			Object obj) throws Exception {
		// Only a direct cast: obj must already be a CanvasWrapper, not a raw canvas.
		return (CanvasWrapper) (obj);
	}
    
	
	/**
	 * 
	 * Retourne un objet converti vers CheckBox
	 * 
	 */	
	public static CompoundButtonWrapper.CheckBoxWrapper _tocheckbox(BA ba,
			Object obj) throws Exception {
		CompoundButtonWrapper.CheckBoxWrapper newobject = new CompoundButtonWrapper.CheckBoxWrapper();
		newobject.setObject((CheckBox) obj);
		return newobject;
	}
    
	
	/**
	 * 
	 * Retourne un objet converti vers EditText
	 * 
	 */	
	public static EditTextWrapper _toedittext(BA ba,
			Object obj) throws Exception {
		EditTextWrapper newobject = new EditTextWrapper();
		newobject.setObject((EditText) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers HorizontalScrollView
	 * 
	 */	
	public static HorizontalScrollViewWrapper _tohorizontalscrollview(BA ba,
			Object obj) throws Exception {
		HorizontalScrollViewWrapper newobject = new HorizontalScrollViewWrapper();
		newobject.setObject((HorizontalScrollView) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers ImageView
	 * 
	 */	
	public static ImageViewWrapper _toimageview(BA ba,
			Object obj) throws Exception {
		ImageViewWrapper newobject = new ImageViewWrapper();
		newobject.setObject((ImageView) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers Label
	 * 
	 */	
	public static LabelWrapper _tolabel(BA ba,
			Object obj) throws Exception {
		LabelWrapper newobject = new LabelWrapper();
		newobject.setObject((TextView) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers ListView
	 * 
	 */	
	public static ListViewWrapper _tolistview(BA ba,
			Object obj) throws Exception {
		ListViewWrapper newobject = new ListViewWrapper();
		newobject.setObject((ListViewWrapper.SimpleListView) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers ProgressBar
	 * 
	 */	
	public static ProgressBarWrapper _toprogressbar(BA ba,
			Object obj) throws Exception {
		ProgressBarWrapper newobject = new ProgressBarWrapper();
		newobject.setObject((ProgressBar) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers RadioButton
	 * 
	 */	
	public static CompoundButtonWrapper.RadioButtonWrapper _toradiobutton(BA ba,
			Object obj) throws Exception {
		CompoundButtonWrapper.RadioButtonWrapper newobject = new CompoundButtonWrapper.RadioButtonWrapper();
		newobject.setObject((RadioButton) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers SeekBar
	 * 
	 */	
	public static SeekBarWrapper _toseekbar(BA ba,
			Object obj) throws Exception {
		SeekBarWrapper newobject = new SeekBarWrapper();
		newobject.setObject((SeekBar) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers Spinner
	 * 
	 */	
	public static SpinnerWrapper _tospinner(BA ba,
			Object obj) throws Exception {
		SpinnerWrapper newobject = new SpinnerWrapper();
		newobject.setObject((SpinnerWrapper.B4ASpinner) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers TabHost
	 * 
	 */	
	public static TabHostWrapper _totabhost(BA ba,
			Object obj) throws Exception {
		TabHostWrapper newobject = new TabHostWrapper();
		newobject.setObject((TabHost) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers ToggleButton
	 * 
	 */	
	public static CompoundButtonWrapper.ToggleButtonWrapper _totogglebutton(BA ba,
			Object obj) throws Exception {
		CompoundButtonWrapper.ToggleButtonWrapper newobject = new CompoundButtonWrapper.ToggleButtonWrapper();
		newobject.setObject((ToggleButton) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers WebView
	 * 
	 */	
	public static WebViewWrapper _towebview(BA ba,
			Object obj) throws Exception {
		WebViewWrapper newobject = new WebViewWrapper();
		newobject.setObject((WebView) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un Bitmap 
	 * 
	 */	
	public static CanvasWrapper.BitmapWrapper _tobitmap(BA ba,
			Object obj) throws Exception {
		CanvasWrapper.BitmapWrapper newobject = new CanvasWrapper.BitmapWrapper();
		newobject.setObject((Bitmap) obj);
		return newobject;
	}
    

	/**
	 * 
	 * Retourne un objet converti vers un tableau de boolean
	 * 
	 */	
	public static boolean[] _toarrboolean(BA ba,
			Object obj) throws Exception {
		// The array converters return the same array object, not a copy; a failed cast yields an
		// empty array instead of throwing.
		boolean[] newobject;
		try {
			 newobject = (boolean[]) obj;
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = new boolean[0];
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un tableau de byte
	 * 
	 */	
	public static byte[] _toarrbyte(BA ba,
			Object obj) throws Exception {
		byte[] newobject;
		try {
			 newobject = (byte[]) obj;
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = new byte[0];
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un tableau de char
	 * 
	 */	
	public static char[] _toarrchar(BA ba,
			Object obj) throws Exception {
		char[] newobject;
		try {
			 newobject = (char[]) obj;
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = new char[0];
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un tableau de double
	 * 
	 */	
	public static double[] _toarrdouble(BA ba,
			Object obj) throws Exception {
		double[] newobject;
		try {
			 newobject = (double[]) obj;
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = new double[0];
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un tableau de float
	 * 
	 */	
	public static float[] _toarrfloat(BA ba,
			Object obj) throws Exception {
		float[] newobject;  
		try {
			 newobject = (float[]) obj;
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = new float[0];
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un tableau de int
	 * 
	 */	
	public static int[] _toarrint(BA ba,
			Object obj) throws Exception {
		int[] newobject;
		try {
			 newobject = (int[]) obj;
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = new int[0];
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un tableau de long
	 * 
	 */	
	public static long[] _toarrlong(BA ba,
			Object obj) throws Exception {
		long[] newobject;
		try {
			 newobject = (long[]) obj;
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = new long[0];
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un tableau de object
	 * 
	 */	
	public static Object[] _toarrobject(BA ba,
			Object obj) throws Exception {
		Object[] newobject;
		try {
			 newobject = (Object[]) obj;
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = new Object[0];
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un tableau de short
	 * 
	 */	
	public static short[] _toarrshort(BA ba,
			Object obj) throws Exception {
		short[] newobject;
		try {
			 newobject = (short[]) obj;
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = new short[0];
		}
		return newobject;
	}
    
	
	/**
	 * 
	 * Retourne un objet converti vers un tableau de string
	 * 
	 */	
	public static String[] _toarrstring(BA ba,
			Object obj) throws Exception {
		String[] newobject;

		try {
			 newobject = (String[]) obj;
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = new String[0];
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un boolean
	 * 
	 */	
	public static boolean _toboolean(BA ba,
			Object obj) throws Exception {
		boolean newobject;

		try {
			 newobject = BA.ObjectToBoolean(obj);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = false;
		}
		return newobject;
	}
    
	
	/**
	 * 
	 * Retourne un objet converti vers un byte
	 * 
	 */	
	public static byte _tobyte(BA ba,
			Object obj) throws Exception {
		byte newobject;

		try {
			 // Narrowed through int, so out-of-range values wrap: 300 becomes 44, and 3.9 becomes
			 // 3.
			 newobject = (byte) (int) BA.ObjectToNumber(obj);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = 0;
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un char
	 * 
	 */	
	public static char _tochar(BA ba,
			Object obj) throws Exception {
		char newobject;

		try {
			 newobject = BA.ObjectToChar(obj);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			// The fallback is the null character, as the other converters fall back to 0.
			newobject = '\0';
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un double
	 * 
	 */	
	public static double _todouble(BA ba,
			Object obj) throws Exception {
		double newobject;

		try {
			 newobject = BA.ObjectToNumber(obj);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = 0.0;
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un float
	 * 
	 */	
	public static float _tofloat(BA ba,
			Object obj) throws Exception {
		float newobject;

		try {
			 // Converted via double, so precision beyond float is lost.
			 newobject = (float) BA.ObjectToNumber(obj);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = 0.0f;
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un int
	 * 
	 */	
	public static int _toint(BA ba,
			Object obj) throws Exception {
		int newobject;

		try {
			 // Fractions are truncated toward zero: 2.7 becomes 2, -2.7 becomes -2.
			 newobject = (int) BA.ObjectToNumber(obj);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = 0;
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un long
	 * 
	 */	
	public static long _tolong(BA ba,
			Object obj) throws Exception {
		long newobject;
		try {
			 newobject = BA.ObjectToLongNumber(obj);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = 0L;
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un short
	 * 
	 */	
	public static short _toshort(BA ba,
			Object obj) throws Exception {
		short newobject;
		try {
			 // Narrowed through int, so out-of-range values wrap: 40000 becomes -25536.
			 newobject = (short) (int) BA.ObjectToNumber(obj);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = 0;
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers une string
	 * 
	 */	
	public static String _tostring(BA ba,
			Object obj) throws Exception {
		String newobject;
		try {
			 newobject = BA.ObjectToString(obj);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = "";
		}
		return newobject;
	}
	
	
	/**
	 * 
	 * Retourne un objet converti vers une list
	 * 
	 */	
	public static List _tolist(BA ba,
			Object obj) throws Exception {
		// Built up front so a failed cast can still return an initialized, empty List.
		List emptyList = new List();
		emptyList.Initialize();
		List newobject;
		try {
			 // The new wrapper shares the given java.util.List rather than copying it.
			 newobject = new List();
			 newobject.setObject((java.util.List) obj);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			newobject = emptyList;
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un map
	 * 
	 */	
	public static Map _tomap(BA ba,
			Object obj) throws Exception {
		Map newobject;
		try {
			 newobject = new Map();
			 newobject.setObject((Map.MyMap) obj);
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			// Falls back to a new, empty, initialized Map.
			newobject = Common.createMap(new Object[0]);
		}
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un objet de type ScrollView
	 * 
	 */	
	public static ScrollViewWrapper _toscrollview(BA ba,
			Object obj) throws Exception {
		ScrollViewWrapper newobject = new ScrollViewWrapper();
		newobject.setObject((ScrollView) obj);
		return newobject;
	}
	
	/**
	 * 
	 * Retourne un objet converti vers un objet de type Panel
	 * 
	 */	
	public static PanelWrapper _topanel(BA ba,
			Object obj) throws Exception {
		PanelWrapper newobject = new PanelWrapper();
		newobject.setObject((ViewGroup) obj);
		return newobject;
	}
	/**
	 * 
	 * Returns the index of searchobject in the list, or -1 if absent
	 * 
	 */
	public static int _existinlist(BA ba,
			List objList, String searchobject) throws Exception {
		int rt;
		rt = -1;
		int i;
		i = 0;
		// An empty list skips the loop and returns -1.
		for (i = 0; i <= objList.getSize()-1; i++) {
			if (objList.Get(i).equals(searchobject)) {
				rt = i;
				break;
			}
		}
		return rt;
	}
	
	/**
	 * 
	 * Fonctionne comme du IIF 2?VA:VS, chaine de caractere
	 * 
	 */	
	public static String _iif2string(BA ba,
			boolean testobj, String vatrue, String vafalse) throws Exception {
		if (testobj==true) {
			return vatrue;
		}
		return vafalse;
	}
	
	/**
	 * 
	 * Fonctionne comme du IIF 2?VA:VS, Integer
	 * 
	 */	
	public static int _iif2int(BA ba,
			boolean testobj, int vatrue, int vafalse) throws Exception {
		if (testobj==true) {
			return vatrue;
		}
		return vafalse;
	}
	
	/**
	 * 
	 * Fonctionne comme du IIF 2?VA:VS, short
	 * 
	 */	
	public static short _iif2short(BA ba,
			boolean testobj, short vatrue, short vafalse) throws Exception {
		if (testobj==true) {
			return vatrue;
		}
		return vafalse;
	}
	
	/**
	 * 
	 * Fonctionne comme du IIF 2?VA:VS, long
	 * 
	 */	
	public static long _iif2long(BA ba,
			boolean testobj, long vatrue, long vafalse) throws Exception {
		if (testobj==true) {
			return vatrue;
		}
		return vafalse;
	}
	
	/**
	 * 
	 * Fonctionne comme du IIF 2?VA:VS, double
	 * 
	 */	
	public static double _iif2double(BA ba,
			boolean testobj, double vatrue, double vafalse) throws Exception {
		if (testobj==true) {
			return vatrue;
		}
		return vafalse;
	}
	
	/**
	 * 
	 * Fonctionne comme du IIF 2?VA:VS, float
	 * 
	 */	
	public static float _iif2float(BA ba,
			boolean testobj, float vatrue, float vafalse) throws Exception {
		if (testobj==true) {
			return vatrue;
		}
		return vafalse;
	}
	
	/**
	 * 
	 * Fonctionne comme du IIF 2?VA:VS, Object
	 * 
	 */	
	public static Object _iif2object(BA ba,
			boolean testobj, Object vatrue, Object vafalse) throws Exception {
		if (testobj==true) {
			return vatrue;
		}
		return vafalse;
	}

 //------------------------------------interne -----------------------------------------------
 public static String _process_globals() throws Exception{
	 return "";
 }
 
 private static ObjectConverter mostCurrent = new ObjectConverter();
 
 /**
  * A code module has no wrapped object, so this always throws.
  */
 public static Object getObject() {
	throw new RuntimeException("Code module does not support this method.");
}
}
