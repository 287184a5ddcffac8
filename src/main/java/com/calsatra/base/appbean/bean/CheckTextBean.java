/*
 * Holds a code and message plus a DataDTO with a primitive status flag and its own message, and
 * renders both levels through toString. The outer toString concatenates data, which calls
 * DataDTO.toString, giving e.g. CheckTextBean(code=0, message=ok,
 * data=CheckTextBean.DataDTO(status=true, message=x)). A null data prints as data=null.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class CheckTextBean extends JsonBean {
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

    public CheckTextBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public CheckTextBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public CheckTextBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public static class DataDTO {
        /**
         * Primitive boolean, so it is false until setStatus(true) and never null, unlike the boxed
         * outer code.
         */
        private boolean status;
        /**
         * Separate from the outer message; the two are set and printed independently.
         */
        private String message;

        public boolean isStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public DataDTO setStatus(boolean status) {
            this.status = status;
            return this;
        }

        public DataDTO setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public String toString() {
            return "CheckTextBean.DataDTO(" +
                    "status=" + status +
                    ", message=" + message +
                    ')';
        }
    }

    @Override
    public String toString() {
        return "CheckTextBean(" +
                "code=" + code +
                ", message=" + message +
                ", data=" + data +
                ')';
    }
}
