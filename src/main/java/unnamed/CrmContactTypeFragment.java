/*
 * Shows the contact types of a CRM contact in a selectable list. onCreateView inflates the layout.
 * Once the view is ready, onViewReady uses the contact already set on the field or, failing that,
 * the one stored under "SAVED_CRM_KONTAKT". restoreListState then fills the adapter from that
 * contact before the base class restores its own list state.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.data.classes.CRMKontaktTyp;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import java.util.List;

public class CrmContactTypeFragment extends SelectableListFragment {

    public CRMKontakt contact = null;
    public ContactTypeAdapter adapter = null;

    @Override
    public final void onViewReady() {
        // Returns early while the fragment is not attached, because the list view and context used
        // below need an attached fragment.
        if (!isAdded()) return;

        // The next line reads contact's field only when a contact was set or found in the store.
        if (contact == null)
            contact = AppServices.hashFilter.getTypedValue("SAVED_CRM_KONTAKT", CRMKontakt.class);

        List<CRMKontaktTyp> types = contact != null ? contact.KontaktTypen : null;

        restoreListState();
    }


    @Override
    public final void restoreListState() {
        if (contact != null) {
            // The adapter is created and attached only once. Later calls reuse it and just replace
            // its items, so with a null contact the list is left as it was.
            if (adapter == null) {
                adapter = new ContactTypeAdapter(this, getContext(), R.layout.klient_crm_typ_item);
                getListView().setAdapter(adapter);
            }
            DaoListAdapter listAdapter = adapter;
            // Clearing first keeps the list from collecting duplicates when the state is restored
            // more than once.
            listAdapter.items.clear();
            listAdapter.items.addAll(contact.KontaktTypen);
            listAdapter.commitNewItem();
        }

        // Runs whether or not a contact was found, so the base class always gets to restore its
        // state.
        super.restoreListState();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState, R.layout.klient_crm_typ_fragment);

        setContainerMode(R.id.einsatz_crm_kontakte_person_card1, false);

        return rootView;
    }
}
