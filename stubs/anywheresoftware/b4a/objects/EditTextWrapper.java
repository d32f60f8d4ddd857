// Replacement of the B4A runtime (written from its callers in this repo): EditTextWrapper, an EditText.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends ViewWrapper<EditText> {

	public String getHint() {
		CharSequence h = getObject().getHint();
		return h == null ? "" : h.toString();
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}
