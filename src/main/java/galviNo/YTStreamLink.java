package galviNo;

import anywheresoftware.b4a.BA;

import java.util.HashSet;

/**
 * Hands out the stream keys the app was given (arrYtKey, e.g. from remote config) for the videos
 * it is about to play. Results arrive as events: <prefix>_finishedpreloadkey(keyUrl, extractedKey)
 * or <prefix>_failed(keyUrl).
 */
@BA.ShortName("YTStreamLink")
public class YTStreamLink {
	public String[] arrYtKey = new String[0];
	/**
	 * A prevented key stays blocked for this object's lifetime, because nothing removes it.
	 */
	private final HashSet<String> prevented = new HashSet<String>();
	private BA ba;
	private String eventName;

	public void initialize(BA ba, String EventName) {
		this.ba = ba;
		this.eventName = EventName.toLowerCase(BA.cul);
	}

	/** A key that must not be handed out any more (e.g. one that stopped working). */
	public void preventYtKey(String key) {
		prevented.add(key);
	}

	/**
	 * Picks the first key of arrYtKey that is not prevented for keyUrl. The stream mode is the
	 * caller's (0 or 2 preload); the key does not depend on it.
	 */
	public void preLoadKey(int streamMode, String keyUrl) {
		// The order of arrYtKey sets the priority. Null, empty and prevented keys are skipped.
		for (String key : arrYtKey) {
			if (key != null && key.length() > 0 && !prevented.contains(key)) {
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_finishedpreloadkey", false, new Object[] {keyUrl, key});
				return;
			}
		}
		// Raised when arrYtKey is empty or when every key in it is skipped.
		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_failed", false, new Object[] {keyUrl});
	}
}
