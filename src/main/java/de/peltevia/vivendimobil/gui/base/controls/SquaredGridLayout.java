package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil5.R;

public class SquaredGridLayout extends LinearLayout {
    public final int spreadStyle;
    public final int columns;
    public final int childMaxSize;
    public int horizontalChildPadding;
    public int verticalChildPadding;
    public final int maxWidth;
    public final int maxHeight;
    public int rowCount = 1;

    public SquaredGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquaredGridLayout);

        try {
            TypedValue value = new TypedValue();
            a.getValue(R.styleable.SquaredGridLayout_spreadStyle, value);
            this.spreadStyle = value.data;

            this.columns = a.getInt(R.styleable.SquaredGridLayout_columns, 2);
            this.childMaxSize = a.getDimensionPixelSize(R.styleable.SquaredGridLayout_childMaxSize, 0);
            this.horizontalChildPadding = a.getDimensionPixelSize(R.styleable.SquaredGridLayout_horizontalChildPadding, 0);
            this.verticalChildPadding = a.getDimensionPixelSize(R.styleable.SquaredGridLayout_verticalChildPadding, 0);
            this.maxWidth = a.getDimensionPixelSize(R.styleable.SquaredGridLayout_maxWidth, 0);
            this.maxHeight = a.getDimensionPixelSize(R.styleable.SquaredGridLayout_maxHeight, 0);
        } finally {
            a.recycle();
        }
    }

    public final int computeChildSize(int measureSpec, int dimensionCount, int dimensionPadding, int childPadding, int maxAllowedSize) {
        int evaluatedSize = 0;
        int dimensionMode = MeasureSpec.getMode(measureSpec);
        int dimensionSize = MeasureSpec.getSize(measureSpec);

        switch (dimensionMode) {
            case MeasureSpec.UNSPECIFIED: {
                evaluatedSize = this.childMaxSize;
                break;
            }

            // The dimension is at most as big as its size, so handle this like an EXACTLY
            // configured dimension
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST: {
                dimensionSize -= dimensionPadding;

                // If a maximum dimension size is defined, we use this one as long as it's smaller than
                // the parent's dimension. To take margins into account, we take away the dimension padding
                // from it, before comparing with the parent's dimension.
                if (maxAllowedSize > 0) {
                    dimensionSize = Math.min(dimensionSize,
                            maxAllowedSize - dimensionPadding);
                }

                // Take away the child spacing as in the very end only the "gaps" get spaciated, not
                // the widths/heights of the child views.
                dimensionSize -= (dimensionCount - 1) * childPadding;

                // Compute dimension size based on the dimension count (columns / rows)
                evaluatedSize = Math.round((float) dimensionSize / (float) dimensionCount);

                // Finally, if the child's maximum size is given, check if we need to restrain the
                // size of it
                if (this.childMaxSize > 0)
                    evaluatedSize = Math.min(evaluatedSize, this.childMaxSize);

                break;
            }
        }

        return evaluatedSize;
    }

    public final int computeOffset(int dimensionCount, int childLength, int paddingLow, int paddingHigh, int gridLength) {
        int childWidth = 0;

        if (this.getChildCount() > 0)
            childWidth = this.getChildAt(0).getMeasuredWidth();

        float offset = (gridLength - ((dimensionCount - 1) * childLength + dimensionCount * childWidth + paddingLow + paddingHigh)) / 2f;

        return Math.round(offset);
    }

    public final int measureDimension(int measureSpec, int dimensionCount, int childWidth, int spaceLength, int dimensionPadding) {
        int size = 0;
        int dimensionMode = MeasureSpec.getMode(measureSpec);
        int dimensionSize = MeasureSpec.getSize(measureSpec);

        switch (dimensionMode) {
            case MeasureSpec.UNSPECIFIED: {
                size = (childWidth * dimensionCount) + spaceLength + dimensionPadding;

                break;
            }
            case MeasureSpec.EXACTLY: {
                size = dimensionSize;
                break;
            }
            case MeasureSpec.AT_MOST: {
                int evaluatedSize = Math.min(dimensionSize, childWidth * dimensionCount +
                        spaceLength +
                        dimensionPadding);

                // If a maximum child width is given, comply with this max value by setting the
                // layout width to, at max, the parent's dimension
                if (this.childMaxSize > 0)
                    size = evaluatedSize;
                else
                    size = dimensionSize;

                break;
            }
        }
        return size;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = this.getChildCount();

        this.rowCount = (int) Math.ceil((float) this.getChildCount() / (float) this.columns);

        int horizontalSpaceLength = (this.columns - 1) * this.horizontalChildPadding;
        int verticalSpaceLength = (this.rowCount - 1) * this.verticalChildPadding;

        int horizontalPaddingSum = getPaddingStart() + getPaddingEnd();
        int verticalPaddingSum = getPaddingTop() + getPaddingBottom();

        int childWidth = this.computeChildSize(
                widthMeasureSpec, this.columns, horizontalPaddingSum, this.horizontalChildPadding,
                this.maxWidth);

        int childHeight = this.computeChildSize(
                heightMeasureSpec, this.rowCount, verticalPaddingSum, this.verticalChildPadding,
                this.maxHeight);

        // The children are squared, so the smaller of both available sizes is used
        int childSize = Math.min(childWidth, childHeight);

        int measuredWidth = this.measureDimension(widthMeasureSpec, this.columns, childSize, horizontalSpaceLength,
                horizontalPaddingSum);

        int measuredHeight = this.measureDimension(heightMeasureSpec, this.rowCount, childSize,
                verticalSpaceLength, verticalPaddingSum);

        if (this.maxWidth > 0) {
            // If the parent's layout style is set to AUTO_SIZE, the adjusted child padding is used
            // as strategy to derive the container size, so if the padding was adjusted self-contained
            // do not limit the size
            if (this.horizontalChildPadding <= 0 && this.spreadStyle == 0x0)
                measuredWidth = this.maxWidth;
            else
                measuredWidth = Math.min(measuredWidth, this.maxWidth);
        }

        if (this.maxHeight > 0) {
            measuredHeight = Math.min(measuredHeight, this.maxHeight);
        }

        for (int i=0; i<childCount; i++) {
            this.getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY));
        }

        // Finally set the computed grid size
        this.setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(
                        measuredWidth,
                        MeasureSpec.getMode(widthMeasureSpec)),
                MeasureSpec.makeMeasureSpec(
                        measuredHeight,
                        MeasureSpec.getMode(heightMeasureSpec)
                ));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        int columnOffset = 0;
        int rowOffset = 0;

        int childMarginHorizontal = this.horizontalChildPadding;
        int childMarginVertical = this.verticalChildPadding;

        // Compute horizontal and vertical offset position to align and center child views
        columnOffset = this.computeOffset(this.columns, childMarginHorizontal,
                getPaddingStart(), getPaddingEnd(), getMeasuredWidth());

        rowOffset = this.computeOffset(this.rowCount, childMarginVertical,
                getPaddingTop(), getPaddingBottom(), getMeasuredHeight());

        // If the grid's layout style is set to AUTO_SIZE, the container size will be calculated based
        // on its contained items in order to determine the size based on the parent's size or by
        // similar means like the maxWidth / maxHeight modifiers
        if (this.spreadStyle == 0 && this.childMaxSize > 0) {
            // If there's actually an element to be laid out, derive the child size on it by measuring
            // it
            int childSize;

            if (this.getChildCount() > 0)
                childSize = this.getChildAt(0).getMeasuredWidth();
            else
                childSize = 1;

            this.horizontalChildPadding = Math.round(
                    (float) (this.getMeasuredWidth() - getPaddingStart() - getPaddingEnd() -
                            childSize * this.columns) / (this.columns - 1)
            );

            this.verticalChildPadding = Math.round(
                    (float) (this.getMeasuredHeight() - getPaddingTop() - getPaddingBottom() -
                            childSize * this.rowCount) / (this.rowCount - 1)
            );

            columnOffset = 0;
            rowOffset = 0;
        }

        for (int i=0; i<childCount; i++) {
            int rowIndex = i / this.columns;
            View child = this.getChildAt(i);
            int columnIndex = i - rowIndex * this.columns;
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Calculate the left and top positions of the view to stack, as well as its right and
            // bottom position
            int left = columnIndex * this.horizontalChildPadding + columnOffset + columnIndex * childWidth;
            int top = rowIndex * this.verticalChildPadding + rowOffset + rowIndex * childHeight;

            child.layout(
                    left + getPaddingStart(),
                    top + getPaddingTop(),
                    left + childWidth + getPaddingStart(),
                    top + childHeight + getPaddingTop()
            );
        }
    }
}
