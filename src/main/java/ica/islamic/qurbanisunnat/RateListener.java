/*
 * Rate button of the rating dialog from onBackPressed. It opens this package's store listing
 * through a market: URI and falls back to the web store page when no app handles that scheme.
 * Either way the dialog is dismissed and the activity finished.
 */
package ica.islamic.qurbanisunnat;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.flurry.android.FlurryAgent;

class RateListener implements android.content.DialogInterface.OnClickListener
{
    final MainActivity activity;

    RateListener( MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                activity.startActivity(intent);
                FlurryAgent.logEvent("Rate");
            } catch (ActivityNotFoundException activitynotfoundexception) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder("http://play.google.com/store/apps/details?id=")).append(activity.getPackageName()).toString())));
            }
            dialoginterface.dismiss();
            activity.finish();
    }
}
