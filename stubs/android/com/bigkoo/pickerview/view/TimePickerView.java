// Stand-in for Android-PickerView's TimePickerView (library not served): year / month / day wheels
// limited to startDate..endDate, starting at date; 确定 calls OnTimeSelectListener with the date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? pickerOptions.startDate : yearStart(1900);
        end = pickerOptions.endDate != null ? pickerOptions.endDate : yearStart(2100);
        Calendar selected = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        if (selected.before(start)) {
            selected = (Calendar) start.clone();
        } else if (selected.after(end)) {
            selected = (Calendar) end.clone();
        }
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        yearWheel.setMinValue(start.get(Calendar.YEAR));
        yearWheel.setMaxValue(end.get(Calendar.YEAR));
        yearWheel.setValue(selected.get(Calendar.YEAR));
        updateRanges(selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH));
        yearWheel.setOnValueChangedListener(new RangeListener(this));
        monthWheel.setOnValueChangedListener(new RangeListener(this));
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.set(year, 0, 1);
        return c;
    }

    // 月份、日期的可选范围随年份、月份变化，并限制在起止日期之内
    void updateRanges(int month, int day) {
        int year = yearWheel.getValue();
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        monthWheel.setMinValue(minMonth);
        monthWheel.setMaxValue(maxMonth);
        monthWheel.setValue(Math.max(minMonth, Math.min(month, maxMonth)));
        int m = monthWheel.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, m - 1, 1);
        int minDay = (year == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1) ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = (year == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1)
                ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setMinValue(minDay);
        dayWheel.setMaxValue(maxDay);
        dayWheel.setValue(Math.max(minDay, Math.min(day, maxDay)));
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue(), 0, 0, 0);
            // The view argument is always null in this stub; the library passes the view that was
            // clicked.
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }

    public static class RangeListener implements NumberPicker.OnValueChangeListener {
        private final TimePickerView picker;

        public RangeListener(TimePickerView picker) {
            this.picker = picker;
        }

        @Override
        public void onValueChange(NumberPicker wheel, int oldVal, int newVal) {
            picker.updateRanges(picker.monthWheel.getValue(), picker.dayWheel.getValue());
        }
    }
}
