/*
 * Holds a code, a message and a list of picture entries, each entry storing ids, a type, a path, a
 * link URL, a status and a creation time. Unlike most beans in this package, its setters return
 * void and it does not extend JsonBean, so values are set one statement at a time. Nothing is
 * validated or derived; every getter returns exactly what was last stored, or null.
 */
package com.calsatra.base.appbean.bean;

import java.util.List;

public class PicsAllBean {
    /**
     * Boxed, so an absent code is null, and unboxing it to int throws NullPointerException.
     */
    private Integer code;
    private String message;
    /**
     * getData hands back this same list object, so adding or removing through it changes the bean;
     * null until setData is called.
     */
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {
        private Long createTime;
        private String bannerId;
        private Integer type;
        private String path;
        private Integer infoStatus;
        private String linkUrl;
        private Long picId;

        public String getBannerId() {
            return bannerId;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public Integer getInfoStatus() {
            return infoStatus;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPath() {
            return path;
        }

        public Long getPicId() {
            return picId;
        }

        public Integer getType() {
            return type;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setInfoStatus(Integer infoStatus) {
            this.infoStatus = infoStatus;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPicId(Long picId) {
            this.picId = picId;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
