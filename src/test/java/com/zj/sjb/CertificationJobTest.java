/*
 * Takes the seeded uncertified shop 1002 from the certify entry on the home tab, through the
 * identity and licence form, and then through the shop set-up hub. After each stage it checks the
 * server's account, certificate and picture records. A picture is put in the device gallery before
 * every test so the pickers have a file to choose. The second test checks the form's refusals in
 * order, and checks that a licence whose upload failed counts as missing.
 */
package com.zj.sjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.zj.sjb.home.activity.MainActivity;
import com.zj.sjb.me.MyCenter.UploadActivity;
import com.zj.sjb.me.MyCenter.UploadCertificateActivity;
import com.zj.sjb.run.Device;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** Certification (disclaimer, identity + licences) and the shop set-up hub, as the seeded uncertified shop 1002. */
public class CertificationJobTest extends AppTest {
    static final String SYSID = "1002";

    @Before
    public void pictureInGallery() throws Exception {
        // JUnit runs AppTest's @Before first, so the device already exists here.
        putPicture("shop.png");
    }

    /** Opens the certificate form from the home tab's certify entry, through the disclaimer. */
    void openForm() {
        loginAs(NEW_SHOP_PHONE).click("取消");
        assertTrue(device.shows("店铺尚未认证"));
        device.click("ll_rz").click("同意并去认证");
        assertTrue(device.top() instanceof UploadCertificateActivity);
    }

    /** Taps a certificate picture and picks shop.png from the gallery. */
    void pick(String id) {
        // select opens the gallery, shop.png is the picture put there before the test, and 确定
        // confirms the choice.
        device.click(id).click("select").click("shop.png").click("确定");
    }

    @Test
    public void newShopCertifiesAndSetsUpItsShop() {
        openForm();
        device.type("et_uplod_phone", "张三").click("ll_woman").type("et_ID", "11010119900101123X").type("et_CM", "江苏徐州");
        // The front ID photo comes from the camera; the other five pictures come from the gallery.
        device.click("im_zm_ID").click("camera");
        for (String id : Arrays.asList("im_fm_ID", "im_charter", "im_food_trade_license", "img_wsx", "im_other_1")) pick(id);
        // Clears the upload toasts so that only the submit's toast is checked.
        device.takeToasts();
        device.click("提交");
        assertEquals(Arrays.asList("上传成功"), device.takeToasts());
        JSONObject account = server.shopAccount(SYSID);
        // audit 0 is the value the seeded certified shop has, so after this submit the shop counts
        // as certified.
        assertEquals(0, account.getIntValue("audit"));
        // sex 1 results from tapping ll_woman.
        assertEquals("张三 1 11010119900101123X", account.getString("realname") + " " + account.get("sex") + " " + account.getString("idCard"));
        // Of the six pictures, the five picked from the gallery fall under one value of the flag
        // and the camera picture under the other.
        assertEquals(5, server.certificates(SYSID, false).size());
        assertEquals(1, server.certificates(SYSID, true).size());

        assertTrue(device.screen(), device.top() instanceof UploadActivity);
        device.click("下一步");
        // 下一步 is refused while the hub's sections are still empty.
        assertEquals(Arrays.asList("信息上传不完整...."), device.takeToasts());

        device.click("ll_dp_logo").click("+").click("shop.png").click("上传");
        // 40x30 is the size of shop.png, so the logo shows the uploaded file and not a seeded
        // 320x240 picture.
        assertEquals("40x30", logo());
        device.click("ll_nc").type("et_nickname", "张三小吃").click("保存");
        device.click("ll_xzcplx").click("快餐小吃");
        device.click("ll_tjdz").click("tv_area").click("确定").type("et_site1", "解放路1号").click("保存地址");
        device.click("ll_time").click("tv_yysj").click("确定").click("tv_jzsj").click("确定").type("et_notice_11", "欢迎光临").click("保存");
        for (String row : Arrays.asList("ll_mt", "ll_hj", "ll_cp", "ll_cd")) {
            // Each of the four picture rows gets one picture; the loop further down then finds one
            // server picture for each sign from 0 to 3.
            device.click(row).click("+").click("shop.png").click("确定").click("上传");
        }
        assertEquals("张三小吃|快餐小吃|江苏省徐州市鼓楼区解放路1号", text("tv_nc") + "|" + text("tv_xztplx") + "|" + text("tv_tjdz"));
        // The times come from pickers confirmed at their defaults, so only the HH:MM-HH:MM shape
        // is checked.
        assertTrue(text("tv_time1"), text("tv_time1").matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));
        for (String id : Arrays.asList("tv_mt", "tv_hj", "tv_cp", "tv_cd")) assertEquals("已上传1张", text(id));
        account = server.shopAccount(SYSID);
        // The notice text is stored in businessType, and the chosen category is stored as kindId
        // 2.
        assertEquals("张三小吃 欢迎光临 2", account.getString("businessname") + " " + account.getString("businessType") + " " + account.get("kindId"));
        for (int sign = 0; sign < 4; sign++) assertEquals(1, server.shopPictures(SYSID, sign).size());

        device.click("下一步");
        // Finishing the hub returns to the main screen, which no longer shows the uncertified
        // banner; the shop and data tabs now open.
        assertTrue(device.top() instanceof MainActivity);
        assertFalse(device.shows("店铺尚未认证"));
        device.click("tv_shop");
        assertTrue(device.screen(), device.shows("门头图片") && device.shows("菜单图片"));
        device.click("tv_data");
        assertTrue(device.screen(), device.shows("客户消费"));
    }

    /** The size of the picture the hub shows as logo, once Picasso has loaded it. */
    String logo() {
        String size = "";
        // Polls for up to 400 settles and stops as soon as a 40x30 drawable appears; "none" means
        // no drawable is set yet.
        for (int i = 0; i < 400 && !size.equals("40x30"); i++) {
            device.settle();
            Drawable d = ((ImageView) Device.find("iv_logo")).getDrawable();
            size = d == null ? "none" : d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight();
        }
        return size;
    }

    @Test
    public void certificateFormRefusesIncompleteData() {
        openForm();
        device.takeToasts();
        // A 17-character ID is refused first, before any picture is checked.
        device.type("et_uplod_phone", "张三").click("ll_man").type("et_ID", "11010119900101123").type("et_CM", "江苏徐州").click("提交");
        assertEquals(Arrays.asList("身份证号长度为18位"), device.takeToasts());
        device.type("et_ID", "11010119900101123X");
        pick("im_zm_ID");
        pick("im_fm_ID");
        // With only the ID pictures, this submit reports the missing business licence; once the
        // charter is added, the next submit reports the food licence.
        device.click("提交");
        pick("im_charter");
        device.click("提交");
        assertEquals(Arrays.asList("未上传营业执照", "未上传食品安全许可证"), device.takeToasts());

        // a licence upload that fails does not count as uploaded
        server.stop();
        // With the server down, the charter upload fails with the net_fail toast, so the following
        // submit again finds the business licence missing.
        pick("im_charter");
        // A new server on the same proxy port, starting again from the seeded state.
        server = StandInServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
        device.click("提交");
        assertEquals(device.app.getString(R.string.net_fail) + ",未上传营业执照", String.join(",", device.takeToasts()));
    }
}
