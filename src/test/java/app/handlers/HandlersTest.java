/*
 * Exercises the click and key handlers one at a time, each built from a kind number and a target
 * object. It checks what a pick does in a dialog list and in a dropdown, how dialog buttons send
 * their message, the toolbar collapse and picker toggle, checking in the navigation menu, and key
 * and outside-touch handling in a frame layout. Every case builds its own views on a themed
 * application context.
 */
package app.handlers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.DropdownPopup;

import com.google.android.material.datepicker.l_2;
import com.solrivo.enhancer.R;
import menu.EntryMenu;
import menu.MenuEntry;
import navigation.NavigationItemView;
import navigation.NavigationMenuView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import theme.ThemedContext;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    /**
     * Views such as Toolbar need the app theme's attributes, so the application context is wrapped
     * with it.
     */
    private final ThemedContext context = new ThemedContext(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void dialogListPickDismissesUnlessSingleChoice() {
        int[] picked = {0};
        for (boolean single : new boolean[]{false, true}) {
            AppDialog dialog = new AppDialog(context);
            dialog.show();
            // Each pick adds which (2) if the handler got this dialog, or 9 otherwise. After both
            // passes, 2 + 2 = 4 shows that both picks reported the right dialog and index.
            DialogParams params = new DialogParams((d, which) -> picked[0] += d == dialog ? which : 9, single);
            new ItemClickListener(params, 0, new DialogButtonHandler(dialog, null, null)).onItemClick(null, null, 2, 0);
            // A plain list closes after a pick; a single-choice list stays open.
            assertEquals(single, dialog.isShowing());
        }
        assertEquals(4, picked[0]);
    }

    @Test
    public void popupPickSelectsForwardsAndDismisses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ListView spinner = new ListView(activity);
        activity.setContentView(spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"});
        spinner.setAdapter(adapter);
        long[] clicked = {0};
        spinner.setOnItemClickListener((p, v, position, id) -> clicked[0] = id);
        DropdownPopup popup = new DropdownPopup(activity, spinner);
        popup.setAdapter(adapter);
        popup.show();
        // The listener is given id 9, but the spinner's listener must receive 1. ArrayAdapter
        // reports an item's position as its id, so the id is looked up again rather than passed
        // through.
        new ItemClickListener(popup, 1, null).onItemClick(null, null, 1, 9);
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals(1, clicked[0]);
        assertFalse(popup.isShowing());
    }

    @Test
    public void dialogButtonSendsPositiveCopyThenDismisses() {
        int[] sent = {0};
        View ok = new View(context);
        AppDialog dialog = new AppDialog(context);
        // The Message runs its callback on the main looper when sent.
        Message positive = Message.obtain(new Handler(Looper.getMainLooper()), () -> sent[0]++);
        SwitchClickListener listener = new SwitchClickListener(0, new DialogButtonHandler(dialog, ok, positive));
        dialog.show();
        // A click on a view other than the positive button sends nothing.
        listener.onClick(new View(context));
        listener.onClick(ok);
        // Two clicks send twice, so each click must send a copy; a Message that has already been
        // sent cannot be sent again.
        listener.onClick(ok);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sent[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toolbarClickCollapsesItsActionView() {
        Toolbar toolbar = new Toolbar(context);
        MenuItem item = toolbar.getMenu().add("find").setActionView(new View(context));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        item.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        // Collapsing works with a null clicked view, because the toolbar comes from the target.
        new SwitchClickListener(1, toolbar).onClick(null);
        assertFalse(toolbar.hasExpandedActionView());
    }

    @Test
    public void pickerToggleSwitchesInputMode() {
        l_2 picker = new l_2();
        new SwitchClickListener(7, picker).onClick(null);
        // Each click flips q0, from the default to 2 and then back to 1.
        assertEquals(2, picker.q0);
        new SwitchClickListener(7, picker).onClick(null);
        assertEquals(1, picker.q0);
    }

    @Test
    public void navItemCheckedWhenUnhandled() {
        EntryMenu menu = new EntryMenu(context);
        MenuItem handled = menu.add("a").setOnMenuItemClickListener(i -> true);
        MenuItem plain = menu.add("b");
        SwitchClickListener listener = new SwitchClickListener(8, new NavigationMenuView(menu, null));
        listener.onClick(new NavigationItemView(context, new MenuEntry(handled)));
        listener.onClick(new NavigationItemView(context, new MenuEntry(plain)));
        assertFalse(handled.isChecked());
        // The item whose own listener returned true stays unchecked; only the unhandled item is
        // checked.
        assertTrue(plain.isChecked());
    }

    @Test
    public void frameKeysGoToDelegateAndOutsideTouchClosesPanel() {
        Object[] closed = {null};
        TouchInterceptFrameLayout layout = new TouchInterceptFrameLayout(new WindowDelegate() {
            public boolean dispatchKeyEvent(KeyEvent e) {
                return e.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }

            public Object getPanel(int featureId) {
                return featureId;
            }

            public void closePanel(Object panel, boolean doCallback) {
                closed[0] = panel;
            }
        }, context);
        // Key events are passed to the delegate and its answer is returned: true for BACK and
        // false for A.
        assertTrue(layout.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertFalse(layout.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_A)));
        layout.layout(0, 0, 100, 100);
        // On a 100-wide layout, a down event at x=105 is not intercepted but one at x=106 is. The
        // intercepted event closes the panel that getPanel(0) returns, which is 0.
        assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, 0, 105, 50, 0)));
        assertTrue(layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, 0, 106, 50, 0)));
        assertEquals(0, closed[0]);
        layout.setBackgroundResource(android.R.color.white);
        // -1 is opaque white as an ARGB int, so the color resource was turned into a
        // ColorDrawable.
        assertEquals(-1, ((ColorDrawable) layout.getBackground()).getColor());
    }
}
