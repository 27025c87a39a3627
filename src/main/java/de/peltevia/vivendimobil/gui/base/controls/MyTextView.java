/*
 * A TextView that never restores saved state, because onRestoreInstanceState always passes null
 * upward; text set in code or layout is kept.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView
{
    @SuppressWarnings("unused")
    public MyTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable ignoredState)
    {
        super.onRestoreInstanceState(null);
    }
}
