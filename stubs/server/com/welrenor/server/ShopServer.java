/*
 * Stand-in for the shop's server, which the app's API client (com.welrenor.cp.net.ApiService)
 * talks to and which is not part of this project. It runs on loopback only (JDK HttpServer), is
 * started in-process by tests and by the README's start command, and keeps real state (Shop):
 * the catalog from shop-data.json, users by phone with the SMS codes it generates (printed, since
 * no SMS goes out), tokens, carts, addresses, coupons, orders and their status.
 *
 * Paths: /api/app/<endpoint> answers in the envelope {status: "ok"|"error", code, message,
 * payload}; /web/<page> serves the HTML pages its kgcp://web links open (about, comment, help,
 * agreement, topic, orders, order, coupons); /img/<name>.png a small solid image; /files/<apk>
 * the update file.
 */
package com.welrenor.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ShopServer {

    private static final Gson GSON = new Gson();

    private final Shop shop = new Shop();
    private HttpServer http;
    private ExecutorService executor;
    private volatile String baseUrl;

    /** Starts listening on 127.0.0.1 at the port (0: any free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("ShopServer already started");
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        baseUrl = "http://127.0.0.1:" + getPort() + "/";
        return getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            baseUrl = null;
        }
    }

    public synchronized int getPort() {
        if (http == null) {
            throw new IllegalStateException("ShopServer not started");
        }
        return http.getAddress().getPort();
    }

    /** The URL the app's apiUrl setting takes: http://127.0.0.1:port/ */
    public String getBaseUrl() {
        if (baseUrl == null) {
            throw new IllegalStateException("ShopServer not started");
        }
        return baseUrl;
    }

    /** The last SMS code sent to that phone, or null (for tests: no SMS goes out). */
    public String lastSmsCode(String phone) {
        return shop.lastSmsCode(phone);
    }

    /** Back to the data file: no users, carts, addresses or orders, stock as in the file. */
    public void reset() {
        shop.reset();
    }

    /**
     * Sets the app release the update check compares the app's version code against: below
     * minCode the update is forced (update_flag 2), below latestCode optional (1), else none (0).
     */
    public void setAppRelease(int latestCode, int minCode) {
        shop.setAppRelease(latestCode, minCode);
    }

    /** Ends every login, as when the tokens expire: calls that need login answer 40100. */
    public void expireTokens() {
        shop.expireTokens();
    }

    /** Takes stock of a SKU, as another buyer's order does (for tests of stock running out). */
    public void takeStock(String skuIid, int quantity) {
        shop.takeStock(skuIid, quantity);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = null;
            if (type != null && type.contains("application/x-www-form-urlencoded")) {
                params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            } else if (type != null && type.contains("json") && body.length > 0) {
                json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            Shop.Call call = new Shop.Call(getBaseUrl(), params, json);
            if (path.startsWith("/api/app/")) {
                api(ex, path.substring("/api/app/".length()), call);
            } else if (path.startsWith("/web/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring("/web/".length()), params)
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring("/img/".length())));
            } else if (path.equals("/files/" + shop.release().file)) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String endpoint, Shop.Call call) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            JsonElement payload = shop.api(endpoint, call);
            envelope.addProperty("status", "ok");
            envelope.addProperty("code", 0);
            envelope.addProperty("message", "");
            envelope.add("payload", payload);
        } catch (Shop.ApiError e) {
            envelope.addProperty("status", "error");
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ pages, images, files

    private String page(String name, Map<String, String> params) {
        StringBuilder html = new StringBuilder();
        String title;
        switch (name) {
            case "about":
                title = "关于我们";
                html.append("<p>示例商城：品牌直供的日常好物。</p>");
                break;
            case "comment":
                title = "意见反馈";
                html.append("<p>欢迎在应用商店为我们评分，或把建议发给客户服务。</p>");
                break;
            case "agreement":
                title = "示例商城服务协议";
                html.append("<p>下单即表示您同意按页面所示价格、运费与优惠规则购买，并提供真实的收货信息。</p>");
                break;
            case "help":
                title = "客户服务";
                html.append("<p>客服在线时间：每天 9:00–21:00。</p>");
                break;
            case "topic": {
                int id = parseInt(params.get("id"));
                ShopData.Activity a = shop.activity(id);
                title = a.title;
                for (String line : shop.activityProducts(id)) {
                    html.append("<p>").append(escape(line)).append("</p>");
                }
                break;
            }
            case "coupons":
                title = "我的优惠券";
                List<String> coupons = shop.couponsFor(params.get("user_id"));
                html.append(coupons.isEmpty() ? "<p>暂无优惠券</p>" : "");
                for (String line : coupons) {
                    html.append("<p>").append(escape(line)).append("</p>");
                }
                break;
            case "orders":
            case "order":
                title = "order".equals(name) ? "订单详情" : "我的订单";
                List<Shop.Order> orders = shop.ordersFor(params.get("order_ids"), params.get("user_id"), params.get("status"));
                html.append(orders.isEmpty() ? "<p>暂无订单</p>" : "");
                for (Shop.Order o : orders) {
                    html.append("<div class='order' id='").append(o.id).append("'><h3>订单 ").append(o.id)
                            .append(" · ").append(escape(o.warehouse)).append(" · ").append(o.paid ? "已付款" : "待付款")
                            .append("</h3>");
                    for (String line : o.lines) {
                        html.append("<p>").append(escape(line)).append("</p>");
                    }
                    html.append("<p>商品 RMB ").append(Shop.money(o.subtotal)).append("，运费 RMB ")
                            .append(Shop.money(o.shipping)).append("，优惠 RMB ").append(Shop.money(o.discount))
                            .append("，实付 RMB ").append(Shop.money(o.total)).append("</p><p>")
                            .append(escape(o.address)).append("</p></div>");
                }
                break;
            default:
                title = "页面不存在";
        }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + escape(title) + "</title></head><body><h2>"
                + escape(title) + "</h2>" + html + "</body></html>";
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    /** A 16×16 PNG in one colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** The update file: a zip archive (as an APK is) holding the release's version and notes. */
    private byte[] apk() throws IOException {
        ShopData.Release release = shop.release();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The archive holds only release.txt and has no AndroidManifest.xml or signing files,
        // which every installable APK carries, so Android's package installer would reject it.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write(("versionCode=" + release.latest_code + "\n" + release.update_info + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
