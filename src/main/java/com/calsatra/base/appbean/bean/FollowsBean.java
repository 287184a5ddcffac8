/*
 * Holds a code and message plus a DataDTO with two boxed counters, subMeNumber and subNumber. Each
 * value is set independently through setters that return this.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class FollowsBean extends JsonBean {

    private Integer code;
    private String message;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public FollowsBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public FollowsBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public FollowsBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public static class DataDTO {
        /**
         * Both counters are boxed and null until set. Adding them, e.g. getSubMeNumber() +
         * getSubNumber(), throws NullPointerException unless both were set.
         */
        private Integer subMeNumber;
        private Integer subNumber;

        public Integer getSubMeNumber() {
            return subMeNumber;
        }

        public Integer getSubNumber() {
            return subNumber;
        }

        public DataDTO setSubMeNumber(Integer subMeNumber) {
            this.subMeNumber = subMeNumber;
            return this;
        }

        public DataDTO setSubNumber(Integer subNumber) {
            this.subNumber = subNumber;
            return this;
        }
    }
}
