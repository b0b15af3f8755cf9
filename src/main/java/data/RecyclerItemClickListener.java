/*
 * Turns single taps on RecyclerView rows into item-click callbacks with the row's adapter
 * position, without consuming the touches.
 */
package data;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    GestureDetector gestureDetector;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // The detector returns true for a single tap's up event and false for scrolls and flings,
        // so dragging the list is not reported as a click.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());

        // Because of short-circuit evaluation, the detector sees an event only when a row is under
        // the finger and a listener exists.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {

            // The position can be RecyclerView.NO_POSITION (-1) for a row that is being removed or
            // not yet laid out.
            listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
        }

        // Returning false never intercepts, so the list keeps scrolling and onTouchEvent here is
        // never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
