/*
 * Runs the editor for one pain protocol of a client, split into a classification tab and a rating
 * tab. The protocol being edited lives in the protokoll field and is mirrored into
 * AppServices.hashFilter under one fixed key, so it survives pauses and recreation. initContent
 * assembles it once from the intent extras: it loads an existing protocol or builds a new one,
 * optionally taking localisation and description data from an earlier protocol and body sites from
 * a wound. collectFormData writes the tab fields back into it before every store, validation or
 * save, and onConfirm either saves it or cleans up a linked survey. The static helpers pick a
 * profile, optionally offer to copy the last protocol, and build the start intent.
 */
package de.peltevia.vivendimobil.gui.schmerzprotokoll;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.FremdeinschaetzungEnum;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyState;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBemerkung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBeschreibung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertungTyp;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzKoerperstelle;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfil;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PainProtocolEditFragment;
import unnamed.SchmerzProtokollEditFragment;
import unnamed.EntityDao;
import unnamed.PflichtFeld;
import unnamed.FormTabPagerAdapter;
import unnamed.BaseFormFragment;
import unnamed.AppHelpers;
import unnamed.EinsatzAddonsFragment;
import unnamed.BaseActivity;
import unnamed.IntentDialogClickListener;
import unnamed.TextFormatUtils;
import unnamed.FilterDefaults;
import unnamed.SchmerzCopyClickListener;
import unnamed.AppContext;
import unnamed.ProfileSelectDialogListener;
import unnamed.SchmerzProfilDatenWithSelection;

public class SchmerzProtokollEdit extends BaseActivity {

    /**
     * Passed as IN_PARAM_WUND_ID by startWithProfil. initContent treats -1 as "no wound", so wound
     * body sites are only added when this shared static holds another id at start time.
     */
    public static int defaultWundId = -1;

    public FormTabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Index of the rating tab, used by onCreate and createTabFragment; collectFormData looks the
     * rating fragment up by the literal 1, so the two must stay equal.
     */
    public final int bewertungTabId = 1;
    /**
     * Stays null when the IN_PARAM_KLIENT_ID extra matches no client, in which case initContent
     * sets up nothing.
     */
    public Klient klient = null;
    public SchmerzProtokoll protokoll = null;

    // Id of a protocol whose values are copied; also opens the rating tab first.
    private static final String COPY_REFERENCE_KEY = "IN_PARAM_SCHMERZ_COPY_PROTOKOLL_ID";

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // The protocol comes from the hashFilter store, not from the Bundle, so it is whatever
        // saveState, onPause or initContent last put there.
        protokoll = AppServices.hashFilter.getTypedValue("SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL", SchmerzProtokoll.class);
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Activity;
    }

    @Override
    public final void saveState() {
        // Collecting first moves unsaved edits from the fragments into the stored protocol;
        // refreshAll then redraws the tabs from that same object.
        collectFormData();
        AppServices.hashFilter.setValue("SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL", protokoll);
        pagerAdapter.refreshAll();
    }

    @Override
    public final void initContent() {
        klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        // A null savedState means first creation; after recreation the protocol was already
        // restored and must not be rebuilt from the extras.
        if (klient != null && this.savedState == null) {
            if (getIntent().hasExtra("IN_PARAM_SCHMERZ_PROTOKOLL_ID")) {
                // If loading yields null, the code below falls through and builds a new protocol
                // instead.
                protokoll = AppServices.enumTwentyFirst.loadSchmerzProtokoll(getIntent().getIntExtra("IN_PARAM_SCHMERZ_PROTOKOLL_ID", 0));
            }
            if (protokoll == null) {
                protokoll = new SchmerzProtokoll();
                protokoll.KlientId = klient.externalId;
                // ModFlag 2 is the value this class gives every record it creates, also the
                // remark, ratings and descriptions in collectFormData.
                protokoll.ModFlag = 2;
                protokoll.Hdz = AppServices.hashFilter.getHandzeichen();
                protokoll.SystemZeit = new MyDateTimeSeconds(MyDateTimeSeconds.getCurrentDateTime());
                protokoll.ErstelltAm = parseDateExtra(null);
                // A missing copy extra gives id 0, which is still looked up; copying only happens
                // when that lookup returns a protocol that has a profile.
                Integer copyId = getIntent().getIntExtra(COPY_REFERENCE_KEY, 0);
                SchmerzProtokoll copyProtokoll = AppServices.enumTwentyFirst.loadSchmerzProtokoll(copyId);
                if (copyProtokoll != null && copyProtokoll.Profil != null) {
                    SchmerzProfil profil = copyProtokoll.Profil;
                    // The copy profile decides per group: hasCopyLokalisation covers regions and
                    // body sites, hasCopySchmerzdaten covers descriptions and the remark.
                    if (profil.hasCopyLokalisation()) {
                        for (SchmerzLokalisation region : copyProtokoll.Region) {
                            // Clearing both ids and the protocol reference makes each child count
                            // as a new row of the new protocol when saved. The same instances are
                            // moved over, not duplicated.
                            region.externalId = null;
                            region.setExtIdNull();
                            region.SchmerzProtokollId = null;
                            protokoll.Region.add(region);
                        }
                        for (SchmerzKoerperstelle item : copyProtokoll.Koerperstellen) {
                            item.externalId = null;
                            item.setExtIdNull();
                            item.SchmerzProtokollId = null;
                            protokoll.Koerperstellen.add(item);
                        }
                    }
                    if (copyProtokoll.Profil.hasCopySchmerzdaten()) {
                        for (SchmerzBeschreibung desc : copyProtokoll.Beschreibung) {
                            desc.externalId = null;
                            desc.setExtIdNull();
                            desc.SchmerzProtokollId = null;
                            protokoll.Beschreibung.add(desc);
                        }

                        // Only the main remark text is carried over into a fresh SchmerzBemerkung;
                        // its second text field is not.
                        if (copyProtokoll.Bemerkung2 != null) {
                            protokoll.Bemerkung2 = new SchmerzBemerkung();
                            protokoll.Bemerkung2.Bemerkung = copyProtokoll.Bemerkung2.Bemerkung;
                        }
                    }
                }
            }

            // Runs for loaded and copied protocols alike, so a profile given in the extras
            // replaces the one they had.
            if (getIntent().hasExtra("IN_PARAM_SCHMERZ_PROFIL_ID")) {
                protokoll.SchmerzProfilId = getIntent().getIntExtra("IN_PARAM_SCHMERZ_PROFIL_ID", 0);
                protokoll.Profil = AppServices.enumTwentieth.loadProfil(protokoll.SchmerzProfilId);
            }

            // Wound body sites are skipped when copying, so they are never mixed with body sites
            // copied from the earlier protocol.
            if (getIntent().hasExtra("IN_PARAM_WUND_ID") && !getIntent().hasExtra(COPY_REFERENCE_KEY)) {
                int wundId = getIntent().getIntExtra("IN_PARAM_WUND_ID", -1);
                if (wundId != -1) {
                    protokoll.WundeId = wundId;
                    // Each body-site key of the wound is looked up; keys with no entry are dropped
                    // rather than added empty.
                    for (Integer key : AppServices.jkEighth.loadWundeWithDetails(wundId).Koerperstellen) {
                        GlobalInit kstring = (GlobalInit) AppServices.dateRangeSecond.dao.findById(key);
                        if (kstring != null) {
                            SchmerzKoerperstelle kstelle = new SchmerzKoerperstelle(kstring);
                            protokoll.Koerperstellen.add(kstelle);
                        }
                    }
                }
            }

            AppServices.hashFilter.setValue("SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL", protokoll);
            if (protokoll != null) {
                protokoll = (SchmerzProtokoll) protokoll;
                AppServices.hashFilter.setValue("SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL", protokoll);
                String titleAdditional = getString(R.string.schmerz_protokoll_edit);
                // The subtitle uses the client's name, which is known to be non-null inside this
                // branch.
                setTitleAndSubtitleText(klient.toNameVorname(), titleAdditional);

            }

            // Makes both tabs show the protocol just assembled.
            pagerAdapter.refreshAll();
        }
        // Reached in every case, including a missing client and recreation.
        super.initContent();
    }

    /**
     * Reads both tabs back into protokoll. A tab whose fragment is not instantiated (getFragmentAs
     * gives null) is skipped, leaving that part of the protocol unchanged. Called from saveState,
     * onPause, onConfirm and getPflichtFelder.
     */
    public final void collectFormData() {
        SchmerzProtokollEditFragment klassifikationFragment = pagerAdapter.getFragmentAs(0, SchmerzProtokollEditFragment.class);
        if (klassifikationFragment != null) {
            SchmerzProtokoll protokoll1 = protokoll;
            if (protokoll1 != null) {
                // The creation time joins the date part of one field with the time of day of the
                // other, so changing either field changes ErstelltAm.
                MyDateTime dt = new MyDateTime(klassifikationFragment.dateField.getDate());
                dt.setTime(klassifikationFragment.timeField.getTime());
                protokoll1.ErstelltAm = dt;
                // Every collect stamps the current user and time and marks the protocol modified,
                // even when no field changed.
                protokoll1.HdzLetzterMod = AppServices.hashFilter.getHandzeichen();
                protokoll1.LetzterModAm = new MyDateTime(MyDateTime.getCurrentDateTime());
                protokoll1.setModified();

                // The remark record is created on first need; both of its texts are then
                // overwritten from the fields on each collect.
                if (protokoll1.Bemerkung2 == null) {
                    protokoll1.Bemerkung2 = new SchmerzBemerkung();
                    protokoll1.Bemerkung2.ModFlag = 2;
                }
                protokoll1.Bemerkung2.Bemerkung = klassifikationFragment.bemerkungField.getText();
                protokoll1.Bemerkung2.Bemerkung1 = klassifikationFragment.ausstrahlendField.getText();
                protokoll1.Bemerkung2.setModified();

                // Regions and body sites are rebuilt from the checked items only when the profile
                // records localisation; otherwise the existing lists, such as copied or wound body
                // sites, stay as they are. Checked ids with no matching entry are dropped.
                if (protokoll1.Profil.IstLokalasationErfassen) {
                    protokoll1.Region.clear();
                    for (Integer region : klassifikationFragment.regionField.getCheckedItemsInteger()) {
                        SchmerzProfilLokalisation regionItem = DaoHolderMain.schmerzProfilLokalisationDao.findById(region);
                        if (regionItem != null) {
                            protokoll1.Region.add(new SchmerzLokalisation(regionItem));
                        }
                    }

                    protokoll1.Koerperstellen.clear();
                    for (Integer item : klassifikationFragment.koerperstelleField.getCheckedItemsInteger()) {
                        GlobalInit koerperItem = DaoHolderMain.globalInitKoerperstelleDao.findById(item);
                        if (koerperItem != null) {
                            SchmerzKoerperstelle koerper = new SchmerzKoerperstelle(koerperItem);
                            protokoll1.Koerperstellen.add(koerper);
                        }
                    }
                }
            }
        }

        PainProtocolEditFragment bewertungFragment = pagerAdapter.getFragmentAs(1, PainProtocolEditFragment.class);
        if (bewertungFragment != null) {
            SchmerzProtokoll protokoll2 = protokoll;
            if (protokoll2 != null) {
                // The selected scale is read once and shared by the rest and movement ratings.
                int verwendeteSkala = bewertungFragment.scaleSpinner.getSelectedId();
                SchmerzProfil profil = protokoll2.Profil;

                // With IstUnterscheiden the profile keeps separate rest and movement ratings, each
                // tagged with its SchmerzBewertungTyp id; otherwise one rating with a null type is
                // stored. The Ist flags are only ever set to true here, never reset.
                if (profil.IstUnterscheiden) {
                    if (profil.hasBewertungInRuhe()) {
                        if (protokoll2.BewertungRuhe == null) {
                            protokoll2.BewertungRuhe = new SchmerzBewertung();
                            protokoll2.BewertungRuhe.ModFlag = 2;
                        }
                        protokoll2.IstInRuhe = true;
                        protokoll2.BewertungRuhe.setValue(bewertungFragment.restRatePicker.getValue(), verwendeteSkala, SchmerzBewertungTyp.Ruhe.Id);
                    }
                    if (protokoll2.Profil.hasBewertungBewegung()) {
                        if (protokoll2.BewertungBewegung == null) {
                            protokoll2.BewertungBewegung = new SchmerzBewertung();
                            protokoll2.BewertungBewegung.ModFlag = 2;
                        }
                        protokoll2.IstBelastungBewegung = true;
                        protokoll2.BewertungBewegung.setValue(bewertungFragment.movementRatePicker.getValue(), verwendeteSkala, SchmerzBewertungTyp.Bewegung.Id);
                    }
                } else {
                    if (protokoll2.Bewertung == null) {
                        protokoll2.Bewertung = new SchmerzBewertung();
                        protokoll2.Bewertung.ModFlag = 2;
                    }
                    protokoll2.IstInRuhe = true;
                    protokoll2.Bewertung.setValue(bewertungFragment.ratePicker.getValue(), bewertungFragment.scaleSpinner.getSelectedId(), null);
                }

                // An assessor id greater than the self-assessment id counts as an external
                // assessment and is stored. Any id equal or lower clears both fields, so a
                // protocol switched back to self-assessment loses its old assessor.
                int defaultId = FremdeinschaetzungEnum.NurSelbsteinschaetzung.Id;
                int fremdId = bewertungFragment.assessorSpinner.getSelectedId();

                protokoll2.Fremdeinschaetzung = null;
                protokoll2.IstFremdEinschaetzung = false;
                if (fremdId > defaultId) {
                    protokoll2.IstFremdEinschaetzung = true;
                    protokoll2.Fremdeinschaetzung = fremdId;
                }

                // Descriptions are rebuilt from scratch, one per selected entry of each data item.
                // For example, two data items with 2 and 1 selected entries give 3 descriptions,
                // replacing any loaded or copied ones.
                protokoll2.Beschreibung.clear();
                for (SchmerzProfilDatenWithSelection datenItem : (MyArrayList<SchmerzProfilDatenWithSelection>) bewertungFragment.descriptionItems) {
                    ArrayList<SchmerzBeschreibung> beschreibungen = new ArrayList<>();
                    for (Integer eintragId : (MyArrayList<Integer>) datenItem.selectedItems) {
                        SchmerzBeschreibung beschreibung = new SchmerzBeschreibung();
                        beschreibung.ModFlag = 2;
                        beschreibung.SchmerzDatenEintragId = eintragId;
                        beschreibung.SchmerzDatenId = datenItem.externalId;
                        beschreibungen.add(beschreibung);
                    }
                    protokoll2.Beschreibung.addAll(beschreibungen);
                }
            }
        }
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int returnCode, Intent returnData) {
        // Only an OK result for request code 1006 is taken: the returned survey id (0 if absent)
        // becomes the AssessmentId and is stored before the tabs refresh. Every result, handled or
        // not, is then passed on to onActivityResult.
        if (returnCode == RESULT_OK && requestCode == 1006) {
            protokoll.AssessmentId = returnData.getIntExtra("OUT_PARAM_SURVEY_ID", 0);
            AppServices.hashFilter.setValue("SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL", protokoll);
            pagerAdapter.refreshAll();
        }
        onActivityResult(requestCode, returnCode, returnData);
    }

    @Override
    public final boolean onConfirm() {
        Intent result = new Intent();
        // Marked as read before any branch, so a cancelled edit counts as read too.
        AppServices.colorFilter.markItemAsRead(protokoll);

        // Nothing is saved when the result is not OK or the editor is read-only.
        if ((this.resultCode != RESULT_OK) || (this.readOnly)) {
            if (this.resultCode == RESULT_CANCELED) {
                SchmerzProtokoll s = protokoll;
                // A never-saved protocol (externalId null) that already has a linked survey gets
                // that survey and its dependent rows deleted on cancel, so nothing is left
                // pointing at a protocol that does not exist.
                if (s.externalId == null) {
                    if (s.AssessmentId != null) {
                        Survey surv = (Survey) AppServices.enumSixth.dao.findById(s.AssessmentId);
                        AppServices.enumSeventh.deleteSurveyChildren(surv.externalId);
                        AppServices.enumEighth.deleteSurveyDetails(surv.externalId);
                        AppServices.enumNinth.deleteSurveyChildren(surv.externalId);
                        AppServices.enumSixth.dao.deleteEntity(surv);
                    }
                }
            }
        } else {
            if (protokoll != null) {
                collectFormData();
                SchmerzProfil profil = protokoll.Profil;
                // For assessment profiles, saving needs the linked survey to exist and not be
                // Open; returning false keeps the editor open with a toast explaining why.
                if (profil.isSchmerzAssessment()) {
                    Survey surv = (Survey) AppServices.enumSixth.dao.findById(protokoll.AssessmentId);
                    if (surv == null) {
                        showToast(Toast.LENGTH_LONG,
                                getString(R.string.warning_pain_assessment_not_found));
                        return false;
                    }
                    if (surv.getSurveyState() == SurveyState.Open) {
                        Assessment assessment = (Assessment) AppServices.assessmentListFilter.dao.findById(surv.AssessmentId);
                        // Falls back to a generic label when the survey's assessment cannot be
                        // found.
                        String assessmentName = "";
                        if (assessment != null) {
                            assessmentName = assessment.toString();
                        } else
                            assessmentName = getString(R.string.unknown_assessment);

                        showToast(Toast.LENGTH_LONG,
                                getString(R.string.warning_pain_assessment_close, assessmentName));
                        return false;

                    }
                }

                if (protokoll.isProfilBased()) {
                    AppHelpers.logUserAction("SchmerzProtokoll-Profil");
                } else {
                    AppHelpers.logUserAction("SchmerzProtokoll");
                    AppServices.UserSettingsWriter.saveIntSetting(protokoll.Profil.Instrument, UserSetting.UserSettingType.SchmerzProtokollSkala);
                }

                AppServices.enumTwentyFirst.saveSchmerzProtokoll(protokoll, true);
                // The id is read after the save call and handed back to the caller in the result.
                result.putExtra("OUT_PARAM_SCHMERZ_PROTOKOLL_ID", protokoll.externalId);
            }
        }

        // Every path that gets this far drops the stored protocol, so a later editor starts clean,
        // then finishes with the current resultCode.
        AppServices.hashFilter.removeValue("SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL");
        finishWithResult(this.resultCode, result);
        return true;
    }

    /**
     * Picks the profile for a new protocol. It tries the client's profiles active now, then all
     * profiles, then EntityDao.findNonPositiveIds(). More than one candidate opens a chooser, and
     * exactly one starts the editor directly. A null client id does nothing.
     */
    public static void chooseProfilAndStart(BaseActivity parent, Integer klientId, int requestCode, EinsatzAddonsFragment addonsFragment, MyDateTime dateTime) {
        if (klientId == null) {
            return;
        }

        ArrayList<SchmerzProfil> profilListGefiltert = AppServices.enumTwentieth.findActiveProfiles(MyDateTime.getCurrentDateTime(), klientId);

        if (profilListGefiltert.size() < 1) {
            profilListGefiltert.addAll(AppServices.enumTwentieth.loadProfilList());

        }

        if (profilListGefiltert.size() < 1) {
            profilListGefiltert.addAll(EntityDao.findNonPositiveIds());
        }

        if (profilListGefiltert.size() > 1) {
            MyArrayList<String> items = new MyArrayList<String>();
            for (SchmerzProfil i : profilListGefiltert) {
                items.add(i.toString());
            }

            // Labels are built in list order, and that same list goes to
            // ProfileSelectDialogListener together with the start parameters.
            final String[] choiceItems = items.toArray(new String[0]);
            AlertDialog.Builder selectDialog = new AlertDialog.Builder(parent);
            selectDialog.setTitle(parent.getString(R.string.schmerz_protokoll_edit_choose_profil));
            // The first profile is preselected, and cancel just closes the dialog.
            selectDialog.setSingleChoiceItems(choiceItems, 0, null);
            selectDialog.setPositiveButton(R.string.ok, new ProfileSelectDialogListener(parent, profilListGefiltert, klientId, requestCode, addonsFragment, dateTime));
            selectDialog.setNegativeButton(R.string.cancel, null);

            AlertDialog profileAlert = selectDialog.create();

            profileAlert.show();

            return;
        }

        startWithProfil(parent, profilListGefiltert.get(0), klientId, requestCode, addonsFragment, dateTime);
    }

    /**
     * Builds the start intent for a new protocol with the client, a read-only flag derived from
     * the module's edit right, the current defaultWundId and, if given, the formatted date.
     */
    public static void startWithProfil(BaseActivity parent, SchmerzProfil profil, int klientId, int requestCode, BaseFormFragment addonsFragment, MyDateTime dateTime) {
        Intent startParams = new Intent(parent, SchmerzProtokollEdit.class);
        // With FLAG_ACTIVITY_CLEAR_TOP an editor already in the task is reused and activities
        // above it are closed.
        startParams.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startParams.putExtra("IN_PARAM_KLIENT_ID", klientId);
        startParams.putExtra("IN_PARAM_READONLY", !AppContext.painProtocolModule.canEdit());
        startParams.putExtra("IN_PARAM_WUND_ID", defaultWundId);
        if (dateTime != null && !dateTime.isEmpty()) {
            startParams.putExtra("IN_PARAM_DATE", TextFormatUtils.formatDateTime(dateTime, true, true, false, false));
        }

        if (profil != null) {
            startParams.putExtra("IN_PARAM_SCHMERZ_PROFIL_ID", profil.externalId);

            // previous protocol of this client with the same profile
            int profilId = profil.externalId;
            ArrayList<String> queryArgs = new ArrayList<>();
            queryArgs.add("" + klientId);
            queryArgs.add("" + profilId);
            // Rows of this client and profile whose mod_status is 3 are excluded from the search.
            queryArgs.add("3");
            String[] queryArgArray = queryArgs.toArray(new String[queryArgs.size()]);
            SchmerzProtokoll copyProtokoll = null;
            ArrayList found = DaoHolderMain.schmerzProtokollDao.findList("KlientId=? AND  SchmerzProfilId=? AND NOT mod_status=?", null, queryArgArray);
            if (found.size() > 0) {
                // The protocol offered for copying is the first one after sorting by
                // SchmerzProtokoll's natural order.
                Collections.sort(found);
                copyProtokoll = (SchmerzProtokoll) found.get(0);
            }

            // When the profile allows copying, the user is asked first. The dialog cannot be
            // dismissed, and its buttons' listeners start the editor, so this method returns
            // without starting it itself.
            if (copyProtokoll != null && profil.hasCopyWerte()) {
                AlertDialog.Builder alert = new AlertDialog.Builder(parent);
                alert.setCancelable(false);
                alert.setTitle(R.string.schmerz_copy_last);
                alert.setMessage(R.string.schmerz_copy_last_question);
                alert.setPositiveButton(R.string.yes, new SchmerzCopyClickListener(startParams, copyProtokoll, addonsFragment, requestCode, parent));
                alert.setNeutralButton(R.string.no, new IntentDialogClickListener(addonsFragment, startParams, requestCode, parent));

                AlertDialog copyAlert = alert.create();
                copyAlert.show();
                return;
            }
        }

        // Started through the fragment when one is given, otherwise through the parent activity,
        // with the same request code either way.
        if (addonsFragment != null) {
            addonsFragment.startActivityForCode(requestCode, startParams);
        } else {
            parent.startActivityWithRequestCode(requestCode, startParams);
        }
    }

    /**
     * Opens an existing protocol; a null protocol does nothing. The profile id is passed only for
     * profile-based protocols, and no wound id is passed, so initContent adds no wound body sites.
     */
    public static void startEdit(SchmerzProtokoll protokoll, BaseActivity parent, int requestCode, EinsatzAddonsFragment addonsFragment) {
        if (protokoll != null) {
            Intent startParams = new Intent(parent, SchmerzProtokollEdit.class);
            startParams.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startParams.putExtra("IN_PARAM_KLIENT_ID", protokoll.KlientId);
            if (protokoll.isProfilBased())
                startParams.putExtra("IN_PARAM_SCHMERZ_PROFIL_ID", protokoll.SchmerzProfilId);
            startParams.putExtra("IN_PARAM_SCHMERZ_PROTOKOLL_ID", protokoll.externalId);

            boolean readOnly = AppContext.painProtocolModule.isReadOnly(protokoll);
            startParams.putExtra("IN_PARAM_READONLY", readOnly);

            if (addonsFragment != null) {
                addonsFragment.startActivityForCode(requestCode, startParams);
            } else {
                parent.startActivityWithRequestCode(requestCode, startParams);
            }
        }
    }

    @Override
    public final BaseFormFragment createTabFragment(int tabIndex, String title, Bundle args) {
        BaseFormFragment f = null;
        if (tabIndex == 0) {
            f = new SchmerzProtokollEditFragment();
        } else if (tabIndex == bewertungTabId) {
            f = new PainProtocolEditFragment();

        } else {
            return null;
        }

        Bundle edit_args = new Bundle();
        edit_args.putInt("IN_FRAGMENT_ID", tabIndex);
        edit_args.putString("IN_FRAGMENT_TEXT", title);
        f.setArguments(edit_args);

        return f;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A fresh start clears any stored protocol left from an earlier editor; on recreation it
        // is kept for restoreState.
        if (savedInstanceState == null) {
            AppServices.hashFilter.removeValue("SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL");
        }
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.schmerz_protokoll_edit);
        setTitleOnly(getString(R.string.schmerz_protokoll_edit));

        // Read-only editors get no cancel or apply buttons.
        if (!this.readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }
        this.viewPager = (ViewPager) super.findViewById(R.id.viewpager);

        // The last argument is true when the layout has no ViewPager; each tab then goes into its
        // own container id given below.
        this.pagerAdapter = new FormTabPagerAdapter(R.id.viewpager, this, this.viewPager == null);
        this.pagerAdapter.instantiateFragment(0, R.id.schmerz_protokoll_edit_container_einpordnung, getString(R.string.schmerz_protokoll_tab1), null);
        this.pagerAdapter.instantiateFragment(this.bewertungTabId, R.id.schmerz_protokoll_edit_container_bewertung, getString(R.string.schmerz_protokoll_tab2), null);


        if (this.viewPager != null) {
            this.viewPager.setAdapter(this.pagerAdapter);
            // A limit of size minus one keeps every tab page alive, so collectFormData can reach
            // both fragments.
            this.viewPager.setOffscreenPageLimit(this.pagerAdapter.fragments.size() - 1);
            this.viewPager.addOnPageChangeListener(this.pagerAdapter);
            // An editor started for copying opens on the rating tab.
            if (this.getIntent().hasExtra(COPY_REFERENCE_KEY)) {
                this.viewPager.setCurrentItem(1, false);
            }

            SlidingTabLayout tabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
            tabs.setViewPager(this.viewPager);
        }
    }

    @Override
    public final void onPause() {
        // Collecting and storing on every pause keeps the current edits in the store for when the
        // activity comes back.
        collectFormData();
        AppServices.hashFilter.setValue("SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL", protokoll);
        super.onPause();
    }

    @Override
    public final List getPflichtFelder() {
        collectFormData();
        MyArrayList<Object> validationArray = new MyArrayList<>();
        validationArray.addAll(this.pagerAdapter.collectAll());

        // Bei Schmerzen muss eine Region oder Körperstelle angegeben werden.
        SchmerzProtokoll p = protokoll;
        // For example, a profile with IstRegionPflicht and a protocol that has pain but zero
        // regions and zero body sites gets one extra required-field warning.
        if (p.Profil.IstRegionPflicht && p.hasSchmerz()
                && (protokoll.Region.size() == 0 && protokoll.Koerperstellen.size() == 0)) {
            validationArray.add(new PflichtFeld(R.string.warn_schmerz_protokoll_edit_choose_koeperstelle));
        }

        return validationArray;
    }
}
