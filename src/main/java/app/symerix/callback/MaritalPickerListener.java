package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.ArrayList;
import java.util.List;

public final class MaritalPickerListener implements g.b.a.e.b {

    public final PerfectDataTwoActivity activity;

    public MaritalPickerListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object any) {
        PerfectDataTwoActivity activity = this.activity;
        // The order matches the marriage labels decoded in UserDetailsLoadCall: index 0 未婚, 1 离异,
        // then 丧偶.
        List<String> incomeOptions = new ArrayList<String>();
        incomeOptions.add("未婚");
        incomeOptions.add("离异");
        incomeOptions.add("丧偶");

        MaritalOptionAdapter listener = new MaritalOptionAdapter(activity, incomeOptions);
        e.c.a.b.a pickerOptions = new e.c.a.b.a(1);
        pickerOptions.i = activity;
        pickerOptions.a_4 = listener;
        e.c.a.e.d_2 picker = new e.c.a.e.d_2<>(pickerOptions);
        picker.i(incomeOptions, null, null);
        picker.h();
    }

}
