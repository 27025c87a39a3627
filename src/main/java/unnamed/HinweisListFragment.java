/*
 * Shows a list of notice items and opens a matching read-only screen when one is tapped.
 * newInstance stores the items and a key date on the fragment and puts the tab id and title into
 * its arguments. restoreListState creates the adapter once and reloads its rows from items. If
 * items is empty, it first pulls that tab's items from the hosting activity, which must then be a
 * HinweisListe. A tap branches on the item's Type code: it opens a report, order or approval
 * editor read-only, or shows a dialog listing a client's keys.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.HinweisItem;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.angebote.AuftragEdit;
import de.peltevia.vivendimobil.gui.bericht.BerichtEdit;
import de.peltevia.vivendimobil.gui.bericht.HinweisListe;
import de.peltevia.vivendimobil.gui.sitzung.BewilligungEdit;
import de.peltevia.vivendimobil5.R;

public class HinweisListFragment extends SelectableListFragment {

    /**
     * Created on the first restoreListState and reused afterwards. It is null until then, which is
     * why onChildResult checks it.
     */
    public HinweisItemAdapter adapter = null;
    /**
     * Filled by newInstance or, when empty, from the host activity. Once it holds items,
     * restoreListState does not fetch them again.
     */
    public final MyArrayList items = new MyArrayList<>();
    /**
     * Date passed to getKeys to choose which keys the client dialog shows. It is null if
     * newInstance was given null.
     */
    public MyDateTime keyDate = null;

    /**
     * Only the tab id and title go into the Bundle. A fragment recreated by the system from its
     * arguments therefore starts with an empty item list and a null keyDate, and restoreListState
     * refetches the items.
     */
    public static HinweisListFragment newInstance(int fragmentId, String title, MyArrayList myArrayList, MyDateTime myDateTime) {
        HinweisListFragment hinweisListFragment = new HinweisListFragment();
        hinweisListFragment.items.addAll(myArrayList);
        hinweisListFragment.keyDate = myDateTime;
        Bundle bundle = new Bundle();
        bundle.putInt("IN_FRAGMENT_ID", fragmentId);
        bundle.putString("IN_FRAGMENT_TEXT", title);
        hinweisListFragment.setArguments(bundle);
        return hinweisListFragment;
    }

    @Override
    public final String getInFragmentText() {
        // Gives an empty string when no title was stored.
        return getArguments().getString("IN_FRAGMENT_TEXT", "");
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent intent) {
        DaoListAdapter hinweisItemAdapter = this.adapter;
        if (hinweisItemAdapter != null) {
            hinweisItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void restoreListState() {
        // The adapter and its ListView binding are made only once, and later calls reuse them.
        if (this.adapter == null) {
            HinweisItemAdapter hinweisItemAdapter = new HinweisItemAdapter((BaseActivity) getActivity(), R.layout.hinweis_liste_item);
            this.adapter = hinweisItemAdapter;
            hinweisItemAdapter.addLayout(R.layout.hinweis_liste_item);
            getListView().setAdapter(this.adapter);
        }
        // Rows are cleared first so that repeated restores don't show duplicate entries.
        this.adapter.clearItems();
        MyArrayList myArrayList = this.items;
        // An empty list triggers a fetch for this tab's id. A tab whose fetch returns nothing
        // fetches again on every restore.
        if (myArrayList.size() == 0) {
            int fragmentId = getArguments().getInt("IN_FRAGMENT_ID");
            myArrayList.addAll(((HinweisListe) ((BaseActivity) getActivity())).itemsForTab(fragmentId));
        }
        // Every item is a row of the adapter's one layout (type 0), in the fetched order.
        for (HinweisItem hinweisItem : (MyArrayList<HinweisItem>) myArrayList) {
            this.adapter.addItem(0, hinweisItem, false, false);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        inflateRootView(layoutInflater, viewGroup, bundle, R.layout.hinweis_liste_fragment);
        String string = getString(R.string.choose_list_empty);
        View viewById = this.rootView.findViewById(R.id.empty_text);
        // If the empty view is not a TextView, its text stays as the layout defines it.
        if (viewById instanceof TextView) {
            ((TextView) viewById).setText(string);
        }
        super.onViewReady();
        return this.rootView;
    }

    @Override
    public final void onItemSelected(View view, int position, long j) {
        // The row is marked activated before the null check, so it is highlighted even when no
        // action follows.
        setActivatedPosition(position, false);
        HinweisItem hinweisItem = (HinweisItem) getListView().getItemAtPosition(position);
        if (hinweisItem == null) {
            return;
        }
        int type = hinweisItem.Type;
        // Type -5 opens the report editor read-only for this report and client.
        if (type == -5) {
            Intent berichtIntent = new Intent(getContext(), (Class<?>) BerichtEdit.class);
            berichtIntent.putExtra("IN_PARAM_BERICHT_INDEX", hinweisItem.BerichtId);
            berichtIntent.putExtra("IN_PARAM_KLIENT_INDEX", hinweisItem.KlientId);
            berichtIntent.putExtra("IN_PARAM_READONLY", true);
            startActivity(berichtIntent);
            return;
        }
        // Type -8 opens the order editor read-only, fixed to the Verordnung order kind.
        if (type == -8) {
            Intent auftragIntent = new Intent(getContext(), (Class<?>) AuftragEdit.class);
            auftragIntent.putExtra("IN_PARAM_AUFTRAG_ID", hinweisItem.VerordnungId);
            auftragIntent.putExtra("IN_PARAM_KLIENT_ID", hinweisItem.KlientId);
            auftragIntent.putExtra("IN_PARAM_READONLY", true);
            auftragIntent.putExtra("IN_PARAM_AUFTRAG_ART", VerordnungArt.Verordnung.Id);
            startActivity(auftragIntent);
            return;
        }
        // Type -3 acts only when the item has a key description. The client is found by external
        // id, its keys for keyDate fill the message, and the title is built as "surname, first
        // name - " followed by the key remark label.
        if (type == -3 && hinweisItem.hasKeyDescription) {
            Klient klient = AppServices.contactFilter.findByExtId(hinweisItem.KlientId);
            String keys = klient.getKeys(this.keyDate, true, true, true, false);
            String title = klient.Name + ", " + klient.Vorname + " - " + getString(R.string.hinweis_schluessel_bemerkung);
            String message = PathAndStringHelpers.newBuilderStrings(keys, "\n").toString();
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok, new DialogButtonClickListener(4));
            builder.show();
            return;
        }
        // Type -9 opens the approval editor read-only. Any other Type, and -3 without a key
        // description, does nothing beyond activating the row.
        if (type == -9) {
            Intent intent = new Intent(getContext(), (Class<?>) BewilligungEdit.class);
            intent.putExtra("IN_PARAM_BEWILLIGUNG_INDEX", hinweisItem.BewilligungId);
            intent.putExtra("IN_PARAM_KLIENT_INDEX", hinweisItem.KlientId);
            intent.putExtra("IN_PARAM_READONLY", true);
            startActivity(intent);
        }
    }
}
