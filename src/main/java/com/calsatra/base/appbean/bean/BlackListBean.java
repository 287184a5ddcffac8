/*
 * Carries an outer code and message plus a DataDTO with paging counters and a list of RecordsDTO
 * entries. It has the same field layout as AntBean but uses its own nested types, so an
 * AntBean.RecordsDTO cannot be added to this records list, and a field added to one class does not
 * appear in the other. Setters assign and return this for chaining. Getters hand back the stored
 * values, with nothing copied, checked or computed. Boxed numbers and Booleans start as null, so
 * consumers must null-check before unboxing.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

import java.util.List;

/**
 * Private fields with public accessors; the setters return BlackListBean rather than void so calls
 * can be chained.
 */
public class BlackListBean extends JsonBean {
    /**
     * Boxed, so getCode() can return null. Compare with code.equals(x) or a null check rather than
     * unboxing into an int.
     */
    private Integer code;
    /**
     * Null until setData is called. Every access to paging or records goes through this reference,
     * so it must be checked first.
     */
    private DataDTO data;
    /**
     * Stored verbatim, with no trimming or default.
     */
    private String message;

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
     * Overwrites any earlier code and returns this, so a later call in the same chain wins, e.g.
     * setCode(1).setCode(2) leaves 2.
     */
    public BlackListBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    /**
     * Stores the DataDTO reference itself, so later changes to that DataDTO object are visible
     * through getData.
     */
    public BlackListBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public BlackListBean setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Paging holder. Its four counters current, pages, size and total are set one by one and never
     * recomputed from each other, so total 25 with size 10 leaves pages unchanged unless
     * setPages(3) is called.
     */
    public static class DataDTO {
        /**
         * Boxed Integer with no bounds check, so zero, negative and null values are all kept.
         */
        private Integer current;
        private Boolean hitCount;
        private Boolean optimizeCountSql;
        /**
         * Wildcard list: elements read back as Object, and only null can be added through this
         * reference.
         */
        private List<?> orders;
        private Integer pages;
        /**
         * Null until setRecords; otherwise it holds the caller's list reference.
         */
        private List<RecordsDTO> records;
        private Boolean searchCount;
        private Integer size;
        private Integer total;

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

        /**
         * Returns the stored list, not a copy, so mutations through it change this DataDTO's
         * contents.
         */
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

        /**
         * Stores the given list reference without copying or checking its elements.
         */
        public DataDTO setOrders(List<?> orders) {
            this.orders = orders;
            return this;
        }

        public DataDTO setPages(Integer pages) {
            this.pages = pages;
            return this;
        }

        /**
         * The list is kept by reference, so the caller and this object share one list after the
         * call.
         */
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
         * One row of the records list. All fields are nullable references and are set
         * independently through chaining setters.
         */
        public static class RecordsDTO {
            /**
             * Integer, so it is null when never set; setBackOff keeps any value without a range
             * check.
             */
            private Integer backOff;
            private Long birthday;
            /**
             * Declared as Object, so any runtime type can be stored. Readers need instanceof
             * before casting, or a ClassCastException follows.
             */
            private Object city;
            /**
             * Independent of city; updating one leaves the other as it was. provinceName and
             * province behave the same way.
             */
            private String cityName;
            private String companyId;
            private Object constellation;
            private Long createTime;
            private Object education;
            private Integer height;
            private String hxId;
            private String icon;
            private Object income;
            private String introduce;
            private Integer marriage;
            /**
             * Kept as a String, so leading zeros or a plus sign are preserved exactly as set.
             */
            private String mobile;
            private String nickname;
            private Object province;
            private String provinceName;
            /**
             * Boxed Integer with no enforced set of values; any integer or null is accepted.
             */
            private Integer sex;
            private Object status;
            private String userId;
            /**
             * Boxed Integer, so it reads null until setWeight is called.
             */
            private Object username;
            private Integer weight;

            public Integer getBackOff() {
                return backOff;
            }

            public Long getBirthday() {
                return birthday;
            }

            /**
             * Returns the stored Object unchanged; its concrete type depends entirely on what was
             * passed to setCity.
             */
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
             * Every RecordsDTO setter returns this, so an entry can be filled in one chain, e.g.
             * new RecordsDTO().setUserId(id).setHeight(170).setWeight(60).
             */
            public RecordsDTO setBackOff(Integer backOff) {
                this.backOff = backOff;
                return this;
            }

            public RecordsDTO setBirthday(Long birthday) {
                this.birthday = birthday;
                return this;
            }

            /**
             * Accepts any Object, including null, and replaces the previous value.
             */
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

            public RecordsDTO setUsername(Object username) {
                this.username = username;
                return this;
            }

            /**
             * Replaces any earlier weight; passing null clears it.
             */
            public RecordsDTO setWeight(Integer weight) {
                this.weight = weight;
                return this;
            }
        }
    }
}
