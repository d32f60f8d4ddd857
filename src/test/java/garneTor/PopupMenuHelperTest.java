/*
 * Builds a real activity, puts an anchor view with a tag into its content frame, and attaches a
 * PopupMenuHelper with the event name More. It adds a plain item and a submenu with two titles,
 * then opens the menu twice with different themes. Finally it fires the click listener on the top
 * item and on the second submenu item and compares what the static handler recorded.
 */
package garneTor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The popup menu with a submenu: a choice raises _selectedmenu with the anchor's tag, group, item and title. */
@RunWith(RobolectricTestRunner.class)
public class PopupMenuHelperTest {
    /**
     * Filled by the handler sub and read by the final assertion.
     */
    static final ArrayList<String> selected = new ArrayList<>();

    public static class module {
        /**
         * The sub name is the lower-cased event name More followed by _selectedmenu.
         */
        public static void _more_selectedmenu(Object tag, int group, int item, CharSequence title) { selected.add(tag + " " + group + " " + item + " " + title); }
    }

    @Test
    public void menuAndSubmenuChoicesRaiseSelectedMenu() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(a);
        anchor.setTag("item7");
        a.setContentView(new FrameLayout(a));
        ((FrameLayout) a.findViewById(android.R.id.content)).addView(anchor);
        BA ba = new BA(a, null, null, "garneTor", "t.module");
        ba.loadHtSubs(module.class);
        PopupMenuHelper helper = new PopupMenuHelper();
        helper.Initialize(ba, "More");
        List entries = new List();
        entries.Initialize();
        // Each entry is an array holding the type constant, the title and, for a submenu, the
        // titles of its items.
        entries.Add(new Object[] {helper.TYPE_MENU, "Share"});
        entries.Add(new Object[] {helper.TYPE_SUBMENU, "Add to", new String[] {"Favourites", "Playlist"}});
        helper.addMenu(anchor, entries, "MyDialog_Light");
        PopupMenu first = ShadowPopupMenu.getLatestPopupMenu();
        helper.addMenu(anchor, entries, "MyDialog_Dark"); // the menu still open is closed first
        // Opening the menu a second time must have dismissed the earlier popup.
        assertFalse(shadowOf(first).isShowing());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        PopupMenu.OnMenuItemClickListener l = shadowOf(menu).getOnMenuItemClickListener();
        // Worked example: Share is entry 0 and gives group 0 with item -1. Playlist is index 1
        // inside the submenu at entry 1 and gives group 1 with item 1.
        l.onMenuItemClick(menu.getMenu().getItem(0));
        l.onMenuItemClick(menu.getMenu().getItem(1).getSubMenu().getItem(1));
        assertEquals("[item7 0 -1 Share, item7 1 1 Playlist]", selected.toString());
    }
}
