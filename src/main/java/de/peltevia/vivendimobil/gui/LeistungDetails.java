/*
 * Read-only dialog screen for one service entry. onCreate sets the layout and caches the three
 * label and text view pairs, then updateView fills them from the Leistung that the repository
 * finds for the intent's id. Which rows stay visible depends on the entry's type code, its
 * time-based and active flags, and whether the service prices module flag is set. updateView
 * depends on onCreate having run first, because it writes to the cached views.
 */
package de.peltevia.vivendimobil.gui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil5.R;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.BaseActivity;

/**
 * Activity for showing the details of a {@link Leistung}, passed in by its index.
 */
public class LeistungDetails extends BaseActivity
{
	/**
	 * Label and text views for the type, time-based and deactivated rows; they are looked up in
	 * onCreate and stay null until then.
	 */
	public TextView leistTypTextLabel = null;
	public TextView leistungTypText = null;
	public TextView zeitbasiertTextLabel = null;
	public TextView zeitbasiertText = null;
	public TextView deaktiviertTextLabel = null;
	public TextView deaktiviertText = null;

	@Override
	public final DialogWhenLargeMode getDialogMode()
	{
		return DialogWhenLargeMode.Dialog;
	}

	/**
	 * Reads the passed in {@link Leistung} object into the individual controls on the interface.
	 */
	@Override
	public final void updateView()
	{
		// The extra is passed to findByExtId, so it is treated as the entry's external id; a
		// missing extra gives 0.
		int objectIndex = getIntent().getIntExtra("IN_PARAM_LEISTUNG_INDEX", 0);

		// The result is used without a null check, so the id must exist in the repository.
		Leistung leistung = AppServices.LeistungRepository.findByExtId(objectIndex);
		// Suffix with a leading space for the time value; for example, a Zeitwert of 15 shows as
		// 15 followed by the space and the short minutes string.
		String mainEinheit = " " + getString(R.string.minuten_kurz);

		setTextById(R.id.leistung_details_kuerzel, leistung.Kuerzel);
		setTextById(R.id.leistung_details_bezeichnung, leistung.Bezeichnung);

		// The price row appears only when the prices module flag is set; otherwise its whole
		// container is hidden.
		if (AppContext.servicePricesModule.isFlagSet())
		{
			setTextById(R.id.leistung_details_preis, leistung.Preis);
			setViewVisibility(R.id.leistung_details_preis_container, View.VISIBLE);
		}
		else
			setViewVisibility(R.id.leistung_details_preis_container, View.GONE);

		setTextById(R.id.leistung_details_einheit, leistung.getEinheit(getResources()));
		setTextById(R.id.leistung_details_zeitwert, leistung.Zeitwert + mainEinheit);

		// Code 0 hides the type row, while 1 and 2 set a letter, a colour and a text; any other
		// code leaves the row as the layout defines it.
		if (leistung.LeistTyp == 0)
		{
			// kein Typ
			setViewVisibility(R.id.leistung_details_typ_label, View.GONE);
			setViewVisibility(R.id.leistung_details_typ, View.GONE);
		}
		else if (leistung.LeistTyp == 1)
		{
			// Verordnung
			leistTypTextLabel.setText("V");
			leistTypTextLabel.setTextColor(getResources().getColor(R.color.medi_dauer));
			leistungTypText.setText(getString(R.string.leistung_details_verordnung));
		}
		else if (leistung.LeistTyp == 2)
		{
			// Beauftragt
			leistTypTextLabel.setText("A");
			leistTypTextLabel.setTextColor(getResources().getColor(R.color.medi_bedarf));
			leistungTypText.setText(getString(R.string.leistung_details_beauftragt));
		}

		// Time-based entries get the letter Z in the acute colour; other entries have both views
		// of the row hidden.
		if (leistung.isZeitbasiert())
		{
			// Zeitbasiert
			zeitbasiertTextLabel.setText("Z");
			zeitbasiertTextLabel.setTextColor(getResources().getColor(R.color.medi_akut));
			zeitbasiertText.setText(getString(R.string.leistung_details_zeitbasiert));
		}
		else
		{
			// nicht Zeitbasiert
			setViewVisibility(R.id.leistung_details_zeitbasiert_label, View.GONE);
			setViewVisibility(R.id.leistung_details_zeitbasiert, View.GONE);
		}

		// Inactive entries get the letter D without a colour change; active ones have the row
		// hidden.
		if (!leistung.isActive())
		{
			// Deaktiviert
			deaktiviertTextLabel.setText("D");
			deaktiviertText.setText(getString(R.string.leistung_details_deaktiviert));
		}
		else
		{
			// Nicht Deaktiviert
			setViewVisibility(R.id.leistung_details_deaktiviert_label, View.GONE);
			setViewVisibility(R.id.leistung_details_deaktiviert, View.GONE);
		}

		// The base class runs only after all fields are filled.
		super.updateView();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.leistung_details);

		setTitleOnly(getString(R.string.leistung_details));

		// These lookups must run after setContentLayout, because before that the views are not in
		// the hierarchy.
		leistTypTextLabel = (TextView)findViewById(R.id.leistung_details_typ_label);
		leistungTypText = (TextView)findViewById(R.id.leistung_details_typ);
		zeitbasiertTextLabel = (TextView)findViewById(R.id.leistung_details_zeitbasiert_label);
		zeitbasiertText = (TextView)findViewById(R.id.leistung_details_zeitbasiert);
		deaktiviertTextLabel = (TextView)findViewById(R.id.leistung_details_deaktiviert_label);
		deaktiviertText = (TextView)findViewById(R.id.leistung_details_deaktiviert);

		setContainerState(R.id.leistung_details_allgemein, false);
	}
}
