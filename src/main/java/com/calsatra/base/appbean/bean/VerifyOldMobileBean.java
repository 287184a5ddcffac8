package com.calsatra.base.appbean.bean;

/**
 * Response wrapper {code, message, data} whose data is a single String, like UpFabulousBean.
 */
public class VerifyOldMobileBean extends UpFabulousBean {
}
