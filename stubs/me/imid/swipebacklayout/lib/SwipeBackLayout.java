/*
 * Stand-in for SwipeBackLayout, which no registry here serves: a layout around an activity's
 * content; while the gesture is enabled, a drag from the left edge over a third of the width
 * finishes the activity.
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private final Activity activity;
    private boolean enabled = true;
    private float downX = -1;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean atEdge = event.getX() < 20 * getResources().getDisplayMetrics().density;
            downX = enabled && atEdge ? event.getX() : -1;
        }
        return downX >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (downX < 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getX() - downX > getWidth() / 3f) {
            activity.finish();
        }
        return true;
    }
}
