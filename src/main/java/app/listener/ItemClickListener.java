/*
 * Turns single taps on RecyclerView rows into onItemClick calls that carry the tapped child view
 * and its adapter position. All of the work happens in onInterceptTouchEvent. It finds the row
 * under the touch, asks the GestureDetector whether the event completes a tap, and consumes the
 * event if it does. The other two touch callbacks do nothing.
 */
package app.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    public ItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;

        // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent report true for the
        // up event that ends a tap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        View child = null;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Topmost child under the touch point, if any.
        for(int i=view.getChildCount()-1;i>=0;i--) {
            child = view.getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            // The bounds are shifted by the child's translation, so a row moved by an animation is
            // hit where it is drawn.
            if (x >= child.getLeft() + translationX
                    && x <= child.getRight() + translationX
                    && y >= child.getTop() + translationY
                    && y <= child.getBottom() + translationY) {
                break;
            }
            child = null;
        }

        // Because && short-circuits, the detector only sees events that land on a row while a
        // listener is set.
        if(child != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            // Passes -1 as the position when the child has no view holder.
            listener.onItemClick(child, view.getChildViewHolder(child) != null ? view.getChildViewHolder(child).getAdapterPosition() : -1);
            return true;
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
