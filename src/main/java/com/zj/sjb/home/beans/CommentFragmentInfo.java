/*
 * Holds one customer review: the reviewer's nickname and photo, a score, the text and the creation
 * time. Values are stored as given, and the time stays a string, so nothing here parses or formats
 * it.
 */
package com.zj.sjb.home.beans;

/**
 * 用户评价
 */
public class CommentFragmentInfo {

    private String nickName;
    private String photo;
    /**
     * Any int is accepted, because no range is enforced on the score.
     */
    private int score;
    private String content;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
