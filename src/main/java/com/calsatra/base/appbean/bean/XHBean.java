/*
 * Nested value objects for one response that carries a numeric code, a message and a data block,
 * where the data block holds two user records of identical shape. Each level extends JsonBean and
 * is Serializable, and every setter returns its own instance, so a tree can be built in one chain,
 * e.g. new XHBean().setCode(0).setData(new XHBean.DataDTO().setUserInfo(u)). No method here does
 * more than store or return a single field.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

import java.io.Serializable;

/**
 * It is Serializable with no declared serialVersionUID, so the stream identifier is computed from
 * the class shape; adding, removing or retyping a field makes earlier serialized copies fail to
 * read with InvalidClassException.
 */
public class XHBean extends JsonBean implements Serializable {

    /**
     * Boxed rather than int, so it stays null until set; a check such as getCode() == 200 unboxes
     * it and throws NullPointerException when it was never set.
     */
    private Integer code;
    private String message;
    /**
     * This is the only link from the outer object to the user records. It is null until setData is
     * called, so getData().getUserInfo() needs a null check on getData() first.
     */
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the held reference itself, so changes made through the returned DataDTO are seen by
     * this XHBean too.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Every setter stores its argument as given, null included, and returns the same instance;
     * calls chain left to right, and the last call for a field wins.
     */
    public XHBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public XHBean setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Stores the reference, not a copy, so one DataDTO passed to two XHBeans is shared by both.
     */
    public XHBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    /**
     * Static nested, so it holds no reference to an enclosing XHBean and can be built or
     * serialized on its own; it has to be Serializable itself for an XHBean holding it to
     * serialize.
     */
    public static class DataDTO extends JsonBean implements Serializable {

        /**
         * Nothing here creates either record, so both stay null on a new DataDTO until their
         * setters are called.
         */
        private UserInfoDTO userInfo;
        /**
         * Its own class, SubUserInfoDTO, although its fields match UserInfoDTO one for one. The
         * two types are not assignable to each other, so copying values across means calling each
         * setter.
         */
        private SubUserInfoDTO subUserInfo;

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }

        public SubUserInfoDTO getSubUserInfo() {
            return subUserInfo;
        }

        /**
         * Returns this DataDTO, not the record, so further chained calls act on the data block.
         */
        public DataDTO setUserInfo(UserInfoDTO userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        /**
         * Replaces any earlier sub record outright; passing null clears it.
         */
        public DataDTO setSubUserInfo(SubUserInfoDTO subUserInfo) {
            this.subUserInfo = subUserInfo;
            return this;
        }

        /**
         * Flat record of 25 fields: four are String, sex is Integer and the other twenty are typed
         * Object. Those getters hand back whatever was stored, so callers must test the type
         * before casting or get ClassCastException.
         */
        public static class UserInfoDTO extends JsonBean implements Serializable {

            /**
             * Compare ids with equals; == on two String ids tests identity, not content.
             */
            private String userId;
            private Object username;
            /**
             * Object-typed fields are written in full by Java serialization, so any value stored
             * here must itself be Serializable or writing the enclosing XHBean throws
             * NotSerializableException.
             */
            private Object password;
            /**
             * Integer, not int: null means unset, and no range is checked, so any integer is
             * stored.
             */
            private Integer sex;
            private Object mobile;
            private Object city;
            private Object companyId;
            private Object district;
            private Object education;
            private Object income;
            private Object marriage;
            private Object birthday;
            private Object source;
            private Object status;
            /**
             * Typed Object, so a time may be held as a String, a number or anything else; the
             * getter does no conversion.
             */
            private Object createTime;
            private Object updateTime;
            private Object pushStatus;
            private Object introduce;
            /**
             * String-typed, so passing a non-String to its setter fails at compile time, while
             * hxPassword below accepts any object.
             */
            private String hxId;
            private Object hxPassword;
            private String nickname;
            private Object height;
            private Object weight;
            private String icon;
            private Object province;

            /**
             * Getters return the stored reference directly; for a mutable Object value, a caller
             * can change the record's state through what it gets back.
             */
            public String getUserId() {
                return userId;
            }

            public Object getUsername() {
                return username;
            }

            public Object getPassword() {
                return password;
            }

            /**
             * May return null; assign it to an int only after a null check.
             */
            public Integer getSex() {
                return sex;
            }

            public Object getMobile() {
                return mobile;
            }

            public Object getCity() {
                return city;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public Object getDistrict() {
                return district;
            }

            public Object getEducation() {
                return education;
            }

            public Object getIncome() {
                return income;
            }

            public Object getMarriage() {
                return marriage;
            }

            /**
             * Returned as stored with no parsing; any date handling is left to the caller.
             */
            public Object getBirthday() {
                return birthday;
            }

            public Object getSource() {
                return source;
            }

            public Object getStatus() {
                return status;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public Object getPushStatus() {
                return pushStatus;
            }

            public Object getIntroduce() {
                return introduce;
            }

            public String getHxId() {
                return hxId;
            }

            /**
             * String.valueOf on this value gives the text "null" when it is unset, so check for
             * null before turning it into text.
             */
            public Object getHxPassword() {
                return hxPassword;
            }

            public String getNickname() {
                return nickname;
            }

            public Object getHeight() {
                return height;
            }

            /**
             * No numeric type is enforced; a caller needing arithmetic must check instanceof
             * Number first, since a blind cast throws ClassCastException.
             */
            public Object getWeight() {
                return weight;
            }

            public String getIcon() {
                return icon;
            }

            public Object getProvince() {
                return province;
            }

            /**
             * No validation or trimming is done; an empty string and null are both stored as
             * given.
             */
            public UserInfoDTO setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            public UserInfoDTO setUsername(Object username) {
                this.username = username;
                return this;
            }

            public UserInfoDTO setPassword(Object password) {
                this.password = password;
                return this;
            }

            /**
             * Passing null clears the value rather than keeping the old one.
             */
            public UserInfoDTO setSex(Integer sex) {
                this.sex = sex;
                return this;
            }

            public UserInfoDTO setMobile(Object mobile) {
                this.mobile = mobile;
                return this;
            }

            public UserInfoDTO setCity(Object city) {
                this.city = city;
                return this;
            }

            public UserInfoDTO setCompanyId(Object companyId) {
                this.companyId = companyId;
                return this;
            }

            public UserInfoDTO setDistrict(Object district) {
                this.district = district;
                return this;
            }

            public UserInfoDTO setEducation(Object education) {
                this.education = education;
                return this;
            }

            public UserInfoDTO setIncome(Object income) {
                this.income = income;
                return this;
            }

            public UserInfoDTO setMarriage(Object marriage) {
                this.marriage = marriage;
                return this;
            }

            public UserInfoDTO setBirthday(Object birthday) {
                this.birthday = birthday;
                return this;
            }

            public UserInfoDTO setSource(Object source) {
                this.source = source;
                return this;
            }

            public UserInfoDTO setStatus(Object status) {
                this.status = status;
                return this;
            }

            public UserInfoDTO setCreateTime(Object createTime) {
                this.createTime = createTime;
                return this;
            }

            public UserInfoDTO setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
                return this;
            }

            public UserInfoDTO setPushStatus(Object pushStatus) {
                this.pushStatus = pushStatus;
                return this;
            }

            public UserInfoDTO setIntroduce(Object introduce) {
                this.introduce = introduce;
                return this;
            }

            public UserInfoDTO setHxId(String hxId) {
                this.hxId = hxId;
                return this;
            }

            public UserInfoDTO setHxPassword(Object hxPassword) {
                this.hxPassword = hxPassword;
                return this;
            }

            public UserInfoDTO setNickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public UserInfoDTO setHeight(Object height) {
                this.height = height;
                return this;
            }

            public UserInfoDTO setWeight(Object weight) {
                this.weight = weight;
                return this;
            }

            public UserInfoDTO setIcon(String icon) {
                this.icon = icon;
                return this;
            }

            /**
             * Each setter touches only its own field, so setting fields in any order gives the
             * same record.
             */
            public UserInfoDTO setProvince(Object province) {
                this.province = province;
                return this;
            }
        }

        /**
         * Same layout as UserInfoDTO, field for field, but a distinct type; a change to one class
         * is not reflected in the other, so keep both in step if the two records must stay alike.
         */
        public static class SubUserInfoDTO extends JsonBean implements Serializable {

            /**
             * Nothing links this id to userInfo's userId, so the two records may hold equal or
             * different ids.
             */
            private String userId;
            private Object username;
            private Object password;
            private Integer sex;
            private Object mobile;
            private Object city;
            private Object companyId;
            private Object district;
            private Object education;
            private Object income;
            private Object marriage;
            private Object birthday;
            private Object source;
            private Object status;
            private Object createTime;
            private Object updateTime;
            private Object pushStatus;
            private Object introduce;
            private String hxId;
            private Object hxPassword;
            private String nickname;
            private Object height;
            private Object weight;
            private String icon;
            private Object province;

            public String getUserId() {
                return userId;
            }

            public Object getUsername() {
                return username;
            }

            public Object getPassword() {
                return password;
            }

            /**
             * Returns null when sex was never set, just as in UserInfoDTO.
             */
            public Integer getSex() {
                return sex;
            }

            public Object getMobile() {
                return mobile;
            }

            public Object getCity() {
                return city;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public Object getDistrict() {
                return district;
            }

            public Object getEducation() {
                return education;
            }

            public Object getIncome() {
                return income;
            }

            public Object getMarriage() {
                return marriage;
            }

            public Object getBirthday() {
                return birthday;
            }

            public Object getSource() {
                return source;
            }

            public Object getStatus() {
                return status;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public Object getPushStatus() {
                return pushStatus;
            }

            public Object getIntroduce() {
                return introduce;
            }

            public String getHxId() {
                return hxId;
            }

            public Object getHxPassword() {
                return hxPassword;
            }

            public String getNickname() {
                return nickname;
            }

            public Object getHeight() {
                return height;
            }

            /**
             * Typed Object, like its counterpart, so check instanceof before any numeric use.
             */
            public Object getWeight() {
                return weight;
            }

            public String getIcon() {
                return icon;
            }

            public Object getProvince() {
                return province;
            }

            /**
             * Returns SubUserInfoDTO so a chain stays on this record, e.g. new
             * SubUserInfoDTO().setUserId("7").setSex(1) leaves both fields set on one object.
             */
            public SubUserInfoDTO setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            public SubUserInfoDTO setUsername(Object username) {
                this.username = username;
                return this;
            }

            public SubUserInfoDTO setPassword(Object password) {
                this.password = password;
                return this;
            }

            public SubUserInfoDTO setSex(Integer sex) {
                this.sex = sex;
                return this;
            }

            public SubUserInfoDTO setMobile(Object mobile) {
                this.mobile = mobile;
                return this;
            }

            public SubUserInfoDTO setCity(Object city) {
                this.city = city;
                return this;
            }

            public SubUserInfoDTO setCompanyId(Object companyId) {
                this.companyId = companyId;
                return this;
            }

            public SubUserInfoDTO setDistrict(Object district) {
                this.district = district;
                return this;
            }

            public SubUserInfoDTO setEducation(Object education) {
                this.education = education;
                return this;
            }

            public SubUserInfoDTO setIncome(Object income) {
                this.income = income;
                return this;
            }

            public SubUserInfoDTO setMarriage(Object marriage) {
                this.marriage = marriage;
                return this;
            }

            public SubUserInfoDTO setBirthday(Object birthday) {
                this.birthday = birthday;
                return this;
            }

            public SubUserInfoDTO setSource(Object source) {
                this.source = source;
                return this;
            }

            public SubUserInfoDTO setStatus(Object status) {
                this.status = status;
                return this;
            }

            public SubUserInfoDTO setCreateTime(Object createTime) {
                this.createTime = createTime;
                return this;
            }

            public SubUserInfoDTO setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
                return this;
            }

            public SubUserInfoDTO setPushStatus(Object pushStatus) {
                this.pushStatus = pushStatus;
                return this;
            }

            public SubUserInfoDTO setIntroduce(Object introduce) {
                this.introduce = introduce;
                return this;
            }

            public SubUserInfoDTO setHxId(String hxId) {
                this.hxId = hxId;
                return this;
            }

            public SubUserInfoDTO setHxPassword(Object hxPassword) {
                this.hxPassword = hxPassword;
                return this;
            }

            public SubUserInfoDTO setNickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public SubUserInfoDTO setHeight(Object height) {
                this.height = height;
                return this;
            }

            public SubUserInfoDTO setWeight(Object weight) {
                this.weight = weight;
                return this;
            }

            public SubUserInfoDTO setIcon(String icon) {
                this.icon = icon;
                return this;
            }

            /**
             * Neither DTO declares equals or hashCode of its own, so whether two records with the
             * same fields compare equal depends on what JsonBean or Object provides.
             */
            public SubUserInfoDTO setProvince(Object province) {
                this.province = province;
                return this;
            }
        }
    }
}
