/*
 * Shows the documents linked to an item as a selectable, swipe-refreshable list, and lets the user
 * open, add or delete them. onCreateView inflates the layout and calls onViewReady, and onResume
 * calls it again. When adding is allowed, onViewReady wires item clicks and the context menu, sets
 * the default document kind and rebuilds the adapter's items through restoreListState. Tapping an
 * item either downloads content that is still missing or shows the document, locked where the
 * rules below say so. Adding goes through the speed dial: a file picker through
 * openDocumentLauncher, or a PDF scanner whose result returns to onChildResult.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.KlientDokumentArt;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.dateiablage.SharedDokumentEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public class DokumentListFragment extends SwipeRefreshSelectableListFragment {
   /**
    * Set to SONSTIGES by setDefaultArt when onViewReady runs with adding allowed; both add paths
    * read its Id.
    */
   public KlientDokumentArt dokumentArt;
   /**
    * Registered in the field initializer, which keeps registration ahead of the fragment reaching
    * the created state as the Activity Result API requires; the picked document goes to a
    * ForwardingCallback built with this fragment and 0.
    */
   public final ActivityResultLauncher openDocumentLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ForwardingCallback(this, 0));
   /**
    * Created on the first restoreListState that allows adding, then reused; later calls only
    * replace its items.
    */
   public DocumentListAdapter adapter;
   /**
    * Time in milliseconds of the last onViewReady call let through; read and written only while
    * throttleClicks is true.
    */
   public long lastClickTime = 0L;
   /**
    * False here and not changed in this class, so onViewReady runs in full on every call unless
    * something sets it.
    */
   public boolean throttleClicks = false;

   @Override
   public final boolean isItemValid(SyncResult task) {
      return true;
   }

   /**
    * Only the scanner result is handled here; picker results arrive through openDocumentLauncher
    * instead.
    */
   @Override
   public final void onChildResult(int requestCode, int resultCode, Intent data) {
      // Cancelled or failed results are ignored.
      if (resultCode == Activity.RESULT_OK) {
         // 5000 is the request code of the PDF scanner
         if (requestCode == 5000) {
            // The prepareForAdd hook runs first, then the kind Id is stored under
            // TEMP_PARAM_DOKUMENT_ART before the edit screen starts.
            this.prepareForAdd();
            AppServices.serviceLocator.setValue("TEMP_PARAM_DOKUMENT_ART", this.dokumentArt.Id);
            // The QR codes are forwarded only when the list is present and non-empty; a missing or
            // empty list adds no extra.
            ArrayList<String> qrCodes = data.getStringArrayListExtra("PARAM_QR_CODES");
            Intent editIntent = new Intent(this.getActivity(), SharedDokumentEdit.class);
            if (qrCodes != null && qrCodes.size() > 0) {
               editIntent.putExtra("PARAM_QR_CODES", qrCodes);
            }

            // An OK scanner result must carry a data URI; it is passed on as a string, with
            // IN_PARAM_SCANNER set to true.
            editIntent.putExtra("IN_PARAM_URI", data.getData().toString());
            editIntent.putExtra("IN_PARAM_SCANNER", true);
            this.startActivity(editIntent);
         }

      }
   }

   /**
    * Both onCreateView and onResume call this, so it runs twice on first display. Example with
    * throttling on: a call at 1300 ms after one at 1000 ms is dropped (300 < 500), while a call at
    * 1600 ms passes and becomes the new reference.
    */
   @Override
   public final void onViewReady() {
      // Ignore calls that follow each other within 500 ms when throttling is on
      if (this.throttleClicks) {
         long now = System.currentTimeMillis();
         if (now - this.lastClickTime < 500L) {
            return;
         }

         this.lastClickTime = now;
      }

      String emptyLabel = this.getEmptyLabel();
      // Each text view directly inside the label container gets the empty label; children of other
      // types are left as they are.
      LinearLayout labelContainer = (LinearLayout)this.rootView.findViewById(R.id.label_container_items);

      for(int i = 0; i < labelContainer.getChildCount(); ++i) {
         View child = labelContainer.getChildAt(i);
         if (child instanceof AppCompatTextView) {
            ((AppCompatTextView)child).setText(emptyLabel);
         }
      }

      // When adding isn't allowed, all list wiring is skipped and only the label and the
      // superclass step run.
      if (this.isAddingAllowed()) {
         this.getListView().setOnItemClickListener(this);
         this.registerForContextMenu(this.getListView());
         this.setDefaultArt();
         this.restoreListState();
         this.setupLongClickListener();
      }

      // The superclass step runs last, after the list has its adapter and items.
      super.onViewReady();
   }

   /**
    * Returns an empty list here, so restoreListState leaves the adapter empty unless an override
    * supplies items.
    */
   public MyArrayList createItems() {
      return new MyArrayList();
   }

   public String getEmptyLabel() {
      return this.getString(R.string.empty_edit_dateiablage);
   }

   /**
    * Replaces the adapter contents as a whole: clear, add everything from createItems, then
    * commitNewItem. Deletions and downloads call this to refresh the list.
    */
   @Override
   public final void restoreListState() {
      if (this.isAddingAllowed()) {
         if (this.adapter == null) {
            this.adapter = new DocumentListAdapter(this, (BaseActivity)this.getActivity());
            this.getListView().setAdapter(this.adapter);
         }

         DaoListAdapter listAdapter = this.adapter;
         MyArrayList items = this.createItems();
         listAdapter.items.clear();
         listAdapter.items.addAll(items);
         listAdapter.commitNewItem();
      }

      super.restoreListState();
   }

   /**
    * For each checked link, loads the linked document. If the file storage module allows deletion,
    * it deletes the document locally, also deletes the link when the link is new, and removes the
    * export entry keyed by the document's externalId. Otherwise it saves the document again.
    */
   @Override
   public final void collectCheckedItems(SparseBooleanArray checkedItems) {
      // Visits the checked entries from the last to the first; entries whose value is false are
      // unchecked and skipped.
      for(int i = checkedItems.size() - 1; i >= 0; --i) {
         if (checkedItems.valueAt(i)) {
            KlientDokumentVerknuepfung link = (KlientDokumentVerknuepfung)this.getListView().getItemAtPosition(checkedItems.keyAt(i));
            if (link != null) {
               BaseDao repository = AppServices.textSearchTwelfth;
               Integer dokumentId = link.DokumentID;
               ObjectDB dokument = MobileEntityDao.loadDateiablageForExport(dokumentId);
               if (AppContext.fileStorageModule.canDelete(dokument)) {
                  repository.deleteLocal(dokument);
                  if (link.isNew()) {
                     AppServices.booleanSeventeenth.deleteLocal(link);
                  }

                  ExportDataDao exportDao = AppServices.leistungFilter;
                  SyncType syncType = SyncType.Alle;
                  exportDao.deleteByExportKey(dokument.externalId);
               } else {
                  repository.saveRecord(dokument, false);
               }

               // The list is rebuilt after every processed link, inside the loop, so later
               // getItemAtPosition calls see the refreshed list.
               this.restoreListState();
            }
         }
      }

   }

   /**
    * This also decides whether opened documents are locked and whether the speed dial is offered.
    */
   @Override
   public final boolean isReadOnly() {
      return !AppContext.fileStorageModule.canEdit();
   }

   @Override
   public final void onItemsCleared(SpeedDialView speedDial) {
      // The two action ids added here are the ones onActionSelected handles.
      this.addLabelledActionFromRes(speedDial, R.id.klient_dateiablage_add_filesystem, R.string.dateiablage_add_filesystem, R.id.icon_floating_action_dateiablage_filesystem);
      this.addLabelledActionFromRes(speedDial, R.id.klient_dateiablage_add_scan, R.string.dateiablage_add_pdf_scan, R.id.icon_document_add);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.inflateRootView(inflater, container, savedInstanceState, R.layout.base_edit_dateiablage_list_fragment);
      this.setContainerMode(R.id.angebot_pos_card_dateiablage, false);
      this.onViewReady();
      // readOnly is taken only after onViewReady has run.
      this.readOnly = this.isReadOnly();
      SwipeRefreshLayout swipeLayout = this.getSwipeLayout();
      if (swipeLayout != null) {
         swipeLayout.setEnabled(true);
      }

      this.refreshEnabled = true;
      return this.rootView;
   }

   @Override
   public final void onDestroy() {
      // Cached document files are cleared before the superclass tears down.
      Dateiablage.clearCachedFiles();
      super.onDestroy();
   }

   @Override
   public final void onResume() {
      this.onViewReady();
      super.onResume();
   }

   @Override
   public final void onSpeedDialDetached() {
      this.resetActionItems(true);
   }

   @Override
   public final void onItemSelected(View view, int position, long id) {
      // Nothing happens when either the link at the position or its document is null.
      KlientDokumentVerknuepfung link = (KlientDokumentVerknuepfung)this.getListView().getItemAtPosition(position);
      if (link != null) {
         Integer dokumentId = link.DokumentID;
         Dateiablage dateiablage = DaoHolderDateiablage.dateiablage.findById(dokumentId);
         if (dateiablage != null) {
            if (TextUtils.isEmpty(dateiablage.Inhalt)) {
               // Content not loaded yet: fetch it from the server first
               Integer extId = dateiablage.getExtId();
               String dateiName = dateiablage.DateiName;
               SyncResult downloadTask = new SyncTask2(SyncLogTrigger.AD_HOC_GET, extId, (BaseActivity)this.getActivity(), dateiName, 0);
               // The callback gets the tapped row view, and the download task is resumed with it.
               DownloadButtonHider callback = new DownloadButtonHider(this, view);
               int requestCode = BaseActivity.requestCode;
               downloadTask.resumeWith(callback);
               // The list is rebuilt right after the download starts, without waiting for it to
               // finish.
               this.restoreListState();
            } else {
               MyDateTime sperrdatum = dateiablage.Sperrdatum;
               // Locked when the document is signed or the fragment is read-only; otherwise locked
               // only while Sperrdatum is set and not earlier than now. Example for an unsigned,
               // editable document: a Sperrdatum of tomorrow locks it, and one of yesterday leaves
               // it open.
               boolean locked;
               if (!dateiablage.IsUnterschrieben && !this.isReadOnly()) {
                  if (sperrdatum != null && !sperrdatum.isEmpty() && sperrdatum.afterEqual(MyDateTime.getCurrentDateTime())) {
                     locked = true;
                  } else {
                     locked = false;
                  }
               } else {
                  locked = true;
               }

               Dateiablage.showDocument(dateiablage.Inhalt, link.DokumentName, (BaseActivity)this.getActivity(), link.DokumentID, locked);
            }
         }
      }

   }

   /**
    * Gates the list wiring in onViewReady, the adapter refresh in restoreListState and the speed
    * dial; true here.
    */
   public boolean isAddingAllowed() {
      return true;
   }

   @Override
   public final boolean isPlainList() {
      return false;
   }

   /**
    * Returns true for both add actions whether or not anything was launched, and false for any
    * other id.
    */
   @Override
   public final boolean onActionSelected(int actionId) {
      if (actionId == R.id.klient_dateiablage_add_filesystem) {
         this.prepareForAdd();
         AppServices.serviceLocator.setValue("TEMP_PARAM_DOKUMENT_ART", this.dokumentArt.Id);

         try {
            this.openDocumentLauncher.launch(new String[]{"*/*"});
         } catch (ActivityNotFoundException e) {
            Toast.makeText((BaseActivity)this.getActivity(), this.getString(R.string.dateiablage_warn_no_file_manager), Toast.LENGTH_SHORT).show();
         }

         return true;
      } else if (actionId == R.id.klient_dateiablage_add_scan) {
         // When launchPdfScanner returns null, nothing starts; otherwise the result comes back to
         // onChildResult under request code 5000.
         Intent scanIntent = PdfScannerLauncher.launchPdfScanner((BaseActivity)this.getActivity());
         if (scanIntent != null) {
            this.startActivityForCode(5000, scanIntent);
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Empty hook, run before the picker opens and when an OK scanner result arrives.
    */
   public void prepareForAdd() {
   }

   public void setDefaultArt() {
      this.dokumentArt = KlientDokumentArt.SONSTIGES;
   }

   @Override
   public final boolean supportsSpeedDial() {
      // The speed dial appears only when the fragment is editable and adding is allowed.
      return !this.isReadOnly() && this.isAddingAllowed();
   }
}
