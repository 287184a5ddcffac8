/*
 * Confirms the filter screen. The six age, height and weight bounds go back to the caller as
 * intent extras and are also stored as JSON, then the screen closes with result code 505.
 */
package app.symerix.callback;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.fennovan.symerix.activity.ScreenActivity;
import app.common.util.CommonUtils;

public class ScreenConfirmClickListener implements View.OnClickListener {
    public final ScreenActivity activity;

    public ScreenConfirmClickListener(ScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getIntent returns the launching intent, so any extras it already had travel back along
        // with the six new ones.
        Intent localIntent = activity.getIntent();
        // The age keys are lowercase (maxage, minage) while the height and weight keys use camel
        // case, so the reader must use these exact spellings.
        localIntent.putExtra("maxage", activity.maxAge);
        localIntent.putExtra("minage", activity.minAge);
        localIntent.putExtra("maxHeight", activity.maxHeight);
        localIntent.putExtra("minHeight", activity.minHeight);
        localIntent.putExtra("maxWeight", activity.maxWeight);
        localIntent.putExtra("minWeight", activity.minWeight);

        activity.screenBean.setMaxAge(activity.maxAge).setMinAge(activity.minAge)
                .setMaxHeight(activity.maxHeight)
                .setMinHeight(activity.minHeight)
                .setMaxWeight(activity.maxWeight)
                .setMinWeight(activity.minWeight);

        // screenBean, updated with the same ranges, is passed as JSON under the key max to
        // CommonUtils.putValue.
        Gson gson = new Gson();
        String Json = gson.toJson(activity.screenBean);
        CommonUtils.putValue(activity, "max", Json);

        activity.setResult(505, localIntent);
        activity.finish();
    }
}
