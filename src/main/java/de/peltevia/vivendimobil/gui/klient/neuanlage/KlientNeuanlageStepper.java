/*
 * Activity that walks the user through creating a client, one page per editable device config.
 * onCreate reads the client index from the launching intent, lets saved instance state override
 * it, and publishes a positive index to the hash filter. It then adds the pages and builds the
 * tabbed layout. Activity results are routed to whichever page is current, and confirming returns
 * the client index to the caller.
 */
package de.peltevia.vivendimobil.gui.klient.neuanlage;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.gui.KlientKontakte;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.CallbackHandler;
import unnamed.DocumentAttachments;
import unnamed.FilterDefaults;
import unnamed.ItemHolder;
import unnamed.KlientEntryItem;
import unnamed.KlientNeuanlageStepFragment;
import unnamed.StepperActivity;
import unnamed.SyncTask2;

public class KlientNeuanlageStepper extends StepperActivity {

    public int klientIndex = 0;

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The current page is always looked up as stepHolder.getItem(stepHolder.index).
        ItemHolder stepHolder = state;
        // 1001: returning from the contact sorting screen
        if (requestCode == 1001) {
            if (stepHolder != null) {
                stepHolder.getItem(stepHolder.index).onViewReady();
            }
        } else if (requestCode == 6645) {
            DocumentAttachments.attachFromIntent(data, KlientNeuanlageStepper.this);
        } else if (requestCode == 1020 && stepHolder.getItem(stepHolder.index) instanceof KlientNeuanlageStepFragment) {
            KlientNeuanlageStepFragment kKF = (KlientNeuanlageStepFragment) stepHolder.getItem(stepHolder.index);
            new SyncTask2(SyncLogTrigger.AD_HOC_GET, kKF.pendingExtId, (BaseActivity) kKF.getActivity(), "Dateiname", 0).resumeWith(new CallbackHandler(kKF, 26));
        }
        // Runs after the branches above, so every result also reaches the regular result handling.
        onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public final boolean onConfirm() {
        Intent data = new Intent();
        // The caller reads the client index under this key; the result code is the one held by the
        // base activity.
        data.putExtra("OUT_PARAM_KLIENT_INDEX", klientIndex);
        finishWithResult(resultCode, data);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Klient klient = new Klient();
        if (this.getIntent().hasExtra("IN_PARAM_KLIENT_ID"))
            this.klientIndex = this.getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
        // Saved state is checked after the intent, so the index kept across recreation takes
        // precedence.
        if (savedInstanceState != null && savedInstanceState.containsKey("IN_PARAM_KLIENT_ID")) {
            this.klientIndex = savedInstanceState.getInt("IN_PARAM_KLIENT_ID");
        }
        // Zero is the default and means no client, so the filter is left untouched.
        if (klientIndex > 0) {
            AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klientIndex);
        }

        // Activity constants
        showPrevButton = true;
        setTitle(R.string.klient_neuanlage);

        super.onCreate(savedInstanceState);

        // Pages are added in list order; a config whose entry item is read-only gets no page.
        for (DeviceConfig dcfg : (ArrayList<DeviceConfig>) AppServices.katalogFilter.ensureDefaultConfigs()) {
            KlientEntryItem eItem = new KlientEntryItem(dcfg);

            if (eItem.readOnly)
                continue;

            KlientNeuanlageStepFragment kFragment = new KlientNeuanlageStepFragment();
            Bundle args = new Bundle();
            // The step fragment receives the config's external id and the entry item's display
            // text as its arguments.
            args.putInt("IN_PARAM_STEP_ID", dcfg.externalId);
            args.putString("IN_PARAM_STEP_STRING", eItem.getDisplayText());
            kFragment.setArguments(args);
            addPage(kFragment);
        }

        // Runs only after every page has been added.
        initViews(R.layout.style_horizontal_tabs);
    }

    @Override
    public final void onResume() {
        super.onResume();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            // Every fragment the manager holds must be a BaseFormFragment, otherwise this cast
            // throws.
            BaseFormFragment bfr = (BaseFormFragment) f;
            bfr.onViewReady();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key onCreate reads back.
        outState.putInt("IN_PARAM_KLIENT_ID", this.klientIndex);
    }

    @Override
    public final boolean handleMenuItem(int menuId) {
        if (menuId == R.id.klient_neuanlage_kontakt_sort) {
            Intent kontakte = new Intent(this, KlientKontakte.class);
            // Opens the contacts screen in sort-only mode; its result returns under request code
            // 1001.
            kontakte.putExtra("IN_PARAM_SORT_ONLY", true);
            startActivityWithRequestCode(1001, kontakte);
            return true;
        }
        return false;
    }

}
