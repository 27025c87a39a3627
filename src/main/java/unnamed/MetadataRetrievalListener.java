/*
 * Passes a media retrieval task's two outcomes back to one MetadataRetrieverInternal. A failure
 * forwards the exception, and a successful preparation forwards the track groups and timeline.
 * Each is passed through a static helper that takes the retriever as its first argument.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class MetadataRetrievalListener
        implements MetadataRetrieverInternal.RetrievalTask.OnPreparedListener,
        MetadataRetrieverInternal.RetrievalTask.OnFailureListener {
    public final MetadataRetrieverInternal retriever;

    public MetadataRetrievalListener(MetadataRetrieverInternal retriever) {
        this.retriever = retriever;
    }

    @Override
    public void onFailure(Exception e) {
        MetadataRetrieverInternal.c(retriever, e);
    }

    @Override
    public void onPrepared(TrackGroupArray tracks, Timeline timeline) {
        MetadataRetrieverInternal.b(retriever, tracks, timeline);
    }
}
