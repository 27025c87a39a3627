package de.peltevia.vivendimobil.shadows;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only stand-in for the device's PDF renderer, which Robolectric lacks (its file descriptor
 * calls end in a NoSuchMethodError on the JVM): a PDF opens as one the device cannot read
 * (IllegalArgumentException), so a document row's thumbnail task shows its blank page as it does
 * for such a file.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) {
        throw new IllegalArgumentException("no PDF renderer on the test device");
    }
}
