/*
 * Holds a code, a message and an untyped payload; each setter returns this same instance, so calls
 * chain.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class MessageBean extends JsonBean {
    /**
     * Public, so it can be written without the setters; as an int it reads 0 until set.
     */
    public int code;
    public String message;
    public Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public MessageBean setCode(int code) {
        this.code = code;
        return this;
    }

    public MessageBean setData(Object data) {
        this.data = data;
        return this;
    }

    public MessageBean setMessage(String message) {
        this.message = message;
        return this;
    }
}
