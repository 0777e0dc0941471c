package com.zj.sjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zj.sjb.base.BaseApplication;
import com.zj.sjb.home.activity.MainActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.me.activity.PhoneLoginActivity;
import com.zj.sjb.me.activity.XGXXActivity;
import com.zj.sjb.run.Device;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** J16 me tab and log out, J17 shop profile, J18 certificates and other pictures. */
public class ProfileJobsTest extends AppTest {

    Device me() {
        loginAs(SHOP_PHONE).click("取消").click("我的");
        device.takeToasts();
        return device;
    }

    static String text(String id) {
        return ((TextView) Device.find(id)).getText().toString();
    }

    /** The size of the picture the image view shows, e.g. "320x240", waiting for its loader until it is the expected one. */
    String picture(String id, String expected) {
        String size = "";
        for (int i = 0; i < 40 && !size.equals(expected); i++) {
            device.settle();
            Drawable d = ((ImageView) Device.find(id)).getDrawable();
            size = d == null ? "none" : d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight();
        }
        return size;
    }

    /** A 40x30 picture in the phone's Pictures folder. */
    void putPicture(String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        File f = new File(System.getProperty("java.io.tmpdir"), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        device.put(f);
    }

    static List<NumberPicker> wheels() {
        List<View> roots = Device.roots();
        List<NumberPicker> out = new ArrayList<>();
        collect(roots.get(roots.size() - 1), out);
        return out;
    }

    static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Turns the wheel as a finger does, so its listener hears of the change. */
    void turn(NumberPicker wheel, int value) throws Exception {
        Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        m.invoke(wheel, value, true);
        device.settle();
    }

    @Test
    public void meTabShowsShopAndLogsOut() throws Exception {
        me();
        assertEquals("老街坊家常菜", text("tv_me_name"));
        assertEquals("1288.5", text("tv_sum"));
        assertEquals("320x240", picture("iv_me_head", "320x240"));

        device.click("退出登录");
        assertTrue(device.screen(), device.top() instanceof PhoneLoginActivity);

        Field user = UserManager.class.getDeclaredField("user");
        user.setAccessible(true);
        user.set(null, null);
        device.app.onCreate();
        device.launch();
        assertTrue(device.screen(), device.top() instanceof PhoneLoginActivity && device.shows("账号密码登录"));
    }

    @Test
    public void editProfile() throws Exception {
        putPicture("logo_new.png");
        me().click("编辑");
        assertEquals("320x240", picture("iv_grxx_head", "320x240"));

        device.click("ll_head").click("+").click("logo_new.png").click("保存");
        assertTrue(device.top() instanceof XGXXActivity);
        assertEquals("40x30", picture("iv_grxx_head", "40x30"));

        device.click("ll_dpmc").type("et_nick_name", "老街坊小馆").click("保存");
        device.click("ll_xggg").type("et_gg_name", "周末八折").click("保存");

        device.click("ll_xgdz");
        assertEquals("江苏省 徐州市 鼓楼区", text("tv_area"));
        device.click("tv_area");
        turn(wheels().get(1), 1);
        turn(wheels().get(2), 1);
        device.click("确定");
        assertEquals("江苏省 南京市 " + wheels().size(), text("tv_area"));
        device.type("et_xxdz_site1", "中山路1号").click("保存地址");

        device.click("ll_xgyysj").click("tv_sj_name_start");
        wheels().get(0).setValue(8);
        wheels().get(1).setValue(30);
        device.click("确定").click("tv_sj_name_end");
        wheels().get(0).setValue(21);
        wheels().get(1).setValue(5);
        device.click("确定").click("保存");

        device.click("ll_cplx").click("火锅");

        assertEquals(Arrays.asList("修改成功", "修改成功", "公告设置成功", "保存成功", "营业时间设置成功", "修改成功"), device.takeToasts());
        assertEquals("老街坊小馆", text("tv_grxx_mc"));
        assertEquals("周末八折", text("tv_grxx_xggg"));
        assertEquals("中山路1号", text("tv_grxx_xgdz"));
        assertEquals("08:30-21:05", text("tv_xgsj"));
        assertEquals("火锅", text("tv_grxx_cplx"));
        device.click("ll_xgdz");
        System.out.println(device.screen());
        JSONObject shop = server.shopAccount("1001");
        System.out.println(shop);
    }
}
