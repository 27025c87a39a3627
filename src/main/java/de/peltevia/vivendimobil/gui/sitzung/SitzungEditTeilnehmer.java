/*
 * Edits who takes part in a session: one contact person chosen from the clients' contacts, a free
 * text for other participants, and up to four employees (Berater). onViewReady reads the session
 * held by the SitzungEditController singleton into the controls. onChildAction opens a ChooseList
 * whose request code is the control's id, and onChildResult writes the picked value back into the
 * session. applyAndNotifyChange then copies all controls into the session again and tells the host
 * activity. The contact spinner uses its own ids: -2 means the client (PersonId null), -1 means a
 * third person (PersonId 0), and a positive id is the PersonId itself.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.Iterator;

import unnamed.AccessRights;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.MultiActionListener;
import unnamed.SessionAccessFilter;
import unnamed.SitzungEditController;
import unnamed.SitzungEditPrimaryHost;
import unnamed.AppServices;

public class SitzungEditTeilnehmer extends BaseFormFragment
{
	/**
	 * Choice list for the contact spinner. It holds the two placeholders -1 and -2 plus the
	 * contacts of every client, and onChildAction passes it to ChooseList for request 1001.
	 */
	public final MyArrayList participants = new MyArrayList<StringValue>();
	public LabelSpinner berater1Spinner;
	public LabelSpinner berater2Spinner;
	public LabelSpinner berater3Spinner;
	public LabelSpinner berater4Spinner;
	public LabelSpinner kontaktSpinner;
	public BemerkungView kontaktText;
	/**
	 * Set in onActivityCreated only when the host implements SitzungEditPrimaryHost. While it is
	 * null, applyAndNotifyChange skips the planned-value update.
	 */
	public SitzungEdit sitzungEdit = null;

	/**
	 * True only for a session that exists, is not new, and is either billed or has ReadOnly set to
	 * NUR_ABRECHNUNG or ALLE. A missing or new session gives false. onViewReady uses the result to
	 * lock the four Berater spinners.
	 */
	public static boolean isSitzungReadOnly()
	{
		return (SitzungEditController.getInstance().sitzung != null && !SitzungEditController.getInstance().sitzung.isNew()) &&
		        ((SitzungEditController.getInstance().sitzung.isLeistungAbgerechnet()) || (SitzungEditController.getInstance().sitzung.ReadOnly == Sitzung.ReadOnlyTyp.NUR_ABRECHNUNG.getValue()) || (SitzungEditController.getInstance().sitzung.ReadOnly == Sitzung.ReadOnlyTyp.ALLE.getValue()));
	}

	/**
	 * Setzt das Label auf den Namen des ausgewählten Mitarbeiters.
	 * 
	 * @param id
	 *            Interne ID des Mitarbeiters. Wenn dieser Parameter <code>null</code> oder <i>0</i> ist, dann bleibt die
	 *            Auswahl leer.
	 */
	public static void setMitarbeiterSelection(LabelSpinner spinner, Integer id)
	{
		// Clears the selection first, so an id of null or 0 leaves the spinner empty.
		spinner.setSelectedValue(0, "");
		if((id != null) && !id.equals(0))
		{
			// A known employee is shown by its toString text.
			Mitarbeiter mitarbeiter = AppServices.mitarbeiterFilter.findById(id);
			if(mitarbeiter != null)
			{
				String text = mitarbeiter.toString();
				spinner.setSelectedValue(id, text);
			}
			else
			{
				// An id with no matching employee is kept rather than dropped. For example, id 17
				// is shown as "Unbekannter Mitarbeiter 17" and still selected as 17.
				String text = "Unbekannter Mitarbeiter " + id;
				spinner.setSelectedValue(id, text);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.BaseFormFragment#getPflichtFelder()
	 */
	@Override
	public final MyArrayList getPflichtFelder()
	{
		// Gathers the mandatory-field markers of all six controls through addWithoutNull, in a
		// fixed order: contact, text, then Berater 1 to 4.
		MyArrayList mandatoryFields = new MyArrayList();
		mandatoryFields.addWithoutNull(kontaktSpinner.getPflichtFeld());
		mandatoryFields.addWithoutNull(kontaktText.getPflichtFeld());
		mandatoryFields.addWithoutNull(berater1Spinner.getPflichtFeld());
		mandatoryFields.addWithoutNull(berater2Spinner.getPflichtFeld());
		mandatoryFields.addWithoutNull(berater3Spinner.getPflichtFeld());
		mandatoryFields.addWithoutNull(berater4Spinner.getPflichtFeld());
		return mandatoryFields;
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.BaseFormFragment#onChildResult(int, int, android.content.Intent)
	 */
	@Override
	public final void onChildResult(int requestCode, int resultCode, final Intent data)
	{
		// Wurde nicht abgebrochen?
		if(resultCode != BaseActivity.RESULT_OK)
		{
			// A cancelled or failed child returns here, before setModified at the end, so the
			// session is not marked as changed.
			return;
		}

		// Wurde ein neuer Mitarbeiter ausgewählt?
		if(requestCode == 2001)
		{
			// Request codes 2001 to 2004 match the data types given to the four Berater spinners
			// in onCreateView. A missing extra yields 0, which setMitarbeiterSelection shows as
			// empty and copyFieldsTo turns into null.
			SitzungEditController.getInstance().sitzung.MitarbeiterId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			setMitarbeiterSelection(berater1Spinner, SitzungEditController.getInstance().sitzung.MitarbeiterId);

			// Each of the four branches sets one id directly. applyAndNotifyChange then also
			// rewrites every other field from the current controls.
			applyAndNotifyChange(SitzungPlanwertMerkmal.Berater);
		}
		// Wurde ein neuer Mitarbeiter ausgewählt?
		else if(requestCode == 2002)
		{
			SitzungEditController.getInstance().sitzung.Mitarbeiter2Id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			setMitarbeiterSelection(berater2Spinner, SitzungEditController.getInstance().sitzung.Mitarbeiter2Id);

			applyAndNotifyChange(SitzungPlanwertMerkmal.Berater);
		}
		// Wurde ein neuer Mitarbeiter ausgewählt?
		else if(requestCode == 2003)
		{
			SitzungEditController.getInstance().sitzung.Mitarbeiter3Id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			setMitarbeiterSelection(berater3Spinner, SitzungEditController.getInstance().sitzung.Mitarbeiter3Id);

			applyAndNotifyChange(SitzungPlanwertMerkmal.Berater);
		}
		// Wurde ein neuer Mitarbeiter ausgewählt?
		else if(requestCode == 2004)
		{
			SitzungEditController.getInstance().sitzung.Mitarbeiter4Id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			setMitarbeiterSelection(berater4Spinner, SitzungEditController.getInstance().sitzung.Mitarbeiter4Id);

			applyAndNotifyChange(SitzungPlanwertMerkmal.Berater);
		}
		// Wurden die sonstigen Teilnehmer geändert?
		else if(requestCode == 2005)
		{
			// The text is only put into the view here. The session's Teilnehmer takes it over on
			// the next copyFieldsTo.
			String text = data.getStringExtra("IN_PARAM_TEXT");
			kontaktText.setText(text);
		}
		else if(requestCode == kontaktSpinner.dataType)
		{
			int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String hinweis = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
			// The spinner keeps the raw chosen id (-2, -1 or a PersonId). copyFieldsTo maps it to
			// PersonId.
			kontaktSpinner.setSelectedValue(id, hinweis);

			applyAndNotifyChange(SitzungPlanwertMerkmal.KontaktMit);
		}

		// Runs for every OK result, including one whose request code matched no branch.
		SitzungEditController.getInstance().sitzung.setModified();
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.BaseFormFragment#onViewReady()
	 */
	@Override
	public final void onViewReady()
	{
		// onViewStateRestored can call this while the fragment is not attached, so it stops early
		// then.
		if(!isAdded())
			return;

		// Gibt es Klienten?
		SparseArray klienten = SitzungEditController.getInstance().klienten;
		if(klienten != null)
		{
			// The list is rebuilt on each call, but only when klienten exists. Otherwise the
			// previous content stays.
			participants.clear();
			// These placeholder ids are the ones copyFieldsTo maps to PersonId 0 and null.
			participants.add(new StringValue("<dritte Person>", -1));
			participants.add(new StringValue("<Klient>", -2));

			for(int i = 0; i < klienten.size(); i++)
			{
				StringValue klient = (StringValue) klienten.valueAt(i);

				Iterator iterator = AppServices.kontaktFilter.getContactsForKlient(klient.externalId).iterator();
				while(iterator.hasNext())
				{
					Kontakt kontakt = (Kontakt) iterator.next();
					// Contacts without a PersonId are left out, since the id becomes the list
					// value.
					if((kontakt != null) && (kontakt.PersonId != null))
					{
						final StringValue element = new StringValue(kontakt.toNameVorname(), kontakt.PersonId);
						// The contains check keeps an entry equal to one already listed from being
						// added twice, for example a contact found under two clients.
						if(!participants.contains(element))
						{
							participants.add(element);
						}
					}
				}
			}
		}

		if(SitzungEditController.getInstance().sitzung != null)
		{
			// Reverses the copyFieldsTo mapping. A PersonId of null becomes -2, 0 becomes -1, and
			// a positive value stays as it is. A negative PersonId also falls back to -2.
			int kontaktid = -2;
			if(SitzungEditController.getInstance().sitzung.PersonId != null)
			{
				if(SitzungEditController.getInstance().sitzung.PersonId == 0)
				{
					kontaktid = -1;
				}
				else if(SitzungEditController.getInstance().sitzung.PersonId > 0)
				{
					kontaktid = SitzungEditController.getInstance().sitzung.PersonId;
				}
			}
			// The display text comes from participants. If klienten was null, that list may be
			// from an earlier call.
			String displayText = participants.findToString(kontaktid);
			kontaktSpinner.setSelectedValue(kontaktid, displayText);

			kontaktText.setText(SitzungEditController.getInstance().sitzung.Teilnehmer);
			setMitarbeiterSelection(berater1Spinner, SitzungEditController.getInstance().sitzung.MitarbeiterId);
			setMitarbeiterSelection(berater2Spinner, SitzungEditController.getInstance().sitzung.Mitarbeiter2Id);
			setMitarbeiterSelection(berater3Spinner, SitzungEditController.getInstance().sitzung.Mitarbeiter3Id);
			setMitarbeiterSelection(berater4Spinner, SitzungEditController.getInstance().sitzung.Mitarbeiter4Id);
		}

		// The inherited readOnly flag is taken from the host activity.
		readOnly = ((BaseActivity) getActivity()).isReadOnly();

		// Ownership is checked only for confidential sessions, where Vertraulich is not empty. Any
		// other session counts as the user's own.
		boolean isOwn = true;
		if(SitzungEditController.getInstance().sitzung != null)
		{
			if(!TextUtils.isEmpty(SitzungEditController.getInstance().sitzung.Vertraulich))
			{
				isOwn = SessionAccessFilter.isOwnSession(SitzungEditController.getInstance().sitzung);
			}
		}

		// The contact controls depend only on the activity's read-only state, not on billing or
		// confidentiality.
		kontaktSpinner.setEnabled(!readOnly);
		kontaktText.setEnabled(!readOnly);

		// Only the first Berater also needs the SessionsForeign right. Berater 2 to 4 need just an
		// editable, own session.
		berater1Spinner.setEnabled(!readOnly &&
		        (!isSitzungReadOnly() && isOwn) &&
		        AccessRights.canRead(BenutzerRecht.ActionEnum.SessionsForeign));
		berater2Spinner.setEnabled(!readOnly &&
		        (!isSitzungReadOnly() && isOwn));
		berater3Spinner.setEnabled(!readOnly &&
		        (!isSitzungReadOnly() && isOwn));
		berater4Spinner.setEnabled(!readOnly &&
		        (!isSitzungReadOnly() && isOwn));
	}

	public final void applyAndNotifyChange(SitzungPlanwertMerkmal planwertMerkmal)
	{
		// Copies the fields before notifying, so that the host's perform and applyPlanwertMerkmal
		// see the current values.
		copyFieldsTo(SitzungEditController.getInstance().sitzung);

		if(hostActivity != null)
		{
			hostActivity.perform();
		}

		// Ungueltig only refreshes the session and the host, and skips the planned-value update.
		if(planwertMerkmal != SitzungPlanwertMerkmal.Ungueltig)
		{
			if(sitzungEdit != null)
			{
				sitzungEdit.applyPlanwertMerkmal(planwertMerkmal);
			}
		}
	}

	public final void copyFieldsTo(final Sitzung sit)
	{
		// A null session is ignored.
		if(sit != null)
		{
			// -2 (client) becomes PersonId null, -1 (third person) becomes 0, and any other id is
			// stored unchanged.
			if(kontaktSpinner.getSelectedId() == -2)
			{
				sit.PersonId = null;
			}
			else if(kontaktSpinner.getSelectedId() == -1)
			{
				sit.PersonId = 0;
			}
			else
			{
				sit.PersonId = kontaktSpinner.getSelectedId();
			}

			// Overwrites Teilnehmer with whatever the text view shows, including an empty text.
			sit.Teilnehmer = kontaktText.getText();

			// Daten vorhanden?
			if(berater1Spinner.getSelectedId() == 0)
			{
				sit.MitarbeiterId = null;
			}
			else
			{
				sit.MitarbeiterId = berater1Spinner.getSelectedId();
			}
			// Daten vorhanden?
			if(berater2Spinner.getSelectedId() == 0)
			{
				sit.Mitarbeiter2Id = null;
			}
			else
			{
				sit.Mitarbeiter2Id = berater2Spinner.getSelectedId();
			}
			if(berater3Spinner.getSelectedId() == 0)
			{
				sit.Mitarbeiter3Id = null;
			}
			else
			{
				sit.Mitarbeiter3Id = berater3Spinner.getSelectedId();
			}
			if(berater4Spinner.getSelectedId() == 0)
			{
				sit.Mitarbeiter4Id = null;
			}
			else
			{
				sit.Mitarbeiter4Id = berater4Spinner.getSelectedId();
			}
		}
	}

	@Override
	public final void onChildAction(final int childId, final View button, int index)
	{
		// The request code passed to startActivityForCode is childId, so the result arrives in
		// onChildResult under the same code.
		Intent intent = new Intent((BaseActivity) getActivity(), ChooseList.class);
		switch(childId)
		{
			case 2001:
			case 2002:
			case 2003:
			case 2004:
			{
				// All four Berater use list type 58.
				intent.putExtra("CHOOSE_LIST_TYPE", 58);
				int mitarbeiter = ((BaseActivity) getActivity()).getIntent().getIntExtra("IN_PARAM_MITARBEITER_INDEX", 0);
				// The employee index from the activity's own intent (default 0) is preselected
				// only while no Berater is set.
				if((SitzungEditController.getInstance().sitzung.MitarbeiterId == null) && (SitzungEditController.getInstance().sitzung.Mitarbeiter2Id == null) && (SitzungEditController.getInstance().sitzung.Mitarbeiter3Id == null) && (SitzungEditController.getInstance().sitzung.Mitarbeiter4Id == null))
				{
					intent.putExtra("IN_SELECTED_ELEMENT_INT", mitarbeiter);
				}
				break;
			}
			case 1001:
			{
				intent.putExtra("CHOOSE_LIST_TYPE", childId);
				// For the contact list the current index is preselected and the participants list
				// is passed as the data.
				intent.putExtra("IN_SELECTED_ELEMENT_INT", index);
				intent.putExtra("IN_PARAM_DATA_ARRAY", participants);
				intent.putExtra("CHOOSE_LIST_TYPE", 1001);
				break;
			}
			default:
			{
				// Any other id is used both as list type and request code, with index as the
				// preselection.
				intent.putExtra("CHOOSE_LIST_TYPE", childId);
				intent.putExtra("IN_SELECTED_ELEMENT_INT", index);
				break;
			}
		}
		startActivityForCode(childId, intent);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// Akzeptiert die übergeordnete Activity Änderungen?
		if((BaseActivity) getActivity() instanceof SitzungEditPrimaryHost)
		{
			// The host is cast to SitzungEdit. This relies on every SitzungEditPrimaryHost being a
			// SitzungEdit.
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
		inflateRootView(inflater, container, savedInstanceState, R.layout.sitzung_edit_teilnehmer);

		berater1Spinner = (LabelSpinner) rootView.findViewById(R.id.sitzung_edit_teilnehmer_berater1);
		// Each spinner's data type doubles as the request code used by onChildAction and
		// onChildResult.
		berater1Spinner.setDataType(2001);
		berater1Spinner.setOnShowChooseListActivity(this);
		onFieldClick(berater1Spinner, LayoutFeldType.SitzungBerater1);

		berater2Spinner = (LabelSpinner) rootView.findViewById(R.id.sitzung_edit_teilnehmer_berater2);
		berater2Spinner.setDataType(2002);
		berater2Spinner.setOnShowChooseListActivity(this);
		onFieldClick(berater2Spinner, LayoutFeldType.SitzungBerater2);

		berater3Spinner = (LabelSpinner) rootView.findViewById(R.id.sitzung_edit_teilnehmer_berater3);
		berater3Spinner.setDataType(2003);
		berater3Spinner.setOnShowChooseListActivity(this);
		onFieldClick(berater3Spinner, LayoutFeldType.SitzungBerater3);

		berater4Spinner = (LabelSpinner) rootView.findViewById(R.id.sitzung_edit_teilnehmer_berater4);
		berater4Spinner.setDataType(2004);
		berater4Spinner.setOnShowChooseListActivity(this);
		onFieldClick(berater4Spinner, LayoutFeldType.SitzungBerater4);

		kontaktSpinner = (LabelSpinner) rootView.findViewById(R.id.sitzung_edit_teilnehmer_kontakt);
		kontaktSpinner.setDataType(1001);
		// Shows the client placeholder (-2) until onViewReady loads the session.
		kontaktSpinner.setSelectedValue(-2, "<Klient>");
		kontaktSpinner.setOnShowChooseListActivity(this);
		onFieldClick(kontaktSpinner, LayoutFeldType.SitzungKontakt);

		// Titel ermitteln
		LayoutFeld feld = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.SitzungKontaktSonstiger, null);
		// Uses the configured layout label for the free-text field if it has one, otherwise the
		// string resource.
		String titel = (feld != null) && !TextUtils.isEmpty(feld.Bezeichnung) ? feld.Bezeichnung : getString(R.string.sitzung_edit_teilnehmer);

		kontaktText = (BemerkungView) rootView.findViewById(R.id.sitzung_edit_teilnehmer_kontakt_text);
		kontaktText.configure(0, 255, getString(R.string.sitzung_edit_teilnehmer), titel);
		kontaktText.setText("");
		kontaktText.setOnShowBemerkungActivity(new MultiActionListener(this, 20));
		onFieldClick(kontaktText, LayoutFeldType.SitzungKontaktSonstiger);

		setContainerMode(R.id.sitzung_edit_card_berater, false);
		setContainerMode(R.id.sitzung_edit_card_sonst_kontakt, false);

		return rootView;
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.BaseFormFragment#onViewStateRestored(android.os.Bundle)
	 */
	@Override
	public final void onViewStateRestored(Bundle savedInstanceState)
	{
		super.onViewStateRestored(savedInstanceState);

		// Reapplies the controller's session after state restore, so the controls show the shared
		// session rather than restored view state.
		onViewReady();
	}
}
