/*
 * Builds a new visit from an emergency-call SMS that arrives as an intent extra. onCreate splits
 * the message into trimmed lines. It takes the device number from the line marked "Gerät:" and the
 * phone number from the fourth line, and keeps every detail area hidden. onResume starts an
 * asynchronous client search by device number, with the result handed to a KlientLoadCallback
 * built on this activity. showKlientData expects klient to be set and then reveals the details.
 * onConfirm joins the date from creation time with the picker's time, creates the visit for the
 * chosen tour and adds services that match the first SMS line.
 */
package de.peltevia.vivendimobil.gui.Hausnotruf;

import android.content.ActivityNotFoundException;
import unnamed.AppContext;
import unnamed.AppServices;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.base.controls.MyTextView;
import de.peltevia.vivendimobil.sync.classes.SearchType;
import de.peltevia.vivendimobil5.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.EinsatzManager;
import unnamed.FilterDefaults;
import unnamed.KlientLoadCallback;
import unnamed.SearchSyncRequest;
import unnamed.BaseDao;
import unnamed.ViewUtils2;

/**
 * Controller zur Anzeige der Eingangsdaten eines Hausnotruf-Einsatzes.
 */
public class HausnotrufNeuerEinsatz extends BaseActivity
{
	public ImageView fotoView;
	/**
	 * Supplies the date part of the visit. onConfirm writes the picker's time of day into this
	 * same object.
	 */
	public MyDateTime einsatzDateTime;
	public TextView klientNameView;
	public TextView adresseView;
	public TextView telefonView;
	public TextView klientSearchErrorView;
	public LabelTimePicker uhrzeitPicker;
	public LabelSpinner tourSpinner;
	public LinearLayout detailsContainer;
	public LinearLayout telefonContainer;
	public ProgressBar progressBar;

	/**
	 * Stays null until the client search delivers a client. While it is null, each resume and each
	 * tap on the details area runs the search again.
	 */
	public Klient klient = null;
	/**
	 * Holds the digits that follow "Gerät:" in the SMS. It is null when no line carries that
	 * marker, and then the search shows an error instead.
	 */
	public String alarmId = null;
	public String smsMessage;
	/**
	 * Holds the fourth non-empty SMS line reduced to digits, "+", "*" and "#". It is empty when
	 * the message has fewer than four lines.
	 */
	public String telefonNummer;
	public final ArrayList<String> itemList = new ArrayList<>();
	public final ArrayList<String> smsLines = new ArrayList<>();

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.hausnotruf_einsatz);

		setTitleOnly(this.getString(R.string.hausnotruf_sms));

		//params read-out
		Bundle param = getIntent().getExtras();
		if(param!=null) {
			// Without extras smsMessage stays null, but the split further down needs a message, so
			// callers are expected to pass this extra.
			smsMessage = param.getString("IN_PARAM_SMS_MESSAGE");
		}
		//[controller init]
		uhrzeitPicker = findViewById(R.id.hausnotruf_einsatz_uhrzeit);
		uhrzeitPicker.setOnShowTimePickerListener(this);
		// The picker supplies the time of day and einsatzDateTime the date. onConfirm() joins the
		// two.
		uhrzeitPicker.setTime(MyDateTime.getCurrentDateTime());
		uhrzeitPicker.updateHint();
		einsatzDateTime = MyDateTime.getCurrentDateTime();

		tourSpinner = findViewById(R.id.hausnotruf_einsatz_touren);
		tourSpinner.setDataType(5);
		tourSpinner.setOnShowChooseListActivity(this);
		tourSpinner.updateHint();

		//preselect tour: current tour, else last used tour, else none
		BaseDao tourRep = AppServices.tourListFilter;
		// Preselection is traced like this: the current tour id is looked up first. If no such
		// tour exists, the stored last tour is used, with -1 as its default.
		Integer currentTourId = AppServices.hashFilter.getIntValue("CurrentTour");
		Tour tour = (Tour) tourRep.dao.findById(currentTourId);
		int defaultTourId = tour != null
				? tour.externalId
				: AppServices.userSettingsWriter
				.getIntSetting(-1, UserSetting.UserSettingType.LastTour);
		// The candidate id is checked against the tour data, so an outdated setting falls back to
		// -1. For example, a stored last tour 12 with no tour 12 present leaves the spinner at -1.
		defaultTourId = tourRep.dao
				.findById(defaultTourId) != null ? defaultTourId : -1;
		tourSpinner.setSelectedValue(defaultTourId,
				tourRep.describeRecord(defaultTourId));

		fotoView = findViewById(R.id.hnr_einsatz_image);

		ImageView telefonIcon = findViewById(R.id.hausnotruf_einsatz_telefon_icon);
		telefonIcon.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_telefon, this));

		detailsContainer = findViewById(R.id.hausnotruf_einsatz_details_container);
		detailsContainer.setClickable(true);
		detailsContainer.setOnClickListener(clickListener);

		telefonView = findViewById(R.id.hausnotruf_einsatz_telefon);
		telefonContainer = findViewById(R.id.hausnotruf_einsatz_telefon_container);
		telefonContainer.setClickable(true);
		telefonContainer.setOnClickListener(clickListener);

		MyTextView msg = findViewById(R.id.hnr_einsatz_nachricht);
		msg.setText(smsMessage);

		klientNameView = findViewById(R.id.hnr_einsatz_klient);
		adresseView = findViewById(R.id.hnr_einsatz_adresse);
		adresseView.setVisibility(View.GONE);

		klientSearchErrorView = findViewById(R.id.hausnotruf_einsatz_klientsuche_error);

		View detailsLayout  = findViewById(R.id.hausnotruf_einsatz_details);
		detailsLayout.setClickable(true);


		// The bar gets the photo's dimension so the loading indicator fills the space the client
		// photo will later take.
		progressBar = findViewById(R.id.pbar);
		progressBar.setVisibility(View.VISIBLE);
		int foto_w = (int)Global.appContext.getResources().getDimension(R.dimen.klientFotoWith);
		progressBar.setMinimumHeight(foto_w);
		progressBar.setMinimumWidth(foto_w);

		smsLines.clear();
		String[] lines = smsMessage.split("\n");
		for (String l : lines)
		{
			// Splitting already removes "\n". trim() also drops the "\r" left over from CRLF line
			// endings before empty lines are skipped.
			l = l.replace("\n","").trim();
			if(!TextUtils.isEmpty(l)) smsLines.add(l);
		}

		if(smsLines.size()>0) {
			alarmId = null;
			for (String line:smsLines) {
				// Only the first line with the marker counts, and everything but digits is
				// removed. For example, "Gerät: 12-345" becomes "12345".
				if (line.contains("Ger\u00e4t:")) {
					line = line.replace("Ger\u00e4t:", "");
					line = line.replaceAll("[^0-9]", "");
					alarmId = line;
					break;
				}
			}
		}

		telefonNummer = smsLines.size()>3 ? smsLines.get(3) : "";
		// Keeps only characters a dialer accepts. For example, "Tel.: 0171/123 45" becomes
		// "017112345".
		telefonNummer = telefonNummer.replaceAll("[^0-9+*#]", "");

			//Anzeigebereiche
		setContainerState(R.id.hausnotruf_einsatz_nachricht, false);
		setContainerState(R.id.hausnotruf_einsatz_details, false);
		setContainerState(R.id.hausnotruf_einsatz_touren_container, false);
		setViewVisibility(R.id.detail, View.GONE);
		setViewVisibility(R.id.hausnotruf_einsatz_telefon_container, View.GONE);
		setViewVisibility(R.id.hausnotruf_einsatz_touren_container, View.GONE);
	}

	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode() {
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Runs on every resume. searchKlientByAlarmId skips the request once klient is set, so
		// coming back from the dashboard does not query again.
		searchKlientByAlarmId(alarmId);
	}

	/**
	 * Handles three cases. With no device number it shows the error. With a known client it does
	 * nothing. Otherwise it sends a search request whose result goes to KlientLoadCallback.
	 */
	public final void searchKlientByAlarmId(String alarmId) {
		if (alarmId != null) {
			if(klient == null) {
				SearchSyncRequest getKlienten = new SearchSyncRequest(
						SyncLogTrigger.AD_HOC_GET, SearchType.KLIENTEN, "",
						"", alarmId);
				getKlienten.resumeWith(new KlientLoadCallback(this));
			}
		} else {
			showKlientSearchError();
		}
	}

	/**
	 * The error text names the device number when one was found. Otherwise it reports that the SMS
	 * carried none.
	 */
	public final void showKlientSearchError() {
		klientNameView.setText(getString(R.string.hausnotruf_einsatz_klient_abrufen));
		fotoView.setVisibility(View.VISIBLE);
		fotoView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_diagnoseCodeSearch,this));
		if (!TextUtils.isEmpty(alarmId)) {
			klientSearchErrorView.setText(getString(R.string.hnr_einsatz_error_no_klient_alarmId, alarmId));
		} else {
			klientSearchErrorView.setText(getString(R.string.hnr_einsatz_error_no_alarmId));
		}
		klientSearchErrorView.setVisibility(View.VISIBLE);
	}

	/**
	 * Reads this.klient without a check before filling the name, so klient must already be set
	 * when this runs.
	 */
	public final void showKlientData() {
		Klient klient = this.klient;

		klientNameView.setText(
				klient.toNameVornameFormatted(false));

		if (klient.getAdresse() != null) {
			adresseView.setText(klient.toAdresse());
		}
		adresseView.setVisibility(View.VISIBLE);

		telefonView.setText(telefonNummer);

		setViewVisibility(R.id.hausnotruf_einsatz_telefon_container, View.VISIBLE);
		setViewVisibility(R.id.hausnotruf_einsatz_touren_container, View.VISIBLE);
		setViewVisibility(R.id.detail, View.VISIBLE);
		// Patientenfoto Image laden
		if (klient != null && !TextUtils.isEmpty(klient.PictureHashKey) &&
				AppContext.residentModule.isFlagSet()) {
			int w = (int)Global.appContext.getResources().getDimension(R.dimen.klientFotoWith);
			fotoView.setVisibility(View.VISIBLE);
			fotoView.setMinimumHeight(w);
			fotoView.setMinimumWidth(w);
			fotoView.setMaxWidth(w);
			fotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

			Bitmap fotoBitmap = DaoHolderFoto.klientFoto.loadBitmap(klient.PictureHashKey);

			if (fotoBitmap != null) {
				fotoView.setImageBitmap(fotoBitmap);
				fotoView.requestLayout();
			} else {
				fotoView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_checked, this));
			}
		} else {
			fotoView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_checked, this));
		}

		//action buttons
		setBottomButtons(R.string.cancel, R.string.hausnotruf_einsatz_neu_ok);
	}


	@Override
	public final List getPflichtFelder()
	{
		// The visit time and the tour are the required fields checked before confirming.
		MyArrayList lst = new MyArrayList<>();
		lst.addWithoutNull(uhrzeitPicker.getPflichtFeld());
		lst.addWithoutNull(tourSpinner.getPflichtFeld());
		return lst;
	}

	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		setResetFocusAtEnd(false);//kein refokus ausführen

		if (resultCode == RESULT_OK)
		{
			// The tour chooser's result is recognized by matching the request code against the
			// spinner's data type.
			if(requestCode == tourSpinner.dataType.intValue()) {
				int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				// The value is replaced only when the selection changed. Still, every OK result
				// marks the form as modified.
				if (selectedId != tourSpinner.getSelectedId()) {
					tourSpinner.setSelectedValue(selectedId, selectedText);
				}
			}

			setModified(true);
		}
		onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onViewClicked(int controlRessourceId)
	{
		// Tapping the details opens the client dashboard when a client is known. Otherwise it
		// retries the search.
		if (controlRessourceId == R.id.hausnotruf_einsatz_details_container)
		{
			if(klient != null) {
				KlientDashboard.startDashboard(klient.externalId, this, -1, true);
			} else {
				searchKlientByAlarmId(alarmId);

			}
		}
		else if (controlRessourceId == R.id.hausnotruf_einsatz_telefon_container)
		{
			if(!telefonNummer.equals("")) {
				try
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					String anzurufendeNummer = telefonNummer.replaceAll("[^0-9+*#]", "");
					try
					{
						// URLEncoder turns "+" into "%2B", so "+49171" becomes "%2B49171" and the
						// plus survives in the tel: URI. If encoding throws, the unencoded number
						// is used.
						anzurufendeNummer = URLEncoder.encode(anzurufendeNummer, "utf-8");
					}
					catch (Exception e)
					{

					}
					intent.setData(Uri.parse("tel:" + anzurufendeNummer));
					startActivity(intent);
				}
				catch (ActivityNotFoundException e)
				{
					// With no app to handle the tel: URI, the failure is only logged and the user
					// sees nothing.
					Log.e("MainFrmDashboard", "Anruf gescheitert", e);
				}
			}
		}
	}

	@Override
	public final boolean onConfirm()
	{
		Intent result = new Intent();

		// RESULT_OK creates and saves the visit, while RESULT_CANCELED closes the activity. Either
		// way the result is passed on through setActivityResult.
		if (resultCode == RESULT_OK)
		{
			int klientId  = klient.externalId;
			int tourId = tourSpinner.getSelectedId();

			//einsatz datetime
			MyDateTime einsatzDate = this.einsatzDateTime;
			Integer einsatzId = null;
			final int abrechnungsArtId = EinsatzTyp.Ambulant.Id;
			// einsatztimeDate is the same object as einsatzDateTime, so the field changes too. For
			// example, a screen opened at 23:50 on day D with 00:10 picked yields a visit on day D
			// at 00:10.
			MyDateTime einsatztimeDate = einsatzDate;
			einsatztimeDate.setTime(uhrzeitPicker.getTime());

			Einsatz e = EinsatzManager.createEinsatz(tourId, einsatztimeDate, klientId,
					0, abrechnungsArtId, this, einsatzId);

			if(e!=null)
			{
				// The first SMS line is compared exactly with the descriptions of non-group
				// services. Each match adds one item whose planned and actual duration are the
				// service's Zeitwert, so several matching services give several items.
				String itemDescription = smsLines.size()>0 ? smsLines.get(0) : "";

				if (!TextUtils.isEmpty(itemDescription))
				{
					@SuppressWarnings("unchecked")
						ArrayList<Leistung> repList = (ArrayList<Leistung>)
								AppServices.leistungRepository.dao.findList(
										"IstGruppe=0", "ParentId", null);
					for (Leistung leist : repList)
					{
						if(itemDescription.equals(leist.Beschreibung))
						{
							EinsatzItem item = new EinsatzItem();
							item.Anzahl = 1;
							item.setLeistungId(leist.externalId);
							item.SollDauer = leist.Zeitwert;
							item.IstDauer = leist.Zeitwert;
							e.addItem(item);
						}
					}
				}
				// The save runs only when createEinsatz returned a visit, but the user action is
				// logged either way.
				AppServices.kostentraegerFilter.saveEinsatzWithSplit(e, true);
			}
			AppHelpers.logUserAction("HNR-SMS-Einsatz");
		}
		else if (resultCode == RESULT_CANCELED)
		{
			finish();
		}
		setActivityResult(resultCode, result);

		return true;
	}


}
