// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.9, not served):
// the options the pickers are built from. Only the members the app uses.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Initially selected date, and the selectable range (time picker). */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public Context context;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";

    /**
     * buildType is ignored in this stub; the library uses it to pick the options layout or the
     * time layout.
     */
    public PickerOptions(int buildType) {
        // Both picker kinds share these options; the type only tells which listener is used.
    }
}
