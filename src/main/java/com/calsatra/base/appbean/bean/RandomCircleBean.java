/*
 * Models a nested response: a code and message wrapping one DataDTO, which carries counters and a
 * list of RecordsDTO entries, each of which may own a list of FlImageListDTO entries. Every class
 * here extends JsonBean and every setter returns its own instance, so a whole tree can be built by
 * chaining, e.g. new RecordsDTO().setContent("hi").setSex(1). Data moves only by assignment: no
 * method computes, copies or checks anything, so each getter returns the exact value or reference
 * last stored, or null when never set.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

import java.util.List;

public class RandomCircleBean extends JsonBean {
    /**
     * Boxed Integer: null when never set, and unboxing a null code to int throws
     * NullPointerException.
     */
    private Integer code;
    private String message;
    /**
     * Null until setData runs; callers must null-check it before walking down to records.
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

    public RandomCircleBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public RandomCircleBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public RandomCircleBean setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Holds counters and flags next to the records list; none is derived from another, so total,
     * pages, size and current may disagree with records.size() unless whoever fills them keeps
     * them consistent.
     */
    public static class DataDTO extends JsonBean {
        private Boolean optimizeCountSql;
        private Integer size;
        /**
         * Element type is a wildcard, so items read from orders come out as Object and nothing but
         * null can be added.
         */
        private List<?> orders;
        /**
         * getRecords returns this same list, not a copy, so edits through the returned list change
         * this DataDTO.
         */
        private List<RecordsDTO> records;
        private Integer total;
        /**
         * Boxed Boolean flags have three states, null, true or false; using one directly in an if
         * throws NullPointerException when it is null.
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

        /**
         * Each DataDTO setter returns this, so counters can be filled in one chain, e.g.
         * setCurrent(1).setSize(10).setTotal(25).setPages(3); the class does not check that 3
         * pages of 10 cover 25.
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
         * One entry in records; alongside text and author fields it holds a list of images, and
         * its setters chain like those of DataDTO.
         */
        public static class RecordsDTO extends JsonBean {
            private Integer fabulousNum;
            private Integer upFabulous;
            /**
             * Holds FlImageListDTO items in whatever order they were stored; nothing here sorts
             * them by their sequence field.
             */
            private List<FlImageListDTO> flImageList;
            private String nickname;
            /**
             * Typed Object, as is updateTime, while createTime is a String, so the three time
             * fields need different handling and any cast must be checked first.
             */
            private Object releaseTime;
            private String content;
            private String userId;
            private String companyId;
            private String dynamicId;
            private String createTime;
            private Object updateTime;
            /**
             * Integer here, so compare with equals or unbox after a null check rather than using
             * ==, which compares references.
             */
            private Integer sex;
            private Integer repliesNum;
            private String icon;
            /**
             * Boxed like the other counters in this record, so it is null until setStatus runs.
             */
            private Integer status;

            public String getCompanyId() {
                return companyId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDynamicId() {
                return dynamicId;
            }

            public Integer getFabulousNum() {
                return fabulousNum;
            }

            /**
             * Returns the stored list reference, so adding an image through it changes this
             * record.
             */
            public List<FlImageListDTO> getFlImageList() {
                return flImageList;
            }

            public String getIcon() {
                return icon;
            }

            public String getNickname() {
                return nickname;
            }

            public Object getReleaseTime() {
                return releaseTime;
            }

            public Integer getRepliesNum() {
                return repliesNum;
            }

            public Integer getSex() {
                return sex;
            }

            public Integer getStatus() {
                return status;
            }

            public Integer getUpFabulous() {
                return upFabulous;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public String getUserId() {
                return userId;
            }

            public RecordsDTO setCompanyId(String companyId) {
                this.companyId = companyId;
                return this;
            }

            public RecordsDTO setContent(String content) {
                this.content = content;
                return this;
            }

            public RecordsDTO setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            public RecordsDTO setDynamicId(String dynamicId) {
                this.dynamicId = dynamicId;
                return this;
            }

            public RecordsDTO setFabulousNum(Integer fabulousNum) {
                this.fabulousNum = fabulousNum;
                return this;
            }

            public RecordsDTO setFlImageList(List<FlImageListDTO> flImageList) {
                this.flImageList = flImageList;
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

            public RecordsDTO setReleaseTime(Object releaseTime) {
                this.releaseTime = releaseTime;
                return this;
            }

            public RecordsDTO setRepliesNum(Integer repliesNum) {
                this.repliesNum = repliesNum;
                return this;
            }

            public RecordsDTO setSex(Integer sex) {
                this.sex = sex;
                return this;
            }

            public RecordsDTO setStatus(Integer status) {
                this.status = status;
                return this;
            }

            public RecordsDTO setUpFabulous(Integer upFabulous) {
                this.upFabulous = upFabulous;
                return this;
            }

            public RecordsDTO setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
                return this;
            }

            public RecordsDTO setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            /**
             * One image attached to a record; its setters also return the instance for chaining.
             */
            public static class FlImageListDTO extends JsonBean {
                private String companyId;
                private String imageId;
                private String createTime;
                /**
                 * A single String value, stored and returned untouched.
                 */
                private String images;
                /**
                 * Boxed, so it may be null; callers sorting images by it must handle that case.
                 */
                private Integer sequence;
                /**
                 * Long here, while RecordsDTO.dynamicId is a String, so matching an image to its
                 * record needs a conversion, e.g. String.valueOf(42L) equals "42".
                 */
                private Long dynamicId;

                public String getCompanyId() {
                    return companyId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public Long getDynamicId() {
                    return dynamicId;
                }

                public String getImageId() {
                    return imageId;
                }

                public String getImages() {
                    return images;
                }

                public Integer getSequence() {
                    return sequence;
                }

                public FlImageListDTO setCompanyId(String companyId) {
                    this.companyId = companyId;
                    return this;
                }

                public FlImageListDTO setCreateTime(String createTime) {
                    this.createTime = createTime;
                    return this;
                }

                public FlImageListDTO setDynamicId(Long dynamicId) {
                    this.dynamicId = dynamicId;
                    return this;
                }

                public FlImageListDTO setImageId(String imageId) {
                    this.imageId = imageId;
                    return this;
                }

                public FlImageListDTO setImages(String images) {
                    this.images = images;
                    return this;
                }

                public FlImageListDTO setSequence(Integer sequence) {
                    this.sequence = sequence;
                    return this;
                }
            }
        }
    }
}
