package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.ArrayList;
import java.util.List;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.reactivex.rxjava3.functions.Consumer;

public final class MaritalPickerListener implements Consumer {

    public final PerfectDataTwoActivity activity;

    public MaritalPickerListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object any) {
        PerfectDataTwoActivity activity = this.activity;
        // The order matches the marriage labels decoded in UserDetailsLoadCall: index 0 未婚, 1 离异,
        // then 丧偶.
        List<String> incomeOptions = new ArrayList<String>();
        incomeOptions.add("未婚");
        incomeOptions.add("离异");
        incomeOptions.add("丧偶");

        PerfectDataSecondPickListener listener = new PerfectDataSecondPickListener(activity, incomeOptions);
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = activity;
        pickerOptions.optionsSelectListener = listener;
        OptionsPickerView picker = new OptionsPickerView<>(pickerOptions);
        picker.setPicker(incomeOptions, null, null);
        picker.show();
    }

}
