/*
 * A text view that starts limited to three lines and switches between that limit and no limit.
 * Each constructor sets the limit after the superclass has read the XML attributes, so a maxLines
 * value from layout XML is overridden. Expanded means exactly Integer.MAX_VALUE, so any other
 * limit set later counts as collapsed.
 */
package com.ixvenia.easyprizebondchecker.ui.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 3;

    public ExpandableTextView(Context context) {
        super(context);
        setMaxLines(COLLAPSED_LINES);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(COLLAPSED_LINES);
    }

    public boolean isExpanded() {
        return getMaxLines() == Integer.MAX_VALUE;
    }

    public void expand() {
        setMaxLines(Integer.MAX_VALUE);
    }

    public void collapse() {
        setMaxLines(COLLAPSED_LINES);
    }
}
