/*
 * Shows one picture of a feed post per item_dynamic_image cell and serves as the nested grid
 * adapter inside CircleAdapter rows. Each item is cast to FlImageListDTO, and its image is loaded
 * through SingletonImageLoader into the cell's image view.
 */
package app.chat.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;

import app.common.PickerDialogs;
import app.util.SingletonImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CircleImageAdapter extends BaseQuickAdapter {
    public CircleImageAdapter() {
        super(R.layout.item_dynamic_image, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        RandomCircleBean.DataDTO.RecordsDTO.FlImageListDTO flImageListDTO = (RandomCircleBean.DataDTO.RecordsDTO.FlImageListDTO) obj;
        SingletonImageLoader singletonImageLoader = SingletonImageLoader.getInstance();
        Context context = getContext();
        // The URL is the server base plus images/ followed by the item's image name, the same
        // scheme CircleAdapter uses for avatars.
        StringBuilder imageUrl = PickerDialogs.newBuilder(App.bagSend.getHttpServer() + "images/");
        imageUrl.append(flImageListDTO.getImages());
        singletonImageLoader.displayImage(context, imageUrl.toString(), baseViewHolder.getView(R.id.dynamic_img_item));
    }
}
