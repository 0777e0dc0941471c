/*
 * Covers how the app starts and logs in: permission requests and the double-back exit on the
 * launcher, SMS and password login, registration, password reset and setting, the tabs that need
 * an audited shop, and a session that survives a restart. smsLogin and restart are steps shared by
 * several tests. restart clears UserManager's static user by reflection and reruns the
 * Application's onCreate, so whatever the app still knows afterwards comes from what it stored.
 */
package com.zj.sjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import com.zj.sjb.home.activity.MainActivity;
import com.zj.sjb.me.activity.LoginActivity;
import com.zj.sjb.me.activity.PhoneLoginActivity;
import com.zj.sjb.me.activity.PrivacyActivity;
import com.zj.sjb.me.activity.SetPasswordActivity;
import com.zj.sjb.me.activity.XYActivity;
import com.zj.sjb.manager.UserManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Start, SMS / password login, register, forgotten and new passwords, the tabs, the kept session. */
public class LoginJobsTest extends AppTest {
    static final String NEW_PHONE = "13900000077";
    /**
     * The permissions the launcher must leave granted;
     * launcherAsksForPermissionsAndQuitsOnDoubleBack checks each one.
     */
    static final String[] ASKED = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    boolean on(Class<?> screen) {
        return screen.isInstance(device.top());
    }

    /** On the SMS login screen: asks for a code and logs in with it, the agreement box ticked. */
    void smsLogin(String phone) {
        device.type("et_user_phone", phone).click("获取验证码");
        // Uses the code the server last sent to that phone; cb is the agreement box, which must be
        // ticked before login.
        device.type("et_password", server.lastSmsCode(phone)).click("cb").click("tv_phone_login");
    }

    /** Quits every screen with the back key, then starts the app as a new process would and taps its icon. */
    void restart() throws Exception {
        // Presses back up to ten times; the assert fails if any screen is still open.
        for (int i = 0; i < 10 && device.top() != null; i++) device.back();
        assertNull(device.top());
        Field user = UserManager.class.getDeclaredField("user");
        user.setAccessible(true);
        // The field is static, so null is passed as the instance and null is set as the value.
        user.set(null, null);
        // Reruns the app's start-up as a new process would.
        device.app.onCreate();
        device.launch();
    }

    @Test
    public void launcherAsksForPermissionsAndQuitsOnDoubleBack() {
        // The camera permission is denied before launch, so the grants checked below came about
        // through launching.
        assertEquals(PackageManager.PERMISSION_DENIED, device.app.checkSelfPermission(Manifest.permission.CAMERA));
        device.launch();
        assertTrue(device.screen(), on(PhoneLoginActivity.class) && device.shows("手机号快捷登录"));
        for (String p : ASKED) assertEquals(p, PackageManager.PERMISSION_GRANTED, device.app.checkSelfPermission(p));

        // The first back press only shows a toast; the second closes the last screen.
        device.back();
        assertEquals(Arrays.asList("再按一次退出程序"), device.takeToasts());
        assertTrue(on(PhoneLoginActivity.class));
        device.back();
        assertNull(device.top());
    }

    @Test
    public void smsLoginWithAgreementLinks() {
        device.launch();
        device.click("示例商家端协议、");
        assertTrue(device.screen(), on(XYActivity.class) && device.shows("示例商家端协议"));
        device.click("icon_left");
        device.click("隐私协议");
        assertTrue(device.screen(), on(PrivacyActivity.class) && device.shows("隐私协议"));
        device.click("icon_left");

        smsLogin(SHOP_PHONE);
        assertEquals(Arrays.asList("登录成功"), device.takeToasts());
        assertTrue(device.screen(), on(MainActivity.class) && device.shows("老街坊家常菜"));
        // The session holds the certified shop's id.
        assertEquals("1001", UserManager.getInstance().getUserIdStr());
    }

    @Test
    public void passwordLoginAndAutoLoginWhenRemembered() {
        loginAs(SHOP_PHONE).click("取消");
        assertEquals(Arrays.asList("登录成功"), device.takeToasts());
        assertTrue(device.screen(), device.shows("老街坊家常菜"));

        // quitting the main screen goes back to the SMS login, whose password login then logs in by itself
        device.back().back();
        assertTrue(device.screen(), on(PhoneLoginActivity.class));
        device.takeToasts();
        device.click("账号密码登录");
        // With the credentials remembered, the password screen logs in without any typing.
        assertTrue(device.screen(), on(MainActivity.class));
        assertTrue(device.takeToasts().contains("登录成功"));
    }

    @Test
    public void registerThenLogIn() {
        device.launch().click("账号密码登录").click("立即注册");
        device.type("et_user", NEW_PHONE).click("获取验证码");
        device.type("et_tel", server.lastSmsCode(NEW_PHONE)).type("et_password1", "abc123").type("et_password", "abc123")
                .click("注册");
        assertEquals(Arrays.asList("注册成功"), device.takeToasts());
        assertTrue(device.screen(), on(LoginActivity.class));

        device.type("et_user_name", NEW_PHONE).type("et_password", "abc123").click("bt_login");
        assertTrue(device.screen(), on(MainActivity.class) && device.shows("店铺尚未认证"));
        // The new shop's sysid comes from the session instead of a fixed value.
        String sysid = UserManager.getInstance().getUserIdStr();
        assertEquals(NEW_PHONE, server.shopAccount(sysid).getString("phone"));
        assertEquals("abc123", server.shopAccount(sysid).getString("password"));
    }

    @Test
    public void resetForgottenPassword() {
        device.launch().click("账号密码登录").click("忘记密码");
        device.type("et_phone", SHOP_PHONE).click("获取验证码");
        device.type("et_tell", server.lastSmsCode(SHOP_PHONE)).type("et_new_password", "654321")
                .type("et_new_password1", "654321").click("确认修改");
        assertEquals(Arrays.asList("修改成功"), device.takeToasts());
        assertEquals("654321", server.shopAccount("1001").getString("password"));

        // The old password no longer works.
        device.type("et_user_name", SHOP_PHONE).type("et_password", PASSWORD).click("bt_login");
        assertEquals(Arrays.asList("账号或密码错误"), device.takeToasts());
        device.type("et_password", "654321").click("bt_login");
        assertTrue(device.screen(), on(MainActivity.class));
    }

    @Test
    public void setPasswordFromSmsPromptAndFromMeTab() {
        device.launch();
        smsLogin(NEW_PHONE);
        // After an SMS login with a number that has no password, the app asks whether to set one.
        assertTrue(device.screen(), device.shows("是否设置密码"));
        device.click("确定");
        assertTrue(device.screen(), on(SetPasswordActivity.class));
        device.type("et_password_start", "abc123").type("et_password_end", "abc123").click("tv_fix");
        assertEquals(Arrays.asList("密码设置成功"), device.takeToasts());
        assertTrue(device.screen(), on(MainActivity.class));
        String sysid = UserManager.getInstance().getUserIdStr();
        assertEquals("abc123", server.shopAccount(sysid).getString("password"));

        device.click("取消").click("我的").click("设置密码");
        device.type("et_password_start", "xyz789").type("et_password_end", "xyz789").click("tv_fix");
        assertEquals(Arrays.asList("密码设置成功"), device.takeToasts());
        assertEquals("xyz789", server.shopAccount(sysid).getString("password"));

        // logged out: the main screens below refresh for nobody, are refused and keep the tabs shut
        device.click("我的").click("退出登录").back().back();
        // The first back press only shows the exit prompt; the two refusals come from the screens
        // below refreshing.
        assertEquals(Arrays.asList("再按一次退出程序", "商家不存在", "商家不存在"), device.takeToasts());
        // Still logged out, the shop tab stays shut.
        device.click("ll_shop");
        assertEquals(Arrays.asList("请先认证"), device.takeToasts());
    }

    @Test
    public void tabsGatedByAudit() {
        loginAs(NEW_SHOP_PHONE).click("取消");
        device.takeToasts();
        device.click("ll_shop").click("ll_data");
        // Both gated tabs refuse the uncertified shop with the same toast.
        assertEquals(Arrays.asList("请先认证", "请先认证"), device.takeToasts());
        assertTrue(device.screen(), device.shows("店铺尚未认证"));
        device.click("ll_fourth").click("退出登录");

        device.click("账号密码登录").type("et_user_name", SHOP_PHONE).type("et_password", PASSWORD).click("bt_login");
        device.takeToasts();
        device.click("ll_shop");
        assertTrue(device.screen(), device.shows("门头图片") && device.shows("评价"));
        device.click("ll_data");
        assertTrue(device.screen(), device.shows("客户消费") && device.shows("消费笔数"));
        device.click("ll_fourth");
        assertTrue(device.screen(), device.shows("退出登录"));
        device.click("ll_first");
        assertTrue(device.screen(), device.shows("老街坊家常菜"));
        // The certified shop moves through all four tabs without a single toast.
        assertEquals(Collections.emptyList(), device.takeToasts());
    }

    @Test
    public void sessionKeptAcrossRestartUntilLogout() throws Exception {
        device.launch();
        smsLogin(SHOP_PHONE);
        // After the restart, the stored session goes straight to the main screen.
        restart();
        assertTrue(device.screen(), on(MainActivity.class) && device.shows("老街坊家常菜"));

        device.click("我的").click("退出登录");
        // After logout, the restart shows the SMS login.
        restart();
        assertTrue(device.screen(), on(PhoneLoginActivity.class));
    }

    @Test
    public void screensRefuseEmptyOrWrongInput() {
        // Each tap runs into the next missing input in turn: the phone when a code is asked for,
        // the phone, the code, the agreement, and finally a wrong code.
        device.launch().click("tv_phone_login").click("获取验证码");
        device.type("et_user_phone", SHOP_PHONE).click("tv_phone_login");
        device.type("et_password", "123456").click("tv_phone_login");
        device.click("cb").click("tv_phone_login");
        assertEquals(Arrays.asList("手机号不能为空", "手机号码不能为空", "验证码不能为空", "请阅读并同意协议", "验证码错误"),
                device.takeToasts());

        // Repeats this on the password, register and reset screens; the register screen is left
        // with back, so the walk ends on the reset screen.
        device.click("账号密码登录").click("bt_login").type("et_user_name", SHOP_PHONE).click("bt_login");
        device.click("立即注册").click("注册").back();
        device.click("忘记密码").click("确认修改");
        assertEquals(Arrays.asList("账号不能为空", "密码不能为空", "手机号码不能为空", "手机号码不能为空"), device.takeToasts());
        assertTrue(device.screen(), on(com.zj.sjb.me.activity.ForgetActivity.class));
    }
}
