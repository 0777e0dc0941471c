/*
 * Covers the 我的 tab's records and tools for the shop account: paged messages with delete, spending
 * totals for today and for this month, checked against the seed file, the data tab, QR codes
 * decoded from the served image, feedback, the adviser page, and which entries an uncertified shop
 * can open. meTab() logs in, closes the dialog shown after login, opens 我的 and discards earlier
 * toasts. qrCode() walks one code screen from "no code yet" to a generated, previewed and kept
 * code. qrText() reads the code's text with ZXing from the image's address.
 */
package com.zj.sjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zj.sjb.data.activity.DataActivity;
import com.zj.sjb.home.activity.MainActivity;
import com.zj.sjb.imagepreview.ImagePreviewActivity;
import com.zj.sjb.me.MyCenter.FeedbackActivity;
import com.zj.sjb.me.activity.KHGWActivity;
import com.zj.sjb.run.Device;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;

/** Messages, customer spending, data, QR codes, feedback, adviser. */
public class RecordsQrJobsTest extends AppTest {

    /**
     * Same steps as me() in the profile tests, for any account.
     */
    private Device meTab(String phone) {
        loginAs(phone).click("取消").click("我的");
        device.takeToasts();
        return device;
    }

    @Test
    public void messagesPagedAndLongPressDeleteOnPageTwo() {
        // The first message page shows the certification notice.
        meTab(SHOP_PHONE).click("消息");
        assertTrue(device.shows("您的店铺认证已审核通过"));
        // Each scroll to the last row triggers the list's load-more, so the 88.00 payment message
        // on a later page is in the list.
        device.scroll("xrv");
        device.scroll("xrv");
        // Drops toasts from loading pages, so that only the delete's toast is checked.
        device.takeToasts();
        device.longClick("顾客刘女士向您支付88.00元").click("删除");
        assertEquals(Collections.singletonList("删除成功"), device.takeToasts());
        // Scrolling after the delete reloads further pages.
        device.scroll("xrv");
        String screen = device.screen();
        assertFalse(screen, screen.contains("88.00元"));
        // split with limit -1 keeps trailing empty pieces, so the count is pieces minus one: "a X
        // b" split on X gives 2 pieces, that is 1 match. A reload must not repeat that message.
        assertEquals(screen, 1, screen.split("请及时完善店铺信息", -1).length - 1);
        // Reopening the list still lacks the message, so the delete reached the server.
        device.back().click("消息");
        device.scroll("xrv");
        assertFalse(device.shows("顾客刘女士向您支付88.00元"));
    }

    @Test
    public void customerSpendingTodayThenThisMonth() throws Exception {
        meTab(SHOP_PHONE).click("客户消费记录");
        // The today totals: 18.92 is 5% of 378.3, that is 18.915, rounded to two decimals.
        assertEquals("今天", text("tv_today"));
        assertEquals("378.3", text("tv_user_monetary"));
        assertEquals("6", text("tv_count"));
        assertEquals("18.92", text("tv_performance_fee"));
        assertTrue(device.shows("孙先生") && device.shows("13700000006"));

        int count = 0;
        double sum = 0;
        // The seed file is read from a path relative to the working directory.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        for (Object o : seed.getJSONArray("payments")) {
            JSONObject payment = (JSONObject) o;
            // A payment counts as this month's when daysAgo is below today's day of month; on the
            // 10th, daysAgo 0 to 9 count.
            if (payment.getIntValue("daysAgo") < LocalDate.now().getDayOfMonth()) {
                count++;
                sum += payment.getDoubleValue("amount");
            }
        }
        device.click("time_slot").click("本月");
        assertEquals("本月", text("tv_today"));
        assertEquals(String.valueOf(count), text("tv_count"));
        // Rounded to two decimals and printed as a double, so 378.3 gives "378.3", not "378.30",
        // as on the screen.
        assertEquals(String.valueOf(Math.round(sum * 100) / 100.0), text("tv_user_monetary"));
    }

    @Test
    public void dataTabAndDataScreenShowTheShopsSpending() {
        // The data tab shows the same totals as today's spending, with the 5% fee label.
        loginAs(SHOP_PHONE).click("取消").click("数据");
        assertEquals("378.3", text("tv_user_monetary"));
        assertEquals("6", text("tv_count"));
        assertEquals("服务费(5%)", text("performance_fee"));
        // 资料 on 我的 opens DataActivity with the same figures and the customer list.
        device.click("我的").click("资料");
        assertTrue(device.top() instanceof DataActivity);
        assertEquals("378.3", text("tv_user_monetary"));
        assertEquals("6", text("tv_count"));
        assertTrue(device.shows("孙先生"));
    }

    @Test
    public void receivingAndPromotionQrCodesGeneratedShownPreviewed() throws Exception {
        meTab(SHOP_PHONE);
        // The receiving and promotion screens differ in their none toast, their image id and the
        // link path.
        qrCode("收款码", "无二维码,请点击生成推广二维码", "iv_receiving_qr_code", "http://203.0.113.1:8081/pay?busid=1001");
        assertEquals("老街坊家常菜", text("tv_name"));
        device.back();
        qrCode("推广码", "无二维码,请点击生成推广码", "iv_promo_code", "http://203.0.113.1:8081/invite?busid=1001");
    }

    /** None yet, generate, preview the served QR code of the link; reopened, the screen shows the kept code. */
    private void qrCode(String entry, String noneToast, String image, String link) throws Exception {
        // Tapping the image before any code exists gives two toasts: the screen's none toast on
        // opening, then 请先生成二维码 for the tap.
        device.click(entry).click(image);
        assertEquals(Arrays.asList(noneToast, "请先生成二维码"), device.takeToasts());
        // After generating, the button reads 重新生成二维码.
        device.click("生成二维码");
        assertTrue(device.shows("重新生成二维码"));
        device.click(image);
        Activity preview = device.top();
        assertTrue(preview instanceof ImagePreviewActivity);
        // The default is true, so a missing extra fails this check.
        assertFalse(preview.getIntent().getBooleanExtra("isCache", true));
        // The first address in the preview's list is fetched and decoded.
        assertEquals(link, qrText(preview.getIntent().getStringArrayListExtra("list").get(0)));
        // After reopening, the kept code shows with no toast this time.
        device.back().back().click(entry);
        assertTrue(device.shows("重新生成二维码"));
        assertEquals(Collections.emptyList(), device.takeToasts());
    }

    /** The text of the QR code served at the URL (through the proxy to the stand-in server). */
    private static String qrText(String url) throws Exception {
        BufferedImage image = ImageIO.read(new URL(url));
        int w = image.getWidth(), h = image.getHeight();
        // getRGB with scan width w returns w times h packed ARGB ints in row order, which
        // RGBLuminanceSource turns into gray levels.
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w));
        // QRCodeReader throws if it finds no code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void feedbackSentAndStoredEmptyOneRefused() {
        // An empty message is refused before anything is sent.
        meTab(SHOP_PHONE).click("意见反馈").click("提交");
        assertEquals(Collections.singletonList("留言不能为空"), device.takeToasts());
        device.type("et_board", "希望增加会员功能");
        // The counter shows typed characters out of 125; the text has 8 characters.
        assertEquals("8/125", text("tv_sl"));
        device.click("提交");
        assertEquals(Collections.singletonList("留言提交成功"), device.takeToasts());
        // After success the app goes back to MainActivity and the server holds exactly the typed
        // text.
        assertTrue(device.top() instanceof MainActivity);
        assertEquals(Collections.singletonList("希望增加会员功能"), server.feedback("1001"));
    }

    @Test
    public void adviserPageOpens() {
        meTab(SHOP_PHONE).click("客户顾问");
        assertTrue(device.top() instanceof KHGWActivity);
        // The adviser page shows its phone number.
        assertEquals("400-000-0000", text("tv_tel"));
        // icon_left goes back like back does.
        device.click("icon_left");
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void uncertifiedShopReachesOnlyAdviserAndFeedback() {
        // Each of the four entries toasts 请先认证 and does not open, so MainActivity stays on top.
        meTab(NEW_SHOP_PHONE).click("消息").click("收款码").click("客户消费记录").click("资料");
        assertEquals(Arrays.asList("请先认证", "请先认证", "请先认证", "请先认证"), device.takeToasts());
        assertTrue(device.top() instanceof MainActivity);
        // The adviser and feedback entries still open.
        device.click("客户顾问");
        assertTrue(device.top() instanceof KHGWActivity);
        device.back().click("意见反馈");
        assertTrue(device.top() instanceof FeedbackActivity);
    }
}
