package com.calsatra.base.client.net.bagsend;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.calsatra.base.base.Autowired;
import com.calsatra.base.base.Component;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.baghandle.NetHandle;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.client.net.bean.NetBag;
import com.calsatra.base.client.net.bean.NetBagSymeRix;
import com.calsatra.base.client.net.classutil.DataSave;
import com.calsatra.base.util.Other;

import cn.hutool.core.codec.Base64Decoder;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.RandomUtils;
import org.apache.commons.lang3.StringUtils;

@Component
public class BagSend {

    /**
     * Header map per server string, static so every instance shares it. The first request for a
     * server creates it, postBag and getBag write each reply's Cookie into it, ws sends it as the
     * connection headers, and removeSession clears it. Its monitor also guards the session prefs.
     */
    private static ConcurrentHashMap<String,ConcurrentHashMap<String,String>> sessionhead = new ConcurrentHashMap<>();
    /**
     * One empty array per func name, used as a monitor so requests with the same func run one
     * after another; this class never removes entries.
     */
    private static ConcurrentHashMap<String,byte[]> lock_map = new ConcurrentHashMap<>();

    /**
     * Queue whose pool runs every send; the three HTTP paths and ws all add their work here.
     */
    @Autowired
    private BagSendTask bagSendTask;

    /**
     * Receives every HTTP reply bag together with its NetCall.
     */
    @Autowired
    private NetHandle netHandle;


    /**
     * Handler given to WSUtil with each WebSocket send.
     */
    @Autowired
    private WsHandle wsHandle;

    /**
     * Host with optional path and no scheme, such as "host:8080"; it keys sessionhead and names
     * the session prefs file.
     */
    private String server = null;
    private String http_server = null;
    private String ws_server = null;

    /**
     * The session removeSession last cleared; setSession will not store this value again.
     */
    private String remove_session = null;

    /**
     * Process-wide gate: while it is held, HTTP requests for any func other than unlock_str wait
     * in one-second sleeps before sending.
     */
    public static final ReentrantLock globalLock = new ReentrantLock();

    /**
     * The func let through while globalLock is held, set by lock.
     */
    public static String unlock_str=null;


    /**
     * Takes the global lock for func unless it is already held. In that case the call returns at
     * once and unlock_str keeps the earlier func.
     */
    public static synchronized void lock(String func){
        // isLocked is true whichever thread holds the lock, so a second call neither blocks nor
        // reenters.
        if(globalLock.isLocked())return;
        unlock_str=func;
        globalLock.lock();
    }



    /**
     * Must run on the thread that called lock, since ReentrantLock.unlock throws
     * IllegalMonitorStateException for a thread that does not hold it. Waiting requests notice the
     * release after their current one-second sleep.
     */
    public static synchronized void unLock(){
        globalLock.unlock();
    }



    /**
     * Queues a WebSocket send straight on bagSendTask, without the main-looper hop the HTTP paths
     * take. The bag is built inside the task, so the session is read when it runs.
     */
    private void ws(String func,Object data){
        bagSendTask.add(new Runnable() {
            @Override
            public void run() {
                NetBag netBag = new NetBag();
                netBag.setFunc(func);
                netBag.setData(data);
                // The hash covers the bag as it is before the session is added.
                netBag.setHash(Other.MD5(netBag.toString()));
                // Stored session from prefs, or null when none is stored; it is base64-decoded
                // below before going into the bag.
                String session = getSession();
                Charset charset = CharsetUtil.CHARSET_UTF_8;
                byte[] bytes;
                // A null session leaves bytes null, which skips the decode.
                if (session == null) {
                    bytes = null;
                } else if (charset == null) {
                    bytes = session.getBytes();
                } else {
                    bytes = session.getBytes(charset);
                }
                // base64-decode the stored session, skipping bytes outside the decode table
                if (bytes != null && bytes.length != 0) {
                    int last = bytes.length - 1;
                    // Upper bound on output, since every four input characters give at most three
                    // bytes. For example, eight characters ending in two '=' give capacity 6 but
                    // written 4.
                    int capacity = bytes.length * 3 / 4;
                    byte[] decoded = new byte[capacity];
                    int written = 0;
                    int pos = 0;
                    // Each pass fills a quad of 6-bit values. A slot left at -2 means the input
                    // ran out before a character for it was found.
                    while (pos <= last) {
                        byte[] quad = new byte[4];
                        for (int slot = 0; slot < 4; slot++) {
                            byte value = -2;
                            while (pos <= last) {
                                byte symbol = bytes[pos++];
                                // Negative bytes are skipped without a lookup.
                                if (symbol > -1) {
                                    // Gets a character's 6-bit value by decoding it paired with
                                    // 'A', whose value is zero. The first output byte then holds
                                    // the value in its top six bits, and shifting right by 2
                                    // yields it. '=' and bytes outside the table give -1 and are
                                    // skipped.
                                    byte mapped = Base64Decoder.isBase64Code(symbol) && symbol != '=' ? (byte) ((Base64Decoder.decode(new byte[]{symbol, 'A'})[0] & 0xff) >>> 2) : -1;
                                    if (mapped > -1) {
                                        value = mapped;
                                        break;
                                    }
                                }
                            }
                            quad[slot] = value;
                        }
                        // Values a,b,c,d give bytes a<<2|b>>>4, (b&15)<<4|c>>>2 and (c&3)<<6|d,
                        // and a slot of -2 drops the byte that needs it. So six characters give 3
                        // bytes plus 1 from the two-character quad: 4, equal to capacity 6*3/4.
                        if (quad[1] != -2) {
                            decoded[written++] = (byte) (quad[0] << 2 | quad[1] >>> 4);
                        }
                        if (quad[2] != -2) {
                            decoded[written++] = (byte) ((quad[1] & 0xf) << 4 | quad[2] >>> 2);
                        }
                        if (quad[3] != -2) {
                            decoded[written++] = (byte) (quad[3] | (quad[2] & 3) << 6);
                        }
                    }
                    // Trims to the written length when padding or skipped bytes left unused space.
                    if (written == capacity) {
                        bytes = decoded;
                    } else {
                        bytes = new byte[written];
                        System.arraycopy(decoded, 0, bytes, 0, written);
                    }
                }
                // The decoded text becomes the bag's session; null bytes pass through when nothing
                // was stored.
                netBag.setSession(StrUtil.str(bytes, charset));

                // 还没有 HTTP 请求建起这台服务器的请求头时，连接不带请求头
                WSUtil.ws(ws_server,sessionhead.getOrDefault(server, new ConcurrentHashMap<String, String>()), netBag.toString(), wsHandle);
            }
        });

    }
    public NetCall subWs(String func){
        return subWs(func,null);
    }
    /**
     * Registers the NetCall for func with WSUtil before the "sub." bag is queued, and returns it
     * for the caller to attach callbacks.
     */
    public NetCall subWs(String func,Object data){
        NetCall netCall = WSUtil.subNetCall(func);
        ws("sub." + func,data);
        return netCall;
    }

    /**
     * Drops the registered NetCall for func, then queues an "unsub." bag with no data.
     */
    public void unsubWs(String func){
        WSUtil.unsubNetCall(func);
        ws("unsub." + func,null);
    }



    public NetCall postData(String func){
        return postData(func,null);
    }
    /**
     * Wraps func and data in a new bag and posts it with no files, so postBag sees an empty file
     * array.
     */
    public NetCall postData(String func,Object data){
        NetBag netBag = new NetBag();
        netBag.setFunc(func).setData(data);
        return postBag(netBag);
    }

    /**
     * Like postData(func, data) but with one file, so postBag takes its file branch.
     */
    public NetCall postData(String func,Object data,File file){
        NetBag netBag = new NetBag();
        netBag.setFunc(func).setData(data);
        return postBag(netBag,file);
    }



    public NetCall postBag(NetBag netBag,File... file){
        NetCall netCall = new NetCall();
        addAfterCaller(new Runnable() {
            @Override
            public void run() {

                // one monitor per func so requests to the same func run one at a time
                byte[] lock = lock_map.get(netBag.getFunc());
                // The second check under lock_map's monitor keeps two threads from storing
                // different monitors for the same func.
                if(lock==null){
                    synchronized (lock_map){
                        lock = lock_map.get(netBag.getFunc());
                        if(lock==null)
                            lock_map.put(netBag.getFunc(),lock=new byte[0]);
                    }
                }
                // while the global lock is held, only the func that took it may pass
                while (globalLock.isLocked()&&!netBag.getFunc().equals(unlock_str)){
                    try {
                        // Polls once a second; an interrupt is printed and the wait goes on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }


                // The func's monitor is held across the whole request, so a second call for the
                // same func waits here until the first reply has been handled.
                synchronized (lock) {
                    // Time and a random int make the hash differ even for identical bags.
                    netBag.setHash(Other.MD5(netBag.toString() + System.currentTimeMillis() + RandomUtils.nextInt()));
                    // The raw stored session, not decoded as in ws.
                    netBag.setSession(getSession());
                    ConcurrentHashMap<String, String> head = sessionhead.get(server);
                    if (head == null || !head.containsKey("companyId")) {
                        // Rechecks under sessionhead's monitor so only one map is stored per
                        // server.
                        synchronized (sessionhead) {
                            head = sessionhead.get(server);
                            if (head == null) {
                                sessionhead.put(server, head = new ConcurrentHashMap<String, String>());
                            }
                        }

                        // These headers are added by the call that finds them missing for this
                        // server: no header map yet, or one a GET or send request made, or one
                        // removeSession cleared.
                        int appVersionNo = getAppVersionNo(DataSave.app.getBaseContext());
                        // These go into the shared map, so later requests to the same server reuse
                        // them until the map is cleared.
                        head.put("companyId","F_LOVE");
                        head.put("symerix_os","android");
                        head.put("symerix_clientVersion",String.valueOf(appVersionNo));

                    }
                    // 每个请求用自己的一份请求头：共用的表被并发的请求先删后加 Authorization，别的请求会在其间发出空的
                    ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>(head);
                    // Same prefs file and key as getToken; an empty or missing token sends an
                    // empty Authorization header.
                    String token = DataSave.app.getSharedPreferences("calsatra", Context.MODE_PRIVATE).getString("token", "");
                    if (StringUtils.isNotEmpty(token)) {
                        headers.remove("Authorization");
                        headers.put("Authorization", "A"+token);
                    } else {
                        headers.remove("Authorization");
                        headers.put("Authorization", "");

                    }
                    String result = null;
                    try {
                        // With files, the data goes as a JSON object alongside them; without
                        // files, it goes as a JSON string body. Null data sends null in either
                        // case.
                        if (file.length > 0) {
                            if (netBag.getData() == null)
                                result = HTTPUtil.post(http_server + netBag.getFunc(), headers, null, file);
                            else
                                result = HTTPUtil.post(http_server + netBag.getFunc(), headers, JSON.parseObject(JSON.toJSONString(netBag.getData())), file);
                        } else {
                            if (netBag.getData() == null)
                                result = HTTPUtil.post(http_server + netBag.getFunc(), headers, null);
                            else
                                result = HTTPUtil.post(http_server + netBag.getFunc(), headers, JSON.toJSONString(netBag.getData()));
                        }

                        // A null reply is turned into an exception so it takes the 500 path below.
                        if (result == null) {
                            throw new RuntimeException(http_server + " bag:" + netBag + "访问错误");
                        } else {
                            // A session the HTTP layer picked up from this reply replaces the
                            // Cookie in the shared map for later requests to this server.
                            String session1 = HTTPUtil.getSession();
                            if (StringUtils.isNotEmpty(session1)){
                                head.put("Cookie",session1);
                                netBag.setSession(session1);
                            }
                            // A reply Gson cannot parse throws and ends as a 500 message.
                            PostDataBean bean = new Gson().fromJson(result, PostDataBean.class);
                            // If the response has no code, unboxing in the comparison throws a
                            // NullPointerException, which becomes a 500 message. Every code other
                            // than 4012 and 4013 (refusals such as 400 too) goes to the caller's ok()
                            // as a type 200 message, and the caller reads the code and message.
                            Integer code = bean.getCode();
                            Message message = new Message();

                            // Each branch keeps the whole reply text as the date. For example,
                            // code 4012 gives a type 4012 message, while code 0 or 400 gives type
                            // 200.
                            if(code!=4012&&code!=4013){
                                message.setDate(result);
                                message.setType(Message.SUCCESS);
                                netBag.setData(message);
                                result = netBag.toString();
                            }else if(code==4012){
                                message.setDate(result);
                                message.setType(4012);
                                netBag.setData(message);
                                result = netBag.toString();
                            }else if(code==4013){
                                message.setDate(result);
                                message.setType(4013);
                                netBag.setData(message);
                                result = netBag.toString();
                            }
                        }

                    } catch (Exception e) {
                        Message message = new Message();
                        // the callers' err() read the date as a server reply: code 500, the error's text as its message
                        message.setDate(new JSONObject().fluentPut("code", 500).fluentPut("message", e.getMessage()).toJSONString());
                        message.setMsg("服务器出错了");
                        message.setType(500);
                        netBag.setData(message);
                        // The error bag carries no session.
                        netBag.setSession(null);
                        result = netBag.toString();
                    }
                    // Every path above leaves result holding a bag's JSON text, so it parses back
                    // into a NetBag for netHandle.
                    NetBag bag = JsonBean.newBean(NetBag.class, result);
                    // httpHandle is called on this worker thread while the func monitor is held;
                    // its return value is only printed.
                    System.out.println("处理结果: " + netHandle.httpHandle(bag,netCall));
                }
          }
        });
        return netCall;
    }
    public NetCall getData(String func){
        return getData(func,null);
    }
    /**
     * Wraps func and data in a new bag and sends it as a GET.
     */
    public NetCall getData(String func,Object data){
        NetBag netBag = new NetBag();
        netBag.setFunc(func).setData(data);
        return getBag(netBag);
    }
    /**
     * Sends a GET to http_server + func with data as the query string. Unlike postBag, it uses the
     * shared header map as is and adds only Cookie to a new map. Every reply is passed on as a
     * type 200 message whatever its code.
     */
    public NetCall getBag(NetBag netBag){
        NetCall netCall = new NetCall();
        addAfterCaller(new Runnable() {
            @Override
            public void run() {

                byte[] lock = lock_map.get(netBag.getFunc());
                if(lock==null){
                    synchronized (lock_map){
                        lock = lock_map.get(netBag.getFunc());
                        if(lock==null)
                            lock_map.put(netBag.getFunc(),lock=new byte[0]);
                    }
                }
                while (globalLock.isLocked()&&!netBag.getFunc().equals(unlock_str)){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }




                synchronized(lock) {
                    netBag.setHash(Other.MD5(netBag.toString() + System.currentTimeMillis() + RandomUtils.nextInt()));
                    netBag.setSession(getSession());
                    ConcurrentHashMap<String, String> head = sessionhead.get(server);
                    if (head == null) {
                        synchronized (sessionhead) {
                            head = sessionhead.get(server);
                            if (head == null) {
                                sessionhead.put(server, head = new ConcurrentHashMap<String, String>());
                            }
                        }
                        // The stored session goes in as SESSION=<value>; with nothing stored,
                        // string concatenation writes SESSION=null.
                        head.put("Cookie", "SESSION=" + getSession());
                    }
                    String result = null;
                    try {
                        String url = http_server + netBag.getFunc();
                        if(netBag.getData() != null){
                            url+="?";

                            // data fields become query parameters joined by '&'
                            boolean first = true;
                            // Values are URL-encoded (UTF-8). For example, {a:1,b:"x y"} gives
                            // "?a=1&b=x+y". An empty map leaves a trailing "?", and a null
                            // value throws, which ends as a 500 message.
                            for (Map.Entry entry : JSON.parseObject(JSON.toJSONString(netBag.getData())).entrySet()) {
                                url = first ? (url + entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "UTF-8"))
                                        : (url + "&" + entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
                                first = false;
                            }

                        }
                        result = HTTPUtil.get(url,head);
                        if (result == null) {
                            throw new RuntimeException(http_server + " bag:" + netBag + "访问错误");
                        } else {
                            // Same Cookie update as in postBag.
                            String session1 = HTTPUtil.getSession();
                            if (StringUtils.isNotEmpty(session1)){
                                head.put("Cookie",session1);
                                netBag.setSession(session1);
                            }
                            Message message = new Message();
                            message.setDate(result);
                            message.setType(Message.SUCCESS);
                            netBag.setData(message);
                            result = netBag.toString();
                        }

                    } catch (Exception e) {
                        Message message = new Message();
                        // the callers' err() read the date as a server reply: code 500, the error's text as its message
                        message.setDate(new JSONObject().fluentPut("code", 500).fluentPut("message", e.getMessage()).toJSONString());
                        message.setMsg("服务器出错了");
                        message.setType(500);
                        netBag.setData(message);
                        netBag.setSession(null);
                        result = netBag.toString();
                    }
                    NetBag bag = JsonBean.newBean(NetBag.class, result);
                    System.out.println("处理结果: get" + result);

                    System.out.println("处理结果: " + netHandle.httpHandle(bag,netCall));
                }
            }
        });
        return netCall;
    }
    public NetCall sendData(String func){
        return sendData(func,null);
    }
    /**
     * Wraps func and data in a new bag and sends the whole bag with no files.
     */
    public NetCall sendData(String func,Object data){
        NetBag netBag = new NetBag();
        netBag.setFunc(func).setData(data);
        return sendBag(netBag);
    }
    public NetCall sendData(String func,Object data,File file){
        NetBag netBag = new NetBag();
        netBag.setFunc(func).setData(data);
        return sendBag(netBag,file);
    }
    /**
     * Posts the whole bag, func included, to http_server itself rather than to a per-func path. A
     * token found in the reply is saved with setToken. netHandle gets the request bag with a type
     * 200 or 500 message as its data.
     */
    public NetCall sendBag(NetBag netBag,File... file){
        NetCall netCall = new NetCall();
        addAfterCaller(new Runnable() {
            @Override
            public void run() {

                byte[] lock = lock_map.get(netBag.getFunc());
                if(lock==null){
                    synchronized (lock_map){
                        lock = lock_map.get(netBag.getFunc());
                        if(lock==null)
                            lock_map.put(netBag.getFunc(),lock=new byte[0]);
                    }
                }
                while (globalLock.isLocked()&&!netBag.getFunc().equals(unlock_str)){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }


                synchronized (lock) {
                    netBag.setHash(Other.MD5(netBag.toString() + System.currentTimeMillis() + RandomUtils.nextInt()));
                    netBag.setSession(getSession());
                    ConcurrentHashMap<String, String> head = sessionhead.get(server);
                    // sendBag itself adds neither the fixed headers nor Authorization; it sends
                    // whatever the map already holds.
                    if (head == null) {
                        synchronized (sessionhead) {
                            head = sessionhead.get(server);
                            if (head == null) {
                                sessionhead.put(server, head = new ConcurrentHashMap<String, String>());
                            }
                        }
                        head.put("Cookie", "SESSION=" + getSession());
                        if (StringUtils.isNotEmpty(getToken())) {
                            head.put("Token", getToken());
                        }
                    }
                    String result = null;
                    try {
                        // With files the body is netBag.toJson(), without them netBag.toString().
                        if (file.length > 0) {
                            result = HTTPUtil.post(http_server, head, netBag.toJson(), file);
                        } else {
                            result = HTTPUtil.post(http_server, head, netBag.toString());
                        }

                        // A null reply takes the 500 path below.
                        if (result == null) {
                            throw new RuntimeException(http_server + " bag:" + netBag + "访问错误");
                        }
                        // the reply goes to the caller as a type 200 message, as postBag's does
                        Message message = new Message();
                        message.setDate(result);
                        message.setType(Message.SUCCESS);
                        netBag.setData(message);

                    } catch (Exception e) {
                        Message message = new Message();
                        // the callers' err() read the date as a server reply: code 500, the error's text as its message
                        message.setDate(new JSONObject().fluentPut("code", 500).fluentPut("message", e.getMessage()).toJSONString());
                        message.setMsg("服务器出错了");
                        message.setType(500);
                        netBag.setData(message);
                        netBag.setSession(null);
                        result = netBag.toString();
                    }
                    // On success result is still the raw server reply, so the token is read from
                    // the server's own JSON; on failure it is the error bag's text.
                    NetBagSymeRix bag = JsonBean.newBean(NetBagSymeRix.class, result);
                    // An empty or missing token leaves the stored one unchanged.
                    if(StringUtils.isNotEmpty(bag.getToken())){
                        setToken(bag.getToken());
                    }
                    // netHandle gets a copy of netBag rebuilt from its JSON, whose data is the
                    // Message set above, not the raw reply.
                    System.out.println("处理结果: " + netHandle.httpHandle(JsonBean.newBean(NetBag.class, netBag.toString()), netCall));


                }
            }
        });
        return netCall;
    }



    // 调用方在 postData(...) 返回后才挂上回调（.main(...)），所以请求等主线程当前的消息处理完再排队，回应不会先于回调
    private void addAfterCaller(Runnable runnable) {
        // A new Handler bound to the main looper, so this works when called from any thread.
        new Handler(Looper.getMainLooper()).post(() -> bagSendTask.add(runnable));
    }

    public String getServerUrl() {
        return server;
    }

    /**
     * Sets the server and rebuilds both base URLs. It must run before any request or session
     * access, since all of these read server.
     */
    public void setServerUrl(String server) {
        this.server = server;
        init();
    }
    // 服务器地址（http://host:port/），上传与图片也在此
    public String getHttpServer() {
        return http_server;
    }

    public void init(){

            http_server = "http://" + server + "/";

            ws_server = "ws://" + server + "/";
        }



    private String getSession() {
        synchronized (sessionhead) {
            // Sessions are stored per host: for "host:8080/api", the text before the first '/'
            // gives the prefs file "calsatrahost:8080". setServerUrl must run first, or server is
            // null here. Returns null if nothing is stored.
            return DataSave.app.getBaseContext().getSharedPreferences("calsatra" + server.split("[/]")[0], Context.MODE_PRIVATE).getString("session", null);
        }
    }

    /**
     * Stores session in the host's prefs file and returns it. It returns null without storing when
     * the value equals the one removeSession last cleared; commit writes before returning.
     */
    private String setSession(String session){
        if(session.equals(remove_session))return null;
        synchronized (sessionhead) {
            DataSave.app.getBaseContext().getSharedPreferences("calsatra" + server.split("[/]")[0], Context.MODE_PRIVATE).edit().putString("session", session).commit();
        return session;}
    }
    /**
     * One token for all servers, read from the "calsatra" file; empty string when none is stored.
     */
    public String getToken() {
        return DataSave.app.getBaseContext().getSharedPreferences("calsatra", Context.MODE_PRIVATE).getString("token", "");
    }
    /**
     * commit writes before returning, so the next request reads the new token.
     */
    public void setToken(String token) {
        DataSave.app.getBaseContext().getSharedPreferences("calsatra", Context.MODE_PRIVATE).edit().putString("token", token).commit();
    }

    /**
     * Deletes the stored session and keeps it in remove_session so setSession refuses that value
     * later.
     */
    public void removeSession() {
        synchronized (sessionhead) {
            remove_session = getSession();
            DataSave.app.getBaseContext().getSharedPreferences("calsatra" + server.split("[/]")[0], Context.MODE_PRIVATE).edit().remove("session").commit();
            ConcurrentHashMap<String, String> stringStringConcurrentHashMap = sessionhead.get(server);
            // Clearing the map empties the Cookie and Token headers and the fixed headers, which
            // the next postBag adds again.
            if(stringStringConcurrentHashMap!=null)
            stringStringConcurrentHashMap.clear();
        }
    }


    /**
     * Version code of the app's own installed package, sent by postBag as symerix_clientVersion.
     */
    public  int getAppVersionNo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionCode;
    }

}
