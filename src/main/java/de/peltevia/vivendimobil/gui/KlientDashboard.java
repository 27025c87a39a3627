package de.peltevia.vivendimobil.gui;

import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import android.content.Intent;
import unnamed.AppServices;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.WarningType;
import de.peltevia.vivendimobil.gui.Hausnotruf.KlientHausnotrufDeviceList;
import de.peltevia.vivendimobil.gui.Kita.KitaKlientBetreuungsuebersicht;
import de.peltevia.vivendimobil.gui.angebote.KlientAuftraege;
import de.peltevia.vivendimobil.gui.assessment.KlientAssessments;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoFeld;
import de.peltevia.vivendimobil.gui.bemerkung.KlientBemerkungen;
import de.peltevia.vivendimobil.gui.bericht.KlientBerichte;
import de.peltevia.vivendimobil.gui.bewegungsplan.KlientBewegungsplan;
import de.peltevia.vivendimobil.gui.bilanzierung.KlientBilanzierungen;
import de.peltevia.vivendimobil.gui.crm.KlientCRMListe;
import de.peltevia.vivendimobil.gui.dateiablage.KlientDokumente;
import de.peltevia.vivendimobil.gui.diagnosen.KlientDiagnosen;
import de.peltevia.vivendimobil.gui.einsatz.KlientEinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.KlientMassnahmeListe;
import de.peltevia.vivendimobil.gui.ernaehrung.KlientErnaehrung;
import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungen;
import de.peltevia.vivendimobil.gui.fixierung.KlientFixierung;
import de.peltevia.vivendimobil.gui.hygiene.KlientHygiene;
import de.peltevia.vivendimobil.gui.impfung.KlientImpfungList;
import de.peltevia.vivendimobil.gui.inkontinenz.KlientInkontinenz;
import de.peltevia.vivendimobil.gui.klient.KlientPflegeverlauf;
import de.peltevia.vivendimobil.gui.klient.KlientSchluesselVerwaltung;
import de.peltevia.vivendimobil.gui.klient.neuanlage.KlientNeuanlageStepper;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;
import de.peltevia.vivendimobil.gui.merkmal.KlientMerkmale;
import de.peltevia.vivendimobil.gui.mms.KlientMenueserviceMain;
import de.peltevia.vivendimobil.gui.notiz.KlientNotizen;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeList;
import de.peltevia.vivendimobil.gui.protokoll.KlientProtokolle;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.KlientSchmerzProtokolle;
import de.peltevia.vivendimobil.gui.sis.SISEdit;
import de.peltevia.vivendimobil.gui.sitzung.KlientBewilligungen;
import de.peltevia.vivendimobil.gui.sitzung.KlientSitzungen;
import de.peltevia.vivendimobil.gui.verlegung.KlientVerlegung;
import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;
import de.peltevia.vivendimobil.gui.wunddoku.KlientWunden;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.AssistSummaryRequest;
import unnamed.IconBadgeDrawable;
import unnamed.BitmapLoadTaskBase;
import unnamed.RunnableDialogClickListener;
import unnamed.AppStateStore;
import unnamed.PflegeConfigHelper;
import unnamed.ListenerDispatcher;
import unnamed.KlientAbsenceChecker;
import unnamed.StammdatenFragment;
import unnamed.ViewUtils2;
import unnamed.KlientDashboardClickListener;
import unnamed.DeferredCallRunnable2;
import unnamed.MixedCallbackAdapter;
import unnamed.FavoritesMenuItemListener;
import unnamed.KlientSummarySpeaker;
import unnamed.IconTextBuilder;
import unnamed.ScreenBroadcastReceiver;
import unnamed.KlientAccessManager;
import unnamed.SyncHelper;
import unnamed.TextFormatUtils;
import unnamed.DashboardButtonType;
import unnamed.IconUpdater;
import unnamed.FilterDefaults;
import unnamed.PersonInfoBuilder;
import unnamed.KlientEintragTyp;
import unnamed.AppContext;
import unnamed.KlientRepository;
import unnamed.ReadStateCountTask;
import unnamed.MenuItemClickDispatcher;

/**
 * Dashboard for a single klient. The bottom navigation switches between the favourites, Planung,
 * Dokumentation and Klient groups, and each tab shows unread and warning badges.
 */
public class KlientDashboard extends BaseActivity implements IconUpdater {

	@Override
	public final void applyTheme() {
		setTheme(R.style.DashboardStyle);
	}
	
	public final boolean isMainScreen () { return false; }

	public static final int				DEFAULT_INDEX									= 0;

	/**
	 * A null field is skipped, so callers can pass optional fields directly.
	 */
	public static void addInfoField(PersonInfoFeld feld, MyArrayList fields) {
		if (feld != null)
			fields.add(feld);
	}

	/**
	 * A positive resultsOutput is used as the request code. Zero or a negative value starts the
	 * activity without expecting a result.
	 */
	public static void startDashboard(Integer klientIndex, BaseActivity a, int resultsOutput, boolean singleTop) {
		Intent intent = new Intent(a, KlientDashboard.class);
		intent.putExtra("IN_PARAM_KLIENT_INDEX", klientIndex);
		// With CLEAR_TOP, activities above an existing dashboard instance are closed instead of
		// opening a second one on top.
		if (singleTop) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		if (resultsOutput > 0) {
			a.startActivityWithRequestCode(resultsOutput, intent);
		} else {
			a.startActivity(intent);
		}
	}

	public PersonInfoBuilder statusHandler;
	public final boolean	initialized												= true;
	public ActionMode	actionMode										= null;
	
	@Override
	public final void onViewClicked(int id) {
		Intent intent = null;
		if (id == R.id.stammdaten_card_person) {
			// If the person details cannot be opened, the exception is ignored and the dashboard
			// stays as it is.
			try {
				Intent personIntent = new Intent(this, PersonDetails.class);
				personIntent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
				startActivity(personIntent);
			} catch (Exception e) {
				// Personendetails nicht verfügbar
			}
		} else if (id == R.id.klient_context_menu_bearbeiten) {
			openEdit();
		} else if (id == R.id.klient_context_menu_assistent) {
			Intent stepperIntent = new Intent(this, KlientNeuanlageStepper.class);
			stepperIntent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
			startActivityWithRequestCode(1001, stepperIntent);
		} else if (id == R.id.klient_context_menu_vorlesen) {
			// Reading aloud needs a created TTS engine with pendingState 0. The Einsatz carries
			// only the klient id.
			if (ttsHelper.tts != null && ttsHelper.pendingStatus == 0) {
				Einsatz einsatz = new Einsatz();
				einsatz.KlientId = klient.externalId;
				ttsHelper.speakSummary(einsatz);
			}
		} else if (id == R.id.klient_context_menu_assist_vorlesen) {
			if (ttsHelper.tts != null && ttsHelper.pendingStatus == 0) {
				openSummaryDialog();
			}
		} else if (id == R.id.klient_stammdaten_container 
				|| id == R.id.klient_stammdaten_phone 
				|| id == R.id.klient_stammdaten_button) {
		} else if (id == R.id.klient_stammdaten_kontakte) {
			intent = new Intent(this, KlientKontakte.class);
		} else if (id == R.id.klient_stammdaten_pflegevisite) {
			intent = new Intent(this, KlientAssessments.class);
			intent.putExtra("IN_PARAM_ASSESSMENT_ROLE", AssessmentRole.PFLEGEVISITEN.getId());
		} else if (id == R.id.klient_stammdaten_wunden) {
			intent = new Intent(this, KlientWunden.class);
		} else if (id == R.id.klient_stammdaten_vital) {
			intent = new Intent(this, KlientVitalwerte.class);
		} else if (id == R.id.klient_stammdaten_leistungen) {
			intent = new Intent(this, KlientAuftraege.class);
		} else if (id == R.id.klient_stammdaten_medi) {
			intent = new Intent(this, KlientMedikamente.class);
		} else if (id == R.id.klient_stammdaten_bemerkung) {
			intent = new Intent(this, KlientBemerkungen.class);
		} else if (id == R.id.klient_stammdaten_diagnosen) {
			intent = new Intent(this, KlientDiagnosen.class);
		} else if (id == R.id.klient_stammdaten_merkmal) {
			intent = new Intent(this, KlientMerkmale.class);
		} else if (id == R.id.klient_stammdaten_sign) {
			intent = new Intent(this, KlientUnterschriften.class);
		} else if (id == R.id.klient_stammdaten_touren) {
			// The Massnahme list is started directly, so intent stays null for that branch.
			if (PflegeConfigHelper.hasEinsatzMassnahmen()) {
				KlientMassnahmeListe.start(this);
			} else {
				intent = new Intent(this, KlientEinsatzListe.class);
			}
		} else if (id == R.id.klient_stammdaten_kostentraeger) {
			intent = new Intent(this, KlientKostentraeger.class);
		} else if (id == R.id.klient_stammdaten_bereichzuordnung) {
			intent = new Intent(this, KlientBereiche.class);
		} else if (id == R.id.klient_stammdaten_berichte) {
			intent = new Intent(this, KlientBerichte.class);
		} else if (id == R.id.klient_stammdaten_angebot) {
			intent = new Intent(this, KlientAuftraege.class);
		} else if (id == R.id.klient_stammdaten_sitzung) {
			intent = new Intent(this, KlientSitzungen.class);
		} else if (id == R.id.klient_stammdaten_bewilligung) {
			intent = new Intent(this, KlientBewilligungen.class);
		} else if (id == R.id.klient_stammdaten_assessments) {
			intent = new Intent(this, KlientAssessments.class);
			intent.putExtra("IN_PARAM_ASSESSMENT_ROLE", AssessmentRole.ASSESSMENT.getId());
		} else if (id == R.id.klient_stammdaten_formulare) {
			intent = new Intent(this, KlientAssessments.class);
			intent.putExtra("IN_PARAM_ASSESSMENT_ROLE", AssessmentRole.FORMULAR.getId());
		} else if (id == R.id.klient_stammdaten_biographie) {
			intent = new Intent(this, KlientAssessments.class);
			intent.putExtra("IN_PARAM_ASSESSMENT_ROLE", AssessmentRole.BIOGRAPHIE.getId());
		} else if (id == R.id.klient_stammdaten_infosammlung) {
			intent = new Intent(this, KlientAssessments.class);
			intent.putExtra("IN_PARAM_ASSESSMENT_ROLE", AssessmentRole.INFOSAMMLUNG.getId());
		} else if (id == R.id.klient_stammdaten_pflegeverlauf) {
			intent = new Intent(this, KlientPflegeverlauf.class);
		} else if (id == R.id.klient_stammdaten_massnahmenplan) {
			intent = new Intent(this, PlanungMassnahmeList.class);
		} else if (id == R.id.klient_stammdaten_schluesselverwaltung) {
			intent = new Intent(this, KlientSchluesselVerwaltung.class);
		} else if (id == R.id.klient_stammdaten_hausnotruf_devices) {
			intent = new Intent(this, KlientHausnotrufDeviceList.class);
		} else if (id == R.id.klient_stammdaten_crm) {
			intent = new Intent(this, KlientCRMListe.class);
		} else if (id == R.id.klient_stammdaten_sis) {
			// SIS opens read-only from the dashboard.
			intent = new Intent(this, SISEdit.class);
			intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
			intent.putExtra("IN_PARAM_READONLY", true);
		} else if (id == R.id.klient_stammdaten_schmerz_protokoll) {
			intent = new Intent(this, KlientSchmerzProtokolle.class);
		} else if (id == R.id.klient_stammdaten_bilanzierung) {
			intent = new Intent(this, KlientBilanzierungen.class);
		} else if (id == R.id.klient_stammdaten_hygiene) {
			intent = new Intent(this, KlientHygiene.class);
		} else if (id == R.id.klient_stammdaten_bewegungsplan) {
			intent = new Intent(this, KlientBewegungsplan.class);
		} else if (id == R.id.klient_stammdaten_inkontinenz) {
			intent = new Intent(this, KlientInkontinenz.class);
		} else if (id == R.id.klient_stammdaten_dokumente) {
			intent = new Intent(this, KlientDokumente.class);
		} else if (id == R.id.klient_stammdaten_ernaehrung) {
			intent = new Intent(this, KlientErnaehrung.class);
		} else if (id == R.id.klient_stammdaten_impfung) {
			intent = new Intent(this, KlientImpfungList.class);
		} else if (id == R.id.klient_stammdaten_mms) {
			intent = new Intent(this, KlientMenueserviceMain.class);
		} else if (id == R.id.klient_stammdaten_evaluierungen) {
			intent = new Intent(this, KlientEvaluierungen.class);
		} else if (id == R.id.klient_stammdaten_wochenbetreuung) {
			intent = new Intent(this, KitaKlientBetreuungsuebersicht.class);
		} else if (id == R.id.klient_stammdaten_fixierung) {
			intent = new Intent(this, KlientFixierung.class);
		} else if (id == R.id.klient_stammdaten_protokolle) {
			intent = new Intent(this, KlientProtokolle.class);
		} else if (id == R.id.klient_stammdaten_notizen) {
			intent = new Intent(this, KlientNotizen.class);
		} else if (id == R.id.klient_stammdaten_verlegung) {
			intent = new Intent(this, KlientVerlegung.class);
		}
		
		if (intent != null) {
			startActivity(intent);
		}
		
	}

	@Override
	public final void updateKlientTitle(String anzeigename, boolean setTitle) {
		// super always receives true, whatever setTitle says.
		super.updateKlientTitle(anzeigename, true);

		IconTextBuilder b = new IconTextBuilder();
		b.append(klient.toNameVorname(false));
		
		// Geburtsdatum in Akte-Anzeige
		IconTextBuilder geburtsdatum = new IconTextBuilder();
		geburtsdatum.append("*".concat(TextFormatUtils.formatDate(klient.Geburtsdatum)));

		ArrayList<IconBadgeDrawable> badges = ViewUtils2.getBadges(klient.externalId, this);
		if (badges.size() > 0) {
			// On tablets the badges go into the title; on phones they go into the subtitle after
			// the birth date.
			IconTextBuilder bef = isTablet() ? b : geburtsdatum;
			bef.append(" ");
			for (IconBadgeDrawable p: badges) {
				bef.appendDrawable(p);
			}
		}

		IconTextBuilder risikomerkmale = null;
		
		if (isTablet()) {
			b.append(klient.toRisikoMerkmale(getBaseContext()));

			// On tablets, every tab except favourites shows the tab title instead of the birth
			// date.
			if (currentFragmentType != 1) {
				geburtsdatum.clear();
				geburtsdatum.append(anzeigename);
			}
		} else {
			if (geburtsdatum.length() >0) {
				geburtsdatum.append(" ");
			}
			risikomerkmale = klient.toRisikoMerkmale(getBaseContext());
			geburtsdatum.append(SpannableString.valueOf(risikomerkmale));			
		}

		b.appendIcon(R.id.icon_choose_klient);

		setTitleAndSubtitle(SpannableString.valueOf(b), SpannableString.valueOf(geburtsdatum));

		Toolbar tb = findViewById(R.id.action_toolbar);
		if (tb != null) {
			// The content description replaces "* *" with the access_geboren text, so the "*"
			// prefix added to the birth date is not read literally.
			tb.setContentDescription((SpannableString.valueOf(b) +""+SpannableString.valueOf(geburtsdatum)).replace("* *", getString(R.string.access_geboren)));
		}

	}

	@Override
	public final ContextHelp getContextHelp() {
		return super.getContextHelp().setTags(ContextHelpTag.Sprachsteuerung);
	}

	public final HashMap<Integer, Integer>	badgeCounts										= new HashMap<>();
	public final HashMap<Integer, Integer>	warningCounts									= new HashMap<>();
	
	/**
	 * Since initialized is always true, the first call sets readStatesLoaded. The counts are then
	 * emptied and reloaded.
	 */
	public final void resetReadStates() {
		if (initialized && !readStatesLoaded) {
			readStatesLoaded = true;
		}
		
		badgeCounts.clear();
		warningCounts.clear();

		updateWarnings();
	}
	
	public boolean	readStatesLoaded								= false;

	public final void updateWarnings() {
		MyArrayList<ReadStateType> arrayReadStates = new MyArrayList<ReadStateType>();
		MyArrayList<WarningType> arrayReadStatesWarning = new MyArrayList<WarningType>();

		if (DashboardButtonType.isVisible(DashboardButtonType.Berichte, klient)) {
			arrayReadStates.add(ReadStateType.Bericht);
		}
		if (DashboardButtonType.isVisible(DashboardButtonType.Vitalwerte, klient)) {
			arrayReadStates.add(ReadStateType.KlientVitalwert);
			if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisGrenzwertigeVitalwerte, false)) {
				arrayReadStatesWarning.add(WarningType.KlientVitalwert);
			}
		}
		if (DashboardButtonType.isVisible(DashboardButtonType.Medikation, klient)) {
			arrayReadStates.add(ReadStateType.MedikamentVerordnungen);
		}
		if (DashboardButtonType.isVisible(DashboardButtonType.Schmerzprotokoll, klient)) {
			arrayReadStates.add(ReadStateType.KlientSchmerzProtokoll);
		}
		if (DashboardButtonType.isVisible(DashboardButtonType.Wunden, klient)) {
			arrayReadStates.add(ReadStateType.Wunddaten);
		}
		// Hygiene adds its warning type without checking any device option, unlike the other
		// warning types.
		if (DashboardButtonType.isVisible(DashboardButtonType.Hygiene, klient)) {
			arrayReadStates.add(ReadStateType.KlientHygiene);
			arrayReadStatesWarning.add(WarningType.KlientHygiene);
		}
		if (DashboardButtonType.isVisible(DashboardButtonType.Inkontinenz, klient)) {
			arrayReadStates.add(ReadStateType.KlientInkontinenz);
		}
		if (DashboardButtonType.isVisible(DashboardButtonType.Bilanzierung, klient)) {
			arrayReadStates.add(ReadStateType.Einsatz);
		}
		if (DashboardButtonType.isVisible(DashboardButtonType.Ernaehrung, klient)) {
			arrayReadStates.add(ReadStateType.KlientErnaehrung);
		}
		if (DashboardButtonType.isVisible(DashboardButtonType.Impfung, klient)) {
			arrayReadStates.add(ReadStateType.KlientImpfung);
		}

		if (DashboardButtonType.isVisible(DashboardButtonType.Bewilligung, klient)) {
			if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisAuslaufendeBewilligungen, false)) {
				arrayReadStatesWarning.add(WarningType.KlientBewilligung);
			}
		}

		if (DashboardButtonType.isVisible(DashboardButtonType.Leistungen, klient)) {
			if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisAuslaufendeVerordnungen, false)) {
				arrayReadStatesWarning.add(WarningType.Verordnung);
			}
		}

		if (DashboardButtonType.isVisible(DashboardButtonType.Bemerkung, klient)) {
			if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisBemerkungen, false)) {
				arrayReadStatesWarning.add(WarningType.KlientBemerkungen);
			}
		}

		// Option_HinweisAnstehendeEvaluierungen controls both this warning and the Evaluierungen
		// warning below.
		if (DashboardButtonType.isVisible(DashboardButtonType.Massnahmenplan, klient)) {
			if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisAnstehendeEvaluierungen, false)) {
				arrayReadStatesWarning.add(WarningType.KlientMassnahmenPlanung);
			}
		}

		if (DashboardButtonType.isVisible(DashboardButtonType.Merkmal, klient)) {
			if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisRisikoMerkmale, false)) {
				arrayReadStatesWarning.add(WarningType.KlientMerkmale);
			}
		}

		if (DashboardButtonType.isVisible(DashboardButtonType.Evaluierungen, klient)) {
			if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisAnstehendeEvaluierungen, false)) {
				arrayReadStatesWarning.add(WarningType.KlientAnstehendeEvaluierungen);
			}
		}
		if (DashboardButtonType.isVisible(DashboardButtonType.Notizen, klient)) {
			arrayReadStates.add(ReadStateType.Notizen);
		}

		// The task starts only when some type is visible. When nothing is visible, the maps keep
		// their previous contents here.
		if (arrayReadStates.size() > 0 || arrayReadStatesWarning.size() > 0) {
			badgeCounts.clear();
			warningCounts.clear();
			
			// stammdatenFragment is looked up here while still null (as in refreshContent), because its adapter receives the
			// counts. The task fills badgeCounts and warningCounts, which updateNavBadge reads.
			if (stammdatenFragment == null) {
				stammdatenFragment = (StammdatenFragment)getSupportFragmentManager().findFragmentById(R.id.klient_stammdaten_main);
			}
			new ReadStateCountTask(badgeCounts, warningCounts, stammdatenFragment.adapter, this).execute(arrayReadStates, arrayReadStatesWarning, klient.externalId);
		}
	}
	
	public int									currentFragmentType									= 1;

	public final MyArrayList<PersonInfoFeld>	personInfoFields = new MyArrayList<PersonInfoFeld>();
	public final MyArrayList<PersonInfoFeld>	placeholderFields = new MyArrayList<PersonInfoFeld>();
	
	public final void addPlaceholderFields(MyArrayList<PersonInfoFeld> fields) {
		// Padding happens only on tablets or in landscape, and only for a non-empty list. For
		// example, one field gets two empty PersonInfoFelds; lists with three or more fields stay
		// unchanged.
		if ((isTablet() || isLandscape()) && fields.size() > 0) {
			while (fields.size() < 3) {
				fields.add(new PersonInfoFeld(this));
			}
		}
	}
	
	// BOTTOM NAVIGATION

	public BottomNavigationView bottomNavigation;
	public MyArrayList<DashboardButtonType>	akteItems;
	public MyArrayList<DashboardButtonType>	planungItems;
	public MyArrayList<DashboardButtonType>	dokumentationItems;
	public MyArrayList<DashboardButtonType>	klientItems;

	public final void openEdit() {
		Intent intent = new Intent(this, KlientEdit.class);
		intent.putExtra("IN_PARAM_READONLY", false);
		intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
		startActivityWithRequestCode(1001, intent);
	}

	public StammdatenFragment stammdatenFragment = null;

	/**
	 * Types 2, 3 and 4 get their own titles; every other value, including 1, gets the favourites
	 * title.
	 */
	public final String getTabTitle(int type) {
		String title;
		switch (type) {
		case 2:
			title = getString(R.string.stammdaten_nav_planung);
			break;
		case 3:
			title = getString(R.string.stammdaten_nav_dokumentation);
			break;
		case 4:
			title = getString(R.string.stammdaten_nav_klient);
			break;
		default:
			title = getString(R.string.stammdaten_nav_favoriten);
		}
		return title;
	}

	@Override
	public final void refreshContent() {

		updateKlientTitle(getTabTitle(currentFragmentType), true);

		loadAkteLists();
		updateWarnings();

		resetReadStates();

		// The home icon stays hidden without a klient, on tablets, with photos disabled, or when
		// no photo matches the hash key. It is shown only once applyIconDrawables receives the
		// loaded bitmap.
		if (klient == null) {
			this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		} else if (isTablet() || !KlientAbsenceChecker.isPhotoEnabled()) {
			this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		} else {
			KlientFoto foto = null;
			if (!TextUtils.isEmpty(klient.PictureHashKey)) {
				foto = DaoHolderFoto.klientFoto.findByHashKey(klient.PictureHashKey);
			}
			if (foto != null) {
				BitmapLoadTaskBase task = new BitmapLoadTaskBase(this, klient.externalId, this, this);
				task.execute(foto);
			} else {
				this.getSupportActionBar().setDisplayShowHomeEnabled(false);
			}
		}
		
		if (stammdatenFragment == null) {
			stammdatenFragment = (StammdatenFragment)getSupportFragmentManager().findFragmentById(R.id.klient_stammdaten_main);
		}

		if (stammdatenFragment != null) {
			stammdatenFragment.klientId = klient.externalId;
			stammdatenFragment.refresh();
		}

		super.refreshContent();
	}

	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 1001
					|| requestCode == 1001) {
				refreshContent();
			}
			if (requestCode == 3425) {
				refreshContent();
			}

			// 5000 is the request code openSummaryDialog passes to SyncHelper.startAssist, and the
			// two must stay equal. The summary arrives through the AppStateStore, not through the
			// result Intent.
			if (requestCode == 5000) {

				AppStateStore mStore = AppServices.hashFilter;
				String paramStr = mStore.getStringValue("ASSIST_KLIENT_SUMMARY");

				// With no summary, an error is shown and the method returns early, so
				// onActivityResult below is not called for this result.
				if (TextUtils.isEmpty(paramStr)) {
					showToast(Toast.LENGTH_LONG, getString(R.string.assist_summary_error));
					return;
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.assist_summary_titel));
				builder.setMessage(paramStr);

				builder.setPositiveButton(R.string.ok, new RunnableDialogClickListener(new DeferredCallRunnable2(this, 11), 0));
				builder.create().show();
				
				Bundle speakParams = new Bundle();
				speakParams.putString("utteranceId", "");
				// The value is removed once shown, so a later result cannot show the same summary
				// again.
				mStore.removeValue("ASSIST_KLIENT_SUMMARY");

				// Zusammenfassung vorlesen, laufende Ausgabe wird stattdessen beendet
				if (ttsHelper.tts != null) {
					if (ttsHelper.paused) {
						ttsHelper.stop();
					} else {
						// Clearing the helper's own queue and using QUEUE_FLUSH drops any pending
						// output, so only the summary is spoken. When speak reports ERROR, a
						// centred toast is shown instead.
						ttsHelper.summaryItems.clear();
						if (ttsHelper.tts.speak(paramStr, TextToSpeech.QUEUE_FLUSH, speakParams, "UniqueID_Start") == TextToSpeech.ERROR) {
							Toast toast = Toast.makeText(ttsHelper.context, ttsHelper.context.getString(R.string.klient_summary_tts_error), Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
					}
				}
			}
		}
		// This is reached for every result code, including results other than RESULT_OK.
		onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With the speech recognition module active, the window pans instead of resizing when the
		// keyboard opens.
		if (AppContext.speechRecognitionModule.isFlagSet()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		}
		
		// The index is written only on first creation. On recreation the stored value is kept, so
		// the dashboard stays on the same Akte; a missing extra falls back to DEFAULT_INDEX, which
		// is 0.
		if (savedInstanceState == null) {
			int klientIndex = getIntent().getIntExtra("IN_PARAM_KLIENT_INDEX", DEFAULT_INDEX);
			AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klientIndex);
		}
		
		setContentLayout(R.layout.klient_dashboard);
		setupActionBar();

		ttsHelper = new KlientSummarySpeaker(getBaseContext());
		ttsHelper.start(this);
		
		IntentFilter foto = new IntentFilter("UPDATE_KLIENT_FOTO");
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver must be
		// unregistered in onDestroy.
		ContextCompat.registerReceiver(this, photoUpdateReceiver, foto, ContextCompat.RECEIVER_NOT_EXPORTED);
		
		// The hint is shown only on phones, using the index from the launching Intent, with 0 if
		// it is missing.
		if (!isTablet()) {
			String hinweisText = KlientRepository.buildHinweisText(2, true, getIntent().getIntExtra("IN_PARAM_KLIENT_INDEX", 0));
			if (!TextUtils.isEmpty(hinweisText)) {
				showToast(Toast.LENGTH_LONG, hinweisText);
			}
		}

		bottomNavigation = findViewById(R.id.bottom_navigation);
		// The selection is set before the listener is attached, so the initial selection does not
		// reach ListenerDispatcher.
		bottomNavigation.setSelectedItemId(R.id.bottomNavigationFavoritenId);
		bottomNavigation.setOnItemSelectedListener(new ListenerDispatcher(this, 16));

		BottomAppBar bottomAppBar = findViewById(R.id.bottomAppBar);
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.content_view), new MixedCallbackAdapter(7));
		ViewCompat.setOnApplyWindowInsetsListener(bottomNavigation, new MixedCallbackAdapter(7));
		View mainContainer = findViewById(R.id.klient_stammdaten_main);
		if (mainContainer != null) {
			ViewCompat.setOnApplyWindowInsetsListener(mainContainer, new MixedCallbackAdapter(5));
		}

		// Must run after bottomNavigation is found, because it removes menu items from it. It must
		// also run before showFragment, which reads klient.externalId.
		loadAkteLists();

		// On recreation the fragment manager restores fragments by itself. The one tagged "person"
		// is removed here so it is not shown again.
		if (savedInstanceState != null) {

			Fragment fragment = getSupportFragmentManager().findFragmentByTag("person");
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

			if (fragment != null) {
				fragmentTransaction.remove(fragment);
			}
			
			fragmentTransaction
			.setReorderingAllowed(true)
			.commit();			
		}

		// A fresh start shows type 1 through the negative index. A restored state without the
		// saved key keeps whatever fragment the manager restored.
		if (savedInstanceState == null) {
			showFragment(-1);
		} else if (savedInstanceState.containsKey("SAVED_CURRENT_FRAGMENT")) {
			showFragment(savedInstanceState.getInt("SAVED_CURRENT_FRAGMENT"));
		}
		
		// commit() runs asynchronously, so on a fresh start this lookup can still return null;
		// refreshContent repeats the lookup while the field is null.
		stammdatenFragment = (StammdatenFragment)getSupportFragmentManager().findFragmentById(R.id.klient_stammdaten_main);
	}

	public final void showFragment(int fragmentType) {

		Bundle args = new Bundle();
		args.putInt("IN_PARAM_KLIENT_INDEX", 1);

		// Any negative index maps to type 1. getTabTitle shows the favourites title for 1 and for
		// any value other than 2, 3 or 4.
		currentFragmentType = (fragmentType < 0) ? 1 : fragmentType;
		
		args.putInt("IN_PARAM_FRAGMENT_TYPE", currentFragmentType);

		Fragment fragment = new StammdatenFragment();
		Bundle fragmentArgs = new Bundle();
		fragmentArgs.putInt("IN_PARAM_FRAGMENT_TYPE", currentFragmentType);
		fragmentArgs.putInt("IN_PARAM_KLIENT_ID", klient.externalId);
		fragment.setArguments(fragmentArgs);

		getSupportFragmentManager()
		.beginTransaction()
		.setReorderingAllowed(true)
		.replace(R.id.klient_stammdaten_main, fragment, "stammdaten")
		.commit();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// The toolbar menu is cleared first so repeated menu creation does not add duplicate
		// items.
		Menu x = getActionToolbar().getMenu();
		x.clear();
		
		int showAsAction;

		if (KlientAccessManager.hasNoPendingDeviceConfig()) {
			MenuItem item;
			item = x.add(Menu.NONE, R.id.klient_stammdaten_favoriten, Menu.NONE, R.string.klient_favoriten);
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
			item.setIcon(R.drawable.vc_star_outline);
			item.getIcon().setAlpha(175);
			item.setOnMenuItemClickListener(new FavoritesMenuItemListener(this));
			// When the favourites star is shown, the remaining items move to the overflow menu.
			showAsAction = MenuItem.SHOW_AS_ACTION_NEVER;
		} else {
			showAsAction = MenuItem.SHOW_AS_ACTION_IF_ROOM;
		}

		boolean deviceAktiv = false;
		// The Neuanlage assistant is offered only if some device config's Num1 maps to
		// KlientEintragTyp.Klient.
		for (DeviceConfig device : (ArrayList<DeviceConfig>) AppServices.katalogFilter.dao.findAll()) {
			KlientEintragTyp popupCode = KlientEintragTyp.fromValue(device.Num1);
			if (popupCode == KlientEintragTyp.Klient) {
				deviceAktiv = true;
				break;
			}
		}

		if (AppContext.residentModule.canCreate() && deviceAktiv) {
			MenuItem item = menu.add(Menu.NONE, R.id.klient_stammdaten_neuanlage, Menu.NONE, R.string.klient_context_menu_assistent);
			item.setShowAsAction(showAsAction);
			item.setIcon(R.drawable.vc_account_check);
			item.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, 5));
		}
		
		if (ttsHelper.tts != null && ttsHelper.pendingStatus == 0) {
			// The findItem checks keep repeated calls from adding a second copy of each item.
			if (menu.findItem(R.id.text_vorlesen) == null) {
				MenuItem item = menu.add(Menu.NONE, R.id.text_vorlesen, 1500, R.string.klient_context_menu_vorlesen);
				item.setShowAsAction(showAsAction);
				item.setIcon(R.drawable.vc_text_to_speech);
				item.setOnMenuItemClickListener(new KlientDashboardClickListener(this, 0));
			}
			if (menu.findItem(R.id.assist_text_vorlesen) == null) {
				MenuItem item = menu.add(Menu.NONE, R.id.assist_text_vorlesen, 2000, R.string.assist_summary_titel);
				item.setShowAsAction(showAsAction);
				item.setIcon(R.drawable.vc_speech_to_text);
				item.setOnMenuItemClickListener(new KlientDashboardClickListener(this, 1));			
			}
		}
		

		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public final void onDestroy() {
		unregisterReceiver(photoUpdateReceiver);
		// The TTS engine is stopped and shut down here so it does not outlive the activity.
		if (ttsHelper.tts != null) {
			ttsHelper.tts.stop();
			ttsHelper.tts.shutdown();
		}

		Toolbar tl = findViewById(R.id.action_toolbar);
		if (tl != null) {
			tl.setLayoutTransition(null);
		}
		
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		resetReadStates();
		Integer alterId = klient != null ? klient.externalId : null;
		
		updateKlientTitle(getTabTitle(currentFragmentType), true);

		super.onResume();

		// alterId is captured before super.onResume. The dashboard reloads only when a klient was
		// shown and the stored CURRENT_KLIENTEN_AKTE value now differs from that klient's
		// externalId.
		if (alterId != null && !alterId.equals(AppServices.hashFilter.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class))) {
			refreshContent();
		}
		
		if (!Global.speechAssistantManager.isOverlayActive(this)) {
			bottomNavigation.getMenu().removeItem(R.id.placeholder);
		}
	}

	
	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		// The current tab type is restored in onCreate through SAVED_CURRENT_FRAGMENT.
		savedInstanceState.putInt("SAVED_CURRENT_FRAGMENT", currentFragmentType);
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * CURRENT_KLIENTEN_AKTE decides which klient is loaded, and every list below depends on it. A
	 * tab whose list is empty is removed from the bottom navigation, and nothing here adds it
	 * back.
	 */
	public final void loadAkteLists() {
		Integer currentKlientId = AppServices.hashFilter.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class);
		klient = AppServices.klientRepository.findByExtId(currentKlientId);
		
		akteItems = DashboardButtonType.listFor(1, klient);

		planungItems = DashboardButtonType.listFor(2, klient);

		if (planungItems.size() < 1) {
			bottomNavigation.getMenu().removeItem(R.id.bottomNavigationPlanungId);
		}

		klientItems = DashboardButtonType.listFor(4, klient);

		if (klientItems.size() < 1) {
			bottomNavigation.getMenu().removeItem(R.id.bottomNavigationKlientId);
		}

		dokumentationItems = DashboardButtonType.listFor(3, klient);

		if (dokumentationItems.size() < 1) {
			bottomNavigation.getMenu().removeItem(R.id.bottomNavigationDokumentationId);
		}
		
		// The person cell's rows, built as PersonDetailFragment builds them (address, phones,
		// mail); the adapter sets the icons' click handler.
		statusHandler = new PersonInfoBuilder(this, klient, false, true, null);
		personInfoFields.clear();
		addInfoField(statusHandler.createAddressField(true, false), personInfoFields);
		addInfoField(statusHandler.createPhone1Field(), personInfoFields);
		addInfoField(statusHandler.createPhone2Field(), personInfoFields);
		addInfoField(statusHandler.createMobileField(), personInfoFields);
		addInfoField(statusHandler.createFaxField(), personInfoFields);
		addInfoField(statusHandler.createEmailField(), personInfoFields);
		addPlaceholderFields(personInfoFields);
	}

	public KlientSummarySpeaker ttsHelper;
	
	public final void openSummaryDialog() {

		Integer extId = klient.getExtId();
		int gender = klient.Geschlecht.SummaryId;
		
		// The summary covers the four months up to the current moment.
		MyDateTime beginnDate = MyDateTime.getCurrentDateTime().addMonths(-4);
		MyDateTime endDate = MyDateTime.getCurrentDateTime();
		
		AssistSummaryRequest request = new AssistSummaryRequest();
		request.startIndex = extId;
		request.count = gender;
		request.startDate = beginnDate;
		request.endDate = endDate;
		// Request code 5000 must match the branch in handleResult that shows and speaks the
		// summary.
		SyncHelper.startSync(this, 5000, "IN_PARAM_CLOSE_ON_SUCCESS", request);
	}

	public final ScreenBroadcastReceiver photoUpdateReceiver = new ScreenBroadcastReceiver(this, 3);

	/**
	 * Badges carry no number, so only whether a count is positive matters. Each loop stops at the
	 * first positive count in list order, not the largest one.
	 */
	public final void updateNavBadge(int navigationItem, MyArrayList<DashboardButtonType> list) {
		int counterTaskMax = 0;
		for (DashboardButtonType entry : list) {
			Integer count = badgeCounts.get(entry.id);
			if (count != null && count > 0) {
				counterTaskMax = count;
				break;
			}
		}

		int warningMax = 0;
		for (DashboardButtonType entry : list) {
			Integer count = warningCounts.get(entry.id);
			if (count != null && count > 0) {
				warningMax = count;
				break;
			}
		}		
		boolean showBadge = counterTaskMax > 0;
		boolean showWarning = warningMax > 0;
		
		BottomNavigationView bottomNavigationView = bottomNavigation;
		
		// This assumes the first child of the BottomNavigationView is its
		// BottomNavigationMenuView.
		BottomNavigationMenuView navMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
		BottomNavigationItemView bottomNavItemView = navMenuView.findViewById(navigationItem);
		if (bottomNavItemView != null) {
			View card_add_to_list_image_menu = bottomNavItemView.findViewById(R.id.navigation_bar_item_icon_container);

			if (card_add_to_list_image_menu != null) {
				// The overlay is cleared first so repeated calls replace the badges instead of
				// stacking them. With both counts at zero, the item ends up with no badge.
				card_add_to_list_image_menu.getOverlay().clear();

				BadgeDrawable badgeDrawable;

				if (showBadge) {
					int badgeColor = ContextCompat.getColor(bottomNavigationView.getContext(), R.color.vital_max_warn);
					badgeDrawable = BadgeDrawable.create(bottomNavigationView.getContext());
					badgeDrawable.setBackgroundColor(badgeColor);
					badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
					
					BadgeUtils.attachBadgeDrawable(badgeDrawable, card_add_to_list_image_menu);
				}

				if (showWarning) {
					int badgeColor = ContextCompat.getColor(bottomNavigationView.getContext(), R.color.colorFrau);
					badgeDrawable = BadgeDrawable.create(bottomNavigationView.getContext());
					badgeDrawable.setBackgroundColor(badgeColor);
					badgeDrawable.setBadgeGravity(BadgeDrawable.BOTTOM_END);

					BadgeUtils.attachBadgeDrawable(badgeDrawable, card_add_to_list_image_menu);
				}
			}
		}
	}
	
	@Override
	public final void applyIconDrawables(final Drawable aktuelleihcon, final ImageView iconView, final Integer manufacturerIcoFrauId) {
		// This is called with the loaded klient photo and makes the home icon visible.
		this.getSupportActionBar().setDisplayShowHomeEnabled(true);
		this.getSupportActionBar().setIcon(aktuelleihcon);
	}
}
