/*
 * Gathers thin static wrappers around Android framework calls from newer API levels, so callers
 * can reach back-navigation callbacks, accessibility listener casts, ICU hour cycles, boring text
 * layouts and editor bounds through one class. Each method forwards its arguments straight to the
 * framework and keeps no state.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.b;

public abstract class AndroidApiCompat
{
    /**
     * Registers with priority 1000000, so the dispatcher considers this callback before callbacks
     * registered at priority 0, such as those added through registerBackCallback.
     */
    public static void registerCompatBackCallback(final OnBackInvokedDispatcher onBackInvokedDispatcher, final b callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
    
    public static void registerBackCallback(final OnBackInvokedDispatcher onBackInvokedDispatcher, final OnBackInvokedCallback onBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }
    
    /**
     * This is an unchecked cast, so an object of any other type fails here with ClassCastException
     * rather than later at registration.
     */
    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(final Object listener) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener)listener;
    }
    
    /**
     * Returns the enum's ordinal, not the constant itself, so the number depends on the
     * declaration order of DateFormat.HourCycle; the two methods below work the same way.
     */
    public static int getHourCycle12() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }
    
    public static int getHourCycle23() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }
    
    public static int getHourCycle11() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }
    
    /**
     * Passes true for useFallbackLineSpacing and no metrics to reuse, so it returns a new Metrics,
     * or null when the text cannot be laid out as a BoringLayout.
     */
    public static BoringLayout.Metrics measureBoring(final CharSequence charSequence, final TextPaint textPaint, final TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }
    
    /**
     * The framework constructor takes useFallbackLineSpacing last, after ellipsize and
     * ellipsizedWidth, so this wrapper reorders the arguments; keep that in mind when editing
     * either signature.
     */
    public static BoringLayout createBoringLayout(final CharSequence charSequence, final TextPaint textPaint, final int width, final Layout.Alignment alignment, final float spacingMult, final float spacingAdd, final BoringLayout.Metrics metrics, final boolean includePad, final boolean useFallbackLineSpacing, final TextUtils.TruncateAt ellipsize, final int ellipsizedWidth) {
        return new BoringLayout(charSequence, textPaint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }
    
    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
