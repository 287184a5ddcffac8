/*
 * Wraps a platform ProgressBar as an indeterminate spinner whose visibility is its only state:
 * show and hide set it, and isShowing reads it back, so callers keep no separate flag.
 */
package app.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 加载中视图：一个转圈的进度条，show() 显示，hide() 隐藏。
 * The activity keeps one (BaseActivity.loadingView) and its fragments read it.
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        // The default progressBarStyle attribute is passed explicitly, so instances built in code
        // and inflated from XML look the same.
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so a hidden spinner takes no layout space.
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        // Only VISIBLE counts; INVISIBLE and GONE both report false.
        return getVisibility() == View.VISIBLE;
    }
}
