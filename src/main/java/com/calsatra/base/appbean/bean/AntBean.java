/*
 * Holds a three-level mutable object graph. The outer object has a code, a message and a DataDTO;
 * the DataDTO carries paging counters and a list of RecordsDTO entries; each entry is a flat set
 * of per-user fields. Every setter stores its argument as given and returns the same instance, so
 * values are filled by chaining calls such as new AntBean().setCode(0).setData(d).setMessage(m).
 * No method validates, copies or derives anything, so the objects are only as consistent as
 * whatever fills them. Because the numeric and flag fields are boxed, an unset value reads back as
 * null rather than zero or false.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

import java.util.List;

/**
 * The fields below are private, so code outside the class reads and writes them through the
 * getters and chaining setters declared here.
 */
public class AntBean extends JsonBean {
    /**
     * Boxed Integer, so it is null until set. Unboxing it, as in int c = bean.getCode(), throws
     * NullPointerException while it is still null.
     */
    private Integer code;
    /**
     * Nested payload that stays null until setData is called. A caller walking
     * getData().getRecords() must check both steps for null first.
     */
    private DataDTO data;
    /**
     * Free text stored as given, with no default, so it is null until set.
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
     * Returns this rather than void, so setCode, setData and setMessage can be chained in any
     * order within one expression.
     */
    public AntBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public AntBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public AntBean setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Paging holder whose current, pages, size and total are separate boxed numbers with no
     * relation enforced between them. For example, setting total 45 and size 10 does not make
     * pages 5; pages keeps whatever was last set.
     */
    public static class DataDTO {
        private Integer current;
        /**
         * These Boolean flags are boxed too, so each can be TRUE, FALSE or null. An unset flag
         * used directly in an if condition throws NullPointerException on unboxing.
         */
        private Boolean hitCount;
        private Boolean optimizeCountSql;
        /**
         * The wildcard element type means elements read back as Object, and nothing but null can
         * be added through this reference.
         */
        private List<?> orders;
        private Integer pages;
        /**
         * Holds exactly the list reference passed to setRecords, and is null until that call.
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
         * Returns the stored list itself, so adding to or removing from it changes what this
         * DataDTO holds.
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

        /**
         * Like every setter in this class, stores the value without a range check, so a negative
         * or null current is kept as is.
         */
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

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list show up through getRecords.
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
         * One entry of the records list. Every field is independent and either boxed or a
         * reference, so an entry built with no setter calls has all fields null.
         */
        public static class RecordsDTO {
            /**
             * Integer rather than int, so it is null until setBackOff, and no range is checked on
             * set.
             */
            private Integer backOff;
            /**
             * Long values, like createTime below, are stored and returned unchanged; this class
             * applies no unit or time-zone conversion.
             */
            private Long birthday;
            /**
             * Object-typed fields such as city, constellation, education, income, province, status
             * and username accept any value, so readers must test the runtime type with instanceof
             * before casting.
             */
            private Object city;
            /**
             * Stored separately from city; setting one never updates the other, so the two can
             * disagree. The same holds for province and provinceName.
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
            /**
             * Integer code with no range or meaning enforced here; setMarriage accepts any value,
             * including null, and the same holds for sex below.
             */
            private Integer marriage;
            private String mobile;
            private String nickname;
            private Object province;
            private String provinceName;
            private Integer sex;
            private Object status;
            private String userId;
            private Object username;
            private Integer weight;

            public Integer getBackOff() {
                return backOff;
            }

            public Long getBirthday() {
                return birthday;
            }

            /**
             * Returns Object, so a cast to a specific type fails with ClassCastException if the
             * stored value has a different runtime type.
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
             * Each RecordsDTO setter returns this, so a full entry can be built in one expression,
             * e.g. new RecordsDTO().setUserId(id).setNickname(n).setSex(1).
             */
            public RecordsDTO setBackOff(Integer backOff) {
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

            public RecordsDTO setUsername(Object username) {
                this.username = username;
                return this;
            }

            /**
             * Like the other setters, overwrites the previous weight without any check, so passing
             * null clears it.
             */
            public RecordsDTO setWeight(Integer weight) {
                this.weight = weight;
                return this;
            }
        }
    }
}
