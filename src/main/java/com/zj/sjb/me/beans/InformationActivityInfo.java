/*
 * Holds one message with its id, text and creation time. The time stays a string, so any
 * formatting or sorting is left to callers.
 */
package com.zj.sjb.me.beans;

/**
 * 消息
 */
public class InformationActivityInfo {

    private int id;
    private String message;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
