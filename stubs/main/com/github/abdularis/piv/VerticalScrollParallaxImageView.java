// Stand-in for ParallaxImageView (com.github.abdularis:piv, not served): an image view whose
// picture, scaled to fill, moves slower than the view as the view scrolls vertically on screen.
package com.github.abdularis.piv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

public class VerticalScrollParallaxImageView extends AppCompatImageView {
    private static final float PARALLAX_EXTRA = 1.2f;
    private final int[] location = new int[2];
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::invalidate;

    public VerticalScrollParallaxImageView(Context context) {
        this(context, null);
    }

    public VerticalScrollParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        if (drawable != null && vw > 0 && vh > 0 && drawable.getIntrinsicWidth() > 0
                && drawable.getIntrinsicHeight() > 0) {
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            float scale = Math.max((float) vw / dw, (float) vh * PARALLAX_EXTRA / dh);
            float extra = dh * scale - vh;
            // 0 when the view is at the top of the screen, 1 at the bottom.
            getLocationInWindow(location);
            int screen = getRootView().getHeight();
            float progress = screen <= 0 ? 0.5f
                    : Math.max(0f, Math.min(1f, (location[1] + vh) / (float) (screen + vh)));
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((vw - dw * scale) / 2f, -extra * (1f - progress));
            setImageMatrix(matrix);
        }
        super.onDraw(canvas);
    }
}
