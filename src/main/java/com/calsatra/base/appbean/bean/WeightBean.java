package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

/**
 * Setters return this for chaining; weightNum stays 0 until it is set.
 */
public class WeightBean extends JsonBean {
    private  String w;
    private int weightNum;

    public String getW() {
        return w;
    }

    public int getWeightNum() {
        return weightNum;
    }

    public WeightBean setW(String w) {
        this.w = w;
        return this;
    }

    public WeightBean setWeightNum(int weightNum) {
        this.weightNum = weightNum;
        return this;
    }
}
