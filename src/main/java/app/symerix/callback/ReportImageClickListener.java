package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.ReportActivity$ImageListener;

import java.util.Objects;

public final class ReportImageClickListener implements View.OnClickListener {
    public final ReportActivity$ImageListener listener;

    public ReportImageClickListener(ReportActivity$ImageListener imageListener) {
        this.listener = imageListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReportActivity$ImageListener o = this.listener;
        Objects.requireNonNull(o);
        int id = view.getId();
        Integer resId = 2131689588;
        if (id != R.id.btn_close_1) {
            if (id == R.id.btn_close_2) {
                e.d.a.b.e(o.this$0).p(resId).D(o.this$0.imageView2);
                o.this$0.closeButton2.setVisibility(View.GONE);
            } else if (id == R.id.btn_close_3) {
                e.d.a.b.e(o.this$0).p(resId).D(o.this$0.imageView3);
                o.this$0.closeButton3.setVisibility(View.GONE);
            }
        } else {
            e.d.a.b.e(o.this$0).p(resId).D(o.this$0.imageView1);
            o.this$0.closeButton1.setVisibility(View.GONE);
        }
    }
}
