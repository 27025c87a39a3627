/*
 * A horizontal LinearLayout of tab views that draws its own decorations: an indicator under the
 * selected tab, a bottom border across the full width, and vertical dividers between tabs. The
 * constructor reads the styleable attributes and the theme's foreground color, scales sizes by
 * screen density and builds a default TaskHandler palette. In that palette, payload holds the
 * indicator colors and extra holds the divider colors. onDraw reads selectedIndex and
 * positionOffset, which outside code sets, to slide and blend the indicator between adjacent tabs.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil5.R;

public final class SlidingTabStrip extends LinearLayout {

    public final int bottomBorderHeight;
    public final Paint bottomBorderPaint;
    public final int indicatorHeight;
    public final Paint indicatorPaint;
    public final TaskHandler colorPalette;
    public Paint dividerPaint = null;
    public ActivityResultListener indicatorColors;
    public int selectedIndex;
    public float positionOffset;
    public float dividerHeightFraction = 0.5f;

    public SlidingTabStrip(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default, so this flag has to be cleared or nothing below
        // is ever drawn.
        setWillNotDraw(false);

        final float density = this.getResources().getDisplayMetrics().density;
        final TypedValue outValue = new TypedValue();

        // The theme's foreground color is the base for the translucent border and divider colors.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int baseForegroundColor = outValue.data;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);

        int indicatorColor;
        final int indicatorColorResourceId = a.getResourceId(R.styleable.SlidingTabLayout_indicatorColor, 0);
        // A resource id of 0 means the attribute is absent, and then a fixed fallback color is
        // used.
        if (indicatorColorResourceId > 0) {
            indicatorColor = context.getResources().getColor(indicatorColorResourceId);
        } else {
            indicatorColor = -13388315;
        }

        // These sizes are plain ints scaled by density below, so an indicator height of 8 at
        // density 2.0 becomes 16 px.
        final int defaultIndicatorHeight = a.getInt(R.styleable.SlidingTabLayout_indicatorHeight, 8);
        final int defaultDividerWidth = a.getInt(R.styleable.SlidingTabLayout_dividerWidth, 1);
        final int defaultBottomBorderHeight = a.getInt(R.styleable.SlidingTabLayout_bottomBorderHeight, 2);

        a.recycle();

        // An alpha of 38 out of 255 makes the border about 15 percent opaque in the foreground
        // color.
        final int defaultBottomBorderColor = Color.argb(38, Color.red(baseForegroundColor), Color.green(baseForegroundColor), Color.blue(baseForegroundColor));

        this.colorPalette = new TaskHandler(8, false);

        // onDraw indexes these arrays cyclically by tab position, so a single element gives every
        // tab the same color.
        this.colorPalette.payload = new int[]{indicatorColor};
        final int defaultDividerColor = Color.argb(32, Color.red(baseForegroundColor), Color.green(baseForegroundColor), Color.blue(baseForegroundColor));
        this.colorPalette.extra = new int[]{defaultDividerColor};

        // The int cast truncates: a height of 2 at density 1.5 gives 3 px, and at density 0.75 it
        // gives 1 px.
        bottomBorderHeight = (int) (defaultBottomBorderHeight * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(defaultBottomBorderColor);

        indicatorHeight = (int) (defaultIndicatorHeight * density);
        indicatorPaint = new Paint();

        // A divider width of 0 leaves dividerPaint null, which makes onDraw skip the dividers
        // entirely.
        if (defaultDividerWidth > 0) {
            dividerHeightFraction = 0.5f;
            dividerPaint = new Paint();
            dividerPaint.setStrokeWidth((int) (defaultDividerWidth * density));
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        final int height = this.getHeight();
        final int tabCount = this.getChildCount();
        // The fraction is clamped to the range 0 to 1; with 0.5 and a height of 48, separatorTop
        // is 24.
        final float clampedDividerHeight = Math.min(Math.max(0.0F, dividerHeightFraction), 1.0F);
        final int separatorTop = (int) ((float) height * clampedDividerHeight);

        // Whichever object is used must be a TaskHandler, because payload and extra are read
        // through a cast.
        final ActivityResultListener tabColorizer = indicatorColors == null ? colorPalette : indicatorColors;

        if (tabCount > 0) {

            final View selectedTitle = this.getChildAt(selectedIndex);
            // getChildAt returns null for an index out of range, and then no indicator is drawn.
            if (selectedTitle != null) {
                int left = selectedTitle.getLeft();
                int right = selectedTitle.getRight();
                final int[] indicatorColorArray = (int[]) ((TaskHandler) tabColorizer).payload;
                int color = indicatorColorArray[selectedIndex % indicatorColorArray.length];

                // Interpolation happens only while the offset is positive and a next tab exists.
                if (positionOffset > 0.0F && selectedIndex < this.getChildCount() - 1) {
                    final int[] nextColorArray = (int[]) ((TaskHandler) tabColorizer).payload;
                    final int nextColor = nextColorArray[(selectedIndex + 1) % nextColorArray.length];
                    if (color != nextColor) {
                        // Blend towards the next tab's color while scrolling
                        final float inverseOffset = 1.0F - positionOffset;
                        // Each channel is blended linearly: red 200 toward 100 at offset 0.25
                        // gives 200*0.75+100*0.25=175. Color.rgb makes the result fully opaque.
                        color = Color.rgb(
                                (int) (Color.red(color) * inverseOffset + Color.red(nextColor) * positionOffset),
                                (int) (Color.green(color) * inverseOffset + Color.green(nextColor) * positionOffset),
                                (int) (Color.blue(color) * inverseOffset + Color.blue(nextColor) * positionOffset));
                    }

                    final View nextTitle = this.getChildAt(selectedIndex + 1);
                    // The edges slide the same way: a left edge of 0 moving toward a next left of
                    // 100 at offset 0.4 gives 40.
                    left = (int) (nextTitle.getLeft() * positionOffset + (float) left * (1.0F - positionOffset));
                    right = (int) (nextTitle.getRight() * positionOffset + (float) right * (1.0F - positionOffset));
                }

                indicatorPaint.setColor(color);

                canvas.drawRect((float) left, (float) (height - indicatorHeight), (float) right, height, indicatorPaint);
            }
        }

        // The border is drawn after the indicator, so it paints over the bottom bottomBorderHeight
        // pixels of the indicator.
        canvas.drawRect(0.0F, (float) (height - bottomBorderHeight), this.getWidth(), height, bottomBorderPaint);

        if (dividerPaint != null) {
            // This padding centers each divider vertically: with height 48 and separatorTop 24,
            // lines run from 12 to 36.
            final int separatorEndYPadding = (height - separatorTop) / 2;

            // One divider is drawn per gap, at the right edge of every tab except the last.
            for (int i = 0; i < tabCount - 1; ++i) {
                final View tab = this.getChildAt(i);
                if (tab != null) {
                    final int[] dividerColorArray = (int[]) ((TaskHandler) tabColorizer).extra;
                    dividerPaint.setColor(dividerColorArray[i % dividerColorArray.length]);
                    canvas.drawLine(tab.getRight(), separatorEndYPadding, tab.getRight(), separatorEndYPadding + separatorTop, dividerPaint);
                }
            }
        }

    }
}
