package navigation;

import android.content.Context;
import android.view.View;

import menu.MenuEntry;

/** Stand-in for a navigation menu's item view: the view of one MenuEntry. */
public class NavigationItemView extends View {
    private final MenuEntry itemData;

    public NavigationItemView(Context context, MenuEntry itemData) {
        super(context);
        this.itemData = itemData;
    }

    public MenuEntry getItemData() {
        return itemData;
    }
}
