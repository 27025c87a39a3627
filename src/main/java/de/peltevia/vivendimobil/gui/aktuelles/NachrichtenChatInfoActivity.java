/*
 * Shows the info screen of one chat: after setting up the chat layout, back button and title, it
 * hands the chat id from the launching intent to a ChatInfoEditFragment in the item container.
 */
package de.peltevia.vivendimobil.gui.aktuelles;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil5.R;

import unnamed.ChatInfoEditFragment;
import unnamed.BaseActivity;

/**
 * Activity zum Anzeigen und Bearbeiten von Gruppen- und Einzelchats.
 *
 */
public class NachrichtenChatInfoActivity extends BaseActivity
{

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.nachrichten_chat_activity);
		showBackButton();

		// Titel setzen
		setTitle(this.getString(R.string.nachrichten_chat_gruppen_info));

		// Id holen
		Integer id = (Integer)this.getIntent().getSerializableExtra("IN_CHAT_ID");

		// beim ersten Aufruf Fragment erstellen
		if(savedInstanceState == null)
		{
			Fragment fragment;
			fragment = new ChatInfoEditFragment();

			Bundle args = new Bundle();
			args.putInt("IN_FRAGMENT_ID", 0);
			args.putString("IN_FRAGMENT_TEXT", "ChatInfo");
			args.putSerializable("IN_CHAT_ID", id);
			fragment.setArguments(args);

			// Runs only on first creation, because after recreation the fragment manager restores
			// the fragment by itself and a second add would stack a copy.
			getSupportFragmentManager().beginTransaction().add(R.id.item_container, fragment).commit();
		}
	}
}
