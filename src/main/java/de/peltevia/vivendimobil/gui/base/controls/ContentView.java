/*
 * LinearLayout that registers a ViewLayoutListener (mode 1) at construction, so that listener runs
 * on every global layout pass of its view tree.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ViewLayoutListener;

public class ContentView extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;

    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this, 1));
    }
}
