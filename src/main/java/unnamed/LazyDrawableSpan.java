/*
 * Image span that holds its drawable through a weak reference, fetching it again from getDrawable
 * whenever the reference is empty or cleared. getSize reports the drawable width and reshapes the
 * font metrics to its height. For alignment -1 only, draw positions the drawable itself instead of
 * using ImageSpan's alignment.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public final class LazyDrawableSpan extends ImageSpan {
    public final int verticalAlignment;
    /**
     * Both draw and getSize refresh this reference, so either may be the first to populate it.
     */
    public WeakReference cachedDrawable;

    public LazyDrawableSpan(Drawable drawable, int i) {
        super(drawable, i);
        this.verticalAlignment = i;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // Alignment -1 positions the drawable from the font metrics instead of the default ImageSpan alignment
        if (this.verticalAlignment == -1) {
            WeakReference weakReference = this.cachedDrawable;
            Drawable drawable = weakReference != null ? (Drawable) weakReference.get() : null;
            if (drawable == null) {
                drawable = getDrawable();
                this.cachedDrawable = new WeakReference(drawable);
            }
            if (drawable != null) {
                canvas.save();
                // Worked example: with baseline y 100, bounds bottom 40, descent 10 and ascent
                // -30, bounds is 80. The metric term is 10 - (-15) = 25, so the drawable is
                // translated to y 55.
                int bounds = i5 - (drawable.getBounds().bottom / 2);
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                canvas.translate(f, bounds - (fontMetricsInt.descent - (fontMetricsInt.ascent / 2)));
                drawable.draw(canvas);
                canvas.restore();
                return;
            }
            return;
        }
        // Any other alignment uses ImageSpan's own drawing.
        super.draw(canvas, charSequence, i, i2, f, i3, i4, i5, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        WeakReference weakReference = this.cachedDrawable;
        Drawable drawable = weakReference != null ? (Drawable) weakReference.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            this.cachedDrawable = new WeakReference(drawable);
        }
        if (drawable == null) {
            // Without a drawable the span takes no width.
            return 0;
        }
        Rect bounds = drawable.getBounds();
        if (fontMetricsInt != null) {
            // The line reserves the full drawable height above the baseline and nothing below: a
            // bounds bottom of 40 gives ascent and top -40, and descent and bottom 0.
            int i3 = -bounds.bottom;
            fontMetricsInt.ascent = i3;
            fontMetricsInt.descent = 0;
            fontMetricsInt.top = i3;
            fontMetricsInt.bottom = 0;
        }
        return bounds.right;
    }
}
