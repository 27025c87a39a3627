/*
 * Shows and collects client signatures for the edited session in an expandable list. The list has
 * up to three groups: current period (id 2), current (id 0) and signatures to catch up (id 1).
 * restoreListState builds these groups from the controller's klienten and signs and from the
 * host's neededSigns. openSignDetails and openSignEdit start the signing screens with request
 * codes 2011, 2012 and 2013. onChildResult loads the returned signature and stores it either in
 * neededSigns (2012) or in the controller's signs, then refreshes the host and the adapter.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.SignDetails;
import de.peltevia.vivendimobil.gui.SignEdit;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import unnamed.BaseActivity;
import unnamed.EntityDao;
import unnamed.SelectableListFragment;
import unnamed.SignatureExpandableAdapter;
import unnamed.SitzungEditController;
import unnamed.SitzungEditSignHost;
import unnamed.AppServices;

/**
 * Ermöglicht das Erfassen von Unterschriften.
 * 
 */
public class SitzungEditUnterschrift extends SelectableListFragment
{
	/**
	 * Group ids for the header entries built in restoreListState. The current group uses 0.
	 */
	public final int nachholenId = 1;
	public final int aktuellePeriodeId = 2;
	/**
	 * Created lazily in restoreListState. onChildResult calls notifyDataSetChanged on it, so
	 * restoreListState must have run first.
	 */
	public SignatureExpandableAdapter adapter = null;
	/**
	 * Set only when the host implements SitzungEditSignHost. The non-2012 branch of onChildResult
	 * calls reloadSitzung on it.
	 */
	public SitzungEdit sitzungEdit = null;

	/**
	 * Wird vom übergeordneten Fenster aufgerufen, wenn neue Daten verfügbar sind
	 */
	@Override
	public final void onChildResult(int requestCode, int resultCode, final Intent data)
	{
		int signId;
		// Wurde nicht abgebrochen?
		if(resultCode != BaseActivity.RESULT_OK)
		{
			return;
		}

		if(requestCode == 2011)
		{
			// Both branches read the same extra, whatever the request code.
			signId = data.getIntExtra("OUT_PARAM_SIGN_ID", 0);
		}
		else
		{
			signId = data.getIntExtra("OUT_PARAM_SIGN_ID", 0);
		}

		Sign sign = null;
		// An id of 0 loads nothing. The host perform and the adapter refresh still run.
		if(signId != 0)
		{
			sign = AppServices.enumSecond.findSignWithBiometric(signId, false);
		}

		if(sign != null)
		{
			// Wurde eine nachzuholende Unterschrift hinzugefügt?
			if(requestCode == 2012)
			{
				// 2012 (catch-up path): the client's neededSigns entries are copied into a
				// MyArrayList so the returned sign can be found by externalId.
				MyArrayList signList = new MyArrayList();
				ArrayList signs = (ArrayList) ((SitzungEdit) (BaseActivity) getActivity()).neededSigns.get(sign.KlientId);
				if(signs != null)
				{
					signList.addAll(signs);
				}
				Sign alreadyThere = (Sign) signList.find(sign.externalId);
				if(alreadyThere != null)
				{
					// Updates the listed entry in place with the current time and the returned
					// biometric data. The loaded sign object itself is not stored.
					alreadyThere.SignTime = MyDateTime.getCurrentDateTime();
					alreadyThere.BiometricSigningInformation = sign.BiometricSigningInformation;

					// A ModFlag of 3 is reset to 1, the same step the other branch applies.
					if(alreadyThere.ModFlag == 3)
					{
						alreadyThere.ModFlag = 1;
					}
					// The list goes back into neededSigns only when the entry has a signature SVG.
					if(alreadyThere.hasUnterschriftSVG())
					{
						((SitzungEdit) (BaseActivity) getActivity()).neededSigns.put(alreadyThere.KlientId, signList);
					}
				}
			}
			else
			{
				// 2011 and 2013: the client's entry in the controller's signs is removed first and
				// re-added only if the loaded sign has an SVG. A sign without one therefore leaves
				// the client with no entry.
				Sign existingSignature = SitzungEditController.getInstance().signs.get(sign.KlientId);
				if(existingSignature != null)
				{
					SitzungEditController.getInstance().signs.remove(sign.KlientId);
				}

				if(sign.ModFlag == 3)
				{
					sign.ModFlag = 1;
				}
				if(sign.hasUnterschriftSVG())
				{
					SitzungEditController.getInstance().signs.put(sign.KlientId, sign);
				}

				// Sonstige Änderungen durchführen
				SitzungEditController.getInstance().sitzung.ReadOnly = Sitzung.ReadOnlyTyp.NUR_ABRECHNUNG.getValue();

				sitzungEdit.reloadSitzung();
			}
		}

		if(hostActivity != null)
		{
			hostActivity.perform();
		}

		// Refreshes the list for every OK result, including when no sign was found.
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onViewReady()
	{
		if(!isAdded())
			return;

		// Adding is allowed when the activity is editable and one of these holds: there is no
		// session; the session is new with no signs yet; or it is unbilled with ReadOnly neither
		// NUR_ABRECHNUNG nor ALLE. After a signature sets NUR_ABRECHNUNG, further adding is
		// blocked.
		boolean signatureAllowed = !((BaseActivity) getActivity()).isReadOnly()
		        && (SitzungEditController.getInstance().sitzung == null || (SitzungEditController.getInstance().sitzung.isNew() && !SitzungEditController.getInstance().hasSigns()) || (!SitzungEditController.getInstance().sitzung.isLeistungAbgerechnet() && (SitzungEditController.getInstance().sitzung.ReadOnly != Sitzung.ReadOnlyTyp.NUR_ABRECHNUNG.getValue()) && (SitzungEditController.getInstance().sitzung.ReadOnly != Sitzung.ReadOnlyTyp.ALLE.getValue())));
		readOnly = !signatureAllowed;

		if(signatureAllowed)
		{
			setViewVisibility(R.id.content_view_floating_action, View.VISIBLE);
		}
		else
		{
			setViewVisibility(R.id.content_view_floating_action, View.GONE);
		}
		// The list is rebuilt only when both the session and its clients are present.
		if((SitzungEditController.getInstance().sitzung != null) && (SitzungEditController.getInstance().klienten != null))
		{
			restoreListState();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.SelectableListFragment#restoreListState()
	 */
	@Override
	public final void restoreListState()
	{
		if(SitzungEditController.getInstance().sitzung == null)
			return;

		if(this.adapter == null)
		{
			this.adapter = new SignatureExpandableAdapter(this, getContext());
		}

		SignatureExpandableAdapter adapter = this.adapter;
		SparseArray clients = SitzungEditController.getInstance().klienten;
		SitzungEditUnterschrift fragment = adapter.owner;
		LinkedHashMap childrenByGroup = adapter.childrenByGroup;
		// Groups and children are cleared on every rebuild, so nothing from an earlier call
		// remains.
		childrenByGroup.clear();
		AbstractCollection groups = adapter.groups;
		groups.clear();
		if(clients != null)
		{
			MyArrayList aktuell = new MyArrayList();
			MyArrayList nachholen = new MyArrayList();
			MyArrayList aktuellePeriode = new MyArrayList();
			for(int i = 0; i < clients.size(); i++)
			{
				StringValue client = (StringValue) clients.valueAt(i);
				// Clients with ModFlag 3 are left out of all three groups.
				if(client.ModFlag != 3)
				{
					// Passendes Unterschriftsobjekt suchen
					EntityDao dao = AppServices.enumSecond;
					// A stored signature valid at the session date is loaded with its biometric
					// data and overwrites the client's entry in the controller's signs.
					ObjectDB unterschrift = EntityDao.findSignAt(client.externalId, SitzungEditController.getInstance().sitzung.Datum, true);
					if(unterschrift != null)
					{
						Sign loaded = dao.findSignWithBiometric(unterschrift.externalId, true);
						SitzungEditController.getInstance().signs.put(client.externalId, loaded);
					}

					Sign unterschriftAktuellePeriode = SitzungEditController.getInstance().signs.get(client.externalId);
					// Gibt es aktuell für diesen Klienten keine Unterschrift?
					if(unterschriftAktuellePeriode == null)
					{
						// Dann legen wir ein Unterschriftsobjekt an
						unterschriftAktuellePeriode = new Sign();
						// The placeholder is Typ 2, ModFlag 2, and covers only the session date.
						// It goes into the list but not into the controller's signs.
						unterschriftAktuellePeriode.KlientId = client.externalId;
						unterschriftAktuellePeriode.Typ = 2;
						unterschriftAktuellePeriode.ModFlag = 2;
						unterschriftAktuellePeriode.AbDatum.setDateTime(SitzungEditController.getInstance().sitzung.Datum);
						unterschriftAktuellePeriode.BisDatum.setDateTime(SitzungEditController.getInstance().sitzung.Datum);
					}

					// Added first and removed again below if the client has a needed
					// current-period signature, so each client appears in only one of the two
					// groups.
					aktuell.add(unterschriftAktuellePeriode);

					ArrayList needed = (ArrayList) ((SitzungEdit) (BaseActivity) fragment.getActivity()).neededSigns.get(client.externalId);
					// Gibt es nachzuholende Unterschriften?
					if(needed != null)
					{
						// Sorts the catch-up list in place, with a Sign instance as the
						// comparator.
						needed.sort(new Sign());
						for(Sign unsigned : (ArrayList<Sign>) needed)
						{
							int klientId = unsigned.KlientId;
							// The needed sign's own client must be in klienten and not have
							// ModFlag 3.
							if((SitzungEditController.getInstance().klienten.get(klientId) != null) && (SitzungEditController.getInstance().klienten.get(klientId).ModFlag != 3))
							{
								if(unsigned.CurrentPeriode)
								{
									// The current-period group shows the stored signature if it
									// has an id and an SVG, otherwise the unsigned needed entry.
									if((unterschriftAktuellePeriode.externalId != null) && unterschriftAktuellePeriode.hasUnterschriftSVG())
									{
										aktuellePeriode.add(unterschriftAktuellePeriode);
									}
									else
									{
										aktuellePeriode.add(unsigned);
									}
									// Die Unterschrift der aktuellen Periode steht nicht mehr in der aktuellen Liste.
									aktuell.remove(unterschriftAktuellePeriode);
									continue;
								}
								nachholen.add(unsigned);
							}
						}
					}
				}
			}
			// Groups are added in the order current period, current, catch-up. Empty groups are
			// left out.
			if(aktuellePeriode.size() > 0)
			{
				StringValue period1 = new StringValue(fragment.getString(R.string.sitzung_edit_unterschrift_aktuelle_periode), fragment.aktuellePeriodeId);
				groups.add(period1);
				childrenByGroup.put(period1, aktuellePeriode);
			}
			if(aktuell.size() > 0)
			{
				StringValue period2 = new StringValue(fragment.getString(R.string.sitzung_edit_unterschrift_aktuell), 0);
				groups.add(period2);
				childrenByGroup.put(period2, aktuell);
			}
			if(nachholen.size() > 0)
			{
				StringValue period3 = new StringValue(fragment.getString(R.string.sitzung_edit_unterschrift_nachholen), fragment.nachholenId);
				groups.add(period3);
				childrenByGroup.put(period3, nachholen);
			}
		}

		// With no groups, the empty text replaces the list card.
		if(childrenByGroup.size() <= 0)
		{
			fragment.setViewVisibility(R.id.empty_text, View.VISIBLE);
			fragment.setViewVisibility(R.id.list_cardview, View.GONE);
		}
		else
		{
			fragment.setViewVisibility(R.id.list_cardview, View.VISIBLE);
			fragment.setViewVisibility(R.id.empty_text, View.GONE);
		}
		adapter.notifyDataSetChanged();

		((ExpandableListView) rootView.findViewById(android.R.id.list)).setAdapter(this.adapter);
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.SelectableListFragment#getFabDescription()
	 */
	@Override
	public final String getFabDescription()
	{
		return getString(R.string.access_add_sign);
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// Akzeptiert die übergeordnete Activity Änderungen?
		if((BaseActivity) getActivity() instanceof SitzungEditSignHost)
		{
			this.sitzungEdit = (SitzungEdit) (BaseActivity) getActivity();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		inflateRootView(inflater, container, savedInstanceState, R.layout.base_expandable_list);

		String txtTemplate = getString(R.string.empty_klient_sitzung);
		View emptyView = rootView.findViewById(R.id.empty_text);
		// The empty-state text is set only if the view really is a TextView.
		if(emptyView instanceof TextView)
		{
			((TextView) emptyView).setText(txtTemplate);
		}

		return rootView;
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.SelectableListFragment#onViewStateRestored(android.os.Bundle)
	 */
	@Override
	public final void onViewStateRestored(Bundle savedInstanceState)
	{
		super.onViewStateRestored(savedInstanceState);

		// Reapplies the permission check and rebuilds the list after state restore.
		onViewReady();
	}

	/**
	 * Öffnet die Detailansicht einer Unterschrift mit den bewilligten Leistungen des Klienten.
	 */
	public final void openSignDetails(int klientId, Sign element)
	{
		// Stamps the signature time before the element is passed on.
		element.SignTime.setDateTime(MyDateTime.getCurrentDateTime());

		HashMap allLeistungen = SitzungEditController.getInstance().leistungen;
		// Nothing is started when the controller has no services map.
		if(allLeistungen != null)
		{
			ArrayList leistungen = (ArrayList) allLeistungen.get(klientId);
			MyArrayList dauern = new MyArrayList();
			if(leistungen != null)
			{
				for(SitzungLeistung leistung : (ArrayList<SitzungLeistung>) leistungen)
				{
					// Skips services with ModFlag 3 or without an approval. Every remaining
					// service gets the whole session duration; for example, two approved services
					// with Dauer 60 give two details of 60 each.
					if((leistung.ModFlag == 3) || (leistung.BewilligungId == null))
						continue;
					SignDetail dauer = new SignDetail();
					dauer.LeistungId = leistung.LeistungId;
					dauer.Dauer = SitzungEditController.getInstance().sitzung.Dauer;
					dauern.add(dauer);
				}
			}
			Intent intent = new Intent((BaseActivity) getActivity(), SignDetails.class);
			intent.putExtra("IN_PARAM_SIGN_SEGMENTS", element);
			intent.putExtra("IN_PARAM_SIGN_DETAILS", dauern);

			// The result comes back as 2011 and is stored through the controller's signs.
			startActivityForCode(2011, intent);
		}
	}

	public final void openSignEdit(int klientId, Sign element, boolean showCurrentSignature)
	{
		Intent intent = new Intent((BaseActivity) getActivity(), SignEdit.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("IN_PARAM_KLIENT_ID", klientId);
		intent.putExtra("IN_PARAM_SIGN_ID", element.externalId);
		// A signature that already has an SVG is opened read-only.
		intent.putExtra("IN_PARAM_READONLY", element.hasUnterschriftSVG());

		// Only the current-signature path (2013) passes the session id. 2012 is the catch-up path
		// that onChildResult writes into neededSigns.
		if(showCurrentSignature)
		{
			if(SitzungEditController.getInstance().sitzung != null)
			{
				intent.putExtra("IN_PARAM_SITZUNG_ID", SitzungEditController.getInstance().sitzung.externalId);
			}

			startActivityForCode(2013, intent);
		}
		else
		{
			startActivityForCode(2012, intent);
		}
	}
}
