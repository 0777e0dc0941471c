// Stands in for the back end's shop calls: home page, reviews, salesman, shop pictures, certificates and certification.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ShopApi {
    private static final String[] CERTIFICATE_NAMES = {"身份证正面", "身份证反面", "营业执照", "食品经营许可证", "健康证"};

    private final Store store;

    ShopApi(Store store) {
        this.store = store;
    }

    JSONObject handle(String name, StandInServer.Req r) {
        switch (name) {
            case "Bs/getHomePage":
                return homePage(r);
            case "Bs/getEvaluate":
                return reviews(r);
            case "Bs/getSysPer":
                return salesman(r);
            case "Bs/updateEm":
                return bindSalesman(r);
            case "Bs/getImgList":
                return pictures(r, "id", "img");
            case "Bs/getBusImg":
                return pictures(r, "id", "img", "aduit");
            case "Bs/delImg":
                return deletePicture(r);
            case "Bs/updateImg":
                return replacePicture(r);
            case "Bs/uploadMusImg":
                return addPictures(r);
            case "Bs/busid":
                return certificates(r);
            case "Bs/updateAuditImg":
            case "Bs/uploadPermissionImg":
                return putCertificate(r);
            case "Bs/queryBusAuditImg":
                return otherPictures(r);
            case "Bs/insertAuditElse":
                return addOtherPicture(r);
            case "Bs/updateAuditElseImg":
                return replaceOtherPicture(r);
            case "Bs/delElseAuditImg":
                return deleteOtherPicture(r);
            case "Bs/updateAuditInfo":
                return certify(r);
            case "Bs/refreshFirstLoanding":
                return setUpState(r);
            default:
                return null;
        }
    }

    private JSONObject homePage(StandInServer.Req r) {
        JSONObject account = store.account(r.str("sysid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        String sysid = account.getString("sysid");
        JSONObject business = Store.pick(account, "logo", "businessname", "businessHours", "businessType", "businessadd");
        business.put("kindname", AccountApi.kindName(store, account));
        business.put("businessLicenseImg", certificateImg(sysid, 2));
        business.put("securityCertificateImg", certificateImg(sysid, 3));
        JSONObject reply = Store.ok(business);
        reply.put("business", business);
        reply.put("audit", account.getIntValue("audit"));
        List<JSONObject> reviews = Store.where(store.reviews, "busid", sysid);
        double total = 0;
        for (JSONObject review : reviews) {
            total += review.getDoubleValue("score");
        }
        reply.put("grade", reviews.isEmpty() ? "暂无" : String.format(Locale.ROOT, "%.1f", total / reviews.size()));
        List<JSONObject> payments = Store.newestFirst(Store.where(store.payments, "busid", sysid));
        reply.put("sale", payments.size());
        JSONArray imgList = new JSONArray();
        for (JSONObject picture : Store.where(Store.where(store.pictures, "busid", sysid), "sign", r.str("sign"))) {
            imgList.add(Store.pick(picture, "id", "img"));
        }
        reply.put("imgList", imgList);
        JSONArray payList = new JSONArray();
        String now = Store.now();
        for (JSONObject payment : payments) {
            if (payList.size() < 10 && payment.getString("createTime").compareTo(now) <= 0) {
                JSONObject pay = new JSONObject(true);
                pay.put("nickName", payment.getString("username"));
                pay.put("amount", payment.get("amount"));
                pay.put("payTime", payment.getString("createTime"));
                payList.add(pay);
            }
        }
        reply.put("payList", payList);
        return reply;
    }

    private String certificateImg(String sysid, int sign) {
        JSONObject certificate = certificate(sysid, sign);
        return certificate == null ? "" : certificate.getString("img");
    }

    private JSONObject certificate(String sysid, int sign) {
        for (JSONObject certificate : Store.where(store.certificates, "busid", sysid)) {
            if (certificate.getIntValue("sign") == sign) {
                return certificate;
            }
        }
        return null;
    }

    private JSONObject reviews(StandInServer.Req r) {
        List<JSONObject> list = Store.newestFirst(Store.where(store.reviews, "busid", r.str("sysid")));
        return Store.ok(Store.page(list, r.num("currentPage"), "id", "nickName", "photo", "score", "content", "createTime"));
    }

    private JSONObject salesman(StandInServer.Req r) {
        JSONObject account = store.account(r.str("busid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        JSONObject employee = employee(account.getString("salesmanNo"));
        if (employee == null) {
            return Store.none("暂无业务员");
        }
        return Store.ok(Store.pick(employee, "no", "name", "phone", "photo"));
    }

    private JSONObject bindSalesman(StandInServer.Req r) {
        JSONObject account = store.account(r.str("busid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        if (employee(r.str("no")) == null) {
            return Store.none("员工号不存在,请重新输入");
        }
        account.put("salesmanNo", r.str("no"));
        return Store.reply(Store.OK, "添加业务员成功", null);
    }

    private JSONObject employee(String no) {
        for (JSONObject employee : store.employees) {
            if (!no.isEmpty() && employee.getString("no").equals(no)) {
                return employee;
            }
        }
        return null;
    }

    private JSONObject pictures(StandInServer.Req r, String... keys) {
        JSONArray data = new JSONArray();
        for (JSONObject picture : Store.where(Store.where(store.pictures, "busid", r.str("busid")), "sign", r.str("sign"))) {
            data.add(Store.pick(picture, keys));
        }
        return Store.ok(data);
    }

    private JSONObject deletePicture(StandInServer.Req r) {
        JSONObject picture = Store.find(store.pictures, r.num("imgid"));
        if (picture == null) {
            return Store.refused("图片不存在");
        }
        store.pictures.remove(picture);
        return Store.reply(Store.OK, "删除成功", null);
    }

    private JSONObject replacePicture(StandInServer.Req r) {
        JSONObject picture = Store.find(store.pictures, r.num("imgid"));
        if (picture == null) {
            return Store.refused("图片不存在");
        }
        if (r.files("file").isEmpty()) {
            return Store.refused("请选择图片");
        }
        picture.put("img", store.saveUpload(picture.getString("busid"), r.files("file").get(0)));
        picture.put("aduit", 2);
        return Store.reply(Store.OK, "上传成功", picture.getString("img"));
    }

    private JSONObject addPictures(StandInServer.Req r) {
        JSONObject account = store.account(r.str("sysid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        if (r.num("sign") < 0 || r.num("sign") > 3) {
            return Store.refused("图片类型错误");
        }
        if (r.files("file").isEmpty()) {
            return Store.refused("请选择图片");
        }
        JSONArray names = new JSONArray();
        for (StandInServer.Upload upload : r.files("file")) {
            JSONObject picture = new JSONObject(true);
            picture.put("id", store.newId());
            picture.put("busid", account.getString("sysid"));
            picture.put("sign", r.num("sign"));
            picture.put("img", store.saveUpload(account.getString("sysid"), upload));
            picture.put("aduit", 2);
            store.pictures.add(picture);
            names.add(picture.getString("img"));
        }
        return Store.reply(Store.OK, "上传成功", names);
    }

    private JSONObject certificates(StandInServer.Req r) {
        JSONArray data = new JSONArray();
        for (int sign = 0; sign < CERTIFICATE_NAMES.length; sign++) {
            JSONObject certificate = certificate(r.str("busid"), sign);
            if (certificate != null) {
                JSONObject item = Store.pick(certificate, "id", "img", "sign");
                item.put("name", CERTIFICATE_NAMES[sign]);
                data.add(item);
            }
        }
        return Store.ok(data);
    }

    private JSONObject putCertificate(StandInServer.Req r) {
        JSONObject account = store.account(r.str("busid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        int sign = r.num("sign");
        if (sign < 0 || sign >= CERTIFICATE_NAMES.length) {
            return Store.refused("证件类型错误");
        }
        if (r.files("file").isEmpty()) {
            return Store.refused("请选择图片");
        }
        String sysid = account.getString("sysid");
        JSONObject certificate = certificate(sysid, sign);
        if (certificate == null) {
            certificate = new JSONObject(true);
            certificate.put("id", store.newId());
            certificate.put("busid", sysid);
            certificate.put("sign", sign);
            store.certificates.add(certificate);
        }
        certificate.put("img", store.saveUpload(sysid, r.files("file").get(0)));
        return Store.reply(Store.OK, "上传成功", certificate.getString("img"));
    }

    private JSONObject otherPictures(StandInServer.Req r) {
        JSONArray data = new JSONArray();
        for (JSONObject picture : Store.where(store.otherPictures, "busid", r.str("busid"))) {
            data.add(Store.pick(picture, "id", "img"));
        }
        return Store.ok(data);
    }

    private JSONObject addOtherPicture(StandInServer.Req r) {
        JSONObject account = store.account(r.str("busid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        if (r.files("file").isEmpty()) {
            return Store.refused("请选择图片");
        }
        JSONObject picture = new JSONObject(true);
        picture.put("id", store.newId());
        picture.put("busid", account.getString("sysid"));
        picture.put("img", store.saveUpload(account.getString("sysid"), r.files("file").get(0)));
        store.otherPictures.add(picture);
        return Store.reply(Store.OK, "上传成功", picture.getString("img"));
    }

    private JSONObject replaceOtherPicture(StandInServer.Req r) {
        JSONObject picture = Store.find(store.otherPictures, r.num("id"));
        if (picture == null) {
            return Store.refused("图片不存在");
        }
        if (r.files("file").isEmpty()) {
            return Store.refused("请选择图片");
        }
        picture.put("img", store.saveUpload(picture.getString("busid"), r.files("file").get(0)));
        return Store.reply(Store.OK, "修改成功", picture.getString("img"));
    }

    private JSONObject deleteOtherPicture(StandInServer.Req r) {
        JSONObject picture = Store.find(store.otherPictures, r.num("id"));
        if (picture == null) {
            return Store.refused("图片不存在");
        }
        store.otherPictures.remove(picture);
        return Store.reply(Store.OK, "删除成功", null);
    }

    private JSONObject certify(StandInServer.Req r) {
        JSONObject account = store.account(r.str("sysid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        if (r.str("realname").isEmpty()) {
            return Store.refused("姓名不能为空");
        }
        if (r.str("idCard").length() != 18) {
            return Store.refused("身份证号长度为18位");
        }
        List<String> missing = new ArrayList<>();
        for (int sign = 0; sign < 4; sign++) {
            if (certificate(account.getString("sysid"), sign) == null) {
                missing.add(CERTIFICATE_NAMES[sign]);
            }
        }
        if (!missing.isEmpty()) {
            return Store.refused("未上传" + String.join("、", missing));
        }
        account.put("realname", r.str("realname"));
        account.put("idCard", r.str("idCard"));
        account.put("nativePlace", r.str("nativePlace"));
        account.put("sex", r.num("sex"));
        account.put("audit", 0);
        return Store.reply(Store.OK, "认证信息提交成功", null);
    }

    private JSONObject setUpState(StandInServer.Req r) {
        JSONObject account = store.account(r.str("sysid"));
        if (account == null) {
            return Store.refused("商家不存在");
        }
        String sysid = account.getString("sysid");
        JSONObject data = new JSONObject(true);
        data.put("logo", account.getString("logo"));
        data.put("busName", account.getString("businessname"));
        String[] pictureKeys = {"avderImg", "envirImg", "menuImg", "menupriceImg"};
        for (int sign = 0; sign < pictureKeys.length; sign++) {
            int count = Store.where(Store.where(store.pictures, "busid", sysid), "sign", String.valueOf(sign)).size();
            data.put(pictureKeys[sign], count == 0 ? "" : "已上传" + count + "张");
        }
        String street = account.getString("businessadd");
        data.put("address", street.isEmpty() ? "" : account.getString("province") + account.getString("city")
                + account.getString("district") + street);
        data.put("kind", AccountApi.kindName(store, account));
        data.put("time", account.getString("businessHours"));
        boolean complete = true;
        for (String key : new String[]{"logo", "busName", "avderImg", "envirImg", "menuImg", "menupriceImg", "address", "kind", "time"}) {
            complete &= !data.getString(key).isEmpty();
        }
        data.put("judge", complete ? 0 : 1);
        return Store.ok(data);
    }
}
