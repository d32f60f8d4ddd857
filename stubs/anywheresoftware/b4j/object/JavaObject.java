// Replacement of the JavaObject B4A library (written from its callers in this repo): JavaObject, reflection on a class or an object.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Wraps the class itself: fields and methods are then looked up as static ones. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	public Object GetField(String name) throws ReflectiveOperationException {
		Object o = getObject();
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		return c.getField(name).get(o instanceof Class ? null : o);
	}

	public Object RunMethod(String name, Object[] args) throws ReflectiveOperationException {
		Object o = getObject();
		boolean statik = o instanceof Class;
		Class<?> c = statik ? (Class<?>) o : o.getClass();
		int n = args == null ? 0 : args.length;
		// Matches name and argument count only. The library also matches argument types.
		for (Method m : c.getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == n && Modifier.isStatic(m.getModifiers()) == statik)
				return m.invoke(statik ? null : o, args == null ? new Object[0] : args);
		throw new NoSuchMethodException(c.getName() + "." + name);
	}
}
