package gartalia.musicvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowService;

/** starter's foreground notification and the player's item scale, on the starter the app starts. */
@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	@Test
	public void foregroundNotificationOnAndOff() throws Exception {
		StartApp.launch();
		// The starter that launch started; its shadow records the foreground calls.
		ShadowService service = shadowOf(starter.mostCurrent);
		starter._createforegroundnotification();
		Notification n = service.getLastForegroundNotification();
		assertEquals(3, service.getLastForegroundNotificationId());
		assertEquals("Music Video", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Running in the background", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Ongoing, so the user cannot swipe it away while the app runs in the background.
		assertNotEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
		assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		assertFalse(service.isForegroundStopped());
		starter._killforegroundnotification();
		assertTrue(service.isForegroundStopped());
		// Stopping the foreground also removes the notification, not just the foreground state.
		assertTrue(service.getNotificationShouldRemoved());
	}

	@Test
	public void themeAndImageSizeFollowTheSettings() throws Exception {
		StartApp.launch();
		// Taken before the settings change, so the light theme's values can be compared with the
		// dark ones.
		int light = starter._c_background;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper offLight = starter._favouriteiconset[0];
		starter._statemanager._setsetting("apptheme", "1");
		starter._statemanager._setsetting("enablelargeimage", "1");
		starter._changetheme();
		starter._changeimagesize();
		assertEquals(Common.Colors.RGB(50, 50, 50), starter._c_background);
		assertNotEquals(light, starter._c_background);
		// the dark theme's icons: off and on differ, and differ from the light theme's
		int off = starter._favouriteiconset[0].getObject().getPixel(0, 0), on = starter._favouriteiconset[1].getObject().getPixel(0, 0);
		assertNotEquals(off, on);
		assertNotEquals(offLight.getObject().getPixel(0, 0), off);
		assertEquals(Common.DipToCurrent(130), starter._largeviewimagewidth);
		// The ratio used for large images.
		assertEquals(0.45f, starter._fc_viewwidthratio, 0.001f);
	}

	/** Launches on the device (main lays out its list first), then the player's list: width, height, cell widths. */
	private static void assertPlayerScale(float width, float screenWidth) throws Exception {
		StartApp.launch();
		starter._prepare_playeritemscale();
		// On the phone: width 144, divider 5, height (144 − 5) × 0.5625 + 5 = 83.1875.
		float divider = Common.DipToCurrent(5); // the height is 16:9 of the width less the divider, plus the divider
		starter._player_itemscale s = starter._player_listviewitemsscale;
		// The first cell is the item width and the second takes the rest: 360 − 144 = 216 on the
		// phone.
		assertArrayEquals(new float[] {width, (width - divider) * 0.5625f + divider, width, screenWidth - width},
				new float[] {s.width, s.height, starter._player_listviewcellwidths[0], starter._player_listviewcellwidths[1]}, 0.01f);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-mdpi")
	public void playerItemScaleOnAPhone() throws Exception {
		// 40 % of 360 = 144.
		assertPlayerScale(360 * 0.4f, 360);
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void playerItemScaleOnALandscapeTablet() throws Exception {
		// a screen over 6.5 inches takes 25 %, in landscape of the height
		assertPlayerScale(800 * 0.25f, 800);
	}

	@Test
	@Config(qualifiers = "w4000dp-h5000dp-mdpi")
	public void playerItemScaleIsAtMost320Dip() throws Exception {
		// Any share of 4000 is over the cap, so 320 dip (320 px at mdpi) is used, leaving 3680.
		assertPlayerScale(Common.DipToCurrent(320), 4000);
	}
}
