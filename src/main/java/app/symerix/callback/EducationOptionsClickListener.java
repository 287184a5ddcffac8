/*
 * Builds and shows a single-column picker of four fixed education labels when the consumer fires,
 * and ignores the event object. The same list goes to PerfectOptionPickerListener, so a picked
 * index maps back to its label.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.ArrayList;
import com.bigkoo.pickerview.configure.PickerOptions;
import io.reactivex.rxjava3.functions.Consumer;

public final class EducationOptionsClickListener implements Consumer {
    public final PerfectDataTwoActivity activity;

    public EducationOptionsClickListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
     }

    @Override
    public final void accept(Object object) {
        PerfectDataTwoActivity activity = this.activity;

            ArrayList mList = new ArrayList();

        mList.add("高中及以下");
        mList.add("大专");
        mList.add("本科");
        mList.add("硕士及以上");

        PerfectOptionPickerListener listener = new PerfectOptionPickerListener(activity, mList);
        // The picker is configured through PickerOptions fields: context and select listener are
        // set before showPicker receives the labels.
        PickerOptions pickerBuilder = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerBuilder.context = activity;
        pickerBuilder.optionsSelectListener = listener;
        app.common.PickerDialogs.showPicker(pickerBuilder, mList, null,null);
    }
}
