/*
 * Shows the user's avatar full screen in ViewBigPictureActivity when the click stream emits. The
 * image URL comes from owner.uploadedIconUrl once owner.avatarUploaded is set, and from the loaded
 * user info otherwise, so a newly uploaded avatar takes precedence over the icon in userInfo. With
 * owner.userInfo null it only shows a network toast.
 */
package app.community;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Intent;

import com.fennovan.symerix.activity.ViewBigPictureActivity;

import java.util.ArrayList;

/**
 * 查看大图按钮点击事件
 */
// PreviewPictureClickListener类，用于处理查看大图点击事件
public final class PreviewPictureClickListener implements Consumer {
    // 持有MineFragment对象的引用
    public final MineFragment owner;

    /**
     * 执行操作时的回调函数
     * @param unused 未使用参数
     */
    @Override
    public final void accept(final Object unused) {
        // 检查MineFragment中的UserInfoBean对象是否为null
        if (owner.userInfo == null) {
            // 提示用户检查网络
            owner.showToast("请检查网络");
        } else {
            // 创建一个ArrayList用于存储图片URL
            final ArrayList<String> imgs = new ArrayList<>();
            // 如果头像已上传，则使用上传后的头像URL
            if (owner.avatarUploaded) {
                // uploadedIconUrl is read only when avatarUploaded is true, so that flag must be
                // set together with the URL.
                imgs.add(owner.uploadedIconUrl);
            } else {
                // 否则使用UserInfoBean中的头像URL
                imgs.add(owner.userInfo.getData().getIcon());
            }
            // 创建一个Intent，用于跳转到ViewBigPictureActivity页面
            final Intent intent = new Intent(owner.context, ViewBigPictureActivity.class);
            intent.putStringArrayListExtra("imgs", imgs);
            // 启动该页面
            owner.startActivity(intent);
        }
    }

    /**
     * 构造函数
     * @param owner MineFragment的引用
     */
    public PreviewPictureClickListener(final MineFragment owner) {
        this.owner = owner;
    }
}
