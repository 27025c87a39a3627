/*
 * A TextView that draws its text turned a quarter turn counter-clockwise, so it reads from bottom
 * to top and is centred in the view.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Zeigt den Text in senkrechter Richtung an
 */
@SuppressWarnings("UnusedDeclaration")
public class MyVerticalTextView extends TextView
{

    @SuppressWarnings("unused")
    public MyVerticalTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        canvas.save();

        Paint textPaint = getPaint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getTextColors().getDefaultColor());
        textPaint.setSubpixelText(true);
        textPaint.setTextSize(getTextSize());

        // xPos holds the vertical offset and yPos the horizontal one. With height 200 and text 80
        // wide, the baseline starts at y 140 and the text runs up to y 60, centred. The baseline
        // sits half a text size right of the horizontal centre.
        float xPos = (float) getHeight();
        xPos = (xPos + textPaint.measureText(getText().toString())) / 2.0F;
        float yPos = (float) getWidth();
        yPos = (yPos + textPaint.getTextSize()) / 2.0F;
        canvas.translate(yPos, xPos);

        canvas.rotate(-90.0F);

        canvas.drawText(getText().toString(), 0.0F, 0.0F, textPaint);
        canvas.restore();
    }
}
