/*
 * A stepper page where the user picks body locations for a wound photo. The selection lives in an
 * activity-scoped WoundPhotoViewModel as a QuestionAnswerSet, so it is shared with any other step
 * that asks the same provider. Tapping the checked-items view starts the chooser with request code
 * 2001. onChildResult replaces the set's choices with the result, and the LiveData observer
 * re-renders the checked items and a hint built from the set's selections. canProceed blocks the
 * step until at least one choice exists, unless the page is read-only.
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

import androidx.lifecycle.ViewModelProvider;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.ChooseKoerperstellen;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

/**
 * Fragment fuer die Auswahl der Koerperstelle
 */
public class WoundBodyLocationStep extends AbstractStepperPage
{
  /* controls */
  public View rootView;
  /**
   * The view fields are null until onCreateView runs, which is why several methods check them
   * first.
   */
  public CheckedItemsView checkedItemsView;
  public TextView kiTextView;
  public View kiHintView;

  /* viewmodel */
  public WoundPhotoViewModel viewModel;


  @Override
  public final MyArrayList createItemList()
  {
    MyArrayList items = new MyArrayList();
    // Before the view exists the mandatory-field list is empty.
    if(checkedItemsView == null) return items;

    items.addWithoutNull(checkedItemsView.getPflichtFeld());

    return items;
  }

  @Override
  public final void onChildResult(int reqCode, int resultCode, Intent data)
  {
    // Only results for request code 2001, the code onSelectClicked uses, are handled.
    if ((resultCode == Activity.RESULT_OK) && (reqCode == 2001))
    {
      ArrayList elements = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
      QuestionAnswerSet qas = viewModel.photosLiveData.getValue();
      // With no answer set or no returned list, the current choices stay untouched.
      if ((qas == null) || (elements == null)) return;

      // The returned selection replaces the choices. Database objects contribute their externalId,
      // Integers are taken as they are, and anything else is dropped.
      qas.choices.clear();
      for (Object o: elements)
      {
        if (o instanceof ParcelableDbObject)
        {
          ParcelableDbObject pdo = (ParcelableDbObject) o;
          qas.choices.add(pdo.externalId);
        }
        else if (o instanceof Integer)
        {
          Integer choice = (Integer) o;
          qas.choices.add(choice);
        }
      }

      // The view receives a copy, so later changes to choices do not reach it directly.
      checkedItemsView.setCheckedItems(new ArrayList(qas.choices));
    }
  }

  @Override
  public final void onViewReady()
  {
    // The viewModel is null before onCreateView, which leaves the view unchanged.
    QuestionAnswerSet qas = (viewModel != null) ? viewModel.photosLiveData.getValue() : null;
    updateSelectionView(qas);
  }

  @Override
  public final String getErrorMessage()
  {
    // getString needs an attached fragment, so a detached page returns an empty message.
    return (isAdded()) ? getString(R.string.wunde_choose_koerperstelle) : "";
  }

  @Override
  public final boolean hasSubFilters()
  {
    return false;
  }

  @Override
  public final String getTitle()
  {
    // The title comes from the IN_PARAM_STEP_NAME argument, and is empty when there are no
    // arguments.
    return (getArguments() != null) ? getArguments().getString("IN_PARAM_STEP_NAME", "") : "";
  }

  @Override
  public final boolean canProceed()
  {
    // readonly
    if ((viewModel != null) && (readOnly)) return true;
    QuestionAnswerSet qas = (viewModel != null) ? viewModel.photosLiveData.getValue() : null;
    // A missing set, null choices or an empty selection all block the step.
    if ((qas == null) || (qas.choices == null) || (qas.choices.isEmpty())) return false;

    return true;
  }

  @Override
  public final void onCompleteStep()
  {
    // Completing the step re-renders the selection from the current view model value.
    onViewReady();
  }


  public final void updateSelectionView(QuestionAnswerSet qas)
  {
    if ((qas == null) || (checkedItemsView == null)) return;

    // Checked items are updated before the hint views are checked, so the selection shows even in
    // a layout without a hint.
    checkedItemsView.setCheckedItems(new ArrayList(qas.choices));

    if (kiHintView == null) return;

    String kiString = null;
    if ((qas.selections != null) && (!qas.selections.isEmpty()))
    {
      StringBuilder builder = null;
      // Each non-null id is looked up and its non-empty names are joined with ", "; for example,
      // two entries named A and B give "A, B".
      for (Integer id: (ArrayList<Integer>) qas.selections)
      {
        if (id == null) continue;

        GlobalInit gi = (GlobalInit) AppServices.dateRangeSecond.dao.findById(id);
        if ((gi != null) && (!TextUtils.isEmpty(gi.toString())))
        {
          if (builder == null) builder = new StringBuilder();
          else if (builder.length() > 0) builder.append(", ");
          builder.append(gi.toString());
        }
      }

      // hinweis bauen
      if ((builder != null) && (builder.length() > 0)) kiString = builder.toString();
    }

    // The hint appears only with at least one name and is hidden otherwise, including when
    // selections are null or empty.
    if (!TextUtils.isEmpty(kiString))
    {
      kiTextView.setText(kiString);
      kiHintView.setVisibility(View.VISIBLE);
    }
    else kiHintView.setVisibility(View.GONE);
  }

  // *********************************************************************************************
  // Events
  // *********************************************************************************************

  private void onSelectClicked(View v)
  {
    ArrayList itemArr = new ArrayList();
    QuestionAnswerSet qas = (viewModel != null) ? viewModel.photosLiveData.getValue() : null;
    // The current choices are passed in as the chooser's preselected elements.
    if ((qas != null) && (qas.choices != null)) itemArr.addAll(qas.choices);
    String title = getString(R.string.wunde_koeperstellen);

    Intent i = new Intent(getActivity(), ChooseKoerperstellen.class);
    i.putExtra("CHOOSE_LIST_TYPE", 3);
    i.putExtra("IN_PARAM_CHECKED_ELEMENTS", itemArr);
    i.putExtra("IN_PARAM_SUB_TITLE", title);
    startActivityForCode(2001, i);
  }


  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = inflater.inflate(R.layout.step_wund_koerperstelle, container, false);
    // Scoped to the activity rather than the fragment, so the answer set outlives this page's
    // view.
    viewModel = new ViewModelProvider(requireActivity()).get(WoundPhotoViewModel.class);

    checkedItemsView = rootView.findViewById(R.id.step_koerperstelle_view);
    kiHintView = rootView.findViewById(R.id.step_koerperstelle_ki_hint);
    kiTextView = rootView.findViewById(R.id.step_koerperstelle_ki_text);

    checkedItemsView.setupView();
    checkedItemsView.setFilter(-1, getString(R.string.wunde_koeperstellen));
    checkedItemsView.setOnClickListener(v -> onSelectClicked(v));

    // Read-only pages disable the view so the chooser cannot be opened.
    if (readOnly) checkedItemsView.setEnabled(false);
    checkedItemsView.updatePlaceholder(getString(R.string.wunde_choose_koerperstelle), "");

    // The chosen body locations are named from the body-site entries.
    checkedItemsView.setBindItemListener(new RsaSsaPssDispatcher(18));

    // Observer
    viewModel.photosLiveData.observe(getViewLifecycleOwner(), value -> updateSelectionView(value));

    return rootView;
  }
}
