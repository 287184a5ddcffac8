package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.ReportActivity;

import java.util.Objects;
import com.bumptech.glide.Glide;

public final class ReportImageClickListener implements View.OnClickListener {
    public final ReportActivity listener;

    public ReportImageClickListener(ReportActivity imageListener) {
        this.listener = imageListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReportActivity o = this.listener;
        Objects.requireNonNull(o);
        int id = view.getId();
        Integer resId = R.mipmap.ic_report_photo;
        if (id != R.id.remove_image1) {
            if (id == R.id.remove_image2) {
                Glide.with(o).load(resId).into(o.photoView2);
                o.removeButton2.setVisibility(View.GONE);
            } else if (id == R.id.remove_image3) {
                Glide.with(o).load(resId).into(o.photoView3);
                o.removeButton3.setVisibility(View.GONE);
            }
        } else {
            Glide.with(o).load(resId).into(o.photoView1);
            o.removeButton1.setVisibility(View.GONE);
        }
        // 删除的照片不再随举报发送（删除按钮的 tag 是该格照片的路径）
        o.images.remove(view.getTag());
    }
}
