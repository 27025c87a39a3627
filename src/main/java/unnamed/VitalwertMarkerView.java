/*
 * Shows the highlighted chart entry's value in a Material card with a triangular bottom edge,
 * colored by the entry's status. refreshContent sets colors, text, visibility and size each time
 * an entry is highlighted. draw then asks getOffsetForDrawingAtPoint for a position centered above
 * the point and kept inside the chart view, and paints the card there. Offsets are written into
 * one reused MPPointF, so the point returned is overwritten by the next call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.TriangleEdgeTreatment;

import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;
import de.peltevia.vivendimobil5.R;

public final class VitalwertMarkerView extends MarkerView {
    public final TextView contentView;
    public final MPPointF offsetBuffer;
    /**
     * Starts as a zero point, so the width and height default in getOffset applies only if this
     * field is later set to null.
     */
    public MPPointF offset;
    public final MaterialCardView cardView;
    public int artTyp;

    public VitalwertMarkerView(Context context, int layoutResource, Chart chart, int artTyp) {
        super(context, layoutResource);
        this.offsetBuffer = new MPPointF();
        this.offset = new MPPointF();
        this.artTyp = -1;

        this.contentView = this.findViewById(R.id.tvContent);
        this.cardView = this.findViewById(R.id.card);
        this.artTyp = artTyp;

        // Linking the chart lets getOffsetForDrawingAtPoint keep the card within the chart's width
        // and height.
        this.setChartView(chart);
    }

    @Override
    public final void draw(Canvas canvas, float posX, float posY) {
        final MPPointF offset = this.getOffsetForDrawingAtPoint(posX, posY);

        // Restoring to the saved count keeps the translation from affecting later chart drawing on
        // the same canvas.
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);

        this.draw(canvas);

        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffset() {
        if (this.offset == null) this.offset = new MPPointF(-(this.getWidth() / 2), this.getHeight());
        return this.offset;
    }

    @Override
    public final MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        final MPPointF offset = this.getOffset();
        // With the default zero offset, a card 100 wide and 40 high gets x -50 and y -60, which
        // centers it horizontally and puts its bottom 20 pixels above the point.
        this.offsetBuffer.x = offset.x - (float) (this.getWidth() / 2);
        this.offsetBuffer.y = offset.y - (float) (this.getHeight() + 20);

        final View chartView = this.getChartView();

        final float width = (float) this.getWidth();
        final float height = (float) this.getHeight();

        // Keeps the card horizontally inside the chart: one that would start left of 0 is pinned
        // to the left edge, and one that would pass the right edge is pulled back until its right
        // side meets it. Without a chart view, only the left edge is checked. Example: width 100
        // at posX 30 gives 30 - 50 < 0, so x becomes -30 and the card starts at 0.
        if (posX + this.offsetBuffer.x < 0.0F) {
            this.offsetBuffer.x = -posX;
        } else if (chartView != null && posX + width + this.offsetBuffer.x > (float) chartView.getWidth()) {
            this.offsetBuffer.x = (float) chartView.getWidth() - posX - width;
        }

        // Vertically the same rule applies. Near the top the card is pushed down to y 0, where it
        // can cover the point itself.
        if (posY + this.offsetBuffer.y < 0.0F) {
            this.offsetBuffer.y = -posY;
        } else if (chartView != null && posY + height + this.offsetBuffer.y > (float) chartView.getHeight()) {
            this.offsetBuffer.y = (float) chartView.getHeight() - posY - height;
        }

        return this.offsetBuffer;
    }

    @Override
    public final void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);

        final ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder()
                .setAllCorners(0, getResources().getDimension(R.dimen.vital_wert_marker_corner_spacing))
                .setBottomEdge(
                        new TriangleEdgeTreatment(getResources().getDimension(R.dimen.vital_wert_marker_corner_spacing), false)
                ).build();
        final MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);

        // Entries without VitalwertStatus data keep these default colors, and the marker's
        // visibility is left as it was.
        int bgColor = R.color.vitalwert_chart_marker_bg;
        int textColor = R.color.textColor;
        if (e.getData() instanceof VitalwertStatus) {
            final VitalwertStatus statusData = (VitalwertStatus) e.getData();
            // limitIndex is taken as the color resource id itself.
            bgColor = statusData.limitIndex;
            final int status = statusData.status;

            // no explicit color given: derive the background from the status
            if (bgColor < 0) {
                bgColor = switch (status) {
                    case 1 ->
                            R.color.colorPrimary;
                    case 3 ->
                            R.color.vital_warnwert;
                    case 4 ->
                            R.color.vital_maxwert;
                    default ->
                            R.color.vitalwert_chart_marker_bg;
                };
            }

            // Text turns white for statuses 1, 3 and 4, whose derived backgrounds are the primary,
            // warning and maximum colors. The text color follows status even when limitIndex
            // supplies its own background.
            textColor = switch (status) {
                case 1, 3, 4 ->
                        R.color.white;
                default ->
                        R.color.textColor;
            };

            // Status 2 hides the marker, but the rest of the method still runs, so its colors,
            // text and size stay current.
            if(status == 2) {
                this.setVisibility(View.GONE);
            } else {
                this.setVisibility(View.VISIBLE);
            }
        }

        this.contentView.setTextColor(ContextCompat.getColor(this.cardView.getContext(), textColor));
        materialShapeDrawable.setFillColor(ContextCompat.getColorStateList(this.cardView.getContext(), bgColor));
        materialShapeDrawable.setShadowCompatibilityMode(2);
        materialShapeDrawable.setElevation(getResources().getDimension(R.dimen.vital_wert_marker_elevation));
        this.cardView.setBackgroundDrawable(materialShapeDrawable);

        if (e instanceof CandleEntry) {
            // Candle entries show their high value and other entries show y. In both cases the
            // digit count comes from artTyp.
            this.contentView.setText("" + Utils.formatNumber(((CandleEntry) e).getHigh(), VitalwertArtTyp.getDigitCountForFormatter(this.artTyp), true));
        } else {
            this.contentView.setText(Utils.formatNumber(e.getY(), VitalwertArtTyp.getDigitCountForFormatter(this.artTyp), true));
        }

        // Measuring with UNSPECIFIED specs lets the card size itself to the new text. Laying it
        // out at 0,0 then sets the width and height that the offset calculation reads.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        this.measure(widthSpec, heightSpec);
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }
}
