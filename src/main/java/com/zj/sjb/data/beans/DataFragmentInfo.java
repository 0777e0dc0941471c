/*
 * Plain holder for one customer's consumption record. fastjson fills it through its setters from
 * the "list" array in DataFragment's reply, and the property names match that array's keys.
 */
package com.zj.sjb.data.beans;

/**
 * 客户消费记录
 */
public class DataFragmentInfo {

    private String username;
    /**
     * Kept as a double, as parsed from the reply.
     */
    private double amount;
    private String userphone;
    private String couponType;
    private String createdate;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }
}
