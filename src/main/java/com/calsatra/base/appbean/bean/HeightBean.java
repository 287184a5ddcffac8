package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class HeightBean extends JsonBean {
    /**
     * h and heightNum are set independently, and nothing keeps them consistent.
     */
    private String h;
    private int heightNum;

    public String getH() {
        return h;
    }

    public int getHeightNum() {
        return heightNum;
    }

    public HeightBean setH(String h) {
        this.h = h;
        return this;
    }

    public HeightBean setHeightNum(int heightNum) {
        this.heightNum = heightNum;
        return this;
    }
}
