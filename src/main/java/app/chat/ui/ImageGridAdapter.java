/*
 * Shows the images picked for a new post in item_publish_image cells. convert treats each
 * ImgUrlBean url as a local file path and shows the add placeholder when it is empty.
 */
package app.chat.ui;

import com.bumptech.glide.Glide;
import org.apache.commons.lang3.StringUtils;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsatra.base.appbean.bean.ImgUrlBean;
import com.fennovan.symerix.R;

import java.io.File;
import java.util.List;

// A local file path shows the picture with a delete button, otherwise the add placeholder is shown
public class ImageGridAdapter extends BaseQuickAdapter {

    public ImageGridAdapter(List<ImgUrlBean> data) {
        super(R.layout.item_publish_image, data);

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
            // StringUtils.isNotEmpty is false for both null and "", so either one gives the
            // add_picture placeholder with the delete button hidden; any other value is loaded as
            // a File.
            ImgUrlBean itemData = (ImgUrlBean) item;
            if (  StringUtils.isNotEmpty(itemData.getUrl())) {
                File file = new File(itemData.getUrl());
                Glide.with(getContext()).load(file).into((ImageView) baseViewHolder.getView(R.id.image_show));
               baseViewHolder.getView(R.id.delete_image).setVisibility(View.VISIBLE);
            } else {

                Glide.with(getContext()).load(R.drawable.add_picture).into((ImageView) baseViewHolder.getView(R.id.image_show));
                baseViewHolder.getView(R.id.delete_image).setVisibility(View.GONE);
            }


    }

}
