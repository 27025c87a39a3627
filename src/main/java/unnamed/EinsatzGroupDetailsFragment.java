/*
 * Shows a group assignment inside the EinsatzDetails activity: a header with the group name,
 * client address, key information and optional navigation and call buttons, above a list of
 * participant assignments. onCreateView binds the views, and onViewReady fills them and then calls
 * restoreListState, which builds the participant adapter once and attaches it. Tapping a
 * participant opens its own EinsatzDetails under request code 1011, and an OK result makes the
 * host reload. Every path reads the assignment through getCurrentEinsatz, so the host must be
 * EinsatzDetails.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.base.controls.CardInfoButton;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil5.R;

public class EinsatzGroupDetailsFragment extends SelectableListFragment {

	public ImageView klientImage;
	public AppCompatImageView klientInfoButton;
	public ImageView keyImage;
	public CardInfoButton navigationButton;
	public CardInfoButton telefonCallButton;
	public EinsatzTeilnehmerAdapter teilnehmerAdapter = null;
	public Klient klient = null;
	public EinsatzFormatter klientInfo = new EinsatzFormatter();

	@Override
	public final void onItemSelected(View v, int position, long id) {
		// A null item opens nothing; the participant's screen gets this fragment's read-only flag.
		Einsatz selectedEinsatz = (Einsatz) teilnehmerAdapter.getItem(position);
		if (selectedEinsatz != null) {
			Intent intent = new Intent(getContext(), EinsatzDetails.class);
			intent.putExtra("IN_PARAM_EINSATZ_ID", selectedEinsatz.externalId);
			intent.putExtra("IN_PARAM_READONLY", readOnly);
			intent.putExtra("IN_PARAM_EINSATZ_GRUPPEN_EINSATZ", true);
			// onChildResult checks the code 1011 to decide whether to reload the host.
			startActivityForCode(1011, intent);
		}
	}

	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or other results leave the host assignment unchanged.
		if (resultCode == Activity.RESULT_OK) {
			// 1011: returned from the details of a single participant
			if (requestCode == 1011) {
				EinsatzDetails activity = (EinsatzDetails) getActivity();
				activity.reloadEinsatz();
			}
		}
	}

	@Override
	public final void onViewReady() {
		// isAdded is tested first, so getCurrentEinsatz, which casts getActivity, only runs while
		// the fragment is attached; with no current assignment nothing is filled.
		if (!isAdded() || getCurrentEinsatz() == null)
			return;

		// klient stays null when no contact matches the KlientId; the address and key texts below
		// then fall back to empty strings.
		klient = AppServices.contactFilter.findByExtId(getCurrentEinsatz().KlientId);
		klientInfo = new EinsatzFormatter(getContext(), getCurrentEinsatz());
		getListView().setOnItemClickListener(this);
		AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", getCurrentEinsatz().KlientId);

		// The street and the postcode/city line are joined by a newline.
		String adress = klient == null ? "" : PathAndStringHelpers.newBuilderStrings(klient.toStrasse(true), "\n").append(klient.toPlzOrt()).toString();
		setFieldText(R.id.einsatz_details_klient, klientInfo.getGruppenName());
		setFieldText(R.id.einsatz_details_klient_adr, adress);

		ViewUtils2.setIcon(getContext(), klientImage, R.id.icon_klienten);
		// The info button is always hidden here. The navigation button stays hidden until a
		// navigation address exists and the StartNavigation right is granted; its tag then carries
		// that address for onMenuItemSelected.
		klientInfoButton.setVisibility(View.GONE);
		navigationButton.setVisibility(View.GONE);

		if (!TextUtils.isEmpty(klientInfo.getKlient().toAdresseForNavigation()) && AppServices.protokollFilter.canStart(BenutzerRecht.ActionEnum.StartNavigation)) {
			navigationButton.setTag(klientInfo.getKlient().toAdresseForNavigation());
			navigationButton.setVisibility(View.VISIBLE);
		}

		String keys = klient == null ? "" : klient.getKeys(
				getCurrentEinsatz().getItemDate(),
				true,
				false,
				true,
				false
		);
		setFieldText(R.id.einsatz_details_key, keys);
		// The key text, the key image and the telephone container are shown or hidden together,
		// driven only by whether keys is empty.
		if (!TextUtils.isEmpty(keys)) {
			setViewVisibility(R.id.einsatz_details_key, View.VISIBLE);
			setViewVisibility(R.id.einsatz_details_key_image, View.VISIBLE);
			setViewVisibility(R.id.einsatz_details_telefon_container, View.VISIBLE);
		} else {
			setViewVisibility(R.id.einsatz_details_key, View.GONE);
			setViewVisibility(R.id.einsatz_details_key_image, View.GONE);
			setViewVisibility(R.id.einsatz_details_telefon_container, View.GONE);
		}

		String telephone = klientInfo.getTelefon();
		// Hidden first so that a button shown on an earlier pass does not stay visible once the
		// phone number is empty; the tag holds the number read in onMenuItemSelected.
		telefonCallButton.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(telephone)) {
			telefonCallButton.setTag(telephone);
			telefonCallButton.setVisibility(View.VISIBLE);
		}

		restoreListState();
	}

	@Override
	public final void restoreListState() {
		// Without an assignment, or with KlientId 0, no adapter is attached.
		if (getCurrentEinsatz() == null || getCurrentEinsatz().KlientId == 0)
			return;

		// The adapter is filled from ChildEinsaetze only when it is first created; later calls
		// reattach the same instance with the items it already holds.
		if (teilnehmerAdapter == null) {
			teilnehmerAdapter = new EinsatzTeilnehmerAdapter(this, getContext(), R.layout.einsatz_details_gruppe_card_teilnehmer_item);
			// fill the adapter with the participants of the group assignment
			Einsatz einsatz = getCurrentEinsatz();
			teilnehmerAdapter.items.clear();
			for (Einsatz childEinsatz : einsatz.ChildEinsaetze) {
				teilnehmerAdapter.items.add(childEinsatz);
			}
			teilnehmerAdapter.commitNewItem();
		}
		getListView().setAdapter(teilnehmerAdapter);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		inflateRootView(inflater, container, savedInstanceState, R.layout.einsatz_details_gruppe);

		TextView klientName = (TextView) rootView.findViewById(R.id.einsatz_details_klient);
		TextView klientAdress = (TextView) rootView.findViewById(R.id.einsatz_details_klient_adr);
		klientImage = (ImageView) rootView.findViewById(R.id.einsatz_details_klient_image);
		klientInfoButton = (AppCompatImageView) rootView.findViewById(R.id.einsatz_details_klient_info);
		keyImage = (ImageView) rootView.findViewById(R.id.einsatz_details_key_image);

		klientInfoButton.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_info, getContext()));
		keyImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_key_big, getContext()));
		navigationButton = (CardInfoButton) rootView.findViewById(R.id.einsatz_details_navigation);

		telefonCallButton = (CardInfoButton) rootView.findViewById(R.id.einsatz_details_telefon_call);
		// Both buttons share one listener; their view ids are the ones onMenuItemSelected
		// compares.
		navigationButton.setOnClickListener(backClickListener);
		telefonCallButton.setOnClickListener(backClickListener);

		return rootView;
	}

	@Override
	public final void onMenuItemSelected(int menuItemId) {
		if (menuItemId == R.id.einsatz_details_telefon_call) {
			// The tag is the String set in onViewReady; both actions need the host to be a
			// BaseActivity.
			PersonInfoActionFeld.startCall((BaseActivity) getActivity(), (String) telefonCallButton.getTag());
		} else if (menuItemId == R.id.einsatz_details_navigation) {
			PersonInfoActionFeld.startNavigation((BaseActivity) getActivity(), (String) navigationButton.getTag(), true);
		}
	}

	public final Einsatz getCurrentEinsatz() {
		return ((EinsatzDetails) getActivity()).getEinsatz();
	}
}
