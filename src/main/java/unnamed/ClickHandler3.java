/*
 * Handles clicks for three screens, with the kind fixed at construction choosing the action and
 * the cast applied to target. Kind 0 flips a lock flag on the sync activity and refreshes its
 * results. Kind 1 builds a checklist from the valid init entries for the clicked view's filter id
 * and starts the chooser activity for a result. Any other kind first checks the connection, then
 * requests the wound photos that have no id or no picture data, and re-shows the add tile. A kind
 * paired with a target of the wrong type throws ClassCastException on the first click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.wunddoku.WunddatenBeschreibung;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branch; every other value, negatives included, takes the photo
     * branch.
     */
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SyncDataRetrofit activity = (SyncDataRetrofit) this.target;
                // refreshResults gets the value from before the flip: if resultsLocked was false,
                // the flag becomes true and refreshResults(false) is called.
                boolean z = activity.resultsLocked;
                boolean z2 = !z;
                activity.resultsLocked = z2;
                activity.refreshResults(z);
                return;
            case 1:
                // The clicked view itself is cast, so kind 1 only works on a CheckedItemsView; its
                // filterId keys the init query, the subtitle and the request code.
                CheckedItemsView itemsView = (CheckedItemsView) view;
                WunddatenBeschreibung beschreibung = (WunddatenBeschreibung) this.target;
                ArrayList arrayList = new ArrayList();
                Iterator it = AppServices.globalInitWunddatenelementQueries.getValidInits(itemsView.filterId).iterator();
                while (it.hasNext()) {
                    GlobalInit init = (GlobalInit) it.next();
                    arrayList.add(new ParcelableDbObject(init.externalId, itemsView.filterId, init.InitCont));
                }
                String s = AppServices.categoryFilter.describeRecord(itemsView.filterId);
                Intent intent = new Intent(beschreibung, ChooseCheckList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", 1000);
                intent.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", arrayList);
                intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", itemsView.getCheckedItemsInteger());
                intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
                intent.putExtra("IN_PARAM_READONLY", beschreibung.readOnly);
                intent.putExtra("IN_PARAM_SUB_TITLE", s);
                // Using filterId as the request code lets the returned result be matched to the
                // filter whose view was clicked.
                beschreibung.startActivityWithRequestCode(itemsView.filterId, intent);
                return;
            default:
                WunddatenFotoAdapter adapter = (WunddatenFotoAdapter) this.target;
                // When checkConnection returns false, nothing at all happens, not even the add
                // tile update below.
                if (MyActivityUIHelper.checkConnection((BaseActivity) adapter.fragment.getActivity(), true)) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = adapter.items.iterator();
                    while (it2.hasNext()) {
                        WundFoto wundFoto = (WundFoto) it2.next();
                        // A photo is requested when its id is null, or its picture is null or
                        // empty; for example, a photo with an id but a zero-length picture still
                        // has its ext id collected.
                        if (wundFoto.WundFotoId == null || wundFoto.Picture == null || wundFoto.Picture.length == 0) {
                            arrayList2.add(wundFoto.getExtId());
                        }
                    }
                    // The download task is only started when at least one photo qualifies; its
                    // result goes to a MultiActionListener bound to the adapter with kind 24.
                    if (arrayList2.size() > 0) {
                        Integer[] numArr = (Integer[]) arrayList2.toArray(new Integer[0]);
                        SyncResult resultTask = new WoundPhotoSyncTask(SyncLogTrigger.AD_HOC_GET, numArr);
                        MultiActionListener resultCallback = new MultiActionListener(adapter, 24);
                        resultTask.resumeWith(resultCallback);
                    }
                    // This runs whether or not a download was started, and re-applies the
                    // adapter's own current filter id.
                    adapter.addTileVisible = true;
                    adapter.setFilterId(adapter.filterId);
                    return;
                }
                return;
        }
    }

    public ClickHandler3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
