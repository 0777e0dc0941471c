/*
 * Plain data holder with a getter and setter for each of its five fields. It has no logic and no
 * checks, so null strings and any double value are stored and returned exactly as given.
 */
package com.zj.sjb.me.beans;

public class SumFragmentInfo{

    private String  bankName;
    private String  typeMessage ;
    private String lastNumber ;
    private String createTime;
    /**
     * Kept as a binary double, so an amount such as 0.1 is not held exactly, and the setter
     * accepts negative, NaN or infinite values unchanged.
     */
    private double price ;


    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getTypeMessage() {
        return typeMessage;
    }

    public void setTypeMessage(String typeMessage) {
        this.typeMessage = typeMessage;
    }

    public String getLastNumber() {
        return lastNumber;
    }

    public void setLastNumber(String lastNumber) {
        this.lastNumber = lastNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
