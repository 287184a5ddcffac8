/*
 * Replacement for the app's backend server, used for local runs and tests (the real backend is
 * not part of this project). Plain JDK HttpServer + fastjson; every stored record is kept in
 * memory in the public fields below so tests can read them. The bag functions of
 * ../shared/SERVER-API.md are in Functions.java; this class holds the data, the HTTP
 * transport, the uploads, the image files and the chat relay.
 *
 * Run: java -cp <classes>:<fastjson.jar> backend.Backend [port]   (default 8080)
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class Backend {
    public static final String COMPANY = "F_LOVE";
    public static final ZoneId ZONE = ZoneId.systemDefault();
    /** User.status values. */
    public static final int ACTIVE = 0, CANCELLED = 1, DISABLED = 2;

    // ===================================================================== stored records

    public static class User {
        public long userId;
        public String companyId = COMPANY, mobile, hxId, chatPassword, nickname, icon, provinceName, cityName,
                introduce, constellation;
        public Integer sex, height, weight, education, income, marriage;
        public Long birthday;
        public int pushStatus, status = ACTIVE;
        public boolean profileComplete;
        public long createTime;
    }

    public static class Session {
        public String token, platform, brand, deviceName;
        public long userId, createdAt;
        public boolean revoked;
    }

    public static class SmsCode {
        public String mobile, code;
        public long createdAt, expiresAt;
        public boolean used;
    }

    public static class Follow {
        public long userId, subId, createTime;
    }

    public static class Pass {
        public long userId, passedUserId, createTime;
    }

    public static class Block {
        public long userId, shieldingUserId, createTime;
    }

    public static class Dynamic {
        public long dynamicId, userId, createTime;
        public String content;
        public int status;
        public final List<DynamicImage> images = new ArrayList<>();
    }

    public static class DynamicImage {
        public long imageId, dynamicId, createTime;
        public String images;
        public int sequence;
    }

    public static class Fabulous {
        public long dynamicId, userId, createTime;
    }

    public static class Reply {
        public long repliesId, dynamicId, userId, createTime;
        public String content;
        public int status;
    }

    public static class Shield {
        public long userId, createTime;
        public int shieldType;
        public Long dynamicId, shieldUserId;
    }

    public static class Report {
        public long reportId, reporterId, reportedUserId, createTime;
        public Long dynamicId;
        public int reportType, reason;
        public String description;
        public List<String> images = new ArrayList<>();
    }

    public static class AdPic {
        public long picId, createTime;
        public String advertiseNo, bannerId, path, linkUrl;
        public int type, infoStatus, sort;
    }

    public static class Staff {
        public String hxId;
        public boolean online;
        public int capacity = 1;
    }

    public static class ServeEntry {
        public long userId, joinTime;
        public String staffHxId;
    }

    public static class UploadedFile {
        public String name, contentType;
        public long uploaderId, createTime;
        public byte[] data;
    }

    public static class RelayMessage {
        public long msgId, time;
        public String from, to;
        public JSONObject message;
    }

    // ===================================================================== stored data

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Latest code made per mobile (kept after use, marked used). */
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    /** userId -> expiry of the grant made by user/verifyOldMobile. */
    public final Map<Long, Long> mobileGrants = new HashMap<>();
    public final List<Follow> follows = new ArrayList<>();
    public final List<Pass> passes = new ArrayList<>();
    public final List<Block> blacklist = new ArrayList<>();
    public final Map<Long, Dynamic> dynamics = new LinkedHashMap<>();
    public final List<Fabulous> fabulous = new ArrayList<>();
    public final Map<Long, Reply> replies = new LinkedHashMap<>();
    public final List<Shield> shields = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<String> sensitiveWords = new ArrayList<>();
    public final List<AdPic> adPics = new ArrayList<>();
    public final List<Staff> staff = new ArrayList<>();
    /** Customer-service queue and assignments, in join order. */
    public final List<ServeEntry> serveList = new ArrayList<>();
    /** userId -> time the user last read their interactions (flDynamic/getCirclesById). */
    public final Map<Long, Long> unreadMarks = new HashMap<>();
    public final Map<String, UploadedFile> uploads = new LinkedHashMap<>();
    /** Chat relay: recipient hxId -> messages waiting for them. */
    public final Map<String, List<RelayMessage>> relay = new LinkedHashMap<>();
    /** Static pages (agreement / privacy) by file name. */
    public final Map<String, String> pages = new LinkedHashMap<>();
    /** The last request to each path, as received (headers, query), for the tests to read. */
    public final Map<String, HttpExchange> lastRequest = new ConcurrentHashMap<>();

    public long codeTtlMs = 5 * 60_000L, resendIntervalMs = 60_000L, grantTtlMs = 10 * 60_000L;
    public boolean log;

    final AtomicLong userSeq = new AtomicLong(1000), dynamicSeq = new AtomicLong(5000),
            imageSeq = new AtomicLong(9000), replySeq = new AtomicLong(7000), reportSeq = new AtomicLong(),
            picSeq = new AtomicLong(), msgSeq = new AtomicLong();

    private HttpServer server;
    private ExecutorService executor;
    private final Functions functions = new Functions(this);

    // ===================================================================== API

    public static Backend start(int port) {
        Backend b = new Backend();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.seed();
        b.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        b.server.createContext("/", b::handle);
        b.server.setExecutor(b.executor);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String address() {
        return "127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code made for that phone (null if none). */
    public synchronized String lastCode(String mobile) {
        SmsCode c = smsCodes.get(mobile);
        return c == null ? null : c.code;
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.status != CANCELLED && u.mobile != null && u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    public synchronized User userByHxId(String hxId) {
        for (User u : users.values()) {
            if (u.hxId.equals(hxId)) return u;
        }
        return null;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend b = start(port);
        b.log = true;
        b.seedDemo();
        System.out.println("Backend listening on " + b.address());
        new CountDownLatch(1).await();
    }

    // ===================================================================== HTTP transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String p = path.replaceAll("^/+", "");
            lastRequest.put(p, ex);
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                serveGet(ex, p);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            JSONObject env;
            synchronized (this) {
                if (p.endsWith("upload/add") || p.endsWith("upload/addImagesBatch")) {
                    env = upload(ex.getRequestHeaders().getFirst("Content-Type"), auth, body,
                            p.endsWith("addImagesBatch"));
                } else {
                    env = functions.call(p, auth, body);
                }
            }
            if (log) System.out.println("POST /" + p + " -> " + (env == null ? "404" : env.get("code")));
            if (env == null) env = Functions.envelope(404, "未知接口", null);
            send(ex, env.getIntValue("code") == 404 ? 404 : 200, "application/json;charset=UTF-8",
                    JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect)
                            .getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
    }

    /** GET: uploaded files under any of the image prefixes the app uses, and the static pages. */
    private void serveGet(HttpExchange ex, String p) throws IOException {
        UploadedFile f;
        String page;
        synchronized (this) {
            f = findFile(p);
            page = pages.get(p.substring(p.lastIndexOf('/') + 1));
        }
        if (f != null) {
            send(ex, 200, f.contentType, f.data);
        } else if (page != null && p.endsWith(".html")) {
            send(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private UploadedFile findFile(String p) {
        if (uploads.containsKey(p)) return uploads.get(p);
        for (String prefix : new String[]{"app/images/", "symerix/images/", "images/"}) {
            int i = p.indexOf(prefix);
            if (i >= 0 && uploads.containsKey(p.substring(i + prefix.length()))) {
                return uploads.get(p.substring(i + prefix.length()));
            }
        }
        return null;
    }

    // ===================================================================== uploads

    /** app/upload/add (part multipartFile, an image or a chat voice file -> data: name) and symerix/upload/addImagesBatch (parts file -> data: [names]). */
    private JSONObject upload(String contentType, String auth, byte[] body, boolean batch) {
        Session s = functions.session(auth);
        if (s == null) return Functions.envelope(4012, "请先登录", null);
        User me = users.get(s.userId);
        if (me.status == DISABLED) return Functions.envelope(4013, "账号已被禁用", null);
        List<Part> parts = Part.parse(contentType, body);
        List<String> names = new ArrayList<>();
        for (Part part : parts) {
            if (part.filename == null || !part.name.equals(batch ? "file" : "multipartFile")) continue;
            String ext = imageExt(part);
            if (ext == null && !batch) ext = audioExt(part);
            if (ext == null) return Functions.envelope(400, "只能上传图片", null);
            names.add(store(me.userId, ext, part.data).name);
            if (!batch) break;
        }
        if (names.isEmpty()) return Functions.envelope(400, "没有文件", null);
        return Functions.envelope(200, "成功", batch ? names : names.get(0));
    }

    /** Stores a file under yyyy/MM/dd/<uuid>.<ext>. */
    public synchronized UploadedFile store(long uploaderId, String ext, byte[] data) {
        LocalDate d = LocalDate.now(ZONE);
        String name = String.format("%d/%02d/%02d/%s.%s", d.getYear(), d.getMonthValue(), d.getDayOfMonth(),
                UUID.randomUUID().toString().replace("-", ""), ext);
        return storeAs(name, uploaderId, data);
    }

    public synchronized UploadedFile storeAs(String name, long uploaderId, byte[] data) {
        UploadedFile f = new UploadedFile();
        f.name = name;
        f.uploaderId = uploaderId;
        f.createTime = System.currentTimeMillis();
        f.data = data;
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        f.contentType = ext.equals("jpg") ? "image/jpeg" : AUDIO.contains(ext) ? "audio/" + ext : "image/" + ext;
        uploads.put(name, f);
        return f;
    }

    /** Image extension from the bytes, else from the file name when the part says image/...; null if not an image. */
    static String imageExt(Part part) {
        byte[] b = part.data;
        if (b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "jpg";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B') return "webp";
        String fn = part.filename.toLowerCase(Locale.ROOT);
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1) : "";
        boolean imageType = part.contentType != null && part.contentType.startsWith("image/");
        if (imageType && Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic").contains(ext)) {
            return ext.equals("jpeg") ? "jpg" : ext;
        }
        return null;
    }

    static final List<String> AUDIO = Arrays.asList("wav", "amr", "mp3", "aac", "m4a");

    /** Audio extension from the file name when the part says audio/... (chat voice files); null otherwise. */
    static String audioExt(Part part) {
        String fn = part.filename.toLowerCase(Locale.ROOT);
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1) : "";
        boolean audioType = part.contentType != null && part.contentType.startsWith("audio/");
        return audioType && AUDIO.contains(ext) ? ext : null;
    }

    /** One part of a multipart/form-data body. */
    static class Part {
        String name, filename, contentType;
        byte[] data;

        static List<Part> parse(String contentType, byte[] body) {
            List<Part> out = new ArrayList<>();
            if (contentType == null || !contentType.contains("boundary=")) return out;
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                Part part = new Part();
                for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        part.name = param(line, "name");
                        part.filename = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim().toLowerCase(Locale.ROOT);
                    }
                }
                part.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                if (part.name != null) out.add(part);
                pos = next;
            }
            return out;
        }

        static String param(String header, String key) {
            for (String item : header.split(";")) {
                String t = item.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }

        static int indexOf(byte[] a, byte[] sub, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - sub.length; i++) {
                for (int j = 0; j < sub.length; j++) if (a[i + j] != sub[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ===================================================================== chat relay (for the chat SDK stand-in)
    // POST chat/relay/send {to: hxId, message: {...}}  -> stores the message for `to`; data {msgId, time}
    // POST chat/relay/poll {}                           -> data: [{msgId, from, to, time, message}] waiting for the
    //                                                      caller (by token), removed from the store.
    // The functions themselves are registered in Functions (section "chat relay"); the store is here.

    public synchronized RelayMessage relay(String from, String to, JSONObject message) {
        RelayMessage m = new RelayMessage();
        m.msgId = msgSeq.incrementAndGet();
        m.time = System.currentTimeMillis();
        m.from = from;
        m.to = to;
        m.message = message;
        relay.computeIfAbsent(to, k -> new ArrayList<>()).add(m);
        return m;
    }

    public synchronized List<RelayMessage> takeRelayed(String hxId) {
        List<RelayMessage> list = relay.remove(hxId);
        return list == null ? new ArrayList<>() : list;
    }

    // ===================================================================== seed data

    private void seed() {
        sensitiveWords.addAll(Arrays.asList("赌博", "毒品", "色情", "诈骗", "代开发票", "fuck"));
        storeAs("346/6/1478033806106681346/2022/1/4/cb632b01-69c6-42d5-b8e3-f1ef28ad6573.png", 0, png(new Color(0x4A90E2)));
        storeAs("346/6/1478033806106681346/2022/1/4/3975337f-aa93-410f-9257-4a24479eb128.png", 0, png(new Color(0xE24A8B)));
        for (int i = 1; i <= 2; i++) {
            AdPic a = new AdPic();
            a.picId = picSeq.incrementAndGet();
            a.advertiseNo = "NO1";
            a.bannerId = "b" + i;
            a.path = "/ads/banner" + i + ".png";
            a.linkUrl = "http://" + address() + "/proilcy/user.html";
            a.infoStatus = 1;
            a.sort = i;
            a.createTime = System.currentTimeMillis();
            adPics.add(a);
            storeAs(a.path.substring(1), 0, png(i == 1 ? new Color(0xF5A623) : new Color(0x7ED321)));
        }
        Staff s = new Staff();
        s.hxId = "kefu01";
        s.online = true;
        staff.add(s);
        pages.put("user.html", "<html><body><h3>用户协议</h3></body></html>");
        pages.put("behavior.html", "<html><body><h3>行为规范</h3></body></html>");
        pages.put("privacy.html", "<html><body><h3>隐私政策</h3></body></html>");
    }

    /** A few complete users with one post each, for local runs (main). */
    public synchronized void seedDemo() {
        addUser("13800000001", "小红", 1, "1996-03-08", "浙江", "杭州", 165, 50).introduce = "喜欢旅行和摄影";
        addUser("13800000002", "小丽", 1, "1994-07-21", "上海", "上海", 160, 48).introduce = "爱看电影";
        addUser("13800000003", "阿强", 0, "1993-11-02", "江苏", "南京", 178, 70).introduce = "健身达人";
        for (User u : new ArrayList<>(users.values())) {
            functions.newDynamic(u, "大家好，我是" + u.nickname, new ArrayList<>());
        }
    }

    /** Creates an active user with a complete profile (helper for seeds and tests). */
    public synchronized User addUser(String mobile, String nickname, int sex, String birthday, String province,
                                     String city, int height, int weight) {
        User u = functions.newUser(mobile);
        u.nickname = nickname;
        u.sex = sex;
        u.birthday = LocalDate.parse(birthday).atStartOfDay(ZONE).toInstant().toEpochMilli();
        u.constellation = Functions.constellation(u.birthday);
        u.provinceName = province;
        u.cityName = city;
        u.height = height;
        u.weight = weight;
        u.education = 2;
        u.income = 1;
        u.marriage = 0;
        u.icon = sex == 0 ? "346/6/1478033806106681346/2022/1/4/cb632b01-69c6-42d5-b8e3-f1ef28ad6573.png"
                : "346/6/1478033806106681346/2022/1/4/3975337f-aa93-410f-9257-4a24479eb128.png";
        u.profileComplete = true;
        return u;
    }

    /** A post by this user with these image names (helper for tests). */
    public synchronized Dynamic addDynamic(User u, String content, String... images) {
        return functions.newDynamic(u, content, Arrays.asList(images));
    }

    /** A new session for the user, as user/login gives (helper for tests). */
    public synchronized String sessionFor(User u) {
        return functions.newSession(u.userId, "android", "test", "test").token;
    }

    static byte[] png(Color color) {
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
