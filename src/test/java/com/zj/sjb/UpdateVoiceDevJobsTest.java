/*
 * Checks the app-update flow against the published version record, which each test changes through
 * the server object, the spoken announcement of payment pushes, and two developer activities
 * started by name. Download failures leave a failure dialog on top; closeFailDialog() dismisses it
 * through its field before the next launch. field() reads a private field of the activity on top.
 */
package com.zj.sjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zj.sjb.run.Device;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

/** App update, payment read aloud, developer screens. */
public class UpdateVoiceDevJobsTest extends AppTest {

    @Test
    public void paymentPushIsReadAloudOtherMessagesAreNot() {
        // Starts the app; push() then broadcasts each message and settles.
        device.launch();
        // A type-1 message with an amount is read as 收款12.5元.
        assertEquals(Collections.singletonList("收款12.5元"), device.push("{\"msgType\":1,\"amount\":12.5}").takeSpoken());
        // Another type, a cut-off JSON text and an empty text are each pushed; none of them is
        // spoken.
        device.push("{\"msgType\":2}").push("{\"msgType\":1,").push("");
        assertEquals(Collections.emptyList(), device.takeSpoken());
    }

    @Test
    public void newerVersionOfferedOnceDownloadedAndUnsignedPackageRefused() throws Exception {
        loginAs(SHOP_PHONE);
        // After login the offer dialog shows the published notes.
        assertTrue(device.screen(), device.shows("发现新版本") && device.shows("1.修复已知问题\n2.优化收款语音播报"));
        device.takeToasts();
        device.click("更新");
        // The progress dialog ends at 100, so the failure comes after the full download.
        assertEquals(100, ((MaterialDialog) field(device.top(), "dialogDownload")).getCurrentProgress());
        assertEquals(Arrays.asList("下载失败"), device.takeToasts());
        assertTrue(device.screen(), device.shows("下载失败...") && device.shows("重试"));
        // outside is empty: no intent went to an installer.
        assertTrue(device.outside.isEmpty());
        // retry downloads again; a new start does not offer this version again
        device.click("重试");
        assertEquals(Arrays.asList("下载失败"), device.takeToasts());
        assertTrue(device.screen(), device.shows("下载失败...") && device.shows("重试"));
        closeFailDialog();
        // A new start does not offer the same version again.
        device.launch();
        assertFalse(device.screen(), device.shows("发现新版本") || device.shows("重试"));
        // The fourth tab marks the update row with ll_dot.
        device.click("ll_fourth");
        assertTrue(device.screen(), device.shows("ll_dot"));
        // Updating from that row ends with the package check failing, again without an installer
        // intent.
        device.click("rl_update").click("更新");
        assertEquals(Arrays.asList("安装包校验失败"), device.takeToasts());
        assertTrue(device.screen(), device.shows("安装包校验失败...") && device.shows("重试"));
        assertTrue(device.outside.isEmpty());

        // Raising the published versionCode to 3 brings the offer back.
        server.publishedVersion().put("versionCode", 3);
        device.launch();
        assertTrue(device.screen(), device.shows("发现新版本"));
        // the installed version (1) is not offered
        device.click("取消");
        // versionCode 1, the installed one, is not offered.
        server.publishedVersion().put("versionCode", 1);
        device.launch();
        assertFalse(device.screen(), device.shows("发现新版本"));
    }

    @Test
    public void forcedVersionDownloadsAtOnceStopUpgradeKeepsQuiet() throws Exception {
        // A forced version skips the offer dialog and downloads at once, which ends in the failure
        // dialog.
        server.publishedVersion().put("forceUpgrade", true);
        loginAs(SHOP_PHONE);
        assertFalse(device.shows("发现新版本"));
        assertTrue(device.screen(), device.shows("下载失败...") && device.shows("重试"));

        // With stopUpgrade set, neither a launch nor the update row offers or downloads anything,
        // and no dot shows.
        server.publishedVersion().put("stopUpgrade", true);
        closeFailDialog();
        device.launch();
        assertFalse(device.screen(), device.shows("重试") || device.shows("更新"));
        device.click("ll_fourth").click("rl_update");
        assertFalse(device.screen(), device.shows("ll_dot") || device.shows("发现新版本"));
    }

    @Test
    public void updateWithoutStorageAccessClosesTheProgressDialog() throws Exception {
        server.publishedVersion().put("forceUpgrade", true);
        loginAs(SHOP_PHONE);
        // Denied after login, so the retry's permission check fails.
        shadowOf(device.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.click("重试");
        // The failure text shows and the progress dialog is gone.
        assertTrue(device.screen(), device.shows("下载失败,请授予读写权限"));
        assertFalse(device.screen(), device.shows("更新中,请稍等..."));

        // stopUpgrade keeps the launch from starting a download; it is turned off again before the
        // update row is tapped.
        server.publishedVersion().put("stopUpgrade", true);
        closeFailDialog();
        device.launch();
        // Denied again after launch, because settle() grants every permission the app asks for
        // while launching.
        shadowOf(device.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.publishedVersion().put("stopUpgrade", false);
        device.click("ll_fourth").click("rl_update");
        assertTrue(device.screen(), device.shows("下载失败,请授予读写权限"));
        assertFalse(device.screen(), device.shows("更新中,请稍等..."));

        // With permission granted but storage unmounted, the retry fails with 存储器异常.
        shadowOf(device.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        device.takeToasts();
        device.click("重试");
        assertEquals(Arrays.asList("存储器异常"), device.takeToasts());
        assertFalse(device.screen(), device.shows("更新中,请稍等..."));
        // A new launch with the forced version hits the same storage error; other toasts may come
        // too, hence contains.
        device.launch();
        assertTrue(device.takeToasts().contains("存储器异常"));
        assertFalse(device.screen(), device.shows("更新中,请稍等..."));
    }

    @Test
    public void developerScreensListRefreshesAndVoiceButtonPlays() throws Exception {
        // Started by simple name, as in the console's start command.
        device.start("Test1Activity");
        assertTrue(device.screen(), device.shows("test=0") && device.shows("测试列表"));
        RecyclerView xrv = (RecyclerView) Device.find("xrv");
        // The adapter count is two more than the data rows; 12 means 10 rows.
        assertEquals(10, xrv.getAdapter().getItemCount() - 2);
        // Load-more adds a page of 10, and 删除 removes one row.
        device.scroll("xrv");
        assertEquals(20, xrv.getAdapter().getItemCount() - 2);
        device.click("删除");
        assertEquals(19, xrv.getAdapter().getItemCount() - 2);
        // Back at the top, a downward swipe refreshes, and the list shrinks to the first page of
        // 10.
        xrv.scrollToPosition(0);
        device.swipe("xrv", "down");
        assertEquals(10, xrv.getAdapter().getItemCount() - 2);

        // 播报测试 speaks a fixed amount.
        device.start("Test2Activity").click("播报测试");
        assertEquals(Collections.singletonList("收款9元"), device.takeSpoken());
    }

    /** The failure dialog ignores back, and its 取消 ends the process. */
    void closeFailDialog() throws Exception {
        ((MaterialDialog) field(device.top(), "failDialog")).dismiss();
        // Lets the dismissal run before the next launch.
        device.settle();
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
