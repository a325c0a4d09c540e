// Stand-in for InstaDotView (com.hrskrs:instadotlib, not served): a row of page dots, the current
// page's dot drawn larger and darker.
package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class InstaDotView extends View {
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int noOfPages;
    private int current;

    public InstaDotView(Context context) {
        this(context, null);
    }

    /**
     * Colours and sizes are fixed in this stub; the library reads them, along with its visible-dot
     * count, from layout attributes such as dot_activeColor, which this stub ignores.
     */
    public InstaDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activePaint.setColor(Color.DKGRAY);
        inactivePaint.setColor(Color.LTGRAY);
    }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = noOfPages;
        current = Math.min(current, Math.max(0, noOfPages - 1));
        requestLayout();
        invalidate();
    }

    public void onPageChange(int page) {
        if (page < 0 || page >= noOfPages) return;
        current = page;
        invalidate();
    }

    private float dotSize() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (noOfPages * dotSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (dotSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = dotSize() * 2;
        float startX = (getWidth() - noOfPages * step) / 2f + step / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < noOfPages; i++) {
            boolean active = i == current;
            canvas.drawCircle(startX + i * step, y, dotSize() / (active ? 2f : 3f),
                    active ? activePaint : inactivePaint);
        }
    }
}
