/*
 * The app's launcher activity. Its first layout pass creates the activity BA, runs every module's
 * Process_Globals once and raises Activity_Create. Activity_Create loads the layout, applies
 * starter's theme colours, builds the list view in the content panel and starts the remote config.
 * Lists are then shown through _showlist, fed by topchannel's stats maps, and the title label
 * changes each time. The static subs reach the screen only through mostCurrent, the latest created
 * or resumed instance, so they need a live activity.
 */
package gartalia.musicvideo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	BALayout layout;
	public BA activityBA;
	public ActivityWrapper _activity;

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The static processBA survives activity recreation, so subs are loaded only for the first
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "gartalia.musicvideo", "gartalia.musicvideo.main");
			processBA.loadHtSubs(this.getClass());
		}
		// Stays marked paused until afterFirstLayout has raised Activity_Create and Resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		// Activity_Create waits until the starter service has run its Service_Create (the helper
		// starts it when it is not running) and the layout has its size.
		ServiceHelper.StarterHelper.addWaitForLayout(new WaitForLayout(this));
	}

	static class WaitForLayout implements Runnable {
		private final main activity;

		WaitForLayout(main activity) {
			this.activity = activity;
		}

		public void run() {
			// A stale runnable from a replaced activity, or one that is already set up, does
			// nothing.
			if (activity != mostCurrent || activity.activityBA != null)
				return;
			// A width of 0 means no layout pass yet, so the runnable retries every 5 ms on the
			// main looper until the layout has a size.
			if (activity.layout.getWidth() == 0) {
				handler.postDelayed(this, 5);
				return;
			}
			activity.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "gartalia.musicvideo", "gartalia.musicvideo.main");
		// The activity BA shares the process sub table, so the same subs such as _activity_create
		// are found.
		activityBA.htSubs = processBA.htSubs;
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		// isFirst is true only for the first Activity_Create in the process, e.g. false after the
		// activity is recreated.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed during Activity_Create, this instance skips Resume.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// the first resume is raised after the first layout
		if (activityBA != null) {
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(null, "activity_resume");
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (activityBA != null) {
			BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
			processBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
		}
		processBA.setActivityPaused(true);
		// Only a finishing instance that is still current clears mostCurrent, so a newer instance
		// keeps its pointer.
		if (isFinishing() && mostCurrent == this)
			mostCurrent = null;
	}

	/** Runs every module's Process_Globals once per process (the starter service calls it too). */
	public static void initializeProcessGlobals() {
		// The flag makes a second call, e.g. from a service's onCreate, return at once.
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		try {
			main._process_globals();
			starter._process_globals();
			crashlog._process_globals();
			data._process_globals();
			language._process_globals();
			topchannel._process_globals();
			firebasemessaging._process_globals();
			favouritedb._process_globals();
			searchlogdb._process_globals();
			articledb._process_globals();
			playservice._process_globals();
			localplay._process_globals();
			belraRa.ObjectCoverter.ObjectConverter._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static int _screenheight = 0;
	public static int _activityheight = 0;
	public ConcreteViewWrapper _pnlheader = null;
	public LabelWrapper _lbltitle = new LabelWrapper();
	public PanelWrapper _pnlcontent = new PanelWrapper();
	public ListView _lvcontent = null;
	public remoteconfig _rconfig = null;
	public starter _starter = null;

	public static String _process_globals() throws Exception {
		_screenheight = 0;
		_activityheight = 0;
		return "";
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		mostCurrent._activity.LoadLayout("main_layout_x7v", mostCurrent.activityBA);
		_screenheight = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
		_activityheight = mostCurrent._activity.getHeight();
		// Theme and sizes are prepared in starter before its colour fields are read below.
		mostCurrent._starter._changetheme();
		mostCurrent._starter._changeimagesize();
		mostCurrent._starter._prepare_mainitemscale();
		mostCurrent._activity.setColor(starter._c_background);
		mostCurrent._pnlheader = _findview("pnlheader");
		mostCurrent._pnlheader.setColor(starter._c_accent);
		mostCurrent._lbltitle.setObject((TextView) _findview("lbltitle").getObject());
		mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(Common.Application.getLabelName()));
		// the lists open in the content panel below the header
		mostCurrent._pnlcontent.setObject((ViewGroup) _findview("pnlcontent").getObject());
		mostCurrent._pnlcontent.setColor(starter._c_background);
		mostCurrent._lvcontent = new ListView(mostCurrent);
		// The list height is the activity height minus the panel's top, e.g. 1200 − 150 = 1050 px,
		// so the list reaches the bottom.
		mostCurrent._pnlcontent.AddView(mostCurrent._lvcontent, 0, 0, mostCurrent._activity.getWidth(), _activityheight - mostCurrent._pnlcontent.getTop());
		mostCurrent._rconfig = new remoteconfig();
		mostCurrent._rconfig._initialize(mostCurrent.activityBA);
		mostCurrent._rconfig._mainremoteconfig(mostCurrent._activity);
		return "";
	}

	/** The view of the loaded layout whose designer name (tag) is _name. */
	public static ConcreteViewWrapper _findview(String _name) throws Exception {
		ConcreteViewWrapper _v = new ConcreteViewWrapper();
		BA.IterableList _views = mostCurrent._activity.GetAllViewsRecursive();
		for (int _i = 0; _i < _views.getSize(); _i++) {
			// Every view is checked and the last match wins; with no match the wrapper stays
			// without a view.
			if (_name.equals(((View) _views.Get(_i)).getTag())) {
				_v.setObject((View) _views.Get(_i));
			}
		}
		return _v;
	}

	/** Shows _entries (name and value of each) under _title. */
	public static String _showlist(String _title, Map _entries) throws Exception {
		ArrayList<String> _rows = new ArrayList<String>();
		for (int _i = 0; _i < _entries.getSize(); _i++) {
			String _value = BA.ObjectToString(_entries.GetValueAt(_i));
			// A row is the key, then two spaces and the value when it is not empty, e.g. key
			// "Rock" and value "12" give "Rock  12"; an empty value leaves only the key.
			_rows.add(BA.ObjectToString(_entries.GetKeyAt(_i)) + (_value.equals("") ? "" : "  " + _value));
		}
		mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_title));
		// Each row's text gets starter's foreground colour at draw time, replacing the stock list
		// item colour.
		mostCurrent._lvcontent.setAdapter(new ArrayAdapter<String>(mostCurrent, android.R.layout.simple_list_item_1, _rows) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView _row = (TextView) super.getView(position, convertView, parent);
				_row.setTextColor(starter._c_foreground);
				return _row;
			}
		});
		return "";
	}

	/** Group 5 of the main list: the top channels (topchannel's first stats file). */
	public static String _ulvgroup5_setting() throws Exception {
		_showlist(starter._ttslanguage._localize("text_top_music_channel"), topchannel._topstatsa);
		return "";
	}

	/** Shows one of the lists: 11 is the top music channel list (topchannel's second stats file), titled starter._pendingurl. */
	public static String _showsr_fav_his_off_li_fch_fpl_cpl(int _mode) throws Exception {
		// Only mode 11 is handled, and other modes leave the screen unchanged.
		switch (_mode) {
			case 11:
				_showlist(starter._pendingurl, topchannel._topstatsb);
				break;
		}
		return "";
	}

	public static String _msgnotfoundtopchannel() throws Exception {
		Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("error_top_channel_not_found")), Common.False);
		return "";
	}

	public static String _restartapp() throws Exception {
		// Finishing and then starting main creates a fresh instance, but process globals are not
		// rerun because the flag stays set.
		mostCurrent._activity.Finish();
		Common.StartActivity(processBA, main.getObject());
		return "";
	}
}
