/*
 * Builds weight beans, turns each one into a label such as "72Kg", and opens a picker whose pick
 * goes to UserInfoWeightPickListener together with both lists. Both lists are rebuilt on every
 * accept call, and the accepted value is not used.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.WeightBean;
import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.ArrayList;
import java.util.Iterator;
import com.bigkoo.pickerview.configure.PickerOptions;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Opens a weight picker with one entry per kilogram.
 */
public final class UserInfoWeightPickerListener implements Consumer {
    public final UserInfoActivity activity;

    public UserInfoWeightPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        final UserInfoActivity activity = this.activity;
        final ArrayList labels = new ArrayList();
        final ArrayList newWeightList = new ArrayList();
        // Weights from 40 to 150 kg
        newWeightList.add(new WeightBean().setWeightNum(40).setUnit("Kg"));
        // The loop pre-increments, so 110 steps give 41 to 150; with the 40 added above there are
        // 111 entries.
        int weightNum = 40;
        for (int i = 0; i < 110; ++i) {
            newWeightList.add(new WeightBean().setWeightNum(++weightNum).setUnit("Kg"));
        }
        // ArrayList iterates in insertion order, so label i comes from bean i. The raw list
        // depends on only WeightBeans being added above for the Iterator<WeightBean> to hold.
        final Iterator<WeightBean> iterator = newWeightList.iterator();
        while (iterator.hasNext()) {
            final WeightBean bean = iterator.next();
            final StringBuilder sb = new StringBuilder();
            sb.append(bean.getWeightNum());
            sb.append(bean.getUnit());
            // Joins number and unit, e.g. 40 and "Kg" give "40Kg"; labels and newWeightList share
            // indices.
            labels.add(sb.toString());
        }
        // UserInfoWeightPickListener gets both lists so a picked label index maps back to its bean.
        final UserInfoWeightPickListener listener = new UserInfoWeightPickListener(activity, labels, newWeightList);
        // TYPE_PICKER_OPTIONS selects the options picker, not the time picker.
        final PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        options.context = activity;
        options.optionsSelectListener = listener;
        // labels fills the first column; the other two are passed as null.
        app.common.PickerDialogs.showPicker(options, labels, null, null);
    }

}
