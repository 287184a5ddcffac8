/*
 * Receives the option chosen in the report reason picker. It shows that text on the activity's
 * label with a highlight background and stores the matching reason code, 0 to 9, in the activity's
 * reason field.
 */
package app.symerix.callback;

import android.graphics.Color;
import android.view.View;

import com.fennovan.symerix.activity.ReportActivity;

import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class ReportReasonPickerListener implements OnOptionsSelectListener {

    public final ReportActivity activity;
    public final List reasons;

    public ReportReasonPickerListener(ReportActivity activity, List reasons) {
        this.activity = activity;
        this.reasons = reasons;
    }

    @Override
    public void onOptionsSelect(int options1, int options11, int options2, View v) {
        // Only the first wheel index is used. reasons must hold Strings, and options1 must be a
        // valid index into it.
        String pickerText = (String) reasons.get(options1);
        activity.reasonLabel.setText(pickerText);
        activity.reasonLabel.setBackgroundColor(Color.parseColor("#f74c31"));
        // The mapping goes by text, not by index, so the list order does not matter. Any unmatched
        // text falls to 9, the same code as the last named case. Example: choosing "欺诈" sets
        // reason to 2.
        switch (pickerText) {
            case "广告":
                activity.reason = 0;
                break;
            case "色情":
                activity.reason = 1;
                break;
            case "欺诈":
                activity.reason = 2;
                break;
            case "违禁品":
                activity.reason = 3;
                break;
            case "未成年":
                activity.reason = 4;
                break;
            case "政治言论":
                activity.reason = 5;
                break;
            case "人身攻击":
                activity.reason = 6;
                break;
            case "垃圾内容":
                activity.reason = 7;
                break;
            case "肖像和内容侵权":
                activity.reason = 8;
                break;
            case "其他":
                activity.reason = 9;
                break;
            default:
                activity.reason = 9;
                break;
        }
    }
}
