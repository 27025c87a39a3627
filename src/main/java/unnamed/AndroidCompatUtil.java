/*
 * Static helpers for Android platform APIs: the ordinal of the ICU 24-hour cycle constant, flag
 * objects for application and package info lookups, and creating and applying a LineBreakConfig on
 * a StaticLayout builder. The methods hold no state and do not depend on each other.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.icu.text.DateFormat;
import android.text.StaticLayout;

/**
 * Being abstract with only static members, the class cannot be instantiated directly.
 */
public abstract class AndroidCompatUtil {
    /**
     * Returns the position of HOUR_CYCLE_24 within the ICU HourCycle enum, not a formatted value.
     */
    public static int getHourCycleOrdinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        // Application info includes its meta-data bundle.
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        // Zero requests none of the optional package info fields.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
