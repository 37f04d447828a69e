/*
 * Spins one home screen tile with the rotate animation resource when a finger lands on it. The
 * image view to spin is given at construction, so it is that view that turns, whichever view
 * carries the listener.
 */
package ica.islamic.qurbanisunnat;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Tile touch listener. On ACTION_DOWN it starts the rotate animation, and ACTION_UP does nothing.
 * Returning false keeps the click handling.
 */
class Tile3TouchListener implements View.OnTouchListener
{
    final MainActivity activity;
    private final ImageView imageView;

    Tile3TouchListener( MainActivity mainactivity, ImageView imageview )
    {
        activity = mainactivity;
        imageView = imageview;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        // Moves, cancels and multi-touch action values match no case and are ignored as well.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The animation is loaded fresh on each press, and startAnimation replaces one
                // still running, so quick taps restart the spin.
                Animation myFadeOnAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.rotate);
                imageView.startAnimation(myFadeOnAnimation);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }
}
