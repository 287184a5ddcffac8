/*
 * Models a response of a code, a message and one DataDTO holding counters and a list of RecordsDTO
 * entries. The outer class extends JsonBean, the nested two do not; every setter returns its own
 * instance for chaining. No method derives or checks a value, so each getter returns the exact
 * value or list reference last stored, or null if never set.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

import java.util.List;

public class RepliesBean extends JsonBean {

    /**
     * Boxed Integer: null when missing, and unboxing it then throws NullPointerException.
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

    public RepliesBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public RepliesBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public RepliesBean setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Same counter layout as in the other list beans; nothing recomputes pages from total and
     * size, e.g. total 25 and size 10 stay paired with whatever pages value was set.
     */
    public static class DataDTO {
        private Boolean optimizeCountSql;
        private Integer size;
        /**
         * Wildcard element type: reads return Object, adds accept only null.
         */
        private List<?> orders;
        /**
         * Returned by getRecords as this same reference, so edits through it change the bean.
         */
        private List<RecordsDTO> records;
        private Integer total;
        /**
         * Boxed Boolean flags: null, true or false, so guard against null before branching on
         * them.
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
         * One entry of records; setters chain by returning this, and every field starts null.
         */
        public static class RecordsDTO {
            /**
             * Long here, whereas a RandomCircleBean record keeps createTime as a String, so code
             * shared between the two needs separate handling.
             */
            private Long createTime;
            /**
             * Object-typed, like errorExplain and repliesPrentId, so check the runtime type before
             * casting.
             */
            private Object companyId;
            private String content;
            private String dynamicId;
            private String userId;
            private Object errorExplain;
            private String repliesId;
            private Object repliesPrentId;
            /**
             * A String here, while other records in this package hold sex as an Integer; comparing
             * them needs a conversion, e.g. "1" versus Integer 1.
             */
            private String sex;
            /**
             * Boxed, so null until setStatus runs.
             */
            private Integer status;
            private String icon;
            /**
             * Nested list of wildcard element type; items come out as Object, and nothing here
             * fills or walks it.
             */
            private List<?> repliesVOS;
            private String nickname;

            public Object getCompanyId() {
                return companyId;
            }

            public String getContent() {
                return content;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public String getDynamicId() {
                return dynamicId;
            }

            public Object getErrorExplain() {
                return errorExplain;
            }

            public String getIcon() {
                return icon;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRepliesId() {
                return repliesId;
            }

            public Object getRepliesPrentId() {
                return repliesPrentId;
            }

            public List<?> getRepliesVOS() {
                return repliesVOS;
            }

            public String getSex() {
                return sex;
            }

            public Integer getStatus() {
                return status;
            }

            public String getUserId() {
                return userId;
            }

            /**
             * Accepts any Object, so a caller may store a String or a number; getCompanyId returns
             * it unchanged.
             */
            public RecordsDTO setCompanyId(Object companyId) {
                this.companyId = companyId;
                return this;
            }

            public RecordsDTO setContent(String content) {
                this.content = content;
                return this;
            }

            public RecordsDTO setCreateTime(Long createTime) {
                this.createTime = createTime;
                return this;
            }

            public RecordsDTO setDynamicId(String dynamicId) {
                this.dynamicId = dynamicId;
                return this;
            }

            public RecordsDTO setErrorExplain(Object errorExplain) {
                this.errorExplain = errorExplain;
                return this;
            }

            public RecordsDTO setIcon(String icon) {
                this.icon = icon;
                return this;
            }

            public RecordsDTO setNickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public RecordsDTO setRepliesId(String repliesId) {
                this.repliesId = repliesId;
                return this;
            }

            /**
             * Accepts any Object for repliesPrentId, stored and returned unchanged.
             */
            public RecordsDTO setRepliesPrentId(Object repliesPrentId) {
                this.repliesPrentId = repliesPrentId;
                return this;
            }

            /**
             * Stores the caller's list itself, not a copy, so later changes to it show through
             * getRepliesVOS.
             */
            public RecordsDTO setRepliesVOS(List<?> repliesVOS) {
                this.repliesVOS = repliesVOS;
                return this;
            }

            /**
             * Takes the String form; passing an Integer value requires String.valueOf first.
             */
            public RecordsDTO setSex(String sex) {
                this.sex = sex;
                return this;
            }

            public RecordsDTO setStatus(Integer status) {
                this.status = status;
                return this;
            }

            public RecordsDTO setUserId(String userId) {
                this.userId = userId;
                return this;
            }
        }
    }
}
