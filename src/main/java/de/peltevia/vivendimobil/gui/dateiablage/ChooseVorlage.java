/*
 * Lists the templates a user may pick for a client and opens the filling screen for the chosen
 * one. onCreate reads the client id from the intent. restoreListState refills the adapter with
 * templates whose folder id is in the folder repository's id list and whose file name has a
 * supported data format, then sorts them. A tap starts FilledDokumentEdit with the client and
 * template ids. Any activity result coming back finishes this screen as well.
 */
package de.peltevia.vivendimobil.gui.dateiablage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DateiablageSupportedFileType;
import de.peltevia.vivendimobil.data.classes.DateiablageVorlage;
import de.peltevia.vivendimobil.datasource.dateiablage.DaoDateiablageVorlage;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppServices;
import unnamed.DateiablageVorlageAdapter;
import unnamed.SearchableListFragment;
import unnamed.BaseDao;

public class ChooseVorlage extends SearchableListFragment {

    /**
     * Created once on the first restoreListState and reused on later calls.
     */
    public DateiablageVorlageAdapter adapter = null;
    /**
     * Read in onCreate and passed unchanged to FilledDokumentEdit; it is 0 when the intent carries
     * no client id.
     */
    public Integer klientId = null;

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result and then always closes, so the caller of this list regains control
        // once the edit screen returns, whatever its result.
        onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public final boolean handleBackPress() {
        // Returning true marks the back press as handled after closing.
        finish();
        return true;
    }


    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentLayout(R.layout.base_list);
        enableTextFilter();
        this.getListView().setOnItemClickListener(this);
        this.getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);
        this.setTitleOnly(getString(R.string.dateiablage_vorlage_list));
        klientId = this.getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);

    }

    @Override
    public final void restoreListState() {
        if (adapter == null) {
            adapter = new DateiablageVorlageAdapter(this, this, R.layout.choose_list_tv);
            this.setListAdapter(adapter);
        }

        // Clearing first keeps repeated restores from adding the same templates twice.
        adapter.items.clear();
        BaseDao vorlageRepository = AppServices.dateiablageVorlageRepository;
        MyArrayList vorlagen = new MyArrayList<>();
        ArrayList ordnerIds = AppServices.dateiablageOrdnerRepository.getFolderIds(null);
        // only templates in an accessible folder and with a supported data format
        for (DateiablageVorlage vorlage : (ArrayList<DateiablageVorlage>) ((DaoDateiablageVorlage) vorlageRepository.dao)
                .findList(null, null, null)) {
            // An empty folder id list excludes every template, so the list stays empty when no
            // folder is accessible.
            if (!ordnerIds.isEmpty() && ordnerIds.contains(vorlage.DateiablageOrdnerId)
                    && DateiablageSupportedFileType.supportVorlageDataFormat(vorlage.DateiName)) {
                vorlagen.add(vorlage);
            }
        }
        adapter.items.addAll(vorlagen);
        // Sorted by the items' natural ordering before the adapter is told about the new items.
        Collections.sort(adapter.items);
        adapter.commitNewItem();
        super.restoreListState();
    }

    @Override
    public final void onSingleItemClick(View view, int position, long rowId) {
        this.selectPosition(position, false);
        DateiablageVorlage selectedVorlage = (DateiablageVorlage) this.getListView().getItemAtPosition(position);

        int selectedVorlageId = selectedVorlage.getExtId();
        Intent intent = new Intent(this, FilledDokumentEdit.class);
        intent.putExtra("IN_PARAM_CURRENT_KLIENT", this.klientId);
        intent.putExtra("IN_PARAM_VORLAGE", selectedVorlageId);
        // Request code 1001 has no special case; handleActivityResult finishes on any result.
        startActivityWithRequestCode(1001, intent);
    }
}
