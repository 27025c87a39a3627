/*
 * Routes clicks from many screens through one View.OnClickListener: the kind fixed at construction
 * picks a case in onClick, and target is cast to the type that case expects, so pairing a kind
 * with the wrong target throws ClassCastException on the first click. Cases read the target's
 * views and shared AppServices DAOs, then update the target's controls, start another activity
 * with extras, or show a dialog. Beyond its two final fields the class keeps no state between
 * clicks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.ui.PlayerControlView;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.material.datepicker.MaterialDatePicker;

import de.peltevia.vivendimobil.common.ScannerActivity;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.DiagnosenDetail;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.SignLzDetailListe;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenMailEditActivity;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.MyBanner;
import de.peltevia.vivendimobil.gui.base.controls.SearchViewFilterLayout;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzMove;
import de.peltevia.vivendimobil.gui.hygiene.KlientHygiene;
import de.peltevia.vivendimobil.gui.hygiene.KlientHygieneMeldung;
import de.peltevia.vivendimobil.gui.impfung.ImpfungEdit;
import de.peltevia.vivendimobil.gui.inkontinenz.InkontinenzEdit;
import de.peltevia.vivendimobil.gui.medikament.MedikamentAktionEdit;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEinnahmeEdit;
import de.peltevia.vivendimobil.gui.medikament.MedikamentSearch;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeFreigeben;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.ChooseKoerperstellen;
import de.peltevia.vivendimobil.gui.sis.SISEdit;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditKlienten;
import de.peltevia.vivendimobil.sync.classes.OcrType;
import de.peltevia.vivendimobil.sync.classes.PostWoundAnalysis;
import de.peltevia.vivendimobil5.R;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ViewClickDispatcher implements View.OnClickListener {
   public final int kind;
   /**
    * Typed as Object because each kind needs a different receiver: a fragment, activity, adapter,
    * view holder, control or NavDirections.
    */
   public final Object target;

   public ViewClickDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // Kinds 0 to 27 each have their own case; any other value, negatives included, reaches
      // default and is treated as a SessionClientListAdapter.
      switch (this.kind) {
         case 0: {
            // Builds a text summary of pflege.pflegebericht and the fragment's fields, then opens
            // the mail editor with it as a draft.
            PflegeberichtEditFragment pflege = (PflegeberichtEditFragment) this.target;
            // Every prefix but the client one starts with a newline, and all end with a space, so
            // the final concatenation puts each section on its own line with its value after the
            // label.
            String klientPrefix = pflege.getString(R.string.klient_bericht_info_prefix_klient) + " ";
            String bereichText = "\n" + pflege.getString(R.string.klient_bericht_info_prefix_bereich) + " ";
            String zuDatum = "\n" + pflege.getString(R.string.klient_bericht_info_prefix_datum) + " ";
            String von = "\n" + pflege.getString(R.string.klient_bericht_info_prefix_tour) + " ";
            String hdz = "\n" + pflege.getString(R.string.klient_bericht_info_prefix_verfasser) + " ";
            String kategorie = "\n" + pflege.getString(R.string.klient_bericht_info_prefix_kategorie) + " ";
            // The client is used without a null check, so a report whose KlientId is not found in
            // personDao throws here.
            Person klient = AppServices.personDao.findByExtId(pflege.pflegebericht.KlientId);
            // Subject format: prefix, first name, last name, a comma with no space, then the
            // birthday string; the same string also opens the body.
            String betreff = klientPrefix + klient.Vorname + " " + klient.Name + "," + klient.getBirthdayString();

            List<BereichZuord> bereiche = AppServices.bereichZuordDao.findZuordungenByKlient(pflege.pflegebericht.KlientId);
            // Set once an assignment has been written, so every later match starts on a new line;
            // the first match never gets a leading break.
            boolean insertRoom = false;

            for (int i = 0; i < bereiche.size(); ++i) {
               BereichZuord bereich = bereiche.get(i);
               boolean inactive = bereich.BisDatum == null || bereich.BisDatum.before(MyDateTime.getCurrentDateTime());
               if ((bereich.AbDatum == null || bereich.AbDatum.after(MyDateTime.getCurrentDateTime())) && inactive) {
                  if (i > 0 && insertRoom) {
                     bereichText = bereichText + "\n";
                  }

                  // Each listed assignment ends with "; ", and when ZimmerNummer is set the room
                  // prefix and number follow on the same line.
                  bereichText = bereichText + bereich.toBereichString() + "; ";
                  if (bereich.ZimmerNummer != null) {
                     bereichText = bereichText + pflege.getString(R.string.klient_bericht_info_prefix_zimmer) + " " + bereich.ZimmerNummer;
                  }

                  insertRoom = true;
               }
            }

            // zID joins the date and time fields; with only a time set it starts with a space, and
            // with neither it stays empty while the date prefix line is still emitted.
            String zID = "";
            if (!pflege.datePicker.getText().isEmpty()) {
               zID = pflege.datePicker.getText();
            }

            if (!pflege.timePicker.getText().isEmpty()) {
               zID = zID + " " + pflege.timePicker.getText();
            }

            String datum = zuDatum + zID;
            if (!pflege.schichtSpinner.getText().isEmpty()) {
               von = von + pflege.schichtSpinner.getText();
            }

            // The author's Handzeichen comes from the spinner; when it is empty the current
            // Benutzer supplies both Handzeichen and name, and with no current user both stay
            // blank.
            String verfasserHandzeichen = pflege.hdzSpinner.getText();
            String verfasserName = "";
            if (verfasserHandzeichen.isEmpty()) {
               Benutzer ben = AppServices.appData.getCurrentBenutzer();
               if (ben != null) {
                  verfasserHandzeichen = ben.Handzeichen;
                  verfasserName = ben.Vorname + " " + ben.Name + " ";
               }
            } else {
               // A Handzeichen with no matching Person leaves the name empty, so only the
               // parenthesised Handzeichen appears.
               Person p = AppServices.benutzerRepository.findByHandzeichen(verfasserHandzeichen);
               if (p != null) {
                  verfasserName = p.Vorname + " " + p.Name + " ";
               }
            }

            String verfasser = "";
            // Built only when the spinner itself has text; the line reuses zID as its time,
            // followed by a comma, the name and the Handzeichen in parentheses.
            if (!pflege.hdzSpinner.getText().isEmpty()) {
               verfasser = hdz + zID + ", " + verfasserName + "(" + verfasserHandzeichen + ")";
            }

            // Each checked category's description is added with a trailing newline; with none
            // checked only the category prefix remains.
            for (Integer kategorieId : pflege.kategorienView.getCheckedItemsInteger()) {
               kategorie = kategorie + AppServices.kategorieDao.dao.describeById(kategorieId) + "\n";
            }

            // The remark gets its own line; an empty remark still contributes one newline.
            String bemerkung;
            if (!pflege.bemerkungView.getText().isEmpty()) {
               bemerkung = "\n" + pflege.bemerkungView.getText();
            } else {
               bemerkung = "\n";
            }

            // Sections without a value keep their prefix, except verfasser, which is empty when
            // the spinner had no Handzeichen.
            String inhalt = betreff + bereichText + datum + von + verfasser + kategorie + bemerkung;
            // getActivity is cast to BaseActivity, so the fragment must be attached to one when
            // clicked.
            Intent intent = new Intent((BaseActivity) pflege.getActivity(), NachrichtenMailEditActivity.class);
            intent.putExtra("SAVED_BETREFF", betreff);
            intent.putExtra("SAVED_INHALT", inhalt);
            pflege.startActivity(intent);
            return;
         }
         case 1: {
            ChooseCheckList chooseChecklist = (ChooseCheckList) this.target;
            chooseChecklist.toggleAll();
            return;
         }
         case 2: {
            EinsatzPlanungViewHolder holder = (EinsatzPlanungViewHolder) this.target;
            // The DAO shift runs before the parent refresh, so the redraw comes after the data
            // change.
            AppServices.einsatzDao.shiftEinsaetze(holder.selection.beginTime, holder.selection.einsatzList);
            holder.parent.refreshChildAdapter(holder.selection);
            return;
         }
         case 3: {
            // Shows an OK dialog of the client's risk factors: first the Merkmal types, then
            // diagnoses grouped under their form names with their detail values.
            EinsatzKlientFragment einsatzKlientFragment = (EinsatzKlientFragment) this.target;
            Context context = einsatzKlientFragment.getContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.risk_factors);
            StringBuilder risk = new StringBuilder();
            Einsatz einsatz = einsatzKlientFragment.klientDetails.einsatz;
            ArrayList merkmale = (ArrayList) AppServices.klientMerkmalDao.findMerkmaleByKlient(einsatz.KlientId);
            ArrayList diagnosen = (ArrayList) AppServices.diagnosenDao.getDiagnosenForKlient(einsatz.KlientId);
            // Each Merkmal with a non-null MerkmalArt adds its text and a newline; those without
            // one are skipped.
            for (KlientMerkmal merkmal : (ArrayList<KlientMerkmal>) merkmale) {
               GlobalInit art = merkmal.MerkmalArt;
               if (art != null) {
                  risk.append(art.toString());
                  risk.append("\n");
               }
            }

            // Drops the trailing newline; an empty builder is left alone, so deleteCharAt is never
            // called with -1.
            if (risk.length() > 0) {
               risk.deleteCharAt(risk.length() - 1);
            }

            // The two lookup tables are loaded only when the client has diagnoses.
            if (!diagnosen.isEmpty()) {
               // form id -> form name
               HashMap<Integer, String> formNames = new HashMap<>();
               // Both tables map externalId to InitCont: formNames gives each FormId its header
               // text, valueNames gives each detail Value its text.
               for (GlobalInit init : (ArrayList<GlobalInit>) DaoHolderMain.globalInitAllergieFormDao.findAll()) {
                  formNames.put(init.externalId, init.InitCont);
               }

               // detail value -> value name
               HashMap<Integer, String> valueNames = new HashMap<>();
               for (GlobalInit init : (ArrayList<GlobalInit>) DaoHolderMain.globalInitDiagnosenKatalogDao.findAll()) {
                  valueNames.put(init.externalId, init.InitCont);
               }

               // Records which form headers were already written, so several diagnoses sharing a
               // FormId produce one header; only its keys are checked.
               HashMap<Integer, String> shownForms = new HashMap<>();
               // A blank line separates the Merkmal block from the diagnoses, but only when that
               // block has text.
               if (risk.length() > 0) {
                  risk.append("\n\n");
               }

               for (Diagnosen diagnose : (ArrayList<Diagnosen>) diagnosen) {
                  Integer formId = diagnose.FormId;
                  // Diagnoses whose FormId is null or absent from formNames are skipped whole,
                  // details included.
                  if (formId != null && formNames.containsKey(formId)) {
                     if (!shownForms.containsKey(diagnose.FormId)) {
                        // The previous group already ends in a newline, so this one leaves a blank
                        // line between groups.
                        if (shownForms.size() > 0) {
                           risk.append("\n");
                        }

                        Integer shownFormId = diagnose.FormId;
                        shownForms.put(shownFormId, formNames.get(shownFormId));
                        risk.append(formNames.get(diagnose.FormId)).append(":").append("\n");
                     }

                     // Details with Value 0 or a value missing from valueNames add nothing.
                     for (DiagnosenDetail detail : (ArrayList<DiagnosenDetail>) AppServices.diagnosenDetailDao.getDiagnosenDetails(diagnose.externalId)) {
                        int value = detail.Value;
                        if (value != 0 && valueNames.containsKey(value)) {
                           risk.append(valueNames.get(Integer.valueOf(detail.Value)));
                           risk.append("\n");
                        }
                     }
                  }
               }

               // Trace: Merkmal A plus one diagnosis in form F with detail V builds A, a blank
               // line, F:, V and a final newline, which this removes.
               if (risk.length() > 0) {
                  risk.deleteCharAt(risk.length() - 1);
               }
            }

            builder.setMessage(risk.toString());
            PathUtils2.showConfirmDialog(null, builder, R.string.ok);
            return;
         }
         case 4: {
            EinsatzMove einsatzMove = (EinsatzMove) this.target;
            MyDateTime zuZeit = einsatzMove.timePicker.getTime();
            // The slot is used without a null check, so findTimeSlot must return one for every
            // time the picker allows.
            GlobalInitWithTime genau = AppServices.einsatzZeitDao.findTimeSlot(zuZeit);
            LabelSpinner spinner = einsatzMove.periodSpinner;
            spinner.setSelectedValue(genau.externalId, genau.toString());
            return;
         }
         case 5: {
            ErnaehrungEditDetailsFragment fragment = (ErnaehrungEditDetailsFragment) this.target;
            MyDateTime zuZeit = fragment.uhrzeitAbPicker.getTime();
            GlobalInitWithTime genau = AppServices.flagFilter.findLatestInitAt(zuZeit);
            // Unlike the move screen, a time with no matching init leaves the spinner's choice
            // untouched, and the label shown here is InitCont.
            if (genau != null) {
               LabelSpinner spinner = fragment.zeitraumSpinner;
               spinner.setSelectedValue(genau.externalId, genau.InitCont);
            }
            return;
         }
         case 6:
            ((FilterDialogFragment) this.target).getDialog().cancel();
            return;
         case 7: {
            ImpfungListAdapter adapter = (ImpfungListAdapter) this.target;
            // The clicked view is mapped back to its row index, which the editor call receives
            // together with the adapter's impfungEdit.
            int position = adapter.indexOfChildView(view);
            ImpfungEdit.openImpfstoffEditor(adapter.impfungEdit, position);
            return;
         }
         case 8: {
            ImpfungArtenAdapter adapter = (ImpfungArtenAdapter) this.target;
            int position = adapter.indexOfChildView(view);
            ImpfungEdit.openArtEditor(adapter.impfungEdit, position);
            return;
         }
         case 9: {
            InkontinenzEdit inkontinenzEdit = (InkontinenzEdit) this.target;
            inkontinenzEdit.loadFirmaSelection(true);
            inkontinenzEdit.updateArtikelSelection();
            return;
         }
         case 10:
            // library: intercom-android (IntercomCarouselActivity)
            throw new UnsupportedOperationException("unreachable: library case");
         case 11: {
            // Starts an image analysis from the view model: encodes the photos, checks their
            // count, builds a feature map from the selected type, and reports failures through
            // errorLiveData while loadingFlag tracks progress.
            WoundPhotoViewModel viewModel = ((AnalysisStepFragment) this.target).viewModel;
            MutableLiveData errorMessage = viewModel.errorLiveData;
            MutableLiveData loading = viewModel.loadingFlag;
            LeistungsDatum imageState = viewModel.woundLiveData.getValue();
            QuestionAnswerSet selection = viewModel.photosLiveData.getValue();
            // encodePhotos turns the current woundLiveData value into the image list that
            // PostWoundAnalysis receives.
            ArrayList images = WoundPhotoViewModel.encodePhotos(imageState);
            int size = images.size();
            // the analysis accepts one to four images
            if (size >= 1 && size <= 4) {
               // elapsedRealtime is a monotonic clock, so lastUpdate is unaffected by wall-clock
               // changes.
               viewModel.lastUpdate = SystemClock.elapsedRealtime();
               images.size();
               // setValue updates the flag at once and needs the main thread, where click handlers
               // run; the failure paths below use postValue.
               loading.setValue(Boolean.TRUE);
               // With no photosLiveData value the type id is null and goes to buildFilterMap as
               // null.
               Integer typeId = selection != null ? selection.lowerBound : null;
               Map features = TaskCallbackHandler.buildFilterMap(typeId);
               // An empty feature map ends the attempt: loading is cleared and the no-features
               // text is posted.
               if (features.isEmpty()) {
                  loading.postValue(Boolean.FALSE);
                  errorMessage.postValue(viewModel.getApplication().getString(R.string.wund_ki_no_features));
               } else {
                  PostWoundAnalysis analysis = PostWoundAnalysis.imageAnalysis(features, images);
                  // A null analysis request also clears loading and posts the generic error text.
                  if (analysis == null) {
                     loading.postValue(Boolean.FALSE);
                     errorMessage.postValue(viewModel.getApplication().getString(R.string.wund_ki_error));
                  } else {
                     // On this path loadingFlag stays true; the run continues through SyncTask4
                     // with a WoundAnalysisCallback that holds the view model.
                     new SyncTask4(analysis).resumeWith(new WoundAnalysisCallback(viewModel));
                  }
               }
            } else if (images.isEmpty()) {
               errorMessage.postValue(viewModel.getApplication().getString(R.string.wund_ki_no_image));
            }
            return;
         }
         case 12: {
            KlientHygiene klientHygiene = (KlientHygiene) this.target;
            klientHygiene.startActivity(new Intent(klientHygiene.getBaseContext(), KlientHygieneMeldung.class));
            return;
         }
         case 13: {
            WoundBodyLocationStep woundBodyLocationStep = (WoundBodyLocationStep) this.target;
            // Opens ChooseKoerperstellen with list type 3, the currently checked ids as
            // preselection, editing allowed and text filter value 2, under request code 2001.
            Intent intent = new Intent(woundBodyLocationStep.requireActivity(), ChooseKoerperstellen.class);
            intent.putExtra("CHOOSE_LIST_TYPE", 3);
            intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", woundBodyLocationStep.checkedItemsView.getCheckedItemsInteger());
            intent.putExtra("IN_PARAM_READONLY", false);
            intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
            woundBodyLocationStep.startActivityForCode(2001, intent);
            return;
         }
         case 14: {
            LabelButton labelButton = (LabelButton) this.target;
            // Forwards the click to the control's own listener, passing the LabelButton itself as
            // the view; nothing happens when the listener is unset or the control is disabled.
            if (labelButton.clickListener != null && labelButton.isEnabled()) {
               labelButton.clickListener.onClick(labelButton);
            }
            return;
         }
         case 15: {
            LabelSwitch labelSwitch = (LabelSwitch) this.target;
            // A disabled LabelSwitch ignores clicks; otherwise the inner switch flips.
            if (labelSwitch.isEnabled()) {
               labelSwitch.switchView.toggle();
            }
            return;
         }
         case 16:
            // library: material (MaterialDatePicker)
            throw new UnsupportedOperationException("unreachable: library case");
         case 17: {
            MedikamentAktionEdit medikamentAktionEdit = (MedikamentAktionEdit) this.target;
            medikamentAktionEdit.setModified(true);
            return;
         }
         case 18: {
            MedikamentEinnahmeEdit medikamentEinnahmeEdit = (MedikamentEinnahmeEdit) this.target;
            VerordnungPeriode period = medikamentEinnahmeEdit.period;
            // For every period except Zyklisch and EinmalZeitraum the time selection is rebuilt:
            // the map is cleared and then holds at most the one init matching the picked time, or
            // stays empty when none matches.
            if (period != VerordnungPeriode.Zyklisch && period != VerordnungPeriode.EinmalZeitraum) {
               medikamentEinnahmeEdit.itemsByInitId.clear();
               MyDateTime zuZeit = medikamentEinnahmeEdit.timePicker.getTime();
               ObjectDB genau = AppServices.flagFilter.findLatestInitAt(zuZeit);
               if (genau != null) {
                  HashMap itemsByInitId = medikamentEinnahmeEdit.itemsByInitId;
                  Integer initId = genau.externalId;
                  itemsByInitId.put(initId, new PeriodItem(initId.intValue(), 0));
               }

               // The range adapter is notified only in this branch, after the map has changed.
               medikamentEinnahmeEdit.rangeAdapter.notifyDataSetChanged();
            }

            // setupLists and setModified run for every period, the two skipped above included.
            medikamentEinnahmeEdit.setupLists();
            medikamentEinnahmeEdit.setModified(true);
            return;
         }
         case 19: {
            MedikamentSearch medikamentSearch = (MedikamentSearch) this.target;
            // Launches the scanner in MEDIKAMENT OCR mode under request code 9876.
            Intent intent = new Intent(medikamentSearch, ScannerActivity.class);
            intent.putExtra("IN_PARAM_OCR_TYPE", OcrType.MEDIKAMENT);
            medikamentSearch.startActivityWithRequestCode(9876, intent);
            return;
         }
         case 20:
            ((ProgressDialogHelper) this.target).dialog.cancel();
            return;
         case 21:
            // The controller is found from the clicked view, which must sit inside a navigation
            // host, or findNavController throws IllegalStateException.
            Navigation.findNavController(view).navigate((NavDirections) this.target);
            return;
         case 22: {
            PlanungMassnahmeFreigeben planungMassnahmeFreigeben = (PlanungMassnahmeFreigeben) this.target;
            // select all entries unless all are selected already, then deselect all
            boolean selected = false;
            // Starts true only for a non-empty list, then ANDs in each entry's flag; with no
            // entries both loops do nothing.
            if (planungMassnahmeFreigeben.entries.size() != 0) {
               selected = true;
            }

            Iterator iterator = planungMassnahmeFreigeben.entries.iterator();
            while (iterator.hasNext()) {
               selected &= ((ParcelableDbObject) iterator.next()).selected;
            }

            // Example: three entries all selected leave selected true, so all become false; if any
            // one is unselected, all become true.
            Iterator entryIterator = planungMassnahmeFreigeben.entries.iterator();
            while (entryIterator.hasNext()) {
               ((ParcelableDbObject) entryIterator.next()).selected = !selected;
            }

            // The adapter refresh and modified flag follow the flag changes, also for an empty
            // list.
            planungMassnahmeFreigeben.adapter.notifyDataSetChanged();
            planungMassnahmeFreigeben.setModified(true);
            return;
         }
         case 23:
            // library: media3 ui (PlayerControlView)
            throw new UnsupportedOperationException("unreachable: library case");
         case 24: {
            SISEdit sisEdit = (SISEdit) this.target;
            int lines = sisEdit.banner.getLines();
            MyBanner banner = sisEdit.banner;
            // collapse the banner to two lines or expand it fully
            if (lines > 2) {
               banner.setLines(2);
               MyBanner collapsed = sisEdit.banner;
               // setTextWithLineLimit gets the same limit as setLines, applied to the banner's own
               // text.
               collapsed.setTextWithLineLimit(2, collapsed.getText(), true);
               sisEdit.banner.setEndIcon(sisEdit.getResources().getDrawable(R.drawable.vc_arrow_down, sisEdit.getTheme()));
            } else {
               banner.setLines(999);
               MyBanner expanded = sisEdit.banner;
               expanded.setTextWithLineLimit(999, expanded.getText(), true);
               sisEdit.banner.setEndIcon(sisEdit.getResources().getDrawable(R.drawable.vc_arrow_up, sisEdit.getTheme()));
            }
            return;
         }
         case 25: {
            SisRiskFragment sisRiskFragment = (SisRiskFragment) this.target;
            // In read-only mode only a long toast appears; otherwise ChooseBemerkung opens on
            // sBlockSonstText with a max length of 50 and the SIS theme, under request code 1010.
            if (sisRiskFragment.readOnly) {
               ((BaseActivity) sisRiskFragment.getActivity()).showToast(Toast.LENGTH_LONG, sisRiskFragment.getString(R.string.sis_lesemodus));
            } else {
               Intent intent = new Intent((BaseActivity) sisRiskFragment.getActivity(), ChooseBemerkung.class);
               intent.putExtra("IN_PARAM_TEXT", sisRiskFragment.sis.sBlockSonstText);
               intent.putExtra("IN_PARAM_TYPE", 0);
               intent.putExtra("IN_PARAM_HEADER", sisRiskFragment.getString(R.string.sis_risiko_sonstiges_header));
               // readOnly is always false in this branch, so the chooser opens editable.
               intent.putExtra("IN_PARAM_READONLY", sisRiskFragment.readOnly);
               intent.putExtra("IN_PARAM_MAX_LENGTH", 50);
               intent.putExtra("IN_PARAM_THEME_ID", R.style.VivendiMobilTheme_Material_SIS);
               sisRiskFragment.startActivityForCode(1010, intent);
            }
            return;
         }
         case 26: {
            SearchViewFilterLayout searchViewFilterLayout = (SearchViewFilterLayout) this.target;
            searchViewFilterLayout.toggleSearch();
            return;
         }
         case 27: {
            SignEditItemAdapter adapter = (SignEditItemAdapter) this.target;
            SignDetail detail = (SignDetail) adapter.getItem(adapter.indexOfChildView(view));
            // A null item at the clicked position makes the click a no-op.
            if (detail != null) {
               // The Leistung is used without a null check, so every detail's LeistungId must
               // resolve.
               String title = AppServices.leistungDao.findByExtId(detail.LeistungId).Bezeichnung;
               // The detail travels through appData under this key rather than in the intent; only
               // the title goes in the extras.
               AppServices.appData.setValue("TEMP_DATA_SIGN_DETAIL", detail);
               Intent intent = new Intent(adapter.getContext(), SignLzDetailListe.class);
               intent.putExtra("IN_PARAM_LEISTUNG", title);
               adapter.signEdit.startActivity(intent);
            }
            return;
         }
         default: {
            SessionClientListAdapter adapter = (SessionClientListAdapter) this.target;
            int position = adapter.indexOfChildView(view);
            SitzungEditKlienten sessionEdit = adapter.sessionEdit;
            // Outside action mode the click acts as a normal item selection with id 0; while an
            // action mode is active it toggles the row's selection instead.
            if (sessionEdit.actionMode == null) {
               sessionEdit.onItemSelected(view, position, 0L);
            } else {
               sessionEdit.toggleItemSelection(position);
            }
            return;
         }
      }
   }
}
