/*
 * Handles taps on a picture inside a feed post's image grid by opening ViewBigPictureActivity. It
 * keeps the feed adapter for its context and the post's image adapter for the picture list. Each
 * click copies every image name from the image adapter, in order, and passes them along with the
 * tapped position as the starting page.
 */
package app.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.activity.ViewBigPictureActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageClickListener implements OnItemClickListener {
    public final CircleAdapter circleAdapter;
    public final CircleImageAdapter imageAdapter;

    public ImageClickListener(CircleAdapter circleAdapter, CircleImageAdapter imageAdapter) {
        this.circleAdapter = circleAdapter;
        this.imageAdapter = imageAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleAdapter circleAdapter = this.circleAdapter;
        CircleImageAdapter imageAdapter = this.imageAdapter;
        // The list holds the raw getImages values, without the server images/ prefix that
        // CircleImageAdapter adds for display. An empty image adapter yields an empty list.
        ArrayList<String> arrayList = new ArrayList<>();
        if (imageAdapter.getData().size() > 0) {
            Iterator<RandomCircleBean.DataDTO.RecordsDTO.FlImageListDTO> it = imageAdapter.getData().iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getImages());
            }
        }
        // The viewer is started from the feed adapter's context rather than from the clicked view.
        Intent intent = new Intent(circleAdapter.getContext(), ViewBigPictureActivity.class);
        intent.putExtra("page", position);
        intent.putStringArrayListExtra("imgs", arrayList);
        circleAdapter.getContext().startActivity(intent);
    }
}
