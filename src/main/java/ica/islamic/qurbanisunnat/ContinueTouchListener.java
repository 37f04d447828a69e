/*
 * Touch handler for the continue button of the notification dialog: any touch dismisses the dialog
 * and returns false, so the event is not consumed.
 */
package ica.islamic.qurbanisunnat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class ContinueTouchListener implements View.OnTouchListener
{
    final MainActivity activity;
    private final Dialog dialog;

    ContinueTouchListener( MainActivity mainactivity, Dialog dialog )
    {
        activity = mainactivity;
        this.dialog = dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override

    public boolean onTouch( View view, MotionEvent motionevent )
    {
        dialog.dismiss();
        return false;
    }
}
