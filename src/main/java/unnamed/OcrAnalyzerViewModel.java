/*
 * Base ViewModel that serves as a CameraX image analyzer: each frame passed to analyze is stored
 * along with its media Image and, when that image exists, an ML Kit InputImage built with the
 * frame's rotation. On the first frame only, it also gives the GraphicOverlay the upright size of
 * the camera image and flags the overlay to recompute its transform. getLiveData creates a
 * MutableLiveData on first use and returns that same object afterwards.
 */
package unnamed;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;

import de.peltevia.vivendimobil.common.GraphicOverlay;
import de.peltevia.vivendimobil.sync.classes.OcrType;

public abstract class OcrAnalyzerViewModel extends ViewModel implements ImageAnalysis.Analyzer {
    public Image currentImage;
    public Detector detector;
    /**
     * Starts true and is cleared once the overlay size is set, so that step runs once per instance
     * even if frame rotation changes later.
     */
    public boolean firstFrame = true;
    public ImageProxy imageProxy;
    public InputImage inputImage;
    public MutableLiveData liveData;
    public final OcrType ocrType;
    public final GraphicOverlay overlay;

    public OcrAnalyzerViewModel(GraphicOverlay graphicOverlay, OcrType ocrType) {
        this.overlay = graphicOverlay;
        this.ocrType = ocrType;
    }

    /**
     * Created on first call; every later call returns the same instance, so observers and writers
     * share one object.
     */
    public final MutableLiveData getLiveData() {
        if (this.liveData == null) {
            this.liveData = new MutableLiveData();
        }
        return this.liveData;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public void analyze(final ImageProxy imageProxy) {
        int width;
        int height;
        final GraphicOverlay graphicOverlay = this.overlay;
        this.imageProxy = imageProxy;
        this.currentImage = imageProxy.getImage();
        Image image = this.currentImage;
        // When getImage returns null, inputImage is not reassigned and still holds the previous
        // frame's value.
        if (image != null) {
            this.inputImage = InputImage.fromMediaImage(image, this.imageProxy.getImageInfo().getRotationDegrees());
        }
        // The overlay's source size is set once, from the first frame; rotated frames swap width and height.
        if (this.firstFrame) {
            boolean keepsOrientation = true;
            int rotationDegrees = this.imageProxy.getImageInfo().getRotationDegrees();
            // Only 0 and 180 keep the frame's orientation; for example a 640x480 frame at 90
            // degrees is reported to the overlay as 480 wide and 640 high.
            if (rotationDegrees != 0 && rotationDegrees != 180) {
                keepsOrientation = false;
            }
            if (keepsOrientation) {
                width = this.imageProxy.getWidth();
                height = this.imageProxy.getHeight();
            } else {
                width = this.imageProxy.getHeight();
                height = this.imageProxy.getWidth();
            }
            final int imageWidth = width;
            final int imageHeight = height;
            // Width, height and the update flag are written under drawLock, so code that reads
            // them under the same lock sees all three change together.
            synchronized (graphicOverlay.drawLock) {
                graphicOverlay.imageWidth = imageWidth;
                graphicOverlay.imageHeight = imageHeight;
                graphicOverlay.needsMatrixUpdate = true;
            }
            // postInvalidate may be called from a non-UI thread and requests a redraw that picks
            // up the new size.
            graphicOverlay.postInvalidate();
            this.firstFrame = false;
        }
    }
}
