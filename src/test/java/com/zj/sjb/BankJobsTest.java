/*
 * Drives the certified shop with sysid 1001 through the bank card, withdrawal and
 * transaction-password screens, then checks both the toasts and the records the server keeps for
 * that shop. The helpers build on each other: me logs in and opens the 我的 tab, addCard works from
 * the card list, and cardChosen goes from 我的 through adding a card to choosing it on the
 * withdrawal screen. Each test starts from the seeded server state, where the balance is 1288.5.
 */
package com.zj.sjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zj.sjb.me.activity.ExtractingActivity;
import com.zj.sjb.run.Device;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Bank cards, withdrawals and their records, the wallet and its transaction password. */
public class BankJobsTest extends AppTest {
    /**
     * Two card numbers; addCard checks that the app fills in the bank name from each one.
     */
    static final String ICBC = "6222021234567890123", CCB = "6217001234567890";

    /** Logged in as the certified shop, on the 我的 tab. */
    Device me() {
        // 取消 closes the prompt the main screen shows after login.
        loginAs(SHOP_PHONE).click("取消").click("我的");
        // Drains the login toasts so the later assertions see only the toasts of the test's own
        // steps.
        device.takeToasts();
        return device;
    }

    /** On MyBankActivity: adds a card through BankCardActivity; the bank name fills in from the number. */
    void addCard(String number, String bank, String phone) {
        device.click("+ 添加银行卡").type("et_phone_name", "李明").type("et_add", number);
        assertEquals(bank, text("tv_bank"));
        device.type("et_phone", phone).click("btn");
    }

    /** From 我的: adds an ICBC card, then opens 提现 and chooses it as the withdrawal card. */
    void cardChosen() {
        device.click("银行卡");
        addCard(ICBC, "工商银行", SHOP_PHONE);
        device.back().click("提现").click("请选择到账银行卡").click(ICBC);
        // Two toasts in this order: one from saving the card, then one from choosing it.
        assertEquals(Arrays.asList("上传成功", "选择成功"), device.takeToasts());
        assertTrue(device.screen(), device.top() instanceof ExtractingActivity && device.shows(ICBC) && device.shows("ICBC"));
    }

    @Test
    public void addEditAndDeleteCards() {
        me().click("银行卡");
        addCard(ICBC, "工商银行", SHOP_PHONE);
        addCard(CCB, "建设银行", "13900000009");
        assertTrue(device.screen(), device.shows(ICBC) && device.shows(CCB) && device.shows("CCB"));

        device.click(CCB);
        assertEquals("13900000009", text("et_phone"));
        device.type("et_phone", "13911112222").click("保存修改");

        // In manage mode iv_status selects the first-added card, as the asserts below show.
        device.click("管理").click("iv_status").click("删除");
        // Three saves (two new cards and the edited phone), then the delete.
        assertEquals(Arrays.asList("上传成功", "上传成功", "上传成功", "删除成功"), device.takeToasts());
        assertFalse(device.screen(), device.shows(ICBC));
        assertTrue(device.screen(), device.shows(CCB));

        // Only the second card remains on the server, carrying the edited phone, so both the edit
        // and the delete reached the server.
        List<JSONObject> cards = server.bankCards("1001");
        assertEquals(1, cards.size());
        assertEquals("建设银行", cards.get(0).getString("bankName"));
        assertEquals("13911112222", cards.get(0).getString("userPhone"));
    }

    @Test
    public void withdrawWithSmsCodeShowsInRecords() {
        me();
        cardChosen();
        device.type("et_value", "100").click("发送验证码");
        device.type("et_yzm", server.lastSmsCode(SHOP_PHONE)).click("确认提现");
        assertEquals(Arrays.asList("提现成功"), device.takeToasts());
        // Withdrawing 100 from the seeded 1288.5 leaves 1188.5, both on screen and on the server.
        assertEquals("1188.5", text("tv_sum"));
        assertEquals(1188.5, server.shopAccount("1001").getDoubleValue("balance"), 0.001);

        device.click("提现记录");
        // The record shows the card's last four digits, which are 0123 for the first number.
        assertTrue(device.screen(), device.shows("工商银行") && device.shows("0123") && device.shows("100.0") && device.shows("提现成功"));
    }

    @Test
    public void walletSetsThenChangesTransactionPassword() throws Exception {
        loginAs(SHOP_PHONE);
        // Opens the wallet directly by activity name instead of through the tabs.
        device.start("MeWalletActivity");
        assertEquals("1288.5", text("tv_sum"));
        device.takeToasts();

        // With no transaction password yet, the first tap creates one from the code field. The
        // second tap goes through the change flow, which needs an SMS code.
        device.click("交易密码").type("code_edit_text", "123456").click("确定");
        assertEquals(Arrays.asList("新增交易密码成功！"), device.takeToasts());
        assertEquals("123456", server.shopAccount("1001").getString("dealPassword"));

        device.click("交易密码").type("et_phone", SHOP_PHONE).click("获取验证码");
        device.type("et_code", server.lastSmsCode(SHOP_PHONE)).type("et_pd", "654321").click("确定");
        assertEquals(Arrays.asList("修改交易密码成功"), device.takeToasts());
        assertEquals("654321", server.shopAccount("1001").getString("dealPassword"));
        assertTrue(device.screen(), device.shows("我的钱包"));
    }

    @Test
    public void badPhoneEmptyDeleteAmountAboveBalanceAndWrongCodeAreRefused() {
        me().click("银行卡");
        // A ten-digit phone number is refused, so no card reaches the server.
        addCard(ICBC, "工商银行", "1380000000");
        assertEquals(Arrays.asList("请输入正确的手机号码"), device.takeToasts());
        assertTrue(server.bankCards("1001").isEmpty());
        // With the card list empty, delete is refused with a not-found toast.
        device.back().click("管理").click("删除");
        assertEquals(Arrays.asList("银行卡不存在"), device.takeToasts());
        device.back();

        cardChosen();
        // 2000 is above the 1288.5 balance, so the withdrawal is refused whatever code is typed.
        device.type("et_value", "2000").type("et_yzm", "123456").click("确认提现");
        assertEquals(Arrays.asList("提现失败:暂无可操作金额"), device.takeToasts());
        device.type("et_value", "100").click("发送验证码");
        // Picks a code that is certain to differ from the one just sent.
        String wrong = server.lastSmsCode(SHOP_PHONE).equals("123456") ? "654321" : "123456";
        device.type("et_yzm", wrong).click("确认提现");
        assertEquals(Arrays.asList("验证码错误"), device.takeToasts());
        assertTrue(device.top() instanceof ExtractingActivity);
        // Neither refusal changed the balance.
        assertEquals(1288.5, server.shopAccount("1001").getDoubleValue("balance"), 0.001);
    }
}
