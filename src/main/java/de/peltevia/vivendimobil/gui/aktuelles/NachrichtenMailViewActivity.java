/*
 * Shows one mail by handing the mail id from the intent and the activity's readOnly flag to a
 * NachrichtMailFragment in the content view.
 */
package de.peltevia.vivendimobil.gui.aktuelles;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;
import unnamed.NachrichtMailFragment;

/**
 * Activity zum Anzeigen des Inhaltes von Mails.
 *
 */
public class NachrichtenMailViewActivity extends BaseActivity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.nachrichten_mail_content_activity);

        if(savedInstanceState == null)
        {
            // Daten uebernehmen
            Integer extId = (Integer)this.getIntent().getSerializableExtra("IN_PARAM_NACHRICHT_MAIL_ID");
            // readOnly is read at creation time, and the fragment gets this value copied into its
            // arguments.
            boolean viewOnly = readOnly;

            // führende Fragments erstellen
            Fragment fragment;
            fragment = new NachrichtMailFragment();

            Bundle args = new Bundle();
            args.putInt("IN_FRAGMENT_ID", 0);
            args.putString("IN_FRAGMENT_TEXT", "Mail");
            args.putBoolean("IN_PARAM_READONLY", viewOnly);
            args.putSerializable("IN_PARAM_NACHRICHT_MAIL_ID", extId);
            fragment.setArguments(args);

            // Added only on first creation; after recreation the fragment manager restores the
            // fragment together with its arguments.
            getSupportFragmentManager().beginTransaction().add(R.id.content_view, fragment).commit();
        }

    }
}
