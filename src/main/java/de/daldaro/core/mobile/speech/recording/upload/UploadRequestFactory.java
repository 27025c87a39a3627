/*
 * Supplies one of two serializers on demand through Kotlin's Function0. The variant fixed at
 * construction picks between the generic recording upload request and the name recording upload
 * request, and no state changes between calls.
 */
package de.daldaro.core.mobile.speech.recording.upload;

import kotlin.jvm.functions.Function0;

public final class UploadRequestFactory implements Function0 {
    // Selects which request type's serializer is returned.
    public final int variant;

    public UploadRequestFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return RecordingsUpload.GenericRecordingUploadRequest.labelsSerializer();
            // Any variant other than 0, including negatives, falls through to the name request
            // serializer.
            default:
                return RecordingsUpload.NameRecordingUploadRequest.labelsSerializer();
        }
    }
}
