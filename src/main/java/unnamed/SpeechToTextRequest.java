/*
 * A sync request that posts recorded audio to the speech-to-text API. The constructor fixes kind:
 * audio alone targets the transcription endpoint, and audio with two languages targets the
 * translation endpoint. It returns no import handler and reports AssistSpeechToText as its sync
 * type.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Sprache;
import de.peltevia.vivendimobil.sync.classes.PostAssistRichContent;

import io.reactivex.Observable;

public final class SpeechToTextRequest extends SyncResult {

    public final int kind;
    public final PostAssistRichContent content;

    public SpeechToTextRequest(byte[] waveData) {
        kind = 0;
        content = new PostAssistRichContent(waveData);
    }

    public SpeechToTextRequest(byte[] waveData, Sprache lang, Sprache secondLang) {
        kind = 1;
        content = new PostAssistRichContent(waveData, lang, secondLang);
    }

    @Override
    public final SyncImportHandler createResult() {
        return null;
    }

    @Override
    public final Observable createObservable() {
        // Kind 1, set only by the language constructor, reaches the default branch.
        switch (kind) {
            case 0:
                return ApiClientFactory.getSyncApi().postSpeechToTextResult(this.content);
            default:
                return ApiClientFactory.getSyncApi().postSpeechToTextTranslation(this.content);
        }
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.AssistSpeechToText;
    }
}
