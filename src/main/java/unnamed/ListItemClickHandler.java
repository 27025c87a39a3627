/*
 * Routes list item clicks to one of three behaviours chosen by classId, with target holding the
 * screen object that the behaviour acts on. Cases 0 and 1 flip a selection on an
 * AuftragEditLeistungEdit row: they read the row index from the checkbox tag and differ only in
 * the boolean passed to toggleSelection. Any other classId treats target as a
 * WunddatenEditFragment and opens the photo screen for the tapped wound photo.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.gui.angebote.AuftragEditLeistungEdit;
import de.peltevia.vivendimobil.gui.wunddoku.WundFotoShow;

public final class ListItemClickHandler implements AdapterView.OnItemClickListener {
    public final int classId;
    /**
     * Cast differently in each branch, so the object given to the constructor must match classId:
     * AuftragEditLeistungEdit for 0 and 1, WunddatenEditFragment otherwise. A mismatch throws
     * ClassCastException on the first click.
     */
    public final Object target;

    public ListItemClickHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.classId) {
            case 0: {
                AuftragEditLeistungEdit auftragEditLeistungEdit = (AuftragEditLeistungEdit) this.target;
                int requestCode = AuftragEditLeistungEdit.DEFAULT_REQUEST_CODE;
                // Clicks do nothing in read-only mode or when no row view is passed. After that,
                // the row's holder and its checkbox are each null-checked before use.
                if (!auftragEditLeistungEdit.readOnly && view != null) {
                    ListItemHolder listItemHolder = (ListItemHolder) view.getTag();
                    if (listItemHolder != null) {
                        View checkBoxView = listItemHolder.checkBox;
                        if (checkBoxView != null) {
                            Integer itemIndex = (Integer) checkBoxView.getTag();
                            // The checkbox is set to whatever toggleSelection returns for this row
                            // index, so the box shows the screen's selection state rather than
                            // just flipping its own state.
                            listItemHolder.checkBox.updateChecked(AuftragEditLeistungEdit.toggleSelection(auftragEditLeistungEdit, itemIndex, false), false);
                        }
                    }
                }
                return;
            }
            case 1: {
                AuftragEditLeistungEdit auftragEditLeistungEdit = (AuftragEditLeistungEdit) this.target;
                int requestCode = AuftragEditLeistungEdit.DEFAULT_REQUEST_CODE;
                if (!auftragEditLeistungEdit.readOnly && view != null) {
                    ListItemHolder listItemHolder = (ListItemHolder) view.getTag();
                    if (listItemHolder != null) {
                        View checkBoxView = listItemHolder.checkBox;
                        if (checkBoxView != null) {
                            Integer itemIndex = (Integer) checkBoxView.getTag();
                            // Same as case 0, except that toggleSelection receives true as its
                            // third argument.
                            listItemHolder.checkBox.updateChecked(AuftragEditLeistungEdit.toggleSelection(auftragEditLeistungEdit, itemIndex, true), false);
                        }
                    }
                }
                return;
            }
            default: {
                WunddatenEditFragment wunddatenEditFragment = (WunddatenEditFragment) this.target;
                WundFoto wundFoto = (WundFoto) wunddatenEditFragment.fotoAdapter.getItem(position);
                // A position with no photo item does nothing.
                if (wundFoto != null) {
                    ObjectDB objectDB = wunddatenEditFragment.wunddaten;
                    // A wound record that has no external id yet is saved first. This runs before
                    // either Intent is built, and the new-photo branch reads wunddaten.externalId.
                    if (objectDB != null && objectDB.externalId == null) {
                        wunddatenEditFragment.saveWunddaten(false);
                    }
                    // The adapter's newItemId marks the add-photo entry. Tapping it opens
                    // WundFotoShow for a new photo of this wound record with request 1003. Any
                    // other photo opens by its own id and wound id with request 1004.
                    if (wundFoto.externalId.equals(wunddatenEditFragment.fotoAdapter.newItemId)) {
                        Intent intent = new Intent((BaseActivity) wunddatenEditFragment.getActivity(), WundFotoShow.class);
                        intent.putExtra("IN_PARAM_WUNDDATEN_ID", wunddatenEditFragment.wunddaten.externalId);
                        intent.putExtra("IN_PARAM_READONLY", false);
                        wunddatenEditFragment.startActivityForCode(1003, intent);
                    } else {
                        Intent intent = new Intent((BaseActivity) wunddatenEditFragment.getActivity(), WundFotoShow.class);
                        intent.putExtra("IN_PARAM_FOTO_ID", wundFoto.externalId);
                        intent.putExtra("IN_PARAM_WUNDDATEN_ID", wundFoto.WunddatenId);
                        // The flag works out to blocked OR not editable. An unblocked record with
                        // an editable photo opens editable; a blocked record, or a photo that
                        // canEdit rejects, opens read-only.
                        intent.putExtra("IN_PARAM_READONLY", !(!AppContext.woundOptionsModule.isWunddatenBlocked(wunddatenEditFragment.wunddaten) && AppContext.woundPicturesModule.canEdit(wundFoto)));
                        wunddatenEditFragment.startActivityForCode(1004, intent);
                    }
                }
                return;
            }
        }
    }
}
