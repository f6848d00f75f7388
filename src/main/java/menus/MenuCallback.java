package menus;

/** Told when a menu closes or a submenu opens (AppCompat's MenuPresenter.Callback). */
public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
