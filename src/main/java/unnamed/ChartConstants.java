/*
 * Exposes one shared Paint.FontMetrics and one shared Rect as static fields, so every caller
 * writes into the same two instances.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

import com.github.mikephil.charting.utils.Utils;

public abstract class ChartConstants extends Utils {
    public static final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public static final Rect textBounds = new Rect();
}
