// Stand-in for MaterialRangeBar (com.appyvet:materialrangebar, not served): a horizontal bar of
// ticks from tickStart to tickEnd (step 1) with two pins the user drags; the listener hears each
// change of the pins, with their indices and values as text.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {
    /**
     * The tick interval is fixed at 1 here and has no setter; MaterialRangeBar lets it be set.
     */
    private static final float TICK_INTERVAL = 1f;

    private float tickStart = 0f;
    private float tickEnd = 5f;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private float tickHeight;
    private float connectingLineWeight;
    private OnRangeBarChangeListener listener;
    private PinTextFormatter pinTextFormatter = value -> value;
    private boolean draggingLeft;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint connectingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickHeight = 1 * density;
        connectingLineWeight = 4 * density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(2 * density);
        connectingPaint.setColor(Color.DKGRAY);
        pinPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    public interface PinTextFormatter {
        String getText(String value);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setPinTextFormatter(PinTextFormatter formatter) {
        this.pinTextFormatter = formatter;
        invalidate();
    }

    public float getTickStart() {
        return tickStart;
    }

    public float getTickEnd() {
        return tickEnd;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    private int getTickCount() {
        return (int) ((tickEnd - tickStart) / TICK_INTERVAL) + 1;
    }

    /** A new range puts the pins on its two ends. */
    public void setTickStart(float tickStart) {
        if (tickStart > tickEnd) {
            throw new IllegalArgumentException("tickStart " + tickStart + " is above tickEnd " + tickEnd);
        }
        this.tickStart = tickStart;
        setPins(0, getTickCount() - 1);
    }

    public void setTickEnd(float tickEnd) {
        if (tickEnd < tickStart) {
            throw new IllegalArgumentException("tickEnd " + tickEnd + " is below tickStart " + tickStart);
        }
        this.tickEnd = tickEnd;
        setPins(0, getTickCount() - 1);
    }

    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        setRangePinsByIndices(Math.round((leftPinValue - tickStart) / TICK_INTERVAL),
                Math.round((rightPinValue - tickStart) / TICK_INTERVAL));
    }

    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        if (leftPinIndex < 0 || rightPinIndex >= getTickCount() || leftPinIndex > rightPinIndex) {
            throw new IllegalArgumentException("Pins " + leftPinIndex + ".." + rightPinIndex
                    + " are out of 0.." + (getTickCount() - 1));
        }
        setPins(leftPinIndex, rightPinIndex);
    }

    public void setConnectingLineColor(int color) {
        connectingPaint.setColor(color);
        pinPaint.setColor(color);
        invalidate();
    }

    public void setConnectingLineWeight(float weight) {
        connectingLineWeight = weight * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setTickHeight(float height) {
        tickHeight = height * getResources().getDisplayMetrics().density;
        invalidate();
    }

    private void setPins(int left, int right) {
        boolean changed = left != leftIndex || right != rightIndex;
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (changed && listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex,
                    valueText(leftIndex), valueText(rightIndex));
        }
    }

    private String valueText(int index) {
        float value = tickStart + index * TICK_INTERVAL;
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private float pinRadius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    private float xOf(int index) {
        float left = getPaddingLeft() + pinRadius();
        float width = getWidth() - getPaddingRight() - pinRadius() - left;
        int last = getTickCount() - 1;
        return last <= 0 ? left : left + width * index / last;
    }

    private int indexAt(float x) {
        int nearest = 0;
        for (int i = 1; i < getTickCount(); i++) {
            if (Math.abs(xOf(i) - x) < Math.abs(xOf(nearest) - x)) nearest = i;
        }
        return nearest;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 2f / 3f;
        canvas.drawLine(xOf(0), y, xOf(getTickCount() - 1), y, barPaint);
        if (tickHeight > 0) {
            for (int i = 0; i < getTickCount(); i++) {
                canvas.drawLine(xOf(i), y - tickHeight, xOf(i), y + tickHeight, barPaint);
            }
        }
        connectingPaint.setStrokeWidth(connectingLineWeight);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, connectingPaint);
        for (int index : new int[]{leftIndex, rightIndex}) {
            canvas.drawCircle(xOf(index), y, pinRadius(), pinPaint);
            canvas.drawText(pinTextFormatter.getText(valueText(index)), xOf(index),
                    y - pinRadius() * 1.5f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int index = indexAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                draggingLeft = Math.abs(xOf(leftIndex) - event.getX()) <= Math.abs(xOf(rightIndex) - event.getX());
                if (listener != null) listener.onTouchStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) setPins(Math.min(index, rightIndex), rightIndex);
                else setPins(leftIndex, Math.max(index, leftIndex));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onTouchEnded(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
