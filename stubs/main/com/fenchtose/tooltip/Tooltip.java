// Stand-in for the fenchtose tooltip library (com.fenchtose:tooltip, not served): a content view
// shown inside a given ViewGroup next to an anchor view (0 left, 1 top, 2 right, 3 bottom), with
// a triangular tip pointing at the anchor.
package com.fenchtose.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Tooltip extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final Builder builder;
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tipPath = new Path();
    private boolean dismissed;

    private Tooltip(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setWillNotDraw(false);
        setClipChildren(false);
        Tip tip = builder.tip;
        int tipW = tip == null ? 0 : tip.width;
        int tipH = tip == null ? 0 : tip.height;
        int p = builder.padding;
        // Room for the tip on the side that faces the anchor.
        setPadding(builder.position == RIGHT ? tipH : 0, builder.position == BOTTOM ? tipH : 0,
                builder.position == LEFT ? tipH : 0, builder.position == TOP ? tipH : 0);
        if (tip != null) tipPaint.setColor(tip.color);
        if (builder.content.getParent() instanceof ViewGroup) {
            ((ViewGroup) builder.content.getParent()).removeView(builder.content);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(p, p, p, p);
        addView(builder.content, params);
        if (builder.cancelable) setOnClickListener(v -> dismiss(true));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    // Moves the tooltip next to the anchor, in the coordinates of the container.
    private void place() {
        View anchor = builder.anchor;
        ViewGroup root = builder.root;
        if (anchor == null || root == null) return;
        int[] a = new int[2];
        int[] r = new int[2];
        anchor.getLocationInWindow(a);
        root.getLocationInWindow(r);
        float ax = a[0] - r[0];
        float ay = a[1] - r[1];
        float x;
        float y;
        switch (builder.position) {
            case LEFT:
                x = ax - getWidth();
                y = ay + (anchor.getHeight() - getHeight()) / 2f;
                break;
            case TOP:
                x = ax + (anchor.getWidth() - getWidth()) / 2f;
                y = ay - getHeight();
                break;
            case RIGHT:
                x = ax + anchor.getWidth();
                y = ay + (anchor.getHeight() - getHeight()) / 2f;
                break;
            default:
                x = ax + (anchor.getWidth() - getWidth()) / 2f;
                y = ay + anchor.getHeight();
                break;
        }
        x = Math.max(0, Math.min(x, root.getWidth() - getWidth()));
        setX(x);
        setY(y);
        buildTip(ax + anchor.getWidth() / 2f - x, ay + anchor.getHeight() / 2f - y);
    }

    // The tip's point faces the anchor's centre, (cx, cy) in this view's coordinates.
    private void buildTip(float cx, float cy) {
        tipPath.reset();
        Tip tip = builder.tip;
        if (tip == null) return;
        float hw = tip.width / 2f;
        float h = tip.height;
        switch (builder.position) {
            case LEFT:
                tipPath.moveTo(getWidth() - h, cy - hw);
                tipPath.lineTo(getWidth(), cy);
                tipPath.lineTo(getWidth() - h, cy + hw);
                break;
            case TOP:
                tipPath.moveTo(cx - hw, getHeight() - h);
                tipPath.lineTo(cx, getHeight());
                tipPath.lineTo(cx + hw, getHeight() - h);
                break;
            case RIGHT:
                tipPath.moveTo(h, cy - hw);
                tipPath.lineTo(0, cy);
                tipPath.lineTo(h, cy + hw);
                break;
            default:
                tipPath.moveTo(cx - hw, h);
                tipPath.lineTo(cx, 0);
                tipPath.lineTo(cx + hw, h);
                break;
        }
        tipPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(tipPath, tipPaint);
    }

    private void showIn(ViewGroup root) {
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TooltipAnimation animation = builder.animation;
        // Every type other than NONE gets the same fade-and-scale here, growing from 0.8 size and
        // zero opacity, whereas the library plays the kind of animation its type names, such as a
        // fade alone or a scale alone.
        if (animation != null && animation.type != TooltipAnimation.NONE) {
            setAlpha(0f);
            setScaleX(0.8f);
            setScaleY(0.8f);
            animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animation.duration).start();
        }
        if (builder.autoCancel > 0) postDelayed(() -> dismiss(true), builder.autoCancel);
    }

    public void dismiss(boolean animate) {
        if (dismissed) return;
        dismissed = true;
        final ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        TooltipAnimation animation = builder.animation;
        if (animate && animation != null && animation.type != TooltipAnimation.NONE) {
            animate().alpha(0f).scaleX(0.8f).scaleY(0.8f).setDuration(animation.duration)
                    .withEndAction(() -> parent.removeView(this)).start();
        } else {
            parent.removeView(this);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int position = BOTTOM;
        private View content;
        private TooltipAnimation animation;
        private ViewGroup root;
        private int autoCancel;
        private boolean cancelable;
        private int padding;
        private Tip tip;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View view, int position) {
            this.anchor = view;
            this.position = position;
            return this;
        }

        public Builder content(View view) {
            this.content = view;
            return this;
        }

        public Builder animate(TooltipAnimation animation) {
            this.animation = animation;
            return this;
        }

        public Builder into(ViewGroup root) {
            this.root = root;
            return this;
        }

        public Builder autoCancel(int millis) {
            this.autoCancel = millis;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder withPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder withTip(Tip tip) {
            this.tip = tip;
            return this;
        }

        public Tooltip show() {
            if (content == null || root == null) {
                throw new IllegalStateException("Tooltip needs a content view and a container");
            }
            Tooltip tooltip = new Tooltip(this);
            tooltip.showIn(root);
            return tooltip;
        }
    }

    public static class Tip {
        final int width;
        final int height;
        final int color;

        public Tip(int width, int height, int color) {
            this.width = width;
            this.height = height;
            this.color = color;
        }
    }
}
