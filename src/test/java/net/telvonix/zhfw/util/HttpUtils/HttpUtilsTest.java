/*
 * Drives CustomHttpClient and the package's HttpUtils against a local HttpServer that is started
 * fresh for each test. The server's handler stores the method, the raw query and the body in
 * fields and replies "answer of <path>", with status 500 for /fail. Each test sends one request,
 * waits in awaitAnswer until the callback has written answer, then checks what the server got.
 * Signatures are recomputed with MD5, and encrypted values are decrypted with AES/ECB under
 * AppConfig.AES_KEY.
 */
package net.telvonix.zhfw.util.HttpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sun.net.httpserver.HttpServer;

import net.telvonix.zhfw.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signed and encrypted calls against a server on 127.0.0.1 that records what it got.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private HttpServer server;
    private String base;
    private String method;
    private String query;
    private String body;
    private String answer;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            query = exchange.getRequestURI().getRawQuery();
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Reads the whole request body one byte at a time until -1, so body holds exactly what
            // was sent.
            for (int b; (b = in.read()) != -1; ) {
                bytes.write(b);
            }
            body = bytes.toString("UTF-8");
            byte[] reply = ("answer of " + exchange.getRequestURI().getPath()).getBytes("UTF-8");
            // The path alone picks the status. Passing the reply length sends a fixed
            // Content-Length.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            // Closing the response body ends the exchange.
            out.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void excuteGetSendsSignedQuery() throws Exception {
        CustomHttpClient client = new CustomHttpClient(base + "/api/list");
        client.setUserId("zhang");
        client.setUserPwd("secret");
        client.excuteGet(callBack());
        // The answer arrives asynchronously, so the checks must wait until a callback has run.
        awaitAnswer();

        assertEquals("ok:answer of /api/list", answer);
        assertEquals("GET", method);
        // For GET, the signing fields travel in the query string.
        assertSigned(parse(query), "zhang", "secret");
    }

    @Test
    public void excutePostSendsSignedForm() throws Exception {
        CustomHttpClient client = new CustomHttpClient(base + "/api/save");
        client.setUserId("li");
        client.setUserPwd("pwd");
        // The space and "&" check form encoding: parse must decode them back to the same text.
        client.addParams("title", "a b&c");
        client.excutePost(callBack());
        awaitAnswer();

        assertEquals("ok:answer of /api/save", answer);
        assertEquals("POST", method);
        Map<String, String> form = parse(body);
        assertEquals("a b&c", form.get("title"));
        assertSigned(form, "li", "pwd");
    }

    @Test
    public void webserviceValuesAreSentEncrypted() throws Exception {
        RequestParams params = new RequestParams();
        params.addBodyParameter("content", "报修 1");
        // The URL already carries id and name. The checks expect both to be sent encrypted in
        // place, with no extra pair added.
        new HttpUtils().send(HttpRequest.HttpMethod.POST, base + "/Liems/webservice/report?id=7&name=wang%20li", params, callBack());
        awaitAnswer();

        assertEquals("ok:answer of /Liems/webservice/report", answer);
        Map<String, String> sentQuery = parse(query);
        // The raw query is the failure message, so a mismatch shows what was sent.
        assertEquals(query, 2, query.split("&").length);
        assertEquals("7", decrypt(sentQuery.get("id")));
        // "wang li" shows that %20 was decoded before encryption.
        assertEquals("wang li", decrypt(sentQuery.get("name")));
        Map<String, String> form = parse(body);
        assertEquals(1, form.size());
        assertEquals("报修 1", decrypt(form.get("content")));
    }

    @Test
    public void failedRequestReachesOnFailure() throws Exception {
        CustomHttpClient client = new CustomHttpClient(base + "/fail");
        client.setSafe(false);
        client.excuteGet(callBack());
        awaitAnswer();

        // The failure message must begin with the status code. The full answer is shown if it does
        // not.
        assertTrue(answer, answer.startsWith("fail:500"));
    }

    /**
     * The ok: and fail: prefixes let one field tell which callback ran.
     */
    private CustomCallBack callBack() {
        return new CustomCallBack() {
            @Override
            public void onSuccess(String response) {
                answer = "ok:" + response;
            }

            @Override
            public void onFailure(String message) {
                answer = "fail:" + message;
            }
        };
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, about 10 s in all. Each round idles the main
     * looper so posted callbacks run. On timeout answer stays null and the caller's assertions
     * fail.
     */
    private void awaitAnswer() throws InterruptedException {
        for (int i = 0; answer == null && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void assertSigned(Map<String, String> params, String user, String pwd) throws Exception {
        assertEquals(user, params.get("susrnam"));
        assertEquals("YOUR_APP_KEY", params.get("appkey"));
        // The expected sign is md5(secret key + user + md5(user + pwd) + timestamp). For example,
        // user "zhang" with pwd "secret" hashes "zhangsecret" first. The timestamp is read back
        // from the request, so only its pairing with sign is checked.
        assertEquals(md5("YOUR_SECRET_KEY" + user + md5(user + pwd) + params.get("timestamp")), params.get("sign"));
    }

    private static Map<String, String> parse(String encoded) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (String pair : encoded.split("&")) {
            // A limit of 2 keeps any "=" inside a value. A pair without "=" would make kv[1]
            // throw.
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return map;
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // Signum 1 keeps the digest positive; %032x gives lowercase hex padded with leading zeros
        // to 32 digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String decrypt(String value) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The UTF-8 bytes of AES_KEY are the raw key, so their length must be 16, 24 or 32.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AppConfig.AES_KEY.getBytes("UTF-8"), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(value)), "UTF-8");
    }
}
