/*
 * Syncs client records for a set of external ids. Before the request starts, it reconciles stored
 * client photos with each client's picture hash key: matching photos are kept, missing or changed
 * ones queue a picture task, and leftover photos are deleted. The queued tasks become children
 * before the parent request runs.
 */
package unnamed;

import android.text.TextUtils;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListResponse extends SyncResult {
   public Integer[] extIds;

   public ListResponse(SyncLogTrigger trigger) {
      super(trigger);
   }

   @Override
   public final SyncImportHandler createResult() {
      // The handler receives the finished flag as fullSync and the same id array as its payload.
      boolean finished = this.finished;
      Integer[] extIds = this.extIds;
      SyncResultCallback request = new SyncResultCallback(3);
      request.fullSync = finished;
      request.payload = extIds;
      return request;
   }

   @Override
   public final Observable createObservable() {
      return ApiClientFactory.getSyncApi().getClients(SyncResult.joinIds(this.extIds));
   }

   @Override
   public final SyncType createMetadata() {
      return SyncType.Klient;
   }

   @Override
   public final boolean isCompositeTask() {
      return AppContext.residentModule.isFlagSet();
   }

   @Override
   public final void startRequest() {
      ArrayList klients = AppServices.klients.dao.findAll();
      ArrayList fotos = AppServices.klientFotos.dao.findAll();
      ArrayList pictureTasks = new ArrayList();

      for (Klient klient : (ArrayList<Klient>) klients) {
         // Clients without a hash key are skipped, so any photo stored for them stays in fotos and
         // is deleted below.
         if(TextUtils.isEmpty(klient.PictureHashKey)) {
            continue;
         }

         Integer extId = klient.getExtId();
         // Look up the stored photo belonging to this client
         KlientFoto foto = null;
         Iterator iterator = fotos.iterator();
         while(iterator.hasNext()) {
            KlientFoto candidate = (KlientFoto)iterator.next();
            if(candidate.KlientExternId.equals(extId)) {
               foto = candidate;
               break;
            }
         }

         // If the stored hash matches, the photo is current, and removing it from fotos spares it
         // from deletion. For example, a stored A with a client at A is kept; if the client has B,
         // a task is queued and the old photo is deleted below.
         if(foto != null && foto.HashKey.equals(klient.PictureHashKey)) {
            fotos.remove(foto);
         } else {
            PictureSyncTask task = new PictureSyncTask(4);
            task.objectId = klient.getExtId();
            pictureTasks.add(task);
         }
      }

      // Photos left over no longer belong to a current client picture
      for (KlientFoto foto : (ArrayList<KlientFoto>) fotos) {
         DaoHolderFoto.klientFoto.deleteEntity(foto);
      }

      for (SyncResult task : (ArrayList<SyncResult>) pictureTasks) {
         // Tasks are marked as started only when this request itself was propagated.
         if(this.propagated) {
            task.propagateStart();
         }
      }

      // Children are attached before super.startRequest runs, so the parent starts with them in
      // place.
      this.addAllChildren(pictureTasks);
      super.startRequest();
   }
}
