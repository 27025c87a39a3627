/*
 * A floating action button that shows whether voice input is listening. setListening stores the
 * flag and starts the pulse animation while listening; on stop it ends the pulse, plays the
 * fade-out and clears the pressed state. Its tints come from colorFloatingAction and
 * colorFloatingActionIconTint.
 */
package de.peltevia.vivendimobil.voice;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public class FloatingVoiceButton extends FloatingActionButton {
    public boolean listening;
    public boolean animationsEnabled = false;
    /**
     * Both animators must be assigned before setListening is called, since this class never
     * creates them.
     */
    public ObjectAnimator fadeOutAnimator;
    public ObjectAnimator pulseAnimator;

    public FloatingVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(Global.appContext,
            R.color.colorFloatingAction)));
        setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(Global.appContext,
            R.color.colorFloatingActionIconTint)));
    }

    public final void setListening(boolean listening) {
        this.listening = listening;
        if (listening) {
            pulseAnimator.start();
        }
        else {
            // end() jumps the pulse to its final values before the fade-out starts, so the two
            // animations never run together.
            pulseAnimator.end();
            fadeOutAnimator.start();
            // Clears the pressed look, which would otherwise stay after the touch that started
            // listening.
            setPressed(false);
        }
    }
}
