/*
 * Pairs an image URL string with a boolean flag; each setter returns this instance so both can be
 * set in one chained expression.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class RelraseImgBean extends JsonBean {
    private String imgUrl;
    /**
     * False until setVisi is called.
     */
    private boolean isVisi;

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isVisi() {
        return isVisi;
    }

    public RelraseImgBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public RelraseImgBean setVisi(boolean visi) {
        isVisi = visi;
        return this;
    }
}
