/*
 * Gathers thin static wrappers around Android graphics, tracing, view and inspector calls, so
 * callers reach these platform APIs through one class. No state is held: each method makes one
 * platform call and returns its result, and the ordinal getters turn BlendMode constants into
 * plain ints for comparison elsewhere.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.ComposeShader;
import android.graphics.Shader;
import android.os.Trace;
import android.view.View;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public abstract class BlendModeHelper {
    /**
     * Registers the named property with the inspector's PropertyMapper under the given attribute
     * id and returns the int property id. The four map methods differ only in the property name
     * they register.
     */
    public static int mapDrawableTint(PropertyMapper propertyMapper, int i2) {
        return propertyMapper.mapObject("drawableTint", i2);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int i2) {
        return propertyMapper.mapObject("drawableTintMode", i2);
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper, int i2) {
        return propertyMapper.mapObject("backgroundTint", i2);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int i2) {
        return propertyMapper.mapObject("backgroundTintMode", i2);
    }

    public static ComposeShader createComposeShader(Shader shader, Shader shader2, BlendMode blendMode) {
        return new ComposeShader(shader, shader2, blendMode);
    }

    /**
     * Builds the exception an InspectionCompanion raises when its properties are read before
     * mapProperties has run.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * Takes the value first and the counter name second, the reverse of Trace.setCounter, so
     * callers must keep this order.
     */
    public static void setTraceCounter(long value, String counterName) {
        Trace.setCounter(counterName, value);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Each ordinal getter returns the constant's position in BlendMode's declaration order. The
     * number is only meaningful when compared with other BlendMode ordinals on the same platform,
     * for example as a case label in a switch over mode.ordinal().
     */
    public static int colorOrdinal() {
        return BlendMode.COLOR.ordinal();
    }

    public static int dstOrdinal() {
        return BlendMode.DST.ordinal();
    }

    public static int dstAtopOrdinal() {
        return BlendMode.DST_ATOP.ordinal();
    }

    public static int dstInOrdinal() {
        return BlendMode.DST_IN.ordinal();
    }

    public static int dstOutOrdinal() {
        return BlendMode.DST_OUT.ordinal();
    }

    public static int hueOrdinal() {
        return BlendMode.HUE.ordinal();
    }

    public static int luminosityOrdinal() {
        return BlendMode.LUMINOSITY.ordinal();
    }

    public static int plusOrdinal() {
        return BlendMode.PLUS.ordinal();
    }

    public static int saturationOrdinal() {
        return BlendMode.SATURATION.ordinal();
    }

    public static int srcAtopOrdinal() {
        return BlendMode.SRC_ATOP.ordinal();
    }

    public static int srcInOrdinal() {
        return BlendMode.SRC_IN.ordinal();
    }

    public static int srcOutOrdinal() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static int srcOverOrdinal() {
        return BlendMode.SRC_OVER.ordinal();
    }

    public static int xorOrdinal() {
        return BlendMode.XOR.ordinal();
    }
}
