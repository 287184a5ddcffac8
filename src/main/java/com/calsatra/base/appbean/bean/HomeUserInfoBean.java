/*
 * Holds display values for one user as strings plus an int image value, with chaining setters and
 * no conversion. Height, weight and age are kept as text, so setUser_age("25") stores the
 * characters, not a number. Unlike most classes beside it, it does not extend JsonBean.
 */
package com.calsatra.base.appbean.bean;

public class HomeUserInfoBean {
    private String user_name;
    private String user_area;
    private String user_height;
    private String user_weight;
    private String user_age;
    /**
     * Declared as int, unlike the String fields above, so it reads 0 when unset instead of null.
     */
    private int user_img;

    public String getUser_age() {
        return user_age;
    }

    public String getUser_area() {
        return user_area;
    }

    public String getUser_height() {
        return user_height;
    }

    public int getUser_img() {
        return user_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_weight() {
        return user_weight;
    }

    public HomeUserInfoBean setUser_age(String user_age) {
        this.user_age = user_age;
        return this;
    }

    public HomeUserInfoBean setUser_area(String user_area) {
        this.user_area = user_area;
        return this;
    }

    public HomeUserInfoBean setUser_height(String user_height) {
        this.user_height = user_height;
        return this;
    }

    public HomeUserInfoBean setUser_img(int user_img) {
        this.user_img = user_img;
        return this;
    }

    public HomeUserInfoBean setUser_name(String user_name) {
        this.user_name = user_name;
        return this;
    }

    public HomeUserInfoBean setUser_weight(String user_weight) {
        this.user_weight = user_weight;
        return this;
    }
}
