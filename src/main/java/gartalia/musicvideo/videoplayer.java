package gartalia.musicvideo;

/** The video player screen's module: whether the player fills the screen (its window is not in this build). */
public class videoplayer {
	public static boolean _fullscreen = false;

	/**
	 * Reads the static flag only, which stays false until something sets _fullscreen.
	 */
	public static boolean IsFullScreen() {
		return _fullscreen;
	}
}
