/*
 * Receives category objects from a sync request and adds the usable ones to a target list, which
 * then becomes the checked items of a form fragment's category view. onSuccess filters each object
 * against the local category store, the existing ids, write permission and whether the category
 * applies to Klient or Bereich. applyCheckedItems then pushes the list to the fragment type picked
 * by kind and marks its activity modified. Errors are recorded, and when a host activity exists a
 * short toast is shown and the fragment's dialog is dismissed.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.KategorieGiltFuer;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class ObjectSelectionCallback extends SyncResultObserver {
    /**
     * 0 treats the owner as a PflegeberichtEditFragment and any other value as an
     * EinsatzBerichtFragment. A mismatch throws ClassCastException in applyCheckedItems.
     */
    public final int kind;
    public final BaseFormFragment owner;

    public final BaseFormFragment fragment4;
    public final Integer parentId;
    /**
     * Objects whose id is already in this list are not added to the target list again.
     */
    public final ArrayList existingIds;
    public final MyArrayList targetList;


    public final void applyCheckedItems(MyArrayList list) {
        switch (kind) {
            case 0:
                PflegeberichtEditFragment fragment = (PflegeberichtEditFragment) owner;
                fragment.kategorienView.setCheckedItems(list);
                ((BaseActivity) fragment.getActivity()).setModified(true);
                break;
            default:
                EinsatzBerichtFragment einsatzFragment = (EinsatzBerichtFragment) owner;
                einsatzFragment.kategorienView.setCheckedItems(list);
                ((BaseActivity) einsatzFragment.getActivity()).setModified(true);
        }
    }

    public ObjectSelectionCallback(BaseFormFragment fragment, Integer parentId, ArrayList existingIds,
                            MyArrayList targetList, int kind) {
        super(fragment);
        this.kind = kind;
        owner = fragment;
        fragment4 = fragment;
        this.parentId = parentId;
        this.existingIds = existingIds;
        this.targetList = targetList;
    }

    @Override
    public void onError(Throwable error) {
        BaseFormFragment fragment = fragment4;
        if (error != null) {
            AppHelpers.recordThrowable(error);
        }

        BaseActivity activity = fragment.getHostActivity();
        // Without a host activity, the method returns before the toast and the dialog dismissal,
        // so neither happens.
        if (activity == null)
            return;

        activity.showToast(Toast.LENGTH_SHORT, activity.getString(R.string.assist_service_error));
        fragment.dismissDialog("", false, false);
    }

    @Override
    public void onSuccess(SyncResult syncTask) {
        super.onSuccess(syncTask);

        BaseFormFragment fragment = fragment4;
        // Returns silently when the fragment is detached or no result arrived, so the category
        // view keeps its current checks.
        if (!fragment.isAdded() || fragment.getHostActivity() == null || syncTask == null || syncTask.storedObject == null) return;

        try {
            // If the stored object is not a list of GlobalInit, the cast or the loop throws, and
            // the catch below records the exception.
            ArrayList<GlobalInit> allObjects = (ArrayList<GlobalInit>) syncTask.storedObject;
            for (GlobalInit object : allObjects) {
                GlobalInit obj;
                // Each incoming object is replaced by the local copy found by its external id;
                // objects with no local copy are skipped.
                obj = DaoHolderMain.globalInitBerichtskategorieDao.findById(object.getExtId());
                if (obj != null) {
                    // A parentId means the categories are chosen for Klient, otherwise for
                    // Bereich. A category passes when its own scope is All or equals that target.
                    KategorieGiltFuer giltFuer = parentId != null ? KategorieGiltFuer.Klient : KategorieGiltFuer.Bereich;
                    KategorieGiltFuer gilFuer = KategorieGiltFuer.getByKategorie(obj);

                    if (!existingIds.contains(obj.externalId) && AppContext.careReportModule.isWritable(obj.externalId) &&
                            (gilFuer == KategorieGiltFuer.All || gilFuer == giltFuer)) {
                        targetList.add(new ParcelableDbObject(obj.externalId, obj.toString()));
                    }
                }
            }
        } catch (Exception ex) {
            AppHelpers.recordThrowable(ex);
            // Returning here skips applyCheckedItems, although any entries already added stay in
            // targetList.
            return;
        }

        applyCheckedItems(targetList);
    }
}
