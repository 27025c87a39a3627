/*
 * LinearLayout subclass with only the inflation constructor and no behaviour of its own.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RootView extends LinearLayout {
	
	public RootView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}
}
