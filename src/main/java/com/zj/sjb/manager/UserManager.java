/*
 * Keeps the signed-in user's profile in a lazily created singleton and mirrors it into the
 * "UserInfo" SharedPreferences file. init(Context) must run before any method that touches sp,
 * which is every data method except setAudit. loadData copies stored values into the fields only
 * when the stored isLogin flag is true. setData and each setter update both the field and the
 * preference with a synchronous commit, and clear resets the fields and removes the keys. Empty
 * strings become "" except avatarUrl, which becomes "null", and gender, which becomes "0"; audit
 * is kept only in memory.
 */
package com.zj.sjb.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.zj.sjb.utils.StringUtil;

public class UserManager {
    private UserManager() {
    }

    /**
     * Shared by the singleton and assigned only by init; methods that read or write preferences
     * fail until it is set.
     */
    private static SharedPreferences sp;
    /**
     * Created under a class-level lock with a second null check, so concurrent first calls share
     * one instance.
     */
    private static UserManager user;
    private boolean isLogin;
    private String token, avatarUrl, nickName, password, userType, loginName, tel, gender, registerTime,userIdStr;
    private int userId, siteId;
    /**
     * Held only in memory, so each new instance starts at -1.
     */
    private int audit = -1;//审核状态

    /**
     * Creates the instance if needed but does not set sp, so init must have run before any data
     * method is used.
     */
    public static UserManager getInstance() {
        if (user == null) {
            synchronized (UserManager.class) {
                if (user == null) {
                    user = new UserManager();
                }
            }
        }
        return user;
    }

    /**
     * Each call rebinds sp to the "UserInfo" file and keeps any existing instance.
     */
    public static void init(Context context) {
        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        if (user == null) {
            synchronized (UserManager.class) {
                if (user == null) {
                    user = new UserManager();
                }
            }
        }
    }

    public void loadData() {
        isLogin = sp.getBoolean("isLogin", false);
        // When not logged in, the fields keep their earlier values, which on a fresh instance are
        // null strings and zero ids.
        if (!isLogin) return;
        token = sp.getString("token", "");
        // The literal "null" is the avatar default here, as in setData, clear and setAvatarUrl.
        avatarUrl = sp.getString("avatarUrl", "null");
        userId = sp.getInt("userId", 0);
        siteId = sp.getInt("siteId", 0);
        nickName = sp.getString("nickName", "");
        // userIdStr is stored only by setUserIdStr; setData leaves it unchanged.
        userIdStr = sp.getString("userIdStr", "");
        password = sp.getString("password", "");
        userType = sp.getString("userType", "");
        loginName = sp.getString("loginName", "");
        tel = sp.getString("tel", "");
        gender = sp.getString("gender", "0");
        registerTime = sp.getString("registerTime", "");
    }

    /**
     * info must be non-null. Empty values fall back to the defaults, and all the keys are written
     * in a single commit.
     */
    public void setData(UserInfo info) {
        isLogin = true;
        token = StringUtil.isEmpty(info.getToken()) ? "" : info.getToken();
        avatarUrl = StringUtil.isEmpty(info.getAvatarUrl()) ? "null" : info.getAvatarUrl();
        userId = info.getId();
        // Filled from the same getId() value as userId, so an id of 42 is stored as 42 under both
        // userId and siteId.
        siteId = info.getId();
        nickName = StringUtil.isEmpty(info.getNickname()) ? "" : info.getNickname();
        password = StringUtil.isEmpty(info.getPassword()) ? "" : info.getPassword();
        userType = StringUtil.isEmpty(info.getUserType()) ? "" : info.getUserType();
        loginName = StringUtil.isEmpty(info.getLoginName()) ? "" : info.getLoginName();
        tel = StringUtil.isEmpty(info.getTel()) ? "" : info.getTel();
        gender = StringUtil.isEmpty(info.getGender()) ? "0" : info.getGender();
        registerTime = StringUtil.isEmpty(info.getRegisterTime()) ? "" : info.getRegisterTime();
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isLogin", isLogin);
        editor.putInt("userId", userId);
        editor.putInt("siteId", siteId);
        editor.putString("token", token);
        editor.putString("avatarUrl", avatarUrl);
        editor.putString("nickName", nickName);
        editor.putString("password", password);
        editor.putString("userType", userType);
        editor.putString("loginName", loginName);
        editor.putString("tel", tel);
        editor.putString("gender", gender);
        editor.putString("registerTime", registerTime);
        // commit writes synchronously, so the values are on disk when setData returns.
        editor.commit();
    }

    /**
     * Resets the fields to the same defaults setData uses and removes their keys, plus several
     * keys this class never writes; audit keeps its value.
     */
    public void clear() {
        isLogin = false;
        token = "";
        avatarUrl = "null";
        userId = 0;
        userIdStr = "";
        siteId = 0;
        nickName = "";
        password = "";
        userType = "";
        loginName = "";
        tel = "";
        gender = "0";
        registerTime = "";

        SharedPreferences.Editor editor = sp.edit();
        editor.remove("isLogin");
        editor.remove("userId");
        editor.remove("userIdStr");
        editor.remove("siteId");
        editor.remove("token");
        editor.remove("avatarUrl");
        editor.remove("detailAddress");
        editor.remove("nickName");
        editor.remove("password");
        editor.remove("userType");
        editor.remove("loginName");
        editor.remove("tel");
        editor.remove("districtId");
        editor.remove("gender");
        editor.remove("isVisitor");
        editor.remove("motto");
        editor.remove("realName");
        editor.remove("registerTime");

        editor.commit();
    }

    public String getToken() {
        return token;
    }

    /**
     * Each setter follows one pattern: empty input becomes the default, the preference is
     * committed, and then the field is updated.
     */
    public void setToken(String token) {
        if (StringUtil.isEmpty(token)) token = "";
        sp.edit().putString("token", token).commit();
        this.token = token;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        if (StringUtil.isEmpty(avatarUrl)) avatarUrl = "null";
        sp.edit().putString("avatarUrl", avatarUrl).commit();
        this.avatarUrl = avatarUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        sp.edit().putInt("userId", userId).commit();
        this.userId = userId;
    }


    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        sp.edit().putInt("siteId", siteId).commit();
        this.siteId = siteId;
    }

    public String getNickname() {
        return nickName;
    }

    public void setNickname(String nickname) {
        if (StringUtil.isEmpty(nickname)) nickname = "";
        sp.edit().putString("nickName", nickname).commit();
        this.nickName = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        if (StringUtil.isEmpty(password)) password = "";
        sp.edit().putString("password", password).commit();
        this.password = password;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        if (StringUtil.isEmpty(userType)) userType = "";
        sp.edit().putString("userType", userType).commit();
        this.userType = userType;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        if (StringUtil.isEmpty(loginName)) loginName = "";
        sp.edit().putString("loginName", loginName).commit();
        this.loginName = loginName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        if (StringUtil.isEmpty(tel)) tel = "";
        sp.edit().putString("tel", tel).commit();
        this.tel = tel;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Only the flag changes; the stored profile keys stay until clear runs.
     */
    public void setLogin(boolean login) {
        sp.edit().putBoolean("isLogin", login).commit();
        isLogin = login;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        if (StringUtil.isEmpty(gender)) gender = "0";
        sp.edit().putString("gender", gender).commit();
        this.gender = gender;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        if (StringUtil.isEmpty(registerTime)) registerTime = "";
        sp.edit().putString("registerTime", registerTime).commit();
        this.registerTime = registerTime;
    }

    public String getUserIdStr() {
        return userIdStr;
    }

    public void setUserIdStr(String userIdStr) {
        if (StringUtil.isEmpty(userIdStr)) userIdStr = "";
        sp.edit().putString("userIdStr", userIdStr).commit();
        this.userIdStr = userIdStr;
    }

    public int getAudit() {
        return audit;
    }

    /**
     * Unlike the other setters, this one does not persist its value.
     */
    public void setAudit(int audit) {
        this.audit = audit;
    }
}
