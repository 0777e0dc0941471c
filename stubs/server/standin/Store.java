// Stands in for the merchant back end's database and file store: what the app creates plus stubs/server/seed.json.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Store {
    static final int OK = 200;
    static final int NONE = 204;
    /** Refusals, with a message: the actions' strict onResult stops at them. */
    static final int REFUSED = 204;
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Served under /FTP/: "business/1001_10001.jpg" -> bytes. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> validCodes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final JSONObject version;
    final List<JSONObject> accounts;
    final List<JSONObject> certificates;
    final List<JSONObject> otherPictures;
    final List<JSONObject> pictures;
    final List<JSONObject> kinds;
    final List<JSONObject> employees;
    final List<JSONObject> banks;
    final List<JSONObject> payments;
    final List<JSONObject> reviews;
    final List<JSONObject> messages;
    final List<JSONObject> cards = new ArrayList<>();
    final List<JSONObject> withdrawals = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 10000;

    Store(Path seedFile) throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        version = seed.getJSONObject("version");
        accounts = list(seed, "accounts");
        certificates = list(seed, "certificates");
        otherPictures = list(seed, "otherPictures");
        pictures = list(seed, "pictures");
        kinds = list(seed, "kinds");
        employees = list(seed, "employees");
        banks = list(seed, "banks");
        payments = list(seed, "payments");
        reviews = list(seed, "reviews");
        messages = list(seed, "messages");
        for (JSONObject account : accounts) {
            if (!account.getString("logo").isEmpty()) {
                files.put("business/" + account.getString("logo"), Pictures.photo(account.getString("logo")));
            }
        }
        for (List<JSONObject> list : Arrays.asList(certificates, otherPictures, pictures)) {
            for (JSONObject o : list) {
                files.put("business/" + o.getString("img"), Pictures.photo(o.getString("img")));
            }
        }
        for (JSONObject review : reviews) {
            files.put("user/" + review.getString("photo"), Pictures.photo(review.getString("photo")));
        }
        for (JSONObject employee : employees) {
            files.put("employee/" + employee.getString("photo"), Pictures.photo(employee.getString("photo")));
        }
        files.put("bank/default.png", Pictures.photo("/bank/default.png"));
        for (JSONObject bank : banks) {
            files.put(bank.getString("bankImg").substring(1), Pictures.photo(bank.getString("bankImg")));
        }
        for (JSONObject kind : kinds) {
            files.put(kind.getString("img").substring("FTP/".length()), Pictures.photo(kind.getString("img")));
        }
        for (Object apk : seed.getJSONArray("apkFiles")) {
            files.put("android/business/" + apk, Pictures.zipNotAnApk());
        }
        LocalDate today = LocalDate.now();
        for (List<JSONObject> list : Arrays.asList(payments, reviews, messages)) {
            for (JSONObject o : list) {
                o.put("createTime", today.minusDays(o.getIntValue("daysAgo")) + " " + o.getString("time"));
            }
        }
    }

    private static List<JSONObject> list(JSONObject seed, String name) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = seed.getJSONArray(name);
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    static JSONObject reply(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("success", code == OK);
        o.put("data", data);
        return o;
    }

    static JSONObject ok(Object data) {
        return reply(OK, "成功", data);
    }

    static JSONObject refused(String message) {
        return reply(REFUSED, message, null);
    }

    static JSONObject none(String message) {
        return reply(NONE, message, null);
    }

    int newId() {
        return nextId++;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    JSONObject account(String sysid) {
        for (JSONObject account : accounts) {
            if (account.getString("sysid").equals(sysid)) {
                return account;
            }
        }
        return null;
    }

    JSONObject accountByPhone(String phone) {
        for (JSONObject account : accounts) {
            if (account.getString("phone").equals(phone)) {
                return account;
            }
        }
        return null;
    }

    String sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        validCodes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[sms] " + phone + " -> " + code);
        return code;
    }

    /** A code is good once, for the phone it was sent to. */
    boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(validCodes.get(phone))) {
            return false;
        }
        validCodes.remove(phone);
        return true;
    }

    /** Keeps an uploaded picture under /FTP/business/ and returns the name the app adds to that path. */
    String saveUpload(String sysid, StandInServer.Upload upload) {
        String ext = ".jpg";
        int dot = upload.fileName.lastIndexOf('.');
        if (dot >= 0 && upload.fileName.substring(dot).toLowerCase().matches("\\.(png|jpe?g|gif|webp)")) {
            ext = upload.fileName.substring(dot).toLowerCase();
        }
        String name = sysid + "_" + newId() + ext;
        files.put("business/" + name, upload.bytes);
        return name;
    }

    static JSONObject find(List<JSONObject> list, int id) {
        for (JSONObject o : list) {
            if (o.getIntValue("id") == id) {
                return o;
            }
        }
        return null;
    }

    static List<JSONObject> where(List<JSONObject> list, String key, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : list) {
            if (value.equals(o.getString(key))) {
                found.add(o);
            }
        }
        return found;
    }

    static List<JSONObject> newestFirst(List<JSONObject> list) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("createTime").compareTo(a.getString("createTime"));
            }
        });
        return list;
    }

    static JSONArray page(List<JSONObject> list, int currentPage, String... keys) {
        JSONArray array = new JSONArray();
        int from = (Math.max(currentPage, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < list.size() && i < from + PAGE_SIZE; i++) {
            array.add(pick(list.get(i), keys));
        }
        return array;
    }

    static JSONObject pick(JSONObject o, String... keys) {
        JSONObject copy = new JSONObject(true);
        for (String key : keys) {
            copy.put(key, o.get(key));
        }
        return copy;
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The province, city and county names of "provinceId-cityId-countyId" in src/main/assets/city.json, or null. */
    static String[] areaNames(String area) throws IOException {
        String[] ids = area.split("-");
        Path cityJson = Paths.get("src/main/assets/city.json");
        if (ids.length != 3 || !Files.exists(cityJson)) {
            return null;
        }
        JSONArray provinces = JSON.parseArray(new String(Files.readAllBytes(cityJson), StandardCharsets.UTF_8));
        JSONObject province = byAreaId(provinces, ids[0]);
        JSONObject city = province == null ? null : byAreaId(province.getJSONArray("cities"), ids[1]);
        JSONObject county = city == null ? null : byAreaId(city.getJSONArray("counties"), ids[2]);
        if (county == null) {
            return null;
        }
        return new String[]{province.getString("areaName"), city.getString("areaName"), county.getString("areaName")};
    }

    private static JSONObject byAreaId(JSONArray areas, String id) {
        for (int i = 0; areas != null && i < areas.size(); i++) {
            if (id.equals(areas.getJSONObject(i).getString("areaId"))) {
                return areas.getJSONObject(i);
            }
        }
        return null;
    }

    static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        if (lower.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }
}
