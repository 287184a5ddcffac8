/*
 * Holds a result made of a status code, a message and a nested DataDTO, which in turn carries page
 * counters and a list of RecordsDTO user entries. All three classes are plain mutable holders.
 * Getters hand back the stored field as is, and every setter stores its argument and returns this,
 * so calls chain, e.g. new RecordsDTO().setUserId(id).setNickname(name). No field is checked,
 * defaulted or copied, so any of them may be null until it is set.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

import java.util.List;

/**
 * Nothing here overrides or uses a JsonBean member, so all state lives in the three fields below.
 */
public class SearchUserByNameBean extends JsonBean {

    /**
     * Boxed Integer that is null when never set; unboxing getCode() into an int in that case
     * throws NullPointerException, so compare it as an Integer or check for null first.
     */
    private Integer code;
    private String message;
    /**
     * Null until setData is called, so a caller reaching the records must null-check getData()
     * before calling getRecords().
     */
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns this rather than void, which allows chained calls; every setter in this file follows
     * the same pattern.
     */
    public SearchUserByNameBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public SearchUserByNameBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public SearchUserByNameBean setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Groups page counters with that page's records; every field is boxed, so an absent value
     * stays null instead of defaulting to 0 or false.
     */
    public static class DataDTO {

        /**
         * total, size, current and pages are independent fields: nothing here derives pages from
         * total and size or keeps them consistent, so a caller setting one must set the others
         * itself.
         */
        private Integer total;
        private Integer size;
        private Integer current;
        /**
         * Boolean wrappers: getOptimizeCountSql, getHitCount and getSearchCount may return null,
         * and using one directly as an if condition unboxes it and throws NullPointerException
         * when it is null.
         */
        private Boolean optimizeCountSql;
        private Boolean hitCount;
        private Boolean searchCount;
        private Integer pages;
        /**
         * Holds the list reference given to setRecords; getRecords returns that same list, so
         * adding or removing through either side changes what this DataDTO holds.
         */
        private List<RecordsDTO> records;
        /**
         * Wildcard element type: elements read back only as Object, and nothing but null can be
         * added through getOrders(); setOrders accepts a list of any element type.
         */
        private List<?> orders;

        public Integer getCurrent() {
            return current;
        }

        public Boolean getHitCount() {
            return hitCount;
        }

        public Boolean getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public List<?> getOrders() {
            return orders;
        }

        public Integer getPages() {
            return pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public Boolean getSearchCount() {
            return searchCount;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public DataDTO setCurrent(Integer current) {
            this.current = current;
            return this;
        }

        public DataDTO setHitCount(Boolean hitCount) {
            this.hitCount = hitCount;
            return this;
        }

        public DataDTO setOptimizeCountSql(Boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
            return this;
        }

        public DataDTO setOrders(List<?> orders) {
            this.orders = orders;
            return this;
        }

        public DataDTO setPages(Integer pages) {
            this.pages = pages;
            return this;
        }

        public DataDTO setRecords(List<RecordsDTO> records) {
            this.records = records;
            return this;
        }

        public DataDTO setSearchCount(Boolean searchCount) {
            this.searchCount = searchCount;
            return this;
        }

        public DataDTO setSize(Integer size) {
            this.size = size;
            return this;
        }

        public DataDTO setTotal(Integer total) {
            this.total = total;
            return this;
        }

        /**
         * One user entry in records. Several fields are typed Object (username, province, city,
         * education, income, status, constellation, backOff), so they accept any value and callers
         * must check and cast what they read back.
         */
        public static class RecordsDTO {

            private String userId;
            private String companyId;
            private Object username;
            private String hxId;
            private String nickname;
            private String mobile;
            /**
             * sex, height, weight and marriage are boxed Integer and may be null; unboxing an
             * unset one into an int throws NullPointerException.
             */
            private Integer sex;
            private String icon;
            /**
             * birthday and createTime are Long here, while UserInfoBean.DataDTO keeps birthday as
             * a String, so moving a value between the two needs an explicit conversion.
             */
            private Long birthday;
            /**
             * province and city are Objects kept alongside the String provinceName and cityName;
             * each pair is set separately, and nothing keeps them matching.
             */
            private Object province;
            private Object city;
            private String provinceName;
            private String cityName;
            private Integer height;
            private Integer weight;
            private String introduce;
            private Object education;
            private Integer marriage;
            private Object income;
            private Object status;
            private Object constellation;
            private Object backOff;
            private Long createTime;

            public Object getBackOff() {
                return backOff;
            }

            public Long getBirthday() {
                return birthday;
            }

            public Object getCity() {
                return city;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCompanyId() {
                return companyId;
            }

            public Object getConstellation() {
                return constellation;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public Object getEducation() {
                return education;
            }

            public Integer getHeight() {
                return height;
            }

            public String getHxId() {
                return hxId;
            }

            public String getIcon() {
                return icon;
            }

            public Object getIncome() {
                return income;
            }

            public String getIntroduce() {
                return introduce;
            }

            public Integer getMarriage() {
                return marriage;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public Object getProvince() {
                return province;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public Integer getSex() {
                return sex;
            }

            public Object getStatus() {
                return status;
            }

            public String getUserId() {
                return userId;
            }

            public Object getUsername() {
                return username;
            }

            public Integer getWeight() {
                return weight;
            }

            /**
             * Accepts any object, so the stored type is whatever the caller passed; getBackOff
             * returns it unchanged, as do the other Object-typed accessors in this class.
             */
            public RecordsDTO setBackOff(Object backOff) {
                this.backOff = backOff;
                return this;
            }

            public RecordsDTO setBirthday(Long birthday) {
                this.birthday = birthday;
                return this;
            }

            public RecordsDTO setCity(Object city) {
                this.city = city;
                return this;
            }

            public RecordsDTO setCityName(String cityName) {
                this.cityName = cityName;
                return this;
            }

            public RecordsDTO setCompanyId(String companyId) {
                this.companyId = companyId;
                return this;
            }

            public RecordsDTO setConstellation(Object constellation) {
                this.constellation = constellation;
                return this;
            }

            public RecordsDTO setCreateTime(Long createTime) {
                this.createTime = createTime;
                return this;
            }

            public RecordsDTO setEducation(Object education) {
                this.education = education;
                return this;
            }

            public RecordsDTO setHeight(Integer height) {
                this.height = height;
                return this;
            }

            public RecordsDTO setHxId(String hxId) {
                this.hxId = hxId;
                return this;
            }

            public RecordsDTO setIcon(String icon) {
                this.icon = icon;
                return this;
            }

            public RecordsDTO setIncome(Object income) {
                this.income = income;
                return this;
            }

            public RecordsDTO setIntroduce(String introduce) {
                this.introduce = introduce;
                return this;
            }

            public RecordsDTO setMarriage(Integer marriage) {
                this.marriage = marriage;
                return this;
            }

            public RecordsDTO setMobile(String mobile) {
                this.mobile = mobile;
                return this;
            }

            public RecordsDTO setNickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public RecordsDTO setProvince(Object province) {
                this.province = province;
                return this;
            }

            public RecordsDTO setProvinceName(String provinceName) {
                this.provinceName = provinceName;
                return this;
            }

            public RecordsDTO setSex(Integer sex) {
                this.sex = sex;
                return this;
            }

            public RecordsDTO setStatus(Object status) {
                this.status = status;
                return this;
            }

            public RecordsDTO setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            /**
             * username is an Object, unlike userId and the other String identifiers, so a caller
             * wanting text must convert it, e.g. String.valueOf(getUsername()), which yields the
             * text null when it is unset.
             */
            public RecordsDTO setUsername(Object username) {
                this.username = username;
                return this;
            }

            /**
             * Stores the boxed value as given, with no range check, so negative or null weights
             * pass through.
             */
            public RecordsDTO setWeight(Integer weight) {
                this.weight = weight;
                return this;
            }
        }
    }
}
