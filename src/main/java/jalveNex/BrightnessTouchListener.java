/*
 * Handles touches on an OverlayWindow. A horizontal drag switches the full-screen layout, and a
 * vertical drag steps the screen brightness and shows it as a percentage in a center panel.
 * gestureMode locks each gesture to one kind: 0 while undecided, 1 after a horizontal drag and 2
 * once brightness adjustment starts; ACTION_UP resets it to 0. Every touch is also raised as a B4A
 * event carrying the action and coordinates.
 */
package jalveNex;

import android.view.MotionEvent;
import android.view.View;

class BrightnessTouchListener implements View.OnTouchListener {
	
	private static final String eventSuffix;

	final OverlayWindow window;
	int gestureMode;
	
	BrightnessTouchListener(OverlayWindow window) {
		this.window = window;
		gestureMode = 0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == e.ACTION_DOWN) {
			OverlayWindow.setDragStartY(window, e.getX());
			OverlayWindow.setDragOffsetY(window, e.getY());
			OverlayWindow.setGestureState(window, 0);
			if (window.getScreenBrightness() == -1) {
				// no brightness set yet, fall back to the stored one
				window.setScreenBrightness(OverlayWindow.getDimBrightness(window));
			}
			OverlayWindow.getCenterLabel(window).setText((int)(window.getScreenBrightness() * 100) + "");

		}

		if (e.getAction() == e.ACTION_UP) {
			gestureMode = 0;
			OverlayWindow.getCenterPanel(window).setVisible(false);
			OverlayWindow.getCenterIconForward(window).setVisible(false);
		};
		
		if (e.getAction() == e.ACTION_MOVE) {
			// These are deltas since the previous event, because the stored positions are
			// refreshed at the end of each move.
			float xDragTotal = e.getX() - OverlayWindow.getDragStartY(window);
			float yDragTotal = e.getY() - OverlayWindow.getDragOffsetY(window);
			
			// Only an undecided gesture can become horizontal, and only after more than 10 pixels
			// in one event. A move of +12 picks the true layout and -12 the false one.
			if (Math.abs(xDragTotal) >= Math.abs(yDragTotal) && gestureMode == 0) {
				if (xDragTotal > 10) {
					gestureMode = 1;
					OverlayWindow.setFullScreenLayout(window, true, 0);
				}
				else if (xDragTotal < - 10) {
					gestureMode = 1;
					OverlayWindow.setFullScreenLayout(window, false, -1);
				}
			}
			
			if (Math.abs(xDragTotal) < Math.abs(yDragTotal)
					&& (gestureMode == 0 || gestureMode == 2)) {
				// adjust screen brightness
				   gestureMode = 2;
				// A single move larger than the brightness panel in either direction is ignored.
				if (Math.abs(xDragTotal) <= OverlayWindow.getBrightnessPanel(window).getWidth()
						&& Math.abs(yDragTotal) <= OverlayWindow.getBrightnessPanel(window).getHeight()) {
					OverlayWindow.getCenterIconForward(window).setVisible(true);
					OverlayWindow.getCenterPanel(window).setVisible(true);

					OverlayWindow.setGestureState(window, OverlayWindow.getGestureState(window) + (int) yDragTotal);

					// Small moves add up until their sum reaches 3. The brightness then steps 5
					// points against the sign of the sum: 0.50 with a sum of +4 (dragging down)
					// becomes 45, stored as 0.45, and results are clamped to 0..100.
					if (Math.abs(OverlayWindow.getGestureState(window)) >= 3) {
						float newBrightness = window.getScreenBrightness() * 100
								- (OverlayWindow.getGestureState(window) / Math.abs(OverlayWindow.getGestureState(window))) * 5;
						if (newBrightness < 0)
							newBrightness = 0;
						if (newBrightness > 100)
							newBrightness = 100;

						window.setScreenBrightness(newBrightness / 100);
						OverlayWindow.getCenterLabel(window).setText((int) newBrightness + "");
						OverlayWindow.setDimBrightness(window, newBrightness / 100);
						OverlayWindow.setGestureState(window, 0);
					}
				}
			}
			OverlayWindow.setDragStartY(window, e.getX());
			OverlayWindow.setDragOffsetY(window, e.getY());
		}

		// raise player events
	    OverlayWindow.getBa(window).raiseEvent(v, OverlayWindow.getTagPrefix(window) + eventSuffix, e.getAction(), e.getX(), e.getY(), e.getRawX(), e.getRawY());
		// Returning true consumes the event, so this listener keeps receiving the move and up
		// actions of the gesture.
		return true;
	}

	// XOR-decodes the event name suffix
	static {
		char[] b;
		b = "".toCharArray();
		int length, i, j;
		char[] c;
		length = b.length;
		for (i = 0, j = 0, c = b; i < length; i++) {
			switch (j++ % 7) {
			case 0:
				c[i] ^= 90;
				break;
			case 1:
				c[i] ^= 104;
				break;
			case 2:
				c[i] ^= 106;
				break;
			case 3:
				c[i] ^= 78;
				break;
			case 4:
				c[i] ^= 39;
				break;
			case 5:
				c[i] ^= 77;
				break;
			case 6:
				c[i] ^= 106;
				break;
			}
		}
		eventSuffix = new String(b).intern();
	}
}
