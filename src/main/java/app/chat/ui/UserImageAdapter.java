/*
 * Shows a user's uploaded pictures, one per RecyclerView item, loaded from the server's images
 * path. onCreateViewHolder inflates show_user_img_item and onBindViewHolder loads the picture for
 * each position.
 */
package app.chat.ui;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.UserDetailBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;

import java.util.List;

public class UserImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context context;

    /**
     * Kept by reference, not copied; getItemCount and every bind read this same list.
     */
    public List<UserDetailBean.DataDTO.ImagesDTO> images;

    public UserImageAdapter(Context context, List<UserDetailBean.DataDTO.ImagesDTO> images){
        this.context = context;
        this.images = images;

    }

    /**
     * Keeps the single image view so binding a reused item does not search the layout again.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder{
        public final ImageView imageView;



        public ImageViewHolder(View itemView){
            super(itemView);
            imageView=itemView.findViewById(R.id.user_show_img);

        }
    }

    /**
     * @return size of the list
     */
    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Each item's getImages value is added after the server address and "images/" with no
        // empty check, so every position starts a Glide load, even when the name is empty.
        Glide.with(context).load(App.bagSend.getHttpServer() + "images/"+images.get(position).getImages()).into( imageViewHolder.imageView);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent (not attached to) gives the item's root element its own layout_ attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.show_user_img_item, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        return imageViewHolder;
    }
}
