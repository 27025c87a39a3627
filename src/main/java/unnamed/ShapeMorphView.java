/*
 * Geometry helpers for a view that morphs between shapes. A shape is a set of slot points that is
 * blended into a closed path by a FloatEvaluator at a given fraction. Other helpers mirror a
 * control handle, place a point at an angle and distance, and wrap angles into the range 0 to 360.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public abstract class ShapeMorphView extends View {

    public int[] stateIndices;

    public static void mirrorHandle(FloatPoint handle, FloatPoint anchor, FloatPoint out) {
        float dx = handle.x - anchor.x;
        float dy = handle.y - anchor.y;
        // dist is a square root and never negative, so scale is always 1.
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        float scale = dist < 0f ? -1f : 1f;
        out.x = VectorPathOps.scaleAndOffset(anchor.x, handle.x, scale, anchor.x);
        out.y = VectorPathOps.scaleAndOffset(anchor.y, handle.y, scale, anchor.y);
    }

    public static FloatPoint offsetPoint(FloatPoint origin, float angleDeg, float distance) {
        double rad = Math.toRadians(angleDeg);
        // Angle in degrees. Example: origin (10,10), 90 degrees, distance 5 gives (10,15), because
        // cos 90 is about 0 and sin 90 is 1.
        return new FloatPoint(
                (float) (origin.x + distance * Math.cos(rad)),
                (float) (origin.y + distance * Math.sin(rad))
        );
    }

    public static float normalizeAngle(float angle) {
        // Negative angles add 360 until non-negative, so -30 gives 330 and -750 gives 330 after
        // three calls.
        if (angle < 0) {
            return normalizeAngle(angle + 360f);
        }
        if (angle >= 360f) {
            // 725 gives 5 and exactly 360 gives 0.
            return angle % 360f;
        }
        // Adding 0 turns -0 into +0. NaN fails both tests above and comes back as NaN.
        return angle + 0f;
    }

    // Builds a closed path of four cubic segments interpolated between two shapes.
    public static void interpolatePath(float startOffsetX, float fraction, Path output,
                                       SlotGrid from, SlotGrid to, FloatEvaluator evaluator) {
        // Clearing first lets one Path object be reused on every frame.
        output.reset();
        // Each coordinate is start + fraction*(end-start). Example: from x 10, to x 30 and
        // fraction 0.25 give 15, plus the offset. Only x is shifted by startOffsetX.
        output.moveTo(
                evaluator.evaluate(fraction, from.selected.x, to.selected.x) + startOffsetX,
                evaluator.evaluate(fraction, from.selected.y, to.selected.y)
        );
        // Each slot array needs at least three points: two control points and an end point.
        // Segments run left, right, top, bottom, each starting where the previous one ended.
        output.cubicTo(
                evaluator.evaluate(fraction, from.leftSlots[0].x, to.leftSlots[0].x) + startOffsetX,
                evaluator.evaluate(fraction, from.leftSlots[0].y, to.leftSlots[0].y),
                evaluator.evaluate(fraction, from.leftSlots[1].x, to.leftSlots[1].x) + startOffsetX,
                evaluator.evaluate(fraction, from.leftSlots[1].y, to.leftSlots[1].y),
                evaluator.evaluate(fraction, from.leftSlots[2].x, to.leftSlots[2].x) + startOffsetX,
                evaluator.evaluate(fraction, from.leftSlots[2].y, to.leftSlots[2].y)
        );
        output.cubicTo(
                evaluator.evaluate(fraction, from.rightSlots[0].x, to.rightSlots[0].x) + startOffsetX,
                evaluator.evaluate(fraction, from.rightSlots[0].y, to.rightSlots[0].y),
                evaluator.evaluate(fraction, from.rightSlots[1].x, to.rightSlots[1].x) + startOffsetX,
                evaluator.evaluate(fraction, from.rightSlots[1].y, to.rightSlots[1].y),
                evaluator.evaluate(fraction, from.rightSlots[2].x, to.rightSlots[2].x) + startOffsetX,
                evaluator.evaluate(fraction, from.rightSlots[2].y, to.rightSlots[2].y)
        );
        output.cubicTo(
                evaluator.evaluate(fraction, from.topSlots[0].x, to.topSlots[0].x) + startOffsetX,
                evaluator.evaluate(fraction, from.topSlots[0].y, to.topSlots[0].y),
                evaluator.evaluate(fraction, from.topSlots[1].x, to.topSlots[1].x) + startOffsetX,
                evaluator.evaluate(fraction, from.topSlots[1].y, to.topSlots[1].y),
                evaluator.evaluate(fraction, from.topSlots[2].x, to.topSlots[2].x) + startOffsetX,
                evaluator.evaluate(fraction, from.topSlots[2].y, to.topSlots[2].y)
        );
        output.cubicTo(
                evaluator.evaluate(fraction, from.bottomSlots[0].x, to.bottomSlots[0].x) + startOffsetX,
                evaluator.evaluate(fraction, from.bottomSlots[0].y, to.bottomSlots[0].y),
                evaluator.evaluate(fraction, from.bottomSlots[1].x, to.bottomSlots[1].x) + startOffsetX,
                evaluator.evaluate(fraction, from.bottomSlots[1].y, to.bottomSlots[1].y),
                evaluator.evaluate(fraction, from.bottomSlots[2].x, to.bottomSlots[2].x) + startOffsetX,
                evaluator.evaluate(fraction, from.bottomSlots[2].y, to.bottomSlots[2].y)
        );
        // Closing adds a line from the last bottom point back to the selected start point.
        output.close();
    }

    public ShapeMorphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
