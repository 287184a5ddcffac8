package com.calsatra.base.client.net.bean;

import com.calsatra.base.bean.JsonBean;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class Message extends JsonBean {
    /**
     * FAIL and MAG are the fixed extra texts used by error and ok.
     */
    public static final String FAIL = "操作失败";
    public static final int ERROR = 503;
    public static final int LOGOUT = 201;
    public static final int PROCESSING = 202;
    public static final int SUCCESS = 200;
    public static final String MAG = "操作成功";

    private static final long serialVersionUID = -4374299159671270375L;

    /**
     * The caller's text goes in msg, and extra is always FAIL.
     */
    public static Message error(String e) {
        Message msg = new Message();
        msg.setType(Message.ERROR);
        msg.setExtra(FAIL);
        msg.setMsg(e);
        return msg;
    }

    public static Message logout() {
        Message msg = new Message();
        msg.setType(Message.LOGOUT);
        msg.setExtra("session发生变化，已登出");
        return msg;
    }

    public static Message ok() {
        Message msg = new Message();
        msg.setMsg("成功");
        msg.setType(Message.SUCCESS);
        msg.setExtra("操作成功");
        return msg;
    }

    public static Message ok(Object data) {
        return ok(data, null);
    }

    /**
     * A JsonBean payload is stored as its toJson form. A Map goes through JSON.toJSON, and any other value
     * is stored as is. A null data leaves date unset.
     */
    public static Message ok(Object data, String msg) {
        Message m = new Message();

        if (data != null) {
            if (data instanceof JsonBean) {
                m.setDate(((JsonBean) data).toJson());
            } else if (data instanceof Map)
                m.setDate(JSON.toJSON(data));
            else
                m.setDate(data);

        }
        m.setType(Message.SUCCESS);
        m.setMsg(msg);
        m.setExtra("操作成功");
        return m;

    }

    /**
     * Unlike error, the caller's text goes in extra while msg stays fixed.
     */
    public static Message processing(String e) {
        Message msg = new Message();
        msg.setMsg("消息处理中");
        msg.setType(PROCESSING);
        msg.setExtra(e);
        return msg;
    }

    /**
     * This field, named date, carries the payload set by ok(data).
     */
    private Object date;
    private String extra;
    private String msg;
    private int type;

    public Object getDate() {
        return date;
    }

    public String getExtra() {
        return extra;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public Message setDate(Object date) {
        this.date = date;
        return this;
    }

    public Message setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public Message setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public Message setType(int type) {
        this.type = type;
        return this;
    }
}
