/*
 * One listener object stands in for many screens. The mode fixed at construction says what target
 * holds and which branch each callback runs, so a mismatched target makes the casts throw.
 * Check-box callbacks mark screens modified or rewrite SIS risk answers, onUpdate opens the
 * ChooseBemerkung remark editor, and onChildAction opens pickers and other screens under request
 * codes returned to the owning screen. The Wunde list accessors and putPlanwertModus ignore mode.
 * The task callbacks chain a Firebase installation-id lookup, refresh a photo adapter or broadcast
 * built notifications.
 */
package unnamed;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EvaluierungFolgeAktion;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SISRisiko;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;
import de.peltevia.vivendimobil.data.classes.SitzungStatus;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.ReleaseDokumentationList;
import de.peltevia.vivendimobil.gui.SendDataListe;
import de.peltevia.vivendimobil.gui.angebote.AuftragEdit;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.medikament.MedikamentVitalwertMengeEdit;
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterProfil;
import de.peltevia.vivendimobil.gui.nfc.ReaderWriterNFC;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEditBeschreibung;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEditMassnahme;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEvaluierungEdit;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeFreigeben;
import de.peltevia.vivendimobil.gui.protokoll.ProtokollEdit;
import de.peltevia.vivendimobil.gui.protokoll.ProtokollEditQuestion;
import de.peltevia.vivendimobil.gui.sitzung.SitzungAbsagen;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditTeilnehmer;
import de.peltevia.vivendimobil.push.classes.PushNachrichtValue;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MultiActionListener implements ChildActionListener, CheckBoxListener, SegmentListener, OnCompleteListener, TaskResultListener, ItemListSource {
   /**
    * Chooses the branch in every mode-dependent callback and stays constant for the object's life.
    */
   public final int mode;
   /**
    * The object the callbacks act on; its runtime type depends on mode, and it is null when built
    * with the mode-only constructor.
    */
   public Object target;

   /**
    * Mode 10 with an empty HashMap, the map that putPlanwertModus fills keyed by mode Id.
    */
   public MultiActionListener() {
      this.mode = 10;
      this.target = new HashMap<>();
   }

   private void reportError(Throwable error) {
   }

   private void handleProgress(SyncResult task) {
   }

   /**
    * Returns the Wunde's own Einflussfaktoren list, so changes made by the caller affect the
    * Wunde; setItems, by contrast, stores a copy.
    */
   @Override
   public List getItems() {
      return ((Wunde)this.target).Einflussfaktoren;
   }

   /**
    * Mode 1 refreshes the profile's alert fields, 4 marks the hosting activity modified, 9 toggles
    * one release entry, and every other mode updates a SIS risk row.
    */
   @Override
   public void onCheckChanged(MyCheckBox box, boolean checked) {
      switch(this.mode) {
      case 1:
         MitarbeiterProfil profil = (MitarbeiterProfil)this.target;
         profil.setModified(true);
         profil.updateAlertFieldsVisibility();
         return;
      // Mode 4 only flags the hosting activity as modified; the check state itself is not read
      // here.
      case 4:
         ((BaseActivity)((EinsatzplanungOptionsFragment)this.target).getActivity()).setModified(true);
         return;
      case 9:
         // The box tag carries the entry id and is unboxed, so it must be a non-null Integer.
         Integer entryTag = (Integer)box.getTag();
         PlanungMassnahmeFreigeben freigeben = (PlanungMassnahmeFreigeben)this.target;
         int entryId = entryTag;
         int defaultZero = PlanungMassnahmeFreigeben.DEFAULT_ZERO;
         // XOR with true flips the selection, so each click inverts the entry's current state.
         freigeben.entries.find(entryId).selected ^= true;
         freigeben.setModified(true);
         return;
      default:
         // Here the box tag is the SISRisiko row and target is the risk fragment.
         SISRisiko risiko = (SISRisiko)box.getTag();
         SisRiskFragment fragment = (SisRiskFragment)this.target;
         int boxId = box.getId();

         // Checkbox ids are built from KonfigId, BlockType and the position of the box
         for(SISRisiko.RisikoCheckBox riskBox : SISRisiko.RisikoCheckBox.values()) {
            // Worked id: KonfigId 3, BlockType 2 and box ordinal 1 give 30000 + 200 + 1 = 30201.
            // With the row fixed, only the ordinal that completes the clicked id matches; the loop
            // still runs to the end without a break.
            if (risiko.BlockType.intValue() * 100 + risiko.KonfigId.intValue() * 10000 + riskBox.ordinal() == boxId) {
               // Answer boxes set the answer, assessment boxes set the assessment, and BERATUNG
               // stores the flag directly; other box kinds change nothing.
               switch(riskBox) {
               case ANTWORT_JA:
                  risiko.setAntwort(checked, SISRisiko.SisRisikoAntwort.JA);
                  break;
               case ANTWORT_NEIN:
                  risiko.setAntwort(checked, SISRisiko.SisRisikoAntwort.NEIN);
                  break;
               case EINSCHAETZUNG_JA:
                  risiko.setEinschaetzung(checked, SISRisiko.SisRisikoAntwort.JA);
                  break;
               case EINSCHAETZUNG_NEIN:
                  risiko.setEinschaetzung(checked, SISRisiko.SisRisikoAntwort.NEIN);
                  break;
               case BERATUNG:
                  risiko.IsBeratung = checked;
                  break;
               default:
                  break;
               }
            }
         }

         // Sibling boxes of the row are looked up from the clicked box's parent by the same id
         // formula.
         View parent = (View)box.getParent();

         // The second pass rebinds every box of the row, so boxes that depend on the changed value
         // show it.
         for(SISRisiko.RisikoCheckBox riskBox : SISRisiko.RisikoCheckBox.values()) {
            // The BERATUNG box is only rebound where Einsaetze or Sitzungen exist, as the fragment
            // shows its column; otherwise it keeps its current state.
            if (PflegeConfigHelper.hasEinsatzOrSitzungen() || !riskBox.equals(SISRisiko.RisikoCheckBox.BERATUNG)) {
               // A position with no box kind yields a disabled box.
               SISRisiko.RisikoCheckBox byPos = SISRisiko.RisikoCheckBox.getByPos(riskBox.ordinal());
               boolean enabled;
               if (byPos == null) {
                  enabled = false;
               } else {
                  switch(byPos) {
                  case EINSCHAETZUNG_JA:
                  case EINSCHAETZUNG_NEIN:
                     // Assessment boxes are enabled only while the row has a JA answer; every
                     // other kind is always enabled.
                     enabled = risiko.hasAntwort(SISRisiko.SisRisikoAntwort.JA);
                     break;
                  default:
                     enabled = true;
                     break;
                  }
               }

               // The checked state is read back from the risiko row, not taken from the clicked
               // box.
               boolean isChecked = SisRiskFragment.isRiskChecked(riskBox.ordinal(), risiko);
               fragment.bindCheckBox((MyCheckBox)parent.findViewById(risiko.BlockType.intValue() * 100
                     + risiko.KonfigId.intValue() * 10000 + riskBox.ordinal()), enabled, isChecked);
            }
         }

         ((BaseActivity)fragment.getActivity()).setModified(true);
         return;
      }
   }

   @Override
   public List getSelected() {
      return ((Wunde)this.target).Einschraenkungen;
   }

   /**
    * setItems replaces the list with a copy, so later changes to the caller's list do not reach
    * the Wunde.
    */
   @Override
   public void setItems(ArrayList list) {
      ((Wunde)this.target).Einflussfaktoren = new ArrayList<>(list);
   }

   /**
    * Every mode opens ChooseBemerkung with the remark type, current text, a header, the read-only
    * flag and the maximum length. The request code, 1005, 1001 or 2005, lets the owning screen
    * tell which editor returned.
    */
   @Override
   public void onUpdate(int type, int maxLength, String text) {
      switch(this.mode) {
      case 6:
         PlanungMassnahmeEditBeschreibung beschreibung = (PlanungMassnahmeEditBeschreibung)this.target;
         // Mode 6 does nothing without a Massnahme, because the client id extra is read from it.
         if (beschreibung.massnahme != null) {
            String header = beschreibung.getString(R.string.massnahmen_planung_edit_inhalt);
            Intent intent = new Intent((BaseActivity)beschreibung.getActivity(), ChooseBemerkung.class);
            intent.putExtra("IN_PARAM_TYPE", type);
            intent.putExtra("IN_PARAM_TEXT", text);
            intent.putExtra("IN_PARAM_KLIENT_ID", beschreibung.massnahme.KlientId);
            intent.putExtra("IN_PARAM_HEADER", header);
            intent.putExtra("IN_PARAM_READONLY", beschreibung.readOnly);
            intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
            beschreibung.startActivityForCode(1005, intent);
         }
         return;
      case 13:
         // Mode 13 keys the remark to the protocol node by its external id and uses the node's
         // Bezeichnung as header.
         ProtocolRemarkViewHolder holder = (ProtocolRemarkViewHolder)this.target;
         ProtokollQuestionAdapter adapter = holder.adapter;
         Intent remarkIntent = new Intent((BaseActivity)adapter.editor.getActivity(), ChooseBemerkung.class);
         remarkIntent.putExtra("IN_PARAM_REF_ID", holder.node.externalId);
         remarkIntent.putExtra("IN_PARAM_TEXT", text);
         remarkIntent.putExtra("IN_PARAM_TYPE", type);
         remarkIntent.putExtra("IN_PARAM_HEADER", holder.node.Bezeichnung);
         remarkIntent.putExtra("IN_PARAM_READONLY", adapter.readOnly);
         remarkIntent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
         adapter.editor.startActivityForCode(1001, remarkIntent);
         return;
      default:
         // The default mode takes its header from the contact field's label.
         SitzungEditTeilnehmer teilnehmer = (SitzungEditTeilnehmer)this.target;
         String labelText = teilnehmer.kontaktText.getLabelText();
         Intent teilnehmerIntent = new Intent(teilnehmer.getContext(), ChooseBemerkung.class);
         teilnehmerIntent.putExtra("IN_PARAM_TYPE", type);
         teilnehmerIntent.putExtra("IN_PARAM_TEXT", text);
         teilnehmerIntent.putExtra("IN_PARAM_HEADER", labelText);
         teilnehmerIntent.putExtra("IN_PARAM_READONLY", teilnehmer.readOnly);
         teilnehmerIntent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
         teilnehmer.startActivityForCode(2005, teilnehmerIntent);
         return;
      }
   }

   @Override
   public void setSelected(ArrayList list) {
      ((Wunde)this.target).Einschraenkungen = new ArrayList<>(list);
   }

   /**
    * Most modes open ChooseList with the picker type and the current selection. Where the request
    * code is type, the result comes back under the same number the picker was opened with.
    */
   @Override
   public void onChildAction(int type, View view, int selected) {
      int mode = this.mode;
      int position = 0;
      switch(mode) {
      case 0:
         MedikamentVitalwertMengeEdit mengeEdit = (MedikamentVitalwertMengeEdit)this.target;
         Intent mengeIntent = new Intent(mengeEdit, ChooseList.class);
         mengeIntent.putExtra("CHOOSE_LIST_TYPE", type);
         mengeIntent.putExtra("IN_SELECTED_ELEMENT_INT", selected);
         mengeIntent.putExtra("IN_PARAM_DATA_ARRAY", mengeEdit.zeitraumValues);
         mengeIntent.putExtra("CHOOSE_LIST_TYPE", type);
         mengeEdit.startActivityWithRequestCode(type, mengeIntent);
         return;
      case 5:
         // In this report filter, entry id 0 is "(Alle Berichte)", followed by the current
         // Massnahme under its HistorieId.
         ArrayList berichtList = new MyArrayList<>();
         berichtList.add(new StringValue("(Alle Berichte)", 0));
         PlanungMassnahmeBerichtFragment berichtFragment = (PlanungMassnahmeBerichtFragment)this.target;
         berichtList.add(new StringValue(berichtFragment.planungMassnahme.getKurztext(), berichtFragment.planungMassnahme.HistorieId));
         Intent berichtIntent = new Intent((BaseActivity)berichtFragment.getActivity(), ChooseList.class);
         berichtIntent.putExtra("CHOOSE_LIST_TYPE", type);
         berichtIntent.putExtra("IN_SELECTED_ELEMENT_INT", selected);
         berichtIntent.putExtra("IN_PARAM_DATA_ARRAY", berichtList);
         berichtIntent.putExtra("CHOOSE_LIST_TYPE", type);
         berichtFragment.startActivityForCode(type, berichtIntent);
         return;
      case 7:
         // Mode 7 opens the linked order only when the view, its Integer tag and a Verordnung with
         // that external id all exist; otherwise it returns silently.
         Fragment massnahmeFragment = (PlanungMassnahmeEditMassnahme)this.target;
         if (view != null) {
            Integer tag = (Integer)view.getTag();
            if (tag != null) {
               Verordnung verordnung = (Verordnung) AppServices.verordnungRepository.findByExtId(tag);
               if (verordnung != null) {
                  Intent auftragIntent = new Intent((BaseActivity)massnahmeFragment.getActivity(), AuftragEdit.class);
                  auftragIntent.putExtra("IN_PARAM_AUFTRAG_ID", verordnung.externalId);
                  auftragIntent.putExtra("IN_PARAM_KLIENT_ID", verordnung.KlientId);
                  auftragIntent.putExtra("IN_PARAM_AUFTRAG_ART", VerordnungArt.getByValue(verordnung.VerordnungsArt).Id);
                  // The order opens read-only whenever the prescription module denies editing.
                  auftragIntent.putExtra("IN_PARAM_READONLY", !AppContext.prescriptionModule.canEdit());
                  massnahmeFragment.startActivity(auftragIntent);
               }
            }
         }

         return;
      case 8:
         PlanungMassnahmeEvaluierungEdit evaluierungEdit = (PlanungMassnahmeEvaluierungEdit)this.target;
         int defaultZero = PlanungMassnahmeEvaluierungEdit.DEFAULT_ZERO;
         // Follow-up actions are offered in a fixed order (Fortsetzen, FortsetzenUndBearbeiten,
         // Beenden) under list type 1000 and request code 2003, with the spinner's current id
         // preselected.
         ArrayList aktionList = new ArrayList<>();
         EvaluierungFolgeAktion aktion = EvaluierungFolgeAktion.Fortsetzen;
         aktionList.add(new StringValue(aktion.toString(), aktion.Id));
         aktion = EvaluierungFolgeAktion.FortsetzenUndBearbeiten;
         aktionList.add(new StringValue(aktion.toString(), aktion.Id));
         aktion = EvaluierungFolgeAktion.Beenden;
         aktionList.add(new StringValue(aktion.toString(), aktion.Id));
         Intent aktionIntent = new Intent(evaluierungEdit, ChooseList.class);
         aktionIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
         aktionIntent.putExtra("IN_PARAM_DATA_ARRAY", aktionList);
         aktionIntent.putExtra("IN_SELECTED_ELEMENT_INT", evaluierungEdit.aktionSpinner.getSelectedId());
         evaluierungEdit.startActivityWithRequestCode(2003, aktionIntent);
         return;
      case 11:
         ProtokollEdit protokollEdit = (ProtokollEdit)this.target;
         ProtokollEditQuestion questionFragment = protokollEdit.questionFragment;
         // requireView throws IllegalStateException if the question fragment has no view yet,
         // before any scrolling is attempted.
         questionFragment.requireView();
         ProtokollController state = questionFragment.state;
         ArrayList nodes = state.getChildNodes(state.currentNodeId);

         // Scrolls to the first child of the current node whose external id equals selected. With
         // no match nothing scrolls, but the drawer still closes.
         for(; position < nodes.size(); ++position) {
            if (((ProtNode)nodes.get(position)).externalId.intValue() == selected) {
               questionFragment.layoutManager.scrollToPosition(position);
               break;
            }
         }

         protokollEdit.drawerLayout.closeDrawer(Gravity.LEFT);
         return;
      case 12:
         // Mode 12 sends the node's external id as an int parameter and passes no data array.
         ProtocolQuestionViewHolder questionHolder = (ProtocolQuestionViewHolder)this.target;
         ProtokollQuestionAdapter owner = questionHolder.owner;
         Intent questionIntent = new Intent((BaseActivity)owner.editor.getActivity(), ChooseList.class);
         questionIntent.putExtra("CHOOSE_LIST_TYPE", type);
         questionIntent.putExtra("IN_SELECTED_ELEMENT_INT", selected);
         questionIntent.putExtra("IN_PARAM_INT_PARAM", questionHolder.node.externalId);
         owner.editor.startActivityForCode(type, questionIntent);
         return;
      case 14:
         // Mode 14 opens the client picker in choose-only mode under request code 3425.
         BaseActivity nfcActivity = (ReaderWriterNFC)this.target;
         Intent klientIntent = new Intent(nfcActivity, ChooseKlient.class);
         klientIntent.putExtra("IN_PARAM_CHOOSE_ONLY", true);
         nfcActivity.startActivityWithRequestCode(3425, klientIntent);
         return;
      case 15:
         ReleaseDokumentationList releaseList = (ReleaseDokumentationList)this.target;
         Intent releaseIntent = new Intent(releaseList, ChooseList.class);
         releaseIntent.putExtra("CHOOSE_LIST_TYPE", type);
         releaseIntent.putExtra("IN_SELECTED_ELEMENT_INT", selected);
         releaseIntent.putExtra("IN_PARAM_DATA_ARRAY", releaseList.filterItems);
         releaseIntent.putExtra("CHOOSE_LIST_TYPE", type);
         // Unlike most pickers, modes 15 and 18 use the fixed request code 1000 rather than type.
         releaseList.startActivityWithRequestCode(1000, releaseIntent);
         return;
      case 17:
         PainProtocolEditFragment painFragment = (PainProtocolEditFragment)this.target;
         Intent painIntent = new Intent((BaseActivity)painFragment.getActivity(), ChooseList.class);
         painIntent.putExtra("CHOOSE_LIST_TYPE", type);
         painIntent.putExtra("IN_SELECTED_ELEMENT_INT", selected);
         painIntent.putExtra("IN_PARAM_DATA_ARRAY", painFragment.assessors);
         painIntent.putExtra("CHOOSE_LIST_TYPE", type);
         painFragment.startActivityForCode(type, painIntent);
         return;
      case 18:
         SendDataListe sendDataListe = (SendDataListe)this.target;
         Intent sendIntent = new Intent(sendDataListe, ChooseList.class);
         sendIntent.putExtra("CHOOSE_LIST_TYPE", type);
         sendIntent.putExtra("IN_SELECTED_ELEMENT_INT", selected);
         sendIntent.putExtra("IN_PARAM_DATA_ARRAY", sendDataListe.statusFilters);
         sendIntent.putExtra("CHOOSE_LIST_TYPE", type);
         sendDataListe.startActivityWithRequestCode(1000, sendIntent);
         return;
      default:
         BaseActivity absagenActivity = (SitzungAbsagen)this.target;
         Intent absagenIntent = new Intent(absagenActivity, ChooseList.class);
         absagenIntent.putExtra("CHOOSE_LIST_TYPE", type);
         absagenIntent.putExtra("IN_SELECTED_ELEMENT_INT", selected);
         // The list is rebuilt on each click from all stored session states, and the picker result
         // comes back under request code type.
         EntityDao repository = AppServices.sitzungStatusRepository;
         MyArrayList abgesagtList = new MyArrayList<>();
         Iterator iterator = repository.dao.findAll().iterator();

         // Only cancelled session states are offered
         while(iterator.hasNext()) {
            // Each stored item is cast to GlobalInit, so the repository has to return only that
            // type here.
            ObjectDB db = (GlobalInit)iterator.next();
            if (SitzungStatus.isAbgesagt(db.externalId)) {
               abgesagtList.add(db);
            }
         }

         absagenIntent.putExtra("IN_PARAM_DATA_ARRAY", abgesagtList);
         absagenIntent.putExtra("CHOOSE_LIST_TYPE", type);
         absagenActivity.startActivityWithRequestCode(type, absagenIntent);
         return;
      }
   }

   /**
    * Ignores a null modus; otherwise it maps modus Id to enabled, and a repeated Id overwrites the
    * earlier value. It needs target to be a HashMap, as the no-argument constructor sets it.
    */
   public void putPlanwertModus(SitzungPlanwertModus modus, boolean enabled) {
      if (modus == null) {
         return;
      }

      ((HashMap)this.target).put(modus.Id, enabled);
   }

   @Override
   public void onComplete(Task task) {
      // On success, target is the sync callback, which is handed with true to a PlanwertUpdater
      // listening for the Firebase installation id. On failure, the task's exception is only
      // recorded.
      if (task.isSuccessful()) {
         ConfigurationSyncCallback callback = (ConfigurationSyncCallback)this.target;
         FirebaseInstallations.getInstance().getId().addOnCompleteListener(new PlanwertUpdater(callback, true));
      } else {
         AppHelpers.recordThrowable(task.getException());
      }

   }

   /**
    * Mode 23 ignores errors. Every other mode treats the target as a WunddatenFotoAdapter, hides its
    * add tile and refreshes the list.
    */
   @Override
   public void onError(Throwable error) {
      switch(this.mode) {
      case 23:
         break;
      default:
         WunddatenFotoAdapter adapter = (WunddatenFotoAdapter)this.target;
         // The tile flag is cleared first, so it is already false when setFilterId runs again with
         // the unchanged filter id.
         adapter.addTileVisible = false;
         adapter.setFilterId(adapter.filterId);
         break;
      }
   }

   /**
    * Progress updates are handled exactly like errors.
    */
   @Override
   public void onProgressUpdate(SyncResult task) {
      switch(this.mode) {
      case 23:
         break;
      default:
         WunddatenFotoAdapter adapter = (WunddatenFotoAdapter)this.target;
         adapter.addTileVisible = false;
         adapter.setFilterId(adapter.filterId);
         break;
      }
   }

   /**
    * Mode 23 turns the request's stored object into notifications and sends them as an ordered
    * broadcast; other modes refresh the photo adapter as onError does.
    */
   @Override
   public void onSuccess(SyncResult task) {
      switch(this.mode) {
      case 23:
         PushNachrichtValue value = new PushNachrichtValue();
         value.otherMessages = SyncHelper.buildNotifications(((FolderSyncRequest)this.target).storedObject);
         Intent intent = new Intent("connext.intent.action.NACHRICHT");
         intent.putExtra("KEY_GCM_DATA", value);
         intent.putExtra("KEY_MESSAGE_TYPE", MessageType.MESSAGE);
         intent.putExtra("KEY_SUPPRESS_NOTIFICATION", false);
         // setPackage limits delivery to receivers in this app's own package.
         intent.setPackage(Global.appContext.getPackageName());
         Global.appContext.sendOrderedBroadcast(intent, null);
         return;
      default:
         WunddatenFotoAdapter adapter = (WunddatenFotoAdapter)this.target;
         adapter.addTileVisible = false;
         adapter.setFilterId(adapter.filterId);
         return;
      }
   }

   public MultiActionListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   /**
    * Leaves target null, so it suits only branches that never read target, such as mode 23 in
    * onError and onProgressUpdate.
    */
   public MultiActionListener(int mode) {
      this.mode = mode;
   }
}
