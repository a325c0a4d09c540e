package com.braririo.app.presentation.tooltip.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;
import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A tooltip shown inside a root view next to an anchor, with a tip pointing at it: setup, then
 * withTip, then show, then dismiss.
 */
public interface Tooltip {

    /** The side of the anchor where the tooltip is placed. */
    @IntDef({AnchorType.LEFT, AnchorType.TOP, AnchorType.RIGHT, AnchorType.BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    @interface AnchorType {
        int LEFT = 0;
        int TOP = 1;
        int RIGHT = 2;
        int BOTTOM = 3;
    }

    Tooltip setup(@LayoutRes int resContentLayout, RelativeLayout rootView);

    Tooltip setup(ViewGroup contentLayout, RelativeLayout rootView);

    Tooltip withTip(View anchorView, @AnchorType int anchorType, @Dimension int width,
                    @Dimension int height, @ColorRes int color);

    Tooltip show();

    void dismiss(boolean animate);
}
