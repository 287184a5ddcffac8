/*
 * Handles taps on the report screen's three remove buttons. The matching photo slot is reset to
 * the placeholder image through Glide, its remove button is hidden, and the tapped view's tag is
 * removed from the activity's images list.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.ReportActivity;

import java.util.Objects;
import com.bumptech.glide.Glide;

public final class ReportImageClickListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportImageClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // The view id picks the slot. An id outside the three changes no slot, but the tag removal
        // below still runs.
        int id = view.getId();
        // This placeholder drawable is what an empty slot shows after its photo is removed.
        Integer resId = R.mipmap.ic_report_photo;
        if (id != R.id.remove_image1) {
            if (id == R.id.remove_image2) {
                Glide.with(activity).load(resId).into(activity.photoView2);
                // GONE hides the button and frees its layout space, so an empty slot offers
                // nothing to remove.
                activity.removeButton2.setVisibility(View.GONE);
            } else if (id == R.id.remove_image3) {
                Glide.with(activity).load(resId).into(activity.photoView3);
                activity.removeButton3.setVisibility(View.GONE);
            }
        } else {
            Glide.with(activity).load(resId).into(activity.photoView1);
            activity.removeButton1.setVisibility(View.GONE);
        }
        // 删除的照片不再随举报发送（删除按钮的 tag 是该格照片的路径）
        activity.images.remove(view.getTag());
    }
}
