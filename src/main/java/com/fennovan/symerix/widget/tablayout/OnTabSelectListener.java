/*
 * Callback interface that reports tab positions, keeping a switch to another tab apart from a
 * repeated tap on the current one.
 */
package com.fennovan.symerix.widget.tablayout;

/**
 * Tab bar callback of CommonTabLayout: onTabSelect when another tab is chosen,
 * onTabReselect when the current tab is tapped again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
