/*
 * Wraps Android media-capability and view-translation APIs in static helpers. For media, a caller
 * gets a builder from newMediaCapabilitiesBuilder and passes it to the add methods, each of which
 * registers one fixed HDR format key or the HEVC video MIME type. For translation, a caller
 * creates a ViewTranslationRequest.Builder for a view, stores a value under the text key with
 * setTranslationText, and later reads the result from a response with getTranslatedText.
 */
package unnamed;

import android.media.ApplicationMediaCapabilities;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class AndroidApiHelper {
    public static void addDolbyVisionHdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    public static void addHdr10HdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static void addHdr10PlusHdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    public static void addHevcVideoMimeType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedVideoMimeType("video/hevc");
    }

    public static void addHlgHdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    public static ViewTranslationCallback asViewTranslationCallback(Object callback) {
        // Unchecked cast: an argument that is not a ViewTranslationCallback throws
        // ClassCastException.
        return (ViewTranslationCallback) callback;
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        // Reads under the same "android:text" key that setTranslationText writes, so the two keys
        // must stay identical.
        return viewTranslationResponse.getValue("android:text");
    }

    public static ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static ViewTranslationRequest.Builder newViewTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static void noOp() {
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }
}
