/*
 * Represents one payer shown in the home marquee. HomeFragment fills a list of these by parsing
 * the payList array of the home-page response with fastjson, which matches JSON keys to these
 * setters.
 */
package com.zj.sjb.marquee;

/**
 * 首页跑马灯中的一位付款用户
 */
public class HomeFragmentMarqueeUserInfo {

    private String nickName;
    private double amount;
    private String payTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    @Override
    public String toString() {
        // Formats all three fields, quoting the two string values.
        return "HomeFragmentMarqueeUserInfo{" +
                "nickName='" + nickName + '\'' +
                ", amount=" + amount +
                ", payTime='" + payTime + '\'' +
                '}';
    }
}
