package com.calsatra.base.client.net.bean;

import com.calsatra.base.bean.JsonBean;

/**
 * 数据传输基础载体
 */
public class NetBagSymeRix extends JsonBean {
    /**
     * 隐写通道:上传文件
     */
    public static final String STEALTH_UPLOAD_FILE = "uploadFile";
    /*
     * HTTP 普通请求 client[1] ->server [2]
     */
    public static final int TYPE_HTTP = 2;
    /*
     * 基于TCP,UDP 的长连接
     */
    public static final int TYPE_UDP = 1;
    /*
     * 基于WebSocket,HTTP 请求升级的长连接
     */
    public static final int TYPE_WS = 3;

    /**
     * 请求码
     */
    private int code;
    /**
     * 请求数据
     */
    private Object data;
    /**
     * 消息说明
     */
    private String message;
    /**
     * token
     */
    private String token;

    /**
     * code is the request code. The TYPE_* values here are plain ints.
     */
    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public NetBagSymeRix setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * data is untyped, so readers must know the shape expected for a given code.
     */
    public NetBagSymeRix setData(Object data) {
        this.data = data;
        return this;
    }

    public NetBagSymeRix setMessage(String message) {
        this.message = message;
        return this;
    }

    public NetBagSymeRix setToken(String token) {
        this.token = token;
        return this;
    }
}
