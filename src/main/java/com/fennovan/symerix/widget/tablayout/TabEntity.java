/*
 * Stores a tab's title and its two icon values in public fields and hands them back through the
 * CustomTabEntity getters, so fields may also be changed after construction.
 */
package com.fennovan.symerix.widget.tablayout;

/**
 * Tab item: new TabEntity(title, unselectedIcon, selectedIcon).
 */
public class TabEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    /**
     * The constructor takes the unselected icon before the selected one, the reverse of the field
     * declaration order, so callers must pass them in this order.
     */
    public TabEntity(String title, int unSelectedIcon, int selectedIcon) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
