package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.ArrayList;

public final class EducationOptionsClickListener implements g.b.a.e.b {
    public final PerfectDataTwoActivity activity;

    public EducationOptionsClickListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
     }

    @Override
    public final void a(Object object) {
        PerfectDataTwoActivity activity = this.activity;

            ArrayList mList = new ArrayList();

        // Position in this list is what the picker reports, so index 0 to 3 maps to these four
        // education labels in order.
        mList.add("高中及以下");
        mList.add("大专");
        mList.add("本科");
        mList.add("硕士及以上");

        PerfectOptionPickerListener listener = new PerfectOptionPickerListener(activity, mList);
        e.c.a.b.a pickerBuilder = new e.c.a.b.a(1);
        pickerBuilder.i = activity;
        pickerBuilder.a_4 = listener;
        e.b.a.a.a.y(pickerBuilder, mList, null,null);
    }
}
