/*
 * Sync task that asks the sync API to fill out a template for a client. createObservable sends the
 * public fields to fillTemplate, createResult yields a PostSyncAction carrying klientId, and
 * createMetadata tags the run as VorlageFilloutAction. The fields are read only when these methods
 * run, so the caller must set them first.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.KlientDokumentArt;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

import io.reactivex.Observable;

public final class VorlageLoadTask extends SyncResult {
    public boolean archived;
    public int pageIndex;
    public int pageSize;
    public Integer klientId;
    public Integer bezugId;
    public String searchText;
    public MyDateTime datum;
    public String notiz;
    public int kategorie;

    @Override
    public final SyncImportHandler createResult() {
        // The result object only carries klientId as targetId.
        PostSyncAction dummyDownload = new PostSyncAction(4);
        dummyDownload.targetId = klientId;
        return dummyDownload;
    }

    @Override
    public final Observable createObservable() {
        // All three Bezugsart ids come from KlientDokumentArt.SONSTIGES; no other document type is
        // sent.
        KlientDokumentArt art = KlientDokumentArt.SONSTIGES;

        // Arguments are positional and must stay in the order fillTemplate declares, with pageSize
        // before pageIndex.
        return ApiClientFactory.getSyncApi().fillTemplate(
            klientId,
            bezugId,
            art.Bezugsart1.Id,
            art.Bezugsart2.Id,
            art.Bezugsart3.Id,
            searchText,
            datum,
            notiz,
            kategorie,
            archived,
            pageSize,
            pageIndex);
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.VorlageFilloutAction;
    }

    public VorlageLoadTask(SyncLogTrigger trigger) {
        super(trigger);
    }
}
