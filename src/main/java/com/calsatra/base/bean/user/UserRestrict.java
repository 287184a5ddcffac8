/*
 * Holds one set of restriction values as a mutable bean: a creation Date, an id and eight other
 * Integer values, each with a getter and a chaining setter. Every field starts null and stays null
 * until its setter runs, so readers must handle null rather than assume zero. Each setter stores
 * its argument as given and returns this, so calls can chain in any order; nothing here validates,
 * defaults or cross-checks the values.
 */
package com.calsatra.base.bean.user;

import com.calsatra.base.bean.JsonBean;

import java.util.Date;

public class UserRestrict extends JsonBean {

    /**
     * The Date passed in is stored and returned by reference, so a caller that mutates that object
     * afterwards also changes this bean.
     */
    private Date restrict_create_time;
    /**
     * Boxed Integer fields keep unset (null) apart from zero; unboxing one of them into an int
     * while it is null throws NullPointerException.
     */
    private Integer restrict_name_numer;
    private Integer restrict_otc_cancel_order;
    private Integer restrict_password_numer;
    private Integer restrict_password_time;
    private Integer restrict_pay_numer;
    private Integer restrict_sms_numer;
    private Integer restrict_state;
    private Integer restrict_type;
    private Integer user_restrict_id;

    public Date getRestrict_create_time() {
        return restrict_create_time;
    }

    public Integer getRestrict_name_numer() {
        return restrict_name_numer;
    }

    public Integer getRestrict_otc_cancel_order() {
        return restrict_otc_cancel_order;
    }

    public Integer getRestrict_password_numer() {
        return restrict_password_numer;
    }

    public Integer getRestrict_password_time() {
        return restrict_password_time;
    }

    public Integer getRestrict_pay_numer() {
        return restrict_pay_numer;
    }

    public Integer getRestrict_sms_numer() {
        return restrict_sms_numer;
    }

    public Integer getRestrict_state() {
        return restrict_state;
    }

    public Integer getRestrict_type() {
        return restrict_type;
    }

    public Integer getUser_restrict_id() {
        return user_restrict_id;
    }

    /**
     * Returns this, so for example new UserRestrict().setRestrict_state(1).setRestrict_type(2)
     * yields one bean with both values set.
     */
    public UserRestrict setRestrict_create_time(Date restrict_create_time) {
        this.restrict_create_time = restrict_create_time;
        return this;
    }

    public UserRestrict setRestrict_name_numer(Integer restrict_name_numer) {
        this.restrict_name_numer = restrict_name_numer;
        return this;
    }

    public UserRestrict setRestrict_otc_cancel_order(Integer restrict_otc_cancel_order) {
        this.restrict_otc_cancel_order = restrict_otc_cancel_order;
        return this;
    }

    public UserRestrict setRestrict_password_numer(Integer restrict_password_numer) {
        this.restrict_password_numer = restrict_password_numer;
        return this;
    }

    public UserRestrict setRestrict_password_time(Integer restrict_password_time) {
        this.restrict_password_time = restrict_password_time;
        return this;
    }

    public UserRestrict setRestrict_pay_numer(Integer restrict_pay_numer) {
        this.restrict_pay_numer = restrict_pay_numer;
        return this;
    }

    public UserRestrict setRestrict_sms_numer(Integer restrict_sms_numer) {
        this.restrict_sms_numer = restrict_sms_numer;
        return this;
    }

    public UserRestrict setRestrict_state(Integer restrict_state) {
        this.restrict_state = restrict_state;
        return this;
    }

    public UserRestrict setRestrict_type(Integer restrict_type) {
        this.restrict_type = restrict_type;
        return this;
    }

    /**
     * As with the other setters, a repeat call overwrites the earlier value without any check.
     */
    public UserRestrict setUser_restrict_id(Integer user_restrict_id) {
        this.user_restrict_id = user_restrict_id;
        return this;
    }
}
