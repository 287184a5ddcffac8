/*
 * Lets the user set age, height and weight filter ranges with three two-thumb seek bars. At start
 * it restores the last filter, stored as JSON under the "max" key, or falls back to 18–100,
 * 120–200 and 40–150. The string fields hold the current bounds, and the range listeners and save
 * handler each get this activity.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calsatra.base.appbean.bean.ScreenBean;
import com.calsatra.base.bean.JsonBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;
import com.fennovan.symerix.widget.RxSeekBar;

import app.symerix.callback.ScreenAgeSeekListener;
import app.symerix.callback.ScreenConfirmClickListener;
import app.symerix.callback.ScreenHeightSeekListener;
import app.symerix.callback.ScreenWeightSeekListener;

import org.apache.commons.lang3.StringUtils;
import app.common.util.CommonUtils;

public class ScreenActivity extends BaseActivity {
    public TextView ageText, heightText, weightText;
    public TextView saveView;
    public RxSeekBar ageSeekBar, heightSeekBar, weightSeekBar;

    /**
     * Bounds are kept as decimal strings, so the label checks below compare text, not numbers.
     */
    public String maxAge = "100";
    public String minAge = "18";
    public String maxHeight = "200";
    public String minHeight = "120";
    public String maxWeight = "150";
    public String minWeight = "40";

    public ScreenBean screenBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.main_title);

        ageText = findViewById(R.id.tv_age);
        heightText = findViewById(R.id.tv_height);
        weightText = findViewById(R.id.tv_weight);

        titleView.setText("条件筛选");

        ageSeekBar = findViewById(R.id.sb_age);
        heightSeekBar = findViewById(R.id.sb_height);
        weightSeekBar = findViewById(R.id.sb_weight);

        // Saved filter JSON; an empty string means nothing has been saved.
        String save = (String) CommonUtils.getValue(this, "max", "");
        if (StringUtils.isNotEmpty(save)) {
            screenBean = JsonBean.newBean(ScreenBean.class, save);
            // Each saved bound must parse as an int, or parseInt throws and initData stops here.
            ageSeekBar.setValue(Integer.parseInt(screenBean.getMinAge()), Integer.parseInt(screenBean.getMaxAge()));
            maxAge = screenBean.getMaxAge();
            minAge = screenBean.getMinAge();
            heightSeekBar.setValue(Integer.parseInt(screenBean.getMinHeight()), Integer.parseInt(screenBean.getMaxHeight()));
            maxHeight = screenBean.getMaxHeight();
            minHeight = screenBean.getMinHeight();
            weightSeekBar.setValue(Integer.parseInt(screenBean.getMinWeight()), Integer.parseInt(screenBean.getMaxWeight()));
            maxWeight = screenBean.getMaxWeight();
            minWeight = screenBean.getMinWeight();

            // The default label is " min-max", for example " 20-35".
            ageText.setText(new StringBuilder(" ").append(minAge).append("-").append(maxAge).toString());
            // Both age thumbs at 18 shows "≥18". Age has no full-range "unlimited" label, unlike
            // height and weight.
            if (minAge.equals("18") && maxAge.equals("18")) {
                ageText.setText("≥18");
            }

            heightText.setText(new StringBuilder(" ").append(minHeight).append("-").append(maxHeight).toString());
            // The full default range reads as unlimited, and both thumbs at the lower limit reads
            // as "≥120".
            if (minHeight.equals("120") && maxHeight.equals("200")) {
                heightText.setText(" 不限");
            } else if (minHeight.equals("120") && maxHeight.equals("120")) {
                heightText.setText("≥120");
            }

            weightText.setText(new StringBuilder(" ").append(minWeight).append("-").append(maxWeight).toString());
            // Same rule for weight, with limits 40 and 150.
            if (minWeight.equals("40") && maxWeight.equals("150")) {
                weightText.setText(" 不限");
            } else if (minWeight.equals("40") && maxWeight.equals("40")) {
                weightText.setText("≥40");
            }

        } else {
            // No saved filter, so the bean starts from the field defaults and the labels keep
            // their layout text.
            screenBean = new ScreenBean().setMaxAge(maxAge).setMinAge(minAge)
                    .setMaxHeight(maxHeight)
                    .setMinHeight(minHeight)
                    .setMaxWeight(maxWeight)
                    .setMinWeight(minWeight);
            ageSeekBar.setValue(18, 100);
            heightSeekBar.setValue(120, 200);
            weightSeekBar.setValue(40, 150);
        }

        saveView = findViewById(R.id.right_button);
        saveView.setText("保存");
        saveView.setVisibility(View.VISIBLE);
        // The title bar's right button becomes the save button.
        saveView.setOnClickListener(new ScreenConfirmClickListener(this));

        // The listeners are attached only after the restored or default values are set.
        ageSeekBar.setOnRangeChangedListener(new ScreenAgeSeekListener(this));
        heightSeekBar.setOnRangeChangedListener(new ScreenHeightSeekListener(this));
        weightSeekBar.setOnRangeChangedListener(new ScreenWeightSeekListener(this));
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_screen;
    }
}
