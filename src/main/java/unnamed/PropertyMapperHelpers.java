/*
 * Static one-call helpers around two platform APIs. Each read method registers one named property
 * with the view inspector's PropertyMapper and returns the id the mapper assigns. Each apply
 * method sets one drawing property on a RenderNode. Some read helpers use a fixed framework
 * attribute id, such as those for weightSum and orientation; others take the id from the caller.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class PropertyMapperHelpers {

    // Property mapping helpers
    public static int readWeightSum(final PropertyMapper mapper) {
        return mapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    /**
     * Unlike the fixed-id helpers, this one takes the attribute id from the caller.
     */
    public static int readIconPadding(final PropertyMapper mapper, final int id) {
        return mapper.mapInt("iconPadding", id);
    }

    public static void applyRotationZ(final RenderNode node, final float value) {
        node.setRotationZ(value);
    }

    public static void applyTranslationY(final RenderNode node, final float value) {
        node.setTranslationY(value);
    }

    public static int readBaselineAligned(final PropertyMapper mapper) {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int readDivider(final PropertyMapper mapper, final int id) {
        return mapper.mapObject("divider", id);
    }

    /**
     * flagMapper converts a packed int value into the names of its set flags, so the inspector can
     * show showDividers as flags instead of a number.
     */
    public static int readShowDividers(
            final PropertyMapper mapper, final int id, final IntFunction flagMapper) {
        return mapper.mapIntFlag("showDividers", id, flagMapper);
    }

    /**
     * mapper1 turns each orientation int into its enum name; the attribute id is the framework's
     * orientation id.
     */
    public static int readOrientation(final PropertyMapper mapper, final IntFunction mapper1) {
        return mapper.mapIntEnum("orientation", android.R.attr.orientation, mapper1);
    }

    public static void applyElevation(final RenderNode node, final float value) {
        node.setElevation(value);
    }

    /**
     * Takes an ARGB colour int for the ambient shadow; the spot shadow colour has its own helper
     * below.
     */
    public static void applyAmbientShadowColor(final RenderNode node, final int value) {
        node.setAmbientShadowColor(value);
    }

    /**
     * Sets all four bounds in one call; the boolean that setPosition returns is not passed back to
     * the caller.
     */
    public static void applyPosition(
            final RenderNode node, final int left, final int top, final int right, final int bottom) {
        node.setPosition(left, top, right, bottom);
    }

    public static int readBaselineAlignedChildIndex(final PropertyMapper mapper) {
        return mapper.mapInt(
                "baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int readDividerPadding(final PropertyMapper mapper, final int id) {
        return mapper.mapInt("dividerPadding", id);
    }

    public static void applyTranslationX(final RenderNode node, final float value) {
        node.setTranslationX(value);
    }

    public static void applySpotShadowColor(final RenderNode node, final int value) {
        node.setSpotShadowColor(value);
    }

    /**
     * mapGravity lets the inspector show gravity as named gravity values instead of a raw int.
     */
    public static int readGravity(final PropertyMapper mapper) {
        return mapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int readMeasureWithLargestChild(final PropertyMapper mapper, final int id) {
        return mapper.mapBoolean("measureWithLargestChild", id);
    }

    public static void applyRotationY(final RenderNode node, final float value) {
        node.setRotationY(value);
    }
}
