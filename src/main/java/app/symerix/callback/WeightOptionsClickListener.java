/*
 * Opens the weight picker on PerfectDataTwoActivity each time accept runs, with labels from 40Kg
 * to 150Kg, and ignores the accepted value.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.WeightBean;
import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.ArrayList;
import java.util.Iterator;
import com.bigkoo.pickerview.configure.PickerOptions;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Builds the weight choices; PerfectWeightPickerListener gets both the labels and the beans.
 */
public final class WeightOptionsClickListener implements Consumer {
    public final PerfectDataTwoActivity activity;

    @Override
    public final void accept(Object o) {
        ArrayList items = new ArrayList();
        ArrayList weightList = new ArrayList();
        WeightBean bean = new WeightBean();

        bean.setWeightNum(40);
        bean.setUnit("Kg");

        weightList.add(bean);

        // One fixed 40 plus 110 more gives 111 entries, 40Kg to 150Kg; index i in items matches
        // index i in weightList.
        for (int i = 0; i < 110; i++) {
            WeightBean bean2 = new WeightBean();
            // For i = 0 this is 41 and for i = 109 it is 150, so no value repeats the fixed 40
            // added above.
            bean2.setWeightNum(40 + 1 + i);
            bean2.setUnit("Kg");
            weightList.add(bean2);
        }

        // ArrayList keeps insertion order, so items is built in the same order as weightList.
        Iterator iterator = weightList.iterator();

        while (iterator.hasNext()) {
            WeightBean weight = (WeightBean) iterator.next();
            // Number and unit are joined with no space, e.g. "40Kg".
            items.add(weight.getWeightNum() + weight.getUnit());
        }


        PerfectWeightPickerListener listener = new PerfectWeightPickerListener(activity, items, weightList);
        // TYPE_PICKER_OPTIONS selects the options picker rather than the time picker.
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = activity;
        pickerOptions.optionsSelectListener = listener;
        // items fills the first column; the second and third are null.
        app.common.PickerDialogs.showPicker(pickerOptions, items, null, null);


    }

    public WeightOptionsClickListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

}
