/*
 * Plays the shared tap animation on one home screen tile whenever a finger first lands on it. The
 * image view to animate is given at construction, so it is that view that moves, whichever view
 * the listener is attached to.
 */
package ica.islamic.qurbanisunnat;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Tile touch listener. On ACTION_DOWN (value 0) it replays an animation resource on the tile.
 * Returning false keeps the click handling.
 */
class Tile1TouchListener implements View.OnTouchListener
{
    final MainActivity activity;
    private final ImageView imageView;

    Tile1TouchListener( MainActivity mainactivity, ImageView imageview )
    {
        activity = mainactivity;
        imageView = imageview;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch( View view, MotionEvent motionevent )
    {
        // Moves, lifts, cancels and multi-touch action values all fall to the default case and
        // change nothing.
        switch( motionevent.getAction() )
        {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                // The animation is loaded fresh on each press, and startAnimation replaces one
                // still running, so quick taps restart it.
                Animation animation = AnimationUtils.loadAnimation( activity.getApplicationContext(), R.anim.tap );
                imageView.startAnimation(animation);
                break;
        }
        return false;
    }
}
