/*
 * Connects the app's speech assistant to a fragment and to Android speech recognition, and matches
 * assistant results against locally stored care data. setUserContext records the current client id
 * in klientId, and the result handlers read it when their sync callbacks run. attach adds the
 * fragment, and its accessTokenData is relayed into the open state through fragmentObserver.
 * getNewAccessToken and getNewUserContext start async requests that post into LiveData fields.
 * Each result type from onResult runs a sync task, searches the refreshed local data for the
 * matching record, and hands it to the registered observers. startSpeechToText and
 * stopSpeechToText post work to the main thread, which feeds transcripts into vivaSttState.
 */
package de.peltevia.vivendimobil.data.classes.viva;

import unnamed.PflegeConfigHelper;
import android.content.Context;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.core.util.Supplier;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.KategorieWichtigFuer;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.TerminKennzeichen;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantBericht;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantBilanzierung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantLagerung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantMerkmal;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantObserver;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantResult;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantVitalwert;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistentInterface;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import kotlin.Pair;

import unnamed.AppHelper;
import unnamed.AppStateStore;
import unnamed.AssistUserContextRequest;
import unnamed.AssistVivaProvider;
import unnamed.BaseActivity;
import unnamed.ClientCharacteristicsRequest;
import unnamed.EinsatzManager;
import unnamed.EinsatzSyncTask;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.SyncLogRequest;
import unnamed.SyncResult;
import unnamed.TaskResultListener;
import unnamed.VitalwertSyncTask;
import unnamed.VivaFragment;

/**
 * Shared state is klientId, which the handlers read inside their sync callbacks rather than when
 * they start, so a context change while a sync is running changes which client is queried.
 */
public class VivaManager implements SpeechAssistentInterface {
    /**
     * View in the activity layout that attach adds the fragment to, under the tag from
     * R.string.viva_fragment_tag.
     */
    private final int containerViewId = R.id.vivaFragment;
    private boolean isInitialized = false;
    /**
     * Three observable states: Optional.of("") while a token request is pending, Optional.empty()
     * in training mode or after an error, and otherwise the token string.
     */
    private final MutableLiveData<Optional<String>> accessToken = new MutableLiveData<>();
    /**
     * Set to null by getNewUserContext while a request runs and to the returned string on success;
     * an error leaves it null.
     */
    private final MutableLiveData<String> userContext = new MutableLiveData<>();
    /**
     * Kept in registration order, which is the order notifyObservers offers results in; duplicates
     * are allowed.
     */
    private ArrayList<SpeechAssistantObserver> activeObserver = new ArrayList<>();
    /**
     * Fed only by postOpenStateValue, so it has no value until the fragment's accessTokenData
     * first changes or postOpenState is called.
     */
    private MutableLiveData<Boolean> vivaManagerOpenState = new MutableLiveData<>();
    /**
     * Starts at -1 so the first setUserContext call always differs, even when no client is
     * available: -1 versus null is unequal, so klientId becomes null.
     */
    private Integer klientId = -1;
    /**
     * True from startListening until a stop, an error or a final result.
     */
    private boolean isSttActive;
    /**
     * Created lazily on the first start and reused by later starts, keeping the context it was
     * first created with.
     */
    private SpeechRecognizer systemSpeechRecognizer;
    /**
     * Each pair holds a transcript and a flag, where false means partial and true means final.
     * startSpeechToText replaces the instance, so observers of an earlier session stop receiving
     * values.
     */
    private MutableLiveData<Pair<String, Boolean>> vivaSttState = new MutableLiveData<>();
    /**
     * Posted to the main thread on a recognizer error, and cleared by a stop so a late error no
     * longer triggers it.
     */
    private Runnable sttAbortCallback;


    @Override
    public void setUserContext(BaseActivity activity, Supplier<Klient> klientSupplier,
                               Supplier<Einsatz> einsatzSupplier) {
        // The new id comes from the client's externalId, and null when there is no supplier or it
        // returns no client.
        Integer newKlientId;
        Klient klient;

        if (klientSupplier != null && (klient = klientSupplier.get()) != null) {
            newKlientId = klient.externalId;
        } else {
            newKlientId = null;
        }

        // Objects.equals treats two nulls as equal, so switching between two contexts without a
        // client, or to the same client id, leaves klientId unchanged.
        if (Objects.equals(newKlientId, klientId)) {
            return;
        }

        // Calls the supplier again instead of reusing newKlientId, so the stored id comes from
        // these later calls.
        if (klientSupplier != null && klientSupplier.get() != null) {
            klientId = klientSupplier.get().externalId;
        } else {
            klientId = null;
        }

    }

    @Override
    public void addObserver(SpeechAssistantObserver speechAssistantObserver) {
        // Adding the same observer twice makes notifyObservers call it twice while it keeps
        // returning false.
        activeObserver.add(speechAssistantObserver);
    }

    @Override
    public void removeObserver(SpeechAssistantObserver speechAssistantObserver) {
        // ArrayList.remove(Object) drops only the first equal entry.
        activeObserver.remove(speechAssistantObserver);
    }

    @Override
    public boolean notifyObservers(SpeechAssistantResult result) {
        // The first observer that returns true claims the result and later observers never see it.
        // With no observers, or none claiming it, the method returns false.
        for (SpeechAssistantObserver observer : activeObserver) {
            boolean resolved = observer.onResult(result);
            if (resolved) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void init() {
        // init sets the status to initialized and that's it
        isInitialized = true;
    }

    @Override
    public boolean isInitialized() {
        return isInitialized;
    }

    public LiveData<String> getUserContext() {
        return userContext;
    }

    /**
     * Returns the current token state without starting a request; getNewAccessToken starts one.
     */
    public LiveData<Optional<String>> getAccessToken() {
        return accessToken;
    }

    /**
     * In training mode (PflegeConfigHelper.isSchulungsmodus()) it posts an empty Optional and
     * makes no request. The same LiveData instance is returned in every case.
     */
    public LiveData<Optional<String>> getNewAccessToken() {
        if (PflegeConfigHelper.isSchulungsmodus()) {
            accessToken.postValue(Optional.empty());
            return accessToken;
        }
        // Marks the request as pending before starting it. postValue delivers on the main thread,
        // so an observer may see only the latest of quickly posted values.
        accessToken.postValue(Optional.of(""));
        AssistVivaProvider assistVivaProvider = new AssistVivaProvider();
        assistVivaProvider.resumeWith(new TaskResultListener() {
            @Override
            public void onError(Throwable t) {
                accessToken.postValue(Optional.empty());
            }

            @Override
            public void onProgressUpdate(SyncResult value) {

            }

            @Override
            public void onSuccess(SyncResult result) {
                // Only an AssistVivaProvider result carries the token, in storedObject cast to
                // String; any other result type leaves the pending "" in place.
                if (result instanceof AssistVivaProvider) {
                    accessToken.postValue(Optional.of((String) ((AssistVivaProvider) result).storedObject));
                }
            }
        });
        return accessToken;
    }

    /**
     * Returns null in training mode and when there is no current user, so callers must handle a
     * null return. In training mode it posts an empty token to accessToken, and userContext is not
     * touched.
     */
    public LiveData<String> getNewUserContext() {
        if (PflegeConfigHelper.isSchulungsmodus()) {
            accessToken.postValue(Optional.empty());
            return null;
        }

        AppStateStore appState = AppServices.hashFilter;
        if (appState.getCurrentBenutzer() != null) {
            // Null marks a request in progress; because onError posts nothing, a failed request
            // leaves it null.
            userContext.postValue(null);
            Integer userId = appState.getCurrentBenutzer().externalId;
            // klientId is converted by toExtIdOrNull, so the request may carry a null secondaryId
            // when there is no client.
            Integer clientId = AppServices.contactFilter.toExtIdOrNull(klientId);
            AssistUserContextRequest request = new AssistUserContextRequest();
            request.primaryId = userId;
            request.secondaryId = clientId;
            request.resumeWith(new TaskResultListener() {
                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onProgressUpdate(SyncResult value) {

                }

                @Override
                public void onSuccess(SyncResult result) {
                    if (result instanceof AssistUserContextRequest) {
                        userContext.postValue((String) ((AssistUserContextRequest) result).storedObject);
                    }
                }
            });
            return userContext;
        }
        return null;
    }

    @Override
    public LiveData<Boolean> isOpen() {
        return vivaManagerOpenState;
    }

    @Override
    public void attach(BaseActivity baseActivity, float yPositionKeyboard, int positionIndex) {
        // Checking for an existing fragment under the tag keeps repeated attach calls to a single
        // fragment instance.
        FragmentManager manager = baseActivity.getSupportFragmentManager();
        String tag = baseActivity.getString(R.string.viva_fragment_tag);
        boolean fragmentAttached = manager.findFragmentByTag(tag) != null;
        if (fragmentAttached) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        VivaFragment fragment = new VivaFragment(R.layout.viva_fragment);
        // The fragment gets this manager, the position index as its state, and the keyboard
        // position before it is added.
        fragment.vivaManager = this;
        fragment.state = positionIndex;
        fragment.keyboardHeight = yPositionKeyboard;
        transaction.add(containerViewId, fragment, tag);
        // runOnCommit defers the observer hookup until the transaction has run, because
        // observeFragmentLifecycle needs the fragment's view lifecycle owner.
        transaction.runOnCommit(() -> observeFragmentLifecycle(fragment));
        transaction.commit();
    }

    private void observeFragmentLifecycle(VivaFragment fragment) {
        // The view lifecycle owner is null until the fragment's view exists. In that case no
        // observer is registered and this fragment's open state is never relayed.
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwnerLiveData().getValue();
        if (lifecycleOwner == null) {
            return;
        }
        fragment.accessTokenData.observe(lifecycleOwner, fragmentObserver);
    }

    @Override
    public void detach(BaseActivity baseActivity) {
        // A null activity is ignored, so detach can be called when no activity is available.
        if (baseActivity == null) {
            return;
        }
        FragmentManager manager = baseActivity.getSupportFragmentManager();
        String tag = baseActivity.getString(R.string.viva_fragment_tag);
        VivaFragment fragment = (VivaFragment) manager.findFragmentByTag(tag);
        if (fragment != null) {
            // The observer is removed before the fragment is, so a change emitted during removal
            // no longer reaches the open state.
            fragment.accessTokenData.removeObserver(fragmentObserver);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    @Override
    public void closeApp() {

    }

    /**
     * A single shared instance, so detach can remove exactly the observer that
     * observeFragmentLifecycle added.
     */
    private final Observer<Boolean> fragmentObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean newState) {
            postOpenStateValue(newState);
        }
    };

    private void postOpenStateValue(Boolean init) {
        if (vivaManagerOpenState == null) {
            return;
        }
        // postValue lets this be called from any thread; the value is applied on the main thread.
        vivaManagerOpenState.postValue(init);
    }


    /**
     * Dispatches on the runtime type and silently ignores other result types. Each handler runs
     * asynchronously and notifies observers only if it finds a matching stored record.
     */
    public void onResult(VivaResults results) {
        if (results instanceof VivaResultVitalwert) {
            handleVitalwert((VivaResultVitalwert) results);
        } else if (results instanceof VivaResultLagerung) {
            handleLagerung((VivaResultLagerung) results);
        } else if (results instanceof VivaResultMerkmal) {
            handleMerkmal((VivaResultMerkmal) results);
        } else if (results instanceof VivaResultBericht) {
            handleBericht((VivaResultBericht) results);
        } else if (results instanceof VivaResultBilanzierung) {
            handleBilanzierung((VivaResultBilanzierung) results);
        }

    }

    private void handleBilanzierung(VivaResultBilanzierung viva) {
        // TODO: Wird die Bilanzierung mit einer vom Dokumentationszeitpunkt komplett abweichenden Uhrzeit syncrhonisiert, funktioniert der Abgleich nicht.
        MyDateTime datum = viva.datum();
        if (datum == null) {
            // A missing date falls back to now, for both the one-instant sync window and the
            // lookup day.
            datum = MyDateTime.getCurrentDateTime();
        }
        // The anonymous listener needs an effectively final copy of the possibly replaced date.
        MyDateTime finalDatum = datum;
        EinsatzSyncTask task = new EinsatzSyncTask(SyncLogTrigger.AD_HOC_GET, new Zeitraum(datum, datum));
        task.resumeWith(new TaskResultListener() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onProgressUpdate(SyncResult value) {

            }

            @Override
            public void onSuccess(SyncResult result) {
                if (result instanceof EinsatzSyncTask) {
                    String hdz = AppServices.hashFilter.getHandzeichen();
                    EinsatzZusatz zusatz = null;
                    EinsatzManager eManager = AppServices.kostentraegerFilter;
                    // Loads the client's assignments for that date that carry a Bilanzierung
                    // addition.
                    ArrayList<Einsatz> allEinsaetze = eManager.findEinsaetzeByZusatzTyp(finalDatum, klientId, EinsatzZusatzTyp.Bilanzierung, false);
                    for (Einsatz einsatz : allEinsaetze) {
                        // Compares SortTime with viva.datum() as given, not with the fallback
                        // date, and requires the stored HDZ to equal the current user's
                        // getHandzeichen().
                        if (einsatz.SortTime.equals(viva.datum()) && einsatz.HDZ.equals(hdz)) {
                            if (!einsatz.Items.isEmpty()) {
                                // Only the first item of an assignment and that item's first
                                // addition are examined.
                                EinsatzItem item = einsatz.Items.get(0);
                                if (item == null) {
                                    continue;
                                }
                                if (item.Zusaetze.isEmpty()) {
                                    continue;
                                }
                                zusatz = item.Zusaetze.get(0);
                                if (zusatz != null) {
                                    // All four must match: the type, art against StringValue2, the
                                    // amount against StringValue1 and bilanz().id against
                                    // IntValue1. The amount is truncated to an int and printed as
                                    // a float, so menge 250.7 becomes 250, which becomes "250.0".
                                    boolean match = Integer.valueOf(zusatz.Typ).equals(EinsatzZusatzTyp.Bilanzierung.typeId)
                                            && Objects.equals(zusatz.StringValue2, viva.art())
                                            && Objects.equals(zusatz.StringValue1, Float.valueOf(viva.menge().intValue()).toString())
                                            && Objects.equals(zusatz.IntValue1, viva.bilanz().id);
                                    if (match) {
                                        break;
                                    } else {
                                        // Resetting keeps a non-matching candidate from being
                                        // reported if the loop ends without a match.
                                        zusatz = null;
                                    }
                                }
                            }
                        }
                    }
                    // When nothing matched, observers are not notified.
                    if (zusatz == null) {
                        return;
                    }

                    SpeechAssistantBilanzierung lagerung = new SpeechAssistantBilanzierung(zusatz, viva.datum(), klientId, SpeechAssistantType.VIVA);
                    notifyObservers(lagerung);
                }
            }
        });

    }


    private void handleBericht(VivaResultBericht viva) {
        // Without an external client reference the report is neither synced nor looked up.
        Integer klientRef = AppServices.contactFilter.toExtIdOrNull(klientId);
        if (klientRef == null) {
            return;
        }

        SyncLogTrigger trigger = SyncLogTrigger.AD_HOC_GET;
        // Syncs the client's reports first, so a report just written through the assistant is in
        // the local table before the query.
        SyncLogRequest task = new SyncLogRequest(trigger, klientRef);
        task.resumeWith(new TaskResultListener() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onProgressUpdate(SyncResult value) {

            }

            @Override
            public void onSuccess(SyncResult result) {
                if (result instanceof SyncLogRequest) {
                    MyDateTime datum = viva.datum();
                    if (datum == null) {
                        datum = MyDateTime.getCurrentDateTime();
                    }
                    // Nicht gelöschte Berichte des Klienten am ganzen Tag des Datums
                    ArrayList<String> args = new ArrayList<>();
                    args.add("" + klientId.intValue());
                    args.add("" + TerminKennzeichen.Del.id);
                    // The window runs from the start of the date's day to that day's 23:59:59,
                    // inclusive at both ends.
                    args.add(DaoHelper.formatDateStart(datum));
                    args.add(DaoHelper.formatDateTime(datum, false).concat(" 23:59:59"));
                    ArrayList<Pflegebericht> berichte = AppServices.pflegeberichtDao.queryRaw(
                            "KlientId=? AND Kennz<> ? AND Datum>= ? AND Datum<= ?",
                            args.toArray(new String[args.size()]));
                    for (Pflegebericht bericht : berichte) {
                        // Text and timestamp must equal the assistant's values exactly, and the
                        // timestamp is compared with viva.datum() as given, not with the fallback.
                        if (Objects.equals(bericht.Datum, viva.datum())
                                && Objects.equals(bericht.Eintrag, viva.eintrag())) {
                            // Only reports whose HDZ equals the current user's getHandzeichen()
                            // are considered.
                            if (Objects.equals(bericht.HDZ, AppServices.hashFilter.getHandzeichen())) {
                                List<String> kategorien = viva.kategorien();
                                if (kategorien == null) {
                                    kategorien = new ArrayList<>();
                                }
                                // Only the number of categories is compared, not their contents. A
                                // null category list counts as empty, so it matches a report with
                                // zero categories.
                                if (bericht.Kategorien.size() != kategorien.size()) {
                                    continue;
                                }
                                boolean schichtuebergabe = false;
                                // Wichtig is a bit set, and each flag is tested on its own, so a
                                // value with both bits set yields both booleans true.
                                if ((bericht.Wichtig & KategorieWichtigFuer.Schichtuebergabe.Id) != 0) {
                                    schichtuebergabe = true;
                                }
                                boolean notfall = false;
                                if ((bericht.Wichtig & KategorieWichtigFuer.Notfallblatt.Id) != 0) {
                                    notfall = true;
                                }
                                SpeechAssistantBericht berichtResult = new SpeechAssistantBericht(
                                        bericht.Eintrag,
                                        bericht.Kategorien,
                                        schichtuebergabe,
                                        notfall,
                                        bericht.Datum,
                                        klientId,
                                        SpeechAssistantType.VIVA
                                );
                                notifyObservers(berichtResult);
                                // Only the first matching report is offered to the observers.
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    private void handleMerkmal(VivaResultMerkmal viva) {
        Integer klientRef = AppServices.contactFilter.toExtIdOrNull(klientId);
        if (klientRef == null) {
            return;
        }

        // Refreshes this client's characteristics before reading them from the local DAO.
        ClientCharacteristicsRequest task = new ClientCharacteristicsRequest(new Integer[]{klientRef});
        task.resumeWith(new TaskResultListener() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onProgressUpdate(SyncResult value) {

            }

            @Override
            public void onSuccess(SyncResult result) {
                if (result instanceof ClientCharacteristicsRequest) {
                    // Reads by klientId, not by the external klientRef used for the request.
                    ArrayList<KlientMerkmal> merkmale = (ArrayList<KlientMerkmal>) AppServices.klientMerkmalDao.findMerkmaleByKlient(klientId);
                    for (KlientMerkmal klientMerkmal : merkmale) {
                        // A candidate must have the same start and end dates as the assistant
                        // result; Objects.equals lets two null end dates match.
                        if (Objects.equals(klientMerkmal.StartDatum, viva.abDatum())
                                && Objects.equals(klientMerkmal.EndDatum, viva.bisDatum())) {
                            // Entries whose definition is not found are skipped.
                            GlobalInit merkmal = DaoHolderMain.globalInitKlientMerkmalDao.findById(klientMerkmal.MerkmalId);
                            if (merkmal == null) {
                                continue;
                            }

                            if (merkmal.Bereich != null) {
                                GlobalInit group = DaoHolderMain.globalInitKlientMerkmalgruppeDao.findById(merkmal.Bereich);
                                // A definition that belongs to a group is offered only if
                                // hasReadAtLeast allows the group; definitions without a group are
                                // not checked.
                                if (!AppContext.clientTraitsModule.hasReadAtLeast(group)) {
                                    continue;
                                }
                            }

                            // The definition is attached before the name comparison, so a notified
                            // entry carries it.
                            klientMerkmal.MerkmalArt = merkmal;
                            // The definition's InitCont must equal the assistant's merkmal name;
                            // the first match is offered and the search stops.
                            if (merkmal.InitCont.equals(viva.merkmal())) {
                                SpeechAssistantMerkmal newMerkmal = new SpeechAssistantMerkmal(klientMerkmal, SpeechAssistantType.VIVA);
                                notifyObservers(newMerkmal);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    private void handleLagerung(VivaResultLagerung viva) {
        // TODO: Wird die Lagerung mit einer vom Dokumentationszeitpunkt komplett abweichenden Uhrzeit syncrhonisiert, funktioniert der Abgleich nicht.
        MyDateTime datum = viva.datum();
        // As for Bilanzierung, a missing date falls back to now for both the sync window and the
        // lookup day.
        if (datum == null) {
            datum = MyDateTime.getCurrentDateTime();
        }
        MyDateTime finalDatum = datum;
        EinsatzSyncTask task = new EinsatzSyncTask(SyncLogTrigger.AD_HOC_GET, new Zeitraum(datum, datum));
        task.resumeWith(new TaskResultListener() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onProgressUpdate(SyncResult value) {

            }

            @Override
            public void onSuccess(SyncResult result) {
                if (result instanceof EinsatzSyncTask) {
                    String hdz = AppServices.hashFilter.getHandzeichen();
                    EinsatzZusatz zusatz = null;
                    EinsatzManager eManager = AppServices.kostentraegerFilter;
                    // Loads the client's assignments for that date that carry a Lagerung addition,
                    // then checks only the first item and its first addition.
                    ArrayList<Einsatz> allEinsaetze = eManager.findEinsaetzeByZusatzTyp(finalDatum, klientId, EinsatzZusatzTyp.Lagerung, false);
                    for (Einsatz einsatz : allEinsaetze) {
                        if (einsatz.SortTime.equals(viva.datum()) && einsatz.HDZ.equals(hdz)) {
                            if (!einsatz.Items.isEmpty()) {
                                EinsatzItem item = einsatz.Items.get(0);
                                if (item == null) {
                                    continue;
                                }
                                if (item.Zusaetze.isEmpty()) {
                                    continue;
                                }
                                zusatz = item.Zusaetze.get(0);
                                if (zusatz != null) {
                                    // The type is checked first, and the content comparison runs
                                    // only when the type matches.
                                    boolean match = Integer.valueOf(zusatz.Typ).equals(EinsatzZusatzTyp.Lagerung.typeId);
                                    if (match) {
                                        String hilfsmittel = viva.hilfsmittel();
                                        // A missing aid is compared as "", so a stored empty
                                        // StringValue2 matches a result without one.
                                        if (hilfsmittel == null) {
                                            hilfsmittel = "";
                                        }
                                        // The positioning type must match StringValue1, and the
                                        // aid must match StringValue2.
                                        match = Objects.equals(zusatz.StringValue1, viva.lagerungsart())
                                                && Objects.equals(zusatz.StringValue2, hilfsmittel);
                                    }
                                    if (match) {
                                        break;
                                    } else {
                                        zusatz = null;
                                    }
                                }
                            }
                        }
                    }
                    if (zusatz == null) {
                        return;
                    }

                    // The remark comes from the assistant result, not from the stored addition.
                    SpeechAssistantLagerung lagerung = new SpeechAssistantLagerung(zusatz, viva.bemerkung(), viva.datum(), klientId, SpeechAssistantType.VIVA);
                    notifyObservers(lagerung);
                }
            }
        });
    }

    private void handleVitalwert(VivaResultVitalwert viva) {
        // Syncs vital values before the lookup, so a value just saved through the assistant can be
        // found locally.
        VitalwertSyncTask task = new VitalwertSyncTask();
        task.resumeWith(new TaskResultListener() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onProgressUpdate(SyncResult value) {

            }

            @Override
            public void onSuccess(SyncResult result) {
                if (result instanceof VitalwertSyncTask) {
                    // Suche nach Vitalwert. Jeder Frontend-Mitarbeiter ist nur für die eigenen Werte zuständig.
                    // Das Datum muss nur eingeschränkt übereinstimmen. Wenn ein Datum vorhanden ist in den Messdaten, muss es exakt gleich sein.
                    // Ansonsten müssen im selben Session-Fenster, das Messdaten verglichen werden. Der Einfachheit halber wird hier der
                    // komplette Tag als Fenster verwendet.
                    String hdz = AppServices.hashFilter.getHandzeichen();
                    String wert;
                    // One value is used as is. Otherwise the first two are joined with "/", so
                    // integer values 120 and 80 give "120/80"; any further values are ignored.
                    if (viva.werte().size() == 1) {
                        wert = String.valueOf(viva.werte().get(0));
                    } else {
                        wert = String.valueOf(viva.werte().get(0)) + "/" + String.valueOf(viva.werte().get(1));
                    }

                    MyDateTime datum = viva.datum();
                    ArrayList<String> args = new ArrayList<>();
                    // The query filters on client, category id, the current user's HDZ and the
                    // formatted value string, so the stored wert must be formatted the same way.
                    StringBuilder query = new StringBuilder("klient_ref=? AND typ=? AND hdz=? AND wert=?");
                    args.add("" + klientId);
                    args.add("" + viva.kategorie().Id);
                    args.add("" + hdz);
                    args.add(wert);
                    if (datum == null) {
                        MyDateTime now = MyDateTime.getCurrentDateTime();
                        // Without a date the window covers today, with an exclusive lower bound at
                        // the day start and an inclusive 23:59:59 upper bound.
                        query.append(" AND datum > ? AND datum <= ?");
                        args.add(DaoHelper.formatDateStart(now));
                        args.add(DaoHelper.formatDateTime(now, false).concat(" 23:59:59"));
                    } else {
                        query.append(" AND datum = ?");
                        // With a date, the stored datum must equal it exactly.
                        args.add(DaoHelper.formatDateTime(datum, true));
                    }
                    Vitalwert vitalwert = (Vitalwert) AppServices.vitalwertDao.dao.findUnique(
                            query.toString(), args.toArray(new String[0]));
                    // No unique match means no notification.
                    if (vitalwert == null) {
                        return;
                    }
                    SpeechAssistantVitalwert newWert = new SpeechAssistantVitalwert(vitalwert, SpeechAssistantType.VIVA);
                    notifyObservers(newWert);
                }
            }
        });
    }


    /**
     * Replaces the state LiveData and stores the abort callback right away, then posts the start
     * to the main thread, because SpeechRecognizer must be used there. A stop posted later from
     * the same thread runs after this start.
     */
    public void startSpeechToText(Context context, LifecycleOwner lifecycleOwner, Observer<Pair<String, Boolean>> observer, Runnable abortCallback) {
        vivaSttState = new MutableLiveData<>();
        sttAbortCallback = abortCallback;
        new Handler(Looper.getMainLooper()).post(() -> runStartSpeechToTextOnMain(context, lifecycleOwner, observer));
    }

    public void runStartSpeechToTextOnMain(Context context, LifecycleOwner lifecycleOwner, Observer<Pair<String, Boolean>> observer) {
        // The recognizer is created once with the first context passed in. Each start installs a
        // fresh listener, which writes to the current vivaSttState.
        if (systemSpeechRecognizer == null) {
            systemSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        }
        systemSpeechRecognizer.setRecognitionListener(new VivaRecognitionListener());
        Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Partial results produce the false-flagged pairs; offline recognition is preferred unless
        // AppHelper.hasAppSuffix() is true.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        if (!AppHelper.hasAppSuffix()) {
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true);
        }
        systemSpeechRecognizer.startListening(recognizerIntent);
        isSttActive = true;

        // When run through startSpeechToText this executes on the main thread, so results posted
        // with postValue are delivered only after the observer is registered.
        vivaSttState.observe(lifecycleOwner, observer);
    }

    public boolean isSpeechToTextActive() {
        return isSttActive;
    }

    public void stopSpeechToText(LifecycleOwner lifecycleOwner) {
        // Posted to the main thread so the stop runs after any start posted earlier from the same
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> runStopSpeechToTextOnMain(lifecycleOwner));
    }

    private void runStopSpeechToTextOnMain(LifecycleOwner lifecycleOwner) {
        // The flag is cleared even when no recognizer exists yet.
        isSttActive = false;
        if (systemSpeechRecognizer != null) {
            systemSpeechRecognizer.stopListening();
        }
        // Clearing the callback keeps an error arriving after the stop from triggering the abort
        // path.
        sttAbortCallback = null;


        // With no owner the whole LiveData is replaced, which detaches every observer. With an
        // owner, only that owner's observers are removed.
        if (lifecycleOwner == null) {
            vivaSttState = new MutableLiveData<>();
        } else {
            vivaSttState.removeObservers(lifecycleOwner);
        }
    }


    /**
     * An inner class, so it updates the manager's flag and reads vivaSttState when each callback
     * runs, which means it posts into whichever instance is current.
     */
    public class VivaRecognitionListener implements RecognitionListener {

        @Override
        public void onPartialResults(Bundle partialResults) {
            // The first entry is the recognizer's top hypothesis, posted with false to mark it as
            // partial.
            ArrayList<String> results = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (results == null || results.size() == 0) {
                return;
            }
            vivaSttState.postValue(new Pair<>(results.get(0), false));
        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }

        @Override
        public void onBeginningOfSpeech() {

        }

        @Override
        public void onRmsChanged(float rmsdB) {

        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onError(int error) {
            // The abort callback is posted rather than run directly, and no value is posted to
            // vivaSttState on error.
            if (sttAbortCallback != null) {
                new Handler(Looper.getMainLooper()).post(sttAbortCallback);
            }
            isSttActive = false;
        }

        @Override
        public void onResults(Bundle results) {
            // The flag is cleared before the results are checked, so a final callback without text
            // still ends the session.
            isSttActive = false;
            ArrayList<String> resultStrings = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (resultStrings == null || resultStrings.size() == 0) {
                return;
            }
            // True marks the transcript as final.
            vivaSttState.postValue(new Pair<>(resultStrings.get(0), true));
        }

        @Override
        public void onReadyForSpeech(Bundle params) {

        }
    }



    /**
     * Relays a fragment's open state as the assistant's, as fragmentObserver does, for callers
     * outside the class.
     */
    public static void postOpenState(VivaManager manager, Boolean open) {
        manager.postOpenStateValue(open);
    }

    // k-disp: the posted stop step of stopSpeechToText and the commit step of attach, for
    // DispatchRunnable3 (kinds 23 and 24).
    public static void stopSpeechToTextOnMain(VivaManager manager, LifecycleOwner lifecycleOwner) {
        // Runs the stop synchronously instead of posting it, so the caller must already be on the
        // main thread.
        manager.runStopSpeechToTextOnMain(lifecycleOwner);
    }

    public static void observeFragment(VivaManager manager, VivaFragment fragment) {
        // Hooks up the fragment directly; if the fragment has no view lifecycle owner yet, nothing
        // is registered.
        manager.observeFragmentLifecycle(fragment);
    }
}
