/*
 * Lists the LZ detail entries that belong to one SignDetail. When "IN_PARAM_SIGN_DETAIL_ID" is
 * above 0, the entries are loaded from the database in ascending Datum order. Otherwise they come
 * from the SignDetail held in app state under "TEMP_DATA_SIGN_DETAIL". onCreate reads the extras
 * and sets isNewEntry, and restoreListState uses that flag each time it refills the list.
 */
package de.peltevia.vivendimobil.gui;

import android.os.Bundle;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppServices;
import unnamed.SearchableListFragment;
import unnamed.SignLzDetailAdapter;

public class SignLzDetailListe extends SearchableListFragment
{
    //Parameter
    public int detailId = 0;

    public SignLzDetailAdapter adapter = null;

    public static final int defaultFlag = 0;

    public boolean isNewEntry = true;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.base_list);

        detailId = getIntent().getIntExtra("IN_PARAM_SIGN_DETAIL_ID", 0);            //  >0:  von Datenbank laden
                                                                                      //  0 :  von AppState-Eigenschaft laden
        String bezeichnung = getIntent().getStringExtra("IN_PARAM_LEISTUNG");

        String header = getString(R.string.sign_lz_detail_list_header);
        // For example, a missing extra gives detailId 0, so isNewEntry is true and the temporary
        // app-state data is shown.
        isNewEntry = (detailId == 0);

        setTitleAndSubtitleText(header, bezeichnung);
    }

    @Override
    public final void restoreListState()
    {
        // The adapter is created once and reused on later restores.
        if (adapter == null)
            setListAdapter(adapter = new SignLzDetailAdapter(this, this, R.layout.sign_edit_lz_detail_item));
        ArrayList details;

        if(!isNewEntry)
        {
            // The id is bound as a string parameter, e.g. 42 becomes "42".
            details = AppServices.signLzDetailFilter.dao.findList("SignDetailId=?", "Datum asc", new String[] {detailId + ""});
        }
        else {

            SignDetail signDetail = (SignDetail) AppServices.appState.getSerializableValue("TEMP_DATA_SIGN_DETAIL");

            // Without temporary data the list is simply empty.
            if (signDetail != null)
                details = signDetail.LzDetails;
            else
                details = new MyArrayList<>();
        }

        // Clearing before addAll replaces the contents, so repeated restores never duplicate rows.
        adapter.items.clear();
        adapter.items.addAll(details);
        adapter.commitNewItem();

        super.restoreListState();
    }
}
