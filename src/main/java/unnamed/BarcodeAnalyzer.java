/*
 * Scans CameraX frames for barcodes with ML Kit and reports the first hit that lies inside the
 * overlay's check rectangle. analyze hands the frame to the scanner, and the scanner calls back
 * onSuccess or onFailure on this object. Either callback closes imageProxy, which releases the
 * frame. onSuccess clears the overlay, draws the chosen barcode and posts its value to the live
 * data.
 */
package unnamed;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;

import de.peltevia.vivendimobil.common.GraphicOverlay;
import de.peltevia.vivendimobil.sync.classes.OcrType;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

public final class BarcodeAnalyzer extends OcrAnalyzerViewModel implements OnSuccessListener, OnFailureListener {
    public BarcodeAnalyzer(GraphicOverlay graphicOverlay, OcrType ocrType, int i) {
        super(graphicOverlay, ocrType);
        // The int goes to setBarcodeFormats, so it is an ML Kit barcode format constant or a
        // bitwise OR of several.
        this.detector = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(i).build());
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        super.analyze(imageProxy);
        // The scanner runs only when currentImage is non-null after super.analyze; otherwise no
        // callback is started here.
        if (this.currentImage != null) {
            ((BarcodeScanner) this.detector).process(this.inputImage).addOnSuccessListener(this).addOnFailureListener(this);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        this.imageProxy.close();
    }

    @Override
    public final void onSuccess(Object obj) {
        List barcodes = (List) obj;
        GraphicOverlay graphicOverlay = this.overlay;
        synchronized (graphicOverlay.drawLock) {
            graphicOverlay.drawables.clear();
        }
        graphicOverlay.postInvalidate();
        Iterator it = barcodes.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Barcode barcode = (Barcode) it.next();
            ScaledOverlayRect graphic = new BarcodeGraphic(this.overlay, barcode);
            RectF rectF = graphic.bounds;
            // With no check rectangle every barcode qualifies. The loop stops at the first barcode
            // that qualifies, so at most one value is posted per frame and any later barcodes are
            // ignored.
            if (this.overlay.getRectToCheck() != null ? this.overlay.getRectToCheck().contains(rectF) : true) {
                // Medication plan barcodes are decoded from their raw bytes as ISO-8859-1
                String value = this.ocrType == OcrType.BUNDESMEDIKATIONSPLAN ? new String(barcode.getRawBytes(), StandardCharsets.ISO_8859_1) : barcode.getDisplayValue();
                this.overlay.addDrawable(graphic);
                // When ISO-8859-1 is used, each raw byte maps to exactly one char, so the bytes
                // carry over into the posted string one-to-one.
                getLiveData().postValue(value);
                break;
            }
        }
        this.overlay.postInvalidate();
        // Closing comes after drawing and posting; CameraX delivers no further frame to an
        // analyzer until the current one is closed.
        this.imageProxy.close();
    }
}
