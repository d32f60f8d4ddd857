/*
 * Shows platform dialogs and a popup menu for a BA host and reports the user's choices back as BA
 * events. Each dialog builder looks up a style by name in the app package. Each alert gets an
 * overlay window type before it is shown, so it can appear above other apps. The message, input
 * and web view dialogs report their buttons and cancellation as an eventName_response event
 * carrying a DialogInterface button constant; the popup menu raises eventName_selected instead.
 * The input dialog also leaves the confirmed text in inText, and the progress dialog is kept in a
 * field so hideProgressDialog can dismiss it later.
 */
package renlaNex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.InputType;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;

@BA.Version(1.20f)
@BA.ShortName("renlaNex")
public class Dialogs {
    /**
     * Holds the last text confirmed in showInputDialog. Only that dialog's positive button writes
     * it, just before its event, so negative, neutral and cancel leave the previous value, which
     * starts empty.
     */
    public String inText = "";
    /**
     * InputType class values to pass as showInputDialog's inputType. Other InputType flags can be
     * OR-ed in, since the value goes straight to setInputType.
     */
    public int TYPE_TEXT=InputType.TYPE_CLASS_TEXT;
    public int TYPE_NUMBER=InputType.TYPE_CLASS_NUMBER;
    public int TYPE_PHONE=InputType.TYPE_CLASS_PHONE;
    public int TYPE_DATETIME=InputType.TYPE_CLASS_DATETIME;

    /**
     * Holds the most recent progress dialog. Each showProgressDialog call replaces it, so
     * hideProgressDialog dismisses only the latest one.
     */
    private AlertDialog progressDialog=null;

    public void showProgressDialog(BA ba,String eventName,String themeStyle,
                                   String message,float messageSize,int messageColor,int w,int h,boolean cancelable)
    {
        // Pixels per dp, used below to make the label 30 dp smaller than the window on each axis.
        float density=ba.context.getResources().getDisplayMetrics().density;
        // getIdentifier returns 0 when the app package has no style with this name.
        final AlertDialog.Builder pgd = new AlertDialog.Builder(ba.context,
                BA.applicationContext.getResources().getIdentifier(themeStyle, "style", BA.packageName));
        LabelWrapper lw=new LabelWrapper();
        lw.Initialize(ba,"");

        lw.setPadding(new int[]{5,0,5,0});
        lw.setGravity(Gravity.CENTER);
        lw.setText(message);
        lw.setTextSize(messageSize);
        lw.setTextColor(messageColor);
        pgd.setView(lw.getObject());
        pgd.setCancelable(cancelable);
        progressDialog = pgd.create();
        // The window type has to be set before show, when the window is added. Below API 26 the
        // system alert type is used and from 26 on the application overlay type; either one needs
        // the app to hold the overlay permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT); }
        else { progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY); }
        progressDialog.show();
        // w and h are pixels passed to the window, and the label is sized 30 dp smaller. For
        // example, w=600 at density 2.0 gives a label width of 600 - 60 = 540.
        progressDialog.getWindow().setLayout(w,h);
        lw.setWidth((int)(w-30f*density));
        lw.setHeight((int)(h-30f*density));
    }

    /**
     * Throws a NullPointerException if showProgressDialog has not been called first; the dialog is
     * dismissed, so its window is released before the next showProgressDialog replaces it.
     */
    public void hideProgressDialog()
    {
        progressDialog.dismiss();
    }
    /**
     * The WebView must not already have a parent, since setView attaches it to the dialog. Button
     * labels must be non-null, and an empty label leaves that button out.
     */
    public void showWebViewDialog(final BA ba ,final String eventName, final String themeStyle, final WebView wv,final String title,
                              final String positive, final String negative, final String cancel, final boolean cancelable) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context,
                BA.applicationContext.getResources().getIdentifier(themeStyle, "style", BA.packageName));
        builder.setView(wv);
        builder.setTitle(title);
        builder.setCancelable(cancelable);
        if (!positive.isEmpty()) {
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_POSITIVE);
                }
            });
        }
        if (!negative.isEmpty()) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }
        if (!cancel.isEmpty()) {
            builder.setNeutralButton(cancel, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_NEUTRAL);
                }
            });
        }
        // A cancel reports BUTTON_NEUTRAL, the same code as the neutral button, so the handler
        // sees both as one outcome.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_NEUTRAL);
            }
        });
        AlertDialog alertDialog=builder.create();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT); }
        else { alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY); }

        alertDialog.show();
    }
    /**
     * inputType takes one of the TYPE_ fields. message becomes the editable starting text, and
     * hint shows only while the field is empty.
     */
    public void showInputDialog(final BA ba,final String eventName,final String themeStyle,int inputType,
                                final String hint,final String message, final String title,final String positive, final String negative, final String cancel, final boolean cancelable)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context,
                BA.applicationContext.getResources().getIdentifier(themeStyle, "style", BA.packageName));
        final EditText input =  new EditText(ba.context);
        input.setInputType(inputType);
        builder.setView(input);
        input.setText(message);
        input.setHint(hint);
        builder.setTitle(title);
        builder.setCancelable(cancelable);
        if (!positive.isEmpty()) {
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The text is copied before the event is raised, so the handler can read it
                    // from inText.
                    inText = input.getText().toString();
                    ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_POSITIVE);
                }
            });
        }
        if (!negative.isEmpty()) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_NEGATIVE);

                }
            });
        }
        if (!cancel.isEmpty()) {
            builder.setNeutralButton(cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_NEUTRAL);
                }
            });
        }
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_NEUTRAL);
            }
        });
        AlertDialog alertDialog=builder.create();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT); }
        else { alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY); }
        alertDialog.show();
    }

    /**
     * Reports buttons and cancel the same way as showWebViewDialog, but the body is a plain title
     * and message.
     */
    public void showMessageBox(final BA ba ,final String eventName, final String themeStyle, final String message,final String title,
                                   final String positive, final String negative, final String cancel, final boolean cancelable)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context,
                BA.applicationContext.getResources().getIdentifier(themeStyle, "style", BA.packageName));
        builder.setTitle(title).setMessage(message).setCancelable(cancelable);
        if (!positive.isEmpty()) {
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_POSITIVE);
                }
              });
        }
        if (!negative.isEmpty()) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }
        if (!cancel.isEmpty()) {
            builder.setNeutralButton(cancel, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_NEUTRAL);
                }
            });
        }
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ba.raiseEvent(ba.context,eventName+"_response",DialogInterface.BUTTON_NEUTRAL);
            }
        });
        AlertDialog alertDialog=builder.create();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT); }
        else { alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY); }
        alertDialog.show();
    }

    /**
     * v is cast to View to anchor the menu, so passing any other object throws ClassCastException.
     */
    public void showListMenu(final BA ba ,final String eventName,Object v,String[] arrRes)
    {
        PopupMenu menu = new PopupMenu(ba.context, (View)v);
        for(int i=0;i<arrRes.length;i++)
        {
            // Each entry gets group 0 and its array index as item id, so the event's second
            // argument indexes arrRes. For example, choosing arrRes[2] raises group 0, id 2 and
            // that entry's title.
            menu.getMenu().add(0, i, 0, arrRes[i]);
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ba.raiseEvent(ba.context, eventName + "_selected", item.getGroupId(), item.getItemId(), item.getTitle());
                // Returning false reports the click as not consumed.
                return false;
            }
        });
        menu.show();

    }
}
