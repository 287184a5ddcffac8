package app.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.activity.ViewBigPictureActivity;

import e.e.a.a.a.c_2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Opens the full-size viewer for a tapped thumbnail. One instance is made for each bound post and
 * is tied to that post's image adapter.
 */
public final class ImageClickListener implements e.e.a.a.a.f.c_2 {
    public final CircleAdapter circleAdapter;
    public final CircleImageAdapter imageAdapter;

    public ImageClickListener(CircleAdapter circleAdapter, CircleImageAdapter imageAdapter) {
        this.circleAdapter = circleAdapter;
        this.imageAdapter = imageAdapter;
    }

    @Override
    public final void a(c_2 adapter, View view, int i) {
        CircleAdapter circleAdapter = this.circleAdapter;
        CircleImageAdapter imageAdapter = this.imageAdapter;
        ArrayList<String> arrayList = new ArrayList<>();
        if (imageAdapter.a_4.size() > 0) {
            Iterator<RandomCircleBean.DataDTO.RecordsDTO.FlImageListDTO> it = imageAdapter.a_4.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getImages());
            }
        }
        // The list holds getImages values as stored, without the base URL the thumbnails use.
        // "page" is the tapped index, so the viewer starts on that image. An empty list still
        // starts the viewer.
        Intent intent = new Intent(circleAdapter.h(), ViewBigPictureActivity.class);
        intent.putExtra("page", i);
        intent.putStringArrayListExtra("imgs", arrayList);
        circleAdapter.h().startActivity(intent);
    }
}
