/*
 * Holds a code and message plus a DataDTO with password, token, username and a primitive
 * verifyInfo flag. Each level is filled through setters that return this. Nothing is checked or
 * transformed on set, so every string is returned exactly as stored.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

public class LoginBean extends JsonBean {
    private Integer code;
    private DataDTO data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public LoginBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public LoginBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public LoginBean setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Four independent fields: setting token leaves password and username untouched. An instance
     * built without any setter calls has null strings and verifyInfo false.
     */
    public static class DataDTO {
        private String password;
        private String token;
        private String username;
        private boolean verifyInfo;

        public String getPassword() {
            return password;
        }

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Reads a primitive boolean, so it never returns null and defaults to false.
         */
        public boolean isVerifyInfo() {
            return verifyInfo;
        }

        public DataDTO setPassword(String password) {
            this.password = password;
            return this;
        }

        public DataDTO setToken(String token) {
            this.token = token;
            return this;
        }

        public DataDTO setUsername(String username) {
            this.username = username;
            return this;
        }

        public DataDTO setVerifyInfo(boolean verifyInfo) {
            this.verifyInfo = verifyInfo;
            return this;
        }
    }
}
