/*
 * Gathers static one-line wrappers around RenderNode, TextPaint and Window calls. Through them,
 * callers set node transforms, clipping, outline, alpha and layer use, find text cursor positions,
 * and turn off status bar contrast enforcement without calling these platform methods directly.
 * Each wrapper passes its arguments straight through and keeps no state. Each enable and disable
 * pair differs only in the fixed boolean it passes.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

public abstract class RenderNodeCompat {
    public static void disableClipToBounds(RenderNode node) {
        node.setClipToBounds(false);
    }

    public static void applyPivotX(RenderNode node, float f5) {
        node.setPivotX(f5);
    }

    public static void applyPivotY(RenderNode node, float f5) {
        node.setPivotY(f5);
    }

    public static void applyCameraDistance(RenderNode node, float f5) {
        node.setCameraDistance(f5);
    }

    /**
     * Returns the cursor position just before offset within the text from 0 to contextEnd.
     * Paint.CURSOR_BEFORE makes a backward step skip over a character made of several chars rather
     * than landing inside it.
     */
    public static int getPreviousTextRunCursor(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The run is left-to-right and the context starts
        // at index 0.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, Paint.CURSOR_BEFORE);
    }

    /**
     * Each call returns a new node; the name string only labels it.
     */
    public static RenderNode createGraphicsLayer() {
        return new RenderNode("graphicsLayer");
    }

    public static void applyAlpha(RenderNode node, float f5) {
        node.setAlpha(f5);
    }

    public static void applyOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

    public static void enableCompositingLayer(RenderNode node, Paint paint) {
        node.setUseCompositingLayer(true, paint);
    }

    public static void applyClipToBounds(RenderNode node, boolean clip) {
        node.setClipToBounds(clip);
    }

    public static void disableStatusBarContrastEnforced(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * Mirrors getPreviousTextRunCursor but moves forward, past offset, through Paint.CURSOR_AFTER.
     */
    public static int getNextTextRunCursor(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The run is left-to-right, as in
        // getPreviousTextRunCursor.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, Paint.CURSOR_AFTER);
    }

    public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    public static void applyScaleX(RenderNode node, float f5) {
        node.setScaleX(f5);
    }

    public static void disableCompositingLayer(RenderNode node, Paint paint) {
        node.setUseCompositingLayer(false, paint);
    }

    public static void applyClipToOutline(RenderNode node, boolean clip) {
        node.setClipToOutline(clip);
    }

    public static void disableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    public static void applyScaleY(RenderNode node, float f5) {
        node.setScaleY(f5);
    }

    /**
     * Drops any pivot set through applyPivotX or applyPivotY, so the node falls back to its
     * default centred pivot.
     */
    public static void resetNodePivot(RenderNode node) {
        node.resetPivot();
    }

    public static void applyRotationX(RenderNode node, float f5) {
        node.setRotationX(f5);
    }
}
