/*
 * Opens a one-column picker with three fixed marriage choices on PerfectDataTwoActivity and hands
 * the pick to PerfectDataSecondPickListener. The accepted value is ignored, and each call builds a
 * new list, listener and picker.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.ArrayList;
import java.util.List;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.reactivex.rxjava3.functions.Consumer;

public final class MarriageOptionsClickListener implements Consumer {

    public final PerfectDataTwoActivity activity;

    public MarriageOptionsClickListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object any) {
        PerfectDataTwoActivity activity = this.activity;
        // The order matches the marriage labels decoded in UserDetailsLoadCall: index 0 未婚, 1 离异,
        // then 丧偶.
        List<String> marriageOptions = new ArrayList<String>();
        marriageOptions.add("未婚");
        marriageOptions.add("离异");
        marriageOptions.add("丧偶");

        // The listener and the picker get the same list instance, so an index the picker reports
        // refers to an entry of this list.
        PerfectDataSecondPickListener listener = new PerfectDataSecondPickListener(activity, marriageOptions);
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = activity;
        pickerOptions.optionsSelectListener = listener;
        OptionsPickerView picker = new OptionsPickerView<>(pickerOptions);
        // Null second and third lists leave only the first column.
        picker.setPicker(marriageOptions, null, null);
        picker.show();
    }

}
