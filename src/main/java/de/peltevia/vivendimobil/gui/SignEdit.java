/*
 * Lets a user create, sign or view one signature record (Sign) for a client, together with its
 * service detail lines. updateView either loads an existing Sign by intent id or builds a new one:
 * type 2 when the Sitzungen option is enabled, otherwise type 1. Detail lines come from three
 * places: a server request (requestSummen queues it, shouldRefreshAfter receives it), the client's
 * started ambulant Einsatz (fillDetailsFromEinsatz), or a Sitzung given by id. The signature
 * itself is captured in SignDetails, started with request code 1001, and handled in
 * handleActivityResult. onConfirm validates, saves, links the record to an Einsatz or Sitzungen
 * and starts a sync, while the bundle keys written in onSaveInstanceState are read back in
 * onCreate.
 */
package de.peltevia.vivendimobil.gui;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import android.app.Activity;
import unnamed.AppServices;
import unnamed.SitzungDao;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caverock.androidsvg.SVGImageView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BiometricSigningDetail;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil.data.classes.SignLzDetail;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionModeListActivity;
import unnamed.AppHelpers;
import unnamed.FilterDefaults;
import unnamed.ForwardingCallback;
import unnamed.MobileEntityDao;
import unnamed.SignDetailRequest;
import unnamed.SignEditItemAdapter;
import unnamed.SignEditPositiveClickListener;
import unnamed.SyncHelper;
import unnamed.BaseDao;
import unnamed.SyncResult;
import unnamed.SyncType;
import unnamed.TaskCallbackHandler;
import unnamed.TextFormatUtils;

/**
 * Holds the record being edited (sign) and the flags that steer the flow between the add button,
 * the server request and the confirm step; type 3 records get the Abtretung layout from
 * configureAbtretungView.
 */
public class SignEdit extends ActionModeListActivity {
    /**
     * Serves as the default for missing int extras and as the "no id" marker; ids only count as
     * real when they are greater than this value.
     */
    public static final int DEFAULT_ID = 0;

    public LabelSpinner     traegerArtSpinner;
    public LabelDatePicker  dateFromPicker, dateToPicker;
    /**
     * Created lazily by refreshDetailList; resetDetails calls clear() on it directly, so it
     * expects refreshDetailList to have run at least once before.
     */
    public SignEditItemAdapter detailAdapter = null;
    public SVGImageView         signImage;
    public LinearLayout         listContainer = null;
    public LabelButton          addButton, showSummenButton;

    public Klient                       klient   = null;
    public Sign                         sign     = null;
    /**
     * Never reassigned, only updated through setDateTime; it feeds the date shown in the client
     * header and is copied into sign.SignTime by applyInputsToSign.
     */
    public final MyDateTime             signTime = MyDateTime.getCurrentDateTime();
    /**
     * Once set by onConfirm, every later onConfirm call returns false before saving again.
     */
    public boolean                      isSaving      = false;
    /**
     * Set when the add button needs details that are not yet loaded; shouldRefreshAfter then
     * repeats the add click once the request returns.
     */
    public boolean                      loadPending   = false;
    /**
     * When true, requestSummen refuses to run until a Traegerart is selected, and it sends the
     * selected id to the server.
     */
    public boolean                      checkTraeger  = false;
    /**
     * For type 3 records this is true when the to-date is empty; it lets the date pickers stay
     * enabled even for an existing record.
     */
    public boolean                      fortAbtretung = false;
    /**
     * Details built from a Sitzung; they are kept apart from sign.Details for display and merged
     * into it only in onConfirm, and a non-empty list also changes how the record is saved.
     */
    public MyArrayList<SignDetail>      sitzungDetails = new MyArrayList<>();
    /**
     * Distinct Traegerart text/id pairs taken from the client's Kostentraeger; it is saved in the
     * bundle so the spinner's visibility can be restored.
     */
    public MyArrayList<StringValue> ktArtListe      = new MyArrayList<>();

    /**
     * Handles only SignDetailRequest results with a payload and returns false for them; any other
     * task, or a request without a stored object, returns true.
     */
    @Override
    public final boolean shouldRefreshAfter(SyncResult task) {
        if (task instanceof SignDetailRequest && task.storedObject != null) {
            // The server result replaces the current details completely; Einsatz items are summed
            // back on afterwards.
            sign.Details.clear();
            for (SignDetail obj : (SignDetail[]) ((SignDetailRequest) task).storedObject) {
                // A returned detail whose Leistung has the Kuerzel "UBK" is dropped.
                if (!"UBK".equals(AppServices.LeistungRepository.findByExtId(obj.LeistungId).Kuerzel)) {
                    sign.Details.add(obj);
                }
            }

            // Runs after the server list is in place so that performed Einsatz items are added
            // onto matching server details rather than duplicating them.
            fillDetailsFromEinsatz();

            // If no details are found, the pending add is cancelled. Otherwise the add click is
            // repeated; because Details is now non-empty, the repeated click opens SignDetails
            // instead of requesting again.
            if (sign.Details.size() == 0) {
                showSummenButton.setErrorText(getString(R.string.sign_edit_keine_leistung_gefunden));
                loadPending = false;
            } else if (loadPending) {
                onViewClicked(R.id.sign_edit_add);
                loadPending = false;
            }
            refreshDetailList();
            return false;
        }
        return true;
    }

    /**
     * The add button requests details first when a non-type-3 record has none; otherwise it hands
     * the whole Sign to SignDetails for signing. The Summen button only re-requests details.
     */
    @Override
    public final void onViewClicked(int command) {
        if (sign == null) return;

        if (command == R.id.sign_edit_add) { // Anlegen
            addButton.setErrorText(null);
            if (sign.Typ != 3 && sign.Details.isEmpty() && sitzungDetails.isEmpty()) {
                loadPending = true;
                showToast(Toast.LENGTH_LONG, getString(R.string.sign_edit_leistung_laden));
                requestSummen();
            } else {
                sign.KlientId = sign.KlientId;
                sign.SignTime.setDateTime(sign.SignTime);

                Intent intent = new Intent(this, SignDetails.class);
                intent.putExtra("IN_PARAM_SIGN_SEGMENTS", sign);
                // Request code 1001 is matched in handleActivityResult to pick up the signed
                // record.
                startActivityWithRequestCode(1001, intent);
            }
            return;
        }

        if (command == R.id.sign_edit_show_summen) {
            requestSummen();
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void updateView() {
        // The client is looked up again on every call from IN_PARAM_KLIENT_ID.
        this.klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", DEFAULT_ID));

        boolean isNew = false;
        // sign is null only when nothing was restored from the bundle. The load uses
        // IN_PARAM_SIGN_ID, and configureAbtretungView runs right after so that a loaded type 3
        // record gets its layout.
        if (sign == null) {
            this.sign = AppServices.enumSecond.loadSign(getIntent().getIntExtra("IN_PARAM_SIGN_ID", DEFAULT_ID));
            isNew     = true;
            configureAbtretungView();
        }

        if (this.klient != null) {
            setTitleAndSubtitleText(this.klient.toNameVorname(), getString(R.string.sign_edit));

            // Still null after the load means no record exists for the id, so a new one is built.
            if (this.sign == null) {
                // Neu anlegen
                if (getIntent().hasExtra("IN_PARAM_SIGN_ID")) {
                    traegerArtSpinner.setVisibility(View.GONE);
                } else {
                    EigenschaftZuordParam parameter = AppServices.eigenschaftZuordDao.findParamByPosition(EigenschaftZuord.EigenschaftType.ME_Sign_LN_JeTraegerart, 0);
                    // The Traegerart choice is active only when the assignment parameter exists
                    // and its IntValue is 1.
                    checkTraeger = parameter != null && parameter.IntValue == 1;
                    if (checkTraeger) {
                        List<Kostentraeger> tmpListe = AppServices.kostentraegerListFilter.findAllByKlientId(this.klient.externalId);
                        for (int i = 0; i < tmpListe.size(); i++) {
                            Kostentraeger entry = tmpListe.get(i);
                            // Entries with no Traegerart text, no id or id 0 are skipped;
                            // duplicates are filtered through StringValue equality in contains.
                            if (entry.Traegerart != null && entry.TraegerartId != null && entry.TraegerartId != DEFAULT_ID) {
                                StringValue val = new StringValue(entry.Traegerart, entry.TraegerartId);
                                if (!ktArtListe.contains(val)) ktArtListe.add(val);
                            }
                        }
                        traegerArtSpinner.setVisibility(View.VISIBLE);
                    } else {
                        traegerArtSpinner.setVisibility(View.GONE);
                    }
                }

                // New records are only ever type 1 or 2 here; type 3 only arrives through a loaded
                // record.
                boolean sitzungen = AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Sitzungen, false);
                int     signTyp   = sitzungen ? 2 : 1;
                sign = new Sign();
                sign.Typ = signTyp;

                if (getIntent().hasExtra("IN_PARAM_SITZUNG_ID")) {
                    // Datum aus der darüber liegenden Liste (ambul. Sitzungen) ermitteln
                    Zeitraum zeitraum = (Zeitraum) getIntent().getSerializableExtra("IN_PARAM_SITZUNG_ID");
                    if (zeitraum != null) {
                        sign.AbDatum.setDateTime(zeitraum.AbDatum);
                        // The from-date is taken from the Zeitraum, and the to-date is chosen
                        // between now and the Zeitraum end by the after() test.
                        sign.BisDatum.setDateTime(MyDateTime.getCurrentDateTime().after(zeitraum.BisDatum) ? MyDateTime.getCurrentDateTime() : zeitraum.BisDatum);
                    }
                } else {
                    sign.AbDatum.setDateTime(MyDateTime.getCurrentDateTime());
                    sign.BisDatum.setDateTime(MyDateTime.getCurrentDateTime());
                }
                signTime.setDateTime(MyDateTime.getCurrentDateTime());
                sign.KlientId = klient.externalId;

                dateFromPicker.setDate(sign.AbDatum);
                dateToPicker.setDate(sign.BisDatum);

                // Makes sure fillDetailsFromEinsatz runs below for the freshly built record.
                isNew = true; // trotzdem durchführen
            } else {
                // Anzeigen
                if (sign.isSigned()) signTime.setDateTime(sign.SignTime);

                int traegerArt = sign.TraegerArt;
                // A stored TraegerArt is shown only if a matching Kostentraeger still exists for
                // the client; otherwise the spinner is hidden.
                if (traegerArt > DEFAULT_ID) {
                    // Träger kann schon gelöscht sein!
                    Kostentraeger traeger = AppServices.kostentraegerListFilter.findByTraegerartAndKlient(traegerArt, sign.KlientId);
                    if (traeger != null) {
                        traegerArtSpinner.setSelectedValue(traeger.TraegerartId, traeger.Traegerart);
                        traegerArtSpinner.setVisibility(View.VISIBLE);
                    } else {
                        traegerArtSpinner.setVisibility(View.GONE);
                    }
                } else {
                    traegerArtSpinner.setVisibility(View.GONE);
                }

                // In editable mode a positive int Sitzung id turns that Sitzung's Leistungen into
                // detail lines.
                if (!readOnly) {
                    // Unterschrift für Sitzung
                    int sitzungId = getIntent().getIntExtra("IN_PARAM_SITZUNG_ID", DEFAULT_ID);
                    if (sitzungId > DEFAULT_ID) {
                        // Zeitraum einer Sitzung
                        Sitzung sitzung = AppServices.assessmentFilter.findByExtId(sitzungId);
                        if (sitzung != null) {
                            sitzungDetails = new MyArrayList<>();
                            for (SitzungLeistung leist : sitzung.Leistungen) {
                                // Leistungen with ModFlag 3 or without a BewilligungId are left
                                // out.
                                if (leist.ModFlag == 3 || leist.BewilligungId == null) continue;

                                SignDetail detail = new SignDetail();
                                detail.AbDatum    = sitzung.Datum;
                                detail.LeistungId = leist.LeistungId;
                                detail.Dauer      = sitzung.Dauer;
                                detail.SignId     = sign.externalId;
                                // Uses the Leistung's own units when its Anzahl is non-zero,
                                // otherwise the Sitzung's units; the cast narrows the result to
                                // int.
                                detail.Anzahl     = (int) (leist.Anzahl != 0 ?
                                    leist.getEinheiten(leist.Anzahl) : sitzung.getEinheiten());

                                // Each detail gets exactly one LzDetail that mirrors its count,
                                // date, duration and the Sitzung's employee.
                                SignLzDetail lzDetail = new SignLzDetail();
                                lzDetail.Anzahl        = detail.Anzahl;
                                lzDetail.Datum         = sitzung.Datum;
                                lzDetail.MitarbeiterId = sitzung.MitarbeiterId;
                                lzDetail.IstDauer      = sitzung.Dauer;
                                detail.LzDetails.add(lzDetail);

                                sitzungDetails.add(detail);
                            }
                        }
                    }
                }
                dateFromPicker.setDate(sign.AbDatum);
                dateToPicker.setDate(sign.BisDatum);
            }

            // Einsatz items are merged only into new records, never into ones that were loaded for
            // display.
            if (isNew) fillDetailsFromEinsatz();
        }

        readOnly = readOnly;
        if (sign != null) {
            // The date pickers stay editable only while there is no signature and either
            // fortAbtretung is set or no record id was passed. The Traegerart spinner additionally
            // needs the record to be new.
            boolean signEnabled = !sign.hasUnterschrift() && (fortAbtretung || !getIntent().hasExtra("IN_PARAM_SIGN_ID"));
            boolean dateEnabled = !sign.hasUnterschrift() && !getIntent().hasExtra("IN_PARAM_SIGN_ID");
            dateFromPicker.setEnabled(signEnabled);
            dateToPicker.setEnabled(signEnabled);
            traegerArtSpinner.setEnabled(dateEnabled);

            // Key vorhanden?
            ArrayList<?> list = DaoHolderMain.globalInitSignPkDao.findAll();
            if ((list.size() <= 0 || list.get(0) == null) && !readOnly) {
                readOnly = true;

                String errorText = getString(R.string.error_sign_encryption_add);
                setViewVisibility(R.id.sign_edit_error, View.VISIBLE);
                setTextById(R.id.sign_edit_error, errorText);
            }
            setViewVisibility(R.id.sign_edit_add, readOnly ? View.GONE : View.VISIBLE);
            // The Summen button is offered only for editable type 1 records.
            setViewVisibility(R.id.sign_edit_show_summen, readOnly || sign.Typ != 1 ? View.GONE : View.VISIBLE);
        }

        if (sign != null) {
            String klientText = TextFormatUtils.formatDate(signTime) + " " + AppServices.contactFilter.getKlientName(sign.KlientId);
            setTextById(R.id.sign_edit_klient, klientText);

            // A stored SVG signature is drawn only when the key entry exists; without it a toast
            // is shown and the detail list is not refreshed.
            if (sign.hasUnterschriftSVG()) {
                ArrayList<?> list = DaoHolderMain.globalInitSignPkDao.findAll();
                if (list.size() > 0 && list.get(0) != null) {
                    sign.BiometricSigningInformation.setSVGToImageView(signImage);
                    refreshDetailList();
                } else {
                    Toast.makeText(this, R.string.error_sign_encryption_show, Toast.LENGTH_SHORT).show();
                }
            } else {
                refreshDetailList();
            }
        }
        super.updateView();
    }

    /**
     * Code 1001 reloads the signed record with its biometric data, takes over its time and
     * signature, and locks both date pickers. The spinner's data type (set to 1000 in onCreate)
     * returns a Traegerart choice, which clears the details because requestSummen sends that id to
     * the server. onActivityResult is called for every result.
     */
    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                int id = data.getIntExtra("OUT_PARAM_SIGN_ID", DEFAULT_ID);
                Sign signResult = null;
                if (id != DEFAULT_ID) signResult = AppServices.enumSecond.findSignWithBiometric(id, false);

                if (signResult != null && sign != null) {
                    signTime.setDateTime(signResult.SignTime);
                    String klientText = TextFormatUtils.formatDate(signTime) + " " + AppServices.contactFilter.getKlientName(sign.KlientId);
                    setTextById(R.id.sign_edit_klient, klientText);

                    // Without biometric data only the time and the modified flag are taken over.
                    if (signResult.BiometricSigningInformation != null) {
                        sign.BiometricSigningInformation = signResult.BiometricSigningInformation;
                        sign.BiometricSigningInformation.setSVGToImageView(signImage);
                        dateToPicker.setEnabled(false);
                        dateFromPicker.setEnabled(false);
                    }
                    setModified(true);
                }
            } else if (requestCode == traegerArtSpinner.dataType) {
                int    traegerArtId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_ID);
                String traegerArt   = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                traegerArtSpinner.setSelectedValue(traegerArtId, traegerArt);
                resetDetails();
            }
        }
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The OK path runs its checks in order, and any failure returns false so the screen stays
     * open. After the checks it saves the record, links it and returns its id; cancel instead
     * removes other signings of an existing record.
     */
    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();

        if (resultCode == Activity.RESULT_OK) {
            TextView e = findViewById(R.id.sign_edit_error);
            // The error view is only visible when the key is missing (see updateView), so this
            // blocks saving in that state.
            if (e != null && e.isShown()) return false;

            if (sign != null) {
                if (sign.KlientId == null) {
                    showToast(Toast.LENGTH_SHORT, getString(R.string.warning_sign_no_klient));
                    return false;
                }

                MyDateTime signFrom = dateFromPicker.getDate(), signTo = dateToPicker.getDate();
                // The date check is skipped only for a type 3 record whose to-date is empty.
                if (sign.Typ != 3 || !MyDateTime.isNullOrEmpty(signTo)) {
                    if (signTo.after(signFrom)) {
                        dateToPicker.setErrorFromResource(R.string.warning_sign_date);
                        return false;
                    }
                }

                if (sign.Typ != 3 && sign.Details.isEmpty() && sitzungDetails.isEmpty()) {
                    showSummenButton.setErrorText(getString(R.string.sign_edit_error_keine_leistung));
                    return false;
                }

                if (sign.BiometricSigningInformation == null) {
                    addButton.setErrorText(getString(R.string.warning_no_sign));
                    return false;
                }

                if (sign.BiometricSigningInformation.SvgMarkup == null || sign.BiometricSigningInformation.SvgMarkup.length() == 0) {
                    addButton.setErrorText(getString(R.string.warning_no_sign));
                    return false;
                }

                // Every biometric detail needs all three points; one incomplete detail rejects the
                // whole signature.
                for (BiometricSigningDetail detail : sign.BiometricSigningInformation.BiometricSigningDetails) {
                    if ((detail.StartingPoint == null || detail.AngularPoint == null || detail.EndPoint == null)) {
                        showToast(Toast.LENGTH_SHORT, getString(R.string.warning_invalid_sign_points));
                        return false;
                    }
                }

                if (isSaving) return false;
                isSaving = true;
                // Picker dates, signTime, HDZ and possibly ZeitraumNG are copied into the record
                // before it is saved.
                applyInputsToSign();
                sign.setModified();

                // A type 1 record is attached as an EinsatzZusatz to the started ambulant Einsatz
                // in the date range, but only when that Einsatz has items and canAddZusatz accepts
                // it.
                if (sign.Typ == 1) {
                    // Signatur dem Einsatz hinzufügen
                    Einsatz einsatz = findAmbulantEinsatz();
                    if (einsatz != null && einsatz.Items.size() > 0) {
                        EinsatzZusatz einsatzZusatz = new EinsatzZusatz(sign, einsatz);
                        if (einsatz.canAddZusatz(einsatzZusatz)) {
                            einsatz.addZusatz(einsatzZusatz);
                            AppServices.textSearchSixth.saveZusatz(einsatzZusatz);
                        }
                    }
                }

                // Sitzung details become part of the record only now, so they are saved with it
                // but were never shown as part of sign.Details.
                if (!sitzungDetails.isEmpty()) sign.Details.addAll(sitzungDetails);

                // Records without Sitzung details are saved with the flag set to true and followed
                // by a partial Unterschrift sync; records with Sitzung details are saved with
                // false and no sync is started here.
                if (sitzungDetails.isEmpty()) {
                    AppServices.appState.throttled = true;
                    AppServices.enumSecond.saveRecord(sign, true);
                    SyncHelper.startPartialSync(Global.appContext, SyncType.Unterschrift, new TaskCallbackHandler(10));
                } else {
                    AppServices.enumSecond.saveRecord(sign, false);
                }
                AppHelpers.logUserAction("Unterschrift: " + sign.Typ);

                // For type 2, each detail's date is used to find the client's Sitzung on that day.
                // Only an exact single match gets the record's id as UnterschriftId; zero or
                // several matches are left unchanged.
                if (sign.Typ == 2) {
                    for (SignDetail d : sign.Details) {
                        // Sitzung des Klienten am Datum der Leistung suchen
                        SitzungDao sitzungDao = AppServices.assessmentFilter;
                        Integer klientId = sign.KlientId;
                        MyDateTime datum = d.AbDatum;
                        Sitzung s;
                        if (klientId != null && !MyDateTime.isNullOrEmpty(datum)) {
                            ArrayList<String> args = new ArrayList<>();
                            args.add("" + klientId);
                            // The date is formatted by DaoHelper so it matches the stored Datum
                            // column in the query.
                            args.add(DaoHelper.formatDateTime(datum, true));
                            ArrayList<?> found = sitzungDao.dao.findList("KlientId = ? AND Datum = ? ", null,
                                    args.toArray(new String[args.size()]));
                            if (found.size() == 1) {
                                s = (Sitzung) found.get(0);
                            } else {
                                s = null;
                            }
                        } else {
                            s = null;
                        }
                        if (s != null) {
                            s.UnterschriftId = sign.externalId;
                            s.setModified();
                            sitzungDao.updateLocal(s);
                        }
                    }
                }
                intent.putExtra("OUT_PARAM_SIGN_ID", sign.externalId);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (sign != null && sign.externalId != null && sign.externalId > DEFAULT_ID) {
                if (!readOnly) {
                    AppServices.choiceFilter.deleteOtherSignings(sign.externalId, null);
                    sign.SignTime = new MyDateTime();
                }
            }
        }
        // Finishes with the same result code that was checked and returns true, also after a
        // cancel.
        finishWithResult(resultCode, intent);
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentLayout(R.layout.sign_edit);

        traegerArtSpinner = (LabelSpinner) findViewById(R.id.sign_edit_traeger_art);
        dateFromPicker    = (LabelDatePicker) findViewById(R.id.sign_edit_date_von);
        dateToPicker      = (LabelDatePicker) findViewById(R.id.sign_edit_date_bis);
        listContainer     = (LinearLayout) findViewById(android.R.id.list);
        addButton         = (LabelButton) findViewById(R.id.sign_edit_add);
        showSummenButton  = (LabelButton) findViewById(R.id.sign_edit_show_summen);

        // The key names mirror onSaveInstanceState; a restored sign makes updateView skip loading,
        // so configureAbtretungView is called here instead.
        if (bundle != null) {
            sign           = (Sign) savedState.getSerializable("IN_SIGN_DETAIL");
            checkTraeger   = savedState.getBoolean("IN_CHECK_TRAEGER");
            fortAbtretung  = savedState.getBoolean("IN_FORT_ABTRETUNG");
            ktArtListe     = (MyArrayList<StringValue>) savedState.getSerializable("IN_KT_ART_LISTE");
            // A non-empty restored list means the Traegerart choice was active, so the spinner is
            // shown again.
            if (ktArtListe != null && ktArtListe.size() > 0) traegerArtSpinner.setVisibility(View.VISIBLE);

            configureAbtretungView();
        }
        setTitleOnly(getString(R.string.sign_edit));

        // 1000 is the request code handleActivityResult compares against the spinner's dataType.
        traegerArtSpinner.setDataType(1000);
        traegerArtSpinner.setOnShowChooseListActivity(new ForwardingCallback(this, 26));

        dateFromPicker.datePickerListener = this;
        dateFromPicker.positiveButtonListener = new SignEditPositiveClickListener(this, 0);
        dateToPicker.datePickerListener = this;
        dateToPicker.positiveButtonListener = new SignEditPositiveClickListener(this, 1);

        signImage = (SVGImageView) findViewById(R.id.sign_edit_sign);

        dateFromPicker.setFocusableInTouchMode(true);
        dateFromPicker.requestFocus();

        addButton.setOnClickListener(clickListener);
        showSummenButton.setOnClickListener(clickListener);

        setContainerState(R.id.sign_edit_card_zeitraum, false);
        setContainerState(R.id.sign_edit_card_leistungen, false);
        setContainerState(R.id.sign_edit_card_sign, false);

        // Cancel/apply buttons exist only in editable mode, so a read-only screen never reaches
        // the OK path through them.
        if (!readOnly) setBottomButtons(R.string.cancel, R.string.apply);
    }

    @Override
    public final void onSaveInstanceState(Bundle b) {
        // Copies the current picker dates and signTime into the record first, so the serialized
        // Sign holds the latest input.
        applyInputsToSign();

        b.putSerializable("IN_SIGN_DETAIL", sign);
        b.putSerializable("IN_KT_ART_LISTE", ktArtListe);
        b.putBoolean("IN_CHECK_TRAEGER", checkTraeger);
        b.putBoolean("IN_FORT_ABTRETUNG", fortAbtretung);

        super.onSaveInstanceState(b);
    }

    /**
     * Rebuilds the adapter items from sign.Details followed by sitzungDetails. The Summen button
     * is hidden whenever there are items, and the Leistungen card is shown only when the adapter
     * has entries. Type 3 records have no list.
     */
    public final void refreshDetailList() {
        if (sign != null && sign.Typ != 3) {
            if (detailAdapter == null) {
                detailAdapter = new SignEditItemAdapter(this, this, R.layout.sign_edit_item, listContainer);
            }
            SignEditItemAdapter adapter = detailAdapter;
            adapter.items.clear();
            // The adapter's signEdit is this activity, so owner.sign is the same record as sign.
            SignEdit owner = adapter.signEdit;
            adapter.items.addAll(owner.sign.Details);
            if (!owner.sitzungDetails.isEmpty()) {
                adapter.items.addAll(owner.sitzungDetails);
            }
            if (adapter.items.size() > 0) {
                owner.setViewVisibility(R.id.sign_edit_show_summen, View.GONE);
            } else {
                owner.setViewVisibility(R.id.sign_edit_show_summen, readOnly || owner.sign.Typ != 1 ? View.GONE : View.VISIBLE);
            }
            adapter.commitNewItem();

            if (detailAdapter.getCount() > 0) {
                setViewVisibility(R.id.sign_edit_card_leistungen, View.VISIBLE);
            } else {
                setViewVisibility(R.id.sign_edit_card_leistungen, View.GONE);
            }
        }
    }

    /**
     * Sums the performed Leistung items of a matching Einsatz into one detail per LeistungId,
     * creating the detail if it is missing; signed records are never changed. For example, two
     * items with the same LeistungId, Dauer 15 and 30 and Anzahl 1 each, add 45 to Dauer, 2 to
     * Anzahl and two LzDetails. Each call adds these values again.
     */
    public final void fillDetailsFromEinsatz() {
        Einsatz einsatz = findAmbulantEinsatz();
        if (einsatz != null && !sign.isSigned()) {
            for (EinsatzItem eItem : einsatz.getItems()) {
                if (!eItem.isLeistung() || !eItem.isDurchgefuehrt()) continue;

                SignDetail detail = sign.getSignDetailByLeistungId(eItem.getLeistungId());
                if (detail == null) {
                    detail = new SignDetail();
                    detail.LeistungId = eItem.getLeistungId();
                    sign.Details.add(detail);
                }
                detail.Dauer  += eItem.getDauer();
                detail.Anzahl += eItem.Anzahl;
                detail.LzDetails.add(new SignLzDetail(einsatz, eItem));
            }
        }
    }

    /**
     * Clears all details and the error texts of the button and date fields, then redraws the list;
     * type 3 records are left as they are.
     */
    public final void resetDetails() {
        if (sign.Typ == 3) return;

        showSummenButton.setErrorText(null);
        addButton.setErrorText(null);
        dateToPicker.setErrorText(null);

        sign.Details.clear();
        detailAdapter.clear();

        refreshDetailList();
    }

    /**
     * Returns the started Einsatz only if it is ambulant, belongs to the record's client and its
     * day lies within the picker range. sign.KlientId must not be null because equals is called on
     * it.
     */
    public final Einsatz findAmbulantEinsatz() {
        if (sign == null) return null;
        Einsatz einsatz = AppServices.kostentraegerFilter.findStartedEinsatz(null);
        if (einsatz != null && einsatz.isAmbulantEinsatz() && sign.KlientId.equals(einsatz.KlientId)) {
            Zeitraum zeitraum = new Zeitraum(dateFromPicker.getDate(), dateToPicker.getDate());
            if (zeitraum.includesDay(einsatz.Datum)) return einsatz;
        }
        return null;
    }

    public final void applyInputsToSign() {
        MyDateTime signFrom = dateFromPicker.getDate();
        MyDateTime signTo   = dateToPicker.getDate();

        sign.AbDatum.setDateTime(signFrom);
        sign.BisDatum.setDateTime(signTo);
        sign.SignTime.setDateTime(signTime);

        sign.HDZ = AppServices.hashFilter.getHandzeichen();
        Einsatz einsatz = findAmbulantEinsatz();
        // ZeitraumNG is taken from the Einsatz only for single-day records that do not have one
        // yet.
        if (einsatz != null && sign.isOneDay() && sign.ZeitraumNG == null) {
            sign.ZeitraumNG = einsatz.ZeitraumNG;
        }
    }

    /**
     * Checks the date range and, when checkTraeger is set, a Traegerart selection, then queues a
     * SignDetailRequest whose answer arrives in shouldRefreshAfter. The request fields carry the
     * client id in signType, the record type in pageNumber and the Traegerart id in pageSize,
     * which is 0 when no Traegerart is checked.
     */
    public final void requestSummen() {
        MyDateTime signFrom = dateFromPicker.getDate();
        MyDateTime signTo   = dateToPicker.getDate();
        MyDateTime now      = MyDateTime.getCurrentDateTime();
        if (signTo.after(signFrom) || now.after(signTo)) {
            dateToPicker.setErrorFromResource(R.string.warning_sign_date);
            return;
        }

        int traegerArtId = DEFAULT_ID;
        if (checkTraeger) {
            traegerArtId = traegerArtSpinner.getSelectedId();
            if (traegerArtId == DEFAULT_ID) {
                traegerArtSpinner.setErrorText(getString(R.string.sign_error_traeger_art));
                return;
            }
        }

        SignDetailRequest task = new SignDetailRequest(SyncLogTrigger.AD_HOC_GET);
        task.signType  = klient.getExtId();
        task.fromDate  = signFrom;
        task.toDate    = signTo;
        task.pageNumber = sign.Typ;
        task.pageSize   = traegerArtId;

        queueSyncRequest(task, false);
    }

    /**
     * Applies only to type 3 records. fortAbtretung, once true, stays true and is otherwise set
     * when the to-date is empty; it lets the to-picker show an empty choice. The Leistungen card
     * is hidden, and the record's Freitext is shown in a disabled field. Both updateView and
     * onCreate call this.
     */
    public final void configureAbtretungView() {
        if (sign != null && sign.Typ == 3) {
            if (!fortAbtretung) fortAbtretung = MyDateTime.isNullOrEmpty(sign.BisDatum);

            if (fortAbtretung) dateToPicker.setShowNone(true);

            View lst = findViewById(R.id.sign_edit_card_leistungen);
            if (lst != null) lst.setVisibility(View.GONE);

            BemerkungView freitex = findViewById(R.id.sign_freitext_abtretung);
            if (freitex != null) {
                freitex.setVisibility(View.VISIBLE);
                freitex.setLineLimits(3, 20);
                freitex.configure(9, 20, "", getString(R.string.sign_traegerart_freitext));
                freitex.setText(sign.Freitext);
                freitex.setEnabled(false);
            }

            LabelHeader hdr = (LabelHeader) findViewById(R.id.sign_edit_header_zeitraum);
            hdr.setText(getString(R.string.sign_type_abtretung));
        }
    }
}
