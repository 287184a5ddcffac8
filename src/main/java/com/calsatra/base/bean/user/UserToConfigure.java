/*
 * Holds one per-user configuration entry as a mutable bean: up to three String keys, two String
 * values, a remarks string, an Integer state, its own id, the owning user_id and a creation Date.
 * Keys and values are independent fields, so nothing here pairs key1 with value1 or requires any
 * of them to be set. Each field has a getter and a setter that stores the argument unchanged and
 * returns this, allowing chained construction; all fields start null.
 */
package com.calsatra.base.bean.user;

import com.calsatra.base.bean.JsonBean;

import java.util.Date;

public class UserToConfigure extends JsonBean {
    private Date to_configure_create_time;
    private Integer to_configure_id;
    /**
     * There are three key slots but only two value slots; the class does not enforce how many are
     * filled, and an empty string is stored as given, separate from null.
     */
    private String to_configure_key1;
    private String to_configure_key2;
    private String to_configure_key3;
    private String to_configure_remarks;
    /**
     * Integer, so an unset state reads as null rather than 0.
     */
    private Integer to_configure_state;
    private String to_configure_value1;
    private String to_configure_value2;
    private Integer user_id;

    public Date getTo_configure_create_time() {
        return to_configure_create_time;
    }

    public Integer getTo_configure_id() {
        return to_configure_id;
    }

    public String getTo_configure_key1() {
        return to_configure_key1;
    }

    public String getTo_configure_key2() {
        return to_configure_key2;
    }

    public String getTo_configure_key3() {
        return to_configure_key3;
    }

    public String getTo_configure_remarks() {
        return to_configure_remarks;
    }

    public Integer getTo_configure_state() {
        return to_configure_state;
    }

    public String getTo_configure_value1() {
        return to_configure_value1;
    }

    public String getTo_configure_value2() {
        return to_configure_value2;
    }

    public Integer getUser_id() {
        return user_id;
    }

    /**
     * Keeps the caller's Date by reference rather than copying it.
     */
    public UserToConfigure setTo_configure_create_time(Date to_configure_create_time) {
        this.to_configure_create_time = to_configure_create_time;
        return this;
    }

    public UserToConfigure setTo_configure_id(Integer to_configure_id) {
        this.to_configure_id = to_configure_id;
        return this;
    }

    public UserToConfigure setTo_configure_key1(String to_configure_key1) {
        this.to_configure_key1 = to_configure_key1;
        return this;
    }

    public UserToConfigure setTo_configure_key2(String to_configure_key2) {
        this.to_configure_key2 = to_configure_key2;
        return this;
    }

    public UserToConfigure setTo_configure_key3(String to_configure_key3) {
        this.to_configure_key3 = to_configure_key3;
        return this;
    }

    public UserToConfigure setTo_configure_remarks(String to_configure_remarks) {
        this.to_configure_remarks = to_configure_remarks;
        return this;
    }

    public UserToConfigure setTo_configure_state(Integer to_configure_state) {
        this.to_configure_state = to_configure_state;
        return this;
    }

    public UserToConfigure setTo_configure_value1(String to_configure_value1) {
        this.to_configure_value1 = to_configure_value1;
        return this;
    }

    public UserToConfigure setTo_configure_value2(String to_configure_value2) {
        this.to_configure_value2 = to_configure_value2;
        return this;
    }

    /**
     * Overwrites any earlier user_id without checking it against the other fields.
     */
    public UserToConfigure setUser_id(Integer user_id) {
        this.user_id = user_id;
        return this;
    }
}
