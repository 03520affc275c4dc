package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** Adapter: the real MenuBuilder, also performing a MenuEntry's item. */
public class EntryMenu extends MenuBuilder {
    public EntryMenu(Context context) {
        super(context);
    }

    public boolean performItemAction(MenuEntry entry, MenuPresenter presenter, int flags) {
        return performItemAction(entry.item, presenter, flags);
    }
}
