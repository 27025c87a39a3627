/*
 * Routes clicks from many screens through one View.OnClickListener whose fixed type chooses the
 * behaviour and whose target is the object that behaviour acts on. onClick switches on type and
 * casts target, and often view.getTag(), to the class that case expects. Each case then does one
 * of three things: it updates selection state kept in an adapter and reports it back, it builds an
 * Intent with extras and starts an activity (some with request codes so results return to the
 * caller), or it forwards the click to a method on the target. Callers must pair each type with a
 * target of the matching class, because a mismatch only shows up at click time as a
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.chip.Chip;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokollArtikel;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SISKonfig;
import de.peltevia.vivendimobil.data.classes.UserSettingDashboard;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDaten;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDatenEintrag;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung;
import de.peltevia.vivendimobil.gui.FahrtenbuchEdit;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.PersonDetails;
import de.peltevia.vivendimobil.gui.SearchChooseCheckList;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.CardInfoButton;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.FilterChipGroup;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoFeld;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzEdit;
import de.peltevia.vivendimobil.gui.ernaehrung.ErnaehrungEditArtikelEdit;
import de.peltevia.vivendimobil.gui.klient.KlientBankEdit;
import de.peltevia.vivendimobil.gui.klient.KlientSearchOnline;
import de.peltevia.vivendimobil.gui.medikament.MedikamentSearch;
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterProfil;
import de.peltevia.vivendimobil.gui.nfc.ReaderWriterNFC;
import de.peltevia.vivendimobil.gui.protokoll.ProtokollEdit;
import de.peltevia.vivendimobil.sync.classes.SearchType;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Shared click listener; {@code type} selects how the click on {@code target} is handled.
 */
public final class ClickHandler implements View.OnClickListener
{
    /**
     * Object the click acts on; its runtime class must be the one the case for type casts it to,
     * or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Chooses the switch case in onClick: 0 to 28 have their own cases, and any other value falls
     * to default, which expects a PersonViewHolder target.
     */
    public final int type;

    /**
     * Both fields are final, so a handler stays bound to one target and one behaviour for as long
     * as the view holds it.
     */
    public ClickHandler(final Object target, int type)
        {
        this.type = type;
        this.target = target;
        }

    @Override
    public final void onClick(View view)
        {
        switch(type)
            {
            case 0:
            {
            // The clicked row's tag must be a ListItemHolder whose checkBox tag holds the Integer
            // item id; that id serves as both key and value in selectedKeys.
            final ListItemHolder holder = (ListItemHolder) view.getTag();
            final Integer myItemId = (Integer)holder.checkBox.getTag();
            final SelectableStringAdapter adapter = (SelectableStringAdapter) target;
            final HashMap<Integer,Integer> selected = adapter.selectedKeys;
            // clicked the checkbox
            if (!selected.containsKey(myItemId))
                {
                // single choice: drop the previous selection
                if ( ! adapter.multiSelect )
                    selected.clear();
                // Key and value are the same id, so values() below yields exactly the selected
                // ids. Example with multiSelect off and {3=3}: clicking 5 clears the map and gives
                // {5=5}, and clicking 5 again empties it.
                selected.put(myItemId,myItemId);
                }
            else
                {
                // already selected: deselect
                selected.remove(myItemId);
                }

            // update visible grid
            adapter.notifyDataSetChanged();

            // update listener, which will do changes in callback-hierarchy
            final boolean isChecked = selected.containsKey(myItemId);
            // do the TMP-Data copy for the calling context
            ArrayList<Integer> tmpData = new ArrayList<>();
            // saveChoices receives a fresh list, so later edits of selectedKeys don't change what
            // the listener got.
            tmpData.addAll(selected.values());
            adapter.listener.saveChoices(tmpData);
            break;
            }

            case 1:
                CardInfoButton cardInfoButton = (CardInfoButton) target;
                // Only an enabled button with a listener reacts; the listener gets the
                // CardInfoButton itself, not the inner clicked view.
                if (cardInfoButton.clickListener != null && cardInfoButton.isEnabled()) {
                    cardInfoButton.clickListener.onClick(cardInfoButton);
                }
                break;

            case 2:
            {
            final ListItemHolder holder = (ListItemHolder) view.getTag();
            final Integer myItemId = (Integer)holder.rootView.getTag();
            final ChecklistAdapter adapter = (ChecklistAdapter) target;
            // Example: with singleSelect false and {2}, clicking 4 clears the set and adds 4,
            // giving {4}, and clicking 4 again still gives {4}. With singleSelect true and {2},
            // clicking 4 gives {2,4}, and clicking 2 then gives {4}.
            final HashSet<Integer> selected = adapter.selectedIds;
            // check if we had the item already previously selected
            boolean itemWasSelected = selected.contains(myItemId);

            // without the flag only one item stays selected
            if ( !adapter.singleSelect)
                selected.clear();

            // with the flag an already selected item is toggled off
            if (adapter.singleSelect && itemWasSelected)
                    selected.remove(myItemId);
            else
                    selected.add(myItemId);


            // update visible grid
            adapter.notifyDataSetChanged();

            // update listener, which will do changes in callback-hierarchy
            // do the TMP-Data copy for the calling context
            ArrayList<Integer> tmpData = new ArrayList<>(selected);
            // adapter.owner is a pair whose first element is the question's ProtokollViewHolder
            // and whose second is the ProtNode the checklist answers.
            final ProtokollViewHolder protocolViewnController = (ProtokollViewHolder)
                    adapter.owner.first;
            final ProtNode currentNode = (ProtNode)
                    adapter.owner.second;

            // The chosen ids are stored in the ProtokollController singleton before the colour
            // changes; an empty list is passed on as well.
            ProtokollController.getInstance().setMultipleChoiceAnswer(currentNode, tmpData);
            // At least one selected id restores the normal text colour; none marks the question
            // text with errorColor.
            if (tmpData.size() > 0)
                protocolViewnController.resetTextColor();
            else
                protocolViewnController.textView.setTextColor(protocolViewnController.errorColor);
            break;
            }

            case 3:
            {
            final DienstPlanungViewHolder holder = (DienstPlanungViewHolder) target;
            // A null employee on the selection callback means nothing to open, so the click is
            // ignored.
            final ObjectDB clickedObject = holder.selectionCallback.employee;
            
            // launch intent
            if (clickedObject == null)
                break;

            final Context activity = holder.parent.screen;
            // PersonDetails opens only if protokollFilter grants read on the Employee action;
            // otherwise the click does nothing.
            if (AppServices.protokollFilter.canRead(BenutzerRecht.ActionEnum.Employee))
                {
                Intent intent = new Intent(activity, PersonDetails.class);
                // The employee is identified to PersonDetails by its externalId under
                // IN_PARAM_MITARBEITER_ID.
                intent.putExtra("IN_PARAM_MITARBEITER_ID", clickedObject.externalId);
                activity.startActivity(intent);
                }

            break;
            }

            case 4:
            {
            final EinsatzDetails controller = (EinsatzDetails) target;
            // Types 4, 9 and 21 all forward to onClickBottomButtonMiddle, each on a different
            // screen class.
            controller.onClickBottomButtonMiddle(view);
            break;
            }

            case 5:
            {
                final EinsatzEditTeilnehmerAdapter adapter = (EinsatzEditTeilnehmerAdapter) target;
                // The position is the clicked view's index among the adapter's child views, and
                // the id argument is always 0.
                int indexOfChildView = adapter.indexOfChildView(view);
                adapter._einsatzEdit.onListItemClick(view, indexOfChildView, 0);
                break;
            }

            case 6:
            {
            final EinsatzLeistungenAdapter adapter = (EinsatzLeistungenAdapter) target;
            final int indexOfChildView = adapter.indexOfChildView(view);
            final EinsatzEdit einsatzEdit = adapter.einsatzEdit;
            // With no action mode running, the click opens the row through onListItemClick; while
            // one runs, the row index goes to selectItem instead.
            if (einsatzEdit.actionMode == null)
                einsatzEdit.onListItemClick(view, indexOfChildView, 0);
            else
                einsatzEdit.selectItem(indexOfChildView);
            
            break;
            }
            
            case 7:
            {
            final ErnaehrungArtikelAdapter adapter = (ErnaehrungArtikelAdapter) target;
            final int indexOfChildView = adapter.indexOfChildView(view);
            final ErnaehrungArtikelFragment adapterListener = adapter.adapterListener;
            // A read-only adapter ignores the click; return and break have the same effect here
            // because nothing follows the switch.
            if (adapter.readOnly)
                return;

            ErnaehrungProtokollArtikel artikel = (ErnaehrungProtokollArtikel) adapter.
                getItem(indexOfChildView);
            // An index without an article ends the click without opening anything.
            if (artikel == null )
                return;

            Intent i = new Intent(
                    adapterListener.getActivity(), ErnaehrungEditArtikelEdit.class);
            i.putExtra("IN_PARAM_ARTIKEL_ZUWEISUNG_ID", artikel.externalId);
            i.putExtra("IN_PARAM_ARTIKEL_REIHENFOLGE", artikel.Reihenfolge);
            i.putExtra("IN_PARAM_ARTIKEL_ID", artikel.ArtikelId);
            i.putExtra("IN_PARAM_ARTIKEL_EINHEIT", artikel.Einheit);
            i.putExtra("IN_PARAM_ARTIKEL_ANZAHL", artikel.Anzahl);
            i.putExtra("IN_PARAM_ARTIKEL_BEZEICHNUNG", artikel.Bezeichnung);
            i.putExtra("IN_PARAM_ARTIKEL_VERZEHRT", artikel.Verzehrt);
            // The editor starts with request code 1502 and a copy of the article's fields as
            // extras, so its result comes back to adapterListener.
            adapterListener.startActivityForCode(1502, i);
            break;
            }

            case 8:
            {
            final Object itemId = view.getTag();
            // Views without a tag are ignored; the tag is handed to menuListener.bind as the item
            // id.
            if (itemId == null)
                break;
            ((GroupedExpandableAdapter) target).menuListener.bind(view, itemId);
            break;
            }

            case 9:
                final FahrtenbuchEdit fahrtenbuchEdit = (FahrtenbuchEdit) target;
                fahrtenbuchEdit.onClickBottomButtonMiddle(view);
                break;

            case 10:
            {
            final FilterChipGroup chipGroup = (FilterChipGroup) target;
            // Nothing happens unless the group has a filterClickListener; the chip's tag must be
            // an Integer naming the filter.
            if (chipGroup.filterClickListener != null) {
                final Chip chip = (Chip) view;
                chipGroup.filterClickListener.showFilterDialog((Integer)chip.getTag());
            }
            break;
            }

        case 11:
        {
        final KlientBankEdit bankEdit = (KlientBankEdit) target;
        // The click only triggers the IBAN-based bank name lookup on the bank editor.
        bankEdit.fetchBankNameFromIban();
        break;
        }

        case 12:
            {
            final Object itemId = view.getTag();
            if (itemId == null)
                break;
            ((KlientNeuanlageAdapter) target).clickHandler.bind(view, itemId);
            break;
            }

        case 13:
        {
        final KlientSearchOnline searchOnline = (KlientSearchOnline) target;
        // The error view is hidden first, so it is shown only when the current attempt has all
        // three fields empty.
        searchOnline.errorMessageView.setVisibility(View.GONE);

        final String text = searchOnline.namePicker.getText();
        final String text1 = searchOnline.plzPicker.getText();
        final String text2 = searchOnline.alarmIdPicker.getText();

        // At least one of the three fields must be filled; for example, an empty name with
        // postcode text still starts the search.
        if ( text.isEmpty() && text1.isEmpty() && text2.isEmpty() )
            searchOnline.errorMessageView.setVisibility(View.VISIBLE);
        else {
            // The button is disabled before the request starts; SearchOnlineCallback with 0
            // receives the result for searchOnline.
            searchOnline.bottomRightButton.setEnabled(false);
            new SearchSyncRequest(SyncLogTrigger.AD_HOC_GET,
                    SearchType.KLIENTEN, text, text1, text2)
                    .resumeWith(new SearchOnlineCallback(searchOnline, 0));
        }  
        // Runs in both branches, so the refresh indicator stops whether or not a search was
        // started.
        searchOnline.setRefreshing(false);
        break;
        }


            case 14:
            {
            final KlientWundeListAdapter adapter = (KlientWundeListAdapter) target;
            // Without a connection (checked with true as the second argument) the method returns
            // before touching any photo data.
            if ( !MyActivityUIHelper.checkConnection(adapter.getContext(), true) )
                return;

            // The view's tag is the wound id; its photos are looked up locally through
            // positionFilter.
            final Integer wundeId = (Integer) view.getTag();
            final List<WundFoto> wunden = AppServices.positionFilter.findByWundeId(wundeId);
            final ArrayList<Integer> missingIds = new ArrayList<>();
            // find out which photos are completely missing local and which
            // only the picture is missing
            for (WundFoto wundFoto : wunden) {
                // A photo is fetched again when it has no WundFotoId or no picture bytes. Example:
                // of three photos, one has an empty Picture array, so missingIds holds one id.
                if (wundFoto.WundFotoId == null)
                    missingIds.add(wundFoto.getExtId());
                else if (wundFoto.Picture == null || wundFoto.Picture.length == 0)
                    missingIds.add(wundFoto.getExtId());
            }

            // fetch the missing photos
            if (missingIds.size() > 0) {
                // A sync starts only if something is missing; its result goes to a CallbackHandler
                // of type 27 bound to the adapter.
                final WoundPhotoSyncTask syncTask = new WoundPhotoSyncTask(
                        SyncLogTrigger.AD_HOC_GET, missingIds.toArray(new Integer[0]));
                syncTask.resumeWith(new CallbackHandler(adapter, 27));
            }

            // update the adapter state
            adapter.loading = true;
            // The loading flag and reload are issued at once, whether or not a photo sync was
            // started.
            adapter.reload(adapter.klientId);
            break;
            }

        case 15:
        {
        MainFrmDashboard c = (MainFrmDashboard) target;
        // The profile opens, with request code 1012, only when a current employee is known.
        if (AppServices.hashFilter.getCurrentMitarbeiter() != null)
            {
            final Intent intent = new Intent(c, MitarbeiterProfil.class);
            c.startActivityWithRequestCode(
                    1012, intent);
            }
        break;
        }

            case 16:
            {
            // delegate to the editor
            final PeriodListAdapter adapter = (PeriodListAdapter) target;
            final int indexOfChildView = adapter.indexOfChildView(view);
            // Same index lookup as for the other list adapters; the editor receives position and
            // id 0.
            adapter.editor.onSingleItemClick(view, indexOfChildView, 0);
            break;
            }


            case 17:
            {
            final MedikamentVitalwertMengeListAdapter adapter = (MedikamentVitalwertMengeListAdapter) target;
            final int indexOfChildView = adapter.indexOfChildView(view);
            // The owning activity receives the row index with id 0, as with the other list
            // adapters.
            adapter.activity.onSingleItemClick(view, indexOfChildView, 0);
            break;
            }

            case 18:
            // A null view is ignored; the clicked view's id selects the menu action.
            if (view != null)
                ((MedikamentSearch) target).handleMenuItem(view.getId());
            break;

            case 19:
            {
            final StepperActivity stepperActivity = (StepperActivity) target;
            final ItemHolder itemHolder = stepperActivity.state;
            // The index is lowered only while above 0, so it never goes negative. Example: index 3
            // becomes 2, steps are refreshed, and scrollToStep gets 1; at 0 nothing is refreshed.
            if (itemHolder.index > 0)
                {
                itemHolder.index = itemHolder.index - 1;
                stepperActivity.refreshSteps();
                }
            stepperActivity.scrollToStep(itemHolder.index - 1);
            break;
            }

            case 20:
            final NachrichtMailFragment mailFragment =
                (NachrichtMailFragment) target;
            // The mail editor is started with request code 202.
            mailFragment.startEditActivity(
                    202);
            break;

            case 21:
                final ProtokollEdit controller = (ProtokollEdit) target;
                controller.onClickBottomButtonMiddle(view);
                break;

            case 22:
            {
            final MultiSelectQuestionHolder holder = (MultiSelectQuestionHolder) target;
            final ProtokollQuestionAdapter adapter = holder.question;

            Intent intent = new Intent(adapter.editor.getActivity(),  ChooseCheckList.class);
            // List type 28, the currently checked ids and the node's externalId go to the chooser;
            // the ref id lets the result of request 1003 be matched to this question.
            intent.putExtra("CHOOSE_LIST_TYPE", 28);
            intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", holder.multiSelectView.getCheckedItemsInteger());
            intent.putExtra("OUT_PARAM_REF_ID", holder.node.externalId);
            adapter.editor.startActivityForCode(1003, intent);
            break;
            }

            case 23:
            {
            if (view == null)
                return;
            // An Integer tag, when present, overrides the view id as the value passed to the NFC
            // screen.
            int viewId = view.getId();
            if (view.getTag() != null)
                viewId = ((Integer) view.getTag());
            ((ReaderWriterNFC) target).onViewClicked(viewId);
            break;
            }

            case 24:
            {
            final SisRiskFragment fragment = (SisRiskFragment) target;
            // Only views tagged with a SISKonfig react; any other view returns without action.
            if (view == null || !(view.getTag() instanceof SISKonfig))
                return;

            final SISKonfig btData = (SISKonfig) view.getTag();
            // The client is found by fragment.klientIndex; an unknown client gives an empty name,
            // used for both IN_PARAM_REPLACE_P and IN_PARAM_KLIENT.
            final Person currentKlient = AppServices.contactFilter.findByExtId(fragment.klientIndex);
            String klientName = currentKlient != null
                    ? currentKlient.toVornameName() : "";

            // Opens the info text read-only as type 11 with the question as header and the SIS
            // theme.
            Intent detailsIntent = new Intent(fragment.getActivity(), ChooseHtmlBemerkung.class);

            detailsIntent.putExtra("IN_PARAM_TEXT", btData.getInfoText());
            detailsIntent.putExtra("IN_PARAM_TYPE", 11);
            detailsIntent.putExtra("IN_PARAM_REPLACE_P", klientName);
            detailsIntent.putExtra("IN_PARAM_KLIENT", klientName);
            detailsIntent.putExtra("IN_PARAM_HEADER", btData.sFrage);
            detailsIntent.putExtra("IN_PARAM_READONLY", true);
            detailsIntent.putExtra("IN_PARAM_THEME_ID", R.style.VivendiMobilTheme_Material_SIS);

            fragment.startActivity(detailsIntent);
            break;
            }

            case 25:
            {
            final PainProtocolEditFragment editor = (PainProtocolEditFragment) target;
            final CheckedItemsView multiView = (CheckedItemsView) view;
            Intent detailsIntent = new Intent(editor.getActivity(), ChooseCheckList.class);

            // copy data to IN param
            ArrayList<ParcelableDbObject> paramsAsIds = new ArrayList<>();
            // The view's tag must be the SchmerzProfilDaten; each entry is wrapped as a
            // ParcelableDbObject of id and display text so the chooser can list it.
            SchmerzProfilDaten stammdatenData = (SchmerzProfilDaten) multiView.getTag();
            for (SchmerzProfilDatenEintrag item :  stammdatenData.Values) {
                paramsAsIds.add(new ParcelableDbObject(item.externalId, item.toString()));
            }

            detailsIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
            detailsIntent.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", paramsAsIds);
            detailsIntent.putExtra("IN_PARAM_CHECKED_ELEMENTS", multiView.getCheckedItemsInteger());
            detailsIntent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
            detailsIntent.putExtra("IN_PARAM_READONLY", editor.readOnly);

            // Despite the variable name, the value is just the negation of Mehrfachauswahl:
            // profiles without multiple choice open the chooser in single-selection mode.
            boolean fromServer = !stammdatenData.Mehrfachauswahl;
            detailsIntent.putExtra("IN_PARAM_ONLY_SINGLE", fromServer);

            // The view's own id is the request code, so the result can be matched back to this
            // view.
            editor.startActivityForCode(multiView.getId(), detailsIntent);
            break;
            }

            case 26:
            if (view != null)
                ((SearchChooseCheckList) target).handleMenuItem(view.getId());
            break;

            case 27:
            SlidingTabLayout slidingTabLayout = (SlidingTabLayout)target;

            // Linear search over the tab strip's children; the clicked tab's index becomes the
            // current page, and a view not found there changes nothing.
            for (int i = 0; i < slidingTabLayout.tabStrip.getChildCount(); i++) {
                if (view == slidingTabLayout.tabStrip.getChildAt(i)) {
                    slidingTabLayout.viewPager.setCurrentItem(i);
                    break;
                }
            }
            break;

            case 28:
            {
            final DashboardViewHolder holder = (DashboardViewHolder) target;

            final StammdatenFragment caller = holder.adapter.host;

            // In editable mode a click toggles the favourite flag with an animation; otherwise the
            // view's Integer tag is passed to the dashboard as an action.
            if (caller.editable)
                {
                // disable the card
                holder.card.setEnabled(false);

                // toggle current selected
                holder.selected = !holder.selected;

                // update the new value
                holder.adapter.items.get(holder.getBindingAdapterPosition()).isFavourite = holder.selected;
                // fav_anim_in plays when the item became a favourite and fav_anim_out when it
                // stopped being one.
                Context context = holder.adapter.context;
                Animation animation = holder.selected ?
                        AnimationUtils.loadAnimation(context, R.anim.fav_anim_in) :
                        AnimationUtils.loadAnimation(context, R.anim.fav_anim_out);
                Animation.AnimationListener listener =
                        new AnimationEndListener(holder);
                animation.setAnimationListener(listener);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                holder.favIcon.startAnimation(animation);
                }
            else
                {
                // perform action on click
                int action = (Integer)view.getTag();
                final KlientDashboard dashboard = caller.getKlientDashboard();
                dashboard.onViewClicked(action);
                }

            break;
            }

        default:
            {
            final PersonViewHolder personHolder= (PersonViewHolder) target;
            final KlientDashboardAdapter adapter = personHolder.adapter;
            final StammdatenFragment fragment = adapter.host;
            // Whether the holder's position is selectable decides which list is searched:
            // personInfoFields or placeholderFields.
            final boolean isFavorite = personHolder.isSelectableAt(personHolder.getBindingAdapterPosition());
            final KlientDashboard dashboard = fragment.getKlientDashboard();
            Iterable<PersonInfoFeld> container = isFavorite
                    ? dashboard.personInfoFields
                    : dashboard.placeholderFields;
            
            for (PersonInfoFeld feld : container) {
                if ( feld instanceof PersonInfoActionFeld) {
                    PersonInfoActionFeld actionFeld = (PersonInfoActionFeld)feld;

                    // find the action that belongs to the clicked view
                    ItemRecord secondaryAction = actionFeld.primaryTarget;
                    // The primary target is tried first by comparing its statusId with the clicked
                    // view's id, then the secondary one; if neither matches, the result is null.
                    // Example: a view id equal only to the secondary statusId selects the
                    // secondary target.
                    if (secondaryAction == null || secondaryAction.statusId != view.getId()) {
                        secondaryAction = actionFeld.secondaryTarget;
                        if (secondaryAction == null || secondaryAction.statusId != view.getId())
                            secondaryAction = null;
                    }

                    // A match needs a category to dispatch; the loop continues over all fields, so
                    // every field matching the view id dispatches its action.
                    if (secondaryAction != null && secondaryAction.category != null)
                        secondaryAction.category.dispatchAction(adapter.context, adapter.client,
                                secondaryAction.label);
                }
            }
            break;
            }
        }
        }

}
