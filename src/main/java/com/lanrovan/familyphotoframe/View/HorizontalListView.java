/*
 * Builds one child view per adapter item whenever it has no children. Adapter changes clear the
 * children, so onMeasure rebuilds the whole row. onLayout places the children left to right,
 * shifted by scrollOffset. The GestureDetector changes that offset on drags and maps taps to the
 * child under the finger. No views are recycled, so every item exists as a view at once.
 */
package com.lanrovan.familyphotoframe.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Shows every item of its adapter side by side in one row, each as tall as the list. A drag
 * scrolls the row sideways; a tap on an item is reported to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /** How far the row is scrolled to the left, in pixels. */
    private int scrollOffset;
    private final GestureDetector gestureDetector;
    /**
     * On any data change, dropping every child makes onMeasure rebuild the row from the adapter,
     * because it only creates views when the child count is zero.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            removeAllViewsInLayout();
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming to this view.
                // Without it, neither scroll nor tap would be detected.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so dragging left raises the
                // offset and reveals items further right. onLayout clamps the result.
                scrollOffset += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        // Child index i is used as the adapter position. This holds because
                        // onMeasure adds exactly one child per item, in adapter order, from 0.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataSetObserver);
        // Clears any views from the previous adapter at once and asks for a layout that rebuilds
        // the row from the new one.
        dataSetObserver.onChanged();
    }

    @Override
    public View getSelectedView() {
        // The row has no selection, only taps.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each item's view is made once per data change, with convertView null, and is kept until
        // the next change.
        if (adapter != null && getChildCount() == 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                addViewInLayout(child, -1, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams(), true);
            }
        }
        // Every child is forced to the list's exact height, with an unspecified width, so each
        // child takes its own preferred width.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // The offset is clamped to 0..(content width − visible width). For example, with 1000 px
        // of content in a 400 px view the maximum is 600, so 700 becomes 600 and −50 becomes 0.
        // Content narrower than the view gives a negative bound, so the offset becomes 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentWidth - (right - left)));
        // Starting at −offset scrolls the row. Children that fall outside the view's bounds are
        // still laid out.
        int childLeft = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), bottom - top);
            childLeft += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
