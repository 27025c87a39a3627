/*
 * Replaces MPAndroidChart's X-axis label drawing so that labels split at newlines and draw line by
 * line. drawLabel measures the first line and the font metrics to compute offsets. A rotated label
 * is drawn through a translated and rotated canvas with every line in the current typeface. An
 * unrotated label is shifted by its anchor, and its first line is drawn bold with the rest
 * regular. The paint's text alignment is saved and restored around both paths.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class MultiLineXAxisRenderer extends XAxisRenderer
{
  public MultiLineXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans)
  {
    super(viewPortHandler, xAxis, trans);
  }

  @Override
  public final void drawLabel(Canvas c, String text, float x, float y, MPPointF anchor, float angleDegrees)
  {
    mAxisLabelPaint.setTypeface(mAxis.getTypeface());
    mAxisLabelPaint.setTextSize(mAxis.getTextSize());
    mAxisLabelPaint.setColor(mAxis.getTextColor());

    String[] lines = text.split("\n");
    // Only the first line is measured, so a longer later line does not change the centring or
    // anchor offsets.
    String maxLine = lines[0];
    Paint paint = mAxisLabelPaint;
    // Shared buffers from LabelDrawBuffers are overwritten on every call instead of allocating new
    // objects.
    Rect bounds = LabelDrawBuffers.textBounds;
    Paint.FontMetrics fm = LabelDrawBuffers.fontMetrics;

    // Paint.getFontMetrics returns the font's recommended line spacing, which is used as the
    // height of a single line for anchoring.
    float lineHeight = paint.getFontMetrics(fm);
    paint.getTextBounds(maxLine, 0, maxLine.length(), bounds);

    float drawOffsetX = 0;
    float drawOffsetY = 0;

    drawOffsetX -= bounds.left;
    // Adding -ascent moves the baseline down, so the top of the text sits at the drawing origin
    // rather than its baseline.
    drawOffsetY += -fm.ascent;

    Paint.Align originalTextAlign = mAxisLabelPaint.getTextAlign();
    // Switched to CENTER here (LEFT for rotated labels) and restored at the end, so both branches
    // must reach that restore.
    mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);

    if (angleDegrees != 0.f)
    {
      // The half-width shift below expects left-aligned drawing so the label rotates around its centre.
      mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
      float width = bounds.width();
      drawOffsetX -= width * 0.5f;
      drawOffsetY -= lineHeight * 0.5f;

      // An anchor of (0.5, 0.5) needs no shift. Otherwise the position moves by the rotated box
      // size, so anchor.x 1.0 with a rotated width of 30 moves x left by 15.
      if (anchor.x != 0.5f || anchor.y != 0.5f)
      {
        final FSize rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(width, lineHeight, angleDegrees);
        x -= rotatedSize.width * (anchor.x - 0.5f);
        y -= rotatedSize.height * (anchor.y - 0.5f);
        FSize.recycleInstance(rotatedSize);
      }

      c.save();
      c.translate(x, y);
      c.rotate(angleDegrees);
      String[] arr = text.split("\n");
      for (String item: arr)
      {
        c.drawText(item, drawOffsetX, drawOffsetY, mAxisLabelPaint);
        // Each further line steps down by descent minus ascent of the paint, not by lineHeight.
        drawOffsetY += mAxisLabelPaint.descent() - mAxisLabelPaint.ascent();
      }
      c.restore();

    } else
    {
      // An anchor of (0, 0) leaves the offsets as they are. An anchor of (0.5, 1.0) with width 40
      // and lineHeight 20 subtracts 20 from each offset.
      if (anchor.x != 0.f || anchor.y != 0.f)
      {

        drawOffsetX -= bounds.width() * anchor.x;
        drawOffsetY -= lineHeight * anchor.y;
      }

      drawOffsetX += x;
      drawOffsetY += y;

      if (originalTextAlign == Paint.Align.CENTER)
        drawOffsetX += 0.5f * bounds.width();

      // The first line is drawn bold, the following lines regular
      boolean firstLineDone = false;
      String[] arr = text.split("\n");
      for (String item: arr)
      {
        if (!firstLineDone)
        {
          // The typeface set in this loop remains on the paint after return, and the next call
          // resets it from the axis at its start.
          mAxisLabelPaint.setTypeface(Typeface.DEFAULT_BOLD);
          firstLineDone = true;
        } else
        {
          mAxisLabelPaint.setTypeface(Typeface.DEFAULT);
        }
        c.drawText(item, drawOffsetX, drawOffsetY, mAxisLabelPaint);
        drawOffsetY += mAxisLabelPaint.descent() - mAxisLabelPaint.ascent();
      }
    }
    // Only the alignment is restored here, so other users of mAxisLabelPaint keep their own
    // alignment.
    mAxisLabelPaint.setTextAlign(originalTextAlign);
  }
}
