/*
 * Launches a single-image picker from MineFragment once owner.userInfo is loaded and hands the
 * result to AvatarPickCallback; with no user info it only shows a network toast. The picker is
 * configured for exactly one image, compressed and cropped to a square.
 */
package app.community;

import io.reactivex.rxjava3.functions.Consumer;
import app.util.SingletonImageLoader;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

/**
 * 选择图片Icon的点击事件
 */
public final class PictureSelectClickListener implements Consumer {
    // 持有MineFragment对象的引用
    public final MineFragment owner;

    /**
     * 执行相应的点击事件
     * @param unused 未使用
     */
    @Override
    public final void accept(final Object unused) {
        // 检查MineFragment中的UserInfoBean对象是否为null
        if (owner.userInfo == null) {
            // 如果为null，提示检查网络
            owner.showToast("请检查网络");
        } else {
            // 创建图片选择器并配置选择参数
            PictureSelector selector = PictureSelector.create(owner);
            PictureSelectionModel model = new PictureSelectionModel(selector, 1);
            // Max and min are both 1, so the picker returns exactly one image or nothing.
            model.maxSelectNum(1);
            model.minSelectNum(1);
            model.imageEngine(SingletonImageLoader.getInstance()); // 设置图片加载引擎
            model.isCompress(true);
            model.compressQuality(100);
            model.isWeChatStyle(true);
            model.isEnableCrop(true);
            // A 1:1 aspect ratio with crop enabled yields a square image.
            model.withAspectRatio(1, 1);
            // 选择结果回调
            model.forResult(1, new AvatarPickCallback(owner));
        }
    }

    /**
     * 构造方法
     * @param owner MineFragment的引用
     */
    public PictureSelectClickListener(final MineFragment owner) {
        this.owner = owner;
    }
}
