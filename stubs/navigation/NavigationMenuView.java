package navigation;

import androidx.appcompat.view.menu.MenuPresenter;

import menu.EntryMenu;

/** Stand-in for a navigation menu: the menu its item clicks perform on, through presenter. */
public class NavigationMenuView {
    public final EntryMenu menu;
    public final MenuPresenter presenter;

    public NavigationMenuView(EntryMenu menu, MenuPresenter presenter) {
        this.menu = menu;
        this.presenter = presenter;
    }
}
