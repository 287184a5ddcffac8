package com.calsatra.base.client.net.bagsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.calsatra.base.appbean.bean.LoginBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Build issue: the request framework, as App sets it up, talks to the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class BagSendServerTest {
    static Backend backend;

    /** App's sender (App.onCreate set up the framework), pointed at the in-process server. */
    private BagSend setUp() {
        backend = JobSupport.server();
        return App.bagSend;
    }

    /** Posts like the app's callers do and waits for the main-thread callback. */
    private Message post(BagSend send, String func, Map<String, Object> data, List<Thread> threads) {
        Message[] result = new Message[1];
        send.postData(func, data).main(new NetCall.Call() {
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
        wrong.put("code", "000000".equals(backend.lastCode("13912345678")) ? "111111" : "000000");
        LoginBean refused = JsonBean.newBean(LoginBean.class, post(send, "user/login", wrong, threads).getDate());
        assertNotEquals(200, (int) refused.getCode());

        Map<String, Object> login = new HashMap<>(phone);
        login.put("code", backend.lastCode("13912345678"));
        login.put("platform", "android");
        Message reply = post(send, "user/login", login, threads);
        LoginBean bean = JsonBean.newBean(LoginBean.class, reply.getDate());
        assertEquals(200, (int) bean.getCode());
        assertTrue(bean.getData().getToken().length() > 0);
        for (Thread t : threads) assertEquals(Looper.getMainLooper().getThread(), t);
    }
}
