package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

/**
 * 服务器统一返回 {code, message, data}。code 为包装类型：没有 code 时拆箱出错。
 */
public class PostDataBean extends JsonBean {

    private Integer code;
    private String message;
    private Object data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
