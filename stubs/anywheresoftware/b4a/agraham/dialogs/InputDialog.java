// Replacement of the Dialogs B4A library (written from its callers in this repo): InputDialog.CustomLayoutDialog, an AlertDialog holding a panel.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {

	/**
	 * ShowAsync shows the dialog on the main looper (after the caller's SetSize and Wait For), raises
	 * dialog_ready(panel) once the panel has its size, then dialog_result(button) when it closes:
	 * DialogResponse POSITIVE (-1), NEGATIVE (-2) or CANCEL (-3, also for the back key).
	 */
	public static class CustomLayoutDialog {
		private int width = -1, height = -1;
		private AlertDialog dialog;

		public void SetSize(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public void ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon, boolean cancelable) {
			Context c = ba.activity != null ? ba.activity : ba.context;
			final PanelWrapper panel = new PanelWrapper();
			panel.Initialize(ba, "");
			DialogInterface.OnClickListener clicked = (d, which) -> ba.raiseEvent(this, "dialog_result", which);
			AlertDialog.Builder b = new AlertDialog.Builder(c).setTitle(title).setView(panel.getObject()).setCancelable(cancelable);
			if (positive.length() > 0)
				b.setPositiveButton(positive, clicked);
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, clicked);
			if (negative.length() > 0)
				b.setNegativeButton(negative, clicked);
			if (icon != null)
				b.setIcon(new android.graphics.drawable.BitmapDrawable(c.getResources(), icon));
			b.setOnCancelListener(d -> ba.raiseEvent(this, "dialog_result", Common.DialogResponse.CANCEL));
			dialog = b.create();
			new Handler(Looper.getMainLooper()).post(() -> {
				dialog.show();
				int w = width > 0 ? width : c.getResources().getDisplayMetrics().widthPixels;
				int h = height > 0 ? height : c.getResources().getDisplayMetrics().heightPixels;
				dialog.getWindow().setLayout(w, h);
				// a layout pass at the dialog's size gives the panel its width and height
				View decor = dialog.getWindow().getDecorView();
				decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
				decor.layout(0, 0, w, h);
				ba.raiseEvent(this, "dialog_ready", panel);
			});
		}
	}
}
