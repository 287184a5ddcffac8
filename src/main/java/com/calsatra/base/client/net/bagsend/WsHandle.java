/*
 * Receives OkHttp WebSocket events for the connections WSUtil.ws opens. Each text or binary frame
 * is parsed as a NetBag and passed to the injected NetHandle. The socket field shows whether a
 * live connection exists.
 */
package com.calsatra.base.client.net.bagsend;

import com.calsatra.base.base.Autowired;
import com.calsatra.base.base.Component;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.baghandle.NetHandle;
import com.calsatra.base.client.net.bean.NetBag;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import java.nio.charset.Charset;

@Component
public class WsHandle extends WebSocketListener {

	@Autowired
	private NetHandle handle;
	
	/**
	 * Set by WSUtil.ws when it opens the connection (and by onOpen), cleared by onFailure and by
	 * onClosing. WSUtil.ws opens a new connection whenever this is null.
	 */
	WebSocket socket=null;
	
	public WebSocket getSocket() {
		return socket;
	}
	
	@Override
	public void onFailure(WebSocket webSocket, Throwable t, Response response) {
		System.out.println("WebSocketListener->>onFailure ");
		try {
			// Clearing the field makes the next WSUtil.ws call open a new connection; rethrowing t
			// only sends it to the printStackTrace below.
			socket=null;
			throw t;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	// 服务器正常关闭连接：回应关闭并清掉 socket，下一条消息重新连接
	@Override
	public void onClosing(WebSocket webSocket, int code, String reason) {
		socket=null;
		webSocket.close(1000, null);
	}

	@Override
	public void onMessage(WebSocket webSocket, ByteString bytes) {
		// Binary frames are decoded as UTF-8 and then handled the same way as text frames.
		onMessage(webSocket, bytes.string(Charset.forName("UTF-8")));
	}

	@Override
	public void onMessage(WebSocket webSocket, String text) {
		handle.wsHandle(JsonBean.newBean(NetBag.class, text));
	}

	@Override
	public void onOpen(WebSocket webSocket, Response response) {
		System.out.println("WebSocketListener->>onOpen");
		socket=webSocket;
	}
	
}
