package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil5.R;

/**
 * Diese Klasse definiert das Aussehen eines einzelnen Badges.
 *
 */
public final class IconBadgeDrawable extends Drawable {

    /**
     * Reused on every draw to hold the measured text bounds. Its contents are overwritten each
     * time.
     */
    public final Rect textBounds;
    public final Paint backgroundPaint;
    public Drawable icon;
    public String text;
    /**
     * -1 means the inset is derived in draw as 15% of the bounds width.
     */
    public int iconPadding;
    /**
     * Wird zum halben Durchmesser addiert, um den Kreis ohne Text zu zeichnen
     */
    public float circlePadding;
    public final TextPaint textPaint;

    /**
     * Defines the style of the badge
     */
    public int style;
    /**
     * When off, doesn't draw the {@link IconBadgeDrawable}.
     */
    public final boolean enabled;
    /**
     * The tint color of the icon.
     */
    public int iconTint;

    /**
     * Creates a default {@link IconBadgeDrawable} with the base context.
     *
     * @param context the context used to resolve resources.
     */
    public IconBadgeDrawable(@NonNull Context context) {
        // Empty text makes draw render a circle; any other text gets a pill shape.
        text = "";
        iconPadding = -1;
        circlePadding = 0;
        textBounds = new Rect();
        style = 2;
        enabled = true;
        mutate();
        backgroundPaint = new Paint();
        final int blueDark = ContextCompat.getColor(context, R.color.colorPrimary);
        backgroundPaint.setColor(blueDark);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        // The text size comes from a dimension resolved to whole pixels.
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.badge_text_size_dashboard));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Creates a {@link IconBadgeDrawable} with the given icon and and background color.
     *
     * @param context         the context used to resolve resources.
     * @param iconRes         the icon to be drawn.
     * @param iconTintRes     the icon tint tintRes.
     * @param backgroundRes   the background color tintRes.
     * @param typeOfDrawables the style of the badge
     */
    public IconBadgeDrawable(@NonNull Context context, int iconRes, int iconTintRes, int backgroundRes,
                          int typeOfDrawables) {
        this(context);
        icon = ContextCompat.getDrawable(context, iconRes);
        // -1 stands for "no resource". Without a background resource, the paint keeps colorPrimary
        // from the base constructor.
        if (iconTintRes != -1) {
            iconTint = ContextCompat.getColor(context, iconTintRes);
        }
        style = typeOfDrawables;
        if (backgroundRes != -1) {
            backgroundPaint.setColor(context.getResources().getColor(backgroundRes, context.getTheme()));
        }
    }

    /**
     * Creates a {@link IconBadgeDrawable} with the given text and background color.
     *
     * @param context       the context used to resolve resources.
     * @param text          the text to be drawn.
     * @param backgroundRes the background color tintRes.
     */
    public IconBadgeDrawable(@NonNull Context context, String text, int backgroundRes) {
        this(context);
        this.text = text;
        // Text longer than two characters is capped, for example "150" becomes "99+" while "42"
        // stays. Null text throws NullPointerException here.
        if (this.text.length() > 2) {
            this.text = "99+";
        }
        style = 0;
        if (backgroundRes != -1) {
            backgroundPaint.setColor(context.getResources().getColor(backgroundRes, context.getTheme()));
        }
    }


    @Override
    public void setAlpha(int alpha) {
        // no-op
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // no-op
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (!enabled) {
            return;
        }
        Rect bounds = getBounds();
        String text = this.text;
        if (text.isEmpty()) {
            // Example: width 40 and circlePadding 2 give a radius of 22. The cast to int drops any
            // fraction before drawing.
            float cRadius = bounds.width() / 2.0f;
            cRadius += circlePadding;
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), (int) cRadius, backgroundPaint);
        } else {
            // pill shaped background
            int padding = bounds.height() / 2;
            RectF rect = new RectF(bounds);
            canvas.drawRoundRect(rect, padding, padding, backgroundPaint);
        }
        if (icon != null) {
            // Example: with a bounds width of 40 and no explicit padding, the icon is inset 6
            // pixels on each side.
            int padding = iconPadding == -1 ? (int) (bounds.width() * 0.15f) : iconPadding;
            icon.setBounds(bounds.left + padding, bounds.top + padding, bounds.right - padding,
                bounds.bottom - padding);
            if (iconTint != 0) {
                icon.setTint(iconTint);
            }
            icon.draw(canvas);
        }

        if (!TextUtils.isEmpty(text)) {
            // The cap is repeated because text is a public field and may change after
            // construction.
            if (text.length() > 2) {
                text = "99+";
            }
            TextPaint tp = textPaint;
            Rect tb = textBounds;
            tp.getTextBounds(text, 0, text.length(), tb);
            // Horizontal centering comes from the CENTER alignment. The baseline is moved down by
            // half the measured text height to center the text vertically.
            canvas.drawText(text, bounds.centerX(),
                bounds.centerY() + (tb.height() / 2.0f), tp);
        }

    }
}
