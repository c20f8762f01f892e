/*
 * A vertical picker that draws the current item between two lines at the centre, with its
 * neighbours above and below, and lets a drag step through the items. Dragging builds up a pixel
 * offset. Each time the offset passes half an item, the current item moves by one through
 * setCurrentItem, which notifies the listeners, and the remainder shifts the drawn text. Releasing
 * clears the offset so the text snaps back to the centre. Item height is twice the text size, so
 * text size sets both the row height and the measured height.
 */
package com.android.xinyitang.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下拖动选择的滚轮, 中间一项为当前项
 */
public class WheelView extends View {
    /**
     * Five rows set the measured height; drawing covers one extra row on each side so that items
     * sliding in during a drag are drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private String label = "";
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels dragged past the current item, positive when the finger moves up; it stays within
     * half an item while more items remain, and is zeroed when the touch ends.
     */
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A shorter adapter clamps the current item to its last index, or to 0 when it is empty,
        // without notifying listeners.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // A missing adapter, an out-of-range index and the current index are all ignored, so
        // listeners only hear real changes.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        // Listeners are called on a copy, so one can add a listener during the callback without
        // disturbing the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * @param textSize 文字大小(px)
     */
    public void setTextSize(int textSize) {
        paint.setTextSize(textSize);
        // The measured height depends on text size, so a new layout pass is requested.
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private float getItemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2 the text is 32 px and rows are 64 px, so the view asks for 320 px,
        // and resolveSize lets the parent's spec cap or fix that.
        int height = (int) (getItemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        // With five visible rows, i runs from -3 to 3, since -5/2 is -2 in integer division.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            // Subtracting the offset moves every row up when the finger drags up.
            float y = centerY + i * itemHeight - scrollOffset;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            String text = i == 0 ? adapter.getItem(index) + label : adapter.getItem(index);
            // Putting the baseline a third of the text size below the row centre roughly centres
            // the glyphs.
            canvas.drawText(text, getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                float itemHeight = getItemHeight();
                // Example: with 64 px rows, dragging up 100 px makes the offset 100, which is over
                // 32, so the item advances and the offset becomes 36. That is still over 32, so it
                // advances again and the offset becomes -28. The loops stop at the first and last
                // items, so at the ends the offset keeps growing.
                while (scrollOffset > itemHeight / 2 && currentItem < adapter.getItemsCount() - 1) {
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                while (scrollOffset < -itemHeight / 2 && currentItem > 0) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                invalidate();
                break;
            default:
                // UP, CANCEL and any other action drop the leftover offset, so the current item
                // snaps back to the centre.
                scrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
