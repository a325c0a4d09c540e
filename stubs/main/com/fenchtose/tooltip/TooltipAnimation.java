// Stand-in for the fenchtose tooltip library (com.fenchtose:tooltip, not served): how a tooltip
// enters and leaves; type 0 shows it at once, any other type fades and scales it.
package com.fenchtose.tooltip;

public class TooltipAnimation {
    public static final int NONE = 0;

    final int type;
    final int duration;

    public TooltipAnimation(int type, int duration) {
        this.type = type;
        this.duration = duration;
    }
}
