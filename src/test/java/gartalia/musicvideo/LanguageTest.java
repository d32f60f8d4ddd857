package gartalia.musicvideo;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The localizer the starter sets up from strings.db, and the language codes it keeps for the app. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
	BA ba;

	@Before
	public void start() {
		ba = StartApp.up();
	}

	@After
	public void end() throws Exception {
		// Settings are cleared and the process restarted, so later tests see no chosen language.
		starter._statemanager._setsetting("applanguage", "");
		starter._statemanager._setsetting("contentlanguage", "");
		starter._statemanager._savesettings();
		restart();
	}

	/** The process starts again: the starter's Service_Create reads the settings. */
	static void restart() {
		Robolectric.buildService(starter.class).create();
		StartApp.idle();
	}

	@Test
	public void theSettingsChooseTheAppAndContentLanguage() throws Exception {
		// With no setting the code is ""; index 0 is the content language and 1 the app language.
		assertEquals("", language.getLanguageCode(ba, 0));
		starter._statemanager._setsetting("applanguage", "th");
		starter._statemanager._setsetting("contentlanguage", "ja");
		starter._statemanager._savesettings();
		// The settings are read only by Service_Create, so the change needs a new start.
		restart();
		assertEquals("ja", language.getLanguageCode(ba, 0));
		assertEquals("th", language.getLanguageCode(ba, 1));
		// The localizer now answers in the app language "th".
		assertEquals("ช่องเพลงยอดนิยม", starter._ttslanguage._localize("text_top_music_channel"));
	}
}
