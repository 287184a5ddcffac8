/*
 * Holds a status code, a message and a nested DataDTO with a supportStaff string, an integer
 * status and its own message, and its setters chain by returning this. Both classes override
 * toString, so printing the outer bean also prints the nested fields. With code 0 and nothing else
 * set, the output is SupportStaffBean(code=0, message=null, data=null).
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class SupportStaffBean extends JsonBean {

    private Integer code;
    private String message;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public SupportStaffBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public SupportStaffBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public SupportStaffBean setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so this does not throw when
        // data is unset; a data that is set is rendered through DataDTO.toString.
        return "SupportStaffBean(" +
                "code=" + getCode() +
                ", message=" + getMessage() +
                ", data=" + getData() +
                ")";
    }

    public static class DataDTO {

        private String supportStaff;
        private Integer status;
        /**
         * This message is separate from the outer bean's message; the two are set and read
         * independently.
         */
        private String message;

        public String getMessage() {
            return message;
        }

        public Integer getStatus() {
            return status;
        }

        public String getSupportStaff() {
            return supportStaff;
        }

        public DataDTO setMessage(String message) {
            this.message = message;
            return this;
        }

        public DataDTO setStatus(Integer status) {
            this.status = status;
            return this;
        }

        public DataDTO setSupportStaff(String supportStaff) {
            this.supportStaff = supportStaff;
            return this;
        }

        @Override
        public String toString() {
            return "SupportStaffBean.DataDTO(" +
                    "supportStaff=" + getSupportStaff() +
                    ", status=" + getStatus() +
                    ", message=" + getMessage() +
                    ")";
        }
    }
}
