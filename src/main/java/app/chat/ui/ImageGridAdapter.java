package app.chat.ui;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsatra.base.appbean.bean.ImgUrlBean;
import com.fennovan.symerix.R;

import java.io.File;
import java.util.List;

// A local file path shows the picture with a delete button, otherwise the add placeholder is shown
public class ImageGridAdapter extends e.e.a.a.a.c_2 {

    public ImageGridAdapter(List<ImgUrlBean> data) {
        // Every item is shown with the item_publish_image layout.
        super(R.layout.item_publish_image, data);

    }

    @Override
    public void f(BaseViewHolder baseViewHolder, Object item) {
            ImgUrlBean itemData = (ImgUrlBean) item;
            // The URL is opened as a local File here. Both branches set the delete button's
            // visibility because holders are reused.
            if (  k.a.a.a.d_2.b(itemData.getUrl())) {
                File file = new File(itemData.getUrl());
                e.d.a.b.d(h()).m().F(file).D((ImageView) baseViewHolder.getView(R.id.image_show));
               baseViewHolder.getView(R.id.delete_image).setVisibility(View.VISIBLE);
            } else {

                e.d.a.b.d(h()).p(R.drawable.add_picture).D((ImageView) baseViewHolder.getView(R.id.image_show));
                baseViewHolder.getView(R.id.delete_image).setVisibility(View.GONE);
            }


    }

}
