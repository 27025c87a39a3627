/*
 * Shows the add-ons (EinsatzZusatz) of the visit held by the host EinsatzDetails activity, lets
 * the user add new ones from a chooser list and opens a matching editor screen for each. A row tap
 * stores the add-on in selectedZusatz and openZusatz starts an editor with a request code tied to
 * the add-on type. onChildResult maps each code back to the field of selectedZusatz it fills,
 * mostly RefId, saves the add-on and often saves or reloads the host visit. It ends by calling
 * onViewReady, which reloads add-ons into the visit and refreshes the list. Every result and visit
 * access casts the activity to EinsatzDetails, so another host would fail there.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.SignEdit;
import de.peltevia.vivendimobil.gui.bericht.BerichtEdit;
import de.peltevia.vivendimobil.gui.bewegungsplan.BewegungsplanEdit;
import de.peltevia.vivendimobil.gui.bilanzierung.BilanzierungEdit;
import de.peltevia.vivendimobil.gui.crm.CRMKontakteEdit;
import de.peltevia.vivendimobil.gui.dateiablage.FilledDokumentEdit;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.ernaehrung.ErnaehrungEdit;
import de.peltevia.vivendimobil.gui.fixierung.FixierungEdit;
import de.peltevia.vivendimobil.gui.hygiene.HygieneEdit;
import de.peltevia.vivendimobil.gui.inkontinenz.InkontinenzEdit;
import de.peltevia.vivendimobil.gui.protokoll.ProtokollEdit;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.SchmerzProtokollEdit;
import de.peltevia.vivendimobil.gui.spritzschema.SpritzschemaEdit;
import de.peltevia.vivendimobil.gui.vitalwert.VitalwertEdit;
import de.peltevia.vivendimobil.gui.wunddoku.KlientWunden;
import de.peltevia.vivendimobil.gui.wunddoku.WunddatenEdit;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class EinsatzAddonsFragment extends SelectableListFragment {

    /**
     * Add-on types the user may create from the chooser; their order is the order of the chooser
     * entries. Each type needs its own module-flag branch in onSpeedDialDetached, since a type
     * with no branch keeps addType false and is never offered.
     */
    public static final ArrayList<EinsatzZusatzTyp> ZUSATZ_TYPES = new ArrayList<>(Arrays.asList(
            EinsatzZusatzTyp.Lagerung,
            EinsatzZusatzTyp.Toilettentraining,
            EinsatzZusatzTyp.Bilanzierung,
            EinsatzZusatzTyp.Vitalwert,
            EinsatzZusatzTyp.Hygiene,
            EinsatzZusatzTyp.Freiheitsbeschraenkung,
            EinsatzZusatzTyp.Ernaehrung,
            EinsatzZusatzTyp.Wunddaten,
            EinsatzZusatzTyp.Schmerzprotokoll
    ));

    /**
     * Created lazily in restoreListState; onChildResult and openZusatz read its items, so they
     * expect restoreListState to have run first.
     */
    public AddonItemAdapter adapter = null;
    /**
     * -1 means not yet known; getInFragmentText then reads the count from the fragment arguments
     * once, and updateAddOnCount overwrites it.
     */
    public int addOnCount = -1;
    /**
     * The add-on whose editor is open; onChildResult writes the returned ids into it. It is kept
     * across recreation through onSaveInstanceState and onCreateView.
     */
    public EinsatzZusatz selectedZusatz = null;

    /**
     * Set by openZusatz for the editor now open; when true, a successful result is followed by
     * validating and completing the visit.
     */
    public boolean refreshAfterResult = false;
    /**
     * Passed on to validateBeforeFinish and completeEinsatz once a result with refreshAfterResult
     * arrives.
     */
    public boolean isResultPending = false;

    /**
     * The add button is offered only while the fragment is not read-only.
     */
    @Override
    public final boolean supportsSpeedDial() {
        // readOnly is refreshed from the activity in onViewReady, so this answer can change after
        // each view refresh.
        return !readOnly;
    }

    @Override
    public final void onViewReady() {
        // Without an attached activity or a loaded visit there is nothing to show; getEinsatz
        // returns null once the fragment is detached.
        if (!isAdded() || getEinsatz() == null)
            return;

        readOnly = ((BaseActivity) getActivity()).isReadOnly();

        // Loads the visit's add-ons again before the list is redrawn, so a result saved by
        // onChildResult shows up.
        AppServices.mobileEntityDao.addAddOnsRecursive(getEinsatz(), false);

        // Visibility also depends on whether capture of the visit has started; see
        // setRefreshState.
        setRefreshState(true);

        super.onViewReady();
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1020) {
                // The chooser returns the picked type's id; a missing extra gives 0, which getById
                // turns into a type, and None stops here.
                EinsatzZusatzTyp zusatzType =
                        EinsatzZusatzTyp.getById(data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0));
                if (zusatzType == EinsatzZusatzTyp.None)
                    return;

                // A fresh add-on has no RefId; it gains one only when its editor later reports
                // back.
                EinsatzZusatz zusatz = new EinsatzZusatz(zusatzType.typeId, null, null, null, "");

                // A new vital-sign add-on starts with type None; result 1003 later fills in the
                // real type from the saved record.
                if (zusatzType == EinsatzZusatzTyp.Vitalwert) {
                    zusatz.IntValue1 = VitalwertArtTyp.None.Id;
                } else if (zusatzType == EinsatzZusatzTyp.Bilanzierung) {
                    // Bilanzierung offers two chooser entries with the same type id, so the
                    // direction is told apart by the display text; it must match the strings used
                    // in onSpeedDialDetached.
                    if (data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT").equals(getString(R.string.bilanzierung_ausfuhr)))
                        zusatz.IntValue1 = BilanzierungTyp.AUSFUHR.Id;
                    else if (data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT").equals(getString(R.string.bilanzierung_einfuhr)))
                        zusatz.IntValue1 = BilanzierungTyp.EINFUHR.Id;
                }

                // For a Medigabe visit that has child visits, the new add-on belongs to the first
                // child instead of the visit itself.
                if (!getEinsatz().ChildEinsaetze.isEmpty() && getEinsatz().isMedigabe()) {
                    zusatz.EinsatzId = getEinsatz().ChildEinsaetze.get(0).externalId;
                    getEinsatz().ChildEinsaetze.get(0).addZusatz(zusatz);
                } else {
                    zusatz.EinsatzId = getEinsatz().externalId;
                    getEinsatz().addZusatz(zusatz);
                }

                // Saved right after it is attached, so the addAddOnsRecursive call in onViewReady
                // finds it.
                DaoHolderMain.einsatzItemZusatzDao.save(zusatz);
            } else {
                // Compared with the adapter list through contains; a selection that is no longer
                // listed drops the result and skips the refresh.
                if (!adapter.items.contains(selectedZusatz))
                    return;

                // Pflegevisite result: stores the survey id, then rewrites the visit remark as
                // "PV", the visit date and the current employee's name, and saves the visit.
                if (requestCode == 1001) {
                    if (selectedZusatz != null) {
                        selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_SURVEY_ID", 0);
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                        getEinsatz().Bemerkung = "PV " + TextFormatUtils.formatDate(getEinsatz().AbDatum) + " ";
                        getEinsatz().Bemerkung += AppServices.mitarbeiterDao.getName(AppServices.hashFilter.getMitarbeiterId());
                        ((EinsatzDetails) getActivity()).saveEinsatz(false);

                        notifyListener();
                    }
                } else if (requestCode == 1002) {
                    if (selectedZusatz != null) {
                        // Signature result: only the returned signature id is stored; the visit
                        // itself is not saved.
                        selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_SIGN_ID", 0);
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                    }
                } else if (requestCode == 1004) {
                    // Bericht result: the activity reloads the visit first, then the add-on is
                    // marked with Global.resetCount rather than an id taken from the result.
                    if (selectedZusatz != null) {
                        ((EinsatzDetails) getActivity()).reloadEinsatz();
                        selectedZusatz.RefId = Global.resetCount;
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                        ((EinsatzDetails) getActivity()).saveEinsatz(false);

                        notifyListener();
                    }
                } else if (requestCode == 1003) {
                    // Vital-sign result: the returned record index becomes RefId.
                    if (selectedZusatz != null) {
                        int refId = data.getIntExtra("OUT_PARAM_VITALWERT_INDEX", 0);
                        // An add-on created without a vital-sign type takes the type of the saved
                        // record; if the record is not found the type stays None.
                        if (selectedZusatz.IntValue1 == VitalwertArtTyp.None.Id) {
                            Vitalwert vitalwert = (Vitalwert) AppServices.vitalwertDao.dao.findById(refId);
                            if (vitalwert != null) {
                                selectedZusatz.IntValue1 = vitalwert.Typ;
                            }
                        }
                        selectedZusatz.RefId = refId;
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                        ((EinsatzDetails) getActivity()).updateZusatzTab();

                        // Runs after the add-on is saved and before the visit is saved, using the
                        // visit's period, items and add-ons.
                        AppServices.mobileEntityDao.updateVitalwertAmounts(getEinsatz().ZeitraumPD,
                                getEinsatz().getItems(),
                                getEinsatz().getAddOns());

                        ((EinsatzDetails) getActivity()).saveEinsatz(false);

                        notifyListener();
                    }
                } else if (requestCode == 1005) {
                    // Wound-data edit result: the add-on is marked with Global.resetCount, as for
                    // Bericht, but nothing else is saved.
                    if (selectedZusatz != null) {
                        selectedZusatz.RefId = Global.resetCount;
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                    }
                } else if (requestCode == 1007) {
                    // Form (1007) and assessment or biography (1008) results both store the
                    // returned survey id.
                    if (selectedZusatz != null) {
                        selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_SURVEY_ID", 0);
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                    }
                } else if (requestCode == 1008) {
                    if (selectedZusatz != null) {
                        selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_SURVEY_ID", 0);
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                    }
                } else if (requestCode == 1009) {
                    // Stores the chosen element as IntValue2, then opens the Pflegevisite
                    // assessment at once; openPflegevisite can derive a reference id from it.
                    if (selectedZusatz != null) {
                        selectedZusatz.IntValue2 = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                        openPflegevisite(selectedZusatz);
                    }
                } else if (requestCode == 1010) {
                    if (selectedZusatz != null) {
                        // CRM contact result: the visit takes this contact only while it has none
                        // (CRMKontaktId 0), so an earlier contact is kept.
                        selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_CRM_KONTAKT_ID", 0);
                        if (getEinsatz().CRMKontaktId == 0)
                            getEinsatz().CRMKontaktId = selectedZusatz.RefId;

                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                        ((EinsatzDetails) getActivity()).saveEinsatz(false);

                        notifyListener();
                    }
                } else if (requestCode == 1011) {
                    if (selectedZusatz != null) {
                        // Pain protocol result: the returned protocol id becomes RefId.
                        selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_SCHMERZ_PROTOKOLL_ID", 0);
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                    }
                } else if (requestCode == 1013) {
                    // Hygiene result stores both the record id and the hygiene type chosen in the
                    // editor.
                    if (selectedZusatz != null) {
                        selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_ID", 0);
                        selectedZusatz.IntValue1 = data.getIntExtra("OUT_PARAM_HYGIENE_TYP", 0);
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                    }
                } else if (requestCode == 1015) {
                    if (selectedZusatz != null) {
                        // Toilet-training result: the returned record id becomes RefId.
                        selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_ID", 0);
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                    }
                } else if (requestCode == 1017) {
                    if (selectedZusatz != null) {
                        // Document result: the id of the filled document becomes RefId, so the
                        // next open shows it instead of creating a new one.
                        selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_DATEI_ID", 0);
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                    }
                } else if (requestCode == 1014) {
                    if (selectedZusatz != null) {
                        // Lagerung result: RefId is only taken when the visit index did not come
                        // from the visit's items (second is true) and the visit is ambulant or the
                        // add-on is ad hoc, matching the AUS_AMBULANT_EINSATZ flag openZusatz
                        // sent.
                        if (getZusatzEinsatzInfo(selectedZusatz).second &&
                                (getEinsatz().isAmbulantEinsatz() || selectedZusatz.isAdhoc())) {
                            selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_ID", 0);
                            DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                        }

                        // reload Details
                        EinsatzDetails activity = (EinsatzDetails) getActivity();
                        // Clearing the activity's visit before getEinsatz() and
                        // registerUserContext() lets the later steps work on the freshly loaded
                        // visit.
                        activity.einsatz = null;
                        activity.getEinsatz();
                        activity.registerUserContext();

                        notifyListener();
                    }
                } else if (requestCode == 1012) {
                    if (selectedZusatz != null) {
                        // Bilanzierung result: the same rule as Lagerung decides whether the
                        // returned id is stored.
                        if (getZusatzEinsatzInfo(selectedZusatz).second &&
                                (getEinsatz().isAmbulantEinsatz() || selectedZusatz.isAdhoc())) {
                            selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_ID", 0);
                            DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                        }

                        // reload Details
                        EinsatzDetails activity = (EinsatzDetails) getActivity();
                        activity.einsatz = null;
                        activity.getEinsatz();
                        activity.registerUserContext();

                        notifyListener();
                    }
                } else if (requestCode == 1016) {
                    if (selectedZusatz != null) {
                        // Nutrition result: only ad-hoc add-ons keep the returned id; for others
                        // the editor was opened with the visit id instead.
                        if (selectedZusatz.isAdhoc()) {
                            selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_ID", 0);
                            DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                        }
                    }
                } else if (requestCode == 1018) {
                    if (selectedZusatz != null) {
                        // Restraint protocol (1018) and extra protocol (1019) results store the
                        // returned id as RefId.
                        selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_ID", 0);
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                    }
                } else if (requestCode == 1019) {
                    if (selectedZusatz != null) {
                        selectedZusatz.RefId = data.getIntExtra("OUT_PARAM_ID", 0);
                        DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                    }
                } else if (requestCode == 1021) {
                    // Spritzschema result: nothing is stored on the add-on; the visit is reloaded
                    // so the schedule changes appear.
                    if (selectedZusatz != null) {
                        // reload Details
                        EinsatzDetails activity = (EinsatzDetails) getActivity();
                        activity.einsatz = null;
                        activity.getEinsatz();
                        activity.registerUserContext();

                        notifyListener();
                    }
                }

                // Runs after every successful non-chooser result; the visit is completed only if
                // the activity's validation passes.
                if (refreshAfterResult) {
                    if (((EinsatzDetails) getActivity()).validateBeforeFinish(isResultPending)) {
                        ((EinsatzDetails) getActivity()).completeEinsatz(false, isResultPending);
                    }
                }
            }
        } else {
            // Cancelling the new-wound screen (1006) still marks the add-on with
            // Global.resetCount; an OK from that screen changes nothing here.
            if (resultCode == Activity.RESULT_CANCELED && requestCode == 1006) {
                if (!adapter.items.contains(selectedZusatz))
                    return;

                if (selectedZusatz != null) {
                    selectedZusatz.RefId = Global.resetCount;

                    DaoHolderMain.einsatzItemZusatzDao.save(selectedZusatz);
                }
            }
        }

        // Reached after all handled and unhandled codes alike, so the list is rebuilt from the
        // current visit.
        onViewReady();
    }

    /**
     * Opens the editor for the add-on at the adapter position passed as checkZusatzDone; the
     * selectedZusatz argument is not read. Nothing opens when the position yields null or the
     * fragment is read-only. The two flags are kept for the matching onChildResult.
     */
    public final void openZusatz(EinsatzZusatz selectedZusatz, int checkZusatzDone,
                                 boolean refreshAfterResult, boolean isResultPending) {
        // Stored before any check so a later result can find the add-on even if this call returns
        // early.
        this.selectedZusatz = (EinsatzZusatz) adapter.getItem(checkZusatzDone);
        EinsatzZusatz zusatz = selectedZusatz;
        if (zusatz == null || readOnly)
            return;

        this.refreshAfterResult = refreshAfterResult;
        this.isResultPending = isResultPending;

        if (zusatz.Typ == EinsatzZusatzTyp.Pflegevisite.typeId) {
            openPflegevisite(zusatz);
        } else if (zusatz.Typ == EinsatzZusatzTyp.Sign.typeId) {
            // A signature id in IntValue1 wins over RefId.
            Integer refId = zusatz.IntValue1 == null ? zusatz.RefId : zusatz.IntValue1;

            final Intent openSign = new Intent((BaseActivity) getActivity(), SignEdit.class);
            openSign.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openSign.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
            openSign.putExtra("IN_PARAM_SIGN_ID", refId);
            // Read-only when a signature row with the add-on's RefId already exists, for example
            // RefId 12 and one row with sign_id 12.
            openSign.putExtra("IN_PARAM_READONLY",
                    zusatz.RefId != null && AppServices.signDao.dao.count("sign_id=?", new String[]{zusatz.RefId + ""}) > 0);
            startActivityForCode(1002, openSign);
        } else if (zusatz.Typ == EinsatzZusatzTyp.Vitalwert.typeId) {

            // For a vital-sign-dependent Medigabe the visit is not completed automatically after
            // this editor returns.
            if (getEinsatz().isVitalwertabhaengigeMedigabe()) {
                this.refreshAfterResult = false;
            }

            final Intent openVitalwert = new Intent((BaseActivity) getActivity(), VitalwertEdit.class);
            openVitalwert.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openVitalwert.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
            openVitalwert.putExtra("IN_PARAM_VITALWERT_ART", zusatz.IntValue1);

            // An add-on that already has a record opens it by index; otherwise stationary visits
            // pass a start date, which is the recorded start time for planned visits and AbDatum
            // for ad-hoc ones. Other visits pass neither.
            if (zusatz.isReady()) {
                openVitalwert.putExtra("IN_PARAM_VITALWERT_INDEX", zusatz.RefId);
            } else if (getEinsatz().isStationaerEinsatz() && !getEinsatz().isAdhokStationaerEinsatz()) {
                openVitalwert.putExtra("IN_PARAM_DATE",
                        TextFormatUtils.formatDateTime(AppServices.einsatzTimeDao.getStartTime(getEinsatz()), true, true, false, false));
            } else if (getEinsatz().isAdhokStationaerEinsatz()) {
                openVitalwert.putExtra("IN_PARAM_DATE",
                        TextFormatUtils.formatDateTime(getEinsatz().AbDatum, true, true, false, false));
            }

            openVitalwert.putExtra("IN_PARAM_READONLY", false);
            startActivityForCode(1003, openVitalwert);
        } else if (zusatz.Typ == EinsatzZusatzTyp.Bericht.typeId) {
            final Intent openBericht = new Intent((BaseActivity) getActivity(), BerichtEdit.class);
            openBericht.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openBericht.putExtra("IN_PARAM_KLIENT_INDEX", getEinsatz().KlientId);
            // The item index is passed only when present, and the existing report only when
            // isReady() holds.
            if (zusatz.IntValue1 != null) {
                openBericht.putExtra("IN_PARAM_EINSATZ_ITEM_INDEX", zusatz.IntValue1);
            }
            if (zusatz.isReady()) {
                openBericht.putExtra("IN_PARAM_BERICHT_INDEX", zusatz.RefId);
            }
            openBericht.putExtra("IN_PARAM_READONLY", false);
            startActivityForCode(1004, openBericht);
        } else if (zusatz.Typ == EinsatzZusatzTyp.Wunddaten.typeId) {
            // An add-on with no wound data yet first opens the client's wound list (1006); an
            // existing one opens its wound data directly, and nothing opens if that record cannot
            // be found.
            if (!zusatz.isReady()) {
                final Intent openWunderfassung = new Intent((BaseActivity) getActivity(), KlientWunden.class);
                openWunderfassung.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                openWunderfassung.putExtra("IN_PARAM_READONLY", false);
                startActivityForCode(1006, openWunderfassung);
            } else {
                Wunddaten wunddaten = (Wunddaten) AppServices.wunddatenDao.findByExtId(zusatz.RefId);
                if (wunddaten != null) {
                    final Intent openWunderfassung = new Intent((BaseActivity) getActivity(), WunddatenEdit.class);
                    openWunderfassung.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openWunderfassung.putExtra("IN_PARAM_READONLY", false);
                    openWunderfassung.putExtra("IN_PARAM_WUNDE_INDEX", wunddaten.WundeId);
                    openWunderfassung.putExtra("IN_PARAM_WUNDDATEN_INDEX", wunddaten.externalId);
                    startActivityForCode(1005, openWunderfassung);
                }
            }
        } else if (zusatz.Typ == EinsatzZusatzTyp.Assessment.typeId) {
            // Assessment requires a positive template id in IntValue1, while Formulare below
            // accepts any non-null id, zero included.
            if (zusatz.IntValue1 != null && zusatz.IntValue1 > 0) {
                AssessmentLauncher.launchAssessmentEdit((BaseActivity) getActivity(), this,
                        1008, getEinsatz().KlientId,
                        AssessmentRole.ASSESSMENT.getId(), zusatz.IntValue1,
                        zusatz.RefId, null, false);
            }
        } else if (zusatz.Typ == EinsatzZusatzTyp.Formulare.typeId) {
            if (zusatz.IntValue1 != null) {
                AssessmentLauncher.launchAssessmentEdit((BaseActivity) getActivity(), this,
                        1007, getEinsatz().KlientId,
                        AssessmentRole.FORMULAR.getId(), zusatz.IntValue1,
                        zusatz.RefId, null, false);
            }
        } else if (zusatz.Typ == EinsatzZusatzTyp.CRMKontakt.typeId) {
            // The contact editor gets the client, the visit period and the tour; an existing
            // contact is passed only when isReady() holds.
            final Intent openCRMKontakt = new Intent((BaseActivity) getActivity(), CRMKontakteEdit.class);
            openCRMKontakt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openCRMKontakt.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
            openCRMKontakt.putExtra("IN_PARAM_EINSATZ_ZEITRAUM_ID", getEinsatz().ZeitraumNG);
            openCRMKontakt.putExtra("IN_PARAM_TOUR_ID", getEinsatz().TourId);
            if (zusatz.isReady()) {
                openCRMKontakt.putExtra("IN_PARAM_HNR_DEVICE_ZUORD_ID", zusatz.RefId);
            }
            openCRMKontakt.putExtra("IN_PARAM_READONLY", false);
            startActivityForCode(1010, openCRMKontakt);
        } else if (zusatz.Typ == EinsatzZusatzTyp.Schmerzprotokoll.typeId) {
            // An existing pain protocol is edited directly; otherwise a profile is chosen first,
            // with AbDatum as the date only for ad-hoc stationary visits.
            if (zusatz.isReady()) {
                SchmerzProtokollEdit.startEdit((de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll) AppServices.schmerzProtokollDao.findByExtId(zusatz.RefId), (BaseActivity) getActivity(), 1011, this);
            } else {
                SchmerzProtokollEdit.chooseProfilAndStart((BaseActivity) getActivity(), getEinsatz().KlientId,
                        1011, this,
                        getEinsatz().isAdhokStationaerEinsatz() ? getEinsatz().AbDatum : null);
            }
        } else if (EinsatzZusatzTyp.isBilanzierung(zusatz.Typ)) {
            // first is the visit whose execution counts for this add-on; second tells whether it
            // did not come from the visit's items, and then isZusatzDone looks the visit up by
            // RefId.
            Pair<Integer, Boolean> zusatzInfo = getZusatzEinsatzInfo(zusatz);

            boolean readOnly = this.readOnly;
            if (readOnly)
                readOnly = !AppContext.careVisitsModule.canAddOtherLeistung(getEinsatz()) &&
                        getEinsatz().isDurchgefuehrt();

            // A finished linked visit makes the editor read-only even when the fragment itself is
            // not.
            boolean isCompleted = isZusatzDone(getEinsatz(), zusatz, (boolean) zusatzInfo.second);
            readOnly = isCompleted || readOnly;

            final Intent openEdit = new Intent(getContext(), BilanzierungEdit.class);
            openEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openEdit.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
            openEdit.putExtra("IN_PARAM_BILANZIERUNG_ART", zusatz.IntValue1);
            openEdit.putExtra("IN_PARAM_BILANZIERUNG_ZUSATZ_TYP", zusatz.Typ);
            openEdit.putExtra("IN_PARAM_READONLY", readOnly);
            if (zusatzInfo.first != null) {
                openEdit.putExtra("IN_PARAM_EINSATZ_ID", (Serializable) zusatzInfo.first);
            }

            // Marks the call as coming from an ambulant visit or an ad-hoc add-on whose index was
            // not found among the items; result 1012 stores the returned id only in the same case.
            if ((boolean) zusatzInfo.second && (getEinsatz().isAmbulantEinsatz() || zusatz.isAdhoc())) {
                openEdit.putExtra("AUS_AMBULANT_EINSATZ", true);
            }

            startActivityForCode(1012, openEdit);
        } else if (zusatz.Typ == EinsatzZusatzTyp.Hygiene.typeId) {
            final Intent openEdit = new Intent(getContext(), HygieneEdit.class);
            openEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openEdit.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
            openEdit.putExtra("IN_PARAM_HYGIENE_TYP", zusatz.IntValue1);
            // An existing hygiene record is opened by id, with read-only decided by the hygiene
            // module for that record; a new one on an ad-hoc stationary visit gets AbDatum as its
            // date.
            if (zusatz.isReady()) {
                openEdit.putExtra("IN_PARAM_HYGIENE_ID", zusatz.RefId);
                Hygiene hygiene = (Hygiene) AppServices.hygieneDao.dao.findById(zusatz.RefId);
                openEdit.putExtra("IN_PARAM_READONLY", AppContext.hygieneModule.isReadOnly(hygiene));
            } else if (getEinsatz().isAdhokStationaerEinsatz()) {
                openEdit.putExtra("IN_PARAM_DATE",
                        TextFormatUtils.formatDateTime(getEinsatz().AbDatum, true, true, false, false));
            }

            startActivityForCode(1013, openEdit);
        } else if (zusatz.Typ == EinsatzZusatzTyp.Lagerung.typeId) {
            // Same read-only and visit-linking rules as Bilanzierung, but the editor works on the
            // movement plan and reports as 1014.
            Pair<Integer, Boolean> zusatzInfo = getZusatzEinsatzInfo(zusatz);

            boolean readOnly = this.readOnly;
            if (readOnly)
                readOnly = !AppContext.careVisitsModule.canAddOtherLeistung(getEinsatz()) &&
                        getEinsatz().isDurchgefuehrt();


            boolean isCompleted = isZusatzDone(getEinsatz(), zusatz, (boolean) zusatzInfo.second);
            readOnly = isCompleted || readOnly;

            final Intent openEdit = new Intent(getContext(), BewegungsplanEdit.class);
            openEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openEdit.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
            openEdit.putExtra("IN_PARAM_READONLY", readOnly);

            if (zusatzInfo.first != null) {

                openEdit.putExtra("IN_PARAM_EINSATZ_ID", (Serializable) zusatzInfo.first);
            }

            if ((boolean) zusatzInfo.second && (getEinsatz().isAmbulantEinsatz() || zusatz.isAdhoc())) {
                openEdit.putExtra("AUS_AMBULANT_EINSATZ", true);
            }

            startActivityForCode(1014, openEdit);
        } else if (zusatz.Typ == EinsatzZusatzTyp.Toilettentraining.typeId) {
            final Intent openEdit = new Intent(getContext(), InkontinenzEdit.class);
            openEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openEdit.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
            // An existing toilet-training record is opened by id, and the incontinence module
            // decides read-only for it; a new one on an ad-hoc stationary visit gets AbDatum.
            if (zusatz.isReady()) {
                openEdit.putExtra("IN_PARAM_INKONTINENZ_ID", zusatz.RefId);
                Inkontinenz inkontinenz = (Inkontinenz) AppServices.inkontinenzDao.findByExtId(zusatz.RefId);
                openEdit.putExtra("IN_PARAM_READONLY", AppContext.incontinenceModule.isReadOnly(inkontinenz));
            } else if (getEinsatz().isAdhokStationaerEinsatz()) {
                openEdit.putExtra("IN_PARAM_DATE",
                        TextFormatUtils.formatDateTime(getEinsatz().AbDatum, true, true, false, false));
            }
            startActivityForCode(1015, openEdit);
        } else if (zusatz.Typ == EinsatzZusatzTyp.Ernaehrung.typeId) {
            final Intent openEdit = new Intent(getContext(), ErnaehrungEdit.class);
            openEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openEdit.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);

            Pair<Integer, Boolean> zusatzInfo = getZusatzEinsatzInfo(zusatz);
            // Read-only is sent only when the linked visit is done; otherwise the extra is left
            // out.
            if (isZusatzDone(getEinsatz(), zusatz, zusatzInfo.second)) {
                openEdit.putExtra("IN_PARAM_READONLY", true);
            }

            // Ad-hoc add-ons pass the visit date; others pass the linked visit id, which may be
            // null.
            if (zusatz.isAdhoc()) {
                openEdit.putExtra("IN_PARAM_DATE", getEinsatz().Datum);
            } else {
                openEdit.putExtra("IN_PARAM_EINSATZ_ID", (Serializable) zusatzInfo.first);
            }
            startActivityForCode(1016, openEdit);
        } else if (zusatz.Typ == EinsatzZusatzTyp.Dateiablage.typeId) {
            // Without a RefId a new document is filled from the template in IntValue1; with one,
            // the stored document opens directly and no result comes back.
            if (zusatz.RefId == null) {
                final Intent openEdit = new Intent(getContext(), FilledDokumentEdit.class);
                openEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                openEdit.putExtra("IN_PARAM_CURRENT_KLIENT", getEinsatz().KlientId);
                openEdit.putExtra("IN_PARAM_VORLAGE", zusatz.IntValue1);

                startActivityForCode(1017, openEdit);
            } else {
                DocumentAttachments.getInstance().openDocument((BaseActivity) getActivity(), zusatz.RefId);
            }
        } else if (zusatz.Typ == EinsatzZusatzTyp.Freiheitsbeschraenkung.typeId) {
            final Intent openEdit = new Intent(getContext(), FixierungEdit.class);
            openEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openEdit.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
            // A new restraint protocol is built from IntValue1 and the type in IntValue2; an
            // existing one is opened by its protocol id.
            if (!zusatz.isReady()) {
                openEdit.putExtra("IN_PARAM_ZUSATZ_ID", zusatz.IntValue1);
                openEdit.putExtra("IN_PARAM_TYP_ID", zusatz.IntValue2);

                if (getEinsatz().isAdhokStationaerEinsatz()) {
                    openEdit.putExtra("IN_PARAM_DATE",
                            TextFormatUtils.formatDateTime(getEinsatz().AbDatum, true, true, false, false));
                }

            } else {
                openEdit.putExtra("IN_PARAM_PROTOKOLL_ID", zusatz.RefId);
            }
            startActivityForCode(1018, openEdit);
        } else if (zusatz.Typ == EinsatzZusatzTyp.ZusatzProtokoll.typeId) {
            // The stored definition in IntValue1 is mapped to its current version before the
            // editor opens.
            Integer definitionId = EntityDao.findCurrentVersionId(zusatz.IntValue1);
            final Intent openEdit = new Intent(getContext(), ProtokollEdit.class);
            openEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openEdit.putExtra("IN_PARAM_KLIENT_ID", getEinsatz().KlientId);
            openEdit.putExtra("IN_PARAM_DEFINITION_ID", definitionId);
            if (zusatz.isReady()) {
                openEdit.putExtra("IN_PARAM_ZUORD_ID", zusatz.RefId);
            }
            // A new add-on of a visit that is not inpatient has no RefId yet: its protocol is this visit's.
            Integer terminId = getZusatzEinsatzInfo(zusatz).first;
            openEdit.putExtra("IN_PARAM_TERMIN_ID", (Serializable) (terminId != null ? terminId : getEinsatz().externalId));
            startActivityForCode(1019, openEdit);
        } else if (zusatz.Typ == EinsatzZusatzTyp.Biographie.typeId) {
            if (zusatz.IntValue1 != null && zusatz.IntValue1 > 0) {
                AssessmentLauncher.launchAssessmentEdit((BaseActivity) getActivity(), this,
                        1008, getEinsatz().KlientId,
                        AssessmentRole.BIOGRAPHIE.getId(), zusatz.IntValue1,
                        zusatz.RefId, null, false);
            }
        } else if (zusatz.Typ == EinsatzZusatzTyp.Spritzschema.typeId) {
            // A Spritzschema can only be opened from a Medigabe or stationary visit; any other
            // visit shows a toast instead.
            if (getEinsatz().isMedigabe() || getEinsatz().isStationaerEinsatz()) {
                Pair<Integer, Boolean> zusatzInfo = getZusatzEinsatzInfo(zusatz);

                boolean readOnly = this.readOnly;
                // The fragment's readOnly field is false here, because openZusatz returned early
                // when it was set, so this local starts false.
                if (readOnly)
                    readOnly = !AppContext.careVisitsModule.canAddOtherLeistung(getEinsatz()) &&
                            getEinsatz().isDurchgefuehrt();

                final Intent openEdit = new Intent(getContext(), SpritzschemaEdit.class);
                openEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                openEdit.putExtra("IN_PARAM_EINSATZ_ID", (Serializable) zusatzInfo.first);
                openEdit.putExtra("IN_PARAM_READONLY", readOnly);
                startActivityForCode(1021, openEdit);
            } else {
                ((BaseActivity) getActivity()).showToast(Toast.LENGTH_LONG,
                        getString(R.string.spritzschema_edit_einsatz_not_found));
            }

        }
    }

    /**
     * Opens the Pflegevisite assessment with the template in IntValue1 and does nothing without
     * it. If the add-on has no RefId yet but holds an IntValue2, the reference id is looked up
     * from IntValue2; result 1001 then stores the survey id.
     */
    public final void openPflegevisite(EinsatzZusatz zusatz) {
        if (zusatz.IntValue1 != null) {
            Integer refId = zusatz.RefId;
            if (refId == null && zusatz.IntValue2 != null) {
                refId = AppServices.enumSixth.getLocalId(zusatz.IntValue2);
            }

            AssessmentLauncher.launchAssessmentEdit((BaseActivity) getActivity(), this,
                    1001, getEinsatz().KlientId,
                    AssessmentRole.PFLEGEVISITEN.getId(), zusatz.IntValue1,
                    refId, zusatz.IntValue2, false);
        }
    }

    @Override
    public final void restoreListState() {
        // The adapter is created once and reused on later refreshes.
        if (adapter == null) {
            adapter = new AddonItemAdapter(this, (BaseActivity) getActivity(), R.layout.einsatz_details_addons_item);
            getListView().setAdapter(adapter);
        }

        // The list is rebuilt from the visit each time, sorted by the add-ons' own ordering; with
        // no visit or no add-ons the adapter is committed empty.
        adapter.items.clear();
        MyArrayList addOns = adapter.fragment.getEinsatz() == null ? null : adapter.fragment.getEinsatz().getAddOns();
        if (adapter.fragment.getEinsatz() != null && addOns.size() > 0) {
            Collections.sort(addOns);
            adapter.items.addAll(addOns);
        }
        adapter.commitNewItem();
    }

    /**
     * Builds the tab title, for example "Zusatz" and a count of 3 give "Zusatz (3)", while a count
     * of 0 gives just "Zusatz".
     */
    @Override
    public final String getInFragmentText() {
        if (addOnCount < 0)
            addOnCount = getArguments().getInt("IN_PARAM_ADDON_COUNT", 0);

        if (addOnCount > 0)
            return getArguments().getString("IN_FRAGMENT_TEXT", "") + " (" + addOnCount + ")";

        return getArguments().getString("IN_FRAGMENT_TEXT", "");
    }

    /**
     * Calls the base onViewReady directly, so the count is shown without reloading add-ons as this
     * class's onViewReady does.
     */
    public final void updateAddOnCount(MyArrayList<EinsatzZusatz> list) {
        addOnCount = list.size();
        super.onViewReady();
    }

    /**
     * The list is shown only when enabled and capture of the visit has started; getEinsatz must
     * not be null here.
     */
    public final void setRefreshState(boolean enabled) {

        updateVisibility(enabled && getEinsatz().isErfassungGestartet(), null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState, R.layout.einsatz_details_addons);

        String emptyList = getString(R.string.empty_einsatz_leistungen_zusatz);
        View emptyView = rootView.findViewById(R.id.empty_text);
        if (emptyView instanceof TextView)
            ((TextView) emptyView).setText(emptyList);

        // Restores the add-on whose editor was open, so a result arriving after recreation can
        // still be written to it.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("SAVED_ZUSATZ"))
                selectedZusatz = (EinsatzZusatz) savedInstanceState.getSerializable("SAVED_ZUSATZ");
        }

        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Pairs with the restore in onCreateView.
        outState.putSerializable("SAVED_ZUSATZ", selectedZusatz);
        super.onSaveInstanceState(outState);
    }

    /**
     * Opens the chooser (1020) with the add-on types this visit may still take: a type is offered
     * when its module flag is set and the visit's canAddZusatz accepts a new add-on of that type.
     */
    @Override
    public final void onSpeedDialDetached() {
        Intent openAddonList = new Intent((BaseActivity) getActivity(), ChooseList.class);
        openAddonList.putExtra("CHOOSE_LIST_TYPE", 94);

        MyArrayList<StringValue> typeList = new MyArrayList<>();
        // check by addOn module state
        // vitalwert, lagerung ...
        for (EinsatzZusatzTyp enumType : ZUSATZ_TYPES) {
            // A throwaway add-on used only to ask canAddZusatz; it is never saved.
            EinsatzZusatz einsatzZusatz = new EinsatzZusatz(enumType.typeId, null, null, null, "");
            boolean addType = false;
            if (einsatzZusatz.Typ == EinsatzZusatzTyp.Wunddaten.typeId)
                addType = AppContext.woundOptionsModule.isFlagSet();
            else if (einsatzZusatz.Typ == EinsatzZusatzTyp.Toilettentraining.typeId)
                addType = AppContext.incontinenceModule.isFlagSet();
            else if (einsatzZusatz.Typ == EinsatzZusatzTyp.Freiheitsbeschraenkung.typeId)
                addType = AppContext.restraintLogModule.isFlagSet() && !AppServices.fixierungVerwaltungRepository.getKlientRecords(getEinsatz().KlientId).isEmpty();
            else if (einsatzZusatz.Typ == EinsatzZusatzTyp.Schmerzprotokoll.typeId)
                addType = AppContext.painProtocolModule.isFlagSet();
            else if (einsatzZusatz.Typ == EinsatzZusatzTyp.Bilanzierung.typeId)
                addType = AppContext.balanceSheetModule.isFlagSet();
            else if (einsatzZusatz.Typ == EinsatzZusatzTyp.Ernaehrung.typeId)
                addType = AppContext.nutritionModule.isFlagSet();
            else if (einsatzZusatz.Typ == EinsatzZusatzTyp.Vitalwert.typeId)
                addType = AppContext.vitalSignsModule.isFlagSet();
            else if (einsatzZusatz.Typ == EinsatzZusatzTyp.Hygiene.typeId)
                addType = AppContext.hygieneModule.isFlagSet();
            else if (einsatzZusatz.Typ == EinsatzZusatzTyp.Lagerung.typeId && AppContext.movementPlanModule.isFlagSet()) {
                // Lagerung also needs the movement plan module and a stored option with a
                // non-empty InitCont2.
                GlobalInit init = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_ADHOC_FOR_BEDDING_GENERATION);
                addType = init != null && !TextUtils.isEmpty(init.InitCont2);
            }

            if (addType) {
                // Bilanzierung yields up to two entries, intake and output, by testing the same
                // probe with each direction; continue skips the single entry added below.
                if (enumType == EinsatzZusatzTyp.Bilanzierung) {

                    // add EINFUHR
                    einsatzZusatz.IntValue1 = BilanzierungTyp.EINFUHR.Id;
                    if (getEinsatz().canAddZusatz(einsatzZusatz))
                        typeList.add(new StringValue(getString(R.string.bilanzierung_einfuhr), enumType.typeId, BilanzierungTyp.EINFUHR.Id));

                    // add AUSFUHR
                    einsatzZusatz.IntValue1 = BilanzierungTyp.AUSFUHR.Id;
                    if (getEinsatz().canAddZusatz(einsatzZusatz))
                        typeList.add(new StringValue(getString(R.string.bilanzierung_ausfuhr), enumType.typeId, BilanzierungTyp.AUSFUHR.Id));

                    continue;
                } else if (enumType == EinsatzZusatzTyp.Vitalwert) {
                    // Tested as an untyped vital sign, the same way result 1020 creates it.
                    einsatzZusatz.IntValue1 = VitalwertArtTyp.None.Id;
                }

                if (getEinsatz().canAddZusatz(einsatzZusatz)) {
                    typeList.add(new StringValue(enumType.toString(), enumType.typeId));
                }
            }
        }

        openAddonList.putExtra("IN_PARAM_DATA_ARRAY", typeList);
        openAddonList.putExtra("IN_PARAM_EDIT_TEXT", false);
        openAddonList.putExtra("IN_PARAM_LAYOUT", R.layout.choose_list_img_tv);
        startActivityForCode(1020, openAddonList);

    }

    @Override
    public final void onItemSelected(View view, int position, long id) {
        // The visit state is saved before an editor opens, but only when the host is an
        // EinsatzDetails.
        setActivatedPosition(position, false);

        if (getActivity() instanceof EinsatzDetails)
            ((EinsatzDetails) getActivity()).saveEinsatzState();

        EinsatzZusatz zusatz = (EinsatzZusatz) getListView().getItemAtPosition(position);
        openZusatz(zusatz, position, false, false);
    }

    /**
     * Returns null once the fragment is detached; callers other than onViewReady and
     * restoreListState use the result without checking.
     */
    public final Einsatz getEinsatz() {
        if (getActivity() == null) return null;

        return ((EinsatzDetails) getActivity()).getEinsatz();
    }

    /**
     * Finds the visit an add-on's execution belongs to. For stationary or Medigabe visits with a
     * non-ad-hoc add-on, it starts from the stationary visit's id (or null) and takes the
     * EinsatzId of the measure or medication item whose externalId equals the add-on's
     * EinsatzItemId. second is true only when the index stays null. All other add-ons give RefId
     * and true.
     */
    public final Pair<Integer, Boolean> getZusatzEinsatzInfo(EinsatzZusatz zusatz) {

        if ((getEinsatz().isStationaerEinsatz() || getEinsatz().isMedigabe()) && !zusatz.isAdhoc()) {
            Integer einsatzIndex = null;

            if (getEinsatz().isStationaerEinsatz())
                einsatzIndex = getEinsatz().externalId;

            MyArrayList<EinsatzItem> activeItems = getEinsatz().getItems();
            for (EinsatzItem item : activeItems) {
                if (item.isMassnahme() || item.isMedikament()) {
                    if (item.externalId.equals(zusatz.EinsatzItemId)) {
                        einsatzIndex = item.EinsatzId;
                        break;
                    }
                }
            }

            // For example a Medigabe visit with no matching item gives (null, true), while a
            // matching item with EinsatzId 40 gives (40, false).
            return new Pair<>(einsatzIndex, einsatzIndex == null);
        }

        Integer einsatzId = zusatz.RefId == null ? null : zusatz.RefId;
        return new Pair<>(einsatzId, true);
    }

    /**
     * Informs the host that data changed, when a host was set.
     */
    public final void notifyListener() {
        if (hostActivity != null)
            hostActivity.perform();
    }

    /**
     * Counts an add-on as done only with a positive RefId and a visit that is executed and
     * unchanged. With fromProtokoll the visit is looked up by RefId; otherwise the given visit is
     * checked. RefId null or 0 is never done.
     */
    public static boolean isZusatzDone(Einsatz einsatz, EinsatzZusatz zusatz, boolean fromProtokoll) {
        if (zusatz.RefId != null && zusatz.RefId > 0) {

            if (fromProtokoll)
                einsatz = AppServices.einsatzDao.findByExtId(zusatz.RefId);

            return einsatz != null && !einsatz.wasChanged() && einsatz.isDurchgefuehrt();
        }

        return false;
    }
}
