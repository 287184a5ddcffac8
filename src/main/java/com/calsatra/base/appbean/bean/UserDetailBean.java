/*
 * Holds a status code, a message and one DataDTO describing a single user profile, and that
 * DataDTO owns a list of ImagesDTO entries. All three classes are mutable holders: getters return
 * the stored reference and setters return this for chaining. Nothing validates, copies or defaults
 * any field, so every value, including the images list, may be null.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

import java.util.List;

/**
 * Uses the same code, message and data layout as the other beans in this package; no JsonBean
 * member is overridden here.
 */
public class UserDetailBean extends JsonBean {

    /**
     * Boxed Integer that is null until set; test it against null or use equals rather than
     * unboxing it.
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

    public UserDetailBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public UserDetailBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public UserDetailBean setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Some same-named fields have different types than in SearchUserByNameBean.RecordsDTO:
     * education and income are Integer here but Object there, and constellation is a String here,
     * so copying between the two needs conversions.
     */
    public static class DataDTO {

        private String userId;
        private String companyId;
        /**
         * username is typed Object, unlike the String identifiers around it, so callers must
         * convert it before using it as text.
         */
        private Object username;
        private String hxId;
        private String nickname;
        private String mobile;
        private Integer sex;
        private String icon;
        /**
         * birthday and createTime are boxed Long and may be null; nothing here interprets or
         * converts them.
         */
        private Long birthday;
        private String provinceName;
        private String cityName;
        private Integer height;
        private Integer weight;
        private String introduce;
        private Integer education;
        private Integer marriage;
        private Integer income;
        /**
         * status stays an Object here and accepts any value the setter is given.
         */
        private Object status;
        private Long createTime;
        private String constellation;
        /**
         * Boxed Integer with no default: an unset value reads back as null, not 0.
         */
        private Integer attentionMe;
        /**
         * The list given to setImages is stored as is, and getImages returns that same list, so
         * changes through either side are shared.
         */
        private List<ImagesDTO> images;

        public Integer getAttentionMe() {
            return attentionMe;
        }

        public Long getBirthday() {
            return birthday;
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

        public List<ImagesDTO> getImages() {
            return images;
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

        public DataDTO setAttentionMe(Integer attentionMe) {
            this.attentionMe = attentionMe;
            return this;
        }

        public DataDTO setBirthday(Long birthday) {
            this.birthday = birthday;
            return this;
        }

        public DataDTO setCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public DataDTO setCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public DataDTO setConstellation(String constellation) {
            this.constellation = constellation;
            return this;
        }

        public DataDTO setCreateTime(Long createTime) {
            this.createTime = createTime;
            return this;
        }

        public DataDTO setEducation(Integer education) {
            this.education = education;
            return this;
        }

        public DataDTO setHeight(Integer height) {
            this.height = height;
            return this;
        }

        public DataDTO setHxId(String hxId) {
            this.hxId = hxId;
            return this;
        }

        public DataDTO setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        /**
         * No copy or sort is made; each ImagesDTO carries a sequence, but nothing here orders the
         * list by it.
         */
        public DataDTO setImages(List<ImagesDTO> images) {
            this.images = images;
            return this;
        }

        public DataDTO setIncome(Integer income) {
            this.income = income;
            return this;
        }

        public DataDTO setIntroduce(String introduce) {
            this.introduce = introduce;
            return this;
        }

        public DataDTO setMarriage(Integer marriage) {
            this.marriage = marriage;
            return this;
        }

        public DataDTO setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public DataDTO setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public DataDTO setProvinceName(String provinceName) {
            this.provinceName = provinceName;
            return this;
        }

        public DataDTO setSex(Integer sex) {
            this.sex = sex;
            return this;
        }

        public DataDTO setStatus(Object status) {
            this.status = status;
            return this;
        }

        public DataDTO setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public DataDTO setUsername(Object username) {
            this.username = username;
            return this;
        }

        public DataDTO setWeight(Integer weight) {
            this.weight = weight;
            return this;
        }

        /**
         * One image entry. Its createTime is an Object, while the enclosing DataDTO keeps
         * createTime as a Long, so the two are not interchangeable without a check and a cast.
         */
        public static class ImagesDTO {

            /**
             * dynamicId is a Long, whereas imageId and companyId are Strings.
             */
            private Long dynamicId;
            private String imageId;
            private Integer sequence;
            /**
             * Holds a single String, not a list, even though it shares its name with the enclosing
             * list field.
             */
            private String images;
            private Object createTime;
            private String companyId;

            public String getCompanyId() {
                return companyId;
            }

            public Object getCreateTime() {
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

            public ImagesDTO setCompanyId(String companyId) {
                this.companyId = companyId;
                return this;
            }

            public ImagesDTO setCreateTime(Object createTime) {
                this.createTime = createTime;
                return this;
            }

            public ImagesDTO setDynamicId(Long dynamicId) {
                this.dynamicId = dynamicId;
                return this;
            }

            public ImagesDTO setImageId(String imageId) {
                this.imageId = imageId;
                return this;
            }

            public ImagesDTO setImages(String images) {
                this.images = images;
                return this;
            }

            /**
             * Stores sequence as given; duplicates or gaps between entries are not detected here.
             */
            public ImagesDTO setSequence(Integer sequence) {
                this.sequence = sequence;
                return this;
            }
        }
    }
}
