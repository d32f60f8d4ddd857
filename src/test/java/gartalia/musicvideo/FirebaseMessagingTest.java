/*
 * Launches the app and checks the single topic it subscribed to. It then builds the
 * firebasemessaging service and sends it intents whose extras each carry one message. A keyoption
 * packet sets the provider, the stream mode, the key source and the preload key, while a short
 * packet is rejected and logged. A checkupdate packet turns features off, forces landscape and
 * opens an update dialog whose positive button starts the store and finishes main. A title and
 * body pair posts notification 1, which opens main.
 */
package gartalia.musicvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Push messages: the topic the app subscribes to at its start, and each kind of message, delivered as an intent to the service. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {
	ServiceController<firebasemessaging> service;

	/**
	 * The arguments alternate key and value, and each pair becomes a string extra.
	 */
	void deliver(String... keyValues) throws Exception {
		Intent in = new Intent(BA.applicationContext, firebasemessaging.class);
		for (int i = 0; i < keyValues.length; i += 2)
			in.putExtra(keyValues[i], keyValues[i + 1]);
		// Delivers the intent with flags 0 and start id 1, then settles so the handling finishes
		// before the checks run.
		service.withIntent(in).startCommand(0, 1);
		StartApp.settle(50);
	}

	@Test
	public void subscribesAtTheStartThenHandlesKeyOptionCheckUpdateAndNotificationMessages() throws Exception {
		main m = StartApp.launch();
		assertEquals(Set.of("gartalia.musicvideo"), FirebaseNotificationsService.topics);
		service = Robolectric.buildService(firebasemessaging.class).create();

		// Worked example: 3,1,0,abc gives provider 3, stream mode 1, key from server off (0) and
		// preload key abc.
		deliver("keyoption", "3,1,0,abc");
		assertEquals(3, starter._option_providerid);
		assertEquals(1, starter._option_streammode);
		assertFalse(starter._option_getkeyfromserver);
		assertEquals("abc", starter._preloadkey);
		// a short packet stops at the missing field, and is logged
		deliver("keyoption", "5,2");
		assertEquals("abc", starter._preloadkey);
		assertEquals(1, RemoteConfigTest.errors("firebasemessaging/fm_messagearrived").size());

		// this version (1) is restricted, and version 2 is offered on main
		assertTrue(starter._option_enablefloatingwindow && starter._option_enableoffline);
		// Cleared first so the assertion below shows that the message set it.
		starter._option_forcelandscapemode = false;
		deliver("checkupdate", "2,0,gartalia.musicvideo,1,0");
		assertFalse(starter._option_enablefloatingwindow || starter._option_autoplay || starter._option_playonscreenoff
				|| starter._option_enableoffline || starter._option_showinfoandrelated);
		assertTrue(starter._option_forcelandscapemode);
		AlertDialog d = RemoteConfigTest.box();
		assertEquals(RemoteConfigTest.loc("app_new_version_msg"), shadowOf(d).getMessage().toString());
		RemoteConfigTest.press(d, DialogInterface.BUTTON_POSITIVE);
		// The positive button opens the store entry for the package and closes main.
		assertEquals("market://details?id=gartalia.musicvideo", shadowOf(m).getNextStartedActivity().getDataString());
		assertTrue(m.isFinishing());

		deliver("title", "New videos", "body", "Top 10 this week");
		NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// The message notification is posted under id 1.
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("New videos", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Top 10 this week", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// No remoteconfig errors were logged during the run.
		assertEquals(List.of(), RemoteConfigTest.errors("remoteconfig"));
	}
}
