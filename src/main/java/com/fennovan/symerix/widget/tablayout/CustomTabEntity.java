/*
 * Contract a tab layout reads for each tab: a title string and two int icon values, one per
 * selection state.
 */
package com.fennovan.symerix.widget.tablayout;

/**
 * One tab of CommonTabLayout: its title and the icons for the selected / unselected state.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
