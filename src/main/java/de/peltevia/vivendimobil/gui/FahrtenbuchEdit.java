/*
 * Lets the user create or edit one logbook trip with vehicle, trip type, passengers, remark, start
 * and destination place, date, time and odometer readings. initContent picks the entry in this
 * order: the one whose id is in the intent, then the in-progress entry kept in the state store
 * under "CurrentFahrtenBuch", then a new one from createFahrtenbuch. It then fills the controls
 * that onCreate bound and shows or hides them through updateFahrtenbuchFields. Saving runs from
 * onClickBottomButtonRight, which asks about implausible odometer values, to onClose. onClose
 * validates the input, copies the controls back into the entry, advances or saves it, and starts a
 * sync. Choose-list results come back through onActivityResultReceived.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Fahrtenbuch;
import de.peltevia.vivendimobil.data.classes.FahrtenbuchOption;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Option;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.ChooseListLaunchListener;
import unnamed.ClickHandler;
import unnamed.DialogClickListener;
import unnamed.FahrtenbuchDatePickerListener;
import unnamed.FahrtenbuchPolicy;
import unnamed.FahrtenbuchTimePickerListener;
import unnamed.BankAccountRepository;
import unnamed.LogbookSyncTask;
import unnamed.SegmentListener;
import unnamed.SwitchTextWatcher;
import unnamed.SyncHelper;
import unnamed.SyncResult;
import unnamed.TextFormatUtils;
import unnamed.UserSettingDao;

/**
 * Ansicht zum Bearbeiten einer Fahrtenbucheintragung
 */
public class FahrtenbuchEdit extends BaseActivity implements SegmentListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Attached to the start-km edit text in onCreate only when that edit text exists, and removed
     * again in onDestroy.
     */
    public final SwitchTextWatcher textChangeListener = new SwitchTextWatcher(this, 3);
    /**
     * Entry being edited, shared by every handler here. It is null until initContent runs. It may
     * be the in-progress entry from the state store, which initContent and onClose detect by
     * comparing references.
     */
    public Fahrtenbuch fahrtenbuch = null;               // aktuelle Fahrtenbuchdaten

    /**
     * Builds a new entry that is not yet saved, with the given status. It is prefilled from the
     * user's last start and destination settings, the current employee and tour, and the current
     * time. The vehicle is the one with id extFahrzeugId when that id is nonzero and found,
     * otherwise the state store's current vehicle.
     */
    public static Fahrtenbuch createFahrtenbuch(int status, int extFahrzeugId) {
        UserSettingDao userSettingWriter = AppServices.userSettings;
        UserSetting lastStartPunktSetting = userSettingWriter.findSetting(userSettingWriter.getCurrentUserId(), UserSetting.UserSettingType.FahrtenbuchLetzterStartpunkt);
        // A missing setting yields an empty string, so the isEmpty checks below substitute the
        // default place label.
        String defaultStartOrt = lastStartPunktSetting != null ? lastStartPunktSetting.Str1 : "";
        UserSetting lastZielPunktSetting = userSettingWriter.findSetting(userSettingWriter.getCurrentUserId(), UserSetting.UserSettingType.FahrtenbuchLetzterZielpunkt);
        String defaultZielOrt = lastZielPunktSetting != null ? lastZielPunktSetting.Str1 : "";

        String default_ort = Global.appContext.getString(R.string.fahrtenbuch_ort_einrichtung);
        Fahrtenbuch fahrtenbuch = new Fahrtenbuch();
        fahrtenbuch.ModFlag = 2;
        fahrtenbuch.MitarbeiterId = AppServices.stateStore.getMitarbeiterId();
        fahrtenbuch.TourId = AppServices.stateStore.getIntValue("CurrentTour");
        fahrtenbuch.Status = status;
        fahrtenbuch.StartText = TextUtils.isEmpty(defaultStartOrt) ? default_ort : defaultStartOrt;
        fahrtenbuch.ZielText = TextUtils.isEmpty(defaultZielOrt) ? default_ort : defaultZielOrt;
        fahrtenbuch.setStartId(userSettingWriter.getIntSetting(0, UserSetting.UserSettingType.FahrtenbuchLetzterStartpunktId));
        fahrtenbuch.setZielId(userSettingWriter.getIntSetting(0, UserSetting.UserSettingType.FahrtenbuchLetzterZielpunktId));
        // Start and end both begin at the current time, so a fresh entry starts with zero
        // duration.
        fahrtenbuch.AbDatum.setDateTime(MyDateTime.getCurrentDateTime());
        fahrtenbuch.BisDatum.setDateTime(MyDateTime.getCurrentDateTime());
        // In logbook mode 3, when a "Dienstbeginn" value is stored, the start is taken from it and
        // the end stays at now.
        if (FahrtenbuchPolicy.getFahrtenbuchMode() == 3
            && AppServices.stateStore.getTypedValue("Dienstbeginn", MyDateTime.class) != null) {
            fahrtenbuch.AbDatum.setDateTime(AppServices.stateStore.getTypedValue("Dienstbeginn", MyDateTime.class));
        }
        Fahrzeug fahrzeug = null;
        if (extFahrzeugId != 0)
            fahrzeug = (Fahrzeug) AppServices.fahrzeugDao.dao.findById(extFahrzeugId);

        if (fahrzeug == null) {
            fahrzeug = AppServices.stateStore.getCurrentFahrzeug(false);
        }

        // A vehicle of type MODE_KM_KEIN_FAHRTENBUCH leaves FahrzeugId and Typ at their defaults.
        // A MODE_KM_STRECKE vehicle gets no odometer prefill. Any other type starts and ends at
        // the current reading, e.g. 45200/45200, so the driven distance starts at 0.
        if ((fahrzeug != null) && fahrzeug.iTyp != FahrtenbuchOption.MODE_KM_KEIN_FAHRTENBUCH.getId()) {
            fahrtenbuch.FahrzeugId = fahrzeug.externalId;
            fahrtenbuch.Typ = fahrzeug.iTyp;
            if (fahrtenbuch.Typ != FahrtenbuchOption.MODE_KM_STRECKE.getId()) {
                fahrtenbuch.KMStart = AppServices.fahrzeugDao.getCurrentKmStand(fahrzeug.externalId);
                fahrtenbuch.KMZiel = fahrtenbuch.KMStart;
            }
        }
        return fahrtenbuch;
    }

    @Override
    public final void initContent() {
        // The id defaults to 0 when the extra is absent. A failed lookup then falls through to the
        // in-progress entry or a new one.
        int fahrtenbuch_id = getIntent().getIntExtra("IN_PARAM_FAHRTENBUCH_INDEX", 0);
        fahrtenbuch = (Fahrtenbuch) AppServices.fahrtenbuchDao.dao.findById(fahrtenbuch_id);
        if (fahrtenbuch == null) {
            if (AppServices.stateStore.getSerializableValue("CurrentFahrtenBuch") != null) {
                fahrtenbuch = AppServices.stateStore.getTypedValue("CurrentFahrtenBuch", Fahrtenbuch.class);
                // A status-2 in-progress entry gets its end set to now, so finishing the trip
                // needs no manual end time.
                if (fahrtenbuch.Status == 2)
                    fahrtenbuch.BisDatum.setDateTime(MyDateTime.getCurrentDateTime());
            } else {
                // Entries created directly in this screen start with status 3 and take their
                // vehicle from the intent extra.
                fahrtenbuch = createFahrtenbuch(3, getIntent().getIntExtra("IN_PARAM_FAHRZEUG_INDEX", 0));
                // Reads the vehicle's current odometer again for the new entry's vehicle, whatever
                // its type.
                BankAccountRepository fzWriter = AppServices.fahrzeugDao;
                Fahrzeug fz = (Fahrzeug) fzWriter.dao.findById(fahrtenbuch.FahrzeugId);
                if (fz != null) {
                    fahrtenbuch.KMStart = fzWriter.getCurrentKmStand(fz.externalId);
                    fahrtenbuch.KMZiel = fahrtenbuch.KMStart;
                }
            }
        }
        // The place list is rebuilt on every call. Two fixed entries come first with ids -1 and
        // -2, followed by all clients with their external ids.
        ortItems.clear();
        String h = getString(R.string.fahrtenbuch_ort_einrichtung);
        ortItems.add(new StringValue(h, -1));
        h = getString(R.string.fahrtenbuch_ort_mitarbeiter);
        ortItems.add(new StringValue(h, -2));

        // Orte vom Fahrtenbuch werden hier geladen
        ArrayList<Klient> klientListe = AppServices.klientDao.dao.findAll();
        // Sorted by Klient's natural ordering before being appended.
        Collections.sort(klientListe);
        for (Klient klient : klientListe) {
            ortItems.add(new StringValue(klient.toString(), klient.externalId));
        }

        if (fahrtenbuch != null) {
            Fahrzeug fz = (Fahrzeug) AppServices.fahrzeugDao.dao.findById(fahrtenbuch.FahrzeugId);
            if (fz != null) fahrzeugSpinner.setSelectedValue(fahrtenbuch.FahrzeugId, fz.toString());

            artSpinner.setSelectedValue(fahrtenbuch.Art, AppServices.globalInitFahrtenbuchartRepo.describeRecord(fahrtenbuch.Art));
            mitfahrerPicker.setValue(fahrtenbuch.Mitfahrer);
            bemerkungView.setText(fahrtenbuch.Bemerkung);
            // A null place id is passed to the spinner as 0, together with the stored place text.
            startOrtSpinner.setSelectedValue(fahrtenbuch.StartId != null ? fahrtenbuch.StartId : 0, fahrtenbuch.getStartOrt());
            startDatePicker.setDate(fahrtenbuch.AbDatum);
            startTimePicker.setTime(fahrtenbuch.AbDatum);
            zielOrtSpinner.setSelectedValue(fahrtenbuch.ZielId != null ? fahrtenbuch.ZielId : 0, fahrtenbuch.getZielOrt());
            zielDatePicker.setDate(fahrtenbuch.BisDatum);
            zielTimePicker.setTime(fahrtenbuch.BisDatum);

            // Status 1 hides the destination card. Otherwise, for the in-progress entry, focus
            // goes to the distance field for MODE_KM_STRECKE, or to the end-km field for other
            // types.
            if (fahrtenbuch.Status == 1) {
                setViewVisibility(R.id.fahrtenbuch_edit_card_ziel, View.GONE);
            } else {
                if (fahrtenbuch == AppServices.stateStore.getTypedValue("CurrentFahrtenBuch", Fahrtenbuch.class))
                    if (fahrtenbuch.Typ == FahrtenbuchOption.MODE_KM_STRECKE.getId()) {
                        strekeKmPicker.requestFocus();
                    } else {
                        zielKmPicker.requestFocus();
                    }
            }

            // Must run after the entry is set, because it reads Typ, Status and the km values to
            // fill and toggle the km fields.
            updateFahrtenbuchFields();
        }

        // The vehicle spinner stays editable for ModFlag 2 entries, entries without a vehicle, or
        // entries that are not released. This does not depend on readOnly.
        if (fahrtenbuch != null)
            fahrzeugSpinner.setEnabled(fahrtenbuch.ModFlag == 2 || fahrtenbuch.FahrzeugId == null || !fahrtenbuch.isFreigegeben());
        else
            fahrzeugSpinner.setEnabled(!readOnly);

        artSpinner.setEnabled(!readOnly);
        mitfahrerPicker.setEnabled(!readOnly);
        startOrtSpinner.setEnabled(!readOnly);
        startDatePicker.setEnabled(!readOnly);
        startTimePicker.setEnabled(!readOnly);
        startKmPicker.setEnabled(!readOnly);
        zielOrtSpinner.setEnabled(!readOnly);
        zielDatePicker.setEnabled(!readOnly);
        zielTimePicker.setEnabled(!readOnly);
        zielKmPicker.setEnabled(!readOnly);
        bemerkungView.setEnabled(!readOnly);

        startHeader.setEnabled(!readOnly);
        zielHeader.setEnabled(!readOnly);

        updateMenu(false);

        // The base class is called only after all controls hold the entry's values.
        super.initContent();
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Activity;
    }

    /**
     * Collects the mandatory controls that must be filled before saving. Vehicle, start date and
     * start time are always included. End date and end time are added only for status 2 or 0. A
     * MODE_KM_STRECKE entry adds the distance field; any other type adds start km, plus end km for
     * status 2 or 0. Example: status 1 with an odometer vehicle gives vehicle, start date, start
     * time and start km. addWithoutNull drops controls that return no mandatory field.
     */
    @Override
    public final List getPflichtFelder() {
        MyArrayList txtControls = new MyArrayList<>();
        txtControls.addWithoutNull(fahrzeugSpinner.getPflichtFeld());
        txtControls.addWithoutNull(startDatePicker.getPflichtFeld());
        txtControls.addWithoutNull(startTimePicker.getPflichtFeld());
        if (fahrtenbuch.Status == 2 || fahrtenbuch.Status == 0) {
            txtControls.addWithoutNull(zielDatePicker.getPflichtFeld());
            txtControls.addWithoutNull(zielTimePicker.getPflichtFeld());
        }
        if (fahrtenbuch.Typ == FahrtenbuchOption.MODE_KM_STRECKE.getId()) {
            txtControls.addWithoutNull(strekeKmPicker.getPflichtFeld());
        } else {
            txtControls.addWithoutNull(startKmPicker.getPflichtFeld());
            if (fahrtenbuch.Status == 2 || fahrtenbuch.Status == 0) {
                txtControls.addWithoutNull(zielKmPicker.getPflichtFeld());
            }
        }
        return txtControls;
    }

    /**
     * Returning false keeps the screen open after a failed check. Returning true means the
     * activity finished with resultCode, and with extras only when a record was saved.
     */
    @Override
    public final boolean onClose() {
        Intent intent = new Intent();

        if (resultCode == RESULT_OK) {
            if (fahrtenbuch != null) {
                Fahrzeug fz = (Fahrzeug) AppServices.fahrzeugDao.dao.findById(fahrtenbuch.FahrzeugId);
                // If the vehicle has a closing date and the start or end date is on or after it,
                // both dates are reset to now, a toast names the closing date, and saving is
                // refused.
                if (fz != null && fz.Abschluss != null && (startDatePicker.getDate().afterEqual(fz.Abschluss) || zielDatePicker.getDate().afterEqual(fz.Abschluss))) {
                    startDatePicker.setDate(MyDateTime.getCurrentDateTime());
                    zielDatePicker.setDate(MyDateTime.getCurrentDateTime());
                    showToast(Toast.LENGTH_LONG,
                        String.format(getString(R.string.fahrtenbuch_datum_abrechenbar), fz.Abschluss.toFormat(TextFormatUtils.getDateFormat())));
                    return false;
                }

                final int fzId = fahrzeugSpinner.getSelectedId();
                // parseIntOrZero makes an empty km field count as 0.
                final int kmStart = AppHelper.parseIntOrZero(startKmPicker.getText());
                final int kmEnde = AppHelper.parseIntOrZero(zielKmPicker.getText());
                final int kmStrecke = AppHelper.parseIntOrZero(strekeKmPicker.getText());
                // The date picker's value is combined with the time picker's time to form one
                // start moment and one end moment.
                MyDateTime start = startDatePicker.getDate();
                start.setTime(startTimePicker.getTime());
                MyDateTime ziel = zielDatePicker.getDate();
                ziel.setTime(zielTimePicker.getTime());

                if (ziel.afterTime(start)) {
                    startDatePicker.setErrorFromResource(R.string.warning_ende_beginn);
                    return false;
                }
                // MODE_KM_STRECKE stores only the distance and zeroes the odometer pair. Other
                // types reject a start reading above the end reading: 45300 to 45250 is refused,
                // while equal readings pass.
                if (fahrtenbuch.Typ == FahrtenbuchOption.MODE_KM_STRECKE.getId()) {
                    fahrtenbuch.KM = kmStrecke;
                    fahrtenbuch.KMStart = 0;
                    fahrtenbuch.KMZiel = 0;
                } else {
                    if (kmStart > kmEnde) {
                        startKmPicker.setErrorFromResource(R.string.warning_fahrtenbuch_end_km);
                        return false;
                    }

                    fahrtenbuch.KMStart = kmStart;
                    fahrtenbuch.KMZiel = kmEnde;
                }
                // The vehicle id comes from the spinner, replacing the entry's previous vehicle.
                fahrtenbuch.FahrzeugId = fzId;
                fahrtenbuch.Art = artSpinner.getSelectedId();
                fahrtenbuch.Mitfahrer = mitfahrerPicker.getValue();

                // The employee is reset to the current user on every save, also when editing an
                // existing entry.
                fahrtenbuch.MitarbeiterId = AppServices.stateStore.getMitarbeiterId();

                fahrtenbuch.Bemerkung = bemerkungView.getText();

                fahrtenbuch.AbDatum.setDateTime(start);
                fahrtenbuch.BisDatum.setDateTime(ziel);

                // Entries without places clear both place texts. Otherwise the chosen places are
                // copied into the entry and also stored as user settings, which createFahrtenbuch
                // reads to prefill the next new entry.
                if (!fahrtenbuch.hasOrt()) {
                    fahrtenbuch.StartText = "";
                    fahrtenbuch.ZielText = "";
                } else {
                    fahrtenbuch.StartText = startOrtSpinner.getSelectedData();
                    fahrtenbuch.ZielText = zielOrtSpinner.getSelectedData();
                    fahrtenbuch.setStartId(startOrtSpinner.getSelectedId());
                    fahrtenbuch.setZielId(zielOrtSpinner.getSelectedId());
                    UserSettingDao userSettingWriter = AppServices.userSettings;
                    userSettingWriter.saveIntSetting(startOrtSpinner.getSelectedId(), UserSetting.UserSettingType.FahrtenbuchLetzterStartpunktId);
                    userSettingWriter.saveIntSetting(zielOrtSpinner.getSelectedId(), UserSetting.UserSettingType.FahrtenbuchLetzterZielpunktId);

                    userSettingWriter.saveSetting(UserSetting.UserSettingType.FahrtenbuchLetzterStartpunkt, false, startOrtSpinner.getSelectedData(), 0, 0, 0);
                    userSettingWriter.saveSetting(UserSetting.UserSettingType.FahrtenbuchLetzterZielpunkt, false, zielOrtSpinner.getSelectedData(), 0, 0, 0);
                }
                fahrtenbuch.setModified();

                // The in-progress entry is not saved at status 1: it becomes status 2 and stays in
                // the store. At status 2 it becomes status 3, leaves the store, is saved, and its
                // id is returned. Any other status is only written back to the store.
                if (AppServices.stateStore.getTypedValue("CurrentFahrtenBuch", Fahrtenbuch.class) == fahrtenbuch) {
                    AppServices.stateStore.setValue("CurrentFahrtenBuch", fahrtenbuch);
                    if (fahrtenbuch.Status == 1) {
                        fahrtenbuch.Status = 2;
                    } else if (fahrtenbuch.Status == 2) {
                        fahrtenbuch.Status = 3;
                        AppServices.stateStore.removeValue("CurrentFahrtenBuch");
                        // The flag passed to saveRecord follows isFreigegeben.
                        if (fahrtenbuch.isFreigegeben())
                            AppServices.fahrtenbuchDao.saveRecord(fahrtenbuch, true);
                        else
                            AppServices.fahrtenbuchDao.saveRecord(fahrtenbuch, false);
                        intent.putExtra("OUT_PARAM_FAHRTENBUCH_INDEX", fahrtenbuch.externalId);

                        AppHelpers.logUserAction("Fahrtenbuch-Automatisch");
                    }
                } else {
                    // Entries that are not in progress are always saved and logged as manual
                    // edits, and their id is returned to the caller.
                    if (fahrtenbuch.isFreigegeben())
                        AppServices.fahrtenbuchDao.saveRecord(fahrtenbuch, true);
                    else
                        AppServices.fahrtenbuchDao.saveRecord(fahrtenbuch, false);
                    intent.putExtra("OUT_PARAM_FAHRTENBUCH_INDEX", fahrtenbuch.externalId);
                    AppHelpers.logUserAction("Fahrtenbuch-Manuell");
                }
                // Raises the vehicle's maximum odometer to the end reading if that is higher
                // (45200 with an end of 45310 becomes 45310). It then makes this vehicle current
                // and starts a sync. For MODE_KM_STRECKE entries the end field holds 0, so the
                // maximum does not change.
                Fahrzeug fahrzeug = (Fahrzeug) AppServices.fahrzeugDao.dao.findById(fahrtenbuch.FahrzeugId);
                if (fahrzeug != null) {
                    if (fahrzeug.KMStandMax < kmEnde) {
                        fahrzeug.KMStandMax = kmEnde;
                    }
                    AppServices.stateStore.setCurrentFahrzeug(fahrzeug);
                    SyncHelper.startAdHocPostSync(this);
                }
            }
        } else {
            // On cancel, the in-progress entry is dropped from the store unless it has status 2,
            // so a trip already under way survives cancelling.
            Fahrtenbuch fb = AppServices.stateStore.getTypedValue("CurrentFahrtenBuch", Fahrtenbuch.class);
            if (fb != null) {
                if (fb.Status != 2) {
                    AppServices.stateStore.removeValue("CurrentFahrtenBuch");
                }
            }
        }
        finishWithResult(resultCode, intent);
        return true;
    }

    /**
     * Icon clicks on the start or destination header set that moment to now and refresh both of
     * its pickers from the entry.
     */
    @Override
    public final void onViewClicked(int buttonID) {
        if (buttonID == R.id.fahrtenbuch_edit_start_header) {
            fahrtenbuch.AbDatum.setDateTime(MyDateTime.getCurrentDateTime());
            startDatePicker.setDate(fahrtenbuch.AbDatum);
            startTimePicker.setTime(fahrtenbuch.AbDatum);
        } else if (buttonID == R.id.fahrtenbuch_edit_ziel_header) {
            fahrtenbuch.BisDatum.setDateTime(MyDateTime.getCurrentDateTime());
            zielDatePicker.setDate(fahrtenbuch.BisDatum);
            zielTimePicker.setTime(fahrtenbuch.BisDatum);
        }
    }

    /**
     * Fetches logbook data for the current day, from the start of the day to its end.
     */
    @Override
    public final void requestSync(boolean ownSync) {
        final MyDateTime date = MyDateTime.getCurrentDateTime();
        startSync(new LogbookSyncTask(SyncLogTrigger.AD_HOC_GET, null, null,
            new Zeitraum(MyDateTime.getTagesBeginn(date), MyDateTime.getTagesEnde(date))
        ));
    }

    /**
     * Refreshes only for a non-null result with a positive result code. A null result, or a code
     * of zero or below, gives false.
     */
    @Override
    public final boolean shouldRefreshAfter(SyncResult result) {
        boolean isOk = false;

        if (result != null && result.getResultCode() > 0) {
            isOk = true;
        }
        return isOk;
    }

    /**
     * Sets RESULT_OK first, then checks, in order, for a start reading more than 100 above the
     * entry's KMStart; for non-distance types, a start reading below KMStart; and a driven
     * distance (end minus start) above 1000. Only the first match produces a warning. Examples
     * with KMStart 45200: start 45350 warns with 150; start 45150 warns with 50; start 45200 and
     * end 46300 warns with 1100. A warning opens a yes/no dialog. Yes goes to DialogClickListener,
     * and no just closes the dialog.
     */
    @Override
    public void onClickBottomButtonRight(View view) {
        resultCode = RESULT_OK;
        // Difference between the typed start reading and the reading the entry was loaded or
        // created with.
        final int dienstreise_minuten = AppHelper.parseIntOrZero(startKmPicker.getText()) - fahrtenbuch.KMStart;
        final int km_eingabe = AppHelper.parseIntOrZero(zielKmPicker.getText()) - AppHelper.parseIntOrZero(startKmPicker.getText());
        String hinweis = "";
        if (dienstreise_minuten > 100) {
            hinweis = getString(R.string.warning_fahrtenbuch_start_abfrage, (AppHelper.parseIntOrZero(startKmPicker.getText()) - fahrtenbuch.KMStart) + "");
        } else if (fahrtenbuch.Typ != FahrtenbuchOption.MODE_KM_STRECKE.getId() && AppHelper.parseIntOrZero(startKmPicker.getText()) - fahrtenbuch.KMStart < 0) {
            hinweis = getString(R.string.warning_fahrtenbuch_start_abfrage_negativ, Math.abs(AppHelper.parseIntOrZero(startKmPicker.getText()) - fahrtenbuch.KMStart) + "");
        } else if (km_eingabe > 1000) {
            hinweis = getString(R.string.warning_fahrtenbuch_km_abfrage, km_eingabe + "");
        }
        if (!TextUtils.isEmpty(hinweis)) {
            new AlertDialog.Builder(this).setMessage(hinweis)
                .setCancelable(true)
                .setPositiveButton(R.string.yes, new DialogClickListener(this, 3))
                .setNegativeButton(R.string.no, null)
                .show();
            return;
        }
        // Without a warning, saving proceeds at once through the base class with RESULT_OK.
        onButtonPressed(RESULT_OK);
    }

    /**
     * Marks the entry's Zustand as 1 and then runs the same checks and save path as the right
     * button.
     */
    public void onClickBottomButtonMiddle(View view) {
        // Anpassen des Zustands vor dem Speichern über onClickBottomButtonRight
        if (fahrtenbuch != null)
            fahrtenbuch.Zustand = 1;
        onClickBottomButtonRight(view);
    }

    /**
     * Binds every control field that initContent, onClose and the other handlers use. The bottom
     * bar exists only when the screen is not read-only. With an in-progress entry at status 2 the
     * right button is hidden, and with any other in-progress status the middle button is hidden.
     * Without an in-progress entry both stay visible.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(R.layout.fahrtenbuch_edit);
        setTitleOnly(getString(R.string.fahrtenbuch_edit));
        if (!readOnly) {
            setupBottomBar(R.string.cancel, R.string.apply, R.layout.bottom_bar_3buttons);
            MaterialButton middleButton = (MaterialButton) findViewById(R.id.bottombar_button_middle);
            middleButton.setText(getString(R.string.finalize));
            middleButton.setOnClickListener(new ClickHandler(this, 9));
            Fahrtenbuch current = AppServices.stateStore.getTypedValue("CurrentFahrtenBuch", Fahrtenbuch.class);
            if (current != null) {
                if (current.Status == 2) {
                    setViewVisibility(R.id.bottombar_button_right, View.GONE);
                } else {
                    setViewVisibility(R.id.bottombar_button_middle, View.GONE);
                }
            }
        }
        fahrzeugSpinner = (LabelSpinner) findViewById(R.id.fahrtenbuch_edit_fahrzeug);
        fahrzeugSpinner.setRequiredField();
        // The spinner's data type doubles as the request code that onActivityResultReceived
        // compares against, so the vehicle and trip-type spinners must differ in type.
        fahrzeugSpinner.setDataType(15);
        fahrzeugSpinner.setOnShowChooseListActivity(this);
        artSpinner = (LabelSpinner) findViewById(R.id.fahrtenbuch_edit_art);
        artSpinner.setDataType(GlobalInit.GlobalInitType.FAHRTENBUCHART);
        artSpinner.setOnShowChooseListActivity(this);
        mitfahrerPicker = (LabelNumberPicker) findViewById(R.id.fahrtenbuch_edit_mitfahrer);
        // Passenger count is capped at 10.
        mitfahrerPicker.setMaxValue(10);
        mitfahrerPicker.setOnNumberChangedListener(controlChangeListener);
        bemerkungView = (BemerkungView) findViewById(R.id.fahrtenbuch_edit_bemerkung);
        bemerkungView.setRemark(17, 4, getString(R.string.bemerkung_eingabe));
        bemerkungView.setOnShowBemerkungActivity(this);
        // The FB_OHNE_MITFAHRER option hides the passenger picker entirely.
        if (AppServices.options.isOptionEnabled(Option.OptionType.FB_OHNE_MITFAHRER, false)) {
            mitfahrerPicker.setVisibility(View.GONE);
        }

        // Start
        startOrtSpinner = (LabelSpinner) findViewById(R.id.fahrtenbuch_edit_start_ort);
        startOrtSpinner.setOnShowChooseListActivity(new ChooseListLaunchListener(this, 0));
        startDatePicker = (LabelDatePicker) findViewById(R.id.fahrtenbuch_edit_start_date);
        startDatePicker.setRequiredField();
        FahrtenbuchDatePickerListener startDateListener = new FahrtenbuchDatePickerListener(this, 0);
        // The activity receives the date callbacks. The positive button goes to a
        // FahrtenbuchDatePickerListener tagged 0 for start, while the destination picker below
        // uses 1.
        startDatePicker.datePickerListener = this;
        startDatePicker.positiveButtonListener = startDateListener;
        startTimePicker = (LabelTimePicker) findViewById(R.id.fahrtenbuch_edit_start_uhrzeit);
        startTimePicker.setRequiredField();
        FahrtenbuchTimePickerListener startTimeListener = new FahrtenbuchTimePickerListener(this, 0);
        startTimePicker.timeListener = this;
        startTimePicker.clickListener = startTimeListener;
        startKmPicker = (LabelTextPicker) findViewById(R.id.fahrtenbuch_edit_start_km);
        startKmPicker.setRequiredField();
        startKmPicker.applyInputType(InputType.TYPE_CLASS_NUMBER, 6, true);
        startKmPicker.setOnTextChangedListener(controlChangeListener);
        // getEditText may return null, so the watcher is attached only when it exists; onDestroy
        // checks the same condition before removing it.
        if (startKmPicker.getEditText() != null) {
            startKmPicker.getEditText().addTextChangedListener(textChangeListener);
        }

        // Ziel
        zielOrtSpinner = (LabelSpinner) findViewById(R.id.fahrtenbuch_edit_ziel_ort);
        zielOrtSpinner.setOnShowChooseListActivity(new ChooseListLaunchListener(this, 1));
        zielDatePicker = (LabelDatePicker) findViewById(R.id.fahrtenbuch_edit_ziel_date);
        zielDatePicker.setRequiredField();
        FahrtenbuchDatePickerListener zielDateListener = new FahrtenbuchDatePickerListener(this, 1);
        zielDatePicker.datePickerListener = this;
        zielDatePicker.positiveButtonListener = zielDateListener;
        zielTimePicker = (LabelTimePicker) findViewById(R.id.fahrtenbuch_edit_ziel_uhrzeit);
        zielTimePicker.setRequiredField();
        FahrtenbuchTimePickerListener zielTimeListener = new FahrtenbuchTimePickerListener(this, 1);
        zielTimePicker.timeListener = this;
        zielTimePicker.clickListener = zielTimeListener;
        zielKmPicker = (LabelTextPicker) findViewById(R.id.fahrtenbuch_edit_ziel_km);
        zielKmPicker.setRequiredField();
        zielKmPicker.setOnTextChangedListener(controlChangeListener);
        zielKmPicker.applyInputType(InputType.TYPE_CLASS_NUMBER, 6, true);

        // Strecke
        strekeKmPicker = (LabelTextPicker) findViewById(R.id.fahrtenbuch_edit_km);
        strekeKmPicker.setRequiredField();
        strekeKmPicker.setOnTextChangedListener(controlChangeListener);
        strekeKmPicker.applyInputType(InputType.TYPE_CLASS_NUMBER, 4, true);

        startHeader = (LabelHeader) findViewById(R.id.fahrtenbuch_edit_start_header);
        startHeader.setIconClickListener(clickListener);
        zielHeader = (LabelHeader) findViewById(R.id.fahrtenbuch_edit_ziel_header);
        zielHeader.setIconClickListener(clickListener);

        setContainerState(R.id.fahrtenbuch_edit_card_fahrt, false);
        setContainerState(R.id.fahrtenbuch_edit_card_start, false);
        setContainerState(R.id.fahrtenbuch_edit_card_ziel, false);
        setContainerState(R.id.fahrtenbuch_edit_card_strecke, false);

        // With IN_PARAM_NEED_REQUEST set, today's logbook data is fetched right after setup.
        if (getIntent().getBooleanExtra("IN_PARAM_NEED_REQUEST", false)) {
            requestSync(false);
        }
    }

    /**
     * Shows the place spinners only when the entry has places. For MODE_KM_STRECKE it shows the
     * distance card (except at status 1) and hides the odometer fields. Otherwise it hides the
     * distance card and shows the odometer readings. The hidden fields are set to 0 because
     * onClickBottomButtonRight and onClose parse all three km fields whatever the type.
     */
    public final void updateFahrtenbuchFields() {
        if (fahrtenbuch.hasOrt()) {
            startOrtSpinner.setVisibility(View.VISIBLE);
            zielOrtSpinner.setVisibility(View.VISIBLE);
        } else {
            startOrtSpinner.setVisibility(View.GONE);
            zielOrtSpinner.setVisibility(View.GONE);
        }
        if (fahrtenbuch.Typ == FahrtenbuchOption.MODE_KM_STRECKE.getId()) {
            if (fahrtenbuch.Status == 1) {
                setViewVisibility(R.id.fahrtenbuch_edit_card_strecke, View.GONE);
            } else {
                setViewVisibility(R.id.fahrtenbuch_edit_card_strecke, View.VISIBLE);
            }
            startKmPicker.setVisibility(View.GONE);
            zielKmPicker.setVisibility(View.GONE);
            strekeKmPicker.setNumber(fahrtenbuch.KM);
            startKmPicker.setNumber(0);
            zielKmPicker.setNumber(0);
        } else {
            setViewVisibility(R.id.fahrtenbuch_edit_card_strecke, View.GONE);
            startKmPicker.setVisibility(View.VISIBLE);
            zielKmPicker.setVisibility(View.VISIBLE);
            startKmPicker.setNumber(fahrtenbuch.KMStart);
            zielKmPicker.setNumber(fahrtenbuch.KMZiel);
            strekeKmPicker.setNumber(0);
        }
    }

    /**
     * Handles only RESULT_OK results, and each of them marks the screen as modified. Picking a
     * vehicle resets the trip type and both readings to that vehicle's current odometer. Place
     * results use request codes 1001 and 1002, with -1 when no id was returned. Code 1003 is the
     * remark result started by onUpdate. onActivityResult is called for every result, successful
     * or not.
     */
    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == fahrzeugSpinner.dataType.intValue()) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                final BankAccountRepository fzWriter = AppServices.fahrzeugDao;
                Fahrzeug fz = (Fahrzeug) fzWriter.dao.findById(id);
                // An unknown vehicle id leaves the spinner and entry unchanged, but the fields are
                // still refreshed.
                if (fz != null && fahrtenbuch != null) {
                    fahrzeugSpinner.setSelectedValue(id, text);
                    fahrtenbuch.Typ = fz.iTyp;
                    fahrtenbuch.KMStart = fzWriter.getCurrentKmStand(fz.externalId);
                    fahrtenbuch.KMZiel = fahrtenbuch.KMStart;
                    fahrtenbuch.FahrzeugId = fz.externalId;
                }
                updateFahrtenbuchFields();
            } else if (requestCode == artSpinner.dataType.intValue()) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                if (fahrtenbuch != null) {
                    artSpinner.setSelectedValue(id, text);
                    fahrtenbuch.Art = id;
                }
                updateFahrtenbuchFields();
            } else if (requestCode == 1001) {
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                int locationId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", -1);
                startOrtSpinner.setSelectedValue(locationId, text);
            } else if (requestCode == 1002) {
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                int locationId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", -1);
                zielOrtSpinner.setSelectedValue(locationId, text);
            } else if (requestCode == 1003) {
                String text = data.getStringExtra("IN_PARAM_TEXT");
                bemerkungView.setText(text);
            }
            setModified(true);
        }
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Detaches the start-km watcher and empties and releases the place list before the base class
     * tears down.
     */
    @Override
    public final void onDestroy() {
        if (textChangeListener != null && startKmPicker.getEditText() != null) {
            startKmPicker.getEditText().removeTextChangedListener(textChangeListener);
        }
        ortItems.clear();
        ortItems = null;
        super.onDestroy();
    }

    /**
     * Merges each date picker with its time picker into one moment. When the end tests after the
     * start, either the start is moved to the end (shiftEnd true) or the end is moved to the start
     * (shiftEnd false). Both pickers of the moved side are updated.
     */
    public final void ensureEndAfterStart(boolean shiftEnd) {
        MyDateTime start = startDatePicker.getDate();
        start.setTime(startTimePicker.getTime());
        MyDateTime ziel = zielDatePicker.getDate();
        ziel.setTime(zielTimePicker.getTime());
        if (ziel.afterTime(start) || ziel.after(start)) {
            if (shiftEnd) {
                startDatePicker.setDate(ziel);
                startTimePicker.setTime(ziel);
            } else {
                zielDatePicker.setDate(start);
                zielTimePicker.setTime(start);
            }
        }
    }

    /**
     * Opens the remark chooser with the current text, length limit and read-only flag. It uses
     * request code 1003, so the chosen text comes back through the remark branch of
     * onActivityResultReceived.
     */
    @Override
    public final void onUpdate(int id, int maxlength, String text) {
        String title = getString(R.string.choose_bemerkung_header);
        Intent chooseActivity = new Intent(this, ChooseBemerkung.class);
        chooseActivity.putExtra("IN_PARAM_TYPE", id);
        chooseActivity.putExtra("IN_PARAM_TEXT", text);
        chooseActivity.putExtra("IN_PARAM_HEADER", title);
        chooseActivity.putExtra("IN_PARAM_READONLY", readOnly);
        chooseActivity.putExtra("IN_PARAM_MAX_LENGTH", maxlength);
        startActivityWithRequestCode(1003, chooseActivity);
    }

    //region Member Variables
    public LabelSpinner fahrzeugSpinner, artSpinner;
    public LabelNumberPicker mitfahrerPicker;
    public BemerkungView bemerkungView;
    public LabelSpinner startOrtSpinner;
    public LabelDatePicker startDatePicker;

    public LabelTimePicker startTimePicker;
    /**
     * Start-km field. It also carries textChangeListener, and the plausibility checks compare it
     * with the entry's KMStart.
     */
    public LabelTextPicker startKmPicker;
    public LabelSpinner zielOrtSpinner;
    public LabelDatePicker zielDatePicker;
    public LabelTimePicker zielTimePicker;
    /**
     * zielKmPicker holds the end reading for odometer types; strekeKmPicker holds the driven
     * distance used only for MODE_KM_STRECKE.
     */
    public LabelTextPicker zielKmPicker, strekeKmPicker;

    public LabelHeader startHeader;
    public LabelHeader zielHeader;

    /**
     * Place choices, rebuilt in initContent from two fixed entries with ids -1 and -2 followed by
     * the sorted clients. onDestroy clears this list and sets it to null.
     */
    public ArrayList ortItems = new ArrayList<>();
    //endregion
}
