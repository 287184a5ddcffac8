/*
 * Same shape as the other simple beans here: a status code, a message and one String payload, each
 * with a setter that returns this.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class UpHeadUrlBean extends JsonBean{

    private Integer code;
    private String message;
    /**
     * Plain String that stays null until setData is called; the getter returns it unchanged.
     */
    private String data;

    public Integer getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public UpHeadUrlBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public UpHeadUrlBean setData(String data) {
        this.data = data;
        return this;
    }

    public UpHeadUrlBean setMessage(String message) {
        this.message = message;
        return this;
    }
}
