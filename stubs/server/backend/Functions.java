/*
 * Replacement for the app's backend server, used for local runs and tests: the bag functions of
 * ../shared/SERVER-API.md (POST /<func>, JSON body, envelope {code, message, data}), working on
 * the in-memory data held by Backend. Grouped by area; the chat relay is in its own section.
 */
package backend;

import backend.Backend.AdPic;
import backend.Backend.Block;
import backend.Backend.Dynamic;
import backend.Backend.DynamicImage;
import backend.Backend.Fabulous;
import backend.Backend.Follow;
import backend.Backend.Pass;
import backend.Backend.RelayMessage;
import backend.Backend.Reply;
import backend.Backend.Report;
import backend.Backend.ServeEntry;
import backend.Backend.Session;
import backend.Backend.Shield;
import backend.Backend.SmsCode;
import backend.Backend.Staff;
import backend.Backend.User;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Backend.ACTIVE;
import static backend.Backend.CANCELLED;
import static backend.Backend.COMPANY;
import static backend.Backend.DISABLED;
import static backend.Backend.ZONE;

class Functions {
    /** Business error: answered as {code, message}. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success answer with its own message. */
    record Result(String message, Object data) {
    }

    record Req(JSONObject body, JSONArray array, User me, Session session) {
    }

    interface Fn {
        Object call(Req r);
    }

    private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    final Backend b;
    private final Map<String, Fn> fns = new HashMap<>();
    private final Set<String> open = Set.of("user/message", "user/login");

    Functions(Backend b) {
        this.b = b;
        // account and authentication
        fns.put("user/message", this::sendCode);
        fns.put("user/login", this::login);
        fns.put("user/logout", this::logout);
        fns.put("user/fnUnsubscribe", this::unsubscribe);
        fns.put("user/verifyOldMobile", this::verifyOldMobile);
        fns.put("user/changeMobile", this::changeMobile);
        // profile
        fns.put("user/getUserInfo", r -> meProfile(r.me));
        fns.put("user/updateUserInfo", this::updateUserInfo);
        fns.put("user/getUserInfoByUserId", this::userDetail);
        // random users, filtering, follows, search
        fns.put("user/getRandomUserInfo", this::randomUsers);
        fns.put("page/filtration", this::filtration);
        fns.put("user/saveSubscription", this::subscribe);
        fns.put("user/cancelSubscription", this::cancelSubscription);
        fns.put("user/getFollows", this::followCounts);
        fns.put("user/getFollowUsers", this::followUsers);
        fns.put("user/getFollowMeUsers", this::fans);
        fns.put("user/getUserByName", this::searchByName);
        fns.put("user/getIcons", this::icons);
        // blacklist
        fns.put("user/blacklist/add", this::blacklistAdd);
        fns.put("user/blacklist/remove", this::blacklistRemove);
        fns.put("user/blacklist/list", this::blacklistList);
        fns.put("user/blacklist/isOnMyBlacklist", r -> blacklistCheck(r, false));
        fns.put("user/blacklist/isOnHisBlacklist", r -> blacklistCheck(r, true));
        // dynamics (posts), likes, replies, shields
        fns.put("flDynamic/getRandomCircle", r -> feed(r, d -> !hiddenFor(r.me, d)));
        fns.put("flDynamic/getFollowCircle", r -> feed(r, d -> follows(r.me.userId, d.userId) && !hiddenFor(r.me, d)));
        fns.put("flDynamic/getCirclesById", this::ownCircles);
        fns.put("flDynamic/getDynamicsByUserId", r -> {
            Long uid = id(r.body, "userId");
            return feed(r, d -> uid != null && d.userId == uid);
        });
        fns.put("flDynamic/saveCircle", this::saveCircle);
        fns.put("flDynamic/delDynamicsById", this::deleteDynamic);
        fns.put("flDynamic/getUnreadMesNum", this::unreadNum);
        fns.put("flFabulous/upFabulous", r -> fabulous(r, true));
        fns.put("flFabulous/cancelFabulous", r -> fabulous(r, false));
        fns.put("flReplies/getReplies", this::getReplies);
        fns.put("flReplies/saveReplies", this::saveReply);
        fns.put("flReplies/updateDel", this::deleteReply);
        fns.put("dynamicShield/add", this::shield);
        // reports, sensitive words, banners
        fns.put("report/add", this::report);
        fns.put("sensitiveWord/download", r -> new ArrayList<>(b.sensitiveWords));
        fns.put("sensitiveWord/verify", this::verifyText);
        fns.put("tAdvertisementPics/getPicsAll", this::pics);
        // customer service queue
        fns.put("serve/getServeVacancy", this::serveVacancy);
        fns.put("serve/removeServeList", this::serveRemove);
        fns.put("serve/isServeJoin", r -> serveEntry(r.me.userId) != null && serveEntry(r.me.userId).staffHxId != null);
        // chat relay for the chat SDK stand-in
        fns.put("chat/relay/send", this::relaySend);
        fns.put("chat/relay/poll", this::relayPoll);
    }

    // ===================================================================== dispatch

    /** Runs the function named by the path (or by its shortest known suffix); null if unknown. */
    JSONObject call(String path, String auth, byte[] body) {
        String func = path;
        while (!fns.containsKey(func) && func.contains("/")) func = func.substring(func.indexOf('/') + 1);
        Fn fn = fns.get(func);
        if (fn == null) return null;
        try {
            User me = null;
            Session s = null;
            if (!open.contains(func)) {
                s = session(auth);
                if (s == null) throw new ApiError(4012, "请先登录");
                me = b.users.get(s.userId);
                if (me.status == DISABLED) throw new ApiError(4013, "账号已被禁用");
            }
            String text = new String(body, StandardCharsets.UTF_8).trim();
            Object parsed = text.isEmpty() ? null : JSON.parse(text);
            JSONObject obj = parsed instanceof JSONObject ? (JSONObject) parsed : new JSONObject();
            JSONArray arr = parsed instanceof JSONArray ? (JSONArray) parsed : null;
            Object out = fn.call(new Req(obj, arr, me, s));
            return out instanceof Result res ? envelope(200, res.message(), res.data()) : envelope(200, "成功", out);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (com.alibaba.fastjson.JSONException e) {
            return envelope(400, "请求格式错误", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(500, "服务器错误", null);
        }
    }

    static JSONObject envelope(int code, String message, Object data) {
        JSONObject env = new JSONObject(true);
        env.put("code", code);
        env.put("message", message);
        env.put("data", data);
        return env;
    }

    /** The live session for an Authorization header ("A" + token), or null. */
    Session session(String auth) {
        if (auth == null || !auth.startsWith("A") || auth.length() < 2) return null;
        Session s = b.sessions.get(auth.substring(1).trim());
        return s == null || s.revoked ? null : s;
    }

    // ===================================================================== small helpers

    static ApiError bad(String message) {
        return new ApiError(400, message);
    }

    static String str(JSONObject o, String k) {
        Object v = o.get(k);
        return v == null ? null : v.toString().trim();
    }

    static Integer num(JSONObject o, String k) {
        String v = str(o, k);
        if (v == null || v.isEmpty()) return null;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw bad("参数错误：" + k);
        }
    }

    static Long id(JSONObject o, String k) {
        String v = str(o, k);
        if (v == null || v.isEmpty()) return null;
        if (!v.matches("\\d{1,18}")) throw bad("参数错误：" + k);
        return Long.parseLong(v);
    }

    static Long idOrNull(Object v) {
        return v != null && v.toString().trim().matches("\\d{1,18}") ? Long.parseLong(v.toString().trim()) : null;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String display(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE).format(DISPLAY);
    }

    static String constellation(Long birthday) {
        if (birthday == null) return null;
        LocalDate d = Instant.ofEpochMilli(birthday).atZone(ZONE).toLocalDate();
        String[] names = {"摩羯", "水瓶", "双鱼", "白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯"};
        int[] cut = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int m = d.getMonthValue() - 1;
        return (d.getDayOfMonth() < cut[m] ? names[m] : names[m + 1]) + "座";
    }

    /** Page<T> in MyBatis-Plus shape over the whole filtered list. */
    static JSONObject page(List<?> all, int pageNum, int pageSize) {
        int from = Math.min(Math.max(pageNum - 1, 0) * pageSize, all.size());
        return pageOf(new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size()))), all.size(), pageSize,
                Math.max(pageNum, 1));
    }

    static JSONObject pageOf(List<?> records, int total, int size, int current) {
        JSONObject p = new JSONObject(true);
        p.put("records", records);
        p.put("total", total);
        p.put("size", size);
        p.put("current", current);
        p.put("pages", size <= 0 ? 0 : (total + size - 1) / size);
        p.put("orders", new JSONArray());
        p.put("optimizeCountSql", true);
        p.put("hitCount", false);
        p.put("searchCount", true);
        return p;
    }

    static int pageNum(JSONObject o) {
        Integer n = num(o, "pageNum");
        return n == null || n < 1 ? 1 : n;
    }

    static int pageSize(JSONObject o, String key, int def) {
        Integer n = num(o, key);
        return n == null || n < 1 ? def : n;
    }

    /** An active user by id, else 400. */
    User need(Long userId) {
        User u = userId == null ? null : b.users.get(userId);
        if (u == null || u.status != ACTIVE) throw bad("用户不存在");
        return u;
    }

    boolean active(long userId) {
        User u = b.users.get(userId);
        return u != null && u.status == ACTIVE;
    }

    boolean follows(long from, long to) {
        return b.follows.stream().anyMatch(f -> f.userId == from && f.subId == to);
    }

    boolean blocks(long from, long to) {
        return b.blacklist.stream().anyMatch(k -> k.userId == from && k.shieldingUserId == to);
    }

    boolean blockedEitherWay(long a, long c) {
        return blocks(a, c) || blocks(c, a);
    }

    String sensitive(String text) {
        if (text == null) return null;
        String lower = text.toLowerCase(Locale.ROOT);
        for (String w : b.sensitiveWords) if (lower.contains(w.toLowerCase(Locale.ROOT))) return w;
        return null;
    }

    void checkClean(String text) {
        String w = sensitive(text);
        if (w != null) throw bad("包含敏感词：" + w);
    }

    SmsCode checkCode(String mobile, String code) {
        SmsCode c = mobile == null ? null : b.smsCodes.get(mobile);
        if (c == null || c.used || now() > c.expiresAt || code == null || !c.code.equals(code.trim())) return null;
        c.used = true;
        return c;
    }

    Session newSession(long userId, String platform, String brand, String deviceName) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.userId = userId;
        s.createdAt = now();
        s.platform = platform;
        s.brand = brand;
        s.deviceName = deviceName;
        b.sessions.put(s.token, s);
        return s;
    }

    void revokeAll(long userId) {
        b.sessions.values().stream().filter(s -> s.userId == userId).forEach(s -> s.revoked = true);
    }

    User newUser(String mobile) {
        User u = new User();
        u.userId = b.userSeq.incrementAndGet();
        u.hxId = "hx" + u.userId;
        u.chatPassword = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        u.mobile = mobile;
        u.createTime = now();
        b.users.put(u.userId, u);
        return u;
    }

    // ===================================================================== record shapes

    /** Fields common to the user shapes (§4.2–4.4), numbers as numbers. */
    JSONObject userBase(User u) {
        JSONObject o = new JSONObject(true);
        o.put("userId", String.valueOf(u.userId));
        o.put("companyId", u.companyId);
        o.put("username", u.hxId);
        o.put("hxId", u.hxId);
        o.put("nickname", u.nickname);
        o.put("mobile", u.mobile);
        o.put("sex", u.sex);
        o.put("icon", u.icon);
        o.put("birthday", u.birthday);
        o.put("provinceName", u.provinceName);
        o.put("cityName", u.cityName);
        o.put("height", u.height);
        o.put("weight", u.weight);
        o.put("introduce", u.introduce);
        o.put("education", u.education);
        o.put("income", u.income);
        o.put("marriage", u.marriage);
        o.put("status", u.status);
        o.put("constellation", u.constellation);
        o.put("createTime", u.createTime);
        return o;
    }

    /** MeProfile (UserInfoBean.DataDTO): most fields declared String there. */
    JSONObject meProfile(User u) {
        JSONObject o = userBase(u);
        for (String k : new String[]{"birthday", "height", "weight", "education", "income", "marriage", "status"}) {
            if (o.get(k) != null) o.put(k, o.get(k).toString());
        }
        o.put("sex", u.sex == null ? 0 : u.sex);
        o.put("pushStatus", u.pushStatus);
        return o;
    }

    JSONObject row(User u, Integer backOff) {
        JSONObject o = userBase(u);
        o.put("backOff", backOff);
        return o;
    }

    JSONObject friend(User u) {
        JSONObject o = new JSONObject(true);
        o.put("hxId", u.hxId);
        o.put("userId", String.valueOf(u.userId));
        o.put("nickname", u.nickname);
        o.put("icon", u.icon);
        o.put("sex", u.sex);
        return o;
    }

    /** The U of MatchInfo (§4.8); password/hxPassword stay null. */
    JSONObject matchUser(User u) {
        JSONObject o = userBase(u);
        o.remove("provinceName");
        o.remove("cityName");
        o.remove("constellation");
        o.put("province", u.provinceName);
        o.put("city", u.cityName);
        o.put("pushStatus", u.pushStatus);
        return o;
    }

    JSONObject imageRec(DynamicImage i) {
        JSONObject o = new JSONObject(true);
        o.put("imageId", String.valueOf(i.imageId));
        o.put("dynamicId", i.dynamicId);
        o.put("images", i.images);
        o.put("sequence", i.sequence);
        o.put("createTime", display(i.createTime));
        o.put("companyId", COMPANY);
        return o;
    }

    long likeCount(Dynamic d) {
        return b.fabulous.stream().filter(f -> f.dynamicId == d.dynamicId && active(f.userId)).count();
    }

    List<Reply> liveReplies(long dynamicId) {
        return b.replies.values().stream().filter(r -> r.dynamicId == dynamicId && r.status == 0 && active(r.userId))
                .collect(Collectors.toList());
    }

    JSONObject dynamicRec(Dynamic d, User me) {
        User a = b.users.get(d.userId);
        JSONObject o = new JSONObject(true);
        o.put("dynamicId", String.valueOf(d.dynamicId));
        o.put("userId", String.valueOf(d.userId));
        o.put("companyId", COMPANY);
        o.put("nickname", a.nickname);
        o.put("icon", a.icon);
        o.put("sex", a.sex == null ? 0 : a.sex);
        o.put("content", d.content);
        o.put("createTime", display(d.createTime));
        o.put("status", d.status);
        o.put("fabulousNum", likeCount(d));
        o.put("repliesNum", liveReplies(d.dynamicId).size());
        o.put("upFabulous", liked(d.dynamicId, me.userId) ? 1 : 0);
        o.put("flImageList", d.images.stream().map(this::imageRec).collect(Collectors.toList()));
        return o;
    }

    JSONObject replyRec(Reply r) {
        User u = b.users.get(r.userId);
        JSONObject o = new JSONObject(true);
        o.put("repliesId", String.valueOf(r.repliesId));
        o.put("dynamicId", String.valueOf(r.dynamicId));
        o.put("userId", String.valueOf(r.userId));
        o.put("content", r.content);
        o.put("createTime", r.createTime);
        o.put("nickname", u.nickname);
        o.put("icon", u.icon);
        o.put("sex", String.valueOf(u.sex == null ? 0 : u.sex));
        o.put("status", r.status);
        o.put("repliesVOS", new JSONArray());
        o.put("companyId", COMPANY);
        return o;
    }

    // ===================================================================== account and authentication

    Object sendCode(Req r) {
        String mobile = str(r.body, "mobile");
        if (mobile == null || !mobile.matches("[1][3456789]\\d{9}")) throw bad("手机号格式不正确");
        SmsCode old = b.smsCodes.get(mobile);
        if (old != null && !old.used && now() - old.createdAt < b.resendIntervalMs) throw bad("验证码已发送，请稍后再试");
        SmsCode c = new SmsCode();
        c.mobile = mobile;
        c.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        c.createdAt = now();
        c.expiresAt = c.createdAt + b.codeTtlMs;
        b.smsCodes.put(mobile, c);
        // The code is only printed to standard output for local runs; no SMS is sent, unlike the
        // real backend, which delivers the code to the mobile number by text message.
        System.out.println("[SMS] " + mobile + " 验证码 " + c.code);
        return null;
    }

    Object login(Req r) {
        String mobile = str(r.body, "mobile");
        if (checkCode(mobile, str(r.body, "code")) == null) throw bad("验证码错误");
        User u = b.userByMobile(mobile);
        if (u != null && u.status == DISABLED) throw new ApiError(4013, "账号已被禁用");
        if (u == null) u = newUser(mobile);
        Session s = newSession(u.userId, str(r.body, "platform"), str(r.body, "brand"), str(r.body, "deviceName"));
        JSONObject o = new JSONObject(true);
        o.put("token", s.token);
        o.put("username", u.hxId);
        o.put("password", u.chatPassword);
        o.put("verifyInfo", u.profileComplete);
        return o;
    }

    Object logout(Req r) {
        r.session.revoked = true;
        return null;
    }

    Object unsubscribe(Req r) {
        if (checkCode(r.me.mobile, str(r.body, "code")) == null) throw bad("验证码错误");
        long id = r.me.userId;
        r.me.status = CANCELLED;
        revokeAll(id);
        b.follows.removeIf(f -> f.userId == id || f.subId == id);
        b.blacklist.removeIf(k -> k.userId == id || k.shieldingUserId == id);
        b.passes.removeIf(p -> p.userId == id || p.passedUserId == id);
        b.serveList.removeIf(e -> e.userId == id);
        b.mobileGrants.remove(id);
        return null; // dynamics, replies and likes of a cancelled user are left out of every list and count
    }

    Object verifyOldMobile(Req r) {
        if (checkCode(r.me.mobile, str(r.body, "code")) == null) throw bad("验证码错误");
        b.mobileGrants.put(r.me.userId, now() + b.grantTtlMs);
        return null;
    }

    Object changeMobile(Req r) {
        Long grant = b.mobileGrants.get(r.me.userId);
        if (grant == null || now() > grant) throw bad("请先验证原手机号");
        String mobile = str(r.body, "mobile");
        if (mobile == null || !mobile.matches("[1][3456789]\\d{9}")) throw bad("手机号格式不正确");
        if (mobile.equals(r.me.mobile)) throw bad("新手机号与原手机号相同");
        if (b.userByMobile(mobile) != null) throw bad("该手机号已注册");
        if (checkCode(mobile, str(r.body, "code")) == null) throw bad("验证码错误");
        r.me.mobile = mobile;
        b.mobileGrants.remove(r.me.userId);
        revokeAll(r.me.userId);
        return newSession(r.me.userId, r.session.platform, r.session.brand, r.session.deviceName).token;
    }

    // ===================================================================== profile

    Object updateUserInfo(Req r) {
        JSONObject o = r.body;
        User u = r.me;
        String nickname = str(o, "nickname"), introduce = str(o, "introduce");
        if (nickname != null && (nickname.isEmpty() || nickname.length() > 30)) throw bad("昵称长度不正确");
        if (introduce != null && introduce.length() > 300) throw bad("个性签名过长");
        checkClean(nickname);
        checkClean(introduce);
        Integer sex = num(o, "sex"), height = num(o, "height"), weight = num(o, "weight"), education = num(o, "education"),
                income = num(o, "income"), marriage = num(o, "marriage"), push = num(o, "pushStatus");
        if (sex != null && (sex < 0 || sex > 1)) throw bad("性别不正确");
        if (education != null && (education < 0 || education > 3)) throw bad("学历不正确");
        if (income != null && (income < 0 || income > 2)) throw bad("收入不正确");
        if (marriage != null && (marriage < 0 || marriage > 2)) throw bad("婚姻状况不正确");
        if (height != null && (height < 50 || height > 260)) throw bad("身高不正确");
        if (weight != null && (weight < 20 || weight > 300)) throw bad("体重不正确");
        if (push != null && (push < 0 || push > 1)) throw bad("推送状态不正确");
        Long birthday = null;
        String bd = str(o, "birthday");
        if (bd != null && !bd.isEmpty()) {
            try {
                birthday = bd.matches("\\d{9,}") ? Long.valueOf(bd)
                        : LocalDate.parse(bd).atStartOfDay(ZONE).toInstant().toEpochMilli();
            } catch (RuntimeException e) {
                throw bad("生日格式不正确");
            }
            if (birthday > now()) throw bad("生日格式不正确");
        }
        if (nickname != null) u.nickname = nickname;
        if (introduce != null) u.introduce = introduce;
        if (sex != null) u.sex = sex;
        if (height != null) u.height = height;
        if (weight != null) u.weight = weight;
        if (education != null) u.education = education;
        if (income != null) u.income = income;
        if (marriage != null) u.marriage = marriage;
        if (push != null) u.pushStatus = push;
        if (birthday != null) {
            u.birthday = birthday;
            u.constellation = constellation(birthday);
        }
        if (str(o, "provinceName") != null) u.provinceName = str(o, "provinceName");
        if (str(o, "cityName") != null) u.cityName = str(o, "cityName");
        String icon = str(o, "icon");
        if (icon != null && !icon.isEmpty() && !icon.equals("null")) u.icon = icon;
        u.profileComplete = u.nickname != null && u.sex != null && u.birthday != null;
        return "成功";
    }

    Object userDetail(Req r) {
        User u = need(id(r.body, "subId"));
        JSONObject o = userBase(u);
        boolean iFollow = follows(r.me.userId, u.userId), heFollows = follows(u.userId, r.me.userId);
        o.put("attentionMe", u.userId == r.me.userId || !iFollow ? 0 : heFollows ? 2 : 1);
        List<JSONObject> images = new ArrayList<>();
        b.dynamics.values().stream().filter(d -> d.userId == u.userId && d.status == 0)
                .sorted(Comparator.comparingLong((Dynamic d) -> d.dynamicId).reversed())
                .forEach(d -> d.images.forEach(i -> images.add(imageRec(i))));
        o.put("images", images);
        return o;
    }

    // ===================================================================== random users, filtering, follows, search

    Object randomUsers(Req r) {
        long me = r.me.userId;
        Set<Long> unused = new LinkedHashSet<>();
        JSONArray list = r.body.getJSONArray("unused");
        if (list != null) list.forEach(v -> {
            Long id = idOrNull(v);
            if (id != null) unused.add(id);
        });
        Integer ageMin = num(r.body, "ageMin"), ageMax = num(r.body, "ageMax"), hMin = num(r.body, "heightMin"),
                hMax = num(r.body, "heightMax"), wMin = num(r.body, "weightMin"), wMax = num(r.body, "weightMax");
        int year = LocalDate.now(ZONE).getYear();
        List<User> pool = b.users.values().stream().filter(u -> u.status == ACTIVE && u.profileComplete && u.userId != me
                        && !unused.contains(u.userId) && !follows(me, u.userId) && !blockedEitherWay(me, u.userId)
                        && b.passes.stream().noneMatch(p -> p.userId == me && p.passedUserId == u.userId))
                .filter(u -> {
                    Integer age = u.birthday == null ? null
                            : year - Instant.ofEpochMilli(u.birthday).atZone(ZONE).getYear();
                    return inRange(age, ageMin, ageMax) && inRange(u.height, hMin, hMax) && inRange(u.weight, wMin, wMax);
                }).collect(Collectors.toList());
        Collections.shuffle(pool);
        int size = pageSize(r.body, "pageSiz", 20);
        List<JSONObject> records = new ArrayList<>();
        for (User u : pool.subList(0, Math.min(size, pool.size()))) {
            JSONObject o = userBase(u);
            o.put("username", null);
            o.put("type", 0);
            o.put("swipedStatus", follows(u.userId, me) ? 1 : 0);
            records.add(o);
        }
        return pageOf(records, pool.size(), size, 1);
    }

    static boolean inRange(Integer v, Integer min, Integer max) {
        if (min == null && max == null) return true;
        return v != null && (min == null || v >= min) && (max == null || v <= max);
    }

    Object filtration(Req r) {
        User u = need(id(r.body, "userId"));
        long me = r.me.userId;
        if (b.passes.stream().noneMatch(p -> p.userId == me && p.passedUserId == u.userId)) {
            Pass p = new Pass();
            p.userId = me;
            p.passedUserId = u.userId;
            p.createTime = now();
            b.passes.add(p);
        }
        return null;
    }

    Object subscribe(Req r) {
        User u = need(id(r.body, "subId"));
        long me = r.me.userId;
        if (u.userId == me) throw bad("不能关注自己");
        if (!follows(me, u.userId)) {
            Follow f = new Follow();
            f.userId = me;
            f.subId = u.userId;
            f.createTime = now();
            b.follows.add(f);
        }
        if (!follows(u.userId, me)) return new Result("关注成功", null);
        JSONObject match = new JSONObject(true);
        match.put("userInfo", matchUser(r.me));
        match.put("subUserInfo", matchUser(u));
        return new Result("相互喜欢", match);
    }

    Object cancelSubscription(Req r) {
        Long sub = id(r.body, "subId");
        b.follows.removeIf(f -> f.userId == r.me.userId && sub != null && f.subId == sub);
        return null;
    }

    Object followCounts(Req r) {
        long me = r.me.userId;
        JSONObject o = new JSONObject(true);
        o.put("subMeNumber", b.follows.stream().filter(f -> f.subId == me && active(f.userId)).count());
        o.put("subNumber", b.follows.stream().filter(f -> f.userId == me && active(f.subId)).count());
        return o;
    }

    /** Follows newest first, mapped to the other side's UserRow. */
    Object followRows(Req r, boolean fans, int defSize) {
        long me = r.me.userId;
        List<JSONObject> rows = new ArrayList<>();
        List<Follow> list = new ArrayList<>(b.follows);
        Collections.reverse(list);
        for (Follow f : list) {
            long other = fans ? f.userId : f.subId;
            if ((fans ? f.subId : f.userId) != me || !active(other)) continue;
            rows.add(row(b.users.get(other), follows(fans ? me : other, fans ? other : me) ? 1 : 0));
        }
        return page(rows, pageNum(r.body), pageSize(r.body, "pageSize", defSize));
    }

    Object followUsers(Req r) {
        return followRows(r, false, 100);
    }

    Object fans(Req r) {
        return followRows(r, true, 20);
    }

    Object searchByName(Req r) {
        String q = str(r.body, "nickname");
        List<JSONObject> rows = new ArrayList<>();
        if (q != null && !q.isEmpty()) {
            String lq = q.toLowerCase(Locale.ROOT);
            b.users.values().stream().filter(u -> u.status == ACTIVE && u.profileComplete && u.userId != r.me.userId
                            && u.nickname.toLowerCase(Locale.ROOT).contains(lq))
                    .forEach(u -> rows.add(row(u, follows(r.me.userId, u.userId) ? 1 : 0)));
        }
        return page(rows, pageNum(r.body), pageSize(r.body, "pageSize", 50));
    }

    Object icons(Req r) {
        List<JSONObject> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        if (r.array != null) for (Object v : r.array) {
            if (v == null || !seen.add(v.toString())) continue;
            User u = b.userByHxId(v.toString());
            if (u != null && u.status == ACTIVE) out.add(friend(u));
        }
        return out;
    }

    // ===================================================================== blacklist

    Object blacklistAdd(Req r) {
        User u = need(id(r.body, "shieldingUserId"));
        if (u.userId == r.me.userId) throw bad("不能拉黑自己");
        if (!blocks(r.me.userId, u.userId)) {
            Block k = new Block();
            k.userId = r.me.userId;
            k.shieldingUserId = u.userId;
            k.createTime = now();
            b.blacklist.add(k);
        }
        return null;
    }

    Object blacklistRemove(Req r) {
        Long other = id(r.body, "shieldingUserId");
        b.blacklist.removeIf(k -> k.userId == r.me.userId && other != null && k.shieldingUserId == other);
        return null;
    }

    Object blacklistList(Req r) {
        List<Block> mine = b.blacklist.stream().filter(k -> k.userId == r.me.userId && active(k.shieldingUserId))
                .sorted(Comparator.comparingLong((Block k) -> -k.createTime).thenComparingLong(k -> k.shieldingUserId))
                .collect(Collectors.toList());
        Integer type = num(r.body, "type");
        Long after = idOrNull(r.body.get("id"));
        if (type != null && type == 1 && after != null) {
            int i = 0;
            while (i < mine.size() && mine.get(i).shieldingUserId != after) i++;
            mine = i < mine.size() ? mine.subList(i + 1, mine.size()) : new ArrayList<>();
        }
        int size = pageSize(r.body, "pageSize", 100);
        List<JSONObject> rows = mine.stream().limit(size).map(k -> row(b.users.get(k.shieldingUserId), null))
                .collect(Collectors.toList());
        return pageOf(rows, mine.size(), size, 1);
    }

    /** data: JSON text of {id: bool} for every requested id (mine: I blocked them; his: they blocked me). */
    Object blacklistCheck(Req r, boolean his) {
        Map<String, Boolean> out = new LinkedHashMap<>();
        JSONArray list = r.body.getJSONArray("list");
        if (list != null) for (Object v : list) {
            if (v == null) continue;
            Long id = idOrNull(v);
            out.put(v.toString(), id != null && (his ? blocks(id, r.me.userId) : blocks(r.me.userId, id)));
        }
        return JSON.toJSONString(out);
    }

    // ===================================================================== dynamics (posts)

    boolean visible(Dynamic d) {
        return d.status == 0 && active(d.userId);
    }

    /** Shielded by the caller (one dynamic or its author) or a block either way. */
    boolean hiddenFor(User me, Dynamic d) {
        long id = me.userId;
        return blockedEitherWay(id, d.userId) || b.shields.stream().anyMatch(s -> s.userId == id
                && (s.shieldType == 0 ? s.dynamicId != null && s.dynamicId == d.dynamicId
                : s.shieldUserId != null && s.shieldUserId == d.userId));
    }

    /** Newest first; type 1 with id = the records after that dynamic, else by pageNum. */
    Object feed(Req r, Predicate<Dynamic> filter) {
        List<Dynamic> all = b.dynamics.values().stream().filter(d -> visible(d) && filter.test(d))
                .sorted(Comparator.comparingLong((Dynamic d) -> d.dynamicId).reversed()).collect(Collectors.toList());
        int size = pageSize(r.body, "pageSize", 20);
        Integer type = num(r.body, "type");
        Long cursor = idOrNull(r.body.get("id"));
        List<JSONObject> records;
        if (type != null && type == 1 && cursor != null) {
            records = all.stream().filter(d -> d.dynamicId < cursor).limit(size).map(d -> dynamicRec(d, r.me))
                    .collect(Collectors.toList());
            return pageOf(records, all.size(), size, pageNum(r.body));
        }
        return page(all.stream().map(d -> dynamicRec(d, r.me)).collect(Collectors.toList()), pageNum(r.body), size);
    }

    Object ownCircles(Req r) {
        b.unreadMarks.put(r.me.userId, now());
        return feed(r, d -> d.userId == r.me.userId);
    }

    Dynamic newDynamic(User author, String content, List<String> images) {
        Dynamic d = new Dynamic();
        d.dynamicId = b.dynamicSeq.incrementAndGet();
        d.userId = author.userId;
        d.content = content;
        d.createTime = now();
        for (int i = 0; i < images.size(); i++) {
            DynamicImage im = new DynamicImage();
            im.imageId = b.imageSeq.incrementAndGet();
            im.dynamicId = d.dynamicId;
            im.images = images.get(i);
            im.sequence = i;
            im.createTime = d.createTime;
            d.images.add(im);
        }
        b.dynamics.put(d.dynamicId, d);
        return d;
    }

    Object saveCircle(Req r) {
        String content = str(r.body, "content");
        List<String> images = new ArrayList<>();
        JSONArray arr = r.body.getJSONArray("images");
        if (arr != null) for (Object v : arr) if (v != null && !v.toString().isBlank()) images.add(v.toString().trim());
        if ((content == null || content.isEmpty()) && images.isEmpty()) throw bad("请输入内容或选择图片");
        if (content != null && content.length() > 500) throw bad("内容过长");
        checkClean(content);
        newDynamic(r.me, content == null ? "" : content, images);
        return null;
    }

    Dynamic needDynamic(Long id) {
        Dynamic d = id == null ? null : b.dynamics.get(id);
        if (d == null || !visible(d)) throw bad("动态不存在");
        return d;
    }

    Object deleteDynamic(Req r) {
        Dynamic d = needDynamic(id(r.body, "dynamicId"));
        if (d.userId != r.me.userId) throw bad("只能删除自己的动态");
        d.status = 1;
        return "删除成功";
    }

    Object unreadNum(Req r) {
        long me = r.me.userId, since = b.unreadMarks.getOrDefault(me, 0L);
        Set<Long> mine = b.dynamics.values().stream().filter(d -> d.userId == me && visible(d)).map(d -> d.dynamicId)
                .collect(Collectors.toSet());
        long n = b.fabulous.stream().filter(f -> mine.contains(f.dynamicId) && f.userId != me && active(f.userId)
                && f.createTime > since).count()
                + b.replies.values().stream().filter(x -> mine.contains(x.dynamicId) && x.userId != me && x.status == 0
                && active(x.userId) && x.createTime > since).count();
        return String.valueOf(n);
    }

    // ===================================================================== likes and replies

    boolean liked(long dynamicId, long userId) {
        return b.fabulous.stream().anyMatch(f -> f.dynamicId == dynamicId && f.userId == userId);
    }

    Object fabulous(Req r, boolean up) {
        Dynamic d = needDynamic(id(r.body, "dynamicId"));
        long me = r.me.userId;
        if (up && !liked(d.dynamicId, me)) {
            Fabulous f = new Fabulous();
            f.dynamicId = d.dynamicId;
            f.userId = me;
            f.createTime = now();
            b.fabulous.add(f);
        } else if (!up) {
            b.fabulous.removeIf(f -> f.dynamicId == d.dynamicId && f.userId == me);
        }
        return up ? "点赞成功" : "已取消";
    }

    Object getReplies(Req r) {
        Long id = id(r.body, "dynamicId");
        if (id == null || !b.dynamics.containsKey(id)) throw bad("动态不存在");
        List<JSONObject> rows = visible(b.dynamics.get(id))
                ? liveReplies(id).stream().map(this::replyRec).collect(Collectors.toList()) : new ArrayList<>();
        return page(rows, pageNum(r.body), pageSize(r.body, "pageSize", 50));
    }

    Object saveReply(Req r) {
        String content = str(r.body, "content");
        if (content == null || content.isEmpty()) throw bad("请输入评论内容");
        if (content.length() > 500) throw bad("评论过长");
        checkClean(content);
        Dynamic d = needDynamic(id(r.body, "dynamicId"));
        Reply x = new Reply();
        x.repliesId = b.replySeq.incrementAndGet();
        x.dynamicId = d.dynamicId;
        x.userId = r.me.userId;
        x.content = content;
        x.createTime = now();
        b.replies.put(x.repliesId, x);
        return meProfile(r.me); // the client writes this data into its cached profile
    }

    Object deleteReply(Req r) {
        Long id = id(r.body, "repliesId");
        Reply x = id == null ? null : b.replies.get(id);
        if (x == null) throw bad("评论不存在");
        Dynamic d = b.dynamics.get(x.dynamicId);
        if (x.userId != r.me.userId && (d == null || d.userId != r.me.userId)) throw bad("无权删除该评论");
        x.status = 1;
        return "删除成功";
    }

    Object shield(Req r) {
        Integer type = num(r.body, "shieldType");
        if (type == null || (type != 0 && type != 1)) throw bad("屏蔽类型不正确");
        Long dynamicId = id(r.body, "dynamicId"), userId = id(r.body, "shieldUserId");
        if (type == 0) userId = needDynamic(dynamicId).userId;
        if (userId == null) throw bad("用户不存在");
        if (userId == r.me.userId) throw bad("不能屏蔽自己");
        Shield s = new Shield();
        s.userId = r.me.userId;
        s.shieldType = type;
        s.dynamicId = dynamicId;
        s.shieldUserId = userId;
        s.createTime = now();
        b.shields.add(s);
        return null;
    }

    // ===================================================================== reports, sensitive words, banners

    Object report(Req r) {
        Integer type = num(r.body, "reportType"), reason = num(r.body, "reason");
        if (type == null || type < 0 || type > 1) throw bad("举报类型不正确");
        if (reason == null) reason = 0;
        if (reason < 0 || reason > 9) throw bad("举报原因不正确");
        String description = str(r.body, "description");
        if (description == null || description.isEmpty()) throw bad("请填写举报描述");
        User u = need(id(r.body, "reportedUserId"));
        Report rep = new Report();
        rep.reportId = b.reportSeq.incrementAndGet();
        rep.reporterId = r.me.userId;
        rep.reportType = type;
        rep.reportedUserId = u.userId;
        rep.dynamicId = id(r.body, "dynamicId");
        rep.reason = reason;
        rep.description = description;
        JSONArray images = r.body.getJSONArray("images");
        if (images != null) images.forEach(v -> rep.images.add(String.valueOf(v)));
        rep.createTime = now();
        b.reports.add(rep);
        return null;
    }

    Object verifyText(Req r) {
        String w = sensitive(str(r.body, "target"));
        JSONObject o = new JSONObject(true);
        o.put("status", w == null);
        o.put("message", w == null ? "" : "包含敏感词：" + w);
        return o;
    }

    Object pics(Req r) {
        String no = str(r.body, "advertiseNo");
        return b.adPics.stream().filter(a -> a.infoStatus == 1 && a.advertiseNo.equals(no == null ? "NO1" : no))
                .sorted(Comparator.comparingInt((AdPic a) -> a.sort).thenComparingLong(a -> a.picId)).map(a -> {
                    JSONObject o = new JSONObject(true);
                    o.put("picId", a.picId);
                    o.put("bannerId", a.bannerId);
                    o.put("type", a.type);
                    o.put("path", a.path);
                    o.put("linkUrl", a.linkUrl);
                    o.put("infoStatus", a.infoStatus);
                    o.put("createTime", a.createTime);
                    return o;
                }).collect(Collectors.toList());
    }

    // ===================================================================== customer service queue

    ServeEntry serveEntry(long userId) {
        return b.serveList.stream().filter(e -> e.userId == userId).findFirst().orElse(null);
    }

    Staff freeStaff() {
        return b.staff.stream().filter(s -> s.online && b.serveList.stream()
                .filter(e -> s.hxId.equals(e.staffHxId)).count() < s.capacity).findFirst().orElse(null);
    }

    Object serveVacancy(Req r) {
        JSONObject o = new JSONObject(true);
        ServeEntry mine = serveEntry(r.me.userId);
        if (mine != null && mine.staffHxId != null) {
            o.put("status", 1);
            o.put("supportStaff", mine.staffHxId);
            o.put("message", "");
            return o;
        }
        if (b.staff.stream().noneMatch(s -> s.online)) {
            b.serveList.remove(mine);
            o.put("status", 0);
            o.put("message", "暂无客服在线，请稍后再试");
            return o;
        }
        if (mine == null) {
            mine = new ServeEntry();
            mine.userId = r.me.userId;
            mine.joinTime = now();
            b.serveList.add(mine);
        }
        List<ServeEntry> queue = b.serveList.stream().filter(e -> e.staffHxId == null).collect(Collectors.toList());
        Staff free = freeStaff();
        if (queue.get(0) == mine && free != null) {
            mine.staffHxId = free.hxId;
            o.put("status", 1);
            o.put("supportStaff", free.hxId);
            o.put("message", "");
            return o;
        }
        o.put("status", 2);
        o.put("message", "当前排队第" + (queue.indexOf(mine) + 1) + "位，请耐心等待");
        return o;
    }

    Object serveRemove(Req r) {
        String hxId = str(r.body, "hxId");
        b.serveList.removeIf(e -> e.userId == r.me.userId
                && (e.staffHxId == null || e.staffHxId.equals(hxId)));
        return null;
    }

    // ===================================================================== chat relay (for the chat SDK stand-in)
    // chat/relay/send {to: <hxId>, message: {...}} -> data {msgId, time}; stored for `to`, from = caller's hxId.
    // chat/relay/poll {} -> data [{msgId, from, to, time, message}], the caller's waiting messages, removed.

    Object relaySend(Req r) {
        String to = str(r.body, "to");
        JSONObject message = r.body.getJSONObject("message");
        if (to == null || to.isEmpty() || message == null) throw bad("缺少 to 或 message");
        RelayMessage m = b.relay(r.me.hxId, to, message);
        JSONObject o = new JSONObject(true);
        o.put("msgId", m.msgId);
        o.put("time", m.time);
        return o;
    }

    Object relayPoll(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (RelayMessage m : b.takeRelayed(r.me.hxId)) {
            JSONObject o = new JSONObject(true);
            o.put("msgId", m.msgId);
            o.put("from", m.from);
            o.put("to", m.to);
            o.put("time", m.time);
            o.put("message", m.message);
            out.add(o);
        }
        return out;
    }
}
