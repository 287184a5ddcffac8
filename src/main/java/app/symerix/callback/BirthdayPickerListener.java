package app.symerix.callback;

import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.fennovan.symerix.activity.UserInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class BirthdayPickerListener implements g.b.a.e.b {

    public final UserInfoActivity activity;

    public BirthdayPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object any) {
        UserInfoActivity activity = this.activity;
        Date date = new Date(System.currentTimeMillis());
        // Double.parseDouble ignores the trailing space of the formats
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        // The range runs from January 1st a hundred years back to today. The formatted month is
        // 1-based, hence month - 1 for Calendar's 0-based months.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(year - 100, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month - 1, day);

        // The chosen value is delivered to CitySelectCallback with the same activity.
        CitySelectCallback callBack = new CitySelectCallback(activity);

        e.c.a.b.a options = new e.c.a.b.a(2);
        options.i = activity;
        options.b = callBack;
        options.d = selectedDate;
        options.e = startDate;
        options.f = endDate;
        e.c.a.e.a pvTime = new e.c.a.e.e_2(options);

        // The title view may be missing, so it is cleared only when found.
        TextView tvTitle = (TextView) pvTime.b(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText("");
        }
        pvTime.h();
    }
}
