/*
 * Subclass of LabelTimePicker that adds press flags, two image button fields and a Handler, and
 * otherwise behaves like its parent.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class LabelTimeStepPicker extends LabelTimePicker {
	public static final int NO_STEP_VALUE = 0;
	
	public boolean decreasePressed = false;
	public boolean increasePressed = false;
	
    public ImageButton decreaseButton;
    public ImageButton increaseButton;
    
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view.
     */
    public final Handler repeatHandler = new Handler();
    
    public LabelTimeStepPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
