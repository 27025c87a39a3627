package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Scratch objects the chart label renderers measure text into. They are shared and reused on
 * every draw, so they may only be used on the UI thread that draws the charts.
 */
public final class LabelDrawBuffers {
    public static final Rect textBounds = new Rect();
    public static final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    private LabelDrawBuffers() {
    }
}
