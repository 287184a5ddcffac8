/*
 * Finds every class marked AutoManager by scanning from a main class, stores that class's context
 * bean in a static map keyed by the annotation's hash code, and calls the bean's init(Object).
 * init(Object) must run before add, del, get or is, each of which rejects a null map.
 * invokeFunction reaches this class's public methods by name.
 */
package com.calsatra.base.client.net.auto;

import com.calsatra.base.base.ApplicationContext;
import com.calsatra.base.base.Component;
import com.calsatra.base.client.net.base.ManagerInterface;
import com.calsatra.base.client.net.classutil.DataSave;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@Component
public class AutoLoadManager implements ManagerInterface<String, ManagerInterface>{
	/**
	 * Static, so all instances share one registry; it stays null until init() runs.
	 */
	private static HashMap<String, ManagerInterface> map = null;
	private ApplicationContext applicationContext = null;

	@Override
	public boolean clear() {
		if (null != map) {
			map.clear();
		}
		return true;
	}

	public Set<Map.Entry<String, ManagerInterface>> entrySet() {
		return map.entrySet();
	}

	public void init() {
		clear();
		map = new HashMap<String, ManagerInterface>();
	}

	@Override
	public Object invokeFunction(String func, Object... args) throws Exception{

		// Stays null when args is null or empty, which picks the no-argument lookup below.
		// Otherwise each slot holds the argument's runtime class, or null for a null argument, and
		// a null slot accepts any parameter type.
		Class<?>[] parameterTypes=null;
		if(args!=null&&args.length>0) {
			parameterTypes = new Class<?>[args.length];

			for(int i=0;i<parameterTypes.length;i++) {
				if(null!=args[i]) {
					parameterTypes[i]=args[i].getClass();
				}else {
					parameterTypes[i]=null;
				}
			}
		}
		Method method=null;
		if(parameterTypes==null) {
			method = this.getClass().getMethod(func);
		}else {
			// getMethods lists public methods, including inherited ones, in no fixed order. The
			// first one that matches the name, the argument count and the types is taken.
			for(Method m:this.getClass().getMethods()) {
				if(m.getName().equals(func)) {
					Class<?>[] parameterTypesm=m.getParameterTypes();
					if(parameterTypesm.length==0)continue;
					if(parameterTypes.length!=parameterTypesm.length)continue;

					boolean flag=true;
					for(int ifa=0;ifa<parameterTypesm.length;ifa++) {
						if(parameterTypes[ifa]!=null) {
							// A boxed argument never fits a primitive parameter directly. For an
							// Integer passed to an int parameter,
							// int.class.isAssignableFrom(Integer.class) is false, so the slot
							// becomes int.class and the check below then passes.
							if(!parameterTypesm[ifa].isAssignableFrom(parameterTypes[ifa])) {
								// try the primitive type for boxed arguments
								if(Number.class.isAssignableFrom(parameterTypes[ifa])) {
									if(parameterTypes[ifa]==Integer.class) {
										parameterTypes[ifa]=int.class;
									}else if(parameterTypes[ifa]==Double.class) {
										parameterTypes[ifa]=double.class;
									}else if(parameterTypes[ifa]==Long.class) {
										parameterTypes[ifa]=long.class;
									}else if(parameterTypes[ifa]==Float.class) {
										parameterTypes[ifa]=float.class;
									}else if(parameterTypes[ifa]==Byte.class) {
										parameterTypes[ifa]=byte.class;
									}
								}else if(parameterTypes[ifa]==Character.class) {
									parameterTypes[ifa]=char.class;
								}else if(parameterTypes[ifa]==Boolean.class) {
									parameterTypes[ifa]=boolean.class;
								}
								if(!(parameterTypesm[ifa].isAssignableFrom(parameterTypes[ifa]))) {
									flag=false;
									break;
								}
							}
						}
					}
					if(flag) {
						method=m;
						break;
					}
				}
			}
		}
		if(null==method) {
			throw new NullPointerException(this.getClass().getName()+" not find Method: "+func);
		}

		method.setAccessible(true);
		return parameterTypes==null?method.invoke(this):method.invoke(this, args);
	}

	@Override
	public boolean add(String name, ManagerInterface value) {
		Objects.requireNonNull(map, "please run init");
		return true;
	}

	@Override
	public ManagerInterface del(String name) {
		Objects.requireNonNull(map, "please run init");
		return map.remove(name);
	}

	@Override
	public ManagerInterface get(String name) {
		Objects.requireNonNull(map, "please run init");
		return map.get(name);
	}

	@Override
	public boolean is(String name) {
		Objects.requireNonNull(map, "please run init");
		return !map.isEmpty() && map.get(name) != null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean init(Object obj) {
		// obj must be a Class, namely the main class that DataSave scans from; any other object
		// fails this cast.
		Class<?> mainclass=(Class<?>) obj;
		init();
		// 初始化基本参数
		applicationContext = DataSave.context;

		for(Class<?> c : DataSave.initClassList(mainclass)){

			if(c.isAnnotationPresent(AutoManager.class)) {
				AutoManager annotation = c.getAnnotation(AutoManager.class);

				try {
					// The key is the annotation's hashCode as text. Annotations with equal member
					// values have equal hash codes, so such classes share one key and the later
					// one replaces the earlier.
					map.put(annotation.hashCode() + "",(ManagerInterface) applicationContext.getBean(c));
					System.out.println(c + "初始化");
					Method method = map.get(annotation.hashCode() + "").getClass().getMethod("init", Object.class);
					method.invoke(map.get(annotation.hashCode() + ""), obj);
				} catch (Exception e) {
					// A failed bean lookup or init is printed, and the scan goes on to the next
					// class.
					e.printStackTrace();
				}

			}


		}

		return false;
	}

	@Override
	public boolean isInit() {
		return false;
	}
}
