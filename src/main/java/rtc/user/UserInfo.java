/*
 * Plain data holder with public uid and account fields and no behaviour.
 */
package rtc.user;

/**
 * A remote user as the RTC engine reports it: numeric uid and the account name it registered.
 */
public class UserInfo {
    public int uid;
    public String userAccount;
}
