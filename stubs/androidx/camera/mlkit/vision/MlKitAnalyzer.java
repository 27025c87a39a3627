// Stand-in for androidx.camera.mlkit.vision.MlKitAnalyzer (androidx.camera:camera-mlkit-vision), which no
// registry serves. An ImageAnalysis.Analyzer that runs each frame through the given ML Kit detectors, one
// after the other, and hands their results to the consumer on the executor. Only the members the project
// calls: the constructor and Result.getValue. The coordinate system is kept but results are not remapped.
package androidx.camera.mlkit.vision;

import android.graphics.Bitmap;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;
import com.google.mlkit.vision.interfaces.Detector;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    private final List<Detector<?>> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;

    public MlKitAnalyzer(List<Detector<?>> detectors, int targetCoordinateSystem, Executor executor,
                         Consumer<Result> consumer) {
        this.detectors = new ArrayList<>(detectors);
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        Bitmap bitmap;
        int rotation = imageProxy.getImageInfo().getRotationDegrees();
        long timestamp = imageProxy.getImageInfo().getTimestamp();
        try {
            bitmap = imageProxy.toBitmap();
        } finally {
            imageProxy.close();
        }
        detect(0, bitmap, rotation, timestamp, new HashMap<>(), new HashMap<>());
    }

    private void detect(int index, Bitmap bitmap, int rotation, long timestamp,
                        Map<Detector<?>, Object> values, Map<Detector<?>, Throwable> throwables) {
        if (index >= detectors.size()) {
            Result result = new Result(values, timestamp, throwables);
            executor.execute(() -> consumer.accept(result));
            return;
        }
        Detector<?> detector = detectors.get(index);
        detector.process(bitmap, rotation).addOnCompleteListener(executor, task -> {
            if (task.isSuccessful()) {
                values.put(detector, task.getResult());
            } else if (task.getException() != null) {
                throwables.put(detector, task.getException());
            }
            detect(index + 1, bitmap, rotation, timestamp, values, throwables);
        });
    }

    public static final class Result {
        private final Map<Detector<?>, Object> values;
        private final long timestamp;
        private final Map<Detector<?>, Throwable> throwables;

        public Result(Map<Detector<?>, Object> values, long timestamp, Map<Detector<?>, Throwable> throwables) {
            this.values = values;
            this.timestamp = timestamp;
            this.throwables = throwables;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) {
            return (T) values.get(detector);
        }
    }
}
