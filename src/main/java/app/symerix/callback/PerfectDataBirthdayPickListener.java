package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.Date;

public class PerfectDataBirthdayPickListener implements e.c.a.c.d_2 {
    public final PerfectDataTwoActivity activity;

    public PerfectDataBirthdayPickListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {
        String selectedDate = k.a.a.a.e.a.a(date, "yyyy-MM-dd");
        // 更新 UI 和数据
        activity.submitButton.setText(selectedDate);
        // The picked text is kept in cityName, as named, and shown on submitButton. There is no
        // network check here, unlike UserInfoBirthdayPickListener.
        activity.cityName = selectedDate;
    }
}
