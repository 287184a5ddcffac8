/*
 * Describes one withdrawal record as a mutable bean. It holds the owning user_id, account and
 * sub-branch strings, a name, a number, an image string, status and type codes, a delete status
 * and time, create and update times, and a pay password string. Three public Integer constants
 * name payment types 1, 2 and 3. Each field has a getter and a setter that stores the value
 * unchanged and returns this, so a record can be assembled in one chained expression; every field
 * starts null.
 */
package com.calsatra.base.bean.user;

import com.calsatra.base.bean.JsonBean;

import java.util.Date;

public class UserWithdrow extends JsonBean {
    /**
     * Declared out of numeric order (2, 3, then 1), but each value is distinct. They are boxed
     * Integer, so compare them with equals; setWithdrow_type accepts any Integer without checking
     * it against them.
     */
    public final static Integer payAli = 2;
    public final static Integer payWx = 3;
    public final static Integer payBankCard = 1;
    /**
     * Uses a camelCase name, unlike the snake_case fields around it; no method in this class reads
     * it except its getter.
     */
    private String payPassword;
    private Integer user_id;
    private String withdrow_bank_account;
    private String withdrow_bank_subbranch;
    /**
     * The three Date fields store the caller's object by reference, so later mutation of that
     * object is visible through the getters.
     */
    private Date withdrow_create_time;
    /**
     * withdrow_delete_status and withdrow_delete_time are set independently; nothing here keeps
     * them in step, so a caller that changes one must update the other itself.
     */
    private Integer withdrow_delete_status;
    private Date withdrow_delete_time;
    private Integer withdrow_id;
    private String withdrow_name;
    private String withdrow_number;
    private String withdrow_pay_img;
    private Integer withdrow_status;
    private Integer withdrow_type;
    private Date withdrow_update_time;

    public String getPayPassword() {
        return payPassword;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getWithdrow_bank_account() {
        return withdrow_bank_account;
    }

    public String getWithdrow_bank_subbranch() {
        return withdrow_bank_subbranch;
    }

    public Date getWithdrow_create_time() {
        return withdrow_create_time;
    }

    public Integer getWithdrow_delete_status() {
        return withdrow_delete_status;
    }

    public Date getWithdrow_delete_time() {
        return withdrow_delete_time;
    }

    public Integer getWithdrow_id() {
        return withdrow_id;
    }

    public String getWithdrow_name() {
        return withdrow_name;
    }

    public String getWithdrow_number() {
        return withdrow_number;
    }

    public String getWithdrow_pay_img() {
        return withdrow_pay_img;
    }

    public Integer getWithdrow_status() {
        return withdrow_status;
    }

    public Integer getWithdrow_type() {
        return withdrow_type;
    }

    public Date getWithdrow_update_time() {
        return withdrow_update_time;
    }

    public UserWithdrow setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return this;
    }

    public UserWithdrow setUser_id(Integer user_id) {
        this.user_id = user_id;
        return this;
    }

    public UserWithdrow setWithdrow_bank_account(String withdrow_bank_account) {
        this.withdrow_bank_account = withdrow_bank_account;
        return this;
    }

    public UserWithdrow setWithdrow_bank_subbranch(String withdrow_bank_subbranch) {
        this.withdrow_bank_subbranch = withdrow_bank_subbranch;
        return this;
    }

    public UserWithdrow setWithdrow_create_time(Date withdrow_create_time) {
        this.withdrow_create_time = withdrow_create_time;
        return this;
    }

    public UserWithdrow setWithdrow_delete_status(Integer withdrow_delete_status) {
        this.withdrow_delete_status = withdrow_delete_status;
        return this;
    }

    public UserWithdrow setWithdrow_delete_time(Date withdrow_delete_time) {
        this.withdrow_delete_time = withdrow_delete_time;
        return this;
    }

    public UserWithdrow setWithdrow_id(Integer withdrow_id) {
        this.withdrow_id = withdrow_id;
        return this;
    }

    public UserWithdrow setWithdrow_name(String withdrow_name) {
        this.withdrow_name = withdrow_name;
        return this;
    }

    public UserWithdrow setWithdrow_number(String withdrow_number) {
        this.withdrow_number = withdrow_number;
        return this;
    }

    public UserWithdrow setWithdrow_pay_img(String withdrow_pay_img) {
        this.withdrow_pay_img = withdrow_pay_img;
        return this;
    }

    public UserWithdrow setWithdrow_status(Integer withdrow_status) {
        this.withdrow_status = withdrow_status;
        return this;
    }

    /**
     * For example, setWithdrow_type(UserWithdrow.payAli) stores 2, and setWithdrow_type(null)
     * clears the field.
     */
    public UserWithdrow setWithdrow_type(Integer withdrow_type) {
        this.withdrow_type = withdrow_type;
        return this;
    }

    public UserWithdrow setWithdrow_update_time(Date withdrow_update_time) {
        this.withdrow_update_time = withdrow_update_time;
        return this;
    }
}
