/*
 * Shows the ICD entries that have a code as a searchable, sorted list and returns the chosen
 * entry's code and diagnosis to the caller. The search field is prefilled from IN_PARAM_CODE once
 * the menu exists. A tap only selects a row; the right bottom button confirms the choice.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.ICD;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;

import unnamed.ChooseIcdListAdapter;
import unnamed.SearchableListFragment;
import unnamed.AppServices;

public class ChooseICD extends SearchableListFragment {

    /**
     * Selected id that means nothing is chosen; confirming with it shows a warning.
     */
    public final static int DEFAULT_SELECTION = 0;
    public ChooseIcdListAdapter adapter = null;

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public void onClickBottomButtonRight(View v) {
        if (getSelectedId() == DEFAULT_SELECTION) {
            showToast(Toast.LENGTH_SHORT, this.getString(R.string.warning_no_standard));
        } else {
            ICD item = (ICD) AppServices.icdDao.dao.findById(getSelectedId());

            // An id that is not found does nothing: there is no toast and the screen stays open.
            if (item != null) {
                // An entry without a code is refused with the same warning as having no selection.
                if (!TextUtils.isEmpty(item.Code)) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("OUT_PARAM_SELECTED_ELEMENT_CODE", item.Code);
                    returnIntent.putExtra("OUT_PARAM_SELECTED_ELEMENT_DIAGNOSE", item.Diagnose);
                    this.setActivityResult(RESULT_OK, returnIntent);
                    this.finish();
                } else {
                    showToast(Toast.LENGTH_SHORT, this.getString(R.string.warning_no_standard));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_list);
        this.setupListeners();
        this.setBottomButtons(R.string.cancel, R.string.choose);
        getListView().setOnItemClickListener(this);
        this.setTitleOnly(this.getString(R.string.mainfrm_menu_icd));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        String suchText = this.getIntent().getStringExtra("IN_PARAM_CODE");

        SearchView searchView = this.searchState.searchView;
        if (searchView != null) {
            // Passing true submits the query immediately, so the list opens already filtered by
            // the caller's code.
            searchView.setQuery(suchText, true);
        }

        return true;
    }

    @Override
    public final void restoreListState() {
        // The adapter is created and attached once; later calls only replace its items.
        if (this.adapter == null) {
            this.adapter = new ChooseIcdListAdapter(this, this, R.layout.choose_leistung_item);
            this.setListAdapter(this.adapter);
        }

        this.adapter.items.clear();
        // Excludes entries whose code is the empty string; the sort below uses the ordering
        // defined by ICD itself.
        this.adapter.items.addAll(AppServices.icdDao.queryRaw("code<>?", new String[]{""}));

        Collections.sort(this.adapter.items);

        adapter.commitNewItem();

        super.restoreListState();
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        // Hides the keyboard and marks the row; nothing is returned until the choice is confirmed.
        this.setSoftKeyboardVisible(false);
        selectPosition(position, false);

    }
}
