/*
 * Groups small static helpers that call Android builder and inspector APIs directly, each passing
 * its arguments through unchanged. Three of them set options on an audio attributes or audio track
 * builder. The rest register a named TextView or tint attribute with a PropertyMapper and return
 * the property id the mapper assigns. All of these platform methods exist only from Android 10
 * (API 29), so callers must check the SDK level before using this class.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class ViewAttributeMapper {
    public static void applyAllowedCapturePolicy(AudioAttributes.Builder builder, int type) {
        // type is passed straight through and should be one of the AudioAttributes
        // ALLOW_CAPTURE_BY_ constants.
        builder.setAllowedCapturePolicy(type);
    }

    public static void applyHapticChannelsMuted(AudioAttributes.Builder builder, boolean muted) {
        builder.setHapticChannelsMuted(muted);
    }

    public static void applyOffloadedPlayback(AudioTrack.Builder builder, boolean enabled) {
        builder.setOffloadedPlayback(enabled);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int id) {
        // The string is the property name shown by the layout inspector, and id is the resource id
        // of the matching attribute. The returned int identifies the property when values are
        // later read into a PropertyReader.
        return mapper.mapInt("autoSizeMinTextSize", id);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeMaxTextSize", id);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeStepGranularity", id);
    }

    public static int mapAutoSizeTextType(PropertyMapper mapper, int id, IntFunction toEnum) {
        // toEnum turns each stored int into the name shown for it, so the inspector displays a
        // readable value instead of the raw number.
        return mapper.mapIntEnum("autoSizeTextType", id, toEnum);
    }

    public static int mapBackgroundTint(PropertyMapper mapper, int id) {
        // Tint and tint mode properties are mapped as objects because their values are a
        // ColorStateList or a PorterDuff.Mode rather than plain ints.
        return mapper.mapObject("backgroundTint", id);
    }

    public static int mapButtonTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("buttonTint", id);
    }

    public static int mapButtonTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("buttonTintMode", id);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("checkMarkTint", id);
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("checkMarkTintMode", id);
    }

    public static int mapTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("tint", id);
    }

    public static int mapTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("tintMode", id);
    }
}
