/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package gartalia.musicvideo;

public final class Manifest {
    public static final class permission {
		  public static final String C2D_MESSAGE="gartalia.musicvideo.permission.C2D_MESSAGE";
	}
}
