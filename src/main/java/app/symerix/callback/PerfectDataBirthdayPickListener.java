package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.Date;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import org.apache.commons.lang3.time.DateFormatUtils;

public class PerfectDataBirthdayPickListener implements OnTimeSelectListener {
    public final PerfectDataTwoActivity activity;

    public PerfectDataBirthdayPickListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String selectedDate = DateFormatUtils.format(date, "yyyy-MM-dd");
        // 更新 UI 和数据
        activity.tv_date.setText(selectedDate);
        // The picked text is kept in birthday and shown on tv_date. There is no
        // network check here, unlike UserInfoBirthdayPickListener.
        activity.birthday = selectedDate;
    }
}
