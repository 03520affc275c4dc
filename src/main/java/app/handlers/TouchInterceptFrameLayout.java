/*
 * Content frame that gives a WindowDelegate first claim on key events, closes its first panel when
 * a touch starts outside the frame, and loads background resources through ContextCompat.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import androidx.core.content.ContextCompat;
import theme.ThemedContext;

public final class TouchInterceptFrameLayout extends ContentFrameLayout {
    public final WindowDelegate delegate;

    public TouchInterceptFrameLayout(WindowDelegate delegate, ThemedContext context) {
        super(context, null);
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The frame's own dispatch runs only when the delegate returns false.
        return delegate.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch outside the bounds (with a 5px margin) closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                delegate.closePanel(delegate.getPanel(0), true);
                // Returning true intercepts the down event, so no child receives it. For example,
                // with width 100, x of 106 closes the panel while 105 does not.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int backgroundResourceId) {
        // Resolves the resource through ContextCompat with this view's context.
        setBackgroundDrawable(ContextCompat.getDrawable(getContext(), backgroundResourceId));
    }
}
