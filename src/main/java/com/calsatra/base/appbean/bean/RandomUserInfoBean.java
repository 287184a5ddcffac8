/*
 * Models a response of a code, a message and one DataDTO whose counters sit beside a list of
 * RecordsDTO entries. Only the outer class extends JsonBean; the nested DataDTO and RecordsDTO do
 * not. Every setter stores its argument and returns the same instance, so a tree can be built by
 * chaining, and every getter returns exactly what was stored, with no copying, parsing or checks.
 * Most record fields are boxed and start null, while type and swipedStatus are primitive ints that
 * start at 0.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

import java.util.List;

public class RandomUserInfoBean extends JsonBean {
    /**
     * Boxed, so null when absent; unboxing it to int then throws NullPointerException.
     */
    private Integer code;
    private String message;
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

    public RandomUserInfoBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public RandomUserInfoBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public RandomUserInfoBean setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Holds the same counter fields as the other list responses; none is derived, so total, pages,
     * size and current are only as consistent as the values passed in, e.g. total 25 with size 10
     * gives pages 3 only if the caller sets 3.
     */
    public static class DataDTO {
        private Boolean optimizeCountSql;
        private Integer size;
        /**
         * Wildcard list: reads yield Object and only null can be added.
         */
        private List<?> orders;
        /**
         * getRecords hands out this list itself, so removing an entry through it removes it from
         * the bean.
         */
        private List<RecordsDTO> records;
        private Integer total;
        /**
         * Boxed Boolean flags may be null, so test them with Boolean.TRUE.equals rather than
         * unboxing.
         */
        private Boolean hitCount;
        private Integer pages;
        private Integer current;
        private Boolean searchCount;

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
         * One entry of records; it does not extend JsonBean, and all its setters return this
         * instance for chaining.
         */
        public static class RecordsDTO {
            /**
             * Object-typed, like backOff, city, username and province, so a caller must check the
             * runtime type before casting any of them.
             */
            private Object status;
            private Integer income;
            /**
             * Long, as is createTime, so both hold whole numbers whose unit this class does not
             * fix.
             */
            private Long birthday;
            /**
             * Kept as a plain String with no format check.
             */
            private String mobile;
            private Long createTime;
            private String userId;
            private Object backOff;
            /**
             * Boxed Integer, as are weight, income, education, sex and marriage, so each is null
             * until set.
             */
            private Integer height;
            private Integer education;
            /**
             * Object, while cityName beside it is a String; the two are set independently and
             * nothing keeps them in step.
             */
            private Object city;
            private String icon;
            private Integer sex;
            private String companyId;
            private String nickname;
            private String cityName;
            private Object username;
            private String hxId;
            private Integer marriage;
            /**
             * Same pairing as city and cityName: province is Object, provinceName a String, and
             * each is set on its own.
             */
            private Object province;
            private String provinceName;
            private Integer weight;
            private String constellation;
            private String introduce;
            /**
             * Explicit 0 matches the int default; getType returns 0 until setType is called and,
             * being primitive, is never null.
             */
            private int type=0;
            /**
             * Primitive int, 0 until setSwipedStatus runs, so a stored 0 cannot be told apart from
             * never set.
             */
            private int swipedStatus;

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

            public String getConstellation() {
                return constellation;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public Integer getEducation() {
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

            public Integer getIncome() {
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

            /**
             * Returns the Object as stored; unlike the other status fields in this package it is
             * not an Integer.
             */
            public Object getStatus() {
                return status;
            }

            public int getType() {
                return type;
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

            public RecordsDTO setBackOff(Object backOff) {
                this.backOff = backOff;
                return this;
            }

            /**
             * Stores the Long as given; no range or null check is made.
             */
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

            public RecordsDTO setConstellation(String constellation) {
                this.constellation = constellation;
                return this;
            }

            public RecordsDTO setCreateTime(Long createTime) {
                this.createTime = createTime;
                return this;
            }

            public RecordsDTO setEducation(Integer education) {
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

            public RecordsDTO setIncome(Integer income) {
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

            /**
             * Accepts any int; no range check is made.
             */
            public RecordsDTO setType(int type) {
                this.type = type;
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

            public RecordsDTO setWeight(Integer weight) {
                this.weight = weight;
                return this;
            }

            /**
             * Read side of swipedStatus; together with setSwipedStatus below it follows the same
             * pattern as the other accessors.
             */
            public int getSwipedStatus() {
                return swipedStatus;
            }

            /**
             * Returns this like every other RecordsDTO setter, so it can sit anywhere in a chain,
             * e.g. new RecordsDTO().setType(1).setSwipedStatus(2).
             */
            public RecordsDTO setSwipedStatus(int swipedStatus) {
                this.swipedStatus = swipedStatus;
                return this;
            }
        }
    }
}
