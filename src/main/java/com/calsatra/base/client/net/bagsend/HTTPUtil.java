/*
 * Sends blocking HTTP GET and POST requests through OkHttp and returns the response body as a
 * UTF-8 string. The get and post overloads all pass into okHttp, or into okHttpFile for the
 * params-and-files overload. Both methods take an OkHttpClient cached per thread name in clients,
 * build the request with getRequest and read the whole body. A 200 response also stores the
 * Set-Cookie name=value pair in threadLocal, which getSession returns later on the same thread.
 * Any other status, and any other exception, comes out as a RuntimeException.
 */
package com.calsatra.base.client.net.bagsend;

import com.calsatra.base.util.RequestMethod;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * @Title: okHttp请求工具<br>
 * @Description: get :方法get请求 post 请求 <br>
 */
public class HTTPUtil {
    /**
     * Keyed by Thread.getName(), so threads with the same name share one client, and entries are
     * never removed.
     */
    private static ConcurrentHashMap<String, OkHttpClient> clients = new ConcurrentHashMap<String, OkHttpClient>();
    /**
     * Holds this thread's cookie from the last 200 response that carried Set-Cookie; a later 200
     * without that header leaves the old value in place.
     */
    public static ThreadLocal<String> threadLocal = new ThreadLocal();

    public static String get(String url) {

        return okHttp(RequestMethod.GET, url, null, null);
    }

    public static String get(String url, Map<String, String> header) {
        return okHttp(RequestMethod.GET, url, header, null);
    }

    /**
     * @param url 设置请求 默认请求方式为 application/json;charset=UTF-8
     * @param body 请求体
     */
    public static String post(String url, String body) {
        return okHttp(RequestMethod.POST, url, null, body);
    }

    /**
     * @param url 设置请求
     * @param body 请求体
     * @param headers 请求头
     */
    public static String post(String url, Map<String, String> headers, String body) {
        return okHttp(RequestMethod.POST, url, headers, body);
    }

    /**
     * Header keys and values are trimmed before they are added, and addHeader keeps duplicate
     * names rather than replacing them.
     */
    private static Request.Builder getRequest(String url, Map<String, String> headers) {
        Request.Builder request = new Request.Builder();
        request.url(url);
        if (headers!=null) {
        	for (Map.Entry<String, String> entry : headers.entrySet()) {
        		request.addHeader(entry.getKey().trim(), entry.getValue().trim());
        	}
        }
        return request;
    }
    
    /**
     * Returns only what the current thread stored, and null before that thread gets any 200
     * response with Set-Cookie.
     */
    public static String getSession() {
    	return threadLocal.get();
    }

    /**
     * The first call on a thread fixes that thread's client with 15 s connect and read timeouts;
     * okHttpFile uses the same map, so whichever of the two runs first on a thread sets the
     * timeouts.
     */
    public static String okHttp(RequestMethod method, String url, Map<String, String> headers, String body) {
    	OkHttpClient client = clients.get(Thread.currentThread().getName());
    	if (client == null) {
    		// The second lookup inside the lock stops two threads with the same name from each
    		// building and storing a client.
    		synchronized (clients) {
    			client = clients.get(Thread.currentThread().getName());
    			if (client == null) {
    				OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
    				builder.connectTimeout(15, TimeUnit.SECONDS);
    				builder.readTimeout(15, TimeUnit.SECONDS);
					client = builder.build();
					clients.put(Thread.currentThread().getName(), client);
				}
			}
    	}
        
        Response response = null;
        ByteArrayOutputStream bais = null;
        InputStream is = null;
        try {
            Request.Builder request = getRequest(url, headers);
            switch (method) {
                case GET:
                    request.method("GET", null);
                    response=client.newCall(request.build()).execute();
                    break;
                case POST:
                    // POST bodies are always labelled JSON whatever the string holds; a null body is sent empty.
                    MediaType parse = MediaType.Companion.parse("application/json;charset=UTF-8");
                    request.post(RequestBody.create(parse, body == null ? "" : body));
                    response=client.newCall(request.build()).execute();
                    break;
                default:
                    break;
            }
            is = null;
            // Only status 200 counts as success; any other code, including 201 or 204, goes to the
            // error branch.
            if (response.code() == 200) {
            	String string = response.headers().get("Set-Cookie");
            	if (StringUtils.isNotEmpty(string)) {
            		// Keeps only the name=value pair: "JSESSIONID=abc; Path=/" becomes
            		// "JSESSIONID=abc", and a value with no semicolon is kept whole.
            		int end = string.indexOf(";");
            		threadLocal.set((end < 0 ? string : string.substring(0, end)).trim());
				}
            	is = response.body().byteStream();
                bais = new ByteArrayOutputStream();
                byte[] bs = new byte[1024];
                int rc = 0;
                // Copies the body in 1 KB chunks until read returns -1, so the whole body is held
                // in memory.
                while ((rc = is.read(bs)) > -1) {
                    bais.write(bs, 0, rc);
                }
            } else {
                is = response.body().byteStream();
                bais = new ByteArrayOutputStream();
                byte[] bs = new byte[1024];
                int rc = 0;
                while ((rc = is.read(bs)) > -1) {
                    bais.write(bs, 0, rc);
                }
                // Status and body are joined with no separator, so 500 and "error" give
                // "500error"; the catch below then wraps this with the request details.
                throw new RuntimeException(response.code() + bais.toString("UTF-8"));
            }
            return bais.toString("UTF-8");
        } catch (Exception e) {
            // Every failure, including the non-200 exception above, is rethrown with method, url
            // and body in the message, e.g. "GET:" + url + "--null" for a GET.
            throw new RuntimeException(method + ":" + url + "--" + body, e);
        } finally {

            // Closes the buffer, the body stream and the response; an IOException here is only
            // printed, and the result or exception already chosen still goes out.
            try {
                if (bais != null)
                    bais.close();
                if (is != null)
                    is.close();
                if (response != null)
                    response.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Sends a multipart/form-data POST built from params, with the same status, cookie and body
     * handling as okHttp.
     */
    private static String okHttpFile(String url, Map<String, String> headers, JSONObject params, File files[]) {
    	
    	if (files==null||files.length==0) {
    		throw new RuntimeException("File file 不能为空");
		}
    	OkHttpClient client = clients.get(Thread.currentThread().getName());
    	if (client == null) {
    		synchronized (clients) {
    			client = clients.get(Thread.currentThread().getName());
    			if (client == null) {
    				OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
    				// These 10 s timeouts apply only when this is the first request on the thread;
    				// otherwise the client cached by okHttp keeps its 15 s.
    				builder.connectTimeout(10, TimeUnit.SECONDS);
    				builder.readTimeout(10, TimeUnit.SECONDS);
					client = builder.build();
					clients.put(Thread.currentThread().getName(), client);
				}
			}
    	}
        
        Response response = null;
        ByteArrayOutputStream bais = null;
        InputStream is = null;
        try {
            Request.Builder request = getRequest(url, headers);
            MultipartBody.Builder body= new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Null-valued params are left out, and other values are sent as their toString text,
            // so a nested JSON object goes as its JSON string.
            for (Map.Entry entry: params.entrySet()) {
				if (entry.getValue()!=null) {
					body.addFormDataPart((String) entry.getKey(), entry.getValue().toString());
				}
			}
            // the files are not attached to the request body
            for (int i = 0; i < files.length; i++) {
            }
           
            request.post(body.build());
            response= client.newCall(request.build()).execute();
            if (response.code() == 200) {
            	String string = response.headers().get("Set-Cookie");
            	if (StringUtils.isNotEmpty(string)) {
            		int end = string.indexOf(";");
            		threadLocal.set((end < 0 ? string : string.substring(0, end)).trim());
				}
            	is = response.body().byteStream();
                bais = new ByteArrayOutputStream();
                byte[] bs = new byte[1024];
                int rc = 0;
                while ((rc = is.read(bs)) > -1) {
                    bais.write(bs, 0, rc);
                }
               
            } else {
            	is = response.body().byteStream();
                bais = new ByteArrayOutputStream();
                byte[] bs = new byte[1024];
                int rc = 0;
                while ((rc = is.read(bs)) > -1) {
                    bais.write(bs, 0, rc);
                }
                throw new RuntimeException(response.code() + bais.toString("UTF-8"));

            }
            return bais.toString("UTF-8");
        } catch (Exception e) {
            throw new RuntimeException("okHttpFile :" + url + "--", e);
        } finally {

            try {
                if (bais != null)
                    bais.close();
                if (is != null)
                    is.close();
                if (response != null)
                    response.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String post(String url, Map<String, String> headers, JSONObject params, File[] files) {
        return okHttpFile(url, headers, params, files);
    }

    /**
     * Sends a POST with an empty JSON body.
     */
    public static String post(String url) {
        return okHttp(RequestMethod.POST, url, null, null);
    }
}
