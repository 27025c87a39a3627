/*
 * Static wrappers that each make one platform call or cast: configuring an ImageReader.Builder or
 * creating one from a width and height, building a RuntimeShader from AGSL source, and casting an
 * object to OnBackInvokedCallback. None keeps state; each call acts directly on the object passed
 * in or the one it creates.
 */
package unnamed;

import android.graphics.RuntimeShader;
import android.media.ImageReader;
import android.window.OnBackInvokedCallback;

public abstract class ImageReaderCompat {

    public static void setUsage(ImageReader.Builder builder, long usage) {
        builder.setUsage(usage);
    }

    public static void setImageFormat(ImageReader.Builder builder, int format) {
        builder.setImageFormat(format);
    }

    public static void setMaxImages(ImageReader.Builder builder, int maxImages) {
        builder.setMaxImages(maxImages);
    }

    public static void setDefaultDataSpace(
            ImageReader.Builder builder, int defaultDataSpace) {
        builder.setDefaultDataSpace(defaultDataSpace);
    }

    public static void setDefaultHardwareBufferFormat(
            ImageReader.Builder builder, int format) {
        builder.setDefaultHardwareBufferFormat(format);
    }

    public static void doNothing() {
    }

    public static OnBackInvokedCallback asBackInvokedCallback(
            Object developerCallback) {
        // Unchecked cast, so an object that does not implement OnBackInvokedCallback throws
        // ClassCastException here.
        return (OnBackInvokedCallback) developerCallback;
    }

    public static RuntimeShader createRuntimeShader(String agslSrc) {
        return new RuntimeShader(agslSrc);
    }

    public static ImageReader.Builder createImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }
}
