/*
 * Dialog-style screen that hosts a SisEditStatusFragment for the participants of an SIS. On
 * confirm it copies the fragment's date and two picker texts into the SIS stored under "SAVED_SIS"
 * and returns it. onCreate adds the fragment only on a fresh start and otherwise takes the one the
 * fragment manager restored, so statusFragment points at the live instance in both cases. The
 * title uses the contact found for the intent's klient index and falls back to a title without a
 * name when none is found.
 */
package de.peltevia.vivendimobil.gui.sis;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.TextUtils;

import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.SisEditStatusFragment;

/**
 * View class for editing the participants of an SIS.
 */
public class SISEditTeilnehmerActivity extends BaseActivity {


    /**
     * Set in onCreate and read in onConfirm, which skips copying the fields when it is null.
     */
    public SisEditStatusFragment statusFragment = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.klient_sis_edit_status);

        // Create the fragment on a fresh start, else reuse the restored one.
        if (null == savedInstanceState) {
            statusFragment = new SisEditStatusFragment();
            Bundle args = new Bundle();
            args.putInt("IN_FRAGMENT_ID", 0);
            args.putString("IN_FRAGMENT_TEXT", "KlientSisStatus");
            statusFragment.setArguments(args);
            // Adding the fragment only when savedInstanceState is null avoids putting a second
            // copy on top of the fragment that the manager recreates after a configuration change.
            getSupportFragmentManager().beginTransaction().add(R.id.content_view, statusFragment).commit();
        }
        else {
            statusFragment = (SisEditStatusFragment) getSupportFragmentManager().findFragmentById(R.id.content_view);
        }

        // Set title bar.
        // Contacts have to exist. Catch if not.
        Integer tempKlientIndex = getIntent().getIntExtra("IN_PARAM_KLIENT_INDEX", 0);
        // A missing extra yields index 0, and a lookup that finds no contact leads to the
        // title-only branch below.
        Person person = AppServices.contactFilter.findByExtId(tempKlientIndex);
        String dfText = AppContext.mobileDevicesModule.getPflegeartText();
        if (null != person) {
            setTitleAndSubtitleText(person.toNameVorname(true), getString(R.string.klient_sis_edit_new, dfText));
        }
        else {
            setTitle(getString(R.string.klient_sis_edit_new, dfText));
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final boolean onConfirm() {

        // Return the edited SIS only on a successful result.
        Intent returnIntent = new Intent();
        // Both the OK result and the module flag must hold; otherwise an empty intent is returned
        // with the same resultCode.
        if ((resultCode == RESULT_OK) && AppContext.sisSurveyModule.isFlagSet()) {
            SIS sis = AppServices.hashFilter.getTypedValue("SAVED_SIS", de.peltevia.vivendimobil.data.classes.SIS.class);
            if (null != statusFragment) {
                sis.GespraechAmDate = statusFragment.dateField.getDate();
                sis.GespraechDurchText = statusFragment.byPicker.getText();
                // An empty relative text is stored as null rather than an empty string, so "no
                // relative" has a single representation in the SIS.
                if (TextUtils.isEmpty(statusFragment.relativePicker.getText())) {
                    sis.sAngehoerigerText = null;
                }
                else {
                    sis.sAngehoerigerText = statusFragment.relativePicker.getText();
                }
            }
            // The SIS is marked as changed before it goes into the result, so the caller receives
            // it already flagged as modified.
            sis.setModified();
            returnIntent.putExtra("SAVED_SIS", sis);
        }

        finishWithResult(resultCode, returnIntent);
        return true;
    }
}
