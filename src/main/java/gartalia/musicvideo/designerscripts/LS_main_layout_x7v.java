/*
 * Scales all views as the other layouts do, then places three header icons measured from the right
 * edge. Each icon is made square from its width and centred vertically in pnlheader.
 */
package gartalia.musicvideo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main_layout_x7v {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3D);
		LayoutBuilder.scaleAll(views);

		// The offsets of 2, 30 and 58 times scale step the icons leftward. With width 1080, scale
		// 3 and an icon width of 60, left is 1080-6-60=1014.
		views.get("imgsearchfilter").vw.setLeft((int)(1.0D * width - 2.0D * scale - views.get("imgsearchfilter").vw.getWidth()));
		// Squaring has to come before the centring line, because that line reads this height.
		views.get("imgsearchfilter").vw.setHeight(views.get("imgsearchfilter").vw.getWidth());
		// Top is (header height - icon height)/2, so a header of 150 and an icon of 60 give 45.
		views.get("imgsearchfilter").vw.setTop((int)((views.get("pnlheader").vw.getHeight() - views.get("imgsearchfilter").vw.getHeight()) / 2.0D));

		views.get("imgvoicerecognition").vw.setLeft((int)(1.0D * width - 30.0D * scale - views.get("imgvoicerecognition").vw.getWidth()));
		views.get("imgvoicerecognition").vw.setHeight(views.get("imgvoicerecognition").vw.getWidth());
		views.get("imgvoicerecognition").vw.setTop((int)((views.get("pnlheader").vw.getHeight() - views.get("imgvoicerecognition").vw.getHeight()) / 2.0D));

		views.get("imgsearchaction").vw.setLeft((int)(1.0D * width - 58.0D * scale - views.get("imgsearchaction").vw.getWidth()));
		views.get("imgsearchaction").vw.setHeight(views.get("imgsearchaction").vw.getWidth());
		views.get("imgsearchaction").vw.setTop((int)((views.get("pnlheader").vw.getHeight() - views.get("imgsearchaction").vw.getHeight()) / 2.0D));
	}
}
