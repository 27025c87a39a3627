/*
 * Receives text-to-speech progress for a client summary read-out. It steers the shared
 * KlientSummarySpeaker, reached through the host's speaker field, by setting its paused flag and
 * calling stopOnUiThread.
 */
package unnamed;

import android.speech.tts.UtteranceProgressListener;

import de.peltevia.vivendimobil.data.classes.Pflegebericht;

public final class TtsUtteranceListener extends UtteranceProgressListener {
    public final TtsInitListener ttsHost;

    public TtsUtteranceListener(TtsInitListener ttsHost) {
        this.ttsHost = ttsHost;
    }

    @Override
    public final void onDone(String utteranceId) {
        KlientSummarySpeaker klientSummarySpeaker = this.ttsHost.speaker;
        // Sequence ids mark entries as they finish. For "UniqueID_Sequenz3", the marker is
        // removed, 3 is parsed, and the nursing report of summary item 3, if there is one, is
        // marked read.
        if (utteranceId.contains("UniqueID_Sequenz")) {
            Pflegebericht pflegebericht;
            // The utterance id carries the index of the spoken entry
            int parseIntOrZero = AppHelper.parseIntOrZero(utteranceId.replace("UniqueID_Sequenz", ""));
            NursingReportEntry nursingReportEntry = klientSummarySpeaker.summaryItems.find(parseIntOrZero);
            if (nursingReportEntry != null && (pflegebericht = nursingReportEntry.nursingReport) != null) {
                AppServices.colorFilter.markItemAsRead(pflegebericht);
                return;
            }
            return;
        }
        // Only the end id resets paused and stops the speaker; any other id without the sequence
        // marker is ignored.
        if (utteranceId.equals("UniqueID_End")) {
            klientSummarySpeaker.paused = false;
            klientSummarySpeaker.stopOnUiThread();
        }
    }

    @Override
    public final void onError(String utteranceId) {
        KlientSummarySpeaker klientSummarySpeaker = this.ttsHost.speaker;
        // Errors end the read-out the same way the end marker does.
        klientSummarySpeaker.paused = false;
        klientSummarySpeaker.stopOnUiThread();
    }

    @Override
    public final void onStart(String utteranceId) {
        if (utteranceId.equals("UniqueID_Start")) {
            KlientSummarySpeaker klientSummarySpeaker = this.ttsHost.speaker;
            // The start marker sets paused to true before calling stopOnUiThread, the reverse of
            // the end and error paths.
            klientSummarySpeaker.paused = true;
            klientSummarySpeaker.stopOnUiThread();
        }
    }
}
