package com.zj.sjb;

import static org.junit.Assert.assertTrue;

import com.zj.sjb.run.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A fresh stand-in server (seeded state) and a phone with the app on it, for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded certified shop (audit 0) and the seeded uncertified one (audit 1). */
    protected static final String SHOP_PHONE = "13800000001", NEW_SHOP_PHONE = "13800000002", PASSWORD = "123456";

    protected StandInServer server;
    protected Device device;

    @Before
    public void startServerAndPhone() {
        server = StandInServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
        device = new Device();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** From the launcher through the account + password login to the main screen. */
    protected Device loginAs(String phone) {
        device.launch().click("账号密码登录").type("et_user_name", phone).type("et_password", PASSWORD).click("bt_login");
        assertTrue(device.screen(), device.top() instanceof com.zj.sjb.home.activity.MainActivity);
        return device;
    }
}
