/*
 * LinearLayout that caps its measured size at the bounded_width and bounded_height attributes. It
 * also centres itself in a FrameLayout or LinearLayout parent along each capped axis. A bound of 0
 * or an absent attribute switches that axis off.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil5.R;

public class BoundedLinearLayout extends LinearLayout {
    public final int boundedWidth;
    public final int boundedHeight;

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoundedView);
        // Missing attributes read as 0, which disables the cap on that axis.
        this.boundedWidth = typedArray.getDimensionPixelSize(R.styleable.BoundedView_bounded_width, 0);
        this.boundedHeight = typedArray.getDimensionPixelSize(R.styleable.BoundedView_bounded_height, 0);
        typedArray.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only shrinks and keeps the parent's mode. Example: bounded width 600px with an AT_MOST
        // 1080 spec is measured as AT_MOST 600; an offered width of 400 stays unchanged.
        if (this.boundedWidth > 0 && this.boundedWidth < width) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.boundedWidth, MeasureSpec.getMode(widthMeasureSpec));
        }

        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (this.boundedHeight > 0 && this.boundedHeight < height) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.boundedHeight, MeasureSpec.getMode(heightMeasureSpec));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        int boundedHeight = this.boundedHeight;
        int boundedWidth = this.boundedWidth;
        if (boundedWidth > 0 || boundedHeight > 0) {
            // Both bounds give CENTER, width only gives CENTER_HORIZONTAL, height only gives
            // CENTER_VERTICAL. This overwrites any gravity already in the params.
            int gravity = 0;
            if (boundedWidth > 0 && boundedHeight > 0) {
                gravity = Gravity.CENTER;
            } else if (boundedWidth > 0) {
                gravity = Gravity.CENTER_HORIZONTAL;
            } else if (boundedHeight > 0) {
                gravity = Gravity.CENTER_VERTICAL;
            }

            // Only FrameLayout and LinearLayout params carry a gravity field; other param types
            // fall through unchanged.
            if (params instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
                layoutParams.gravity = gravity;
                super.setLayoutParams(layoutParams);
                return;
            }
            if (params instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
                layoutParams.gravity = gravity;
                super.setLayoutParams(layoutParams);
                return;
            }
        }

        super.setLayoutParams(params);
    }
}
