/*
 * Holds a code, a message and a String data with chaining setters. It also declares a nested
 * DataDTO that wraps a Map from String to Boolean.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

import java.util.Map;

public class IsOnMyBlackListBean extends JsonBean {

    private Integer code;
    private String message;
    private String data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public IsOnMyBlackListBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public IsOnMyBlackListBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public IsOnMyBlackListBean setData(String data) {
        this.data = data;
        return this;
    }

    public static class DataDTO {
        private Map<String, Boolean> map;

        public Map<String, Boolean> getMap() {
            return map;
        }

        /**
         * Unlike the other setters here, it returns void and so cannot be chained; the map is
         * stored by reference.
         */
        public void setMap(Map<String, Boolean> map) {
            this.map = map;
        }
    }
}
