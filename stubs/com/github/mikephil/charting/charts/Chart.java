// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: Chart, the view: data, description, legend, marker, highlights, extra offsets and the no-data text.
// It takes no touches.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    public static final String LOG_TAG = "MPAndroidChart";

    protected T mData;
    protected boolean mLogEnabled;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidate());
    protected DataRenderer mRenderer;
    protected XAxis mXAxis = new XAxis();
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected ChartHighlighter<?> mHighlighter;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mTouchEnabled = true;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected float mExtraLeftOffset;
    private String mNoDataText = "No chart data available.";
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() { return mData; }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Works out the value ranges of data and axes; public so the project's charts can call it after changing data. */
    public abstract void calcMinMax();

    protected abstract void calculateOffsets();

    public void setNoDataText(String text) { mNoDataText = text; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }
    public void setMarker(IMarker marker) { mMarker = marker; }
    public void setHighlighter(ChartHighlighter<?> highlighter) { mHighlighter = highlighter; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0;
    }

    public void animateX(int durationMillis) { mAnimator.animateX(durationMillis); }
    public void animateY(int durationMillis, Easing.EasingFunction easing) { mAnimator.animateY(durationMillis, easing); }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        setExtraLeftOffset(left);
        setExtraTopOffset(top);
        setExtraRightOffset(right);
        setExtraBottomOffset(bottom);
    }

    /** Offsets in dp; kept in pixels. */
    public void setExtraTopOffset(float offset) { mExtraTopOffset = Utils.convertDpToPixel(offset); }
    public void setExtraRightOffset(float offset) { mExtraRightOffset = Utils.convertDpToPixel(offset); }
    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = Utils.convertDpToPixel(offset); }
    public void setExtraLeftOffset(float offset) { mExtraLeftOffset = Utils.convertDpToPixel(offset); }
    public float getExtraTopOffset() { return mExtraTopOffset; }
    public float getExtraRightOffset() { return mExtraRightOffset; }
    public float getExtraBottomOffset() { return mExtraBottomOffset; }
    public float getExtraLeftOffset() { return mExtraLeftOffset; }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Leaves room at the bottom for the legend row when there is one. */
    protected void calculateLegendOffsets(RectF offsets) {
        offsets.set(0f, 0f, 0f, 0f);
        if (!mLegend.isEnabled() || mData == null || mData.getDataSetCount() == 0) return;
        mLegendPaint.setTextSize(mLegend.getTextSize());
        offsets.bottom = Utils.calcTextHeight(mLegendPaint, "Ag") + mLegend.getYOffset() * 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        calcMinMax();
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    /** The pixel position of a highlighted value, or null where it has no entry. */
    protected abstract float[] getMarkerPosition(Highlight highlight);

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mData.getDataSetCount() == 0) return;
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setTypeface(mLegend.getTypeface());
        float box = Utils.calcTextHeight(mLegendPaint, "Ag");
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - mLegend.getYOffset();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            mLegendPaint.setColor(set.getColor());
            canvas.drawRect(x, y - box, x + box, y, mLegendPaint);
            x += box + mLegend.getXOffset();
            mLegendPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, mLegendPaint);
            x += Utils.calcTextWidth(mLegendPaint, set.getLabel()) + mLegend.getXOffset() * 2f;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().isEmpty()) return;
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        canvas.drawText(mDescription.getText(), getWidth() - mViewPortHandler.offsetRight() - mDescription.getXOffset(),
                getHeight() - mViewPortHandler.offsetBottom() - mDescription.getYOffset(), mDescPaint);
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !valuesToHighlight()) return;
        for (Highlight highlight : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            if (set == null) continue;
            Entry entry = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i).getX() == highlight.getX()) {
                    entry = set.getEntryForIndex(i);
                    break;
                }
            }
            float[] pos = getMarkerPosition(highlight);
            if (entry == null || pos == null) continue;
            if (!mViewPortHandler.isInBoundsLeft(pos[0]) || !mViewPortHandler.isInBoundsRight(pos[0])) continue;
            mMarker.refreshContent(entry, highlight);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }
}
