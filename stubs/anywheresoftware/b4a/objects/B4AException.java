// Replacement of the B4A runtime (written from its callers in this repo): the last exception, as the code sees it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	public String getMessage() {
		Throwable t = getObject();
		while (t.getCause() != null) t = t.getCause();
		return t.toString();
	}
}
