/*
 * Cancel button of the rating dialog from onBackPressed: it dismisses the dialog and finishes the
 * activity, completing the back press the dialog interrupted.
 */
package ica.islamic.qurbanisunnat;

import android.content.DialogInterface;

class RateCancelListener implements android.content.DialogInterface.OnClickListener
{
    final MainActivity activity;

    RateCancelListener( MainActivity mainactivity )
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        activity.finish();
    }
}
