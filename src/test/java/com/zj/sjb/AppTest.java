package com.zj.sjb;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.zj.sjb.run.Device;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** A fresh stand-in server (seeded state) and a phone with the app on it, for each test; graphics as in the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** The text of the topmost visible TextView with that id. */
    protected static String text(String id) {
        return ((TextView) Device.find(id)).getText().toString();
    }

    /** A 40x30 picture (the seeded ones are 320x240) put into the phone's Pictures folder, for the gallery to list. */
    protected void putPicture(String name) throws Exception {
        putPicture(name, 40, 30);
    }

    protected void putPicture(String name, int width, int height) throws Exception {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        File f = new File(device.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        device.put(f);
    }

    /** From the launcher through the account + password login to the main screen. */
    protected Device loginAs(String phone) {
        device.launch().click("账号密码登录").type("et_user_name", phone).type("et_password", PASSWORD).click("bt_login");
        assertTrue(device.screen(), device.top() instanceof com.zj.sjb.home.activity.MainActivity);
        return device;
    }
}
