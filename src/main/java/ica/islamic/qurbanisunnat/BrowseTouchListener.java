/*
 * Touch handler for the browse button of the dialog built in MainActivity.notify_alert. On a touch
 * it shows a hint toast when a cache-removal value was stored, opens the stored link in a viewer
 * activity and logs an analytics event when a link exists, then dismisses the dialog.
 */
package ica.islamic.qurbanisunnat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

class BrowseTouchListener implements View.OnTouchListener
{
    final MainActivity activity;
    private final String removeCache;
    private final String sendToLink;
    private final Dialog dialog;

    BrowseTouchListener( MainActivity mainactivity, String removeCache, String sendToLink, Dialog dialog )
    {
        activity = mainactivity;
        this.removeCache = removeCache;
        this.sendToLink = sendToLink;
        this.dialog = dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override

    public boolean onTouch( View view, MotionEvent motionevent )
    {
        // Only nullness of removeCache matters. notify_alert has already cleared the caches and
        // database before the dialog appeared, so the toast just asks the user to browse so data
        // is fetched again.
        if( removeCache != null )
        {
            Toast.makeText( activity.getApplicationContext(), "Browse to update new data", Toast.LENGTH_LONG ).show();
        }
        if( sendToLink != null )
        {
            activity.startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( sendToLink ) ) );
            FlurryAgent.logEvent("Notificaiton Promo");
        }
        dialog.dismiss();
        // Returning false leaves the event unconsumed. onTouch is called for each MotionEvent of a
        // gesture, not once per tap.
        return false;
    }
}
