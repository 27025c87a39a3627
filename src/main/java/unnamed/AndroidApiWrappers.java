/*
 * Gives one static entry point for each of a set of newer Android graphics, text, view,
 * window-inset and job-scheduling calls. Each method takes the framework objects it needs and
 * forwards them to a single framework constructor or method, returning its result if there is one.
 * The methods share no state and need no particular calling order. The glyph helpers are the only
 * pair that fit together: shapeSpaceGlyphs yields the kind of run that getGlyphFont reads.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.SurfaceControl;
import android.view.View;
import android.view.WindowInsets;

// Thin static wrappers around newer Android framework APIs.
public abstract class AndroidApiWrappers {
    public static void applyPrivacyIndicatorBounds(WindowInsets.Builder builder, Rect value) {
        builder.setPrivacyIndicatorBounds(value);
    }

    /**
     * An offset of zero on both axes gives an effect that moves nothing, so it can be attached
     * where a RenderEffect is required without shifting the content.
     */
    public static RenderEffect createZeroOffsetRenderEffect() {
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font getGlyphFont(PositionedGlyphs glyphs) {
        // Reads the font of the glyph at index 0, so the caller gets the font used for the first
        // glyph of the run.
        return glyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        // Shapes one space character as a left-to-right run drawn at the origin, with the context
        // matching the text exactly (start 0, count 1). The result shows which glyphs and fonts
        // the given paint resolves for a space.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static RoundedCorner createRoundedCorner(int position, int radius, int centerX, int centerY) {
        return new RoundedCorner(position, radius, centerX, centerY);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }

    public static void noop() {
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        // Marks the job under construction as expedited. It changes only the builder; the job is
        // scheduled elsewhere.
        builder.setExpedited(true);
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect effect) {
        renderNode.setRenderEffect(effect);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        // Hands the transaction to the surface control so that it is applied together with the
        // next drawn frame rather than straight away.
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static void setRoundedCorner(WindowInsets.Builder builder, int position, RoundedCorner roundedCorner) {
        // The position argument says which corner slot of the insets builder receives the rounded
        // corner.
        builder.setRoundedCorner(position, roundedCorner);
    }
}
