/*
 * Click handler whose kind, fixed at construction, selects one of two list screens: kind 0 adds or
 * removes a menu order for a plan item in a weekly menu list, and kind 1 toggles a goal's check
 * box in a session goal list. The constructor stores its object arguments in shifted fields, and
 * onClick casts them back to the types each kind expects. Any other kind throws.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellungStatus;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoExportData;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.mms.KlientMenueserviceMain;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditZiele;
import de.peltevia.vivendimobil5.R;

import io.intercom.android.sdk.blocks.VideoFile;

public final class MenueOrderClickListener implements View.OnClickListener {
   public final int kind;
   /**
    * Row adapter: a MenuDayListAdapter for kind 0, a SitzungZielAdapter for kind 1.
    */
   public final Object holder;
   /**
    * Set from the constructor's third argument: the existing order for kind 0, which may be null,
    * or the domain element for kind 1.
    */
   public final Object owner;
   /**
    * Set from the constructor's fourth argument: the plan item for kind 0, the list item holder
    * for kind 1.
    */
   public final Object payload;

   public MenueOrderClickListener(Object owner, int kind, Object payload, Object owner2) {
      this.kind = kind;
      this.holder = owner;
      this.owner = payload;
      this.payload = owner2;
   }

   @Override
   public final void onClick(View v) {
      int kind = this.kind;
      Object payload = this.payload;
      Object owner = this.owner;
      Object holder = this.holder;
      MenueBestellung order;

      switch (kind) {
         case 0:
            MenuDayListAdapter adapter = (MenuDayListAdapter) holder;
            order = (MenueBestellung) owner;
            MenuePlanItem planItem = (MenuePlanItem) payload;
            MenuePlanWeekFragment fragment = adapter.listener;
            SwipeRefreshLayout swiper = fragment.getSwipeLayout();

            // While a refresh is running, only a long toast appears and the order is left
            // unchanged; a missing swipe layout counts as not refreshing.
            if (swiper != null ? swiper.isRefreshing() : false) {
                  ((BaseActivity)fragment.getActivity()).showToast(Toast.LENGTH_LONG, fragment.getString(R.string.warning_mms_weeklist_sync));
            } else if (v.getId() == R.id.menueitem_day_order_btn) {
                     // With no existing order, a new one with count 1 is built from the plan
                     // item's article, category and date and the fragment's client, then saved.
                     if (order == null) {
                        order = new MenueBestellung();
                        order.ModFlag = 2;
                        order.Anzahl = 1;
                        order.ArtikelId = planItem.Artikel.externalId;
                        order.LeistungId = planItem.Kategorie.externalId;
                        order.KlientId = fragment.client.externalId;
                        order.Datum = planItem.Datum;
                        order.Status = MenueBestellungStatus.KeinStatus.getId();
                        order.Quelle = 0;
                        AppServices.dateRangeTwentyEighth.saveRecord(order, true);
                     } else {
                        DaoExportData daoExportData =
                        DaoHolderMain.exportDataDao;
                        SyncType syncType = SyncType.PostMenueBestellung;

                        // An order that has not been exported yet is deleted locally; otherwise it is cancelled
                        if (daoExportData.loadExportKeys().containsKey(order.externalId)) {
                           // Removes the order locally and also drops its pending
                           // PostMenueBestellung export entry, so it is never sent.
                           AppServices.dateRangeTwentyEighth.deleteLocal(order);
                           AppServices.leistungFilter.deleteByTypeAndKey(syncType, order.externalId);
                        } else {
                           // An order already known to the server is kept but marked cancelled
                           // with count 0, then saved again.
                           order.Status = MenueBestellungStatus.Stoniert.getId();
                           order.Anzahl = 0;
                           order.ModFlag = 1;
                           AppServices.dateRangeTwentyEighth.saveRecord(order, true);
                        }
                     }

                     DaoListAdapter adapter1 = fragment.adapter;
                     // Category positions start at 1 while list indexes start at 0, so a category
                     // at position 3 replaces list item 2.
                     Integer integer = planItem.Kategorie.Position - 1;
                     adapter1.items.replaceItem(integer, planItem);
                     adapter1.notifyDataSetChanged();

                     // In grid layout, the activity also restores its saved list state after the
                     // update.
                     if (fragment.usesGridLayout()) {
                        ((KlientMenueserviceMain)(BaseActivity)fragment.getActivity()).restoreListState();
                     }
                  }

            return;
         case 1:
            SitzungZielAdapter sitzungZielAdapter = (SitzungZielAdapter) holder;
            EasyplanDomainElement easyplanDomainElement = (EasyplanDomainElement) owner;
            ListItemHolder listItemHolder = (ListItemHolder) payload;
            SitzungEditZiele sitzungEditZiele = sitzungZielAdapter.editor;

            // The assignment refreshes the fragment's readOnly flag from the activity on every
            // click before the other checks. The check box toggles only when the screen is not
            // read-only, isLeistungAbgerechnet() is false and the element has status
            // STATUS_Freigegeben.
            if (!(sitzungEditZiele.readOnly = ((BaseActivity) sitzungEditZiele.getActivity()).isReadOnly())
                        && !SitzungEditController.getInstance().sitzung.isLeistungAbgerechnet()
                        && easyplanDomainElement.Status == EasyplanDomainElement.STATUS_Freigegeben) {
                  sitzungZielAdapter.selectionEnabled = true;
                  MyCheckBox myCheckBox = listItemHolder.checkBox;
                  // XOR with true negates the current state, so each allowed click flips the check
                  // box.
                  myCheckBox.updateChecked(true ^ myCheckBox.getChecked(), true);
            }
            return;
         default:
            // the video case of the Intercom library, whose method is not in the served version
            throw new IllegalStateException("unreachable: library case");
      }
   }
}
