/*
 * Boots the network layer from a main class. init(Object) resets the module map and initialises
 * the task, filter, listener, cache and auto-load managers. It then scans classes, turning each
 * Module-annotated class into a NetBagModule keyed by "name.type" and adding each AutoTask bean to
 * the task manager. The map is static and shared by all instances, so add, del, get and is need
 * init to have run.
 */
package com.calsatra.base.client.net.baghandle;

import com.calsatra.base.Calsatra;
import com.calsatra.base.base.ApplicationContext;
import com.calsatra.base.base.Component;
import com.calsatra.base.client.net.auto.AutoLoadManager;
import com.calsatra.base.client.net.auto.AutoTask;
import com.calsatra.base.client.net.base.ModelInterface;
import com.calsatra.base.client.net.base.ModelManagerInterface;
import com.calsatra.base.client.net.base.TaskInterface;
import com.calsatra.base.client.net.cache.CacheMessage;
import com.calsatra.base.client.net.classutil.DataSave;
import com.calsatra.base.client.net.filter.FilterManager;
import com.calsatra.base.client.net.listener.ListenerManager;
import com.calsatra.base.client.net.task.TaskManager;

import lombok.SneakyThrows;
import util.reflect.invoke.MethodInvoker;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Objects;

@Component
public class NetBagModuleManager implements ModelManagerInterface{

	private static HashMap<String, ModelInterface> map = null;
	private FilterManager filterMessage=null;
	private ListenerManager listenerMessage=null;
	private CacheMessage cacheMessage=null;


	private ApplicationContext applicationContext=null;

	@SuppressWarnings("unchecked")
	private void handleModule(Class<?> aclass) throws InstantiationException, IllegalAccessException ,Exception{
		// Rejects classes that do not implement Calsatra before their annotation is read.
		if(!Calsatra.class.isAssignableFrom(aclass)) throw new RuntimeException("Module"+" "+" not implements Calsatra of "+aclass);
		com.calsatra.base.client.net.base.Module net = aclass.getAnnotation(com.calsatra.base.client.net.base.Module.class);
		// The key joins name and type with a dot, so name "chat" and type "text" give "chat.text".
		// The first class registered for a key is kept, and later ones are skipped.
		if(map.get(net.name()+"."+net.type())!=null) return;


		ModelInterface modelInterface = map.get(net.name()+"."+net.type());
		if(modelInterface == null)modelInterface=new NetBagModule();
		Method method = modelInterface.getClass().getMethod("init", Calsatra.class);

		// Needs an accessible no-argument constructor. The instance only tells NetBagModule.init
		// which bean class to fetch.
		Calsatra object = (Calsatra) aclass.newInstance();
		method.invoke(modelInterface, object);
		map.put(net.name()+"."+net.type(), modelInterface);
	}

	@Override
	public boolean clear() {
		if (null != map) {
			map.clear();
		}
		return true;
	}

	public CacheMessage getCacheMessage() {
		return cacheMessage;
	}

	public FilterManager getFilterMessage() {
		return filterMessage;
	}


	public ListenerManager getListenerMessage() {
		return listenerMessage;
	}

	public <T> T getModelManager(Class<T> tclass) {
		// Works only after init(Object) has set the context.
		return applicationContext.getBean(tclass);
	}

	public void init() {
		clear();
		map = new HashMap<String, ModelInterface>();
	}

	@Override
	public boolean add(String name, ModelInterface value) {
		Objects.requireNonNull(map, "please run init");
		return true;
	}

	@Override
	public ModelInterface del(String name) {
		Objects.requireNonNull(map, "please run init");
		return map.remove(name);
	}

	@Override
	public ModelInterface get(String name) {
		Objects.requireNonNull(map, "please run init");
		return map.get(name);
	}

	@Override
	public boolean is(String name) {
		Objects.requireNonNull(map, "please run init");
		return !map.isEmpty() && map.get(name) != null;
	}

	@Override
	public boolean add(Object name, Object value) {
		// Arguments of the wrong type fail here with ClassCastException.
		return add((String) name, (ModelInterface) value);
	}

	@Override
	public Object del(Object name) {
		return del((String) name);
	}

	@Override
	public Object get(Object name) {
		return get((String) name);
	}

	@Override
	public boolean is(Object name) {
		return is((String) name);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean init(Object obj) {
		Class<?> mainclass=(Class<?>) obj;
		init();
		// 初始化基本参数
		TaskManager taskManager = TaskManager.getTaskManager();
		// The task manager is initialised before the scan, because AutoTask beans are added to it
		// below.
		taskManager.init();
		applicationContext = com.calsatra.base.client.net.classutil.DataSave.context;

		filterMessage=applicationContext.getBean(FilterManager.class);
		filterMessage.init(mainclass);
		listenerMessage=applicationContext.getBean(ListenerManager.class);
		listenerMessage.init(mainclass);
		cacheMessage=applicationContext.getBean(CacheMessage.class);
		// The filter, listener and cache managers all receive the same main class and are ready
		// before any module loads.
		cacheMessage.init(mainclass);
		applicationContext.getBean(AutoLoadManager.class).init(mainclass);


			for(Class<?> c : DataSave.initClassList(mainclass)){
				if(c.isAnnotationPresent(com.calsatra.base.client.net.base.Module.class)) {
					try {
						System.out.println("module加载："+c.getName());
						// A module failure is rethrown and stops the whole scan, unlike an
						// AutoTask failure below.
						handleModule(c);
					} catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}

				}
				if(c.isAnnotationPresent(AutoTask.class)) {
					TaskInterface taskInterface=(TaskInterface) applicationContext.getBean(c);
					try {
						// The task's public no-argument init is called by reflection. If it fails,
						// the error is printed and the task is still added.
						Method method = taskInterface.getClass().getMethod("init");
						method.invoke(taskInterface);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					taskManager.add(taskInterface);
				}
			}
		// Set only after the scan finishes, so it is skipped when a module fails.
		System.getProperties().put("system_lock", false);

		return true;
	}

	@SneakyThrows
	@Override
	public Object invokeFunction(String func, Object... args) {
		return MethodInvoker.invoke(this, func, args);
	}

	@Override
	public boolean isInit() {
		return false;
	}

}
