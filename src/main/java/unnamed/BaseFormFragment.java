/*
 * Base Android fragment for form screens. It inflates a root view, then offers helpers that find
 * child views by id to set their text, enabled state, visibility and container layout. Most form
 * actions, such as validation, the modified flag, back, save and field binding, are forwarded to
 * the hosting BaseActivity. Child activities start through one registered result launcher: the
 * intent carries a requestCode extra, and onActivityResult reads requestCode back into
 * onChildResult, while nested fragments pass launches to parentHost instead. It also shows
 * material date and time pickers, adds a two-button bottom bar, and keeps changesMade across
 * recreation through the saved-state bundle.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.timepicker.MaterialTimePicker;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelItemContainer;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextView;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoFeld;
import de.peltevia.vivendimobil5.R;

public class BaseFormFragment extends Fragment implements ChildActionListener, ClickListenerSetter, DatePickerBinder, ActivityResultCallback, SpeedDialHost {
   /**
    * Cached host, set in onActivityCreated only when getHostActivity returns a live BaseActivity,
    * otherwise it stays null. The other methods here call getHostActivity afresh rather than
    * reading this field.
    */
   public BaseActivity hostActivity = null;
   /**
    * Read from the IN_PARAM_READONLY argument in onCreate; it stays false when that argument is
    * absent.
    */
   public boolean readOnly = false;
   public View rootView = null;
   /**
    * Written under CHANGES_STATE in onSaveInstanceState and read back in onCreate, so the value
    * survives the fragment being recreated.
    */
   public boolean changesMade = false;
   /**
    * The bundle onCreate received: null on a fresh start, non-null when the fragment is recreated.
    */
   public Bundle savedState = null;
   /**
    * When non-null, startActivityForCode hands launches to this fragment, so the result arrives in
    * its onChildResult rather than this one's.
    */
   public ContainerFragment parentHost = null;
   /**
    * All three share one listener class and differ only by the integer passed. The left and right
    * ones are attached to the bottom bar buttons in setupBottomBar.
    */
   public final FormFragmentClickListener backClickListener = new FormFragmentClickListener(this, 0);
   public final FormFragmentClickListener leftButtonListener = new FormFragmentClickListener(this, 1);
   public final FormFragmentClickListener rightButtonListener = new FormFragmentClickListener(this, 2);
   /**
    * Registered as a field initializer, because registerForActivityResult must be called before
    * the fragment is created. This fragment is the callback, so results arrive in
    * onActivityResult.
    */
   public final ActivityResultLauncher resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
   public final DirtyFlagListener datePickerListener = new DirtyFlagListener(this);
   public final DirtyFlagListener timePickerListener = new DirtyFlagListener(this);
   public final DirtyFlagListener chooseListListener = new DirtyFlagListener(this);

   /**
    * Ignores all three arguments and tells the host that loading finished, with an empty message
    * and both flags false. Nothing happens when the activity is gone or the fragment is not added,
    * so a late call after teardown is harmless.
    */
   public void dismissDialog(String message, boolean first, boolean second) {
      BaseActivity activity = this.getHostActivity();
      if (activity != null && this.isAdded()) {
         activity.onLoadFinished("", false, false);
      }
   }

   /**
    * Lays out the container's items; it hides when they are all hidden, with at least one item
    * when expanded, otherwise at least two. A missing view is ignored, but rootView must already
    * be inflated.
    */
   public final void setContainerMode(int viewId, boolean expanded) {
      // The found view must be a LabelItemContainer or the cast throws ClassCastException. The
      // expanded flag only chooses whether layoutItems gets 1 or 2.
      View view = this.rootView.findViewById(viewId);
      if (view != null) {
         LabelItemContainer container = (LabelItemContainer)view;
         if (expanded) {
            container.layoutItems(1);
         } else {
            container.layoutItems(2);
         }
      }

   }

   /**
    * Clones the inflater around a context wrapped in the given theme, so views inflated through it
    * resolve attributes from that theme instead of the activity's.
    */
   public LayoutInflater createThemedInflater(LayoutInflater inflater, int themeRes) {
      return inflater.cloneInContext(new ContextThemeWrapper(this.getActivity(), themeRes));
   }

   public MyArrayList createItemList() {
      return new MyArrayList();
   }

   public final Fragment findChildFragment(int fragmentId) {
      return this.getChildFragmentManager().findFragmentById(fragmentId);
   }

   /**
    * Throws when the fragment has no arguments bundle; gives an empty string when the key is
    * missing.
    */
   public String getInFragmentText() {
      return this.getArguments().getString("IN_FRAGMENT_TEXT", "");
   }

   /**
    * Returns null unless the activity is a BaseActivity that is neither finishing nor destroyed.
    * Many methods here dereference the result without a check, so they need a live host.
    */
   public final BaseActivity getHostActivity() {
      Activity activity = this.getActivity();
      return activity instanceof BaseActivity && !activity.isFinishing() && !activity.isDestroyed() ? (BaseActivity)activity : null;
   }

   /**
    * Only stores the view. attachToRoot is false, so the view is not added to container here;
    * subclasses override this to hook in after inflation.
    */
   public void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle state, int layoutRes) {
      this.rootView = inflater.inflate(layoutRes, container, false);
   }

   // Adds the bottom bar layout only if it has not been shown yet.
   public final void setupBottomBar(int leftText, int rightText, int layoutRes) {
      // Does nothing when the layout has no content_view, which must be a LinearLayout. The
      // left-button lookup covers the whole root, so a visible left button anywhere blocks a
      // second bar.
      LinearLayout contentView = (LinearLayout)this.rootView.findViewById(R.id.content_view);
      View existingButton = this.rootView.findViewById(R.id.bottombar_button_left);
      if (contentView != null) {
         // A bar is inflated and added only when no
         // visible left button exists yet.
         if (existingButton == null || existingButton.getVisibility() == View.INVISIBLE || existingButton.getVisibility() == View.GONE) {
            // Inflated without a parent, then appended as the last child of content_view. The bar
            // layout must hold both bottombar buttons as MaterialButtons.
            View bottomBar = this.getHostActivity().getLayoutInflater().inflate(layoutRes, (ViewGroup)null, false);
            contentView.addView(bottomBar);
            MaterialButton leftButton = (MaterialButton)bottomBar.findViewById(R.id.bottombar_button_left);
            MaterialButton rightButton = (MaterialButton)bottomBar.findViewById(R.id.bottombar_button_right);
            leftButton.setOnClickListener(this.leftButtonListener);
            rightButton.setOnClickListener(this.rightButtonListener);
            // anyShown becomes true when either text id is non-negative, but a right button
            // labelled R.string.choose always suppresses the host call. Example: leftText -1 with
            // a save string on the right hides the left button and still notifies the host, while
            // a right text of R.string.choose never does.
            boolean anyShown = false;
            // A negative resource id means that side has no button, and it is hidden with GONE
            // rather than left empty.
            if (leftText < 0) {
               leftButton.setVisibility(View.GONE);
            } else {
               leftButton.setText(this.getString(leftText));
               anyShown = true;
            }

            if (rightText < 0) {
               rightButton.setVisibility(View.GONE);
            } else {
               rightButton.setText(this.getString(rightText));
               anyShown = true;
            }

            if (rightText == R.string.choose) {
               anyShown = false;
            }

            if (anyShown) {
               this.getHostActivity().onBottomBarAdded();
            }
         }
      }

   }

   /**
    * Builds a time picker for the given LabelTimePicker and shows it at once; view must be that
    * type. The listener, if any, runs on the positive button. Unlike bind, this does not call
    * setPickerShown.
    */
   @Override
   public final void setClickListener(View view, View.OnClickListener listener) {
      MaterialTimePicker picker = DatePickerFactory.createTimePicker((LabelTimePicker)view, this.getContext());
      if (listener != null) {
         picker.addOnPositiveButtonClickListener(listener);
      }

      picker.show(this.getHostActivity().getSupportFragmentManager(), "time picker dialog fragment");
   }

   @Override
   public void bind(View view, MaterialPickerOnPositiveButtonClickListener listener) {
      MaterialDatePicker picker = DatePickerFactory.createDatePicker((LabelDatePicker)view, null, null, this.getContext());
      if (listener != null) {
         picker.addOnPositiveButtonClickListener(listener);
      }

      picker.show(this.getHostActivity().getSupportFragmentManager(), "date picker dialog fragment");
      this.getHostActivity().setPickerShown(true);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      this.onMenuItemSelected(item.getItemId());
      return super.onOptionsItemSelected(item);
   }

   public void onMenuItemSelected(int itemId) {
   }

   public final boolean isFormValid() {
      return this.getHostActivity().checkPflichtFelder();
   }

   public final boolean isViewCreated() {
      boolean created;
      if (this.rootView != null) {
         created = true;
      } else {
         created = false;
      }

      return created;
   }

   public boolean isReadOnly() {
      return this.readOnly;
   }

   /**
    * Base rule: any non-null result counts as valid. The list subclass replaces this with a count
    * comparison.
    */
   public boolean isItemValid(SyncResult task) {
      boolean valid;
      if (task != null) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   /**
    * Recurses through parentHost until it reaches a fragment without one; that fragment tags the
    * intent and launches it. Example: code 7 from a nested fragment is launched by its outer
    * fragment, so the outer one's onChildResult gets the result. requestCode is read from the
    * intent the started activity returns.
    */
   public final void startActivityForCode(int requestCode, Intent intent) {
      BaseFormFragment host = this.parentHost;
      if (host != null) {
         host.startActivityForCode(requestCode, intent);
      } else {
         intent.putExtra("requestCode", requestCode);
         this.resultLauncher.launch(intent);
      }

   }

   @Override
   public void onChildAction(int listType, View view, int selectedElement) {
      // Opens ChooseList with the list type and the current selection. The list type doubles as
      // the request code, so onChildResult can tell lists apart; view is not used.
      android.content.Intent intent = new android.content.Intent(this.getHostActivity(), ChooseList.class);
      intent.putExtra("CHOOSE_LIST_TYPE", listType);
      intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
      this.startActivityForCode(listType, intent);
   }

   public void onChildEvent(int eventId, Object data) {
   }

   public void onChildResult(int requestCode, int resultCode, android.content.Intent data) {
   }

   /**
    * Goes through the back-press dispatcher, so any registered back callbacks run before the
    * default back handling.
    */
   public void onBackClick(View view) {
      this.getHostActivity().getOnBackPressedDispatcher().onBackPressed();
   }

   public void onSaveClick(View view) {
      // pressedButton is set to OK before saving. The screen finishes only when onConfirm returns true.
      this.getHostActivity().pressedButton = -1;
      if (this.getHostActivity().onConfirm()) {
         this.getHostActivity().finish();
      }

   }

   /**
    * Hook called at the end of onActivityCreated, after hostActivity has been cached when
    * possible.
    */
   public void onViewReady() {
   }

   public final void onFieldClick(View view, LayoutFeldType type) {
      this.getHostActivity().bindLayoutField(view, type, null);
   }

   public final void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount) {
      this.getHostActivity().setListHeight(view, firstVisibleItem, visibleItemCount);
   }

   public final void setFieldSpannable(int viewId, SpannableString text) {
      View view = this.rootView.findViewById(viewId);
      if (view != null) {
         // The view's class decides the setter. PersonInfoFeld and LabelTextView get plain text,
         // so spans are lost, while LabelButton, LabelHeader and plain TextView keep them. Any
         // other view type fails the final TextView cast.
         if (view instanceof PersonInfoFeld) {
            ((PersonInfoFeld)view).setText(text.toString());
         } else if (view instanceof LabelButton) {
            ((LabelButton)view).setText(text);
         } else if (view instanceof LabelTextView) {
            ((LabelTextView)view).setText(text.toString());
         } else if (view instanceof LabelHeader) {
            ((LabelHeader)view).setText(text);
         } else {
            ((TextView)view).setText(text);
         }
      }

   }

   public void setFieldText(int viewId, String text) {
      View view = this.rootView.findViewById(viewId);
      if (view != null) {
         // Same dispatch as setFieldSpannable but without the PersonInfoFeld branch, so such a
         // view reaches the final TextView cast.
         if (view instanceof LabelButton) {
            ((LabelButton)view).setText(text);
         } else if (view instanceof LabelTextView) {
            ((LabelTextView)view).setText(text);
         } else if (view instanceof LabelHeader) {
            ((LabelHeader)view).setText(text);
         } else {
            ((TextView)view).setText(text);
         }
      }

   }

   public final void setViewEnabled(int viewId, boolean enabled) {
      View view = this.rootView.findViewById(viewId);
      if (view != null) {
         view.setEnabled(enabled);
      }

   }

   public final void setViewVisibility(int viewId, int visibility) {
      View view = this.rootView.findViewById(viewId);
      if (view != null) {
         view.setVisibility(visibility);
      }

   }

   /**
    * Both this and setActivityState only change the host's modified flag; neither touches
    * changesMade.
    */
   public void markChanged(boolean changed) {
      this.getHostActivity().setModified(changed);
   }

   public final void setActivityState(boolean state) {
      this.getHostActivity().setModified(state);
   }

   /**
    * Speed-dial resources are fixed here: this layout, the buttonFragmentAdd id and rootView as
    * parent group. supportsSpeedDial returns false in this class, so subclasses must override it
    * to enable the feature.
    */
   @Override
   public final int getLayoutRes() {
      return R.layout.speeddial_action_button_fragment;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   @Override
   public final int getSpeedDialId() {
      return R.id.buttonFragmentAdd;
   }

   @Override
   public ViewGroup getParentGroup() {
      return (ViewGroup)this.rootView;
   }

   public boolean isBackHandled() {
      return false;
   }

   public final boolean isLandscape() {
      return this.getHostActivity().isLandscape();
   }

   @Override
   public boolean supportsSpeedDial() {
      return false;
   }

   @Override
   public String getFabDescription() {
      return this.getString(R.string.add);
   }

   @Override
   public void onActivityCreated(Bundle state) {
      super.onActivityCreated(state);
      // While the activity is finishing, getHostActivity is null and hostActivity keeps its old
      // value; onViewReady runs either way.
      if (this.getHostActivity() != null) {
         this.hostActivity = this.getHostActivity();
      }

      this.onViewReady();
   }

   @Override
   public final void onActivityResult(Object resultObject) {
      ActivityResult result = (ActivityResult)resultObject;
      int resultCode = ((ActivityResult)resultObject).getResultCode();
      android.content.Intent data = result.getData();
      // A result without a data intent is dropped, so onChildResult never sees it. A data intent
      // lacking requestCode is reported as code 0.
      if (data != null) {
         this.onChildResult(data.getIntExtra("requestCode", 0), resultCode, data);
      }

   }

   @Override
   public void onCreate(Bundle state) {
      super.onCreate(state);
      Bundle arguments = this.getArguments();
      // The containsKey check leaves readOnly at its default false when the caller did not pass
      // the argument.
      if (arguments != null && arguments.containsKey("IN_PARAM_READONLY")) {
         this.readOnly = arguments.getBoolean("IN_PARAM_READONLY", false);
      }

      // state is non-null only on recreation, and getBoolean yields false if CHANGES_STATE is
      // missing.
      if (state != null) {
         this.changesMade = state.getBoolean("CHANGES_STATE");
      }

      this.savedState = state;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putBoolean("CHANGES_STATE", this.changesMade);
   }

   /**
    * The fragment's required and recommended fields that are still empty (PflichtFeld); null
    * when none is missing. The hosting screen adds them to its own.
    */
   public java.util.List getPflichtFelder() {
      return null;
   }

   public final boolean isTablet() {
      return this.getHostActivity().isTablet();
   }
}
