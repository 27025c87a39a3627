/*
 * Full-screen dialog that shows a filter list and edits the FilterTree held by the activity-scoped
 * CachedStateViewModel. onCreate restores the saved id set. onCreateView builds the recycler and a
 * cancel/apply bottom bar. onViewCreated sets up the toolbar and search item, chooses an adapter
 * type from the tree's settings, and binds it to the tree and id set. Search typing is debounced
 * through a main-thread Handler. Cancelling copies the view model's entries back into the state
 * and refreshes the filter bar.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil5.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.stream.Collectors;

public class FilterDialogFragment extends DialogFragment implements SearchView.OnQueryTextListener {
   public FilterBarController filterHolder;
   /**
    * Restored from saved state in onCreate. If nothing was restored, onViewCreated takes the
    * state's selectedIds set. Either way it is passed to the adapter with the tree.
    */
   public HashSet collapsedFilters;
   public FilterTree filterViewModel;
   public HierarchyFilterAdapter filterAdapter;
   public View rootView = null;
   public RecyclerView filterRecycler;
   public final VolltextSearchController stateHolder = new VolltextSearchController();
   public Toolbar toolbar;
   /**
    * Overwritten with 2 in onCreate, and that value is what onViewCreated hands to addSearchItem.
    */
   public int theme = 3;
   public boolean firstCreate = true;
   /**
    * The same instance is posted and removed, so removeCallbacks can cancel a pending search.
    */
   public final UiActionRunnable searchRunnable = new UiActionRunnable(this, 8);
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   public String searchText = "";
   public final DialogButtonListener cancelListener = new DialogButtonListener(this, 0);
   public final DialogButtonListener applyListener = new DialogButtonListener(this, 1);

   public final FilterTree getFilterViewModelState() {
      // Scoped to the activity, so the state is shared with whatever else in that activity reads
      // CachedStateViewModel.
      FilterTree state = (new ViewModelProvider(this.requireActivity())).get(CachedStateViewModel.class).state;
      // The empty fallback is not stored back, so every call made while the model has no state
      // returns a new, separate FilterTree.
      if(state == null) {
         state = new FilterTree();
      }

      return state;
   }

   @Override
   public final int getTheme() {
      return R.style.AppTheme_FullScreenDialog;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      if(this.filterHolder != null) {
         CachedStateViewModel viewModel = this.filterHolder.viewModel;
         // Rebuilds childSets from the entries map, with one mapping function producing each key
         // and the other each value. Collectors.toMap throws IllegalStateException if two entries
         // map to the same key.
         viewModel.state.childSets = (HashMap)viewModel.entries.entrySet().stream().collect(Collectors.toMap(new MultiMappingFunction(6), new MultiMappingFunction(7)));
         viewModel.state.parentId = viewModel.selectedKey;
         // Runs after state is updated, so the bar is drawn from the copied values.
         this.filterHolder.refreshFilterBar();
      }

      super.onCancel(dialog);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if(savedInstanceState != null && savedInstanceState.containsKey("SAVE_COLLAPSED_FILTERS")) {
         this.collapsedFilters = (HashSet)savedInstanceState.getSerializable("SAVE_COLLAPSED_FILTERS");
      }

      // Reset on every creation. The search mode and theme set here are read later in
      // onViewCreated.
      this.firstCreate = true;
      this.theme = 2;
      this.stateHolder.searchMode = 2;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.filter_dialog, container, false);
      this.setHasOptionsMenu(true);
      ScrollView scrollView = (ScrollView)this.rootView.findViewById(R.id.scrollview);
      this.filterRecycler = (RecyclerView)this.rootView.findViewById(R.id.filter_recycler);
      Context context = this.getContext();
      // The divider drawable is read from the theme's listDivider attribute, and the TypedArray is
      // recycled right after that read.
      DrawableDividerDecoration decoration = new DrawableDividerDecoration(context, 0);
      TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
      decoration.mDivider = attributes.getDrawable(0);
      attributes.recycle();
      this.filterRecycler.addItemDecoration(decoration);
      // Orientation 1 is vertical, not reversed. onViewCreated replaces this manager once the
      // adapter is bound.
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 1, false);
      this.filterRecycler.setLayoutManager(layoutManager);
      int leftText = R.string.cancel;
      int rightText = R.string.apply_bemerkung;
      int bottomBarLayout = R.layout.bottom_bar;
      ViewGroup contentView = (LinearLayout)this.rootView.findViewById(R.id.content_view);
      // Without a content_view in the layout, no bottom bar is added and neither button gets a
      // listener.
      if(contentView != null) {
         contentView.addView(this.getLayoutInflater().inflate(bottomBarLayout, null, false));
         TextView leftButton = (TextView)this.rootView.findViewById(R.id.bottombar_button_left);
         TextView rightButton = (TextView)this.rootView.findViewById(R.id.bottombar_button_right);
         leftButton.setOnClickListener(this.cancelListener);
         rightButton.setOnClickListener(this.applyListener);
         // A negative resource id hides the button. The fixed ids above always
         // take the else branches.
         if(leftText < 0) {
            leftButton.setVisibility(View.GONE);
         } else {
            leftButton.setText(this.getString(leftText));
         }

         if(rightText < 0) {
            rightButton.setVisibility(View.GONE);
         } else {
            rightButton.setText(this.getString(rightText));
         }
      }

      return this.rootView;
   }

   @Override
   public final void onDestroyView() {
      // Drops a search still waiting on the delay, so it cannot run after the view is torn down.
      this.mainHandler.removeCallbacks(this.searchRunnable);
      super.onDestroyView();
   }

   @Override
   public final boolean onQueryTextChange(String newText) {
      this.searchText = newText;
      // Each change cancels the pending run and reposts it. Typing "a" then "b" quickly runs the
      // search once, volltextSuche_delay ms after the "b", and searchText then holds "ab".
      this.mainHandler.removeCallbacks(this.searchRunnable);
      this.mainHandler.postDelayed(this.searchRunnable, (long)this.getResources().getInteger(R.integer.volltextSuche_delay));
      return false;
   }

   @Override
   public final boolean onQueryTextSubmit(String query) {
      // Returning false leaves submit handling to the SearchView itself.
      return false;
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      // An empty set is not saved. onCreate then finds no key, and onViewCreated falls back to
      // selectedIds.
      if(this.filterAdapter != null && this.filterAdapter.checkedIds.size() > 0) {
         outState.putSerializable("SAVE_COLLAPSED_FILTERS", this.filterAdapter.checkedIds);
      }

      super.onSaveInstanceState(outState);
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         // MATCH_PARENT in both directions fills the screen.
         dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.toolbar = (Toolbar)this.rootView.findViewById(R.id.toolbar);
      this.toolbar.setTitle(this.getFilterViewModelState().listener.text);
      this.toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 6));
      this.toolbar.setNavigationContentDescription(R.string.cancel);
      this.toolbar.setOnMenuItemClickListener(new ExpandActionViewListener(this));
      Menu menu = this.toolbar.getMenu();
      // The search item is added and this fragment registered as its listener only while
      // firstCreate is set.
      if(this.firstCreate) {
         BaseActivity activity = (BaseActivity)this.getActivity();
         int searchTheme = this.theme;
         VolltextSearchController searchController = this.stateHolder;
         searchController.addSearchItem(activity, menu, searchTheme);
         searchController.externalListener = this;
      }

      // The view's current side paddings and toolbar height are captured here and passed, with the
      // bottom bar, to the insets listener.
      int paddingLeft = this.rootView.getPaddingLeft();
      int paddingRight = this.rootView.getPaddingRight();
      int toolbarHeight;
      if(this.toolbar.getLayoutParams() != null) {
         toolbarHeight = this.toolbar.getLayoutParams().height;
      } else {
         // Used when the toolbar has no layout params.
         toolbarHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
      }

      View bottomBar = this.rootView.findViewById(R.id.bottom_bar);
      ViewCompat.setOnApplyWindowInsetsListener(this.rootView, new InsetsPaddingListener(this, toolbarHeight, paddingLeft, paddingRight, bottomBar));
      FilterTree state = (new ViewModelProvider(this.requireActivity())).get(CachedStateViewModel.class).state;
      // When the shared state is null, no adapter is attached and the list stays empty.
      if(state != null) {
         this.filterViewModel = state;
         Integer clickedChip = null;
         if(this.getArguments() != null) {
            // A missing key yields 0, so clickedChip is non-null whenever any arguments bundle
            // exists.
            clickedChip = Integer.valueOf(this.getArguments().getInt("IN_PARAM_CLICKED_CHIP", 0));
         }

         if(this.collapsedFilters == null) {
            // Holds the state's own set, not a copy, so the remove below also takes the chip out
            // of selectedIds.
            this.collapsedFilters = this.filterViewModel.listener.selectedIds;
            if(clickedChip != null) {
               this.collapsedFilters.remove(clickedChip);
            }
         }

         Context context = this.getContext();
         HierarchyFilterAdapter adapter;
         // A lastIndex of 6 or 60 picks the expandable adapter. Any other value gets the plain
         // one.
         if(this.filterViewModel.listener.lastIndex == 6 || this.filterViewModel.listener.lastIndex == 60) {
            adapter = new ExpandableTreeAdapter(context, this);
         } else {
            adapter = new HierarchyFilterAdapter(context, this);
         }

         this.filterAdapter = adapter;
         SerializedFilterState filterState = this.filterViewModel.listener;
         adapter.itemLayoutRes = filterState.firstIndex;
         adapter.listOwner = this;
         adapter.selectable = filterState.enabled;
         this.filterRecycler.setAdapter(adapter);
         LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 1, false);
         this.filterRecycler.setLayoutManager(layoutManager);
         this.filterAdapter.setData(this.getFilterViewModelState(), this.collapsedFilters);
         // Scrolls to the clicked chip's index among visibleItems, but only when the tree has
         // items and a chip id was read.
         if(this.getFilterViewModelState().items.size() > 0 && clickedChip != null) {
            int position = HierarchyFilterAdapter.indexOfItem(clickedChip.intValue(), this.filterAdapter.visibleItems);
            this.filterRecycler.scrollToPosition(position);
         }
      }

   }
}
