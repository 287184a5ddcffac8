/*
 * Holds a primitive code, a message and a String data through chaining setters. The fields are
 * also public and can be assigned directly.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class DelDynamicsByIdBean extends JsonBean {

    /**
     * Declared as int, so an unset code reads 0 rather than null.
     */
    public int code;
    public String message;
    public String data;

    public int getCode() {
        return code;
    }

    public DelDynamicsByIdBean setCode(int code) {
        this.code = code;
        return this;


    }

    public String getMessage() {
        return message;
    }

    public DelDynamicsByIdBean setMessage(String message) {
        this.message = message;
        return this;

    }

    public String getData() {
        return data;
    }

    public DelDynamicsByIdBean setData(String data) {
        this.data = data;
        return this;

    }

}
