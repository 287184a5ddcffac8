package com.calsatra.base.client.net.bean;

import com.calsatra.base.bean.JsonBean;

/**
 * All three fields are plain strings with no validation here.
 */
public class UploadFileBean extends JsonBean {
    private String file, name, type;

    public String getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters return this for chaining.
     */
    public UploadFileBean setFile(String file) {
        this.file = file;
        return this;
    }

    public UploadFileBean setName(String name) {
        this.name = name;
        return this;
    }

    public UploadFileBean setType(String type) {
        this.type = type;
        return this;
    }

}
