/*
 * Carries an int code, a message and an Object payload; the setters store a value and return this
 * instance for chaining.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class ReleaseBean extends JsonBean {
    public int code;
    public String message;
    /**
     * Declared as Object, so callers must check the runtime type before casting.
     */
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

    public ReleaseBean setCode(int code) {
        this.code = code;
        return this;
    }

    public ReleaseBean setData(Object data) {
        this.data = data;
        return this;
    }

    public ReleaseBean setMessage(String message) {
        this.message = message;
        return this;
    }
}
