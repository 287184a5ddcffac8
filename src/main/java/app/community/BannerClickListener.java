/*
 * Opens the tapped banner's link in WebActivity, passing type 6 and the banner's link URL as
 * extras. The click position indexes fragment.bannerPics, so that list must stay in the same order
 * as the images the banner shows, or the wrong link opens.
 */
package app.community;

import android.content.Intent;

import com.calsatra.base.appbean.bean.PicsAllBean;
import com.fennovan.symerix.activity.WebActivity;
import com.youth.banner.listener.OnBannerListener;

public final class BannerClickListener implements OnBannerListener {

    public final RecommendDynamicListFragment fragment;

    public BannerClickListener(RecommendDynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        RecommendDynamicListFragment fragment = this.fragment;
        PicsAllBean.DataDTO dataBean = fragment.bannerPics.get(position);
        Intent intent = new Intent(fragment.context, WebActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("url", dataBean.getLinkUrl());
        fragment.startActivity(intent);
    }
}
