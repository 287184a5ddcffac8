/*
 * Holds a code, a message and a list of strings, with each setter returning this for chaining.
 */
package com.calsatra.base.appbean.bean;

import com.calsatra.base.bean.JsonBean;

import java.util.List;

public class FilesImgBean extends JsonBean {
    private Integer code;
    private String message;
    /**
     * The list passed to setData is stored and returned by reference, so changes made on either
     * side are visible through getData.
     */
    private List<String> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }

    public FilesImgBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public FilesImgBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public FilesImgBean setData(List<String> data) {
        this.data = data;
        return this;
    }

}
