/*
 * Holds six nullable fields that JsonBean.InitBean loads by exact name and get() or the getters
 * read back, so each field name is also its JSON key.
 */
package com.calsatra.base.bean.user;

import com.calsatra.base.bean.JsonBean;

import java.util.Date;

public class LimitClass extends JsonBean {
    private Integer limit_class_id;
    private String class_key;
    private String class_explain;
    private Integer class_state;
    /**
     * Dates load from any value fastjson can cast, such as a millisecond number, and print as
     * yyyy-MM-dd HH:mm:ss text in toString().
     */
    private Date class_state_time;
    private Date class_create_time;

    public Integer getLimit_class_id() {
        return limit_class_id;
    }
    public String getClass_key() {
        return class_key;
    }
    public String getClass_explain() {
        return class_explain;
    }
    public Integer getClass_state() {
        return class_state;
    }
    public Date getClass_state_time() {
        return class_state_time;
    }
    public Date getClass_create_time() {
        return class_create_time;
    }

    /**
     * Each setter returns this so calls can be chained; the new value appears in get() output on
     * its next call.
     */
    public LimitClass setLimit_class_id(Integer limit_class_id) {
        this.limit_class_id = limit_class_id;
        return this;
    }
    public LimitClass setClass_key(String class_key) {
        this.class_key = class_key;
        return this;
    }
    public LimitClass setClass_explain(String class_explain) {
        this.class_explain = class_explain;
        return this;
    }
    public LimitClass setClass_state(Integer class_state) {
        this.class_state = class_state;
        return this;
    }
    public LimitClass setClass_state_time(Date class_state_time) {
        this.class_state_time = class_state_time;
        return this;
    }
    public LimitClass setClass_create_time(Date class_create_time) {
        this.class_create_time = class_create_time;
        return this;
    }
}
