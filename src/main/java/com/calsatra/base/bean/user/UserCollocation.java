/*
 * JsonBean with eleven nullable fields, plain getters, and setters returning this for chaining;
 * InitBean fills them by exact field name and get() writes them back under the same names.
 */
package com.calsatra.base.bean.user;

import com.calsatra.base.bean.JsonBean;

import java.util.Date;

public class UserCollocation extends JsonBean {
    /**
     * Also a field of User and UserLoginLog, so one JSONObject can fill the same key in any of
     * these beans via JsonBean.newBean.
     */
    private Integer user_id;
    private Integer user_collocation_id;
    private String collocation_url;
    private String collocation_value;
    /**
     * Same name and type as the LimitClass field, so the value copies across beans by key with no
     * mapping.
     */
    private Integer limit_class_id;
    private String collocation_detail;
    /**
     * Integer, so an absent key stays null and callers must check before unboxing.
     */
    private Integer collocation_state;
    /**
     * Dates print as yyyy-MM-dd HH:mm:ss text in toString() and load from any value fastjson casts
     * to Date.
     */
    private Date collocation_state_time;
    private Date collocation_create_time;
    /**
     * Plain text fields; a non-string JSON value under these keys is cast to its String form.
     */
    private String collocation_bak;
    private String collocation_value_bak;
    /**
     * Getters also feed toJson(), which seeds the cache when get() runs with none.
     */
    public Integer getUser_id() {
        return user_id;
    }
    public Integer getUser_collocation_id() {
        return user_collocation_id;
    }
    public String getCollocation_url() {
        return collocation_url;
    }
    public String getCollocation_value() {
        return collocation_value;
    }
    public Integer getLimit_class_id() {
        return limit_class_id;
    }
    public String getCollocation_detail() {
        return collocation_detail;
    }
    public Integer getCollocation_state() {
        return collocation_state;
    }
    public Date getCollocation_state_time() {
        return collocation_state_time;
    }
    public Date getCollocation_create_time() {
        return collocation_create_time;
    }
    public String getCollocation_bak() {
        return collocation_bak;
    }
    public String getCollocation_value_bak() {
        return collocation_value_bak;
    }

    /**
     * Setters change only the field; get() output shows the new value on its next call, since it
     * rewrites every field each time.
     */
    public UserCollocation setUser_id(Integer user_id) {
        this.user_id = user_id;
        return this;
    }
    public UserCollocation setUser_collocation_id(Integer user_collocation_id) {
        this.user_collocation_id = user_collocation_id;
        return this;
    }
    public UserCollocation setCollocation_url(String collocation_url) {
        this.collocation_url = collocation_url;
        return this;
    }
    public UserCollocation setCollocation_value(String collocation_value) {
        this.collocation_value = collocation_value;
        return this;
    }
    public UserCollocation setLimit_class_id(Integer limit_class_id) {
        this.limit_class_id = limit_class_id;
        return this;
    }
    public UserCollocation setCollocation_detail(String collocation_detail) {
        this.collocation_detail = collocation_detail;
        return this;
    }
    public UserCollocation setCollocation_state(Integer collocation_state) {
        this.collocation_state = collocation_state;
        return this;
    }
    public UserCollocation setCollocation_state_time(Date collocation_state_time) {
        this.collocation_state_time = collocation_state_time;
        return this;
    }
    public UserCollocation setCollocation_create_time(Date collocation_create_time) {
        this.collocation_create_time = collocation_create_time;
        return this;
    }
    public UserCollocation setCollocation_bak(String collocation_bak) {
        this.collocation_bak = collocation_bak;
        return this;
    }
    public UserCollocation setCollocation_value_bak(String collocation_value_bak) {
        this.collocation_value_bak = collocation_value_bak;
        return this;
    }
}
