/*
 * Holds a status code, a message and a DataDTO user profile, and only the DataDTO can travel
 * through an Android Parcel. writeToParcel writes the 24 profile fields in a fixed order, and both
 * the Parcel constructor used by CREATOR and readFromParcel read them back in exactly that order,
 * so all three must change together. Most profile fields are Strings here; sex and pushStatus are
 * primitive ints that default to 0, and createTime is a boxed Long. toString on both classes
 * prints every field, with the DataDTO text nested inside the outer one.
 */
package com.calsatra.base.appbean.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.calsatra.base.bean.JsonBean;

/**
 * UserInfoBean itself does not implement Parcelable; only the DataDTO returned by getData() can be
 * written to a Parcel.
 */
public class UserInfoBean extends JsonBean {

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

    public UserInfoBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public UserInfoBean setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public UserInfoBean setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public String toString() {
        // Concatenation renders a null data as the text null; a data that is set is printed
        // through DataDTO.toString.
        return "UserInfoBean(" +
                "code=" + getCode() +
                ", message=" + getMessage() +
                ", data=" + getData() +
                ")";
    }

    /**
     * Parcelable profile. Unlike the matching DataDTO in UserDetailBean, its height, weight,
     * education, marriage, income and birthday are Strings.
     */
    public static class DataDTO implements Parcelable {

        private String userId;
        private String companyId;
        private String username;
        private String hxId;
        private String nickname;
        private String mobile;
        /**
         * Primitive int, so an unset sex reads as 0 rather than null and setSex cannot clear it;
         * pushStatus behaves the same way.
         */
        private int sex;
        private String icon;
        private String birthday;
        private String province;
        private String city;
        private String provinceName;
        private String cityName;
        private String height;
        private String weight;
        private String introduce;
        private String education;
        private String marriage;
        private String income;
        private String status;
        /**
         * Boxed Long that may be null, which is why the parcel code uses writeValue and readValue
         * for it instead of writeLong, which cannot carry null.
         */
        private Long createTime;
        private String constellation;
        private String backOff;
        private int pushStatus;

        /**
         * Android looks up this public static CREATOR field to rebuild DataDTO objects from a
         * Parcel; createFromParcel delegates to the Parcel constructor.
         */
        public static final Parcelable.Creator<DataDTO> CREATOR = new Parcelable.Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                // Returns an array of the requested size with every slot null, as
                // Parcelable.Creator requires for reading typed arrays.
                return new DataDTO[size];
            }
        };

        public String getBackOff() {
            return backOff;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCity() {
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

        public String getEducation() {
            return education;
        }

        public String getHeight() {
            return height;
        }

        public String getHxId() {
            return hxId;
        }

        public String getIcon() {
            return icon;
        }

        public String getIncome() {
            return income;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getMarriage() {
            return marriage;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getPushStatus() {
            return pushStatus;
        }

        public int getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getWeight() {
            return weight;
        }

        public DataDTO setBackOff(String backOff) {
            this.backOff = backOff;
            return this;
        }

        public DataDTO setBirthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        public DataDTO setCity(String city) {
            this.city = city;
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

        public DataDTO setEducation(String education) {
            this.education = education;
            return this;
        }

        public DataDTO setHeight(String height) {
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

        public DataDTO setIncome(String income) {
            this.income = income;
            return this;
        }

        public DataDTO setIntroduce(String introduce) {
            this.introduce = introduce;
            return this;
        }

        public DataDTO setMarriage(String marriage) {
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

        public DataDTO setProvince(String province) {
            this.province = province;
            return this;
        }

        public DataDTO setProvinceName(String provinceName) {
            this.provinceName = provinceName;
            return this;
        }

        public DataDTO setPushStatus(int pushStatus) {
            this.pushStatus = pushStatus;
            return this;
        }

        public DataDTO setSex(int sex) {
            this.sex = sex;
            return this;
        }

        public DataDTO setStatus(String status) {
            this.status = status;
            return this;
        }

        public DataDTO setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public DataDTO setUsername(String username) {
            this.username = username;
            return this;
        }

        public DataDTO setWeight(String weight) {
            this.weight = weight;
            return this;
        }

        /**
         * Prints all 24 fields in declaration order; null Strings and a null createTime appear as
         * the text null.
         */
        @Override
        public String toString() {
            return "UserInfoBean.DataDTO(" +
                    "userId=" + getUserId() +
                    ", companyId=" + getCompanyId() +
                    ", username=" + getUsername() +
                    ", hxId=" + getHxId() +
                    ", nickname=" + getNickname() +
                    ", mobile=" + getMobile() +
                    ", sex=" + getSex() +
                    ", icon=" + getIcon() +
                    ", birthday=" + getBirthday() +
                    ", province=" + getProvince() +
                    ", city=" + getCity() +
                    ", provinceName=" + getProvinceName() +
                    ", cityName=" + getCityName() +
                    ", height=" + getHeight() +
                    ", weight=" + getWeight() +
                    ", introduce=" + getIntroduce() +
                    ", education=" + getEducation() +
                    ", marriage=" + getMarriage() +
                    ", income=" + getIncome() +
                    ", status=" + getStatus() +
                    ", createTime=" + getCreateTime() +
                    ", constellation=" + getConstellation() +
                    ", backOff=" + getBackOff() +
                    ", pushStatus=" + getPushStatus() +
                    ")";
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content this flag
         * reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order the Parcel constructor and readFromParcel read them.
         * Inserting, removing or reordering one write without doing the same in both readers
         * shifts every later read onto the wrong value. flags is not consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
            dest.writeString(this.companyId);
            dest.writeString(this.username);
            dest.writeString(this.hxId);
            dest.writeString(this.nickname);
            dest.writeString(this.mobile);
            // sex is written with writeInt and must be read back with readInt at this same
            // position; a read of another type would consume the wrong bytes.
            dest.writeInt(this.sex);
            dest.writeString(this.icon);
            dest.writeString(this.birthday);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.provinceName);
            dest.writeString(this.cityName);
            dest.writeString(this.height);
            dest.writeString(this.weight);
            dest.writeString(this.introduce);
            dest.writeString(this.education);
            dest.writeString(this.marriage);
            dest.writeString(this.income);
            dest.writeString(this.status);
            // writeValue prefixes a type tag, so a null createTime survives the round trip as
            // null; the readers must use readValue at this position, not readLong.
            dest.writeValue(this.createTime);
            dest.writeString(this.constellation);
            dest.writeString(this.backOff);
            // pushStatus is the last value written, so it must also be the last value read in both
            // readers.
            dest.writeInt(this.pushStatus);
        }

        /**
         * Overwrites every field of an existing instance from source, reading in the same order as
         * writeToParcel; the parcel must be positioned at the start of a DataDTO's data when this
         * is called.
         */
        public void readFromParcel(Parcel source) {
            this.userId = source.readString();
            this.companyId = source.readString();
            this.username = source.readString();
            this.hxId = source.readString();
            this.nickname = source.readString();
            this.mobile = source.readString();
            this.sex = source.readInt();
            this.icon = source.readString();
            this.birthday = source.readString();
            this.province = source.readString();
            this.city = source.readString();
            this.provinceName = source.readString();
            this.cityName = source.readString();
            this.height = source.readString();
            this.weight = source.readString();
            this.introduce = source.readString();
            this.education = source.readString();
            this.marriage = source.readString();
            this.income = source.readString();
            this.status = source.readString();
            // readValue returns Object, so the cast to Long is required; it yields null when a
            // null was written.
            this.createTime = (Long) source.readValue(Long.class.getClassLoader());
            this.constellation = source.readString();
            this.backOff = source.readString();
            this.pushStatus = source.readInt();
        }

        /**
         * Leaves every String and createTime null and both ints 0, so instances can also be built
         * with the chained setters.
         */
        public DataDTO() {
        }

        /**
         * Reads fields with the same order and per-field types that writeToParcel writes,
         * mirroring readFromParcel line for line.
         */
        public DataDTO(Parcel in) {
            this.userId = in.readString();
            this.companyId = in.readString();
            this.username = in.readString();
            this.hxId = in.readString();
            this.nickname = in.readString();
            this.mobile = in.readString();
            this.sex = in.readInt();
            this.icon = in.readString();
            this.birthday = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.provinceName = in.readString();
            this.cityName = in.readString();
            this.height = in.readString();
            this.weight = in.readString();
            this.introduce = in.readString();
            this.education = in.readString();
            this.marriage = in.readString();
            this.income = in.readString();
            this.status = in.readString();
            this.createTime = (Long) in.readValue(Long.class.getClassLoader());
            this.constellation = in.readString();
            this.backOff = in.readString();
            // Last read; if writeToParcel gains a field after pushStatus, a matching read must be
            // added here and in readFromParcel.
            this.pushStatus = in.readInt();
        }
    }
}
