/*
 * Builds and shows a date picker each time the consumer fires, ignoring the item it receives. The
 * range runs from January 1 a hundred years back to today. The wheels open on the current moment.
 * The chosen date goes to a PerfectDataBirthdayPickListener bound to the same activity.
 */
package app.symerix.callback;

import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import io.reactivex.rxjava3.functions.Consumer;

public final class DatePickerInitListener implements Consumer {
    public final PerfectDataTwoActivity activity;

    public DatePickerInitListener(PerfectDataTwoActivity perfectDataTwoActivity) {
        this.activity = perfectDataTwoActivity;
    }

    @Override
    public final void accept(Object obj) {
        PerfectDataTwoActivity perfectDataTwoActivity = this.activity;
        Objects.requireNonNull(perfectDataTwoActivity);
        Date date = new Date(System.currentTimeMillis());
        // Today's year, month and day are read as numbers through PickerDialogs.dateNumber, with
        // the patterns shown.
        int year = (int) app.common.PickerDialogs.dateNumber("yyyy ", date);
        int month = (int) app.common.PickerDialogs.dateNumber("MM ", date);
        int day = (int) app.common.PickerDialogs.dateNumber("dd ", date);
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        // This is the lower bound. Month 0 is January, so with a current year of Y this is January
        // 1 of Y-100; the time fields keep the current time.
        calendar2.set(year - 100, 0, 1);
        Calendar calendar3 = Calendar.getInstance();
        // This is the upper bound, today. Calendar months are zero-based, so a month value of 3 is
        // passed as index 2, March.
        calendar3.set(year, month - 1, day);
        PerfectDataBirthdayPickListener perfectDataBirthdayPickListener = new PerfectDataBirthdayPickListener(perfectDataTwoActivity);
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        pickerOptions.context = perfectDataTwoActivity;
        pickerOptions.timeSelectListener = perfectDataBirthdayPickListener;
        // calendar is still the current instant, so the picker opens on today.
        pickerOptions.date = calendar;
        pickerOptions.startDate = calendar2;
        pickerOptions.endDate = calendar3;
        BasePickerView datePickerView = new TimePickerView(pickerOptions);
        // R here is the picker library's resource class, so tvTitle is the picker's own title
        // view. It is blanked only when it exists.
        TextView textView = (TextView) datePickerView.findViewById(R.id.tvTitle);
        if (textView != null) {
            textView.setText("");
        }
        datePickerView.show();
    }
}
