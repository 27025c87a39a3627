/*
 * A TextInputLayout that tints each non-null end icon passed to setEndIconDrawable with the
 * material_end_icon colour. It unwraps its restored state from a Bundle.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import de.peltevia.vivendimobil5.R;

/**
 * Ein {@link TextInputLayout}, das das End-Icon einheitlich einfärbt.
 */
@SuppressWarnings("unused")
public class MyTextInputLayout extends TextInputLayout
{
    public MyTextInputLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public String getSavedStateID()
    {
        // The Bundle key is built from the view id, for example SAVE_STATE_42 for id 42.
        return "SAVE_STATE_" + getId();
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state)
    {
        // A Bundle hands its "instanceState" entry to the superclass; any other state object is
        // dropped and null is restored instead.
        if (state instanceof Bundle)
        {
            super.onRestoreInstanceState(((Bundle) state).getParcelable("instanceState"));
        }
        else
            super.onRestoreInstanceState(null);
    }

    @Override
    public void setEndIconDrawable(Drawable endIcon)
    {
        // End-Icons einheitlich mit material_end_icon einfärben
        if (endIcon != null)
        {
            int iconColor = ContextCompat.getColor(this.getContext(), R.color.material_end_icon);
            // SRC_IN keeps the icon's shape and alpha but replaces all of its colours with the
            // single end-icon colour.
            endIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        }
        super.setEndIconDrawable(endIcon);
    }
}
