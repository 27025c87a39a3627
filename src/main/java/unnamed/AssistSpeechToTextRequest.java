/*
 * Sync task that posts the stored summary through the sync API, tags itself with the
 * speech-to-text assist sync type and builds no import handler.
 */
package unnamed;

import de.peltevia.vivendimobil.sync.classes.SISAssistPostSummary;

import io.reactivex.Observable;

public final class AssistSpeechToTextRequest extends SyncResult {
    /**
     * Read only when createObservable runs, so it can be set any time before that call.
     */
    public SISAssistPostSummary summary;

    @Override
    public final SyncImportHandler createResult() {
        return null;
    }

    @Override
    public final Observable createObservable() {
        return ApiClientFactory.getSyncApi().postSisSummaryAssistant(this.summary);
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.AssistSpeechToText;
    }
}
