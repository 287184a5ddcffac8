/*
 * Bundles per-user security values as a mutable bean: a user id and safe id, an SMS code, a pay
 * password string, a user_safe_gogle string, an IP string, several Integer counters and status
 * values, and a creation Date. Beside the instance fields it exposes four public constants: three
 * Integer codes and one String key. Every instance field starts null and has a getter and a
 * setter; each setter stores its argument unchanged and returns this for chaining.
 */
package com.calsatra.base.bean.user;

import com.calsatra.base.bean.JsonBean;

import java.util.Date;

public class UserSafe extends JsonBean {
    /**
     * The codes 1, 2 and 4 are distinct powers of two; no method here reads them, so any meaning
     * as single values or combined bits lies with callers. They are boxed Integer, so compare them
     * with equals.
     */
    public final static Integer phone=1;
    public final static Integer mailbox=2;
    public final static Integer google=4;
    /**
     * A String constant whose value equals its own name; no method in this class uses it.
     */
    public final static String change_password="change_password";
    private String smsCode;
    private Date user_create_time;
    private Integer user_id;
    private String user_pay_password;
    private String user_safe_gogle;
    private Integer user_safe_id;
    private String user_safe_ip;
    /**
     * The three *_number counters are boxed, so null marks them unset; unboxing a null one throws
     * NullPointerException.
     */
    private Integer user_safe_name_number;
    private Integer user_safe_password_number;
    private Integer user_safe_security;
    private Integer user_safe_sms_number;
    private Integer user_safe_status;

    public String getSmsCode() {
        return smsCode;
    }

    public Date getUser_create_time() {
        return user_create_time;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getUser_pay_password() {
        return user_pay_password;
    }

    public String getUser_safe_gogle() {
        return user_safe_gogle;
    }

    public Integer getUser_safe_id() {
        return user_safe_id;
    }

    public String getUser_safe_ip() {
        return user_safe_ip;
    }

    public Integer getUser_safe_name_number() {
        return user_safe_name_number;
    }

    public Integer getUser_safe_password_number() {
        return user_safe_password_number;
    }

    public Integer getUser_safe_security() {
        return user_safe_security;
    }

    public Integer getUser_safe_sms_number() {
        return user_safe_sms_number;
    }

    public Integer getUser_safe_status() {
        return user_safe_status;
    }

    /**
     * Like every setter here, it returns this; for example new
     * UserSafe().setUser_id(7).setSmsCode(code) sets both fields in one expression.
     */
    public UserSafe setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    public UserSafe setUser_create_time(Date user_create_time) {
        this.user_create_time = user_create_time;
        return this;
    }

    public UserSafe setUser_id(Integer user_id) {
        this.user_id = user_id;
        return this;
    }

    public UserSafe setUser_pay_password(String user_pay_password) {
        this.user_pay_password = user_pay_password;
        return this;
    }

    public UserSafe setUser_safe_gogle(String user_safe_gogle) {
        this.user_safe_gogle = user_safe_gogle;
        return this;
    }

    public UserSafe setUser_safe_id(Integer user_safe_id) {
        this.user_safe_id = user_safe_id;
        return this;
    }

    public UserSafe setUser_safe_ip(String user_safe_ip) {
        this.user_safe_ip = user_safe_ip;
        return this;
    }

    public UserSafe setUser_safe_name_number(Integer user_safe_name_number) {
        this.user_safe_name_number = user_safe_name_number;
        return this;
    }

    public UserSafe setUser_safe_password_number(Integer user_safe_password_number) {
        this.user_safe_password_number = user_safe_password_number;
        return this;
    }

    public UserSafe setUser_safe_security(Integer user_safe_security) {
        this.user_safe_security = user_safe_security;
        return this;
    }

    public UserSafe setUser_safe_sms_number(Integer user_safe_sms_number) {
        this.user_safe_sms_number = user_safe_sms_number;
        return this;
    }

    public UserSafe setUser_safe_status(Integer user_safe_status) {
        this.user_safe_status = user_safe_status;
        return this;
    }
}
