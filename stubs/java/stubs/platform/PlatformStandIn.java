/*
 * Stand-in for the identity platform (a sign-in service that is not rebuilt here): a small HTTP
 * server on 127.0.0.1, on a port chosen at start, answering the paths that PlatformApi, UserApi and
 * UserBizV2 call under "uap/app/" and "trust/app/", in the platform's envelope
 * {"code":"200","msg":..,"data":..}. Each answer is computed from the request. Signed calls are
 * checked as HttpRequestInterceptor signs them: x-api-sign is the SM3 of the sorted body fields
 * ("k=v&" each) plus the salt handed out to the x-api-appId app, or plus x-api-timestamp for getSalt; a
 * wrong or missing sign is refused. sdkAuth always refuses, so the SDK's licence check stays in
 * force.
 */
package stubs.platform;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class PlatformStandIn {
    private static final int FACE_TRIES = 3;

    private final HttpServer server;
    private final String city;
    private final String platformName;
    private final Map<String, String> salts = new ConcurrentHashMap<>();
    private final Map<String, Integer> faceFailures = new ConcurrentHashMap<>();
    private final Set<String> noFaceOnFile = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private volatile String lastSalt = "";
    private volatile String lastFaceTicket;

    private PlatformStandIn(String city, String platformName) throws IOException {
        this.city = city;
        this.platformName = platformName;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a stand-in whose getCityInfo answers this city and platform name. */
    public static PlatformStandIn start(String city, String platformName) throws IOException {
        return new PlatformStandIn(city, platformName);
    }

    /** The value for the host app's PA_AUTH_API meta-data. */
    public String apiRoot() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The value for the host app's PA_AUTH_WEB meta-data. */
    public String webRoot() {
        return apiRoot() + "web/";
    }

    /** Face checks that send this value (an ID number, a session...) are refused: no face on file. */
    public void withoutFaceOnFile(String value) {
        noFaceOnFile.add(value);
    }

    /** The ticket (also bizNo, operation code...) of the last face check answered. */
    public String lastFaceTicket() {
        return lastFaceTicket;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject reply;
        if (!path.startsWith("/uap/app/") && !path.startsWith("/trust/app/")) {
            reply = envelope("404", "无此接口", null);
        } else {
            path = path.substring(path.indexOf("/app/") + 5);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> fields = new HashMap<>();
            byte[] image = null;
            if (contentType != null && contentType.startsWith("multipart/")) {
                image = parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), fields);
            } else if (body.length > 0) {
                Map<String, String> json = gson.fromJson(new String(body, StandardCharsets.UTF_8),
                        new TypeToken<HashMap<String, String>>() { }.getType());
                fields.putAll(json);
                if (fields.containsKey("imageContent")) {
                    image = Base64.getMimeDecoder().decode(fields.get("imageContent"));
                }
            }
            reply = signed(path, fields, exchange) ? answer(path, fields, image)
                    : envelope("401", "签名错误", null);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private boolean signed(String path, Map<String, String> fields, HttpExchange exchange) {
        List<String> keys = new ArrayList<>(fields.keySet());
        Collections.sort(keys);
        StringBuilder sign = new StringBuilder();
        for (String key : keys) {
            sign.append(key).append("=").append(fields.get(key)).append("&");
        }
        String tail;
        if (path.equals("sdk/getSalt")) {
            tail = exchange.getRequestHeaders().getFirst("x-api-timestamp");
        } else {
            // the app is named by the x-api-appId header that every call carries
            String appId = exchange.getRequestHeaders().getFirst("x-api-appId");
            tail = appId != null ? salts.get(appId) : lastSalt;
        }
        String given = exchange.getRequestHeaders().getFirst("x-api-sign");
        return tail != null && given != null && given.equalsIgnoreCase(sm3(sign + tail));
    }

    private JsonObject answer(String path, Map<String, String> fields, byte[] image) {
        String appId = fields.get("appId");
        JsonObject data = new JsonObject();
        switch (path) {
            case "sdk/getSalt":
                byte[] salt = new byte[16];
                random.nextBytes(salt);
                lastSalt = Hex.toHexString(salt);
                salts.put(String.valueOf(appId), lastSalt);
                data.addProperty("salt", lastSalt);
                return envelope("200", "成功", data);
            case "sdk/userCert/v2/getCityInfo":
                data.addProperty("city", city);
                data.addProperty("platformName", platformName);
                return envelope("200", "成功", data);
            case "sdk/sdkAuth":
            case "sdk/v2/sdkAuth":
                // The licence check: this stand-in lets no app use the SDK.
                data.addProperty("status", "0");
                return envelope("200", "鉴权失败", data);
            case "sdk/user/getUrls":
                for (String page : new String[]{"authorizedLoginUrl", "faceAuthUrl", "secondAuthUrl",
                        "legalAuthUrl", "legalAuthorizedLoginUrl"}) {
                    // openQRCode appends "/?data=..." to all but secondAuthUrl, which takes "&operationCode=..."
                    data.addProperty(page, webRoot() + page.replace("Url", "")
                            + ("secondAuthUrl".equals(page) ? "?appId=" : "/") + appId);
                }
                return envelope("200", "成功", data);
            default:
                return face(path, fields, image);
        }
    }

    /**
     * The face paths of UserBiz/UserBizV2 (FaceUrlManager, FaceUrlManagerV2): a face image gives a
     * ticket, bizNo, operation code and key made from what was sent; an empty image, or a value with
     * no face on file, is refused with remainTimes.
     */
    private JsonObject face(String path, Map<String, String> fields, byte[] image) {
        if (!path.startsWith("sdk/userCert/") && !path.startsWith("sdk/user/")
                && !path.startsWith("sdk/cert/") && !path.startsWith("sdk/corporation/")) {
            return envelope("404", "无此接口", null);
        }
        String caller = String.valueOf(fields.get("appId"));
        JsonObject data = new JsonObject();
        if (image == null || image.length == 0 || !Collections.disjoint(fields.values(), noFaceOnFile)) {
            int failures = faceFailures.merge(caller, 1, Integer::sum);
            data.addProperty("remainTimes", Math.max(0, FACE_TRIES - failures));
            return envelope("500", "人脸比对失败", data);
        }
        faceFailures.remove(caller);
        String made = sm3(path + new TreeMap<>(fields) + Hex.toHexString(image)).substring(0, 32).toLowerCase();
        lastFaceTicket = made;
        data.addProperty("ticket", made);
        data.addProperty("bizNo", made);
        data.addProperty("sessionId", made);
        data.addProperty("openId", fields.containsKey("openId") ? fields.get("openId") : made);
        data.addProperty("operationCode", made);
        data.addProperty("operationalKey", made);
        JsonObject corporation = new JsonObject();
        corporation.addProperty("corId", made);
        JsonArray list = new JsonArray();
        list.add(corporation);
        data.add("list", list);
        data.addProperty("result", true);
        data.addProperty("remainTimes", FACE_TRIES);
        return envelope("200", "认证成功", data);
    }

    private JsonObject envelope(String code, String msg, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    /**
     * Puts each text part (multipart or no content type: the ones the SDK signs) into fields and
     * returns the "file" part.
     */
    private static byte[] parseMultipart(byte[] body, String boundary, Map<String, String> fields) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String type = headers.toLowerCase();
            if (!type.contains("content-type:") || type.contains("content-type: multipart")) {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            } else if (name.equals("file")) {
                file = bytes;
            }
        }
        return file;
    }

    private static String sm3(String text) {
        SM3Digest digest = new SM3Digest();
        byte[] input = text.getBytes(StandardCharsets.UTF_8);
        digest.update(input, 0, input.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return Hex.toHexString(out);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
