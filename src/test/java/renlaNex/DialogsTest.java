/*
 * Runs Dialogs against a real Robolectric activity. Answers are raised as events to the static
 * subs of the nested module class, which append them to the shared events list. Each test finds
 * the latest dialog through the shadows, clicks a button or cancels the dialog, then idles the
 * main looper so queued callbacks run before events are checked.
 */
package renlaNex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The dialogs and the popup list as share2social and remoteconfig use them; answers come back as events. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Static because the module subs are static; setUp clears it, so each test sees only its own
     * events.
     */
    static final ArrayList<String> events = new ArrayList<>();

    /**
     * The sub names pair the event prefixes passed to Dialogs, msg, input and list, with the event
     * each one raises.
     */
    public static class module {
        public static void _msg_response(int r) { events.add("msg " + r); }
        public static void _input_response(int r) { events.add("input " + r); }
        public static void _list_selected(int group, int item, CharSequence title) { events.add("list " + group + " " + item + " " + title); }
    }

    Activity activity;
    BA ba;

    @Before
    public void setUp() {
        events.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(activity, null, null, "renlaNex", "t.module");
        // Registers module's methods with the BA so raised events can reach them.
        ba.loadHtSubs(module.class);
    }

    static AlertDialog latest() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void dialogsAnswerWithResponseCodes() {
        Dialogs dialogs = new Dialogs();
        dialogs.showMessageBox(ba, "msg", "MyDialog_Light", "An unknown error occurred.", "Error", "restart app", "cancel", "", false);
        AlertDialog box = latest();
        assertEquals(View.GONE, box.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility()); // an empty label: no button
        box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted before the next dialog becomes the latest one.
        shadowOf(Looper.getMainLooper()).idle();

        dialogs.showInputDialog(ba, "input", "MyDialog_Dark", dialogs.TYPE_TEXT, "name", "", "Playlist", "OK", "", "Cancel", true);
        AlertDialog input = latest();
        ((EditText) shadowOf(input).getView()).setText("Road trip");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // inText holds the text accepted by the positive button.
        assertEquals("Road trip", dialogs.inText);
        dialogs.showInputDialog(ba, "input", "MyDialog_Dark", dialogs.TYPE_TEXT, "name", "", "Playlist", "OK", "", "Cancel", true);
        latest().cancel(); // back press: -3, the text stays
        shadowOf(Looper.getMainLooper()).idle();
        // -1 equals DialogInterface.BUTTON_POSITIVE, given by both the message box and the first
        // input dialog.
        assertEquals("[msg -1, input -1, input -3]", events.toString());
        assertEquals("Road trip", dialogs.inText);

        dialogs.showProgressDialog(ba, "", "MyDialog_Light", "Wait a moment", 16, 0xff000000, 480, 200, false);
        // The progress dialog is fetched through ShadowDialog, and its custom view is the TextView
        // with the message.
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Wait a moment", ((TextView) shadowOf(progress).getView()).getText().toString());
        // No handle is passed; the progress dialog shown earlier is the one dismissed.
        dialogs.hideProgressDialog();
        assertFalse(progress.isShowing());
    }

    @Test
    public void listMenuRaisesSelectedWithIndexAndTitle() {
        View anchor = new View(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(anchor);
        new Dialogs().showListMenu(ba, "list", anchor, new String[] {"Share", "Recommend"});
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the click listener directly with the second item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        // Group 0, item index 1 and that item's title.
        assertEquals("[list 0 1 Recommend]", events.toString());
    }
}
