/*
 * JsonBean with nullable instance fields, plain getters, and setters that return this for
 * chaining. Every instance field, including rawPassword, user_password and sms_code, is written
 * into get() output under its own name, since get() copies all non-static fields. The static
 * constants are skipped by both the InitBean and get() field loops, so they never appear in bean
 * JSON.
 */
package com.calsatra.base.bean.user;

import com.calsatra.base.bean.JsonBean;

import java.util.Date;

public class User extends JsonBean {

    public static final String registration_success = "registration_success";
    /**
     * 密码的原始字段
     */
    private String rawPassword;
    /**
     * 验证码
     */
    private String sms_code;
    /**
     * Integer rather than int, so a key missing from the input leaves it null instead of 0.
     */
    private Integer user_id;
    private String user_area_code;
    /**
     * Any JSON value under user_phone is cast to String, so a numeric phone number loads as its
     * decimal text.
     */
    private String user_phone;
    private String user_mail;
    /**
     * Copied in and out like any other field, so it appears in get() and toString() output.
     */
    private String user_password;
    /**
     * Date fields accept any value fastjson can cast to Date, such as a millisecond number, and
     * print as yyyy-MM-dd HH:mm:ss text in toString().
     */
    private Date user_password_time;
    private Date user_create_time;
    private Date user_limit_time;
    private String user_sub;
    private String user_pkl;
    private String user_extra;
    private String user_Invitation;
    /**
     * 用户删除状态
     */
    private Integer user_delete_status;
    private Date user_delete_time;
    private String user_remark;
    /**
     * 用户账号标记码
     */
    private String user_session;

    /**
     * Getters also feed toJson(), which builds the cache when get() runs on a bean without one.
     */
    public String getRawPassword() {
        return rawPassword;
    }

    public String getSms_code() {
        return sms_code;
    }

    public String getUser_Invitation() {
        return user_Invitation;
    }

    public String getUser_area_code() {
        return user_area_code;
    }

    public Date getUser_create_time() {
        return user_create_time;
    }

    /**
     * Returns the boxed value, so callers unboxing it must handle null when the key was absent.
     */
    public Integer getUser_delete_status() {
        return user_delete_status;
    }

    public Date getUser_delete_time() {
        return user_delete_time;
    }

    public String getUser_extra() {
        return user_extra;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public Date getUser_limit_time() {
        return user_limit_time;
    }

    public String getUser_mail() {
        return user_mail;
    }

    public String getUser_password() {
        return user_password;
    }

    public Date getUser_password_time() {
        return user_password_time;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_pkl() {
        return user_pkl;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public String getUser_session() {
        return user_session;
    }

    public String getUser_sub() {
        return user_sub;
    }

    /**
     * Setters change only the field; the cache picks the value up on the next get().
     */
    public User setRawPassword(String rawPassword) {
        this.rawPassword = rawPassword;
        return this;
    }

    public User setSms_code(String sms_code) {
        this.sms_code = sms_code;
        return this;
    }

    public User setUser_Invitation(String user_Invitation) {
        this.user_Invitation = user_Invitation;
        return this;
    }

    public User setUser_area_code(String user_area_code) {
        this.user_area_code = user_area_code;
        return this;
    }

    public User setUser_create_time(Date user_create_time) {
        this.user_create_time = user_create_time;
        return this;
    }

    public User setUser_delete_status(Integer user_delete_status) {
        this.user_delete_status = user_delete_status;
        return this;
    }

    public User setUser_delete_time(Date user_delete_time) {
        this.user_delete_time = user_delete_time;
        return this;
    }

    public User setUser_extra(String user_extra) {
        this.user_extra = user_extra;
        return this;
    }

    public User setUser_id(Integer user_id) {
        this.user_id = user_id;
        return this;
    }

    public User setUser_limit_time(Date user_limit_time) {
        this.user_limit_time = user_limit_time;
        return this;
    }

    public User setUser_mail(String user_mail) {
        this.user_mail = user_mail;
        return this;
    }

    /**
     * The password fields are independent, so setting user_password leaves rawPassword unchanged.
     */
    public User setUser_password(String user_password) {
        this.user_password = user_password;
        return this;
    }

    public User setUser_password_time(Date user_password_time) {
        this.user_password_time = user_password_time;
        return this;
    }

    public User setUser_phone(String user_phone) {
        this.user_phone = user_phone;
        return this;
    }

    public User setUser_pkl(String user_pkl) {
        this.user_pkl = user_pkl;
        return this;
    }

    public User setUser_remark(String user_remark) {
        this.user_remark = user_remark;
        return this;
    }

    public User setUser_session(String user_session) {
        this.user_session = user_session;
        return this;
    }

    public User setUser_sub(String user_sub) {
        this.user_sub = user_sub;
        return this;
    }

    /**
     * 普通用户权限id
     */
    public static final Integer ORDINARY = 100;

    /**
     * 管理员权限id
     */
    public static final Integer ADMIN = 1;

    /**
     * 登录方式:常规登录
     */
    public static final String LOGON = "LOGON";

    /**
     * 登录类型:快速登录
     */
    public static final String QUICK_LOGON = "QUICK_LOGON";

    /**
     * 异常登录类型
     */
    public static final String ABNORMAL_LOGIN = "ABNORMAL_LOGIN";

    /**
     * 找回密码类型
     */
    public static final String RETRIRVE_PASSWORD = "RETRIRVE_PASSWORD";

}
