/*
 * Handles the reply to the banner picture request for RecommendDynamicListFragment. On code 200 it
 * stores the posters in owner.bannerPics and builds a list of their paths. It then installs a
 * fresh BannerImageAdapter that loads each path through Glide from the HTTP server base plus
 * "app/images", re-attaches the click listener and starts autoplay. On failure it acts only on
 * codes 4012 and 4013, calling logout2 with false and true respectively, and ignores other codes.
 * Both callbacks return Message.ok().
 */
package app.community;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calsatra.base.appbean.bean.PicsAllBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

/**
 * This handles the banner picture request that RecommendDynamicListFragment sends on every pull-down
 * refresh.
 */
public class BannerPicsCall implements NetCall.Call {

    // 当前操作的Fragment对象
    public final RecommendDynamicListFragment owner;

    // 构造方法，传递当前操作的Fragment对象
    public BannerPicsCall(RecommendDynamicListFragment owner) {
        this.owner = owner;
    }

    // 网络请求失败时的处理逻辑
    @Override
    public Message err(Message msg) {
        // 将返回的消息数据转换为PostDataBean对象
        PostDataBean data = JsonBean.newBean(PostDataBean.class, msg.getDate());
        if (data.getCode() == 4012) { // 如果返回状态码为4012
            App.instance.logout2(owner.context, false); // 调用logout2方法，第二个参数为false
        } else if (data.getCode() == 4013) { // 如果返回状态码为4013
            App.instance.logout2(owner.context, true); // 调用logout2方法，第二个参数为true
        }
        return Message.ok(); // 返回成功消息
    }

    // 网络请求成功时的处理逻辑
    @Override
    public Message ok(Message msg) {
        // 使用Gson解析返回的JSON数据为PicsAllBean对象
        Gson gson = new Gson();
        // Parses msg.getDate().toString() with Gson rather than JsonBean.newBean, so the reply
        // must be JSON text whose shape matches PicsAllBean.
        PicsAllBean flPosters = gson.fromJson(msg.getDate().toString(), PicsAllBean.class);

        if (flPosters.getCode() == 200) { // 如果返回状态码为200，表示请求成功
            // 将获取的广告海报数据保存到Fragment中
            this.owner.bannerPics = flPosters.getData();
            // 创建一个列表用于存放Banner图片的路径
            ArrayList<String> bannerImgItems = new ArrayList<>();
            // Paths keep the order of getData(), so adapter position n shows poster n of
            // owner.bannerPics.
            for (PicsAllBean.DataDTO item : flPosters.getData()) {
                bannerImgItems.add(item.getPath());
            }
            // 设置Banner适配器来显示图片
            this.owner.banner.addBannerLifecycleObserver(this.owner).setAdapter(new BannerImageAdapter<String>(bannerImgItems) {
                // Each path is appended straight after "app/images" with no separator added, so
                // "/a.png" becomes server base + "app/images/a.png".
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    // 加载图片并显示到ImageView中
                    Glide.with(owner.context)
                            .load(App.bagSend.getHttpServer() + "app/images" + data)
                            .into(holder.imageView);
                }
            });
            // The Banner keeps its click listener on the adapter, so it is set after each new adapter.
            this.owner.banner.setOnBannerListener(new BannerClickListener(this.owner));
            // 启动自动轮播
            this.owner.banner.start();
        }
        return Message.ok(); // 返回成功消息
    }
}
