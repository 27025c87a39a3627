/*
 * One SyncResult subclass whose behaviour switches on a kind fixed by the constructor used: the
 * String constructor gives 0, the no-argument one 1, and the trigger constructor 2. Each override
 * picks that kind's import handler, API request, sync type and composite rule.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class KindedSyncTask extends SyncResult {
   public final int kind;
   /**
    * Set only by the String constructor. For kinds 1 and 2 it stays null unless assigned
    * afterwards.
    */
   public String requestKey;

   public KindedSyncTask(String requestKey) {
      super();
      this.kind = 0;
      this.requestKey = requestKey;
   }

   @Override
   public final SyncImportHandler createResult() {
      switch (this.kind) {
         case 0:
            // Kind 0 supplies no import handler.
            return null;
         case 1:
            return new SyncSetHandler(3);
         default:
            return new SyncSetHandler(23);
      }
   }

   @Override
   public final Observable createObservable() {
      switch (this.kind) {
         case 0: {
            SyncApi api = ApiClientFactory.getSyncApi();
            Object[] keys = {this.requestKey};
            ArrayList list = new ArrayList<>(1);
            Object key = keys[0];
            // A null requestKey throws here, before any request is built.
            Objects.requireNonNull(key);
            list.add(key);
            // The single key is sent as an unmodifiable one-element list.
            return api.getCategorization(Collections.unmodifiableList(list));
         }
         case 1:
            return ApiClientFactory.getSyncApi().getUserIdByVisa(this.requestKey, true);
         default:
            return ApiClientFactory.getSyncApi().getMedicationTextHtml(this.requestKey);
      }
   }

   @Override
   public final SyncType createMetadata() {
      switch (this.kind) {
         case 0:
            return SyncType.AssistCategorization;
         case 1:
            return SyncType.AssistVivendiBenutzerId;
         default:
            return SyncType.IsamHtml;
      }
   }

   @Override
   public boolean isCompositeTask() {
      switch (this.kind) {
         case 2:
            // Only kind 2 overrides the parent rule, following the module flag instead.
            return AppContext.medicationPrescriptionModule.isFlagSet();
         default:
            return super.isCompositeTask();
      }
   }

   public KindedSyncTask(SyncLogTrigger trigger) {
      super(trigger);
      this.kind = 2;
   }

   public KindedSyncTask() {
      super();
      this.kind = 1;
   }
}
