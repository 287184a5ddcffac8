/*
 * Holds a status code, a message and a String array payload, with chained setters that return
 * this.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class SensitiveWordBean extends JsonBean {

    private Integer code;
    private String message;
    private String[] data;

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this bean's data; it
     * is null until setData is called.
     */
    public String[] getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public SensitiveWordBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public SensitiveWordBean setData(String[] data) {
        this.data = data;
        return this;
    }

    public SensitiveWordBean setMessage(String message) {
        this.message = message;
        return this;
    }
}
