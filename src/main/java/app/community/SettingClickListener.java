/*
 * Opens SetingActivity when the click stream emits, but only once MineFragment has loaded
 * owner.userInfo; while it is null the click only shows a network toast and nothing is launched.
 */
package app.community;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Intent;

import com.fennovan.symerix.activity.SetingActivity;

/**
 * 设置按钮点击事件
 */
public final class SettingClickListener implements Consumer {
    // 持有MineFragment对象的引用
    public final MineFragment owner;

    /**
     * 执行点击事件。
     * @param unused 未使用
     */
    @Override
    public final void accept(final Object unused) {
        // 判断MineFragment中的UserInfoBean对象是否为null
        if (owner.userInfo == null) {
            // 如果为null，提示用户检查网络
            owner.showToast("请检查网络");
        } else {
            // 创建跳转到设置页面的Intent并启动设置页面
            owner.startActivity(new Intent(owner.context, SetingActivity.class));
        }
    }

    /**
     * 构造函数
     * @param owner MineFragment的引用
     */
    public SettingClickListener(final MineFragment owner) {
        // owner is dereferenced on every emission, so it must not be null.
        this.owner = owner;
    }
}
