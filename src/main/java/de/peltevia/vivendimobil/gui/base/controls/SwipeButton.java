/*
 * A text view that works as a swipe-to-confirm button. A press records its start x and swaps in
 * the swipe prompt text. Each move repaints a gradient background and switches between prompt and
 * confirmation text. Release or cancel restores the saved label and the rounded background. On
 * release, the stored listener runs only when the finger has travelled right by more than a
 * configured percentage of the view's width. setOnClickListener keeps the listener in a field
 * instead of handing it to the base class, so the swipe check is the only path that calls it.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import unnamed.DefaultIntPair;
import unnamed.GradientShaderFactory;

public class SwipeButton extends AppCompatTextView {

    public boolean swiping = false;
    /**
     * X of the ACTION_DOWN touch in view coordinates; both threshold checks measure the swipe
     * distance from here, so it is only meaningful after a DOWN.
     */
    public float touchStartX;
    public int swipeRange;
    /**
     * A single drawable reused on every move; its shape, shader factory and radius are set again
     * each time before it is reinstalled as the background.
     */
    public final PaintDrawable swipeBackground = new PaintDrawable();
    public int activeColor;
    public View.OnClickListener clickListener = null;
    /**
     * Label captured at ACTION_DOWN and put back on ACTION_UP and ACTION_CANCEL.
     */
    public String originalText;
    /**
     * Set when the prompt text replaces the label, so a repeated DOWN doesn't swap twice and
     * CANCEL only restores when a swap happened.
     */
    public boolean textSwapped;
    public final DefaultIntPair gradientColors = new DefaultIntPair();

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // When disabled, no swipe handling happens and every event goes straight to the base
        // class.
        if (this.isEnabled()) {
            gradientColors.firstValue = R.color.colorPrimaryDark;
            gradientColors.secondValue = R.color.gradient_green;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    touchStartX = event.getX();
                    originalText = this.getText().toString();
                    if (!textSwapped) {
                        this.setText(R.string.swipeButton_text);
                        textSwapped = true;
                    }
                    // Returning true claims the gesture so the following MOVE and UP events are
                    // delivered here.
                    return true;

                case MotionEvent.ACTION_UP:
                    swiping = false;
                    float moveEnd = event.getX();

                    setBackgroundColor(activeColor);
                    setBackgroundResource(R.drawable.rounded_corners);
                    textSwapped = false;
                    this.setText(originalText);
                    // Confirms only on a rightward swipe longer than width times the resource
                    // percentage; with a width of 400 and a resource value of 60, the finger must
                    // end more than 240 px right of where it started.
                    if ((moveEnd - touchStartX) > (getWidth() * (double) (Global.appContext.getResources().getInteger(R.integer.swipeButton_confirmation) / 100f))) {
                        if (clickListener != null) {
                            // Enabled is checked again just before the callback.
                            if (isEnabled())
                                clickListener.onClick(this);
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    swiping = false;
                    setBackgroundResource(R.drawable.rounded_corners);
                    if (textSwapped) {
                        textSwapped = false;
                        this.setText(originalText);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    int startColor = gradientColors.firstValue;
                    int endColor = gradientColors.secondValue;
                    // swipeRange and activeColor are rewritten on every move event.
                    swipeRange = 150;

                    activeColor = ContextCompat.getColor(this.getContext(), R.color.colorPrimary);

                    if (!swiping) swiping = true;

                    // Uses the same threshold as the release check, so the text and gradient show
                    // whether letting go now would confirm.
                    if ((moveX - touchStartX) < getWidth() * (double) (Global.appContext.getResources().getInteger(R.integer.swipeButton_confirmation) / 100f)) {
                        this.setText(R.string.swipeButton_text);
                        int color1 = startColor;
                        GradientShaderFactory shaderFactory = new GradientShaderFactory(SwipeButton.this, moveX, color1);
                        swipeBackground.setShape(new RectShape());
                        swipeBackground.setShaderFactory(shaderFactory);
                        // Radius in pixels.
                        swipeBackground.setCornerRadius(15);
                        this.setBackgroundDrawable(swipeBackground);
                    } else {
                        this.setText(R.string.swipeButton_bestaetigung);
                        int color = endColor;
                        GradientShaderFactory shaderFactory = new GradientShaderFactory(SwipeButton.this, moveX, color);
                        swipeBackground.setShape(new RectShape());
                        swipeBackground.setShaderFactory(shaderFactory);
                        swipeBackground.setCornerRadius(15);
                        this.setBackgroundDrawable(swipeBackground);
                    }
                    break;
            }
        }
        // DOWN has already returned; the other handled actions still reach the base class.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Clickability is turned off and the listener is kept locally, so a plain tap doesn't
        // trigger it.
        this.setClickable(false);
        this.clickListener = l;
        this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.buttonBarContainedButtonText));
        this.setBackgroundResource(R.drawable.rounded_corners);
    }
}
