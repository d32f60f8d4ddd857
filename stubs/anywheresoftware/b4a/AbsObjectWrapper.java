// Replacement of the B4A runtime (written from its callers in this repo): base of every wrapper around an object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public static <W> W ConvertToWrapper(W wrapper, Object o) {
		@SuppressWarnings("unchecked")
		AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) wrapper;
		w.setObject(o);
		return wrapper;
	}

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T o) {
		object = o;
	}

	public boolean IsInitialized() {
		return object != null;
	}
}
