/*
 * Hosts WunddatenEditFragment to edit one wound data record and finishes the activity based on
 * what the fragment holds. initContent sets the title from the loaded wound and, on first creation
 * only, adds the fragment with the intent's read-only flag and indexes. onConfirm looks the
 * fragment up again by container id, then saves the record and returns its id on OK, or deletes a
 * newly created, unsaved record on cancel. getPflichtFelder collects required-field entries from
 * the fragment's controls plus a date check against the wound's AbDatum, and the options menu
 * wires the messenger share item to the loaded wound.
 */
package de.peltevia.vivendimobil.gui.wunddoku;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.PflichtFeld;
import unnamed.TextFormatUtils;
import unnamed.WoundShareTexts;
import unnamed.WunddatenEditFragment;
import unnamed.WunddatenMenuItemListener;

public class WunddatenEdit extends BaseActivity {
    /**
     * Fallback used for every index extra that the intent does not supply.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Refreshed from the fragment manager in onConfirm and getPflichtFelder rather than kept from
     * creation.
     */
    public WunddatenEditFragment detailFragment;

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Activity;
    }

    @Override
    public final void initContent() {
        // The title is set only when the wound loads; with no wound, the default title stays.
        int woundIndex = getIntent().getIntExtra("IN_PARAM_WUNDE_INDEX", DEFAULT_VALUE);
        Wunde wunde = AppServices.jkEighth.loadWundeWithDetails(woundIndex);
        if (wunde != null) {
            String name = AppServices.dateRangeSecond.formatNames(wunde.Koerperstellen, false);
            String title = AppServices.entryFilter.describeRecord(wunde.Wundart) + " - " + name;
            setTitleAndSubtitleText(getString(R.string.wunddaten_details), title);
        }

        // The fragment manager restores added fragments after recreation, so adding one again here
        // would stack a second fragment in the container.
        if (savedState == null) {
            // Load the fragment.
            Bundle arguments = new Bundle();
            arguments.putBoolean("IN_PARAM_READONLY", getIntent().getBooleanExtra("IN_PARAM_READONLY", false));
            arguments.putInt("IN_PARAM_WUNDE_INDEX", getIntent().getIntExtra("IN_PARAM_WUNDE_INDEX", DEFAULT_VALUE));
            arguments.putInt("IN_PARAM_WUNDDATEN_INDEX", getIntent().getIntExtra("IN_PARAM_WUNDDATEN_INDEX", DEFAULT_VALUE));
            arguments.putInt("IN_PARAM_LAST_WUNDDATEN_INDEX", getIntent().getIntExtra("IN_PARAM_LAST_WUNDDATEN_INDEX", DEFAULT_VALUE));

            Fragment fragment = new WunddatenEditFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.item_detail_container, fragment).commit();
        }

        setModified(false);
        super.initContent();
    }

    @Override
    public final boolean onConfirm() {
        Intent returnIntent = new Intent();
        // The result intent is handed over before the fragment work below, which later puts the
        // record id on that same object.
        setActivityResult(resultCode, returnIntent);

        detailFragment = (WunddatenEditFragment) getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
        if (detailFragment != null) {
            // The record is marked as read on confirm, whether the screen was applied or
            // cancelled.
            AppServices.colorFilter.markItemAsRead(detailFragment.wunddaten);
            if (resultCode == RESULT_OK) {
                if (detailFragment.wunddaten != null && detailFragment.wunde != null) {
                    // After saving, the record's externalId is both returned to the caller and
                    // stored in Global.resetCount.
                    detailFragment.saveWunddaten(true);
                    returnIntent.putExtra("OUT_PARAM_WUNDDATEN_INDEX", detailFragment.wunddaten.externalId);

                    Global.resetCount = detailFragment.wunddaten.externalId;
                }
            } else if (resultCode == RESULT_CANCELED) {
                // On cancel, the record is deleted only when the fragment created it in this
                // session and it is still new.
                if (detailFragment.initialCreate && detailFragment.wunddaten.isNew()) {
                    AppServices.jkEleventh.deleteWunddatenWithDetails(detailFragment.wunddaten);
                }
            }
        }

        // Always reports the confirm as handled.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.fragment_activity);

        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The wound is loaded again from the intent. When it is missing, the menu is still
        // inflated but the share item gets no listener.
        getMenuInflater().inflate(R.menu.share_menu, menu);

        // get current wunde
        int woundIndex = getIntent().getIntExtra("IN_PARAM_WUNDE_INDEX", DEFAULT_VALUE);
        Wunde wunde = AppServices.jkEighth.loadWundeWithDetails(woundIndex);
        if (wunde == null) {
            super.onCreateOptionsMenu(menu);
            return true;
        }
        // get current klient
        Klient klient = AppServices.contactFilter.findByExtId(wunde.KlientId);


        String title = WoundShareTexts.buildShareTitle(this, klient);

        WunddatenMenuItemListener clickListener;
        clickListener = new WunddatenMenuItemListener(this, klient, wunde, title);

        MenuItem menuItem;
        // Only the messenger share item is wired to the listener, which holds the client, the
        // wound and the prepared share title.
        menuItem = menu.findItem(R.id.share_item_messenger);
        menuItem.setOnMenuItemClickListener(clickListener);

        super.onCreateOptionsMenu(menu);

        return true;
    }

    @Override
    public final List getPflichtFelder() {
        // Entries are gathered in a fixed order: length, width, depth, area, remark, date, then
        // description.
        detailFragment = (WunddatenEditFragment) getSupportFragmentManager().findFragmentById(R.id.item_detail_container);

        MyArrayList result = new MyArrayList();
        if (detailFragment != null) {
            MyArrayList fieldList = new MyArrayList();

            fieldList.addWithoutNull(detailFragment.laengePicker.getPflichtFeld());
            fieldList.addWithoutNull(detailFragment.breitePicker.getPflichtFeld());
            fieldList.addWithoutNull(detailFragment.tiefePicker.getPflichtFeld());
            fieldList.addWithoutNull(detailFragment.flaechePicker.getPflichtFeld());
            fieldList.addWithoutNull(detailFragment.bemerkungView.getPflichtFeld());
            // The old date error is cleared before each check, so an error that no longer applies
            // goes away.
            detailFragment.datePicker.setErrorText("");
            // The date check runs only when the wound has a non-empty AbDatum. If AbDatum is
            // before the picked date, an error text is set and an entry with the date label is
            // added.
            if ((detailFragment.wunde != null) && (detailFragment.wunde.AbDatum != null) && (!detailFragment.wunde.AbDatum.isDateEmpty())) {
                MyDateTime date = new MyDateTime();
                date.setDate(detailFragment.datePicker.getDate());

                if (detailFragment.wunde.AbDatum.before(date)) {
                    detailFragment.datePicker.setErrorText(detailFragment.getString(R.string.warning_wunddaten_datum_vor_wundbeginn, TextFormatUtils.formatDate(detailFragment.wunde.AbDatum)));
                    fieldList.add(new PflichtFeld(detailFragment.datePicker.getLabelText(), 2, 0));
                }
            }
            // The description counts as required only when the fragment reports a description
            // requirement for the loaded wound.
            if (detailFragment.wunde != null && detailFragment.hasBeschreibungPflicht()) {
                fieldList.addWithoutNull(detailFragment.beschreibungView.getPflichtFeld());
            }

            // With no fragment in the container, an empty list is returned.
            result.addAll(fieldList);
        }

        return result;
    }
}
