/*
 * Opens InviteFriendsActivity for a result with request code 303 when the click stream emits,
 * provided MineFragment has loaded owner.userInfo; otherwise it only shows a network toast.
 */
package app.community;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Intent;

import com.fennovan.symerix.activity.InviteFriendsActivity;

/**
 * 邀请好友按钮点击事件
 */
public final class InviteFriendsClickListener implements Consumer {
    // 持有MineFragment对象的引用，用于访问MineFragment中的数据和方法
    public final MineFragment owner;

    // 当点击事件发生时调用
    @Override
    public final void accept(final Object unused) {
        // 检查MineFragment中的UserInfoBean对象是否为null
        if (owner.userInfo == null) {
            // A null userInfo is the only case that blocks the page; the toast asks the user to
            // check the network and nothing is launched.
            owner.showToast("请检查网络");
        } else {
            // 创建一个Intent对象，用于启动InviteFriendsActivity页面
            final Intent intent = new Intent(owner.context, InviteFriendsActivity.class);
            // 启动该页面
            owner.startActivityForResult(intent, 303);
        }
    }

    // 构造函数
    public InviteFriendsClickListener(final MineFragment owner) {
        this.owner = owner;
    }
}
