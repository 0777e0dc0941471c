// Stands in for the back end's account calls: SMS, login, register, passwords, the shop profile, messages, feedback.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;

/**
 * Answers the back end's account calls for a fake server: each handler checks the request's
 * parameters, then reads or changes the records held in the shared Store (accounts, cards, kinds,
 * messages, feedback). Every refusal or success comes back as a JSONObject built by Store.
 */
final class AccountApi {
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    /**
     * Route names are matched exactly, case included (for example "Bs/updateTimeAndtype"). A name
     * not listed here gives null rather than a refusal.
     */
    JSONObject handle(String name, StandInServer.Req r) throws IOException {
        switch (name) {
            case "send/sendSms":
                return sendSms(r);
            case "Bs/bsSmsLogin":
                return smsLogin(r);
            case "Bs/bsLogin":
                return login(r);
            case "Bs/bsRegister":
                return register(r);
            case "Bs/forgetPassword":
                return forgetPassword(r);
            case "Bs/updatePassWord":
                return updatePassword(r);
            case "Bs/getBus":
                return getBus(r);
            case "Bs/updateBsPhoto":
                return updateLogo(r);
            case "Bs/updateBusName":
                // The shop name and type both go through the generic update below. An empty type
                // is refused with the notice message, and Bs/updateTimeAndtype also writes
                // businessType.
                return update(r, "sysid", "busName", "businessname", "店铺名称不能为空");
            case "Bs/updateBusType":
                return update(r, "sysid", "type", "businessType", "公告不能为空");
            case "Bs/updateAddress":
                return updateAddress(r);
            case "Bs/updateBusTime":
                // Both time routes check and set businessHours. Only the second one also
                // overwrites businessType with the type parameter, even when that parameter is
                // empty.
                return updateTime(r, false);
            case "Bs/updateTimeAndtype":
                return updateTime(r, true);
            case "Bs/busKindAll":
                return kinds();
            case "Bs/updateKind":
                return updateKind(r);
            case "Bs/getMessage":
                return messages(r);
            case "Bs/delMessage":
                return deleteMessage(r);
            case "Bs/submitMess":
                return feedback(r);
            default:
                return null;
        }
    }

    private JSONObject sendSms(StandInServer.Req r) {
        String phone = r.str("phone");
        // The number must be exactly 11 digits starting with 1. For example, "13800000001" passes,
        // while "1380000000" (10 digits) and "+8613800000001" fail.
        if (!phone.matches("1\\d{10}")) {
            return Store.refused("请输入正确的手机号");
        }
        store.sendCode(phone);
        return Store.reply(Store.OK, "验证码已发送", null);
    }

    private JSONObject smsLogin(StandInServer.Req r) {
        String phone = r.str("phone");
        // The code is checked before any account lookup. An unknown phone with a valid code gets a
        // new account with an empty password, which starts at audit 1.
        if (!store.useCode(phone, r.str("code"))) {
            return Store.refused("验证码错误");
        }
        JSONObject account = store.accountByPhone(phone);
        if (account == null) {
            account = newAccount(phone, "");
        }
        JSONObject data = Store.pick(account, "sysid", "phone", "logo");
        // ifPassWord is 1 while the account has no password yet, else 0. An account just made by
        // SMS login gets 1; a registered one gets 0.
        data.put("ifPassWord", account.getString("password").isEmpty() ? 1 : 0);
        return Store.reply(Store.OK, "登录成功", data);
    }

    private JSONObject login(StandInServer.Req r) {
        JSONObject account = store.accountByPhone(r.str("loginName"));
        // The password is read from the raw params rather than through str. A missing passWord is
        // null and never equals the stored one, and an account with an empty stored password is
        // always refused here.
        String password = r.params.get("passWord");
        if (account == null || account.getString("password").isEmpty() || !account.getString("password").equals(password)) {
            return Store.refused("账号或密码错误");
        }
        // Unlike SMS login, this reply carries no ifPassWord.
        return Store.reply(Store.OK, "登录成功", Store.pick(account, "sysid", "phone", "logo"));
    }

    private JSONObject register(StandInServer.Req r) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) {
            return Store.refused("请输入正确的手机号");
        }
        if (store.accountByPhone(phone) != null) {
            return Store.refused("该手机号已注册");
        }
        // Register checks run in this order: phone format, not yet registered, the two passwords,
        // and only then the SMS code through useCode.
        String problem = checkPasswords(r.params.get("onePassword"), r.params.get("twoPassword"));
        if (problem != null) {
            return Store.refused(problem);
        }
        if (!store.useCode(phone, r.str("code"))) {
            return Store.refused("验证码错误");
        }
        // Takes the first password; checkPasswords has already made sure both match.
        JSONObject account = newAccount(phone, r.params.get("onePassword"));
        return Store.reply(Store.OK, "注册成功", Store.pick(account, "sysid", "phone"));
    }

    /**
     * Needs an existing account for the phone. The password and code checks then run in the same
     * order as in register.
     */
    private JSONObject forgetPassword(StandInServer.Req r) {
        String phone = r.str("phone");
        JSONObject account = store.accountByPhone(phone);
        if (account == null) {
            return Store.refused("该手机号未注册");
        }
        String problem = checkPasswords(r.params.get("onePassword"), r.params.get("twoPassword"));
        if (problem != null) {
            return Store.refused(problem);
        }
        if (!store.useCode(phone, r.str("code"))) {
            return Store.refused("验证码错误");
        }
        account.put("password", r.params.get("onePassword"));
        return Store.reply(Store.OK, "修改成功", null);
    }

    private JSONObject updatePassword(StandInServer.Req r) {
        JSONObject account = store.account(r.str("sysid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        // The parameters here are onePassWord and twoPassWord with a capital W, unlike register
        // and forgetPassword. The account is found by sysid alone; no SMS code is asked for.
        String problem = checkPasswords(r.params.get("onePassWord"), r.params.get("twoPassWord"));
        if (problem != null) {
            return Store.refused(problem);
        }
        account.put("password", r.params.get("onePassWord"));
        return Store.reply(Store.OK, "密码设置成功", null);
    }

    /**
     * Gives the refusal message, or null when the pair is accepted. Only emptiness and equality
     * are checked, with no length rule: (null, x) gives the empty message, and ("123456",
     * "123457") gives the mismatch message.
     */
    private static String checkPasswords(String one, String two) {
        if (one == null || one.isEmpty()) {
            return "密码不能为空";
        }
        if (!one.equals(two)) {
            return "两次输入的密码不一致";
        }
        return null;
    }

    /**
     * JSONObject(true) keeps the keys in insertion order. The sysid is the next store id as a
     * string, and audit starts at 1. defaultCardId 0 means no default card, which getBus reports
     * as defaultCardFlag 0. The record is added to store.accounts, so later lookups by phone or
     * sysid can reach it.
     */
    private JSONObject newAccount(String phone, String password) {
        JSONObject account = new JSONObject(true);
        account.put("sysid", String.valueOf(store.newId()));
        account.put("phone", phone);
        account.put("password", password);
        account.put("dealPassword", "");
        account.put("audit", 1);
        account.put("businessname", "");
        account.put("logo", "");
        account.put("businessType", "");
        account.put("businessHours", "");
        account.put("kindId", 0);
        account.put("province", "");
        account.put("city", "");
        account.put("district", "");
        account.put("businessadd", "");
        account.put("balance", 0.0);
        account.put("feeRate", 0.05);
        account.put("defaultCardId", 0);
        account.put("salesmanNo", "");
        account.put("gatherCode", "");
        account.put("promoCode", "");
        store.accounts.add(account);
        return account;
    }

    private JSONObject getBus(StandInServer.Req r) {
        JSONObject account = store.account(r.str("sysid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        JSONObject data = Store.pick(account, "sysid", "logo", "businessname", "balance", "businessadd",
                "businessType", "businessHours", "audit");
        data.put("loginName", account.getString("phone"));
        // cardNum is the number of cards whose busid equals this account's sysid.
        data.put("cardNum", Store.where(store.cards, "busid", account.getString("sysid")).size());
        // Any non-zero defaultCardId gives flag 1.
        data.put("defaultCardFlag", account.getIntValue("defaultCardId") == 0 ? 0 : 1);
        data.put("kindname", kindName(store, account));
        // These three keys carry what updateAddress stored: the names returned by Store.areaNames.
        data.put("provinceId", account.getString("province"));
        data.put("cityId", account.getString("city"));
        data.put("districtId", account.getString("district"));
        // Only a label is returned, "暂无" when dealPassword is empty and "已设置" otherwise. The deal
        // password itself is never sent.
        data.put("transactionPassword", account.getString("dealPassword").isEmpty() ? "暂无" : "已设置");
        return Store.ok(data);
    }

    /**
     * Static and package-private so that it needs only a Store and an account. An account whose
     * kindId matches no kind gets "".
     */
    static String kindName(Store store, JSONObject account) {
        JSONObject kind = Store.find(store.kinds, account.getIntValue("kindId"));
        return kind == null ? "" : kind.getString("kindName");
    }

    private JSONObject updateLogo(StandInServer.Req r) {
        JSONObject account = store.account(r.str("sysid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        // Only the first file sent under fileName is saved. The value saveUpload returns is both
        // stored as the logo and sent back as the reply's data.
        List<StandInServer.Upload> files = r.files("fileName");
        if (files.isEmpty()) {
            return Store.refused("请选择图片");
        }
        String logo = store.saveUpload(account.getString("sysid"), files.get(0));
        account.put("logo", logo);
        return Store.reply(Store.OK, "修改成功", logo);
    }

    /**
     * A generic single-field setter. idParam names the parameter that finds the account, param
     * names the request value, and field is the account key it is written to. For example,
     * Bs/updateBusName reads sysid, then copies busName into businessname; an empty busName is
     * refused with emptyMessage.
     */
    private JSONObject update(StandInServer.Req r, String idParam, String param, String field, String emptyMessage) {
        JSONObject account = store.account(r.str(idParam));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        if (r.str(param).isEmpty()) {
            return Store.refused(emptyMessage);
        }
        account.put(field, r.str(param));
        return Store.reply(Store.OK, "修改成功", null);
    }

    private JSONObject updateAddress(StandInServer.Req r) throws IOException {
        JSONObject account = store.account(r.str("sysid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        // A null from areaNames means the area is unknown. Otherwise its three parts are stored as
        // province, city and district, in that order. The detail address is checked only after the
        // area.
        String[] names = Store.areaNames(r.str("area"));
        if (names == null) {
            return Store.refused("所在地区不存在");
        }
        if (r.str("address").isEmpty()) {
            return Store.refused("详细地址不能为空");
        }
        account.put("province", names[0]);
        account.put("city", names[1]);
        account.put("district", names[2]);
        account.put("businessadd", r.str("address"));
        return Store.reply(Store.OK, "保存成功", null);
    }

    private JSONObject updateTime(StandInServer.Req r, boolean withNotice) {
        JSONObject account = store.account(r.str("sysid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        String time = r.str("time");
        // Only the shape is checked: one or two hour digits, two minute digits, joined by a dash.
        // "9:00-18:30" and "09:00-18:30" pass; "9-18" and "9:0-18:00" fail.
        if (!time.matches("\\d{1,2}:\\d{2}-\\d{1,2}:\\d{2}")) {
            return Store.refused("营业时间格式不正确");
        }
        account.put("businessHours", time);
        if (withNotice) {
            account.put("businessType", r.str("type"));
        }
        return Store.reply(Store.OK, "保存成功", null);
    }

    private JSONObject kinds() {
        JSONArray data = new JSONArray();
        for (JSONObject kind : store.kinds) {
            // Each kind is cut down to id, kindName and img.
            data.add(Store.pick(kind, "id", "kindName", "img"));
        }
        return Store.ok(data);
    }

    private JSONObject updateKind(StandInServer.Req r) {
        // This route takes busid and a numeric kindid, not sysid. The kind must already exist
        // before it is set.
        JSONObject account = store.account(r.str("busid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        if (Store.find(store.kinds, r.num("kindid")) == null) {
            return Store.refused("分类不存在");
        }
        account.put("kindId", r.num("kindid"));
        return Store.reply(Store.OK, "修改成功", null);
    }

    private JSONObject messages(StandInServer.Req r) {
        // Only messages whose sysid matches are kept, newest first, then paged by currentPage with
        // only id, message and createTime. An unknown sysid gives an empty page, not a refusal.
        List<JSONObject> list = Store.newestFirst(Store.where(store.messages, "sysid", r.str("sysid")));
        return Store.ok(Store.page(list, r.num("currentPage"), "id", "message", "createTime"));
    }

    private JSONObject deleteMessage(StandInServer.Req r) {
        // The message is found by its id alone, then removed from the shared list.
        JSONObject message = Store.find(store.messages, r.num("id"));
        if (message == null) {
            return Store.refused("消息不存在");
        }
        store.messages.remove(message);
        return Store.reply(Store.OK, "删除成功", null);
    }

    private JSONObject feedback(StandInServer.Req r) {
        if (store.account(r.str("sysid")) == null) {
            return Store.refused("商家不存在");
        }
        // The request parameter is spelled conent; its value is stored under content.
        if (r.str("conent").isEmpty()) {
            return Store.refused("反馈内容不能为空");
        }
        JSONObject item = new JSONObject(true);
        // The id comes from the same store.newId sequence that newAccount uses for sysids.
        item.put("id", store.newId());
        item.put("sysid", r.str("sysid"));
        item.put("content", r.str("conent"));
        item.put("createTime", Store.now());
        store.feedback.add(item);
        return Store.reply(Store.OK, "提交成功", null);
    }
}
