/*
 * Builds height beans, turns each one into a label such as "150CM", and opens a picker whose
 * selection goes to UserInfoHeightPickListener together with both lists. Both lists are rebuilt on
 * every accept call, and the accepted value is not used.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.HeightBean;
import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.ArrayList;
import java.util.Iterator;
import com.bigkoo.pickerview.configure.PickerOptions;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Opens a height picker with one entry per centimetre.
 */
public final class UserInfoHeightPickerListener implements Consumer {
    public final UserInfoActivity activity;

    public UserInfoHeightPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {

        final UserInfoActivity activity = this.activity;
        final ArrayList labels = new ArrayList();
        final ArrayList newHeightList = new ArrayList();
        // Heights from 120 to 220 cm
        newHeightList.add(new HeightBean().setHeightNum(120).setUnit("CM"));
        // The loop pre-increments, so 100 steps give 121 to 220; with the 120 added above there
        // are 101 entries.
        int heightNum = 120;
        for (int i = 0; i < 100; ++i) {
            newHeightList.add(new HeightBean().setHeightNum(++heightNum).setUnit("CM"));
        }
        // ArrayList iterates in insertion order, so label i is built from bean i. The raw list has
        // no element type, so the Iterator<HeightBean> depends on only HeightBeans being added
        // above.
        final Iterator<HeightBean> iterator = newHeightList.iterator();
        while (iterator.hasNext()) {
            final HeightBean bean = iterator.next();
            final StringBuilder sb = new StringBuilder();
            sb.append(bean.getHeightNum());
            sb.append(bean.getUnit());
            // Joins number and unit, e.g. 120 and "CM" give "120CM"; labels and newHeightList
            // share indices.
            labels.add(sb.toString());
        }
        // UserInfoHeightPickListener gets both lists so a picked label index maps back to its
        // bean.
        final UserInfoHeightPickListener listener = new UserInfoHeightPickListener(activity, labels, newHeightList);
        // TYPE_PICKER_OPTIONS selects the options picker rather than the time picker.
        final PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        options.context = activity;
        options.optionsSelectListener = listener;
        // labels fills the first column; the second and third are passed as null.
        app.common.PickerDialogs.showPicker(options, labels, null, null);
    }
}
