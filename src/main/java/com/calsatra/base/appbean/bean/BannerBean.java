package com.calsatra.base.appbean.bean;

public class BannerBean {

    public int infoStatus;
    public Long createTime;
    public String path;
    public String linkUrl;
    public int type;
    public String bannerId;
    public Long picId;

    public String getBannerId() {
        return bannerId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public int getInfoStatus() {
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

    public int getType() {
        return type;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setInfoStatus(int infoStatus) {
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

    public void setType(int type) {
        this.type = type;
    }
}
