/*
 * Extends the sliding-up panel layout with two switches. One blocks every touch from reaching the
 * panel and its children. The other decides whether a click on the drag view opens the panel. A
 * click only ever opens the panel; one that is already expanded or anchored is left as it is.
 */
package com.mivilio.android.reusableViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SlideView extends SlidingUpPanelLayout {

    private boolean shouldNotifyTouchEvent = true;

    // Set to true to expand or anchor the panel on click.
    private boolean mClickToResize = true;

    public SlideView(Context context) {
        super(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means the layout and all its children see no touch
        // while the flag is off.
        return shouldNotifyTouchEvent ? super.dispatchTouchEvent(ev) : false;
    }

    public void setShouldNotifyTouchEvent(boolean shouldNotifyTouchEvent) {
        this.shouldNotifyTouchEvent = shouldNotifyTouchEvent;
    }

    public void setClickToResizeEnabled(boolean enableClickToResize){
        mClickToResize = enableClickToResize;
    }

    @Override
    public void setDragView(View dragView) {

        super.setDragView(dragView);
        if (dragView != null) {
            dragView.setClickable(true);
            // The drag view is clickable but not focusable, so a tap triggers the listener
            // directly instead of first taking focus.
            dragView.setFocusable(false);
            dragView.setFocusableInTouchMode(false);
            dragView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isEnabled() && isTouchEnabled()) {

                        if (mClickToResize == false){
                            return;
                        }

                        // A panel that is neither expanded nor anchored goes to the anchor point
                        // if that is below 1.0, for example 0.5, and otherwise expands fully.
                        if (getPanelState() != PanelState.EXPANDED
                                && getPanelState() != PanelState.ANCHORED) {
                            if (getAnchorPoint() < 1.0f) {
                                setPanelState(PanelState.ANCHORED);
                            } else {
                                setPanelState(PanelState.EXPANDED);
                            }
                        }
                    }
                }
            });
        }
    }
}
