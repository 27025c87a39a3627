/*
 * A floating action button for deleting a dictated word that sets its own colors when it is built:
 * the background tint from nav_counter_text_color and a white icon tint.
 */
package de.peltevia.vivendimobil.voice;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public class FloatingVoiceWordDeleteButton extends FloatingActionButton {
    public FloatingVoiceWordDeleteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colors resolve through Global.appContext rather than the constructor's context, so a
        // theme on the passed context does not affect them.
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(Global.appContext,
            R.color.nav_counter_text_color)));
        setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(Global.appContext,
            R.color.white)));
    }
}
