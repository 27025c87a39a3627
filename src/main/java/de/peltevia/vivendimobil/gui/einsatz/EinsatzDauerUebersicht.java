/*
 * Lets the user edit the actual minutes of each carried-out service item of one visit, and shows a
 * summary of actual, planned and difference minutes. getEinsatz loads the visit once from the
 * intent ID. onResumeList rebuilds the list through restoreListState and then calls updateDuration
 * with no item to fill the summary. Each picker change calls updateDuration again. For ambulant
 * visits, onConfirm saves only when the item minutes add up exactly to the visit's own minutes.
 * Other visits are marked as carried out when confirmed with RESULT_OK, and are then saved.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.content.Intent;
import unnamed.AppServices;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.gui.VivendiAlert;
import de.peltevia.vivendimobil.gui.base.controls.NumberPicker;
import de.peltevia.vivendimobil5.R;

import unnamed.AppHelpers;
import unnamed.CallbackHandler;
import unnamed.EinsatzDauerAdapter;
import unnamed.EinsatzFormatter;
import unnamed.FilterDefaults;
import unnamed.SearchableListFragment;

public class EinsatzDauerUebersicht extends SearchableListFragment {
    /**
     * Used in getEinsatz when the intent carries no visit ID extra.
     */
    public static final int NO_ID = 0;
    /**
     * Cache filled by getEinsatz. The same object is edited by the list and updateDuration, and
     * saved in onConfirm.
     */
    public Einsatz einsatz = null;
    /**
     * Created in restoreListState. refreshList dereferences it, so restoreListState must have run
     * first.
     */
    public EinsatzDauerAdapter adapter = null;
    /**
     * Remaining-minutes line, looked up in onCreate. updateDuration skips it while it is null.
     */
    public TextView addText;
    public final CallbackHandler clickListener = new CallbackHandler(this, 16);

    /**
     * Applies one picker change to an item. With a null item it only refreshes the summary, which
     * is how onResumeList calls it. numberPicker is touched only when a raise is undone, so it may
     * be null whenever item is null.
     */
    public final void updateDuration(int newValue, EinsatzItem item, NumberPicker numberPicker) {
        Einsatz einsatz = getEinsatz();
        int dauerSumme = einsatz.getGesamtDauerLeistungen(false);
        // For ambulant visits the actual figure is the visit's own minutes. Other visits get it
        // from the item sum a few lines below.
        int istDauer = einsatz.isAmbulantEinsatz() ? getEinsatz().getDauerMinuten() : 0;

        if (item != null) {
            if (getEinsatz().isAmbulantEinsatz()) {
                int dauerOld = item.IstDauer;

                item.IstDauer = newValue;
                // A time-based item whose minutes were set here by hand is marked fixed.
                if (item.isZeitbasiert()) {
                    item.DauerFix = true;
                }

                // A raise is undone when the items would then sum past the visit's minutes. For
                // example: the visit has 30 minutes and the other items 20; raising this item from
                // 5 to 15 gives 35 > 30, so it falls back to 5 and the picker shows 5 again. A
                // lowered value is always kept.
                if (item.IstDauer > dauerOld && getEinsatz().getDauerMinuten() < getEinsatz().getGesamtDauerLeistungen(true)) {
                    item.IstDauer = dauerOld;
                    numberPicker.setValue(dauerOld);
                }
            } else {
                //Durchgeführt
                item.IstDauer = newValue;
            }
        }

        istDauer = getEinsatz().isAmbulantEinsatz() ? istDauer : getEinsatz().getGesamtDauerLeistungen(true);
        String suffix = " " + getString(R.string.minuten_kurz);

        setTextById(R.id.einsatz_dauer_uebersicht_ist, istDauer + suffix);

        if (getEinsatz().isAmbulantEinsatz()) {
            setTextById(R.id.einsatz_dauer_uebersicht_soll, dauerSumme + suffix);

            // Minutes still to spread over the items. For example, a 30-minute visit with items
            // summing 25 leaves 5, shown in red until it reaches 0.
            int rest = istDauer - getEinsatz().getGesamtDauerLeistungen(true);

            setTextById(R.id.einsatz_dauer_uebersicht_diff, istDauer - dauerSumme + suffix);

            if (addText != null) {
                addText.setText(String.format(getString(R.string.einsatz_dauer_uebersicht_rest), rest, suffix));
                if (rest != 0) {
                    addText.setTextColor(Color.RED);
                } else {
                    addText.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                }
            }
        }
    }

    @Override
    public final boolean isSearchable() {
        return false;
    }

    /**
     * Retries the lookup on every call while the cache is still null. If no visit has the ID, it
     * logs a breadcrumb and returns null.
     */
    public final Einsatz getEinsatz() {
        if (einsatz == null) {
            einsatz = AppServices.kostentraegerFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", NO_ID));
        }
        if (einsatz == null) {
            AppHelpers.logBreadcrumb(String.format("Einsatz NULL - %s - ID:%d", getClass().getSimpleName(), getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", NO_ID)));
        }
        return einsatz;
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void refreshList(boolean force) {
        super.refreshList(force);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResumeList() {
        EinsatzFormatter f = new EinsatzFormatter(this, getEinsatz());
        setTitleAndSubtitleText(getString(R.string.einsatz_dauer_uebersicht), f.getTitle(false).toString());
        getListView().setOnItemClickListener(this);
        // The adapter must be rebuilt before updateDuration reads the item sums.
        restoreListState();
        updateDuration(0, null, null);
        super.onResumeList();
    }

    @Override
    public final void handleActivityResult(int rc, int rs, Intent data) {
        onActivityResult(rc, rs, data);
    }

    @Override
    public final boolean onConfirm() {
        Intent data = new Intent();
        data.putExtra("OUT_PARAM_CHANGES", modified);

        Einsatz einsatz = getEinsatz();
        int result = RESULT_OK;

        if (einsatz != null) {
            if (getEinsatz().isAmbulantEinsatz()) {
                // Confirming is blocked unless this is exactly 0. For example, a 30-minute visit
                // whose items sum to 28 leaves 2, shows the warning toast and returns false, so
                // the screen stays open.
                int diff = getEinsatz().getDauerMinuten() - getEinsatz().getGesamtDauerLeistungen(true);

                if (diff == 0) {
                    AppServices.hashFilter.removeValue("EINSATZ_CALC_FLAG");
                } else {
                    showToast(Toast.LENGTH_LONG, getString(R.string.einsatz_dauer_uebersicht_warning));
                    return false;
                }
            }

            // For these visits, onClickBottomButtonLeft sets resultCode to RESULT_OK before
            // calling here. That is what schedules the alert and sets the status to carried out.
            if (!getEinsatz().isAmbulantEinsatz()) {
                if (resultCode == RESULT_OK) {
                    VivendiAlert.scheduleEinsatzAlert(false, getEinsatz(), this);

                    getEinsatz().Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                    getEinsatz().setHDZ();
                }
            }

            // Saves through the cached field, which getEinsatz filled above.
            if (this.einsatz != null) {
                this.einsatz.setModified();
                AppServices.kostentraegerFilter.saveEinsatzWithSplit(this.einsatz, false);
            }
        }
        // Ambulant visits always finish with RESULT_OK. Others pass on whatever resultCode holds.
        int res = getEinsatz().isAmbulantEinsatz() ? result : resultCode;
        finishWithResult(res, data);
        return true;

    }

    @Override
    public void onClickBottomButtonLeft(View v) {
        // For non-ambulant visits the left button confirms with RESULT_OK instead of running the
        // base behaviour.
        if (getEinsatz().isAmbulantEinsatz()) {
            super.onClickBottomButtonLeft(v);
        } else {
            resultCode = RESULT_OK;
            onConfirm();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.einsatz_dauer_uebersicht);
        setupBottomBar(R.string.ok, -1, R.layout.einsatz_dauer_uebersicht_bottom_bar);
        addText = findViewById(R.id.einsatz_dauer_uebersicht_add);

        LinearLayout layout = findViewById(R.id.zu_verteilen_text_layout);
        // The "still to distribute" row is only shown for ambulant visits, the only case in which
        // updateDuration fills it.
        if (!getEinsatz().isAmbulantEinsatz()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }

        setTitleOnly(getString(R.string.einsatz_dauer_uebersicht));
    }

    @Override
    public final void restoreListState() {
        if (getEinsatz() != null) {
            MyArrayList<EinsatzItem> items = new MyArrayList<>();

            // Only carried-out items are listed. Every other item has IstDauer set to 0 on the
            // cached visit, so it is saved with 0 minutes if onConfirm runs.
            for (EinsatzItem item : getEinsatz().getItems()) {
                if (item.isDurchgefuehrt()) {
                    items.add(item);
                } else {
                    item.IstDauer = 0;
                }
            }

            adapter = new EinsatzDauerAdapter(this, this, R.layout.einsatz_dauer_uebersicht_item, items);
            setListAdapter(adapter);
        }
        super.restoreListState();
    }
}
