package com.calsatra.base.client.net.bagsend;

import com.calsatra.base.util.Other;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class WSUtil {
	
	private static HashMap<String, NetCall > wsNetCalls=new HashMap<String, NetCall >();
	
	public static NetCall getWsNetCall(String bid) {
		return wsNetCalls.get(bid);
	}
	
	/**
	 * Returns the entry for bid, creating and registering it on first use. The same instance comes
	 * back until unsubNetCall removes it.
	 */
	public static NetCall subNetCall(String bid) {
		synchronized (wsNetCalls) {
			NetCall netCall = wsNetCalls.get(bid);
			if (netCall==null) {
				netCall=new NetCall();
				wsNetCalls.put(bid, netCall);
			}
			return netCall;
		}
	}
	
	public static void unsubNetCall(String bid) {
		synchronized (wsNetCalls) {
			wsNetCalls.remove(bid);
		}
	}
	
	/**
	 * Opens a connection only when the handler has no socket, and gives the handler the new socket
	 * at once, so a second caller uses it too; OkHttp sends the message once the connection opens.
	 * If the socket is gone (onFailure), polls once a second for up to 10 s, then drops the message.
	 */
	public static void ws(String url,ConcurrentHashMap<String, String> header,String message,WsHandle ws) {
		 
		if (ws.getSocket()==null) {
			synchronized (WSUtil.class) {
				if (ws.getSocket()==null) {
					 
					OkHttpClient okHttpClient = new OkHttpClient.Builder()
						    .readTimeout(10, TimeUnit.SECONDS)//设置读取超时
						    .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时
						    .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时
						    .build();
					
					Request.Builder requests=new Request.Builder();
					for (Map.Entry<String, String> entry : header.entrySet()) {
						// Header entries whose key or value is empty are skipped.
						if (StringUtils.isNotEmpty(entry.getKey())&& StringUtils.isNotEmpty(entry.getValue())) {
							requests.addHeader(entry.getKey(), entry.getValue());
						}
					}
					requests.url(url);
					ws.socket = okHttpClient.newWebSocket(requests.build(),ws);		
					okHttpClient.dispatcher().executorService().shutdown();
				}
			}
		}
		long startTime = System.currentTimeMillis();
		while (System.currentTimeMillis()-startTime<10*1000) {
			WebSocket socket = ws.getSocket();
			if (socket!=null) {
				socket.send(message);
				break;
			}
			Other.sleep(1000);
		}
	}

 
}
