// Stands in for the merchant back end (/api, /android version info, /FTP files) that the app reaches through the JVM proxy.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    private final HttpServer http;
    private final Store store;
    private final AccountApi account;
    private final ShopApi shop;
    private final MoneyApi money;

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.account = new AccountApi(store);
        this.shop = new ShopApi(store);
        this.money = new MoneyApi(store);
    }

    public static StandInServer start(int port) {
        try {
            Store store = new Store(Paths.get("stubs/server/seed.json"));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final StandInServer server = new StandInServer(http, store);
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    server.serve(exchange);
                }
            });
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to this phone (null when none was sent). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    /** The published version /android/busVersionInfo answers; tests may change its fields. */
    public JSONObject publishedVersion() {
        return store.version;
    }

    /** What the shop sent through the feedback screen, oldest first. */
    public List<String> feedback(String sysid) {
        synchronized (store) {
            List<String> contents = new ArrayList<>();
            for (JSONObject item : Store.where(store.feedback, "sysid", sysid)) {
                contents.add(item.getString("content"));
            }
            return contents;
        }
    }

    /** A copy of the shop's account record (balance, dealPassword, defaultCardId...), or null. */
    public JSONObject shopAccount(String sysid) {
        synchronized (store) {
            JSONObject account = store.account(sysid);
            return account == null ? null : (JSONObject) account.clone();
        }
    }

    /** Copies of the shop's bank cards, oldest first. */
    public List<JSONObject> bankCards(String sysid) {
        synchronized (store) {
            List<JSONObject> cards = new ArrayList<>();
            for (JSONObject card : Store.where(store.cards, "busid", sysid)) {
                cards.add((JSONObject) card.clone());
            }
            return cards;
        }
    }

    /** Copies of the shop's pictures of one category (sign 0-3), oldest first. */
    public List<JSONObject> shopPictures(String sysid, int sign) {
        synchronized (store) {
            List<JSONObject> pictures = new ArrayList<>();
            for (JSONObject picture : Store.where(Store.where(store.pictures, "busid", sysid), "sign", String.valueOf(sign))) {
                pictures.add((JSONObject) picture.clone());
            }
            return pictures;
        }
    }

    /** Copies of the shop's certificates (sign, img) or, with other, of its other pictures (id, img), oldest first. */
    public List<JSONObject> certificates(String sysid, boolean other) {
        synchronized (store) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : Store.where(other ? store.otherPictures : store.certificates, "busid", sysid)) {
                list.add((JSONObject) o.clone());
            }
            return list;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Req req = new Req(exchange);
            synchronized (store) {
                if (path.startsWith("/FTP/")) {
                    byte[] file = store.files.get(path.substring("/FTP/".length()));
                    if (file == null) {
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 200, Store.contentType(path), file);
                    }
                    return;
                }
                JSONObject reply = null;
                if (path.equals("/android/busVersionInfo")) {
                    reply = Store.ok(store.version);
                } else if (path.startsWith("/api/")) {
                    String name = path.substring("/api/".length());
                    reply = account.handle(name, req);
                    if (reply == null) {
                        reply = shop.handle(name, req);
                    }
                    if (reply == null) {
                        reply = money.handle(name, req);
                    }
                }
                if (reply == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json;charset=utf-8", JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** One uploaded file part. */
    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A request's parameters from the query string and an urlencoded or multipart body. */
    static final class Req {
        private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
        private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

        final Map<String, String> params = new HashMap<>();
        final Map<String, List<Upload>> files = new HashMap<>();

        Req(HttpExchange exchange) throws IOException {
            decodeForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) {
                return;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                int at = type.indexOf("boundary=");
                String boundary = type.substring(at + "boundary=".length()).replace("\"", "");
                decodeMultipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
            }
        }

        String str(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        int num(String name) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        List<Upload> files(String name) {
            List<Upload> list = files.get(name);
            return list == null ? new ArrayList<Upload>() : list;
        }

        private void decodeForm(String form) throws UnsupportedEncodingException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        private void decodeMultipart(byte[] body, byte[] delimiter) {
            byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    return;
                }
                start += 2;
                int next = indexOf(body, delimiter, start);
                int split = indexOf(body, headEnd, start);
                if (next < 0 || split < 0 || split > next) {
                    return;
                }
                String head = new String(body, start, split - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, split + headEnd.length, next - 2);
                Matcher name = NAME.matcher(head);
                Matcher fileName = FILE_NAME.matcher(head);
                if (name.find()) {
                    if (fileName.find()) {
                        List<Upload> list = files.get(name.group(1));
                        if (list == null) {
                            list = new ArrayList<>();
                            files.put(name.group(1), list);
                        }
                        list.add(new Upload(fileName.group(1), content));
                    } else {
                        params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = from; i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
