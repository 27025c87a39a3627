/*
 * Defines a sync step whose request is the sync API's ping and whose metadata is
 * SyncType.Verbindungstest; on error it may reload once after ApiClientFactory switches the base
 * URL.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;

import io.reactivex.Observable;

public final class ConnectionTestSync extends SyncResult {
   public boolean retried = false;

   public ConnectionTestSync(SyncLogTrigger trigger) {
      super(trigger);
   }

   @Override
   public final SyncImportHandler createResult() {
      return new SyncSetHandler(7);
   }

   @Override
   public final Observable createObservable() {
      return ApiClientFactory.getSyncApi().ping();
   }

   @Override
   public final SyncType createMetadata() {
      return SyncType.Verbindungstest;
   }

   @Override
   public final void handleError(Throwable error) {
      // retry once if the base URL could be switched
      if (!this.retried && ApiClientFactory.updateBaseUrl()) {
         // Set before loadData, so a failure of the repeat reaches super.handleError instead of
         // looping.
         this.retried = true;
         this.loadData();
         return;
      }
      super.handleError(error);
   }
}
