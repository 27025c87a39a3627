/*
 * Dialog screen that hosts a PersonDetailFragment for the client, contact, employee, device or
 * tour given by intent extras. updateView creates the fragment with those extras copied into its
 * arguments; after recreation it reuses the fragment the FragmentManager restored and asks it to
 * refresh. Editing is offered through the speed dial button, which appears only when checkAccess
 * allows it and, when detached, opens the fragment's editor. A receiver for the UPDATE_KLIENT_FOTO
 * broadcast lives from onCreate to onDestroy.
 */
package de.peltevia.vivendimobil.gui;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.gui.Fragments.PersonDetailFragment;
import de.peltevia.vivendimobil5.R;

import unnamed.AccessRights;
import unnamed.AppContext;
import unnamed.BaseActivity;
import unnamed.KlientAbsenceChecker;
import unnamed.ScreenBroadcastReceiver;

/**
 * Activity for showing the details of a person in a {@link PersonDetailFragment}.
 */
public class PersonDetails extends BaseActivity
{
	public PersonDetailFragment detailFragment = null;
	/**
	 * Created together with the activity and registered in onCreate, so it must be unregistered in
	 * onDestroy.
	 */
	public final ScreenBroadcastReceiver klientPhotoReceiver = new ScreenBroadcastReceiver(this, 5);

	@Override
	public final DialogWhenLargeMode getDialogMode()
	{
		return DialogWhenLargeMode.Dialog;
	}

	/**
	 * Read-only mode always denies access, and a contact id is checked before a client id. A
	 * contact needs the contact assignment or contacts module flag. A client needs the resident
	 * module flag, or the client photo write right while photos are enabled. Intents carrying
	 * neither id, such as one with only an employee id, get no edit access.
	 */
	@Override
	public final boolean checkAccess()
	{
		if (readOnly)
			return false;
		else if (getIntent().hasExtra("IN_PARAM_KONTAKT_ID"))
			return AppContext.contactAssignmentModule.isFlagSet() ||
					AppContext.contactsModule.isFlagSet();
		else if (getIntent().hasExtra("IN_PARAM_KLIENT_ID"))
			return AppContext.residentModule.isFlagSet() ||
					(AccessRights.canWrite(BenutzerRecht.ActionEnum.KlientFoto) && KlientAbsenceChecker.isPhotoEnabled());
		else
			return false;
	}

	/**
	 * Creates the detail fragment with the parameters of the intent, or refreshes the existing one.
	 */
	@Override
	public final void updateView()
	{
		// After recreation the restored fragment already sits in the container, so it is picked up
		// instead of adding a second copy.
		if (savedState != null)
			detailFragment = (PersonDetailFragment)getSupportFragmentManager().findFragmentById(R.id.item_detail_container);

		if (detailFragment == null)
		{
			detailFragment = new PersonDetailFragment();

			Bundle arguments = new Bundle();
			// The read-only value is copied in every case; when the extra is absent it is stored
			// as null.
			arguments.putSerializable("IN_PARAM_READONLY", getIntent().getSerializableExtra("IN_PARAM_READONLY"));

			// Each id is copied only when the intent has it, so absent keys stay absent in the
			// fragment's arguments.
			if (getIntent().hasExtra("IN_PARAM_KLIENT_ID"))
				arguments.putSerializable("IN_PARAM_KLIENT_ID", getIntent().getSerializableExtra("IN_PARAM_KLIENT_ID"));

			if (getIntent().hasExtra("IN_PARAM_DEVICE_ID"))
				arguments.putSerializable("IN_PARAM_DEVICE_ID", getIntent().getSerializableExtra("IN_PARAM_DEVICE_ID"));

			if (getIntent().hasExtra("IN_PARAM_KONTAKT_ID"))
				arguments.putSerializable("IN_PARAM_KONTAKT_ID", getIntent().getSerializableExtra("IN_PARAM_KONTAKT_ID"));

			if (getIntent().hasExtra("IN_PARAM_MITARBEITER_ID"))
				arguments.putSerializable("IN_PARAM_MITARBEITER_ID", getIntent().getSerializableExtra("IN_PARAM_MITARBEITER_ID"));

			if (getIntent().hasExtra("IN_PARAM_TOUR_ID"))
				arguments.putSerializable("IN_PARAM_TOUR_ID", getIntent().getSerializableExtra("IN_PARAM_TOUR_ID"));

			detailFragment.setArguments(arguments);
			getSupportFragmentManager().beginTransaction().add(R.id.item_detail_container, detailFragment).commit();
		}
		else
			detailFragment.onViewReady();

		super.updateView();
	}

	@Override
	public final void refreshDetails()
	{
		// Opens the fragment's editor; it does nothing until updateView has created or found a
		// fragment.
		if (detailFragment != null)
			detailFragment.openEditor();
	}

	/**
	 * The edit button (the speed dial's pencil) shows with the edit right and opens the editor.
	 */
	@Override
	public final boolean supportsSpeedDial()
	{
		return checkAccess();
	}

	@Override
	public final int getFabIconRes()
	{
		return R.drawable.vc_pencil_floating_button;
	}

	@Override
	public final void onSpeedDialDetached()
	{
		refreshDetails();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.fragment_activity);

		final IntentFilter intents = new IntentFilter("UPDATE_KLIENT_FOTO");
		// With RECEIVER_NOT_EXPORTED, only broadcasts from this app reach the receiver.
		ContextCompat.registerReceiver(this, klientPhotoReceiver, intents, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public final void onDestroy()
	{
		// The receiver is unregistered before super.onDestroy, which balances the registration
		// made in onCreate.
		unregisterReceiver(klientPhotoReceiver);
		super.onDestroy();
	}
}
