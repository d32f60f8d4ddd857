/*
 * Wraps an AutoLinkTextView for B4A code: initialization creates the view on the BA context and,
 * when an event name is given, installs a listener that raises "<event>_click" with the mode name
 * and matched text. The other methods pass modes, text, regex, colors and size to the wrapped
 * view, or read back its text or measured height. Initialize or _initialize must run first,
 * because every other method works through getObject().
 */
package velreRo;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;
import java.util.Map;

@BA.ShortName("velreRo")
@BA.Version(1.0f)
@BA.ActivityObject
public class velreRoWrapper extends ViewWrapper<AutoLinkTextView> {

	/**
	 * These strings are the same keys addMode looks up, so passing MODE_URL selects
	 * AutoLinkMode.MODE_URL.
	 */
	public static String MODE_CUSTOM = "Custom";

	public static String MODE_EMAIL = "Email";

	public static String MODE_HASHTAG = "Hashtag";

	public static String MODE_MENTION = "Mention";

	public static String MODE_PHONE = "Phone";

	public static String MODE_URL = "Url";
	private BA ba;
	private String eventName;

	@Override
	public void Initialize(final BA ba, String eventName) {
		_initialize(ba, null, eventName);
	}

	@BA.Hide
	public void _initialize(final BA ba, Object parent, String eventName) {
		this.ba = ba;
		// The sub name is built from the lowercased form, so "Links" gives "links_click".
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new AutoLinkTextView(ba.context));
		// An empty event name installs no listener, so clicks raise no event.
		if (this.eventName.length() > 0) {
			getObject().setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
				@Override
				public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
					// The event is raised only if the sub exists, with the mode's toString() and
					// the matched text as its two arguments.
					if (ba.subExists(velreRoWrapper.this.eventName + "_click")) {
						ba.raiseEvent2(getObject(), false, velreRoWrapper.this.eventName + "_click", true,
								autoLinkMode.toString(), matchedText);
					}
				}
			});
		}
	}

	public void addMode(String[] mode) {
		final Map<String, AutoLinkMode> modesByName = new HashMap<>();
		modesByName.put("Hashtag", AutoLinkMode.MODE_HASHTAG);
		modesByName.put("Mention", AutoLinkMode.MODE_MENTION);
		modesByName.put("Url", AutoLinkMode.MODE_URL);
		modesByName.put("Phone", AutoLinkMode.MODE_PHONE);
		modesByName.put("Email", AutoLinkMode.MODE_EMAIL);
		modesByName.put("Custom", AutoLinkMode.MODE_CUSTOM);
		// Lookup is case-sensitive, and unknown names become null entries, so {"Url","Foo"} gives
		// {MODE_URL, null}.
		AutoLinkMode[] modes = new AutoLinkMode[mode.length];
		for (int i = 0; i < mode.length; i++) {
			modes[i] = modesByName.get(mode[i]);
		}
		getObject().addAutoLinkMode(modes);
	}

	public void setAutoLinkText(String autoLinkText) {
		getObject().setText(autoLinkText);
	}

	public int GetHeight() {
		AutoLinkTextView textView = getObject();
		// Width is capped at the view's current width and height is left open, so the result is
		// the height of the wrapped text; a view not yet laid out has width 0.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(textView.getWidth(), View.MeasureSpec.AT_MOST);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		textView.measure(widthSpec, heightSpec);
		return textView.getMeasuredHeight();
	}

	public void setSpecialText(String specialText) {
		getObject().setSpecialText(specialText);
	}

	public void setCustomRegex(String customRegex) {
		getObject().setCustomRegex(customRegex);
	}

	public void setHashtagModeColor(int hashtagModeColor) {
		getObject().setHashtagModeColor(hashtagModeColor);
	}

	public void setPhoneModeColor(int phoneModeColor) {
		getObject().setPhoneModeColor(phoneModeColor);
	}

	public void setCustomModeColor(int customModeColor) {
		getObject().setCustomModeColor(customModeColor);
	}

	public void setUrlModeColor(int urlModeColor) {
		getObject().setUrlModeColor(urlModeColor);
	}

	public void setMentionModeColor(int mentionModeColor) {
		getObject().setMentionModeColor(mentionModeColor);
	}

	public void setEmailModeColor(int emailModeColor) {
		getObject().setEmailModeColor(emailModeColor);
	}

	public void setSelectedStateColor(int selectedStateColor) {
		getObject().setSelectedStateColor(selectedStateColor);
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public String getText() {
		return getObject().getText().toString();
	}
}
