/*
 * Holds three strings for one user message (a time, the message text and a user name); each setter
 * returns the same bean, so values can be set in one chained expression.
 */
package com.calsatra.base.appbean.bean;

public class UserMessageBean {
    private  String time,user_message,user_name;

    public String getTime() {
        return time;
    }

    public String getUser_message() {
        return user_message;
    }

    public String getUser_name() {
        return user_name;
    }

    public UserMessageBean setTime(String time) {
        this.time = time;
        return this;
    }

    public UserMessageBean setUser_message(String user_message) {
        this.user_message = user_message;
        return this;
    }

    public UserMessageBean setUser_name(String user_name) {
        this.user_name = user_name;
        return this;
    }
}
