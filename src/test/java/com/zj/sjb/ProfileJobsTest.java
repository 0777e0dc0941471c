/*
 * Drives the shop's profile screens end to end through the shared device and checks both what the
 * screens show and what the server object holds afterwards. Each test starts from me(), which logs
 * in as the certified shop, opens 我的 and discards the toasts seen so far, so later takeToasts
 * calls return only the test's own. Pictures are put into the gallery with putPicture before any
 * screen that lists them is opened. picture() polls an image view's drawable size, because loaders
 * can finish after a settle. glideModel() reads the object Glide keeps on the view to tell which
 * address was loaded.
 */
package com.zj.sjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.zj.sjb.me.activity.AmendActivity;
import com.zj.sjb.me.activity.PhoneLoginActivity;
import com.zj.sjb.me.activity.XGGGActivity;
import com.zj.sjb.me.activity.XGNCActivity;
import com.zj.sjb.me.activity.XGTXActivity;
import com.zj.sjb.me.activity.XGXXActivity;
import com.zj.sjb.run.Device;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The me tab and log out, the shop profile, certificates and other pictures. */
public class ProfileJobsTest extends AppTest {

    /** Logged in as the certified shop, on the 我的 tab. */
    Device me() {
        // 取消 closes the dialog shown right after login, the same way the update tests dismiss the
        // version offer, and only then can the tab be reached.
        loginAs(SHOP_PHONE).click("取消").click("我的");
        // Drops the login's toasts, so the toast lists asserted later start empty.
        device.takeToasts();
        return device;
    }

    /** The size of the picture an image view shows, e.g. "320x240", waiting for its loader until it is the expected one. */
    String picture(String id, String expected) {
        // Starts empty so that the loop runs at least once; "none" stands for a view that has no
        // drawable yet.
        String size = "";
        // Allows up to 20 settle rounds and stops at the first match; otherwise the last size seen
        // is returned, so a failing assertion shows it.
        for (int i = 0; i < 20 && !size.equals(expected); i++) {
            device.settle();
            Drawable d = ((ImageView) Device.find(id)).getDrawable();
            // A 320 by 240 drawable gives "320x240", the size every seeded picture in these tests
            // has.
            size = d == null ? "none" : d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight();
        }
        return size;
    }

    /** The address Glide loaded into the image view. */
    static String glideModel(String id) {
        // String.valueOf turns a missing tag into "null" rather than throwing, so the callers'
        // contains check fails with the tag's text as its message.
        return String.valueOf(Device.find(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void meTabShowsShopAndLogsOut() throws Exception {
        me();
        // The seeded name and balance of the certified shop.
        assertEquals("老街坊家常菜", text("tv_me_name"));
        assertEquals("1288.5", text("tv_sum"));
        // The head picture shows the 320x240 seeded image until a new one is saved.
        assertEquals("320x240", picture("iv_me_head", "320x240"));

        // After logging out, the login screen is on top.
        device.click("退出登录");
        assertTrue(device.screen(), device.top() instanceof PhoneLoginActivity);
    }

    @Test
    public void editProfile() throws Exception {
        // Two gallery files: logo_new.png is put at 60 by 45, so its arrival can be told from the
        // 320x240 default by size alone.
        putPicture("logo_first.png");
        putPicture("logo_new.png", 60, 45);
        // 编辑 opens the profile screen that the rest of this test edits.
        me().click("编辑");
        assertEquals("320x240", picture("iv_grxx_head", "320x240"));

        // a second pick replaces the first
        device.click("ll_head").click("+").click("logo_first.png").click("+").click("logo_new.png").click("保存");
        // Saving the picture returns to the profile screen.
        assertTrue(device.screen(), device.top() instanceof XGXXActivity);
        // The second pick is shown, not the first.
        assertEquals("60x45", picture("iv_grxx_head", "60x45"));

        // The shop name and the notice each have their own edit screen with a 保存 button.
        device.click("ll_dpmc").type("et_nick_name", "老街坊小馆").click("保存");
        device.click("ll_xggg").type("et_gg_name", "周末八折").click("保存");

        // The address screen opens on the seeded area.
        device.click("ll_xgdz");
        assertEquals("江苏省 徐州市 鼓楼区", text("tv_area"));
        // Only the province and the district are tapped; the screen fills in the city itself, as
        // the next assertion shows.
        device.click("tv_area").click("广东省").click("天河区").click("确定");
        assertEquals("广东省 广州市 天河区", text("tv_area"));
        device.type("et_xxdz_site1", "中山路1号").click("保存地址");

        // Hours and minutes are picked separately for start and end and are joined as
        // "08:30-21:05".
        device.click("ll_xgyysj").click("tv_sj_name_start").click("08时").click("30分").click("确定");
        device.click("tv_sj_name_end").click("21时").click("05分").click("确定").click("保存");

        // Picking a category saves it at once, without 保存; it gives the last 修改成功 toast.
        device.click("ll_cplx").click("火锅");

        // One toast for each of the six saves, in order: picture, name, notice, address, hours and
        // category.
        assertEquals(Arrays.asList("修改成功", "修改成功", "公告设置成功", "保存成功", "营业时间设置成功", "修改成功"), device.takeToasts());
        assertEquals("老街坊小馆", text("tv_grxx_mc"));
        assertEquals("周末八折", text("tv_grxx_xggg"));
        assertEquals("中山路1号", text("tv_grxx_xgdz"));
        assertEquals("08:30-21:05", text("tv_xgsj"));
        assertEquals("火锅", text("tv_grxx_cplx"));
        // The server keeps the area as three separate fields, and 火锅 is stored as kindId 3.
        JSONObject shop = server.shopAccount("1001");
        assertEquals(Arrays.asList("广东省", "广州市", "天河区", "中山路1号", "08:30-21:05", 3),
                Arrays.asList(shop.get("province"), shop.get("city"), shop.get("district"), shop.get("businessadd"),
                        shop.get("businessHours"), shop.get("kindId")));
        // Reopening the address screen shows the saved area, not the seeded one.
        device.click("ll_xgdz");
        assertEquals("广东省 广州市 天河区", text("tv_area"));

        // Two backs return to the 我的 tab, which shows the new name and picture.
        device.back().back();
        assertEquals("老街坊小馆", text("tv_me_name"));
        assertEquals("60x45", picture("iv_me_head", "60x45"));
    }

    @Test
    public void replaceCertificateAndOtherPictures() throws Exception {
        putPicture("new_picture.png");
        // The qualification screen lists all three certificate kinds.
        me().click("编辑").click("资质信息");
        assertTrue(device.screen(), device.shows("身份证正面") && device.shows("营业执照") && device.shows("食品经营许可证"));
        assertEquals("320x240", picture("iv_alter_img", "320x240"));

        // In edit mode the new 40x30 picture shows at once, before upload.
        device.click("修改").click("iv_alter_img").click("new_picture.png").click("确定");
        assertEquals("40x30", picture("iv_alter_img", "40x30"));
        // After upload the screen stays on the certificate list with the new picture.
        device.click("确定上传");
        assertTrue(device.screen(), device.shows("身份证正面"));
        assertEquals("40x30", picture("iv_alter_img", "40x30"));
        // The server holds a new file name for the first certificate.
        assertNotEquals("cert_1001_0.png", server.certificates("1001", false).get(0).getString("img"));

        device.back().click("其他图片");
        device.click("修改").click("iv_alter_img").click("new_picture.png").click("确定").click("确定上传");
        // The true flag gives the list the other-picture entries are read from.
        List<JSONObject> others = server.certificates("1001", true);
        assertNotEquals("other_1001_1.png", others.get(0).getString("img"));
        // After upload the view shows what the server serves for the new file name, checked by
        // size and by the loaded address.
        assertEquals("120x90", picture("iv_alter_img", "120x90"));
        // The trailing comma keeps a longer file name that only begins with the expected one from
        // passing.
        assertTrue(glideModel("iv_alter_img"), glideModel("iv_alter_img").contains("/FTP/business/" + others.get(0).getString("img") + ","));

        // A long press on the hint text offers 删除 for the picture that is shown.
        device.longClick("长按可删除").click("删除");
        assertEquals(Arrays.asList("删除成功"), device.takeToasts());
        others = server.certificates("1001", true);
        // Only the second other picture is left, and the view loads it from its own address.
        assertEquals(1, others.size());
        assertEquals("other_1001_2.png", others.get(0).getString("img"));
        assertEquals("120x90", picture("iv_alter_img", "120x90"));
        assertTrue(glideModel("iv_alter_img"), glideModel("iv_alter_img").contains("/FTP/business/other_1001_2.png,"));
    }

    @Test
    public void emptyInputsGetTheScreensToasts() {
        // Each edit screen is given empty input; every save is refused and that screen stays on
        // top.
        me().click("编辑");
        device.click("ll_dpmc").type("et_nick_name", "").click("保存");
        assertTrue(device.top() instanceof XGNCActivity);
        device.back().click("ll_xggg").type("et_gg_name", "").click("保存");
        assertTrue(device.top() instanceof XGGGActivity);
        // 保存 with no picture chosen.
        device.back().click("ll_head").click("保存");
        assertTrue(device.top() instanceof XGTXActivity);
        // 确定上传 with nothing picked stays on AmendActivity.
        device.back().click("资质信息").click("修改").click("确定上传");
        assertTrue(device.top() instanceof AmendActivity);
        // One toast per refused save, in the order tried.
        assertEquals(Arrays.asList("昵称不能为空", "公告不能为空", "未选择图片", "请选择图片"), device.takeToasts());
        JSONObject shop = server.shopAccount("1001");
        // The server still holds the seeded name and notice.
        assertEquals(Arrays.asList("老街坊家常菜", "本店新推出午市套餐,欢迎品尝"), Arrays.asList(shop.get("businessname"), shop.get("businessType")));
    }
}
