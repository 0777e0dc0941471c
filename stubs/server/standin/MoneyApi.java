// Stands in for the back end's money calls: bank cards, withdrawals, transaction password, customer spending, QR codes.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class MoneyApi {
    private static final String FTP = "http://203.0.113.10:8080/FTP/";

    private final Store store;

    MoneyApi(Store store) {
        this.store = store;
    }

    JSONObject handle(String name, StandInServer.Req r) {
        switch (name) {
            case "bankcard/getBusBankById":
                return cards(r);
            case "bankcard/insertBusBank":
                return saveCard(r, null);
            case "bankcard/getUserBankCardById":
                return card(r);
            case "bankcard/updateUserBank":
                JSONObject card = Store.find(store.cards, r.num("id"));
                return card == null ? Store.refused("银行卡不存在") : saveCard(r, card);
            case "bankcard/deleteUserBankById":
                return deleteCards(r);
            case "bankcard/getBusBankCard":
                return chooseCard(r);
            case "bankcard/getBusDefaultCard":
                return defaultCard(r);
            case "bankcard/updateDealPassword":
                return dealPassword(r);
            case "Bs/getCash":
                return withdraw(r);
            case "Bs/getRecordsConsumption":
                List<JSONObject> list = Store.newestFirst(Store.where(store.withdrawals, "busid", r.str("busid")));
                return Store.ok(Store.page(list, r.num("currentPage"), "bankName", "lastNumber", "createTime", "price", "typeMessage"));
            case "Bs/getUserByBusConsumption":
                return spending(r);
            case "Bs/getgatheringCode":
                return existingCode(r, "gatherCode", "暂无收款码");
            case "Bs/gatheringCode":
                return newCode(store.account(r.str("sysid")), "gatherCode", "http://203.0.113.1:8081/pay?busid=");
            case "Bs/qrCode":
                return existingCode(r, "promoCode", "暂无推广码");
            case "staff/generateBusrUserQrcode":
                return newCode(store.account(r.str("busid")), "promoCode", "http://203.0.113.1:8081/invite?busid=");
            default:
                return null;
        }
    }

    private JSONObject cardOut(JSONObject card) {
        JSONObject out = Store.pick(card, "id", "bankName", "bankNum");
        JSONObject bank = null;
        for (JSONObject b : store.banks) {
            if (b.getString("bankName").equals(card.getString("bankName"))) {
                bank = b;
            }
        }
        out.put("bankImg", bank == null ? "/bank/default.png" : bank.getString("bankImg"));
        out.put("abbreviation", bank == null ? "" : bank.getString("abbreviation"));
        return out;
    }

    private JSONObject cards(StandInServer.Req r) {
        JSONArray data = new JSONArray();
        for (JSONObject card : Store.where(store.cards, "busid", r.str("busId"))) {
            data.add(cardOut(card));
        }
        return Store.ok(data);
    }

    private JSONObject saveCard(StandInServer.Req r, JSONObject card) {
        String busid = card == null ? r.str("busId") : card.getString("busid");
        if (store.account(busid) == null) {
            return Store.refused("商家不存在");
        }
        String number = r.str("bankCardnum").replace(" ", "");
        if (!number.matches("\\d{12,19}")) {
            return Store.refused("银行卡号不正确");
        }
        if (r.str("userName").isEmpty()) {
            return Store.refused("持卡人姓名不能为空");
        }
        if (!r.str("userPhone").matches("1\\d{10}")) {
            return Store.refused("请输入正确的手机号");
        }
        for (JSONObject other : Store.where(store.cards, "busid", busid)) {
            if (other != card && other.getString("bankNum").equals(number)) {
                return Store.refused("该银行卡已添加");
            }
        }
        if (card == null) {
            card = new JSONObject(true);
            card.put("id", store.newId());
            card.put("busid", busid);
            store.cards.add(card);
        }
        card.put("bankNum", number);
        card.put("bankName", r.str("bankName"));
        card.put("userName", r.str("userName"));
        card.put("userPhone", r.str("userPhone"));
        return Store.reply(Store.OK, "保存成功", card.getIntValue("id"));
    }

    private JSONObject card(StandInServer.Req r) {
        JSONObject card = Store.find(store.cards, r.num("id"));
        if (card == null) {
            return Store.refused("银行卡不存在");
        }
        return Store.ok(Store.pick(card, "id", "userName", "bankNum", "bankName", "userPhone"));
    }

    private JSONObject deleteCards(StandInServer.Req r) {
        int deleted = 0;
        for (String id : r.str("id").split(",")) {
            JSONObject card = id.matches("\\d+") ? Store.find(store.cards, Integer.parseInt(id)) : null;
            if (card != null) {
                store.cards.remove(card);
                JSONObject account = store.account(card.getString("busid"));
                if (account != null && account.getIntValue("defaultCardId") == card.getIntValue("id")) {
                    account.put("defaultCardId", 0);
                }
                deleted++;
            }
        }
        return deleted == 0 ? Store.refused("银行卡不存在") : Store.reply(Store.OK, "删除成功", null);
    }

    private JSONObject chooseCard(StandInServer.Req r) {
        JSONObject account = store.account(r.str("busid"));
        JSONObject card = Store.find(store.cards, r.num("bankId"));
        if (account == null || card == null || !card.getString("busid").equals(account.getString("sysid"))) {
            return Store.refused("银行卡不存在");
        }
        account.put("defaultCardId", card.getIntValue("id"));
        return Store.reply(Store.OK, "选择成功", null);
    }

    private JSONObject defaultCard(StandInServer.Req r) {
        JSONObject account = store.account(r.str("busid"));
        JSONObject card = account == null ? null : Store.find(store.cards, account.getIntValue("defaultCardId"));
        return card == null ? Store.none("暂无提现银行卡") : Store.ok(cardOut(card));
    }

    /** Sets the transaction password; changing one that exists (or type 1) needs the SMS code sent to the phone. */
    private JSONObject dealPassword(StandInServer.Req r) {
        String phone = r.str("phone");
        JSONObject account = phone.isEmpty() ? store.account(r.str("sysid")) : store.accountByPhone(phone);
        if (account == null) {
            return Store.refused("账号不存在");
        }
        if (!r.str("password").matches("\\d{6}")) {
            return Store.refused("交易密码为6位数字");
        }
        boolean change = !account.getString("dealPassword").isEmpty() || r.num("type") == 1;
        if ((change || !r.str("code").isEmpty()) && !store.useCode(account.getString("phone"), r.str("code"))) {
            return Store.refused("验证码错误");
        }
        account.put("dealPassword", r.str("password"));
        return Store.reply(Store.OK, change ? "修改交易密码成功" : "设置交易密码成功", null);
    }

    private JSONObject withdraw(StandInServer.Req r) {
        JSONObject account = store.account(r.str("busid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        double money;
        try {
            money = Store.money(Double.parseDouble(r.str("money")));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            return Store.refused("请输入正确的提现金额");
        }
        JSONObject card = Store.find(store.cards, r.num("bankId"));
        if (card == null || !card.getString("busid").equals(account.getString("sysid"))) {
            return Store.refused("请选择提现银行卡");
        }
        if (money > account.getDoubleValue("balance")) {
            return Store.refused("提现失败:余额不足");
        }
        if (!r.str("phone").equals(account.getString("phone")) || !store.useCode(r.str("phone"), r.str("code"))) {
            return Store.refused("验证码错误");
        }
        account.put("balance", Store.money(account.getDoubleValue("balance") - money));
        JSONObject record = new JSONObject(true);
        record.put("id", store.newId());
        record.put("busid", account.getString("sysid"));
        record.put("bankName", card.getString("bankName"));
        String number = card.getString("bankNum");
        record.put("lastNumber", number.substring(number.length() - 4));
        record.put("createTime", Store.now());
        record.put("price", money);
        record.put("typeMessage", "提现成功");
        store.withdrawals.add(record);
        return Store.reply(Store.OK, "提现成功", null);
    }

    /** Totals and a page of the shop's customer payments in today|yesterday|week|month|lastmonth|quarter|year. */
    private JSONObject spending(StandInServer.Req r) {
        JSONObject account = store.account(r.str("busid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        LocalDate today = LocalDate.now();
        LocalDate from;
        LocalDate to = today;
        switch (r.str("date")) {
            case "today":
                from = today;
                break;
            case "yesterday":
                from = today.minusDays(1);
                to = from;
                break;
            case "week":
                from = today.with(DayOfWeek.MONDAY);
                break;
            case "month":
                from = today.withDayOfMonth(1);
                break;
            case "lastmonth":
                from = today.minusMonths(1).withDayOfMonth(1);
                to = today.withDayOfMonth(1).minusDays(1);
                break;
            case "quarter":
                from = LocalDate.of(today.getYear(), (today.getMonthValue() - 1) / 3 * 3 + 1, 1);
                break;
            case "year":
                from = today.withDayOfYear(1);
                break;
            default:
                return Store.refused("时间段不正确");
        }
        List<JSONObject> inPeriod = new ArrayList<>();
        double sum = 0;
        for (JSONObject payment : Store.newestFirst(Store.where(store.payments, "busid", account.getString("sysid")))) {
            LocalDate day = LocalDate.parse(payment.getString("createTime").substring(0, 10));
            if (!day.isBefore(from) && !day.isAfter(to)) {
                JSONObject item = Store.pick(payment, "username", "amount", "userphone", "couponType");
                item.put("createdate", payment.getString("createTime"));
                inPeriod.add(item);
                sum += payment.getDoubleValue("amount");
            }
        }
        double feeRate = account.getDoubleValue("feeRate");
        JSONObject data = new JSONObject(true);
        data.put("sum", Store.money(sum));
        data.put("rate", Store.money(sum * feeRate));
        data.put("count", inPeriod.size());
        data.put("ratename", "服务费(" + BigDecimal.valueOf(feeRate).movePointRight(2).stripTrailingZeros().toPlainString() + "%)");
        data.put("list", Store.page(inPeriod, r.num("currentPage"), "username", "amount", "userphone", "couponType", "createdate"));
        return Store.ok(data);
    }

    private JSONObject existingCode(StandInServer.Req r, String field, String noneMessage) {
        JSONObject account = store.account(r.str("sysid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        String url = account.getString(field);
        if (url.isEmpty()) {
            return Store.none(noneMessage);
        }
        if (field.equals("promoCode")) {
            return Store.ok(url);
        }
        JSONObject data = new JSONObject(true);
        data.put("busName", account.getString("businessname"));
        data.put("gatherCode", url);
        return Store.ok(data);
    }

    /** Draws a new QR code of the shop's link, serves it under /FTP/qrcode/ and keeps its URL on the account. */
    private JSONObject newCode(JSONObject account, String field, String link) {
        if (account == null) {
            return Store.refused("商家不存在");
        }
        String sysid = account.getString("sysid");
        String name = "qrcode/" + field + "_" + sysid + "_" + store.newId() + ".png";
        store.files.put(name, Pictures.qr(link + sysid));
        account.put(field, FTP + name);
        return Store.reply(Store.OK, "生成成功", FTP + name);
    }
}
