/*
 * Static one-line helpers around Android MediaParser and KeyGenParameterSpec.Builder calls. Most
 * set one named MediaParser parameter to Boolean.TRUE, and one passes a caller's list as the
 * value. The rest forward advance, getLength, a free key and value pair, and the
 * user-authentication settings without changing them. None of the helpers keeps state, so each
 * call acts only on the object passed in.
 */
package unnamed;

import android.media.MediaParser;
import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.util.ArrayList;

public abstract class MediaParserParams {
    public static void setEagerlyExposeTrackType(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", Boolean.TRUE);
    }

    public static void setInBandCryptoInfo(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", Boolean.TRUE);
    }

    public static void setIncludeSupplementalData(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", Boolean.TRUE);
    }

    /**
     * Returns the reader's reported length unchanged.
     */
    public static long getInputLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    public static void disableCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", Boolean.TRUE);
    }

    /**
     * Any IOException from reading the input propagates to the caller.
     */
    public static void advance(MediaParser mediaParser, MediaParser.SeekableInputReader seekableInputReader) throws IOException {
        mediaParser.advance(seekableInputReader);
    }

    /**
     * The generic form for any key and value. Each fixed-key helper here makes this same platform
     * call with its key and value preset.
     */
    public static void setParameter(MediaParser mediaParser, String str, Object obj) {
        mediaParser.setParameter(str, obj);
    }

    /**
     * The only fixed-key helper whose value comes from the caller. The given list object is passed
     * as the value.
     */
    public static void setExposeCaptionFormats(MediaParser mediaParser, ArrayList list) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", list);
    }

    /**
     * Forwards the timeout and the authentication type to the builder in that order. This call
     * does not involve MediaParser.
     */
    public static void setUserAuthenticationParameters(KeyGenParameterSpec.Builder builder, int timeout, int type) {
        builder.setUserAuthenticationParameters(timeout, type);
    }

    public static void setExposeDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", Boolean.TRUE);
    }

    public static void setExposeChunkIndexAsMediaFormat(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", Boolean.TRUE);
    }

    public static void setOverrideInBandCaptionDeclarations(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", Boolean.TRUE);
    }
}
