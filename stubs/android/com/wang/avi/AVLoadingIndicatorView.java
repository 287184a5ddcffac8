// Stand-in for AVLoadingIndicatorView (com.wang.avi:library 2.1.3, not served here):
// an indeterminate spinner with the library's show()/hide(). Only the called members are provided.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    /** Makes the indicator visible (the library shows it and starts its animation). */
    public void show() {
        setVisibility(View.VISIBLE);
    }

    /** Hides the indicator (the library stops its animation and hides it). */
    public void hide() {
        setVisibility(View.GONE);
    }
}
