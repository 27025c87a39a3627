/*
 * Draws a filled circle with a centred white count into one corner of the drawable. setCount
 * stores the text, sets the visible flag and requests a redraw. draw then shortens long counts,
 * measures the text and sizes the circle from the text height plus padding, so the badge scales
 * with text size and density, not with the bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil5.R;

/**
 * Class to draw a small badge drawable
 */
public final class CountBadgeDrawable extends Drawable {
    public int position=POSITION_TOP_RIGHT;
    public String count;
    /**
     * Starts false, so nothing is drawn until setCount passes something other than "0".
     */
    public boolean visible;
    public final Paint ringPaint;
    public float padding;

    public final Paint fillPaint;
    public final Paint textPaint;
    public final Rect textBounds = new Rect();

    public CountBadgeDrawable(Context context) {
        this(context, R.id.icon_chat_message_count,POSITION_TOP_RIGHT);
    }

    public CountBadgeDrawable(Context context, int resColor, int position) {
        count = "";
        padding = 0;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float textSize = context.getResources().getDimension(R.dimen.badge_text_size);

        // Four dp in pixels, e.g. 8 at density 2, added above and below the text when sizing the
        // circle.
        padding = metrics.density * 4;

        resColor = ViewUtils2.getColorRes(resColor);

        fillPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), resColor));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint();
        ringPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), resColor));
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize( textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.position=position;
    }

    public static final int POSITION_TOP_RIGHT =1;
    public static final int POSITION_TOP_LEFT =2;
    public static final int POSITION_BOTTOM_RIGHT = 3;
    public static final int POSITION_BOTTOM_LEFT = 4;


    public void setCount(String count) {
        this.count = count;
        // hide the badge for a count of "0"
        this.visible = !this.count.equalsIgnoreCase("0");


        invalidateSelf();
    }


    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }

        String countLocal = count;

        // The check is on length only: "100" becomes "99+", and so does any other text of three or
        // more characters.
        if (countLocal.length() > 2) {
            countLocal = "99+";
        }

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        textPaint.getTextBounds(countLocal, 0, countLocal.length(), textBounds);
        // Bounds top is negative above the baseline, so this is the glyph height. With padding 8
        // and height 15, the diameter is 31 and the radius truncates to 15.
        float textHeight = -textBounds.top;
        float diameter = padding + textHeight + padding;
        float radius = (int) (diameter / 2);

        // Draw badge
        float cx;
        float cy;
        switch(position) {
            case POSITION_TOP_RIGHT:
            // Unknown position values fall through to here, so they are drawn like
            // POSITION_TOP_RIGHT, with the centre one radius in from the right and from the top.
            default:
                cx = width - radius;
                cy = radius;
                break;
            case POSITION_TOP_LEFT:
                cx = radius;
                cy = cx;
                break;
            case POSITION_BOTTOM_LEFT:
                cx = radius;
                cy = height - radius;
                break;
            case POSITION_BOTTOM_RIGHT:
                cx = width - radius;
                cy = height - radius;
                break;


        }

        canvas.drawCircle(cx, cy, (int) radius, ringPaint);
        canvas.drawCircle(cx, cy, (int) radius, fillPaint);

        // The baseline sits half the glyph height below the centre, so glyphs rising textHeight
        // above it are centred vertically; e.g. cy 15 and height 15 give a baseline of 22.5.
        canvas.drawText(countLocal, cx, textHeight / 2 + cy, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
