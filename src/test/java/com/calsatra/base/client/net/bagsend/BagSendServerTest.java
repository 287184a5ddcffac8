/*
 * Tests the app's request sender, App.bagSend as App.onCreate set it up, against the in-process
 * Backend over real HTTP and WebSocket connections. post and reply register a NetCall callback
 * through main(...), then idle the main looper until ok or err stores a Message, noting the thread
 * each callback ran on. That thread list lets the login test check that every callback, success or
 * error, ran on the main thread. The other tests cover an empty post body and sendData, GET query
 * encoding and POST headers, and two subscriptions sharing one WebSocket.
 */
package com.calsatra.base.client.net.bagsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.calsatra.base.appbean.bean.LoginBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.client.net.classutil.DataSave;
import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import okhttp3.WebSocket;

/** Build issue: the request framework, as App sets it up, talks to the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class BagSendServerTest {
    /**
     * Set by setUp and read by the tests for the last SMS code sent and the last request each
     * function got.
     */
    static Backend backend;

    /** App's sender (App.onCreate set up the framework), pointed at the in-process server. */
    private BagSend setUp() {
        // server() also points App.bagSend at the backend, so the sender returned is already aimed
        // there.
        backend = JobSupport.server();
        return App.bagSend;
    }

    /** Posts like the app's callers do and waits for the main-thread callback. */
    private Message post(BagSend send, String func, Map<String, Object> data, List<Thread> threads) {
        return reply(send.postData(func, data), func, threads);
    }

    private Message reply(NetCall call, String func, List<Thread> threads) {
        // A one-slot array lets the anonymous callback hand its message back; null in the slot
        // means no reply yet.
        Message[] result = new Message[1];
        call.main(new NetCall.Call() {
            @Override
            public Message ok(Message message) {
                threads.add(Thread.currentThread());
                return result[0] = message;
            }

            @Override
            public Message err(Message message) {
                threads.add(Thread.currentThread());
                return result[0] = message;
            }
        });
        // Polls for up to 20 seconds, idling the main looper each pass because the callback is
        // posted there; on timeout the assertion names the function.
        long end = System.currentTimeMillis() + 20000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("no reply to " + func, result[0] != null);
        return result[0];
    }

    @Test
    public void smsCodeThenLoginOnMainThread() {
        BagSend send = setUp();
        List<Thread> threads = new ArrayList<>();
        Map<String, Object> phone = new HashMap<>();
        phone.put("mobile", "13912345678");
        Message sent = post(send, "user/message", phone, threads);
        assertEquals(200, (int) sent.getType());

        Map<String, Object> wrong = new HashMap<>(phone);
        // Picks a code that cannot match the real one: "111111" if the last code sent is "000000",
        // otherwise "000000".
        wrong.put("code", "000000".equals(backend.lastCode("13912345678")) ? "111111" : "000000");
        // A refused login still comes back as a message; the refusal shows in the body's code, not
        // in the message type.
        LoginBean refused = JsonBean.newBean(LoginBean.class, post(send, "user/login", wrong, threads).getDate());
        assertNotEquals(200, (int) refused.getCode());

        Map<String, Object> login = new HashMap<>(phone);
        // The correct code is read from the backend's record of the last code it sent to this
        // number.
        login.put("code", backend.lastCode("13912345678"));
        login.put("platform", "android");
        Message reply = post(send, "user/login", login, threads);
        LoginBean bean = JsonBean.newBean(LoginBean.class, reply.getDate());
        assertEquals(200, (int) bean.getCode());
        assertTrue(bean.getData().getToken().length() > 0);
        for (Thread t : threads) assertEquals(Looper.getMainLooper().getThread(), t);
    }

    @Test
    public void postWithoutDataAndSendAreAnswered() {
        BagSend send = setUp();
        List<Thread> threads = new ArrayList<>();
        // postData(func) sends an empty body: the server answers (no mobile), the caller reads its code
        Message bare = post(send, "user/message", null, threads);
        assertEquals(200, (int) bare.getType());
        // The transport reports 200 while the body's code is not 200, since the request carried no
        // mobile.
        assertNotEquals(200, (int) JsonBean.newBean(LoginBean.class, bare.getDate()).getCode());
        // sendData posts the whole bag to the server's root, which this server has no function at
        Map<String, Object> phone = new HashMap<>();
        phone.put("mobile", "13912345679");
        // The answer comes back through reply as a message of type 500, not as a missing reply.
        assertEquals(500, (int) reply(send.sendData("user/message", phone), "send", threads).getType());
    }

    @Test
    public void getQueryAndPostHeadersAsTheServerReadsThem() throws Exception {
        BagSend send = setUp();
        List<Thread> threads = new ArrayList<>();
        // a server name no request used yet: a GET makes its header map before any POST
        send.setServerUrl("localhost:" + backend.port());
        Map<String, Object> query = new HashMap<>();
        // The value holds '&', '=', a space and non-ASCII text, so it arrives as a single
        // parameter only if each is percent-encoded.
        query.put("q", "a&b=c d 中");
        assertEquals(200, (int) reply(send.getData("user.html", query), "user.html", threads).getType());
        Map<String, String> got = new HashMap<>();
        // Splits the raw query on '&' and then on the first '=' only, decoding each value; an
        // unencoded '&' would leave extra keys and fail the map comparison.
        for (String pair : backend.lastRequest.get("user.html").getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            got.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals(Map.of("q", "a&b=c d 中"), got);

        Map<String, Object> phone = new HashMap<>();
        phone.put("mobile", "13912345680");
        post(send, "user/message", phone, threads);
        assertEquals("F_LOVE", backend.lastRequest.get("user/message").getRequestHeaders().getFirst("companyId"));
        // after a logout's removeSession the next post carries them again
        send.removeSession();
        post(send, "user/message", phone, threads);
        // symerix_os reaching the server shows the session headers were sent again after
        // removeSession.
        assertEquals("android", backend.lastRequest.get("user/message").getRequestHeaders().getFirst("symerix_os"));
    }

    @Test
    public void subscribesShareOneConnection() throws Exception {
        BagSend send = setUp();
        WsHandle handle = DataSave.context.getBean(WsHandle.class);
        // a server that takes the connection and never answers: the socket does not open here
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            send.setServerUrl("127.0.0.1:" + silent.getLocalPort());
            send.subWs("first");
            // A queue size above zero shows the first subscribe is waiting in an unopened socket's
            // queue.
            JobSupport.waitUntil("first subscribe queued", () -> handle.getSocket() != null && handle.getSocket().queueSize() > 0);
            WebSocket socket = handle.getSocket();
            long queued = socket.queueSize();
            send.subWs("second");
            JobSupport.waitUntil("second subscribe queued", () -> socket.queueSize() > queued);
            // The second subscribe grew the same socket's queue, and the handle still holds that
            // socket, so no second connection was made.
            assertSame(socket, handle.getSocket());
        }
    }
}
