/*
 * Pairs a String unit with a primitive int height; each is written by a setter that returns this.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class HeightBean extends JsonBean {
    /**
     * unit and heightNum are set independently, and nothing keeps them consistent.
     */
    private String unit;
    /**
     * Primitive int, so an unset height reads 0, which callers cannot tell apart from an explicit
     * setHeightNum(0).
     */
    private int heightNum;

    public String getUnit() {
        return unit;
    }

    public int getHeightNum() {
        return heightNum;
    }

    public HeightBean setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public HeightBean setHeightNum(int heightNum) {
        this.heightNum = heightNum;
        return this;
    }
}
