/*
 * Runs an incoming NetBag through a fixed pipeline and returns it carrying a result code and a
 * Message payload. resolveNetBag rejects bags without func or hash, then tries a reflective
 * forward, then the per-func filters, then the caches. If none of these answers, it runs the
 * NetCall son and main callbacks or a module's runFunc, saves the result to the caches and always
 * notifies the listeners. Filter, listener and cache lists come from the NetBagModuleManager and
 * are built once per func. wsHandle and httpHandle first wait until the "system_lock" system
 * property exists.
 */
package com.calsatra.base.client.net.baghandle;

import android.os.Environment;
import android.os.Handler;

import com.calsatra.base.Calsatra;
import com.calsatra.base.base.ApplicationContext;
import com.calsatra.base.base.Autowired;
import com.calsatra.base.base.Component;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bagsend.NetCall.Call;
import com.calsatra.base.client.net.bagsend.WSUtil;
import com.calsatra.base.client.net.base.Cache;
import com.calsatra.base.client.net.base.Filter;
import com.calsatra.base.client.net.base.Listener;
import com.calsatra.base.client.net.base.ModelInterface;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.client.net.bean.NetBag;
import com.calsatra.base.client.net.bean.NetBagSymeRix;
import com.calsatra.base.client.net.cache.CacheModel;
import com.calsatra.base.client.net.classutil.DataSave;
import com.calsatra.base.client.net.filter.FilterModel;
import com.calsatra.base.client.net.listener.ListenerModel;
import com.calsatra.base.util.Other;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import lib.text.check.util.StringCheckUtils;

@Component
public class  NetHandle {

	/**
	 * Monitor that makes callers waiting for system_lock queue up, so only one thread at a time
	 * polls the property.
	 */
	private final byte[] lock = new byte[] {};
	/**
	 * Replaces every '*' in annotation patterns; for example "user.*" becomes "user.[a-z A-Z 0-9 .
	 * _]*", which matches "user.get_list" because the class admits letters, digits, dots,
	 * underscores and spaces.
	 */
	public static final String MATCH_STR = "[a-z A-Z 0-9 . _]*";
	@Autowired
	private Environment env;
	@Autowired
	private NetBagModuleManager ModuleMessage = null;

	/**
	 * Logs the throwable and, when the messageRunnable field holds a runnable, wakes any thread
	 * blocked in that runnable's call().
	 */
	public Thread.UncaughtExceptionHandler uncaughtExceptionHandler =new Thread.UncaughtExceptionHandler() {
		@Override
		public void uncaughtException(Thread t, Throwable e) {
			e.printStackTrace();
			MessageRunnable r = messageRunnable;
			if (r != null) synchronized (r.lock) { r.lock.notifyAll(); }
		}
	};

	/**
	 * Runs one Call on the handler thread and hands the resulting Message back to the thread that
	 * posted it, which blocks in call().
	 */
	public class MessageRunnable implements Runnable {

		public byte[] lock = new byte[] {};
		public Message ret_msg = null;
		public NetCall.Call main = null;
		public Message message = null;

		public MessageRunnable(NetCall.Call call, Message msg) {
			main = call;
			message = msg;
		}

		/**
		 * ret_msg is tested under the same lock that run() notifies under, so a result that is
		 * already set is returned without waiting. If the thread is interrupted, whatever ret_msg
		 * holds is returned, possibly null.
		 */
		public Message call() {
			synchronized (lock) {
				try {
					if (ret_msg == null)
						lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return ret_msg;
		}

		@Override
		public void run() {
			// run() executes on the Handler's looper thread, so the handler is installed on that
			// thread.
			Thread.currentThread().setUncaughtExceptionHandler(uncaughtExceptionHandler);
			try {
				// SUCCESS goes to ok; every other type, including 4012 and 4013, goes to err.
				if (message.getType() == Message.SUCCESS) {
					ret_msg = main.ok(message);
					return;
				}

				if (message.getType() == 4012) {
					ret_msg = main.err(message);
					return;
				}

				if (message.getType() == 4013) {
					ret_msg = main.err(message);
					return;
				}

				ret_msg = main.err(message);
			} catch (Throwable e) {

				e.printStackTrace();

				// Any throwable from the callback becomes an error Message with the throwable's
				// text appended.
				ret_msg = Message.error("处理失败" + e.getMessage());
			} finally {
				// Runs on every exit from run(), including the early returns. The waiter only
				// reacquires the lock after this block ends, so it also sees the fallback error
				// that is set when the callback returned null.
				synchronized (lock) {
					lock.notifyAll();
					if (ret_msg == null) {
						ret_msg = Message.error("处理失败");
					}
				}
			}
		}

	}

	public MessageRunnable messageRunnable = null;
	public Calsatra object= null;
	  private NetBagModuleManager manager=null;
	private ApplicationContext applicationContext=null;
	private Handler handler = null;

	/**
	 * Keyed by func. Each list is built once under the map's own lock and is never rebuilt, so
	 * models registered later do not reach funcs that were already seen.
	 */
	private ConcurrentHashMap<String, List<FilterModel>> filterMap = new ConcurrentHashMap<String, List<FilterModel>>();
	private ConcurrentHashMap<String, List<ListenerModel>> listenerMap = new ConcurrentHashMap<String, List<ListenerModel>>();
	private ConcurrentHashMap<String, List<CacheModel>> cacheMap = new ConcurrentHashMap<String, List<CacheModel>>();

	/**
	 * Carries the cache list chosen in handleAddCache over to saveCache on the same thread.
	 */
	private ThreadLocal<List<CacheModel>> cacheLocal = new ThreadLocal<>();

	private boolean isDes(Call c) {
		return true;
	}

	/**
	 * Builds the matching cache list with double-checked locking, then calls load on each cache in
	 * order. The first load that returns null ends the method with the bag itself as the response.
	 * A load that throws is logged and skipped. A null return means the pipeline continues.
	 */
	private NetBag handleAddCache(NetBag bag) {
		List<CacheModel> lm = cacheMap.get(bag.getFunc());
		if (lm == null) {
			synchronized (cacheMap) {
				lm = cacheMap.get(bag.getFunc());
				if (lm == null) {
					lm = new LinkedList<>();
					if (manager.getCacheMessage() != null)
						for (Entry<String, CacheModel> en : manager.getCacheMessage().entrySet()) {
							if (handleCacheModel(bag.getFunc(), en.getValue())) {
								lm.add(en.getValue());
							}
						}
					// 填好后才放进表：其他线程不加锁读表，不能拿到正在填的列表
					cacheMap.put(bag.getFunc(), lm);
				}
			}
		}

		// Set before any load, so that saveCache later in the same request uses the same list.
		cacheLocal.set(lm);

		for (CacheModel cache : lm) {
			try {
				NetBag rbag = cache.load(bag);
				if (rbag == null) {
					return bag;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same lazy build as the caches, but filters are sorted by weight. The first filter that
	 * returns null ends the request, and the bag is returned as the response.
	 */
	private NetBag handleAddFilter(NetBag bag) {
		String func = bag.getFunc();

		List<FilterModel> lm = filterMap.get(func);
		if (lm == null) {
			synchronized (filterMap) {
				lm = filterMap.get(func);
				if (lm == null) {
					lm = new LinkedList<>();

					if (manager.getFilterMessage() != null)
						for (Entry<String, FilterModel> en : manager.getFilterMessage().entrySet()) {
							if (handleFilterModel(bag.getFunc(), en.getValue())) {
								lm.add(en.getValue());
							}
						}
					// Sorts by descending weight: weights 5 and 1 run 5 first. Every model class
					// needs a @Filter annotation, otherwise getAnnotation yields null.
					Collections.sort(lm, new Comparator<FilterModel>() {
						@Override
						public int compare(FilterModel arg0, FilterModel arg1) {
                            Filter inst1 = arg0.getClass().getAnnotation(Filter.class);
                            Filter inst2 = arg1.getClass().getAnnotation(Filter.class);

							return (inst2.weight() - inst1.weight());
						}

					});
					filterMap.put(func, lm);
				}
			}
		}

		for (FilterModel filter : lm) {
			try {
				NetBag rbag = filter.filter(bag);
				if (rbag == null) {
					return bag;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return null;
	}

	/**
	 * A func such as "&forward.insert.save" splits into ["&forward","insert","save"], and the
	 * public method save(NetBag) is invoked on object. Any reflection failure surfaces as a
	 * NullPointerException. On success the code becomes 200 and the data becomes the returned
	 * Message.
	 */
	private NetBag handleAddForward(NetBag bag) {
		String[] args = bag.getFunc().split("[.]");

		if (bag.getFunc().startsWith("&forward.insert.")) {
			Message ret_msg;
			try {
				Method m=object.getClass().getMethod(args[args.length-1],bag.getClass());
				ret_msg = (Message)m.invoke(object, bag);
			} catch (Exception e) {
				e.getMessage();
				throw new NullPointerException();
			}
			bag.setCode(200);
			bag.setData(ret_msg);

			return bag;
		}

		return null;

	}

	/**
	 * Listeners are sorted by ascending weight, the reverse of filters. Each one receives msg,
	 * which is null whenever processing ended early or failed. A listener's exception is logged
	 * and the rest still run.
	 */
	private void handleAddListener(NetBag bag, Message msg) {
		List<ListenerModel> lm = listenerMap.get(bag.getFunc());
		if (lm == null) {
			synchronized (listenerMap) {
				lm = listenerMap.get(bag.getFunc());
				if (lm == null) {
					lm = new LinkedList<>();
					if (manager.getListenerMessage() != null)
						for (Entry<String, ListenerModel> en : manager.getListenerMessage().entrySet()) {
							if (handleListenerModel(bag.getFunc(), en.getValue())) {
								lm.add(en.getValue());
							}
						}
					Collections.sort(lm, new Comparator<ListenerModel>() {
						@Override
						public int compare(ListenerModel arg0, ListenerModel arg1) {
							Listener inst1 = arg0.getClass().getAnnotation(Listener.class);
							Listener inst2 = arg1.getClass().getAnnotation(Listener.class);

							return (inst1.weight() - inst2.weight());
						}

					});
					listenerMap.put(bag.getFunc(), lm);
				}
			}
		}

		for (ListenerModel listener : lm) {
			try {
				listener.listener(msg, bag);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * With type 0 the patterns are an include list: true on the first match, false if nothing
	 * matches. With type 1 they exclude: false on the first match, true otherwise. Any other type
	 * returns true. Example: type 0, value {"user.*"}, func "order.get" gives false.
	 */
	private boolean handleCacheModel(String s, CacheModel m) {

		Cache op = m.getClass().getAnnotation(Cache.class);
		String[] opns = op.value();
		boolean res = op.type() != 0;
		for (String star : opns) {
			star = star.replaceAll("[*]", MATCH_STR);

			boolean match = s.matches(star);
			switch (op.type()) {
			case 0:
				if (match)
					return true;
				break;
			case 1:
				if (match)
					return false;
				break;
			}

		}
		return res;
	}

	private boolean handleFilterModel(String s, FilterModel m) {

		Filter op = m.getClass().getAnnotation(Filter.class);
		String[] opns = op.value();
		boolean res = op.type() != 0;
		for (String star : opns) {
			star = star.replaceAll("[*]", MATCH_STR);

			boolean match = s.matches(star);
			switch (op.type()) {
			case 0:
				if (match)
					return true;
				break;
			case 1:
				if (match)
					return false;
				break;
			}

		}
		return res;
	}

	private boolean handleListenerModel(String s, ListenerModel m) {

		Listener op = m.getClass().getAnnotation(Listener.class);
		String[] opns = op.value();
		boolean res = op.type() != 0;
		for (String star : opns) {
			star = star.replaceAll("[*]", MATCH_STR);

			boolean match = s.matches(star);
			switch (op.type()) {
			case 0:
				if (match)
					return true;
				break;
			case 1:
				if (match)
					return false;
				break;
			}

		}
		return res;
	}

	/**
	 * Hands the final message to every cache chosen for this thread, then clears the ThreadLocal.
	 * handleAddCache must have run earlier on the same thread; otherwise the list is null.
	 */
	private void saveCache(Message msg, NetBag bag) {
		List<CacheModel> ls = cacheLocal.get();

		for (CacheModel cache : ls) {
			try {
				cache.save(msg, bag);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cacheLocal.remove();
	}

	/**
	 * Marks the bag as a WS type and resolves it with the WS NetCall for its func. Returns null
	 * for a null result or for any throwable.
	 */
	public String wsHandle(NetBag message){
		// Once the property exists, callers skip the lock entirely. Before that, the thread
		// holding the lock polls every 200 ms, and the others pass as soon as they get the
		// monitor.
		if (System.getProperties().get("system_lock") == null) {
			synchronized (lock) {
				while (System.getProperties().get("system_lock") == null) {
					System.out.println("等待！！！！！！！！");
					Other.sleep(200);
				}

			}
		}
		NetBag ret_data = null;
		try {
			message.setType(NetBagSymeRix.TYPE_WS);
			ret_data = resolveNetBag(message, WSUtil.getWsNetCall(message.getFunc()));

			if (ret_data == null) {
				return null;
			} else {
				return ret_data.toString();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}

	}

    /**
     * Unlike wsHandle, a null result or any exception is raised as a RuntimeException.
     */
    public String httpHandle(NetBag message, NetCall netcall) {
		if (System.getProperties().get("system_lock") == null) {
			synchronized (lock) {
				while (System.getProperties().get("system_lock") == null) {
					System.out.println("等待！！！！！！！！");
					Other.sleep(200);
				}

			}
		}
    	NetBag ret_data=null;
		try {
			ret_data = resolveNetBag(message, netcall);
			if(ret_data==null){
				throw new RuntimeException(""+message);
			}
			return ret_data.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

   /**
    * Called on every resolve. The context and handler are taken from DataSave once, the manager is
    * fetched again each time a context exists, and a missing manager stops the request.
    */
   public void init(){
        if(this.applicationContext==null){
			this.applicationContext=DataSave.context;
		}

		if(this.applicationContext!=null){
			manager= this.applicationContext.getBean(NetBagModuleManager.class);
		}

		if(this.handler==null){
			this.handler=new Handler(DataSave.app.getApplicationContext().getMainLooper());
		}

		if(manager==null){
			throw new RuntimeException("启动错误："+NetBagModuleManager.class+" 未初始化");
		}
	}

	/**
	 * A null bag becomes an empty NetBag, which then fails the func/hash check with code 503.
	 */
	public NetBag resolveNetBag(NetBag bag, NetCall c) throws Exception {
		init();
		NetBag ret_data = null;
		if (bag == null) {
			bag = new NetBag();
		}

		/*
		 * 验证函数以及Hash是否错误如果错误则返回错误
		 */
		if (StringCheckUtils.isEmpty(bag.getFunc()) || StringCheckUtils.isEmpty(bag.getHash())) {
			bag.setCode(503);
			bag.setData(Message.error("参数错误"));
			return bag;
		}

		String version = bag.getServer_type();
		if (version == null) {
			bag.setServer_type(StringCheckUtils.isEmpty("") ? "default" : version);
		}

		// Forward runs before the filters, so forwarded funcs skip the filters, caches and
		// listeners.
		if ((ret_data = handleAddForward(bag)) != null) {

			ret_data.setRet_data(null);
			return ret_data;
		}

		// 过滤器
		else if ((ret_data = handleAddFilter(bag)) != null) {
			ret_data.setRet_data(null);
			return ret_data;
		}
		else {
			// 消息拦截器+缓存读取
			ret_data = null;
			Message message = null;
			// 处理完成后才交给监听器的消息
			Message listenerMessage = null;
			try {

				// A cache answer returns from inside the try, so the finally block still calls the
				// listeners, with a null message.
				if ((ret_data = handleAddCache(bag)) != null) {
					return ret_data;
				}

				message = JsonBean.newBean(Message.class, bag.getData());

				// With an active NetCall, the son callback runs synchronously on this thread. Its
				// result then feeds main, which runs on the main looper while this thread blocks
				// in call().
				if (c != null && message != null && c.isCall()) {

					if (c.getSon() != null) {
						Call son = c.getSon();
						if (son != null && isDes(son)) {

							if (message.getType() == Message.SUCCESS)
								message = son.ok(message);
							else if (message.getType() == 4012)
								message = son.err(message);
							else if (message.getType() == 4013)
								message = son.err(message);
							else
								message = son.err(message);
						}
					}

					System.out.println("处理结果:main " + c.getMain());
					if (c.getMain() != null) {

						Call main = c.getMain();
						if (main != null && isDes(main)) {
							System.out.println("处理结果:main== " + message.toString());
							// 每个请求用自己的 MessageRunnable：并发的请求共用字段时，一个回调会丢失、另一个执行两次
							MessageRunnable messageRunnable = new MessageRunnable(main, message);
							handler.post(messageRunnable);
							message = messageRunnable.call();
						}
					}
				} else {
					// For "user.get" the module "user" is tried first and then "user.get". Without
					// a dot the prefix lookup uses an empty key, and the full func is tried next.
					ModelInterface mi = this.ModuleMessage.get(bag.getFunc().substring(0, Math.max(0, bag.getFunc().lastIndexOf("."))));
					if(mi==null){
						mi = this.ModuleMessage.get(bag.getFunc());
					}

					if(mi==null){
						bag.setCode(503);
						bag.setData(Message.error("参数错误"));
						return bag;
					}
					// runFunc(NetBag) is looked up on the module's class and invoked. Any failure
					// falls into the catch and yields code 503.
					Method m = mi.getClass().getMethod("runFunc", bag.getClass());
					message = (Message) m.invoke(mi, bag);
				}

				// Assigned only after processing succeeds, so listeners get null on errors and on
				// early returns.
				listenerMessage = message;
				saveCache(message, bag);
				bag.setCode(200);
				bag.setData(message);
				bag.setRet_data(null);
				return bag;
			} catch (Exception e) {
				e.printStackTrace();
				bag.setCode(503);
				bag.setData(Message.error("数据传输错误"));
				return bag;
			} finally {
				// Runs on every exit from the try, including the unknown-module 503 and cache
				// answers.
				handleAddListener(bag, listenerMessage);
			}

		}
	}



}
