/*
 * Holds the two user entries that one home marquee row shows together; the marquee factory reads
 * them through the getters and fills only those that are not null.
 */
package com.zj.sjb.marquee;

/**
 * 首页跑马灯信息
 */
public class HomeFragmentMarqueeInfo {
    /**
     * Either entry may be left null, and the factory then leaves that half of the row unfilled.
     */
    HomeFragmentMarqueeUserInfo userInfo1;
    HomeFragmentMarqueeUserInfo userInfo2;

    public HomeFragmentMarqueeUserInfo getUserInfo1() {
        return userInfo1;
    }

    public void setUserInfo1(HomeFragmentMarqueeUserInfo userInfo1) {
        this.userInfo1 = userInfo1;
    }

    public HomeFragmentMarqueeUserInfo getUserInfo2() {
        return userInfo2;
    }

    public void setUserInfo2(HomeFragmentMarqueeUserInfo userInfo2) {
        this.userInfo2 = userInfo2;
    }

    @Override
    public String toString() {
        // Nested entries are printed through their own toString.
        return "HomeFragmentMarqueeInfo{" +
                "userInfo1=" + userInfo1 +
                ", userInfo2=" + userInfo2 +
                '}';
    }
}
