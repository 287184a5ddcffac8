/*
 * Opens a date picker on UserInfoActivity that is preselected on the current moment and bounded
 * from January 1 a hundred years back to today. The chosen date goes to
 * UserInfoBirthdayPickListener. accept ignores its argument, so each emission builds and shows a
 * new picker.
 */
package app.symerix.callback;

import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.fennovan.symerix.activity.UserInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import io.reactivex.rxjava3.functions.Consumer;

public final class BirthdayPickerListener implements Consumer {

    public final UserInfoActivity activity;

    public BirthdayPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object any) {
        UserInfoActivity activity = this.activity;
        // Today's year, month and day are read by formatting the current time piece by piece and
        // parsing each piece, so a date in March gives month 3.
        Date date = new Date(System.currentTimeMillis());
        // Double.parseDouble ignores the trailing space of the formats
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. In year Y, the lower bound is January 1
        // of year Y-100.
        startDate.set(year - 100, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // month - 1 turns the one-based formatted month back into Calendar's zero-based month, so
        // the upper bound is today.
        endDate.set(year, month - 1, day);

        // The chosen value is delivered to UserInfoBirthdayPickListener with the same activity.
        UserInfoBirthdayPickListener callBack = new UserInfoBirthdayPickListener(activity);

        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        options.context = activity;
        options.timeSelectListener = callBack;
        options.date = selectedDate;
        options.startDate = startDate;
        options.endDate = endDate;
        BasePickerView pvTime = new TimePickerView(options);

        // The title view is looked up by id and blanked only when it is found.
        TextView tvTitle = (TextView) pvTime.findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText("");
        }
        pvTime.show();
    }
}
