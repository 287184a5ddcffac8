/*
 * Opens MyDynamicActivity each time the click stream emits. Unlike the other MineFragment buttons
 * here, it does not check owner.userInfo first, so it works before user info loads.
 */
package app.community;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Intent;

import com.fennovan.symerix.activity.MyDynamicActivity;

/**
 * 我的动态按钮点击事件
 */
public final class MyDynamicClickListener implements Consumer {
    // 持有MineFragment对象的引用
    public final MineFragment owner;

    /**
     * 点击事件的执行。
     * @param unused 未使用
     */
    @Override
    public final void accept(final Object unused) {
        // 跳转到MyDynamicActivity页面
        owner.startActivity(new Intent(owner.context, MyDynamicActivity.class));
    }

    /**
     * 构造函数
     * @param owner MineFragment的引用
     */
    public MyDynamicClickListener(final MineFragment owner) {
        this.owner = owner;
    }
}
