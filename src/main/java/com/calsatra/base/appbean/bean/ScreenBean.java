/*
 * Stores six bounds, a minimum and a maximum for age, height and weight, all as strings; setters
 * return this so a filter can be built in one chain, e.g. new
 * ScreenBean().setMinAge("18").setMaxAge("30").
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class ScreenBean extends JsonBean {

    /**
     * Kept as raw strings: nothing parses them or checks that each minimum is no greater than its
     * maximum, so callers must convert and validate before comparing.
     */
    private String maxAge;
    private String maxHeight;
    private String maxWeight;
    private String minAge;
    private String minHeight;
    private String minWeight;

    public String getMaxAge() {
        return maxAge;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public String getMaxWeight() {
        return maxWeight;
    }

    public String getMinAge() {
        return minAge;
    }

    public String getMinHeight() {
        return minHeight;
    }

    public String getMinWeight() {
        return minWeight;
    }

    public ScreenBean setMaxAge(String maxAge) {
        this.maxAge = maxAge;
        return this;
    }

    public ScreenBean setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public ScreenBean setMaxWeight(String maxWeight) {
        this.maxWeight = maxWeight;
        return this;
    }

    public ScreenBean setMinAge(String minAge) {
        this.minAge = minAge;
        return this;
    }

    public ScreenBean setMinHeight(String minHeight) {
        this.minHeight = minHeight;
        return this;
    }

    public ScreenBean setMinWeight(String minWeight) {
        this.minWeight = minWeight;
        return this;
    }
}
