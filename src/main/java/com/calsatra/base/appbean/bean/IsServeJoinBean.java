/*
 * Holds a code, a message and a primitive boolean data, with chaining setters and a toString that
 * prints all three.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class IsServeJoinBean extends JsonBean {

    private Integer code;
    private String message;
    /**
     * Primitive boolean, so it is false until setData(true). With only code set to 0, toString
     * prints IsServeJoinBean(code=0, message=null, data=false).
     */
    private boolean data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }

    public IsServeJoinBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public IsServeJoinBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public IsServeJoinBean setData(boolean data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        return "IsServeJoinBean(" +
                "code=" + code +
                ", message=" + message +
                ", data=" + data +
                ')';
    }
}
