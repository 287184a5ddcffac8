/*
 * Maps only the response code, read through getCode as a nullable Integer.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

/**
 * 服务器统一返回 {code, message, data}，这里只读 code。code 为包装类型：没有 code 时拆箱出错。
 */
public class PostDataBean extends JsonBean {

    private Integer code;

    public Integer getCode() {
        return code;
    }
}
