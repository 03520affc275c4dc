package menu;

import android.view.MenuItem;

/** Adapter: a menu item as its callers name it, handing on to the real MenuItem it wraps. */
public final class MenuEntry {
    public final MenuItem item;

    public MenuEntry(MenuItem item) {
        this.item = item;
    }

    public void setChecked(boolean checked) {
        item.setChecked(checked);
    }
}
