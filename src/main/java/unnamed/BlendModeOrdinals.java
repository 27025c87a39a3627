/*
 * Exposes the ordinals of fifteen android.graphics.BlendMode constants through static getters, one
 * per mode, so callers can pass plain ints instead of the enum. The class is abstract and has no
 * instance members, so it is used only through these static calls.
 */
package unnamed;

import android.graphics.BlendMode;

public abstract class BlendModeOrdinals {
    /**
     * An ordinal is the constant's position in the platform enum's declaration, not a stable code,
     * so these numbers only match ordinals read on the same runtime; BlendMode exists from API
     * level 29, so each getter needs at least that level.
     */
    public static int blendHardLight() {
        return BlendMode.HARD_LIGHT.ordinal();
    }

    public static int blendSoftLight() {
        return BlendMode.SOFT_LIGHT.ordinal();
    }

    public static int blendModulate() {
        return BlendMode.MODULATE.ordinal();
    }

    public static int blendClear() {
        return BlendMode.CLEAR.ordinal();
    }

    public static int blendDstOver() {
        return BlendMode.DST_OVER.ordinal();
    }

    public static int blendDifference() {
        return BlendMode.DIFFERENCE.ordinal();
    }

    public static int blendExclusion() {
        return BlendMode.EXCLUSION.ordinal();
    }

    public static int blendSrc() {
        return BlendMode.SRC.ordinal();
    }

    public static int blendMultiply() {
        return BlendMode.MULTIPLY.ordinal();
    }

    public static int blendScreen() {
        return BlendMode.SCREEN.ordinal();
    }

    public static int blendOverlay() {
        return BlendMode.OVERLAY.ordinal();
    }

    public static int blendDarken() {
        return BlendMode.DARKEN.ordinal();
    }

    public static int blendLighten() {
        return BlendMode.LIGHTEN.ordinal();
    }

    public static int blendColorDodge() {
        return BlendMode.COLOR_DODGE.ordinal();
    }

    public static int blendColorBurn() {
        return BlendMode.COLOR_BURN.ordinal();
    }
}
