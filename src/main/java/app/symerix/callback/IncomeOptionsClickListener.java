package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.ArrayList;

public final class IncomeOptionsClickListener implements g.b.a.e.b {
    public final PerfectDataTwoActivity activity;

    public IncomeOptionsClickListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

    /**
     * Position in this list is what the picker reports, so the listener maps index 0, 1 and 2 to
     * these three income labels in this order.
     */
    @Override
    public final void a(Object object) {
        PerfectDataTwoActivity activity = this.activity;

        ArrayList mList = new ArrayList();

        mList.add("1万以下");
        mList.add("1-5万");
        mList.add("5万以上");

        PerfectDataFirstPickListener listener = new PerfectDataFirstPickListener(activity, mList);
        e.c.a.b.a pickerBuilder = new e.c.a.b.a(1);
        pickerBuilder.i = activity;
        pickerBuilder.a_4 = listener;
        e.b.a.a.a.y(pickerBuilder, mList, null, null);
    }
}
