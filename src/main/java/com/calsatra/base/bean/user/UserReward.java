/*
 * Carries one reward entry as a mutable bean: a type name, a creation Date, an id, an amount kept
 * as text, and Integer state and type, each with a getter and a setter that returns this for
 * chaining. All fields start null, and the setters store their arguments without validation.
 */
package com.calsatra.base.bean.user;

import com.calsatra.base.bean.JsonBean;

import java.util.Date;

public class UserReward extends JsonBean {
    private String dc_type_name;
    private Date user_reward_create_time;
    private Integer user_reward_id;
    /**
     * Kept as a String, so the value is neither parsed nor rounded here; callers that need
     * arithmetic must convert it and handle null or non-numeric text.
     */
    private String user_reward_num;
    private Integer user_reward_state;
    private Integer user_reward_type;

    public String getDc_type_name() {
        return dc_type_name;
    }

    public Date getUser_reward_create_time() {
        return user_reward_create_time;
    }

    public Integer getUser_reward_id() {
        return user_reward_id;
    }

    public String getUser_reward_num() {
        return user_reward_num;
    }

    public Integer getUser_reward_state() {
        return user_reward_state;
    }

    public Integer getUser_reward_type() {
        return user_reward_type;
    }

    public UserReward setDc_type_name(String dc_type_name) {
        this.dc_type_name = dc_type_name;
        return this;
    }

    /**
     * Stores the caller's Date by reference rather than a copy.
     */
    public UserReward setUser_reward_create_time(Date user_reward_create_time) {
        this.user_reward_create_time = user_reward_create_time;
        return this;
    }

    public UserReward setUser_reward_id(Integer user_reward_id) {
        this.user_reward_id = user_reward_id;
        return this;
    }

    public UserReward setUser_reward_num(String user_reward_num) {
        this.user_reward_num = user_reward_num;
        return this;
    }

    public UserReward setUser_reward_state(Integer user_reward_state) {
        this.user_reward_state = user_reward_state;
        return this;
    }

    public UserReward setUser_reward_type(Integer user_reward_type) {
        this.user_reward_type = user_reward_type;
        return this;
    }
}
