/*
 * Carries one request through the client: the caller fills func and data, later stages add hash,
 * session, code, type and a result, and every setter returns this so a bag can be built in one
 * chained expression.
 */
package com.calsatra.base.client.net.bean;

import com.calsatra.base.bean.JsonBean;

/**
 * 客户端内部传递的数据包：BagSend -> NetHandle / WsHandle
 */
public class NetBag extends JsonBean {

    private static final long serialVersionUID = 1L;

    /**
     * 函数名，例如 user/message
     */
    private String func;
    /**
     * 请求数据；处理后为 Message
     */
    private Object data;
    /**
     * 数据包的 MD5
     */
    private String hash;
    /**
     * Session identifier carried with the bag; null until set.
     */
    private String session;
    /**
     * 处理结果码 200 / 503
     */
    private int code;
    /**
     * 通道类型，3 为 WebSocket
     */
    private int type;
    private String server_type;
    /**
     * Holds a result kept apart from data; null until a stage sets it.
     */
    private Object ret_data;
    /**
     * Has a getter but no setter in this class.
     */
    private String token;

    public String getFunc() {
        return func;
    }

    public NetBag setFunc(String func) {
        this.func = func;
        return this;
    }

    public Object getData() {
        return data;
    }

    public NetBag setData(Object data) {
        this.data = data;
        return this;
    }

    public String getHash() {
        return hash;
    }

    public NetBag setHash(String hash) {
        this.hash = hash;
        return this;
    }

    public String getSession() {
        return session;
    }

    public NetBag setSession(String session) {
        this.session = session;
        return this;
    }

    public int getCode() {
        return code;
    }

    public NetBag setCode(int code) {
        this.code = code;
        return this;
    }

    public int getType() {
        return type;
    }

    public NetBag setType(int type) {
        this.type = type;
        return this;
    }

    public String getServer_type() {
        return server_type;
    }

    public NetBag setServer_type(String server_type) {
        this.server_type = server_type;
        return this;
    }

    public Object getRet_data() {
        return ret_data;
    }

    public NetBag setRet_data(Object ret_data) {
        this.ret_data = ret_data;
        return this;
    }

    public String getToken() {
        return token;
    }
}
