/*
 * JsonBean with eleven nullable fields, plain getters, and setters returning this for chaining;
 * InitBean loads them by exact field name and get() writes them back under those names.
 */
package com.calsatra.base.bean.user;

import com.calsatra.base.bean.JsonBean;

import java.util.Date;

public class UserLoginLog extends JsonBean {
    private Integer login_log_id;
    /**
     * 登录类型
     */
    private Integer login_log_type;
    /**
     * Shares its name with the user_id of User, so a user's JSON can seed this field through
     * newBean.
     */
    private Integer user_id;
    /**
     * Loads from any value fastjson casts to Date and prints as yyyy-MM-dd HH:mm:ss text in
     * toString().
     */
    private Date login_log_time;
    /**
     * The string fields take any JSON value cast to text, so a number here loads as its decimal
     * form.
     */
    private String login_log_ip;
    private String login_log_region;
    private String login_log_device;
    private String login_log_country;
    private Integer login_log_state;
    /**
     * Named login_log_static but a plain instance field, so InitBean and get() handle it like the
     * rest; only real static fields are skipped.
     */
    private Integer login_log_static;

    /**
     * 标识当次登录的session
     */
    private String login_log_session;

    /**
     * Getters feed toJson(), which seeds the cache when get() runs without one.
     */
    public Integer getLogin_log_id() {
        return login_log_id;
    }

    public Date getLogin_log_time() {
        return login_log_time;
    }

    public Integer getLogin_log_type() {
        return login_log_type;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getLogin_log_ip() {
        return login_log_ip;
    }

    public String getLogin_log_region() {
        return login_log_region;
    }

    public Integer getLogin_log_state() {
        return login_log_state;
    }

    public String getLogin_log_country() {
        return login_log_country;
    }

    public String getLogin_log_device() {
        return login_log_device;
    }

    public Integer getLogin_log_static() {
        return login_log_static;
    }

    public String getLogin_log_session() {
        return login_log_session;
    }

    /**
     * Setters change only the field; the next get() call copies it into the cache.
     */
    public UserLoginLog setLogin_log_id(Integer login_log_id) {
        this.login_log_id = login_log_id;
        return this;
    }

    public UserLoginLog setLogin_log_time(Date login_log_time) {
        this.login_log_time = login_log_time;
        return this;
    }

    public UserLoginLog setLogin_log_type(Integer login_log_type) {
        this.login_log_type = login_log_type;
        return this;
    }


    public UserLoginLog setUser_id(Integer user_id) {
        this.user_id = user_id;
        return this;
    }

    public UserLoginLog setLogin_log_ip(String login_log_ip) {
        this.login_log_ip = login_log_ip;
        return this;
    }

    public UserLoginLog setLogin_log_region(String login_log_region) {
        this.login_log_region = login_log_region;
        return this;
    }

    public UserLoginLog setLogin_log_state(Integer login_log_state) {
        this.login_log_state = login_log_state;
        return this;
    }

    public UserLoginLog setLogin_log_country(String login_log_country) {
        this.login_log_country = login_log_country;
        return this;
    }

    public UserLoginLog setLogin_log_device(String login_log_device) {
        this.login_log_device = login_log_device;
        return this;
    }

    public UserLoginLog setLogin_log_static(Integer login_log_static) {
        this.login_log_static = login_log_static;
        return this;
    }

    public UserLoginLog setLogin_log_session(String login_log_session) {
        this.login_log_session = login_log_session;
        return this;
    }
}
