/*
 * Records one log entry that links a user_reward_id and a user_association_id, with a release
 * value, two Date fields and its own id. Each field has a getter and a setter that returns this,
 * so entries can be built by chained calls; all values start null and are stored unchecked.
 */
package com.calsatra.base.bean.user;

import com.calsatra.base.bean.JsonBean;

import java.util.Date;

public class UserRewardLog extends JsonBean {
    private Date reward_log_create_time;
    /**
     * Integer rather than int, so a log that has not been given an id reports null, not zero.
     */
    private Integer reward_log_id;
    private Integer reward_log_release;
    /**
     * Both Date fields hold the caller's object by reference; changing that object after setting
     * it changes what the getter returns.
     */
    private Date reward_log_time;
    private Integer user_association_id;
    private Integer user_reward_id;

    public Date getReward_log_create_time() {
        return reward_log_create_time;
    }

    public Integer getReward_log_id() {
        return reward_log_id;
    }

    public Integer getReward_log_release() {
        return reward_log_release;
    }

    public Date getReward_log_time() {
        return reward_log_time;
    }

    public Integer getUser_association_id() {
        return user_association_id;
    }

    public Integer getUser_reward_id() {
        return user_reward_id;
    }

    public UserRewardLog setReward_log_create_time(Date reward_log_create_time) {
        this.reward_log_create_time = reward_log_create_time;
        return this;
    }

    public UserRewardLog setReward_log_id(Integer reward_log_id) {
        this.reward_log_id = reward_log_id;
        return this;
    }

    public UserRewardLog setReward_log_release(Integer reward_log_release) {
        this.reward_log_release = reward_log_release;
        return this;
    }

    public UserRewardLog setReward_log_time(Date reward_log_time) {
        this.reward_log_time = reward_log_time;
        return this;
    }

    public UserRewardLog setUser_association_id(Integer user_association_id) {
        this.user_association_id = user_association_id;
        return this;
    }

    public UserRewardLog setUser_reward_id(Integer user_reward_id) {
        this.user_reward_id = user_reward_id;
        return this;
    }
}
