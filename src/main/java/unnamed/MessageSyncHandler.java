/*
 * Imports one server batch of messages into the local database inside a single transaction. It
 * first copies the sync window from the batch onto the matching folder and, when present, onto the
 * user's overview folder. Then, by message type, it stores mails, appointments or tasks under the
 * folder's local id. Last, it removes the mails the server lists as deleted. For mails and tasks,
 * incoming records whose ExtId matches a local unsent record are skipped. setCount records how
 * many items arrived.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.NachrichtBase;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.NachrichtTermin;
import de.peltevia.vivendimobil.data.classes.NachrichtVivendi;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.Nachrichten;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class MessageSyncHandler extends SyncImportHandler {
   /**
    * When true, incoming mails and tasks keep the externalId they already carry instead of taking
    * the local one.
    */
   public boolean skipExtIdLookup;
   /**
    * When true, unmodified mails or tasks of the folder are deleted before the batch is stored,
    * but only when the batch carries that list.
    */
   public boolean deleteOld;

   @Override
   public final void process(Object result) {
      Nachrichten nachrichten = (Nachrichten)result;
      boolean deleteOld = this.deleteOld;
      boolean skipExtIdLookup = this.skipExtIdLookup;
      // Everything up to the commit at the end runs inside this one transaction.
      PathUtils2.beginDatabaseTransaction();
      NachrichtOrdnerDao ordnerDao = AppServices.diaryFilter;
      NachrichtOrdner ordner = (NachrichtOrdner)ordnerDao.findByExtIdString(nachrichten.OrdnerId);
      // The overview folder is found by user and the OVERVIEW type, apart from the batch's folder.
      NachrichtOrdner overviewOrdner = ordnerDao.findByBenutzerAndTyp(nachrichten.BenutzerId, NachrichtOrdner.NachrichtTyp.OVERVIEW);
      NachrichtOrdner.NachrichtTyp typ = NachrichtOrdner.NachrichtTyp.getById(nachrichten.NachrichtenTyp);
      if (ordner != null) {
         ordner.LetzterSync = nachrichten.LetzterSync;
         ordner.AbDatum = nachrichten.AbDatum;
         // The folder's end date follows the time of this sync
         ordner.BisDatum = nachrichten.LetzterSync;
         // An OrdnerTyp of 2 forces MAIL_HISTORY and overrides the type the batch sent.
         if (ordner.OrdnerTyp == 2) {
            ordner.NachrichtenTyp = NachrichtOrdner.NachrichtTyp.MAIL_HISTORY.id;
            typ = NachrichtOrdner.NachrichtTyp.getById(ordner.NachrichtenTyp);
         }

         // The overview folder mirrors the sync window only when the target folder was found.
         if (overviewOrdner != null) {
            overviewOrdner.LetzterSync = ordner.LetzterSync;
            overviewOrdner.AbDatum = ordner.AbDatum;
            overviewOrdner.BisDatum = ordner.BisDatum;
            ordnerDao.updateLocal(overviewOrdner);
         }

         ordnerDao.updateLocal(ordner);
      }

      // When there is no type, the record imports are skipped, but the deleted-id pass below still
      // runs.
      if (typ != null) {
         switch(typ) {
         case MAIL:
         case MAIL_HISTORY: {
            SyncDao mailDao = AppServices.dateRangeSeventh;
            AbstractGenericDao dao = mailDao.dao;
            // When this local folder id is null, no incoming mail is stored.
            Integer ordnerId = ordnerDao.getLocalId(nachrichten.OrdnerId);
            if (nachrichten.Mails != null) {
               if (deleteOld) {
                  Iterator iterator = mailDao.findByOrdner(ordnerId).iterator();

                  while(iterator.hasNext()) {
                     NachrichtMail mail = (NachrichtMail)iterator.next();
                     // Only mails with ModFlag 0 are deleted, so locally changed mails survive.
                     if (mail.ModFlag == 0) {
                        dao.deleteEntity(mail);
                     }
                  }
               }

               NachrichtMail[] mails = nachrichten.Mails;
               if (mails != null) {
                  MyArrayList unsentRecords = new MyArrayList();
                  AbstractCollection newMails = new MyArrayList();
                  // The unsent local mails are loaded once, before the loop, and used to filter
                  // the whole batch.
                  unsentRecords.addAll(mailDao.getUnsentRecords());
                  int count = mails.length;

                  for(int index = 0; index < count; ++index) {
                     NachrichtMail mail = mails[index];
                     if (ordnerId != null) {
                        if (!skipExtIdLookup) {
                           String[] args = new String[2];
                           Integer extId = mail.getExtId();
                           args[0] = (ordnerId != null ? ordnerId.toString() : "");
                           args[1] = (extId != null ? extId.toString() : "");
                           // Looks up an existing mail by local folder id and ExtId; its
                           // externalId is copied, or set to null when none matches.
                           NachrichtMail existing = (NachrichtMail)dao.findSingle("ordner_id=? AND ext_id=?", args);
                           mail.externalId = existing != null ? existing.externalId : null;
                        }

                        mail.OrdnerId = ordnerId;
                        // Example: when a local unsent mail has ExtId 42, an incoming mail with
                        // ExtId 42 is dropped, and the unsent local copy is left as it is.
                        if (unsentRecords.findIDbyExtID(mail.getExtId()) == null) {
                           newMails.add(mail);
                        }
                     }
                  }

                  // Mails are saved only after the whole batch has been filtered.
                  Iterator iterator = newMails.iterator();

                  while(iterator.hasNext()) {
                     mailDao.saveRecord((NachrichtMail)iterator.next(), false);
                  }
               }
            }

            // The count is the number of mails received, or 1 when the batch has no mail array: 0
            // mails give 0, while a null array gives 1.
            NachrichtMail[] receivedMails = nachrichten.Mails;
            int itemCount;
            if (receivedMails != null) {
               itemCount = receivedMails.length;
            } else {
               itemCount = 1;
            }

            this.setCount(itemCount);
            break;
         }
         case TERMIN: {
            // Appointments take their folder id from the id map instead of getLocalId. Each of
            // them is saved, with no deleteOld step, ExtId lookup or unsent filter, and a null id
            // is assigned as it is.
            Integer ordnerId = DaoHolderMain.nachrichtOrdnerDao.getIdMap(true).get(nachrichten.OrdnerId);
            NachrichtTermin[] termine = nachrichten.Termine;
            if (termine != null) {
               int count = termine.length;

               for(int index = 0; index < count; ++index) {
                  NachrichtBase termin = termine[index];
                  termin.OrdnerId = ordnerId;
                  AppServices.dateRangeEighth.saveRecord(termin, false);
               }
            }

            NachrichtTermin[] receivedTermine = nachrichten.Termine;
            int itemCount;
            if (receivedTermine != null) {
               itemCount = receivedTermine.length;
            } else {
               itemCount = 1;
            }

            this.setCount(itemCount);
            break;
         }
         case AUFGABE: {
            AufgabeDao aufgabeDao = AppServices.logFilter;
            Integer ordnerId = ordnerDao.getLocalId(nachrichten.OrdnerId);
            if (nachrichten.Aufgaben != null) {
               if (deleteOld) {
                  Iterator iterator = aufgabeDao.findByOrdner(ordnerId).iterator();

                  while(iterator.hasNext()) {
                     NachrichtAufgabe aufgabe = (NachrichtAufgabe)iterator.next();
                     // Only unmodified tasks are removed; their references go with them
                     if (aufgabe.ModFlag == 0 && aufgabeDao.dao.deleteEntity(aufgabe)) {
                        // Bezug is iterated directly, so it must be non-null for each task that is
                        // deleted.
                        java.util.List bezug = aufgabe.Bezug;
                        Iterator bezugIterator = bezug.iterator();

                        while(bezugIterator.hasNext()) {
                           AppServices.dateRangeNinth.deleteLocal((NachrichtVivendi)bezugIterator.next());
                        }
                     }
                  }
               }

               NachrichtAufgabe[] aufgaben = nachrichten.Aufgaben;
               if (aufgaben != null) {
                  MyArrayList unsentRecords = new MyArrayList();
                  AbstractCollection newAufgaben = new MyArrayList();
                  unsentRecords.addAll(aufgabeDao.getUnsentRecords());
                  int count = aufgaben.length;

                  for(int index = 0; index < count; ++index) {
                     NachrichtAufgabe aufgabe = aufgaben[index];
                     if (ordnerId != null) {
                        if (!skipExtIdLookup) {
                           // Tasks map their ExtId straight to a local id, not per folder as mails
                           // do.
                           aufgabe.externalId = aufgabeDao.getLocalId(aufgabe.getExtId());
                        }

                        aufgabe.OrdnerId = ordnerId;
                        if (unsentRecords.findIDbyExtID(aufgabe.getExtId()) == null) {
                           newAufgaben.add(aufgabe);
                        }
                     }
                  }

                  Iterator iterator = newAufgaben.iterator();

                  while(iterator.hasNext()) {
                     aufgabeDao.saveAufgabe((NachrichtAufgabe)iterator.next(), false);
                  }
               }
            }

            NachrichtAufgabe[] receivedAufgaben = nachrichten.Aufgaben;
            int itemCount;
            if (receivedAufgaben != null) {
               itemCount = receivedAufgaben.length;
            } else {
               itemCount = 1;
            }

            this.setCount(itemCount);
            break;
         }
         // Other types change only the folders.
         default:
            break;
         }
      }

      // Runs for every type, including none. Server ids are mapped to local ids, and ids with no
      // local mail are skipped.
      int[] deletedIds = nachrichten.DeletedNachrichtenIds;
      if (deletedIds != null) {
         int count = deletedIds.length;

         for(int index = 0; index < count; ++index) {
            int deletedId = deletedIds[index];
            BaseDao repository = AppServices.dateRangeSeventh;
            Integer localId = repository.getLocalId(deletedId);
            if (localId != null) {
               NachrichtMail mail = (NachrichtMail)repository.dao.findById(localId);
               if (mail != null) {
                  repository.deleteLocal(mail);
               }
            }
         }
      }

      // Commits everything written since the transaction began.
      PathAndRequestHelpers.commitTransaction();
   }
}
