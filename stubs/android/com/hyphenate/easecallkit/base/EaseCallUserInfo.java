// Stand-in for EaseCallKit's com.hyphenate.easecallkit.base.EaseCallUserInfo (EaseCallKit is not served):
// the nickname and head image a call screen shows for a user.
package com.hyphenate.easecallkit.base;

public class EaseCallUserInfo {
    private String nickName;
    private String headImage;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
