/*
 * Holds one Calsatra bean and passes NetBag messages to it by method name; init(Calsatra) must run
 * first.
 */
package com.calsatra.base.client.net.baghandle;

import com.calsatra.base.Calsatra;
import com.calsatra.base.base.ApplicationContext;
import com.calsatra.base.client.net.base.ModelInterface;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.client.net.bean.NetBag;
import com.calsatra.base.client.net.classutil.DataSave;

import lombok.SneakyThrows;
import util.reflect.invoke.MethodInvoker;

import java.lang.reflect.InvocationTargetException;

public class NetBagModule implements ModelInterface {
	private ApplicationContext applicationContext = null;
	public Calsatra object = null;

	@Override
	public void init() {
		if (applicationContext == null) {
			// The context is fetched only once; later calls keep the first one.
			applicationContext = DataSave.context;
		}
	}

	public Message runFunc(NetBag bag)
			throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		// For example, "a.b.send" splits into ["a","b","send"], giving "send"; without dots the
		// whole string is used.
		String[] split = bag.getFunc().split("[.]");
		try {
			// The target must be public and take exactly the bag's runtime class.
			return (Message) object.getClass().getMethod(split[split.length - 1], bag.getClass())
					.invoke(object, bag);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		} catch (SecurityException e) {
			throw new RuntimeException(e);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void init(Calsatra bag) {
		init();
		// Only the argument's class is used; the stored object is the context's bean for that
		// class.
		object = applicationContext.getBean(bag.getClass());
	}

	@Override
	public void start() {
	}

	@Override
	public void stop() {
	}

	@SneakyThrows
	@Override
	public Object invokeFunction(String func, Object... args) {
		return MethodInvoker.invoke(this, func, args);
	}

	@Override
	public boolean isrun() {
		return false;
	}

}
