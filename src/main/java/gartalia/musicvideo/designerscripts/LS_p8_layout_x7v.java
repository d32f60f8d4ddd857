/*
 * Sets the static LayoutBuilder scale rate, then passes the whole view map to scaleAll; width,
 * height and scale go unused.
 */
package gartalia.musicvideo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_p8_layout_x7v {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3D);
		LayoutBuilder.scaleAll(views);
	}
}
