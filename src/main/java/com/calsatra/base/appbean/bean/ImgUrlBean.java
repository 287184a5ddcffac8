/*
 * Holds a url string, an int mipmap and a boolean isVisi, each set by a setter that returns this.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class ImgUrlBean extends JsonBean {
    private String url;
    private int mipmap;
    private boolean isVisi;

    public int getMipmap() {
        return mipmap;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVisi() {
        return isVisi;
    }

    public ImgUrlBean setMipmap(int mipmap) {
        this.mipmap = mipmap;
        return this;
    }

    public ImgUrlBean setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Named setVisi rather than setIsVisi; it assigns the isVisi field and returns this.
     */
    public ImgUrlBean setVisi(boolean visi) {
        isVisi = visi;
        return this;
    }
}
