/*
 * Describes one sync step for client summaries. It asks the sync API for a page of summaries
 * between two dates and gives the base class a result handler and a sync type.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import io.reactivex.Observable;

public final class AssistSummaryRequest extends SyncResult {
   /**
    * The four paging and date fields are read only when createObservable runs, so they must be set
    * before then.
    */
   public int startIndex;
   public int count;
   public MyDateTime startDate;
   public MyDateTime endDate;

   @Override
   public final SyncImportHandler createResult() {
      return new SyncSetHandler(2);
   }

   @Override
   public final Observable createObservable() {
      return ApiClientFactory.getSyncApi().getClientSummary(this.startIndex, this.count, this.startDate, this.endDate);
   }

   @Override
   public final SyncType createMetadata() {
      return SyncType.AssistKlientSummary;
   }
}
