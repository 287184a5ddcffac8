/*
 * Opens AttentionAndFansActivity when the bound click stream emits, but only once MineFragment has
 * loaded its user info. While owner.userInfo is still null it shows a network toast instead, so
 * the page never opens without that data.
 */
package app.community;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Intent;

import com.fennovan.symerix.activity.AttentionAndFansActivity;

/**
 * 我的关注按钮点击事件
 */
public final class AttentionClickListener implements Consumer {
    // 强引用，指向MineFragment对象
    public final MineFragment owner;

    /**
     * 执行点击事件
     * @param unused 未使用
     */
    @Override
    public final void accept(final Object unused) {
        // 判断MineFragment中的UserInfoBean对象是否为null
        if (owner.userInfo == null) {
            // 如果为null，提示检查网络
            owner.showToast("请检查网络");
        } else {
            // 如果不为null，跳转到AttentionAndFansActivity页面
            final Intent intent = new Intent(owner.getContext(), AttentionAndFansActivity.class);
            // Sends 0 under the key "type" for AttentionAndFansActivity to read.
            intent.putExtra("type", 0);
            // 启动该页面
            owner.startActivity(intent);
        }
    }

    /**
     * 构造函数
     * @param owner MineFragment的引用
     */
    public AttentionClickListener(final MineFragment owner) {
        this.owner = owner;
    }
}
