package app.symerix.callback;

import com.luck.picture.lib.entity.LocalMedia;
import com.fennovan.symerix.activity.PerfectDataOneActivity;

import java.io.File;
import java.util.List;

public class AvatarPickCallback implements e.o.a.a.e1.g_2 {
    public final PerfectDataOneActivity activity;

    public AvatarPickCallback(PerfectDataOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(List result) {
        result.addAll(result);
        LocalMedia media = (LocalMedia) result.get(0);
        // Prefers media.g as the image path and falls back to media.c when it is null. result must
        // hold at least one item, or get(0) throws.
        if ((activity.headUrl = media.g) == null)
            activity.headUrl = media.c;
        e.d.a.q.g_2 options = e.d.a.q.g_2.w(new e.d.a.m.u.c.k_2());


        e.d.a.b.e(activity).m().F(new File(activity.headUrl)).a(options).D(activity.headView);
        // Marks the new head image as still needing upload.
        activity.needUploadHead = true;
    }

    @Override
    public void a() {

    }

}
