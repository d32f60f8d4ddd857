// Replacement of the B4A runtime (written from its callers in this repo): AutoCompleteEditTextWrapper, an EditText wrapper.
package anywheresoftware.b4a.objects;

public class AutoCompleteEditTextWrapper extends EditTextWrapper {
}
