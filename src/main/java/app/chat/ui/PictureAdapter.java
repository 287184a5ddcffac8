/*
 * Shows the images of one feed record, each loaded from the server image path, and routes taps to
 * up to two handlers. When imageClickListener is set, it must be a
 * CircleFeedAdapter.ImageClickForwarder, and the tap goes up to the outer feed adapter's
 * ImageClickListener with the feed record and the image index. When previewListener is set, it
 * must be a DynamicDetailActivity.PicturePreviewListener, and the tap opens ViewBigPictureActivity
 * on the whole image list. If both are set, one tap runs both.
 */
package app.chat.ui;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.DynamicDetailActivity;
import com.fennovan.symerix.activity.ViewBigPictureActivity;
import com.fennovan.symerix.base.App;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<RandomCircleBean.DataDTO.RecordsDTO.FlImageListDTO> images;
    public OnImageClickListener imageClickListener; // 第二层点击监听器
    public OnPreviewListener previewListener;

    // 接口定义（放在adapter内）
    public interface OnImageClickListener {
    }

    public interface OnPreviewListener{
    }

    public PictureAdapter(Context context, List<RandomCircleBean.DataDTO.RecordsDTO.FlImageListDTO> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        // No placeholder or transform is applied. The image name is joined to the server base plus
        // "app/images/".
        Glide.with(context).load(App.bagSend.getHttpServer() + "app/images/"+images.get(i).getImages()).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(imageClickListener!=null){
                    // 转交给外层动态列表的图片点击监听器
                    CircleFeedAdapter.ImageClickForwarder forwarder=(CircleFeedAdapter.ImageClickForwarder) imageClickListener;
                    // The forwarder carries the outer adapter and this list's feed position. The
                    // outer listener therefore gets records.get(position) plus the image index i:
                    // tapping the third image of the second feed item passes records.get(1) and 2.
                    CircleFeedAdapter adapter=forwarder.adapter;
                    CircleFeedAdapter.ImageClickListener listener=adapter.imageClickListener;
                    // A forwarder whose outer adapter has no ImageClickListener makes the tap a
                    // no-op for this branch.
                    if(listener!=null){
                        listener.onImageClick(v,adapter.records.get(forwarder.position),i);
                    }
                }
                if(previewListener!=null){
                    DynamicDetailActivity.PicturePreviewListener listener=(DynamicDetailActivity.PicturePreviewListener) previewListener;
                    // The list holds the raw names from getImages without the server prefix.
                    // "page" is the tapped index, so tapping the first of three images sends page
                    // 0 along with all three names.
                    ArrayList<String> list=new ArrayList<>();
                    if(images.size()>0){
                        for(RandomCircleBean.DataDTO.RecordsDTO.FlImageListDTO dto:images){
                            list.add(dto.getImages());
                        }
                    }
                    Intent intent=new Intent(listener.activity, ViewBigPictureActivity.class);
                    intent.putExtra("page",i);
                    intent.putStringArrayListExtra("imgs",list);
                    listener.activity.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.item_pic);
        }
    }
}
