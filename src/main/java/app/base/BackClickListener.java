/*
 * Click listener that turns a tap on whatever view it is set on into a call to the held
 * BaseActivity's onBackPressed, the same effect as a back press.
 */
package app.base;

import android.view.View;

import com.fennovan.symerix.base.BaseActivity;

// 返回点击监听器类，实现View.OnClickListener接口
public final class BackClickListener implements View.OnClickListener {
    // 持有BaseActivity引用
    public final BaseActivity activity;

    // 构造函数，初始化activity
    public BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    // 点击事件处理方法，调用Activity的onBackPressed()方法
    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
