/*
 * On each event, builds a 101-entry height picker and shows it. HeightBean values go in one list
 * and their text labels in a parallel list. Both lists reach PerfectHeightPickerListener, so a
 * chosen index finds its bean.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.HeightBean;
import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.ArrayList;
import com.bigkoo.pickerview.configure.PickerOptions;
import io.reactivex.rxjava3.functions.Consumer;

public final class HeightOptionsClickListener implements Consumer {
    public final PerfectDataTwoActivity activity;

    public HeightOptionsClickListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        PerfectDataTwoActivity activity = this.activity;

        ArrayList labels = new ArrayList();
        ArrayList heights = new ArrayList();
        // heights from 120 to 220 CM
        int heightNum = 120;
        heights.add(new HeightBean().setHeightNum(120).setUnit("CM"));

        // Each pass increments before adding, so the 100 passes add 121 through 220 after the
        // initial 120. heights.size() is then 101, which bounds the next loop.
        for (int i = 0; i < 100; i++) {
            heightNum = heightNum + 1;
            heights.add(new HeightBean().setHeightNum(heightNum).setUnit("CM"));
        }

        for (int i = 0; i < heights.size(); i++) {
            HeightBean bean = (HeightBean) heights.get(i);
            // Each label joins number and unit, so index i reads (120 + i) + "CM". For example,
            // index 50 is 170CM. heights keeps the beans at the same indices.
            labels.add(bean.getHeightNum() + bean.getUnit());

        }
        // Only labels go to showPicker. The listener holds heights so it can turn the picked index
        // back into a number.
        PerfectHeightPickerListener listener = new PerfectHeightPickerListener(activity, labels, heights);
        PickerOptions pickerBuilder = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerBuilder.context = activity;
        pickerBuilder.optionsSelectListener = listener;
        app.common.PickerDialogs.showPicker(pickerBuilder, labels, null, null);

    }
}
