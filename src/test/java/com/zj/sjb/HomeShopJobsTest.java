/*
 * Exercises the certified shop's home tab and the screens reached from it, plus the uncertified
 * shop's home, checking screen texts against the server's seeded data. home logs in and clears the
 * login toasts, and the other tests start from there. rows, tap and albumList deal with
 * XRecyclerView adapters, whose item count includes two items besides the data rows, one of them
 * ahead of the first row; that is where the -2 in counts and the +1 in positions come from. Tests
 * that stop the server start a new one on the same proxy port.
 */
package com.zj.sjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.sjb.config.ConfigInfo;
import com.zj.sjb.home.activity.EvaluationActivity;
import com.zj.sjb.imagepreview.ImagePreviewActivity;
import com.zj.sjb.me.activity.DisclaimerActivity;
import com.zj.sjb.run.Device;
import com.zj.sjb.store.activity.AlterImagerActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** Home tab, reviews, certificate page, salesman, shop pictures, album, preview. */
public class HomeShopJobsTest extends AppTest {

    Device home(String phone) {
        loginAs(phone).click("取消");
        device.takeToasts();
        return device;
    }

    static int rows(String id) {
        // Removes the two items that are not data rows, so ten reviews give an item count of 12
        // and a result of 10.
        return ((XRecyclerView) Device.find(id)).getAdapter().getItemCount() - 2;
    }

    /** Taps the index-th picture of the list, as a finger on its cell. */
    Device tap(XRecyclerView xrv, int index) {
        // Position index + 1 skips the item ahead of the first row.
        // findViewHolderForAdapterPosition returns a holder only for a bound cell, so the tapped
        // row must already be laid out.
        xrv.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
        return device.settle();
    }

    /** The album's list on the selected tab, from the page the pager's adapter put in the activity. */
    XRecyclerView albumList() {
        ViewPager vp = (ViewPager) Device.find("vp");
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so this
        // tag finds the fragment of the current tab.
        String page = "android:switcher:" + vp.getId() + ":" + vp.getCurrentItem();
        return ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentByTag(page).getView().findViewById(R.id.xrv);
    }

    /** Picks the file in the gallery stand-in. */
    void pick(String name) {
        device.click(name).click("确定");
    }

    @Test
    public void homeShowsShopSummaryAndItsRecentPayments() throws Exception {
        home(SHOP_PHONE);
        assertEquals("老街坊家常菜", text("tv_name"));
        assertEquals("4.5", text("tv_grade"));
        assertEquals("28", text("tv_sale"));
        assertFalse(device.shows("去认证 >"));

        List<String> paid = new ArrayList<>();
        // Reads the server's seed file and computes the two newest payments for shop 1001 from it,
        // because their times are relative to today.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        for (Object o : seed.getJSONArray("payments")) {
            JSONObject p = (JSONObject) o;
            // Builds an ISO local date-time from today minus daysAgo and the seed's clock time.
            // For example, daysAgo 2 with 12:30:00 gives the date two days back, then T12:30:00,
            // and characters 11 to 15 of that string are 12:30.
            String time = LocalDate.now().minusDays(p.getIntValue("daysAgo")) + "T" + p.getString("time");
            // Counts only this shop's payments at or before the current moment.
            if ("1001".equals(p.getString("busid")) && !LocalDateTime.parse(time).isAfter(LocalDateTime.now())) {
                paid.add(time + "|" + p.getString("username") + "|" + time.substring(11, 16) + "完成了团餐节省了" + p.getDoubleValue("amount") + "元钱");
            }
        }
        // ISO date-times sort as text in time order, so reverse order puts the newest first.
        Collections.sort(paid, Collections.<String>reverseOrder());
        // substring(20) removes the 19-character date-time and its bar, leaving name|content in
        // the same shape as the joined text views.
        assertEquals(paid.get(0).substring(20) + "|" + paid.get(1).substring(20), text("tv_user1_name") + "|"
                + text("tv_user1_content") + "|" + text("tv_user2_name") + "|" + text("tv_user2_content"));
    }

    @Test
    public void reviewsArePagedAndTheNextPageAppends() {
        home(SHOP_PHONE).click("顾客评价");
        assertTrue(device.top() instanceof EvaluationActivity);
        // The first page holds ten reviews.
        assertEquals(10, rows("xrv"));
        assertTrue(device.shows("菜品很好吃,分量足,下次还来"));
        server.stop();
        device.scroll("xrv");  // the next page fails: no server
        server = StandInServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
        ((XRecyclerView) Device.find("xrv")).scrollToPosition(0);
        // Back at the top, the next scroll reaches the end again and reloads the page that failed,
        // giving 13 rows in all.
        device.settle().scroll("xrv");
        assertEquals(13, rows("xrv"));
        // A further scroll finds no more rows: the count stays at 13 and only a toast appears.
        device.scroll("xrv");
        assertEquals(13, rows("xrv"));
        assertEquals(Collections.singletonList("没有更多数据了"), device.takeToasts());
        assertFalse(device.shows("暂无评价"));
    }

    @Test
    public void certificatePageShowsTheShopsData() {
        home(SHOP_PHONE).click("食品安全档案");
        assertEquals("老街坊家常菜", text("tv_benben"));
        assertEquals("中餐", text("food_type"));
        assertEquals("4.5", text("tv_grade"));
        assertEquals("28", text("tv_on_sale"));
        assertEquals("09:00-22:00", text("time_frame"));
        assertEquals("本店新推出午市套餐,欢迎品尝", text("tv_inform"));
    }

    @Test
    public void salesmanIsBoundByEmployeeNumberThenCalled() {
        home(SHOP_PHONE).click("业务员");
        assertEquals("暂无", text("tv_number"));
        // A trailing space is refused, and the server's salesmanNo stays empty.
        device.type("input", "8001 ").click("确定");
        assertEquals(Collections.singletonList("工号中不能有空格"), device.takeToasts());
        assertEquals("", server.shopAccount("1001").getString("salesmanNo"));
        // An unknown employee number is refused in the same way.
        device.type("input", "9999").click("确定");
        assertEquals(Collections.singletonList("员工号不存在,请重新输入"), device.takeToasts());
        assertEquals("", server.shopAccount("1001").getString("salesmanNo"));

        device.type("input", "8001").click("确定");
        assertEquals(Collections.singletonList("添加业务员成功"), device.takeToasts());
        assertEquals("8001", text("tv_number"));
        assertEquals("13900000011", text("tv_tel"));
        assertEquals("8001", server.shopAccount("1001").getString("salesmanNo"));

        device.click("btn_phone");
        // The dial intent is the last one the app sent outside itself.
        Intent dial = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());
    }

    @Test
    public void shopPicturesAreReplacedDeletedAndAdded() throws Exception {
        putPicture("shop.png");
        home(SHOP_PHONE).click("店铺");
        for (String tab : new String[]{"门头图片", "环境图片", "菜品图片", "菜单图片"}) {
            assertTrue(device.screen(), device.shows(tab));
        }
        // The first tab lists three seeded pictures.
        assertEquals(3, rows("xrv"));
        assertTrue(device.click("评价").shows("菜品很好吃,分量足,下次还来"));

        device.click("修改");
        assertTrue(device.top() instanceof AlterImagerActivity);
        assertEquals(3, rows("xrv"));
        // Replaces the first picture with one chosen from the gallery.
        device.click("tv_xg").click("从相册选择");
        pick("shop.png");
        assertEquals(Collections.singletonList("图片上传成功"), device.takeToasts());
        assertTrue(device.screen(), device.shows("待审核"));
        List<JSONObject> pictures = server.shopPictures("1001", 0);
        // The replaced picture gets aduit 2, which the screen shows as 待审核.
        assertEquals(2, pictures.get(0).getIntValue("aduit"));
        assertTrue(pictures.get(0).getString("img").endsWith(".png"));

        device.click("tv_sc");
        assertEquals(Collections.singletonList("删除成功"), device.takeToasts());
        // Deleting the replaced picture leaves two rows and removes the only 待审核 label.
        assertEquals(2, rows("xrv"));
        assertFalse(device.shows("待审核"));

        device.click("iv_add").click("+");
        pick("shop.png");
        device.click("上传");
        assertEquals(Collections.singletonList("门头图片上传成功"), device.takeToasts());
        assertTrue(device.top() instanceof AlterImagerActivity);
        // Adding a picture brings the list back to three rows, and the new picture is pending.
        assertEquals(3, rows("xrv"));
        assertTrue(device.shows("待审核"));
        pictures = server.shopPictures("1001", 0);
        assertEquals(3, pictures.size());

        // Back on the shop tab, the list includes the added picture, so tapping the third one
        // opens the preview at 3/3.
        device.back();
        XRecyclerView list = (XRecyclerView) Device.find("xrv");
        assertEquals(3, list.getAdapter().getItemCount() - 2);
        tap(list, 2);
        assertEquals("3/3", text("tv_number"));
    }

    @Test
    public void albumShowsTheFourCategories() {
        home(SHOP_PHONE).click("我的").click("相册");
        for (String tab : new String[]{"门头图片", "环境图片", "菜品图片", "菜单图片"}) {
            assertTrue(device.screen(), device.shows(tab));
        }
        // The first tab lists 3 pictures and the dish tab lists 4.
        assertEquals(3, albumList().getAdapter().getItemCount() - 2);
        device.click("菜品图片");
        assertEquals(4, albumList().getAdapter().getItemCount() - 2);
        device.current().recreate();  // as after a rotation: the restored tabs keep their category
        device.settle();
        assertEquals(4, albumList().getAdapter().getItemCount() - 2);
        tap(albumList(), 3);
        assertTrue(device.top() instanceof ImagePreviewActivity);
        assertEquals("4/4", text("tv_number"));
    }

    @Test
    public void previewSwipesAndSavesThePicture() throws Exception {
        home(SHOP_PHONE).click("我的").click("相册");
        tap(albumList(), 0);
        assertEquals("1/3", text("tv_number"));
        ViewPager vp = (ViewPager) Device.find("vp");
        device.swipe("vp", "left");
        assertEquals("2/3", text("tv_number"));

        View page = null;
        for (int i = 0; i < vp.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children; the current page is the child whose
            // left edge is at currentItem times the pager width.
            if (vp.getChildAt(i).getLeft() == vp.getCurrentItem() * vp.getWidth()) {
                page = vp.getChildAt(i);
            }
        }
        // Long-pressing the picture offers 保存.
        page.findViewById(R.id.pv).performLongClick();
        device.settle().click("保存");
        assertEquals(Collections.singletonList("保存成功,路径:" + ConfigInfo.PIC_PATH), device.takeToasts());
        File saved = new File(ConfigInfo.PIC_PATH, "pic_1001_0_2.png");
        assertTrue(saved.length() > 0);
    }

    @Test
    public void uncertifiedShopHomeOffersCertificationAndHasNoReviews() {
        home(NEW_SHOP_PHONE);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);  // past the marquee's flip interval: nothing to flip
        assertTrue(device.shows("去认证 >"));
        assertEquals("暂无", text("tv_grade"));
        assertEquals("0", text("tv_sale"));
        device.click("顾客评价");
        assertTrue(device.shows("暂无评价"));
        assertEquals(0, rows("xrv"));
        device.back().click("去认证 >");
        assertTrue(device.top() instanceof DisclaimerActivity);
    }
}
