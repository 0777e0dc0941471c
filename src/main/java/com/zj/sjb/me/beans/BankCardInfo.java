/*
 * Holds one bank card row: identifiers and display data for the bank, plus three ints that steer
 * how a list shows the row. The getters and setters do no checks.
 */
package com.zj.sjb.me.beans;

/**
 * 银行卡; itemType 1 为添加银行卡的底部项, visible 与 status 只在管理时使用
 */
public class BankCardInfo {

    private int id;
    private String bankName;
    private String abbreviation;
    /**
     * Kept as a string, so leading zeros and long card numbers are stored exactly.
     */
    private String bankNum;
    private String bankImg;
    /**
     * An unset itemType reads 0, which differs from the 1 reserved for the add-card row.
     */
    private int itemType;
    /**
     * visible and status are ints, not booleans, and both read 0 until set.
     */
    private int visible;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getBankImg() {
        return bankImg;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
