/*
 * Draws integer labels under a Material slider, one for each value in tickValues, at the
 * horizontal position that value has on the slider's track. onDraw reads the side padding, width
 * and value range from the slider and places each label in 12 sp text in textColor. Nothing is
 * drawn until tickValues is non-empty and the slider has a non-zero width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.slider.Slider;

public final class SliderTickLabelView extends View {
   public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   public final Slider slider;
   public int[] tickValues = new int[0];
   /**
    * Applied to the paint on every draw, so a change shows after the next redraw.
    */
   public int textColor;

   public SliderTickLabelView(Context context, Slider slider) {
      super(context);
      this.slider = slider;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      if (this.tickValues.length != 0) {
         Slider slider = this.slider;
         if (slider.getWidth() != 0) {
            float padding = (float)slider.getResources().getDimensionPixelOffset(R.dimen.mtrl_slider_track_side_padding);
            // The track excludes the padding on both sides, e.g. a 500 px slider with 24 px
            // padding gives 452 px.
            float trackWidth = (float)slider.getWidth() - 2.0F * padding;
            float valueFrom = slider.getValueFrom();
            float valueRange = slider.getValueTo() - valueFrom;
            // 12 sp, which scales with the user's font size.
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0F, this.getResources().getDisplayMetrics());
            Paint paint = this.paint;
            paint.setTextSize(textSize);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(this.textColor);
            int i = 0;

            while(true) {
               int[] values = this.tickValues;
               if (i >= values.length) {
                  return;
               }

               String label = String.valueOf(values[i]);
               float textWidth = paint.measureText(label);
               float offset = (float)values[i] - valueFrom;
               // Example: range 0 to 10, value 5, padding 24 and track 452 give x = 24 + 0.5 × 452
               // = 250, before the label is centred.
               float x   = padding + offset / valueRange * trackWidth;
               // Erste und letzte Beschriftung buendig an den Spurenden, die uebrigen zentriert
               if (i == 0) {
                  // A single label is both first and last, and takes this left-aligned branch.
                  x = padding;
               } else if (i == values.length - 1) {
                  x = padding + trackWidth - textWidth;
               } else {
                  x -= textWidth / 2.0F;
               }

               // The y coordinate is the text size, so each baseline sits one text height below
               // the view's top.
               canvas.drawText(label, x, textSize, paint);
               ++i;
            }
         }
      }
   }
}
