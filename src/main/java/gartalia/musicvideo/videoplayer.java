package gartalia.musicvideo;

/** The video player screen's module: whether the player fills the screen (its window is not in this build). */
public class videoplayer {
	public static boolean _fullscreen = false;

	public static String _process_globals() throws Exception {
		_fullscreen = false;
		return "";
	}

	public static boolean IsFullScreen() {
		return _fullscreen;
	}
}
