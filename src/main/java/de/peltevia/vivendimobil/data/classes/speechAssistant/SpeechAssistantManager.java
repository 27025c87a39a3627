/*
 * Routes everything the Daldaro and Viva speech assistants produce. Records are saved to their
 * stores, deep links open client screens, and the remaining results go to this manager's observers
 * in registration order. init must run before isOpen returns anything but null. setUserContext
 * must run before any result that opens a screen or shows a toast, because those steps use the
 * stored activity. The manager also keeps the chosen assistant in LiveData, persists it in the
 * user settings, and combines each assistant's overlay open state into one flag.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import unnamed.EinsatzZusatzService;
import android.content.Intent;
import unnamed.AppServices;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.util.Supplier;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.ErnaehrungEnum;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokoll;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokollArtikel;
import de.peltevia.vivendimobil.data.classes.FixierungProtokoll;
import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.KategorieWichtigFuer;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;
import de.peltevia.vivendimobil.data.classes.viva.VivaManager;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientKontakte;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil.gui.bericht.KlientBerichte;
import de.peltevia.vivendimobil.gui.bericht.Uebergabebuch;
import de.peltevia.vivendimobil.gui.bewegungsplan.KlientBewegungsplan;
import de.peltevia.vivendimobil.gui.bilanzierung.KlientBilanzierungen;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.KlientMassnahmeListe;
import de.peltevia.vivendimobil.gui.hygiene.KlientHygiene;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;
import de.peltevia.vivendimobil.gui.sis.SISEdit;
import de.peltevia.vivendimobil.gui.sitzung.SitzungListe;
import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;
import de.peltevia.vivendimobil.gui.wunddoku.KlientWunden;
import de.peltevia.vivendimobil.gui.wunddoku.WundFotoShow;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaldaroSpeechAssistant;
import unnamed.BaseActivity;
import unnamed.SyncHelper;
import unnamed.FilterDefaults;
import unnamed.AppContext;

/**
 * Combines the Daldaro and Viva assistants behind one SpeechAssistentInterface. Lifecycle calls go
 * to every assistant available at the last init, and their results are saved here before being
 * passed to this manager's own observers.
 */
public class SpeechAssistantManager implements SpeechAssistentInterface
{
	/**
	 * notifyObservers stops at the first observer that reports a result as handled, so
	 * registration order decides which observer wins.
	 */
	private ArrayList<SpeechAssistantObserver> activeObserver = new ArrayList<SpeechAssistantObserver>();
	/**
	 * Set only by init. It is null when the speech module reports Daldaro as inactive, and also
	 * before the first init.
	 */
	private DaldaroSpeechAssistant daldaroManager = null;
	private VivaManager vivaManager = null;

	/**
	 * Open-state LiveData of each assistant that was registered in init. Entries are only added,
	 * never removed.
	 */
	private final ArrayList<LiveData<Boolean>> overlayStates = new ArrayList<>();
	/**
	 * Null until init. Each init replaces it with a new instance, so anyone holding the object
	 * from an earlier isOpen call gets no further updates.
	 */
	private MutableLiveData<Boolean> speechAssistantOpenState = null;

	private Supplier<Klient> getKlient = null;
	/**
	 * Used by every launch method and by actionFavorit to start activities and show toasts.
	 */
	private BaseActivity context = null;

	/**
	 * Always written with postValue, so getValue shows a new value only after the main thread has
	 * processed the post.
	 */
	private MutableLiveData<SpeechAssistantType> activeAssistant = new MutableLiveData<>();
	/**
	 * Holds the assistant that was active when the overlay was hidden, so setOverlayVisibility can
	 * restore it. NONE means nothing is held.
	 */
	private SpeechAssistantType lastActiveAssistant = SpeechAssistantType.NONE;

	public SpeechAssistantManager()
	{

	}

	@Override
	public void attach(BaseActivity context, float x, int y)
	{
		// Before init both assistant fields are null, so this loop, and the forwarding loops
		// below, reach no assistant.
		for (SpeechAssistentInterface sai : getActiveManagers())
		{
			sai.attach(context, x, y);
		}
	}

	@Override
	public void detach(BaseActivity context)
	{
		for (SpeechAssistentInterface sai : getActiveManagers())
		{
			sai.detach(context);
		}
	}

	@Override
	public void setUserContext(BaseActivity context, Supplier<Klient> getKlient, Supplier<Einsatz> getEinsatz)
	{
		// Stored before forwarding, so deep links from any assistant open their screens from this
		// activity.
		this.context = context;
		this.getKlient = getKlient;

		for (SpeechAssistentInterface sai : getActiveManagers())
		{
			sai.setUserContext(context, getKlient, getEinsatz);
		}
	}

	@Override
	public void init()
	{
		init(Global.appHelper, Global.vivaManager);
	}

	/**
	 * An assistant is kept only if the speech module reports it as available. isDaldaroEnabled and
	 * isVivaEnabled follow from this, and so does which assistants getActiveManagers returns.
	 */
	private void init(DaldaroSpeechAssistant daldaroManager, VivaManager vivaManager)
	{
		if (AppContext.speechRecognitionModule.isDaldaroActive())
		{
			this.daldaroManager = daldaroManager;
		}
		else
		{
			this.daldaroManager = null;
		}

		if (AppContext.speechRecognitionModule.isVivaAllowed())
		{
			this.vivaManager = vivaManager;
		}
		else
		{
			this.vivaManager = null;
		}

		// Because the value is posted, getActiveAssistant may still show the old value right after
		// init returns.
		activeAssistant.postValue(getUserSettingSpeechAssistant());
		speechAssistantOpenState = new MutableLiveData<>();
		for (SpeechAssistentInterface sai : getActiveManagers())
		{
			// Observers are registered only on assistants not yet initialized. Re-running init on
			// initialized assistants therefore does not register resultObserver twice, which would
			// make each result be handled twice.
			if (!sai.isInitialized())
			{
				sai.addObserver(resultObserver);
				final var liveData = sai.isOpen();
				// observeForever has no lifecycle owner, so the observer stays registered for as
				// long as the assistant's LiveData lives.
				liveData.observeForever(openObserver);
				overlayStates.add(liveData);
			}

			// init is called on every active assistant, whether or not it was initialized before.
			sai.init();
		}
	}

	private void updateOverlayState(final Boolean open)
	{
		// The flag is recomputed from every stored state rather than from the passed value.
		// Example: Daldaro open and Viva closed gives true; both closed, or both not yet set,
		// gives false.
		for (LiveData<Boolean> overlayState : overlayStates)
		{
			// A state with no value yet counts as closed.
			if (overlayState.getValue() != null && overlayState.getValue())
			{
				// ist eins der beiden Overlays offen
				speechAssistantOpenState.postValue(true);
				return;
			}
		}

		// Beide geschlossen
		speechAssistantOpenState.postValue(false);
	}

	/**
	 * The list is rebuilt on every call with Daldaro first, so Daldaro always receives attach, detach,
	 * init and closeApp before Viva.
	 */
	private List<SpeechAssistentInterface> getActiveManagers()
	{
		List<SpeechAssistentInterface> activeManagers = new ArrayList<>();
		if (daldaroManager != null)
		{
			activeManagers.add(daldaroManager);
		}
		if (vivaManager != null)
		{
			activeManagers.add(vivaManager);
		}
		return activeManagers;
	}

	/**
	 * A saved VIVA prefers Viva, then Daldaro. Any other saved value, or an id that getById does not
	 * resolve, prefers Daldaro, then Viva. NONE results only when neither assistant is available.
	 */
	private SpeechAssistantType getUserSettingSpeechAssistant()
	{
		SpeechAssistantType speechAssistant = null;
		// getById returns null for an id it cannot resolve, and the null branch below then falls
		// back to Daldaro first.
		final SpeechAssistantType savedAssistant = SpeechAssistantType.getById(AppServices.UserSettingsWriter.getIntSetting(SpeechAssistantType.VIVA.id, UserSetting.UserSettingType.SpeechAssistantTyp));
		if (savedAssistant == null)
		{
			if (isDaldaroEnabled())
			{
				speechAssistant = SpeechAssistantType.DALDARO;
			}
			else if (isVivaEnabled())
			{
				speechAssistant = SpeechAssistantType.VIVA;
			}
			else
			{
				speechAssistant = SpeechAssistantType.NONE;
			}
		}
		else
		{
			switch (savedAssistant)
			{
				case VIVA:
				{
					// Example: saved VIVA with Viva unavailable and Daldaro available gives
					// DALDARO.
					if (isVivaEnabled())
					{
						speechAssistant = SpeechAssistantType.VIVA;
					}
					else if (isDaldaroEnabled())
					{
						speechAssistant = SpeechAssistantType.DALDARO;
					}
					else
					{
						speechAssistant = SpeechAssistantType.NONE;
					}
					break;
				}
				case DALDARO:
				case NONE:
				default:
				{
					if (isDaldaroEnabled())
					{
						speechAssistant = SpeechAssistantType.DALDARO;
					}
					else if (isVivaEnabled())
					{
						speechAssistant = SpeechAssistantType.VIVA;
					}
					else
					{
						speechAssistant = SpeechAssistantType.NONE;
					}
					break;
				}
			}
		}

		return speechAssistant;
	}

	/**
	 * The return value tells handleResult whether the link is consumed. true stops there. false
	 * lets the link go on to this manager's observers.
	 */
	private boolean handleDeepLink(final SpeechAssistantDeepLink deepLinkResult)
	{
		switch (deepLinkResult.dest())
		{
			case OPEN_KLIENT_AKTE:
				return launchKlientenAkte(deepLinkResult.klientId());
			case OPEN_KLIENT_BERICHTE:
				return launchPflegebericht(deepLinkResult.klientId());
			case OPEN_WUNDEN:
				return launchWunden(deepLinkResult.klientId());
			case START_KLIENT_PHONE_CALL:
				return launchPhoneCall(deepLinkResult.klientId());
			case START_KLIENT_NAVIGATION:
				return launchNavigation(deepLinkResult.klientId());
			case START_KLIENT_MAIL:
				return launchMail(deepLinkResult.klientId());
			case OPEN_KONTAKTE:
				return launchKontakte(deepLinkResult.klientId());
			case OPEN_UEBERGABEBUCH:
				return launchUebergabebuch();
			case OPEN_BILANZIERUNG:
				return launchBilanzierung(deepLinkResult.klientId());
			case OPEN_BEWEGUNGEN:
			// Both destinations open the same movement-plan screen.
			case OPEN_LAGERUNGEN:
				return launchBewegung(deepLinkResult.klientId());
			case OPEN_HYGIENE:
				return launchHygiene(deepLinkResult.klientId());
			case OPEN_SIS:
				// A null SIS opens the screen without a SIS attached; only SpeechAssistantSis
				// results pass one.
				return launchSis(deepLinkResult.klientId(), null);
			case OPEN_VITALWERTE:
				return launchVitalwerte(deepLinkResult.klientId());
			case OPEN_DRUCHFUEHRUNGSNACHWEIS:
				return launchMassnahmeList(deepLinkResult.klientId());
			case OPEN_MEDIKATION:
				return launchMedikation(deepLinkResult.klientId());
			case SET_FAVORIT:
				return actionFavorit(deepLinkResult.klientId(), true);
			case REMOVE_FAVORIT:
				return actionFavorit(deepLinkResult.klientId(), false);
			// NONE is consumed here, so observers never see it.
			case NONE:
				//do nothing
				return true;
		}

		// Reached for any destination not listed in the switch; such links go on to the observers.
		return false;
	}

	/**
	 * Returns true only when the client is already in the requested state, after a toast. When it
	 * toggles, it returns false, so the deep link still goes to the observers. Example: client 5
	 * is not a favourite and SET_FAVORIT arrives: toggle, return false.
	 */
	private boolean actionFavorit(final int klientId, final boolean isFavorit)
	{
		if (isFavorit)
		{
			if (AppContext.employeeModule.getFavoriteKlientIds().contains(klientId))
			{
				context.showToast(Toast.LENGTH_SHORT, context.getString(R.string.daldaro_already_set_favorit));
				return true;
			}
		}
		else
		{
			if (!AppContext.employeeModule.getFavoriteKlientIds().contains(klientId))
			{
				context.showToast(Toast.LENGTH_SHORT, context.getString(R.string.daldaro_already_removed_favorit));
				return true;
			}
		}

		// toggleFavorite flips the current state, so it is reached only when the current state
		// differs from the requested one.
		AppContext.employeeModule.toggleFavorite(klientId);
		return false;
	}

	@Override
	public void closeApp()
	{
		for (SpeechAssistentInterface sai : getActiveManagers())
		{
			sai.closeApp();
		}
	}

	/**
	 * Hiding stores the active assistant and posts NONE. Showing posts the stored one back and
	 * clears the store. Example: VIVA active, hide gives last=VIVA and active=NONE; show gives
	 * active=VIVA and last=NONE. Showing with nothing stored changes nothing.
	 */
	public void setOverlayVisibility(boolean isVisible)
	{
		if (isVisible && lastActiveAssistant != null && lastActiveAssistant != SpeechAssistantType.NONE)
		{
			//restore last state
			activeAssistant.postValue(lastActiveAssistant);
			lastActiveAssistant = SpeechAssistantType.NONE;
		}
		else if (!isVisible && activeAssistant.getValue() != null && activeAssistant.getValue() != SpeechAssistantType.NONE)
		{
			lastActiveAssistant = activeAssistant.getValue();
			activeAssistant.postValue(SpeechAssistantType.NONE);
		}
	}

	private boolean isOverlayActive()
	{
		// true when at least one assistant was available at the last init.
		return isVivaEnabled() || isDaldaroEnabled();
	}

	public boolean isOverlayActive(final MyActivityUIHelper activity)
	{
		// For an Einsatz screen: a group offer never shows the overlay. A group Einsatz shows it
		// only when it is also stationary or a Medigabe. Every other Einsatz depends only on
		// assistant availability.
		if (activity instanceof EinsatzDetails)
		{
			final var einsatz = ((EinsatzDetails) activity).getEinsatz();
			if (einsatz == null)
			{
				return false;
			}
			else if (einsatz.isGruppenAngebotEinsatz())
			{
				return false;
			}
			else if ((einsatz.isStationaerEinsatz() || einsatz.isMedigabe()) && einsatz.isGruppenEinsatz())
			{
				return isOverlayActive();
			}
			else if (einsatz.isGruppenEinsatz())
			{
				return false;
			}
			else
			{
				return isOverlayActive();
			}
		}
		else if (activity instanceof SISEdit)
		{
			return false;
		}
		else if (activity instanceof SitzungListe)
		{
			return false;
		}
		else if (activity instanceof WundFotoShow)
		{
			//Dont show in active State
			return false;
		}
		else if (activity.isSpeechAssistantAllowed()
				|| activity instanceof KlientDashboard
				|| activity instanceof MainFrmDashboard)
		{
			return isOverlayActive();
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean isInitialized()
	{
		// With no active assistants the loop does not run and the result is true.
		for (SpeechAssistentInterface sai : getActiveManagers())
		{
			if (!sai.isInitialized())
			{
				return false;
			}
		}

		return true;
	}

	@Override
	public LiveData<Boolean> isOpen()
	{
		return speechAssistantOpenState;
	}

	/**
	 * A single instance is registered on every assistant's open-state LiveData.
	 */
	Observer<Boolean> openObserver = v -> updateOverlayState(v);

	@Override
	public void addObserver(SpeechAssistantObserver observer)
	{
		// Duplicates are not checked, so an observer added twice is asked twice. remove drops only
		// one occurrence.
		activeObserver.add(observer);
	}

	@Override
	public void removeObserver(SpeechAssistantObserver observer)
	{
		activeObserver.remove(observer);
	}

	@Override
	public boolean notifyObservers(SpeechAssistantResult speechResult)
	{
		for (SpeechAssistantObserver observer : activeObserver)
		{
			boolean wasHandled = observer.onResult(speechResult);
			if (wasHandled)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Registered on each assistant in init, so every assistant result goes through handleResult.
	 */
	SpeechAssistantObserver resultObserver = speechResult ->
	{

		return handleResult(speechResult);

	};

	/**
	 * Only DALDARO results create and save an Einsatz. Any other source returns null, so the caller
	 * leaves wasHandled false.
	 */
	private Einsatz handlePdSpezialZusatz(EinsatzZusatz einsatzZusatz, String substanz, MyDateTime datum, final SpeechAssistantType source,
			Integer klientId)
	{
		if (source != SpeechAssistantType.DALDARO)
		{
			return null;
		}

		final Einsatz einsatz = EinsatzZusatzService.createEinsatzForZusatz(einsatzZusatz, klientId, datum);
		// The flag is always true here, because only DALDARO results pass the check above.
		AppServices.kostentraegerFilter.saveRecord(einsatz, source == SpeechAssistantType.DALDARO);
		return einsatz;
	}

	/**
	 * Record results are saved first, and a new result of the same type goes to the observers.
	 * Some types are consumed without reaching the observers. Bilanzierung, Lagerung, Ernaehrung
	 * and Bericht get default handling only when no observer claims them. The return value is true
	 * when the result was consumed.
	 */
	private boolean handleResult(SpeechAssistantResult speechResult)
	{
		SpeechAssistantResult result = null;
		if (speechResult instanceof SpeechAssistantVitalwert)
		{
			final SpeechAssistantVitalwert vw = (SpeechAssistantVitalwert) speechResult;
			final Vitalwert vital = vw.vitalwert();
			// As in every branch below, the second argument is true only for DALDARO results.
			AppServices.vitalwertStore.saveRecord(vital, vw.speechAssistantType() == SpeechAssistantType.DALDARO);
			result = new SpeechAssistantVitalwert(vital, vw.speechAssistantType());
		}
		else if (speechResult instanceof SpeechAssistantVitalwertMedigabe)
		{
			final SpeechAssistantVitalwertMedigabe vw = (SpeechAssistantVitalwertMedigabe) speechResult;
			final Vitalwert vital = vw.vitalwert();
			AppServices.vitalwertStore.saveRecord(vital, vw.speechAssistantType() == SpeechAssistantType.DALDARO);
			result = new SpeechAssistantVitalwertMedigabe(vital, vw.anzahl(), vw.speechAssistantType());
		}
		else if (speechResult instanceof SpeechAssistantEinsatz)
		{
			final SpeechAssistantEinsatz se = (SpeechAssistantEinsatz) speechResult;
			final Einsatz einsatz = se.einsatz();
			AppServices.kostentraegerFilter.saveRecord(einsatz, se.speechAssistantType() == SpeechAssistantType.DALDARO);
			result = new SpeechAssistantEinsatz(einsatz, se.speechAssistantType());
		}
		else if (speechResult instanceof SpeechAssistantHygiene)
		{
			SpeechAssistantHygiene hygiene = (SpeechAssistantHygiene) speechResult;
			Hygiene hygieneCopy = hygiene.hygiene();
			AppServices.hygieneStore.saveRecord(hygieneCopy, hygiene.speechAssistantType() == SpeechAssistantType.DALDARO);
			result = new SpeechAssistantHygiene(hygieneCopy, hygiene.speechAssistantType());
		}
		else if (speechResult instanceof SpeechAssistantInkontinenz)
		{
			SpeechAssistantInkontinenz hygiene = (SpeechAssistantInkontinenz) speechResult;
			Inkontinenz hygieneCopy = hygiene.inkontinenz();
			AppServices.inkontinenzStore.saveRecord(hygieneCopy, hygiene.speechAssistantType() == SpeechAssistantType.DALDARO);
			result = new SpeechAssistantInkontinenz(hygieneCopy, hygiene.speechAssistantType());
		}
		else if (speechResult instanceof SpeechAssistantFixierung)
		{
			SpeechAssistantFixierung hygiene = (SpeechAssistantFixierung) speechResult;
			FixierungProtokoll hygieneCopy = hygiene.fixierung();
			AppServices.fixierungProtokollRepository.saveRecord(hygieneCopy, hygiene.speechAssistantType() == SpeechAssistantType.DALDARO);
			result = new SpeechAssistantFixierung(hygieneCopy, hygiene.speechAssistantType());
		}
		else if (speechResult instanceof SpeechAssistantVerlegung)
		{
			SpeechAssistantVerlegung verlegungResult = (SpeechAssistantVerlegung) speechResult;
			Verlegung hygieneCopy = verlegungResult.verlegung();
			// The client's cache entry is removed before the move is saved.
			AppContext.optionChipModule.removeFromCache(hygieneCopy.KlientId);
			AppServices.verlegungStore.saveRecord(hygieneCopy, verlegungResult.speechAssistantType() == SpeechAssistantType.DALDARO);
			result = new SpeechAssistantVerlegung(hygieneCopy, verlegungResult.speechAssistantType());
		}
		else if (speechResult instanceof SpeechAssistantSchmerz)
		{
			SpeechAssistantSchmerz hygiene = (SpeechAssistantSchmerz) speechResult;
			SchmerzProtokoll hygieneCopy = hygiene.schmerz();
			AppServices.schmerzProtokollRepository.saveSchmerzProtokoll(hygieneCopy, hygiene.speechAssistantType() == SpeechAssistantType.DALDARO);
			result = new SpeechAssistantSchmerz(hygieneCopy, hygiene.speechAssistantType());
		}
		else if (speechResult instanceof SpeechAssistantNotiz)
		{
			final SpeechAssistantNotiz notiz = (SpeechAssistantNotiz) speechResult;
			// Without a task folder the note is not saved but is still reported as handled, and
			// observers are not called.
			if (!AppServices.diaryFilter.hasAufgabenOrdner(null))
			{
				return true;
			}

			final NachrichtAufgabe nachricht = new NachrichtAufgabe(notiz.inhalt(), notiz.klientId());
			// After saving, the original note result goes on to the observers.
			AppServices.logFilter.saveAufgabe(nachricht, true);
		}
		else if (speechResult instanceof SpeechAssistantGruppenangebot)
		{
			// Group offer results are consumed here without reaching any observer.
			return true;
		}
		else if (speechResult instanceof SpeechAssistantDeepLink)
		{
			// A deep link that is not handled falls through to the observers as it stands.
			if (handleDeepLink((SpeechAssistantDeepLink) speechResult))
			{
				return true;
			}
		}
		else if (speechResult instanceof SpeechAssistantSis)
		{
			final SpeechAssistantSis spi = (SpeechAssistantSis) speechResult;
			// The SIS screen is always opened and the result is always consumed, whatever the
			// launch does.
			launchSis(spi.klientId(), spi.sis());
			return true;
		}

		// Types without a rebuilt result, such as notes and unhandled deep links, reach observers
		// as they arrived.
		if (result == null)
		{
			result = speechResult;
		}

		boolean wasHandled = notifyObservers(result);

		// These four types get default handling only when every observer returned false, so an
		// observer can take them over.
		if (!wasHandled && speechResult instanceof SpeechAssistantBilanzierung)
		{
			SpeechAssistantBilanzierung spb = (SpeechAssistantBilanzierung) speechResult;
			Einsatz einsatz = handlePdSpezialZusatz(spb.einsatzZusatz(), null, spb.datum(), spb.speechAssistantType(), spb.klientId());
			if (einsatz != null)
			{
				wasHandled = true;
			}
		}
		else if (!wasHandled && speechResult instanceof SpeechAssistantLagerung)
		{
			SpeechAssistantLagerung sp = (SpeechAssistantLagerung) speechResult;
			Einsatz einsatz = handlePdSpezialZusatz(sp.einsatzZusatz(), sp.bemerkung(), sp.datum(), sp.speechAssistantType(), sp.klientId());
			if (einsatz != null)
			{
				wasHandled = true;
			}
		}
		else if (!wasHandled && speechResult instanceof SpeechAssistantErnaehrung)
		{
			SpeechAssistantErnaehrung sp = (SpeechAssistantErnaehrung) speechResult;
			// No date is passed for Ernaehrung, unlike Bilanzierung and Lagerung.
			Einsatz einsatz = handlePdSpezialZusatz(sp.einsatzZusatz(), sp.bemerkung(), null, sp.speechAssistantType(), sp.klientId());
			if (einsatz != null)
			{
				wasHandled = true;

				//spezial VivaPath zum schreiben des Protokolls direkt beim wändeln der Daldaro Massnahme
				final ErnaehrungProtokoll pp = new ErnaehrungProtokoll(MyDateTime.getCurrentDateTime());
				final ErnaehrungProtokollArtikel artikel = ErnaehrungProtokollArtikel.createHeaderArtikel(null);
				pp.Artikel.add(artikel);
				// Missing values default to 100 percent eaten and quantity 0. Example: percent
				// null and quantity 250 give 100 and 250.
				pp.VerzehrtDurchschnitt = sp.verzehrtProzent() != null ? sp.verzehrtProzent() : 100;
				pp.Menge = sp.menge() != null ? sp.menge() : 0;
				if (sp.einheitId() != null)
				{
					// An unknown unit id leaves Einheit unset.
					final ErnaehrungEnum vte = ErnaehrungEnum.getErnaehrungEnum(sp.einheitId());
					if (vte != null)
					{
						pp.Einheit = vte.toString();
					}
				}
				pp.Bemerkung = sp.bemerkung();

				// The protocol is linked to the first Ernaehrung add-on of the new Einsatz; with
				// none, EinsatzZusatzId stays unset.
				final List<EinsatzZusatz> items = einsatz.getAddOnsByTyp(EinsatzZusatzTyp.Ernaehrung);
				if (!items.isEmpty())
				{
					pp.EinsatzZusatzId = items.get(0).externalId;
				}

				AppServices.textSearchThirtieth.saveRecord(pp, sp.speechAssistantType() == SpeechAssistantType.DALDARO);
			}
		}
		else if (!wasHandled && speechResult instanceof SpeechAssistantBericht)
		{
			final SpeechAssistantBericht sb = (SpeechAssistantBericht) speechResult;
			// Reports from any source other than DALDARO are consumed without being saved.
			if (sb.speechAssistantType() != SpeechAssistantType.DALDARO)
			{
				return true;
			}

			final var pflegebericht = new Pflegebericht();
			// The flags are combined by bitwise OR. Shift handover alone gives
			// Schichtuebergabe.Id; both flags set give the OR of both ids; neither gives 0.
			final int wichtig = (sb.fuerSchicht() ? KategorieWichtigFuer.Schichtuebergabe.Id : 0) | (sb.fuerNotfallblatt() ? KategorieWichtigFuer.Notfallblatt.Id : 0);

			// Falls back to the current time when no date came with the report.
			pflegebericht.Datum = sb.datum() != null ? sb.datum() : MyDateTime.getCurrentDateTime();
			pflegebericht.ModFlag = 2;
			pflegebericht.KlientId = sb.klientId();
			pflegebericht.Eintrag = sb.eintrag();
			pflegebericht.Kategorien = new ArrayList<>(sb.kategorien());
			pflegebericht.Wichtig = wichtig;
			pflegebericht.HDZ = AppServices.hashFilter.getHandzeichen();
			// Systemzeit is set to the same instant as Datum.
			pflegebericht.Systemzeit.setDateTime(pflegebericht.Datum);
			AppServices.gruppenFilter.saveRecord(pflegebericht, sb.speechAssistantType() == SpeechAssistantType.DALDARO);

			return true;
		}

		// The observers' answer, or true when a default handler created an Einsatz.
		return wasHandled;
	}

	public void setActiveAssistant(final SpeechAssistantType value)
	{
		// Persisted before posting, so the next init reads this choice, though it still falls back
		// when that assistant is unavailable.
		AppServices.UserSettingsWriter.saveIntSetting(
				value.id, UserSetting.UserSettingType.SpeechAssistantTyp);

		activeAssistant.postValue(value);
	}

	public LiveData<SpeechAssistantType> getActiveAssistant()
	{
		return activeAssistant;
	}

	public boolean isDaldaroEnabled()
	{
		return daldaroManager != null;
	}

	public boolean isVivaEnabled()
	{
		return vivaManager != null;
	}

	private boolean launchKlientenAkte(int klientId)
	{
		// -1 unless the caller is one of the two screens below, which get their own request codes.
		int requestCode = -1;
		if (context instanceof MainFrmDashboard)
		{
			requestCode = 1010;
		}
		else if (context instanceof EinsatzDetails)
		{
			requestCode = 1111;
		}

		KlientDashboard.startDashboard(klientId, context, requestCode, true);
		return true;
	}

	private boolean launchNavigation(final int klientId)
	{
		final var klient = AppServices.contactFilter.findByExtId(klientId);
		// An unknown client opens nothing but still counts as handled, so observers do not receive
		// the link.
		if (klient == null)
		{
			return true;
		}

		PersonInfoActionFeld.startNavigation(context, klient, true);
		return true;
	}

	private boolean launchMail(final int klientId)
	{
		final var klient = AppServices.contactFilter.findByExtId(klientId);
		if (klient == null)
		{
			return true;
		}

		PersonInfoActionFeld.startMail(context, klient);
		return true;
	}

	private boolean launchPhoneCall(final int klientId)
	{
		final var klient = AppServices.contactFilter.findByExtId(klientId);
		if (klient == null)
		{
			return true;
		}

		final var telefon = klient.toTelefon();
		// No phone number also ends the link as handled without a call.
		if (TextUtils.isEmpty(telefon))
		{
			return true;
		}

		PersonInfoActionFeld.startPhoneCall(context, telefon);
		return true;
	}

	private boolean launchKontakte(final int klientId)
	{
		final var klientTent = new Intent(context, KlientKontakte.class);
		klientTent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The client id is stored under CURRENT_KLIENTEN_AKTE, the same key every client-screen
		// launcher here sets before starting.
		AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klientId);
		context.startActivity(klientTent);
		return true;
	}

	private boolean launchWunden(final int klientId)
	{
		final var klientTent = new Intent(context, KlientWunden.class);
		klientTent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klientId);
		context.startActivity(klientTent);
		return true;
	}

	private boolean launchUebergabebuch()
	{
		// No client is involved, so no key is set and CLEAR_TOP is not used.
		final var klientTent = new Intent(context, Uebergabebuch.class);
		context.startActivity(klientTent);
		return true;
	}

	/**
	 * Shared by the client screens that need only the key and CLEAR_TOP.
	 */
	private boolean launchDeeplinkIntent(final Class<?> activity, final int klientId)
	{
		final var targetIntent = new Intent(context, activity);
		targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klientId);
		context.startActivity(targetIntent);
		return true;
	}

	private boolean launchBilanzierung(final int klientId)
	{
		return launchDeeplinkIntent(KlientBilanzierungen.class, klientId);
	}

	private boolean launchHygiene(final int klientId)
	{
		return launchDeeplinkIntent(KlientHygiene.class, klientId);
	}

	private boolean launchBewegung(final int klientId)
	{
		return launchDeeplinkIntent(KlientBewegungsplan.class, klientId);
	}

	private boolean launchVitalwerte(final int klientId)
	{
		return launchDeeplinkIntent(KlientVitalwerte.class, klientId);
	}

	private boolean launchPflegebericht(final int klientId)
	{
		final var intent = new Intent(context, KlientBerichte.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klientId);

		// From the Einsatz screen the reports are started with a request code, so that screen can
		// receive a result; elsewhere it is a plain start.
		if (context instanceof EinsatzDetails)
		{
			((EinsatzDetails) context).startActivityWithRequestCode(1112, intent);
		}
		else
		{
			context.startActivity(intent);
		}

		return true;
	}

	private boolean launchSis(final int klientId, final SIS sis)
	{
		final var klientTent = new Intent(context, SISEdit.class);
		klientTent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klientId);
		// The id is passed both as an extra and under the shared key, and the screen always opens
		// read-only.
		klientTent.putExtra("IN_PARAM_KLIENT_ID", klientId);
		klientTent.putExtra("IN_PARAM_READONLY", true);
		if (sis != null)
		{
			klientTent.putExtra("IN_PARAM_DALDARO_SIS", sis);
		}
		context.startActivity(klientTent);
		return true;
	}

	private boolean launchMedikation(final int klientId)
	{
		return launchDeeplinkIntent(KlientMedikamente.class, klientId);
	}

	private boolean launchMassnahmeList(final int klientId)
	{
		// When the call returns true the list is not opened, yet the link still counts as handled.
		final var scope = SyncHelper.showIncompleteSyncWarning(context, null);
		if (scope)
		{
			return true;
		}

		return launchDeeplinkIntent(KlientMassnahmeListe.class, klientId);
	}

	/**
	 * The manager's result handling as its observer runs it, for callers outside the class.
	 */
	public static boolean dispatchResult(SpeechAssistantManager manager, SpeechAssistantResult speechResult)
	{
		// This runs the full handling, so records are saved and this manager's observers are
		// notified just as for an assistant result.
		return manager.handleResult(speechResult);
	}

	/**
	 * The manager's handling of an overlay's open state as its openObserver runs it, for callers
	 * outside the class.
	 */
	public static void onOverlayStateChanged(SpeechAssistantManager manager, Boolean open)
	{
		manager.updateOverlayState(open);
	}
}
