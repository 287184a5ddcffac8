/*
 * Opens the full-size picture viewer for a feed item's images, starting at the picture that was
 * tapped.
 */
package app.symerix.callback;

import android.content.Intent;
import android.view.View;

import app.chat.ui.CircleFeedAdapter;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.activity.MyDynamicActivity;
import com.fennovan.symerix.activity.ViewBigPictureActivity;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicImageListener implements CircleFeedAdapter.ImageClickListener {
    public final MyDynamicActivity activity;

    public MyDynamicImageListener(MyDynamicActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onImageClick(View view, RandomCircleBean.DataDTO.RecordsDTO item, int imageIndex) {
        // URLs are copied in list order, so the index the adapter passed still points at the same
        // picture in imgs; for 3 images and imageIndex 1, imgs holds 3 URLs and page is 1.
        List<RandomCircleBean.DataDTO.RecordsDTO.FlImageListDTO> imageUrlList = item.getFlImageList();

        ArrayList<String> list = new ArrayList<>();
        if (imageUrlList.size() > 0) {
            for (RandomCircleBean.DataDTO.RecordsDTO.FlImageListDTO url : imageUrlList) {
                list.add(url.getImages());
            }
        }
        // The viewer receives the start index as "page" and the URL list as "imgs"; an item with
        // no images still opens it, with an empty list.
        Intent intent = new Intent(activity, ViewBigPictureActivity.class);
        intent.putExtra("page", imageIndex);
        intent.putStringArrayListExtra("imgs", list);
        activity.startActivity(intent);
    }
}
