package menus;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** AppCompat's menu model (MenuBuilder); getRootMenu() gives the menu a submenu belongs to. */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }

    @Override
    public MenuModel getRootMenu() {
        return (MenuModel) super.getRootMenu();
    }
}
