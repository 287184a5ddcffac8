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

        ArrayList mList = new ArrayList();
        ArrayList mList2 = new ArrayList();
        // heights from 120 to 220 CM
        int heightNum = 120;
        // The base entry plus 100 increments gives 101 entries, 120 to 220 inclusive.
        mList2.add(new HeightBean().setHeightNum(120).setUnit("CM"));

        for (int i = 0; i < 100; i++) {
            heightNum = heightNum + 1;
            mList2.add(new HeightBean().setHeightNum(heightNum).setUnit("CM"));
        }

        for (int i = 0; i < mList2.size(); i++) {
            HeightBean HeightBean = (HeightBean) mList2.get(i);
            // Each label joins number and unit, so index i reads (120 + i) + "CM". For example,
            // index 50 is 170CM. mList2 keeps the beans at the same indices.
            mList.add(HeightBean.getHeightNum() + HeightBean.getUnit());

        }
        HeightPickerListener listener = new HeightPickerListener(activity, mList, mList2);
        PickerOptions pickerBuilder = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerBuilder.context = activity;
        pickerBuilder.optionsSelectListener = listener;
        app.common.PickerDialogs.showPicker(pickerBuilder, mList, null, null);

    }
}
