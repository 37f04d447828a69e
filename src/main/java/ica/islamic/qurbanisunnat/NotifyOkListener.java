/*
 * OK-button handler for the AlertDialog built in xnotify_alert. A non-null removeCache shows a
 * hint toast, since the caches and database were already cleared before the dialog appeared. A
 * non-null sendToLink is opened in a viewer activity and logged as an analytics event, and the
 * dialog is then dismissed.
 */
package ica.islamic.qurbanisunnat;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

class NotifyOkListener implements android.content.DialogInterface.OnClickListener
{
    final MainActivity activity;
    private final String removeCache;
    private final String sendToLink;

    NotifyOkListener( MainActivity mainactivity, String removeCache, String sendToLink )
    {
        activity = mainactivity;
        this.removeCache = removeCache;
        this.sendToLink = sendToLink;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        if(removeCache != null) {
            Toast.makeText(activity.getApplicationContext(), "Browse to update new data", Toast.LENGTH_LONG).show();
        }
        if(sendToLink != null) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sendToLink)));
            FlurryAgent.logEvent("Notificaiton Promo");
        }
        dialoginterface.dismiss();
    }
}
