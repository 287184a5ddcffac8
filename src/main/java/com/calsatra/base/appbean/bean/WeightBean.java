/*
 * Pairs a whole-number weight with a unit string in a JsonBean subclass; each setter returns the
 * bean itself, so both values can be set in one chain.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class WeightBean extends JsonBean {
    private String unit;
    private int weightNum;

    public String getUnit() {
        return unit;
    }

    public int getWeightNum() {
        return weightNum;
    }

    public WeightBean setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public WeightBean setWeightNum(int weightNum) {
        this.weightNum = weightNum;
        return this;
    }
}
