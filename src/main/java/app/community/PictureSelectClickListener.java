package app.community;

import e.r.a.support.SingletonImageLoader;
import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * 选择图片Icon的点击事件
 */
public final class PictureSelectClickListener implements g.b.a.e.b {
    // 持有MineFragment对象的引用
    public final MineFragment owner;

    /**
     * 执行相应的点击事件
     * @param unused 未使用
     */
    @Override
    public final void a(final Object unused) {
        // 检查MineFragment中的UserInfoBean对象是否为null
        if (owner.userInfo == null) {
            // 如果为null，提示检查网络
            owner.showToast("请检查网络");
        } else {
            // 创建图片选择器并配置选择参数
            e.o.a.a.o0 selector = new e.o.a.a.o0(owner);
            // This branch runs only when userInfo has loaded; while it is null the click just
            // shows a toast.
            e.o.a.a.n0 model = new e.o.a.a.n0(selector, 1);
            PictureSelectionConfig config = model.a_4;
            config.v = 1;
            config.w = 1;
            model.b(SingletonImageLoader.getInstance()); // 设置图片加载引擎
            // model.a_4 is read again after model.b(...). The settings below go onto whatever
            // config the model holds after the engine is set.
            PictureSelectionConfig config2 = model.a_4;
            config2.T = true;
            config2.L = 100;
            config2.Q = true;
            config2.c0 = true;
            config2.H = 1;
            config2.I = 1;
            // 选择结果回调
            model.a(1, new AvatarPickCallback(owner));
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
