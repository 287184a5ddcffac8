/*
 * Shows a picker of three fixed income labels when the consumer fires, and ignores the event
 * object. PerfectDataFirstPickListener gets the same list, so it can map the picked index back to
 * a label.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.ArrayList;
import com.bigkoo.pickerview.configure.PickerOptions;
import io.reactivex.rxjava3.functions.Consumer;

public final class IncomeOptionsClickListener implements Consumer {
    public final PerfectDataTwoActivity activity;

    public IncomeOptionsClickListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        PerfectDataTwoActivity activity = this.activity;

        ArrayList mList = new ArrayList();

        mList.add("1万以下");
        mList.add("1-5万");
        mList.add("5万以上");

        // The list passed here and the one passed to showPicker are one object, so both see the
        // same order.
        PerfectDataFirstPickListener listener = new PerfectDataFirstPickListener(activity, mList);
        PickerOptions pickerBuilder = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerBuilder.context = activity;
        pickerBuilder.optionsSelectListener = listener;
        app.common.PickerDialogs.showPicker(pickerBuilder, mList, null, null);
    }
}
