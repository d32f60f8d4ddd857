// Replacement of the auto-link text library (written from its callers in this repo): AutoLinkTextView, a TextView that makes hashtags, mentions, URLs, phone numbers, e-mails and custom matches clickable.
package velreRo;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Modes are matched in the order they were added; a match overlapping an earlier one is skipped.
 * Custom matches are those of the custom regex and every occurrence of the special text.
 */
public class AutoLinkTextView extends android.widget.TextView {
	private static final EnumMap<AutoLinkMode, Pattern> PATTERNS = new EnumMap<>(AutoLinkMode.class);
	static {
		PATTERNS.put(AutoLinkMode.MODE_HASHTAG, Pattern.compile("(?<![\\w#])#\\w+"));
		PATTERNS.put(AutoLinkMode.MODE_MENTION, Pattern.compile("(?<![\\w@])@\\w+"));
		PATTERNS.put(AutoLinkMode.MODE_URL, Pattern.compile("(?:https?://|www\\.)[^\\s]*[^\\s.,;:!?)\"']"));
		PATTERNS.put(AutoLinkMode.MODE_PHONE, Pattern.compile("(?<![\\w+])\\+?\\d[\\d -]{5,}\\d(?!\\w)"));
		PATTERNS.put(AutoLinkMode.MODE_EMAIL, Pattern.compile("[\\w.+-]+@[\\w-]+(?:\\.[\\w-]+)+"));
	}

	private final ArrayList<AutoLinkMode> modes = new ArrayList<>();
	private final EnumMap<AutoLinkMode, Integer> colors = new EnumMap<>(AutoLinkMode.class);
	private AutoLinkOnClickListener listener;
	private String customRegex, specialText, raw = "";

	public AutoLinkTextView(Context context) {
		super(context);
		setMovementMethod(LinkMovementMethod.getInstance());
	}

	public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
		this.listener = listener;
	}

	public void addAutoLinkMode(AutoLinkMode... add) {
		for (AutoLinkMode m : add)
			if (m != null && !modes.contains(m))
				modes.add(m);
		relink();
	}

	public void setCustomRegex(String regex) {
		customRegex = regex;
		relink();
	}

	public void setSpecialText(String text) {
		specialText = text;
		relink();
	}

	public void setHashtagModeColor(int color) {
		setModeColor(AutoLinkMode.MODE_HASHTAG, color);
	}

	public void setMentionModeColor(int color) {
		setModeColor(AutoLinkMode.MODE_MENTION, color);
	}

	public void setUrlModeColor(int color) {
		setModeColor(AutoLinkMode.MODE_URL, color);
	}

	public void setPhoneModeColor(int color) {
		setModeColor(AutoLinkMode.MODE_PHONE, color);
	}

	public void setEmailModeColor(int color) {
		setModeColor(AutoLinkMode.MODE_EMAIL, color);
	}

	public void setCustomModeColor(int color) {
		setModeColor(AutoLinkMode.MODE_CUSTOM, color);
	}

	/** Background of a link while it is pressed. */
	public void setSelectedStateColor(int color) {
		setHighlightColor(color);
	}

	private void setModeColor(AutoLinkMode mode, int color) {
		colors.put(mode, color);
		relink();
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (modes == null) { // called by the TextView constructor
			super.setText(text, type);
			return;
		}
		raw = text == null ? "" : text.toString();
		super.setText(linked(), BufferType.SPANNABLE);
	}

	private void relink() {
		setText(raw);
	}

	private ArrayList<Pattern> patterns(AutoLinkMode mode) {
		ArrayList<Pattern> l = new ArrayList<>();
		if (mode != AutoLinkMode.MODE_CUSTOM)
			l.add(PATTERNS.get(mode));
		else {
			if (customRegex != null && customRegex.length() > 0)
				l.add(Pattern.compile(customRegex));
			if (specialText != null && specialText.length() > 0)
				l.add(Pattern.compile(Pattern.quote(specialText)));
		}
		return l;
	}

	private SpannableString linked() {
		SpannableString s = new SpannableString(raw);
		boolean[] taken = new boolean[raw.length()];
		for (final AutoLinkMode mode : modes)
			for (Pattern p : patterns(mode)) {
				Matcher m = p.matcher(raw);
				while (m.find()) {
					if (m.end() == m.start() || isTaken(taken, m.start(), m.end()))
						continue;
					for (int i = m.start(); i < m.end(); i++)
						taken[i] = true;
					final String found = m.group();
					final int color = colors.containsKey(mode) ? colors.get(mode) : Color.BLUE;
					s.setSpan(new ClickableSpan() {
						@Override
						public void onClick(View widget) {
							if (listener != null)
								listener.onAutoLinkTextClick(mode, found);
						}

						@Override
						public void updateDrawState(TextPaint ds) {
							ds.setColor(color);
							ds.setUnderlineText(false);
						}
					}, m.start(), m.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		return s;
	}

	private static boolean isTaken(boolean[] taken, int start, int end) {
		for (int i = start; i < end; i++)
			if (taken[i])
				return true;
		return false;
	}
}
