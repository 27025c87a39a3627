package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil5.R;

import unnamed.ViewUtils2;

/**
 * Erhält ein Icon und optional eine Tönungsfarbe aus den Layout-Attributen. Im deaktivierten
 * Zustand wird das Icon gedimmt dargestellt.
 */
public class MyImageButton extends ImageButton
{
    public Drawable iconDrawable;
    public ColorFilter iconColorFilter;

    /**
     * Wird vom Android System aufgerufen, wenn das Layout gebunden wird
     */
    public MyImageButton(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.LabelControlBase);
        if (a != null)
        {
            // 0 is the default when the attribute is missing, and then no icon is set.
            int iconResourceID = a.getResourceId(R.styleable.LabelControlBase_iconDetail, 0);
            if (iconResourceID > 0)
            {
                // Read as a resource id, not as a color value; 0 means the icon stays untinted.
                int iconTintColor = a.getResourceId(R.styleable.LabelControlBase_iconTintColor, 0);
                if (iconTintColor > 0)
                    iconDrawable = ViewUtils2.getTintedIcon(iconResourceID, iconTintColor, getContext());
                else
                    iconDrawable = ViewUtils2.getIconDrawable(iconResourceID, getContext());

                // original farbfilter zwischenspeichern
                iconColorFilter = iconDrawable.getColorFilter();

                setImageDrawable(iconDrawable);
            }
        }
        a.recycle();
    }

    /**
     * Zur Statusanzeige "aktiv/disabled" das angezeigte Icon entsprechend tönen
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        // Enabled restores the icon's cached filter; disabled tints it with one color through
        // SRC_IN, which keeps the icon shape but replaces its colors.
        if (enabled)
            setColorFilter(iconColorFilter);
        else
            setColorFilter(ContextCompat.getColor(getContext(), R.color.colorFilterbar_disabled), PorterDuff.Mode.SRC_IN);

        super.setEnabled(enabled);
    }
}
