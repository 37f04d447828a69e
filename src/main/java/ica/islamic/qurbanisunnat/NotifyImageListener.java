/*
 * Load listener for the optional image in notify_alert's dialog. Only a completed load makes the
 * target view visible; start and failure do nothing, so after a failed load the view keeps its
 * layout visibility.
 */
package ica.islamic.qurbanisunnat;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class NotifyImageListener extends SimpleImageLoadingListener
{
    final MainActivity activity;

    NotifyImageListener( MainActivity mainactivity )
    {
        activity = mainactivity;
    }

    public void onLoadingStarted( String s, View view )
    {
    }

    public void onLoadingFailed( String s, View view, FailReason failreason )
    {
    }

    public void onLoadingComplete( String s, View view, Bitmap bitmap )
    {
        view.setVisibility(View.VISIBLE);
    }
}
