/*
 * Shows the hygiene warnings of the current client under a title that names a start date.
 * initContent takes a day count, 30 by default or a positive value from the Hygiene device config,
 * goes back that many days from today and puts the formatted date into the title. restoreListState
 * refills a lazily created adapter with all warnings from hygieneWarningService; the day count is
 * not used for the list.
 */
package de.peltevia.vivendimobil.gui.hygiene;

import android.os.Bundle;
import unnamed.AppServices;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import unnamed.FilterDefaults;
import unnamed.HygieneWarnwertListAdapter;
import unnamed.SearchableListFragment;
import unnamed.TextFormatUtils;

public class KlientHygieneMeldung extends SearchableListFragment {
    public static final int DEFAULT_ID = 0;

    public HygieneWarnwertListAdapter adapter = null;


    @Override
    public final void initContent() {
        String title = getString(R.string.hygiene_meldeblatt_title);
        String date;
        // Default window when no config entry applies.
        int tage = 30;
        DeviceConfig hygieneTage = AppServices.katalogFilter.getConfig(DeviceConfig.Hygiene);
        if (hygieneTage != null) {
            DeviceConfig.DeviceSyncOptions options = DeviceConfig.DeviceSyncOptions.getByOption(hygieneTage.Num1);
            // The config overrides the default only when its Num1 maps to HYGIENE_TAGE and Num2 is
            // positive.
            if (DeviceConfig.DeviceSyncOptions.HYGIENE_TAGE.equals(options)) {
                if (hygieneTage.Num2 > 0)
                    tage = hygieneTage.Num2;
            }
        }
        // Example: with 30 days, the title shows the date 30 days before today.
        MyDateTime subtracted = MyDateTime.getCurrentDateTime().addDays(-Math.abs(tage));
        date = subtracted.toFormat(TextFormatUtils.getDateFormat());

        // The title resource is a format string that takes the computed date.
        title = String.format(title, date);
        updateKlientTitle(title, false);

        super.initContent();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.base_list);
        setTitleAndSubtitleText(getString(R.string.hygiene_meldeblatt), "");
    }


    @Override
    public final void restoreListState() {
        if (klient != null) {
            // The adapter is created and attached once; later calls only refill it.
            if (adapter == null) {
                adapter = new HygieneWarnwertListAdapter(this, this, R.layout.klient_hygiene_meldung_item);
                setListAdapter(adapter);
            }
            DaoListAdapter listAdapter = adapter;
            Integer klientId = klient.externalId;
            listAdapter.items.clear();
            // Every call clears the items and reloads all warnings of the client.
            MyArrayList warnings = AppServices.hygieneWarningService.allWarnings(klientId);
            listAdapter.items.addAll(warnings);
            listAdapter.commitNewItem();
        }
        super.restoreListState();
    }
}
