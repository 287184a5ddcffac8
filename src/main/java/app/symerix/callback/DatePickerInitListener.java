package app.symerix.callback;

import android.widget.TextView;

import com.bigkoo.pickerview.R$id;
import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class DatePickerInitListener implements g.b.a.e.b {
    public final PerfectDataTwoActivity activity;

    public DatePickerInitListener(PerfectDataTwoActivity perfectDataTwoActivity) {
        this.activity = perfectDataTwoActivity;
    }

    @Override // g.b.a.e.b
    public final void a(Object obj) {
        PerfectDataTwoActivity perfectDataTwoActivity = this.activity;
        Objects.requireNonNull(perfectDataTwoActivity);
        Date date = new Date(System.currentTimeMillis());
        int year = (int) e.b.a.a.a.m("yyyy ", date);
        int month = (int) e.b.a.a.a.m("MM ", date);
        int day = (int) e.b.a.a.a.m("dd ", date);
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(year - 100, 0, 1);
        Calendar calendar3 = Calendar.getInstance();
        calendar3.set(year, month - 1, day);
        PerfectDataBirthdayPickListener perfectDataBirthdayPickListener = new PerfectDataBirthdayPickListener(perfectDataTwoActivity);
        e.c.a.b.a pickerOptions = new e.c.a.b.a(2);
        pickerOptions.i = perfectDataTwoActivity;
        pickerOptions.b = perfectDataBirthdayPickListener;
        pickerOptions.d = calendar;
        pickerOptions.e = calendar2;
        pickerOptions.f = calendar3;
        e.c.a.e.a datePickerView = new e.c.a.e.e_2(pickerOptions);
        TextView textView = (TextView) datePickerView.b(R$id.tvTitle);
        if (textView != null) {
            textView.setText("");
        }
        datePickerView.h();
    }
}
