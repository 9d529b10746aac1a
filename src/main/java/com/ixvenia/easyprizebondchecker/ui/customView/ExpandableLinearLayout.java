/*
 * A LinearLayout whose expanded state is just its visibility. expand makes it VISIBLE, and
 * collapse makes it GONE so it takes no space. Only VISIBLE counts as expanded, so a view set to
 * INVISIBLE reports as collapsed. No animation is applied.
 */
package com.ixvenia.easyprizebondchecker.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public boolean isCollapsed() {
        return !isExpanded();
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }
}
