package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.base.controls.ContentView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.datepicker.MaterialDatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;

import com.leinardi.android.speeddial.SpeedDialView;

import java.io.InterruptedIOException;
import java.util.concurrent.CancellationException;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.Klient;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.timepicker.MaterialTimePicker;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil5.R;

/**
 * The base of the app's screens. setContentLayout puts the screen's layout into a frame with the
 * toolbar, a progress bar, an optional row of bottom buttons and, on the screens that show it, the
 * speech assistants' fragment with their containers. Results travel with their request code
 * (BaseActivity2) and arrive in onFlowResult.
 * A logout broadcast closes the screens above the dashboard, which then asks for the login.
 */
public class BaseActivity extends MyActivityUIHelper implements ChildActionListener, DatePickerBinder, ClickListenerSetter, ActionCallback
{
	/** Sent by AutoLogoutManager.sendLogoutBroadcast. */
	public static final String ACTION_LOGOUT_USER = "connext.intent.action.LOGOUT_USER";

	/** Set by the dashboard: from then on the screens check the login when they come back. */
	public static boolean FORCE_PIN_INPUT = false;

	/** Set when the user was logged out while this screen existed. */
	public boolean reauthenticationRequired = false;

	/** Result code of the bottom button pressed last (RESULT_OK, RESULT_CANCELED, ...). */
	public int resultCode = RESULT_CANCELED;
	public int pressedButton = RESULT_CANCELED;

	public boolean isEditMode = false;
	/** The screen only shows its data. */
	public boolean readOnly = false;
	public boolean modified = false;
	public boolean closeable = true;

	/** Marks the form modified on every change of a control it is set on. */
	public final ControlChangeListener controlChangeListener = new ControlChangeListener(this);

	/** The state the screen was created with; null on a fresh start. */
	public Bundle savedState = null;

	public ViewGroup contentContainer = null;
	/** The layout setContentLayout shows (0: none yet). */
	public int contentLayoutId = 0;
	public LinearLayout bottomBar = null;
	/** The top system inset the screen got last (TitleBarInsetsListener). */
	public int topInset = 0;
	/** Reset by the back key (BackPressCallback) before handleBack runs. */
	public int backState = 0;

	public final BroadcastReceiver logoutReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			setReauthenticationRequired(true);
			if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
				checkReauthentication();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The theme has to be set before any view is created.
		applyTheme();
		savedState = savedInstanceState;
		// The screens are started read-only with IN_PARAM_READONLY, as the base fragments read it.
		if (getIntent() != null && getIntent().hasExtra("IN_PARAM_READONLY"))
			readOnly = getIntent().getBooleanExtra("IN_PARAM_READONLY", false);
		super.onCreate(savedInstanceState);
		ContextCompat.registerReceiver(this, logoutReceiver, new IntentFilter(ACTION_LOGOUT_USER),
				ContextCompat.RECEIVER_NOT_EXPORTED);
		getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		initContent();
		// the filter bar of a screen that did not set it up in its onCreate
		if (filterBarController == null && getFilterBarLayout() > 0)
			initFilters();
		initViews();
		refreshControls();
		restoreLoginState();
		restoreSavedErrors();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		restoreInstanceState(savedInstanceState);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		checkReauthentication();
		registerUserContext();
		if (!isFinishing())
			onResumeList();
	}

	/**
	 * Shows the screen's current data; runs on every resume.
	 */
	public void onResumeList()
	{
	}

	/**
	 * The user comes back to the screen from another one.
	 */
	public void onReturn()
	{
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		onReturn();
	}

	@Override
	public void onDestroy()
	{
		unregisterReceiver(logoutReceiver);
		super.onDestroy();
	}

	public final boolean isUiActive()
	{
		return !isFinishing() && !isDestroyed();
	}

	// ---- state

	/**
	 * Called with the saved state when the screen is recreated.
	 */
	public void restoreInstanceState(Bundle savedInstanceState)
	{
		restoreState(savedInstanceState);
	}

	public void restoreState(Bundle savedInstanceState)
	{
	}

	/**
	 * Called once the screen is created and its state restored; the login screen selects its
	 * user here.
	 */
	public void restoreLoginState()
	{
	}

	public void setReauthenticationRequired(boolean required)
	{
		this.reauthenticationRequired = required;
	}

	public boolean isPinCheckEnabled()
	{
		return FORCE_PIN_INPUT;
	}

	/**
	 * After a logout every screen above the dashboard closes; the dashboard sends the user to the
	 * login.
	 */
	public final void checkReauthentication()
	{
		if (reauthenticationRequired && isPinCheckEnabled() && !isTaskRoot())
		{
			finish();
		}
	}

	// ---- layout

	/**
	 * Layout with the frame of the screen (toolbar, content_view, ...); 0 for the standard frame.
	 */
	public int getRootLayoutId()
	{
		return 0;
	}

	/**
	 * Shows the layout inside the screen's frame; the layout it already shows stays as it is.
	 */
	public void setContentLayout(int layoutResId)
	{
		if (layoutResId == contentLayoutId)
			return;
		contentLayoutId = layoutResId;
		LayoutInflater inflater = getLayoutInflater();
		View root;
		if (getRootLayoutId() != 0)
		{
			root = inflater.inflate(getRootLayoutId(), null);
			contentContainer = (ViewGroup) root.findViewById(R.id.content_view);
			bottomBar = null;
		}
		else
		{
			root = createRootView();
		}
		View content = inflater.inflate(layoutResId, contentContainer, false);
		contentContainer.addView(content);
		// a list layout's empty view stands in the list's place while the list is empty
		View list = content.findViewById(android.R.id.list), empty = content.findViewById(android.R.id.empty);
		if (list instanceof AbsListView && empty != null)
			((AbsListView) list).setEmptyView(empty);
		// The screen's filter bar goes right above its content (0 or -1: none).
		if (getFilterBarLayout() > 0)
		{
			ViewGroup parent = (ViewGroup) contentContainer.getParent();
			parent.addView(inflater.inflate(getFilterBarLayout(), parent, false), parent.indexOfChild(contentContainer));
		}
		// A layout with its own toolbar replaces the frame's one.
		if (getRootLayoutId() == 0 && content.findViewById(R.id.action_toolbar) != null)
		{
			View frameToolbar = root.findViewWithTag("frameToolbar");
			((ViewGroup) frameToolbar.getParent()).removeView(frameToolbar);
		}
		setContentView(root);
		ViewCompat.setOnApplyWindowInsetsListener(root, new TitleBarInsetsListener(this, 0));
		// the speech assistants' button above the screens that show it, with the screen's client and visit
		if (Global.speechAssistantManager.isOverlayActive(this))
		{
			inflater.inflate(R.layout.speech_assistant_container, (ViewGroup) findViewById(android.R.id.content), true);
			String tag = getString(R.string.speech_assistant_fragment_tag);
			if (getSupportFragmentManager().findFragmentByTag(tag) == null)
			{
				SpeechAssistantFragment fragment = new SpeechAssistantFragment();
				fragment.klientSupplier = new TitleBarInsetsListener(this, 0);
				fragment.einsatzSupplier = new TitleBarInsetsListener(this, 1);
				getSupportFragmentManager().beginTransaction().add(R.id.speechAssistantWrapper, fragment, tag).commitNow();
			}
		}
		actionToolbar = null;
		// the frame's toolbar is the screen's action bar: its title, subtitle (setSubtitle) and options menu
		setupActionBar();
		attachOfferedSpeedDial();
	}

	/**
	 * The screen's add button (SpeedDialHost's speed dial) where supportsSpeedDial holds, once its
	 * layout is set (setContentLayout); an attached one is reused. attachSpeedDial keeps it above
	 * the bottom bar by the bar's height, which the bar has only once laid out: the button is then
	 * lifted by it (the same button, so what the screen has set on it, e.g. its visibility, holds;
	 * the insets set its margins anew, not its translation).
	 */
	public void attachOfferedSpeedDial()
	{
		if (!supportsSpeedDial())
			return;
		attachSpeedDial(getParentGroup(), false);
		View bar = findViewById(R.id.bottom_bar);
		View dial = getParentGroup().findViewById(getSpeedDialId());
		if (bar != null && !bar.isLaidOut())
			bar.post(() -> dial.setTranslationY(-bar.getHeight()));
	}

	/**
	 * The add button was pressed while it shows no items: a screen's lone item (which
	 * resetActionItems keeps off the dial) is chosen at once, several refilled items open (posted:
	 * the dial's own open, which called this, closes it on return).
	 */
	@Override
	public void onSpeedDialDetached()
	{
		resetActionItems(true);
		SpeedDialView dial = getParentGroup().findViewById(getSpeedDialId());
		if (dial != null && !dial.getActionItems().isEmpty())
			dial.post(dial::open);
	}

	/**
	 * An item of the speed dial was chosen: the screen handles it as the menu item of its id; the
	 * items are then refilled, so the next press offers what the screen offers by then.
	 */
	@Override
	public boolean onActionSelected(int id)
	{
		boolean handled = handleMenuItem(id);
		resetActionItems(false);
		return handled;
	}

	/**
	 * The system insets reached the screen's frame: a visible title bar (action_titelbar) has
	 * taken the top and side insets, the frame takes the others; the bottom one is the keyboard's
	 * when it is open.
	 */
	public void onInsetsApplied(View root, int left, int right, boolean hideTitlebar, int top, int bottom, Insets ime)
	{
		boolean titleBarPadded = !hideTitlebar && root.findViewById(R.id.action_titelbar) != null;
		root.setPadding(titleBarPadded ? 0 : left, titleBarPadded ? 0 : top, titleBarPadded ? 0 : right, Math.max(bottom, ime.bottom));
	}

	/**
	 * Tells the speech assistants which client and care visit the screen shows; they read them
	 * through the suppliers whenever they need them (supplyPrimary, supplySecondary).
	 */
	public void registerUserContext()
	{
		Global.speechAssistantManager.setUserContext(this, new TitleBarInsetsListener(this, 0), new TitleBarInsetsListener(this, 1));
	}

	/** The client the screen shows (the one in its title), or null. */
	public Klient supplyPrimary()
	{
		return klient;
	}

	/** The care visit the screen shows; screens of a visit supply theirs. */
	public Einsatz supplySecondary()
	{
		return null;
	}

	public final View createRootView()
	{
		FrameLayout root = new FrameLayout(this);
		root.setId(R.id.root_view);

		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Toolbar toolbar = new Toolbar(this);
		toolbar.setId(R.id.action_toolbar);
		toolbar.setTag("frameToolbar");
		TypedValue primary = new TypedValue();
		if (getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true))
			toolbar.setBackgroundColor(primary.data);
		TypedValue actionBarSize = new TypedValue();
		int toolbarHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		if (getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, actionBarSize, true))
			toolbarHeight = TypedValue.complexToDimensionPixelSize(actionBarSize.data, getResources().getDisplayMetrics());
		column.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight));

		ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		progress.setId(R.id.progress_bar);
		progress.setIndeterminate(true);
		progress.setVisibility(View.GONE);
		column.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// a vertical column for every screen: ContentView (Adressbook) is one; list screens add rows below their content
		// (SitzungListe, StempelzeitenListe)
		ContentView content = new ContentView(this, null);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setId(R.id.content_view);
		column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		contentContainer = content;

		LinearLayout buttons = new LinearLayout(this);
		buttons.setId(R.id.bottom_bar);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.setGravity(Gravity.END);
		buttons.setVisibility(View.GONE);
		column.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bottomBar = buttons;
		return root;
	}

	/**
	 * Shows the layout in the frame (setContentLayout).
	 */
	public void onAttachedLayout(int layoutResId)
	{
		setContentLayout(layoutResId);
	}

	/**
	 * Fills the screen's controls from its data (intent extras, database) once it is created and
	 * its layout is attached (from onPostCreate); screens that load more override it and call super.
	 */
	public void initContent()
	{
		onPostSync();
	}

	/**
	 * Makes the toolbar the action bar; screens that may be left show the back arrow.
	 */
	public void setupActionBar()
	{
		Toolbar toolbar = getActionToolbar();
		if (toolbar == null)
			return;
		if (getSupportActionBar() == null)
			setSupportActionBar(toolbar);
		if (getSupportActionBar() != null && isDrawerAllowed() && !isTaskRoot())
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
	}

	/**
	 * Shows the toolbar's back arrow, also where setupActionBar leaves it out.
	 */
	public final void showBackButton()
	{
		setupActionBar();
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public final void initToolbar()
	{
		setupActionBar();
	}

	public final void setupToolbar()
	{
		setupActionBar();
	}

	/**
	 * The TextView that shows the toolbar's title, or null while there is none.
	 */
	public final TextView getToolbarTitleView()
	{
		Toolbar toolbar = getActionToolbar();
		if (toolbar == null || toolbar.getTitle() == null)
			return null;
		for (int i = 0; i < toolbar.getChildCount(); i++)
		{
			View child = toolbar.getChildAt(i);
			if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), toolbar.getTitle()))
				return (TextView) child;
		}
		return null;
	}

	public final void setTextViewText(int viewId, String text)
	{
		setTextById(viewId, text);
	}

	public final boolean isLargeScreen()
	{
		return Global.isLargeScreen();
	}

	/**
	 * Menu items of the options and the selection menu; true when the item was handled.
	 */
	public boolean handleMenuItem(int itemId)
	{
		return false;
	}

	/**
	 * A toolbar item reaches the screen as a speed-dial item does (onActionSelected).
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (onActionSelected(item.getItemId()))
			return true;
		return super.onOptionsItemSelected(item);
	}

	// ---- filter (FilterBarController, FilterDialogFragment)

	/**
	 * Drives the screen's filter bar once initFilters has run; null before.
	 */
	public FilterBarController filterBarController = null;

	/**
	 * Layout of the filter bar shown above the screen's content; 0 for none.
	 */
	public int getFilterBarLayout()
	{
		return 0;
	}

	/**
	 * Sets up the filter bar with the filters of createFilterConfig.
	 */
	public final void initFilters()
	{
		filterBarController = new FilterBarController(this);
		filterBarController.setupFilterBar();
	}

	/**
	 * The filters the screen offers; the filter bar and dialog show them.
	 */
	public FilterTree createFilterConfig()
	{
		return new FilterTree();
	}

	public final FilterTree buildFilterTree()
	{
		return createFilterConfig();
	}

	/**
	 * The values chosen for one filter.
	 */
	public void onFilterResult(int filterType, MyArrayList values)
	{
	}

	public final void setFilterValues(int filterType, MyArrayList values)
	{
		onFilterResult(filterType, values);
	}

	public void loadFilterSettings(boolean clear)
	{
	}

	public void saveFilterSettings()
	{
	}

	/**
	 * The filter dialog was applied: the choice is stored and the data shown again.
	 */
	public void onFiltersChanged()
	{
		saveFilterSettings();
		refreshContent();
	}

	public final Toolbar getToolbar()
	{
		return getActionToolbar();
	}

	@Override
	public boolean onSupportNavigateUp()
	{
		getOnBackPressedDispatcher().onBackPressed();
		return true;
	}

	public boolean isDrawerAllowed()
	{
		return true;
	}

	public final boolean isTablet()
	{
		return isLargeScreen();
	}

	public void showProgress()
	{
		if (progressBar == null)
			progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		if (progressBar != null)
		{
			progressBar.setIndeterminate(true);
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideProgress()
	{
		super.hideProgress();
		if (progressBar != null)
			progressBar.setVisibility(View.GONE);
	}

	public ContextHelp getContextHelp()
	{
		return buildContextHelp();
	}

	public void updateView()
	{
	}

	/**
	 * Fills the controls again from the screen's data.
	 */
	public void refreshControls()
	{
		updateView();
	}

	public final void reloadData(boolean refreshControls)
	{
		refreshView();
		if (refreshControls)
			refreshControls();
	}

	public void refreshContent()
	{
		refreshView();
		updateView();
	}

	public void onLayoutModeChanged(int scaleMode)
	{
	}

	// ---- dialog mode

	public DialogWhenLargeMode getDialogMode()
	{
		return DialogWhenLargeMode.None;
	}

	public DialogWhenLargeMode getDialogWhenLargeMode()
	{
		return getDialogMode();
	}

	public DialogWhenLargeMode presentationMode()
	{
		return getDialogWhenLargeMode();
	}

	@Override
	public final DialogWhenLargeMode getLargeModeDialog()
	{
		return presentationMode();
	}

	public boolean isAutoSaveEnabled()
	{
		return true;
	}

	// ---- edit state and buttons

	public boolean isReadOnly()
	{
		return readOnly;
	}

	public void setModified(boolean modified)
	{
		this.modified = modified;
	}

	public final boolean isModified()
	{
		return modified;
	}

	/**
	 * While false, a touch outside the dialog does not close it.
	 */
	public final void setCloseable(boolean closeable)
	{
		this.closeable = closeable;
		setFinishOnTouchOutside(closeable);
	}

	/**
	 * Adds a button to the bottom row; pressing it stores its result code and calls onConfirm.
	 */
	public final void addButton(int buttonResultCode, int textResId)
	{
		if (bottomBar == null)
			bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
		if (bottomBar == null)
			return;
		AppCompatButton button = new AppCompatButton(this, null, androidx.appcompat.R.attr.borderlessButtonStyle);
		button.setText(textResId);
		button.setOnClickListener(v -> onBottomButtonClick(v, buttonResultCode));
		bottomBar.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bottomBar.setVisibility(View.VISIBLE);
	}

	/**
	 * The standard bottom bar with its left (cancel) and right (OK) button; -1 leaves a button out.
	 */
	public void setBottomButtons(int cancelTextResId, int okTextResId)
	{
		setupBottomBar(cancelTextResId, okTextResId, R.layout.bottom_bar);
	}

	/**
	 * Shows the bottom bar layout with the texts on its bottombar_button_left/right; their clicks
	 * go to onClickBottomButtonLeft/Right.
	 */
	public final void setupBottomBar(int leftTextResId, int rightTextResId, int layoutResId)
	{
		inflateBottomBar(layoutResId);
		bindBottomButton(R.id.bottombar_button_left, leftTextResId, RESULT_CANCELED);
		bindBottomButton(R.id.bottombar_button_right, rightTextResId, RESULT_OK);
	}

	/**
	 * Shows the layout in the bottom bar; the screen wires its buttons itself.
	 */
	public void setupBottomBar(int layoutResId)
	{
		inflateBottomBar(layoutResId);
	}

	private void inflateBottomBar(int layoutResId)
	{
		if (bottomBar == null)
			bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
		if (bottomBar == null)
			return;
		bottomBar.removeAllViews();
		getLayoutInflater().inflate(layoutResId, bottomBar, true);
		bottomBar.setVisibility(View.VISIBLE);
	}

	private void bindBottomButton(int viewId, int textResId, int buttonResultCode)
	{
		View button = bottomBar == null ? null : bottomBar.findViewById(viewId);
		if (button == null)
			return;
		if (textResId == -1)
		{
			button.setVisibility(View.GONE);
			return;
		}
		((TextView) button).setText(textResId);
		button.setOnClickListener(v -> onBottomButtonClick(v, buttonResultCode));
	}

	public final void onButtonPressed(int buttonResultCode)
	{
		this.pressedButton = buttonResultCode;
		this.resultCode = buttonResultCode;
		if (canLeave() && (buttonResultCode != RESULT_OK || checkPflichtFelder()))
			onFinishRequested();
	}

	/**
	 * The back key was pressed (BackPressCallback): the screen is left as with the cancel button;
	 * one that needsCancelConfirmation asks first (CancelBackCallback).
	 */
	public void handleBack()
	{
		if (needsCancelConfirmation())
			new CancelBackCallback(this).handleOnBackPressed();
		else
			onButtonPressed(RESULT_CANCELED);
	}

	/**
	 * Whether the screen may be left now; a running sync keeps its screen open.
	 */
	public boolean canLeave()
	{
		return true;
	}

	/**
	 * Whether the user may cancel the screen.
	 */
	public boolean isCancelable()
	{
		return true;
	}

	/**
	 * Drops what the screen holds for a later step.
	 */
	public void clearPendingState()
	{
	}

	/**
	 * A task of the screen ended.
	 */
	public void onTaskFinished(String taskName, boolean success, boolean cancel)
	{
	}

	/**
	 * A bottom button was pressed (pressedButton); returns whether the screen closes.
	 */
	public boolean onConfirm()
	{
		return onClose();
	}

	public boolean onClose()
	{
		finishWithResult(resultCode, new Intent());
		return true;
	}

	// ---- results

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		onFlowResult(requestCode, resultCode, data);
	}

	public void onFlowResult(int requestCode, int resultCode, Intent data)
	{
		onActivityResultReceived(requestCode, resultCode, data);
	}

	public void onActivityResultReceived(int requestCode, int resultCode, Intent data)
	{
	}

	/**
	 * Sets the result together with the request code the screen was started with.
	 */
	public final void setActivityResult(int resultCode, Intent data)
	{
		setResultWithRequestCode(resultCode, data != null ? data : new Intent());
	}

	public final void finishWithResult(int resultCode, Intent data)
	{
		setActivityResult(resultCode, data);
		finish();
	}

	/**
	 * Opens the choice list with the items; the choice comes back under requestCode with
	 * OUT_SELECTED_ELEMENT_INT and OUT_SELECTED_ELEMENT_TEXT.
	 */
	public final void showChoiceList(MyArrayList items, int requestCode, String selectedText)
	{
		Intent intent = new Intent(this, ChooseList.class);
		intent.putExtra("CHOOSE_LIST_TYPE", requestCode);
		intent.putParcelableArrayListExtra("IN_PARAM_DATA_ARRAY", toParcelableList(items));
		intent.putExtra("IN_PARAM_SELECTED_TEXT", selectedText);
		startActivityWithRequestCode(requestCode, intent);
	}

	// ---- sync

	/**
	 * Runs the sync task with the progress bar; its outcome ends in onLoadFinished.
	 */
	public final void startSync(SyncResult task)
	{
		showProgress();
		task.resumeWith(new RequestObserver(this));
	}

	/**
	 * Runs a further sync request; with showProgress the progress bar shows while it runs.
	 */
	public final void queueSyncRequest(SyncResult task, boolean showProgress)
	{
		if (showProgress)
			showProgress();
		task.resumeWith(new RequestObserver(this, true, showProgress));
	}

	/**
	 * Whether the screen shows its data again after the sync task ended.
	 */
	public boolean shouldRefreshAfter(SyncResult task)
	{
		return true;
	}

	/**
	 * End of a sync: the progress goes away and the screen learns whether it succeeded.
	 */
	public final void updateProgressState(String message, boolean failed, boolean retryable)
	{
		hideProgress();
		onLoadFinished(message, !failed, retryable);
	}

	public final void updateProgressView()
	{
		showProgress();
	}

	public final void showError(Throwable error, boolean showDialog)
	{
		handleError(error, showDialog);
	}

	/**
	 * A cancelled or interrupted request is no error to report.
	 */
	public static boolean isIgnorableError(Throwable error)
	{
		return error == null || error instanceof CancellationException || error instanceof InterruptedIOException
				|| error instanceof InterruptedException;
	}

	/**
	 * Errors of the virtual machine, which no screen can handle.
	 */
	public static boolean isFatalError(Throwable error)
	{
		return error instanceof Error;
	}
	// ---- required fields

	/**
	 * The screen's required and recommended fields that are still empty (PflichtFeld: label,
	 * type 2 required, as the controls' getPflichtFeld report them); null or empty when none is
	 * missing.
	 */
	public java.util.List getPflichtFelder()
	{
		return null;
	}

	/**
	 * Whether the screen may be saved: false, with a dialog listing every empty required entry one
	 * a line (as WundeStepperActivity lists its validators). Recommended fields do not hold the screen.
	 */
	public final boolean checkPflichtFelder()
	{
		java.util.List fields = getPflichtFelder();
		String fieldNames = "";
		if (fields != null)
		{
			for (Object field : fields)
			{
				if (field instanceof PflichtFeld && ((PflichtFeld) field).type == 2)
					fieldNames = PathAndStringHelpers.appendTwoStrings(PathAndStringHelpers.newBuilder(fieldNames), ((PflichtFeld) field).label, "\n");
			}
		}
		if (fieldNames.isEmpty())
			return true;
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
		builder.setTitle(R.string.activity_edit_missing_fields);
		builder.setMessage(getString(R.string.activity_edit_muss_felder, fieldNames));
		PathUtils2.showConfirmDialog(null, builder, R.string.ok);
		return false;
	}

	// ---- clicks on the screen's views

	// ---- pickers the screen's controls open (as in BaseFormFragment)

	/**
	 * A spinner asks for its choice list: opens ChooseList for the list kind, which is also the
	 * request code, with the current selection.
	 */
	@Override
	public void onChildAction(int listType, View view, int selectedElement)
	{
		Intent intent = new Intent(this, ChooseList.class);
		intent.putExtra("CHOOSE_LIST_TYPE", listType);
		intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
		startActivityWithRequestCode(listType, intent);
	}

	/**
	 * A date picker control asks for its dialog; a confirmed date goes to listener.
	 */
	@Override
	public void bind(View view, MaterialPickerOnPositiveButtonClickListener listener)
	{
		MaterialDatePicker picker = DatePickerFactory.createDatePicker((LabelDatePicker) view, null, null, this);
		if (listener != null)
			picker.addOnPositiveButtonClickListener(listener);
		picker.show(getSupportFragmentManager(), "date picker dialog fragment");
	}

	/**
	 * A time picker control asks for its dialog; a confirmed time goes to listener.
	 */
	@Override
	public void setClickListener(View view, View.OnClickListener listener)
	{
		MaterialTimePicker picker = DatePickerFactory.createTimePicker((LabelTimePicker) view, this);
		if (listener != null)
			picker.addOnPositiveButtonClickListener(listener);
		picker.show(getSupportFragmentManager(), "time picker dialog fragment");
	}

	/**
	 * Click listener for views whose clicks go to onViewClicked with the view's id (or its
	 * Integer tag).
	 */
	public final ChooseClientClickListener chooseClientListener = new ChooseClientClickListener(this, 0);

	/**
	 * The same listener under the name most screens use.
	 */
	public final View.OnClickListener clickListener = chooseClientListener;

	/**
	 * A view wired to chooseClientListener (clickListener) was clicked.
	 */
	public void onViewClicked(int viewId)
	{
	}

	/**
	 * The bottom row's OK button goes to onClickBottomButtonRight, its cancel button to
	 * onClickBottomButtonLeft; screens that handle them themselves override those.
	 */
	public final void onBottomButtonClick(View v, int buttonResultCode)
	{
		if (buttonResultCode == RESULT_OK)
			onClickBottomButtonRight(v);
		else if (buttonResultCode == RESULT_CANCELED)
			onClickBottomButtonLeft(v);
		else
			onButtonPressed(buttonResultCode);
	}

	public void onClickBottomButtonRight(View v)
	{
		onButtonPressed(RESULT_OK);
	}

	public void onClickBottomButtonLeft(View v)
	{
		onButtonPressed(RESULT_CANCELED);
	}

	/**
	 * True while a date picker opened by the screen is showing.
	 */
	public boolean pickerShown = false;

	public final void setPickerShown(boolean shown)
	{
		this.pickerShown = shown;
	}

	/**
	 * The date filter's arrow back (filter_prev_date) was clicked.
	 */
	public void onClickPrevDate(View view)
	{
	}

	/**
	 * The date filter's arrow forward (filter_next_date) was clicked.
	 */
	public void onClickNextDate(View view)
	{
	}

	/**
	 * The options menu is built anew after a change of the screen's date or data; with modified
	 * the screen counts as changed.
	 */
	public final void updateMenu(boolean modified)
	{
		if (modified)
			setModified(true);
		invalidateOptionsMenu();
	}

	/**
	 * A status message for the user (duration as for Toast); screens with their own status fields
	 * show it there.
	 */
	public void setStatusText(int duration, String text)
	{
		showToast(duration, text);
	}

	/**
	 * The fragment of a tab of the screen's pager (FormTabPagerAdapter), made for the tab's index and
	 * title; screens without tabs have none.
	 */
	public BaseFormFragment createTabFragment(int index, String title, Bundle args)
	{
		return null;
	}

	/**
	 * Keeps what the screen needs across its recreation; restoreState reads it back.
	 */
	public void saveState()
	{
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		saveState();
	}

	/**
	 * A fragment of the screen changed its data (ActionCallback); the screen fills its controls
	 * again.
	 */
	@Override
	public void perform()
	{
		refreshControls();
	}

	/** Set once the screen's onCreate has run to its end (completeCreate). */
	public boolean createCompleted = false;

	/**
	 * Called by screens at the end of their onCreate.
	 */
	public final void completeCreate()
	{
		createCompleted = true;
		onCreateCompleted();
	}

	/**
	 * The screen's onCreate has finished; screens that go on from there override it.
	 */
	public void onCreateCompleted()
	{
	}

	/**
	 * A fragment of the screen added its own bottom bar with buttons; the screen's own bar goes.
	 */
	public void onBottomBarAdded()
	{
		if (bottomBar != null)
			bottomBar.setVisibility(View.GONE);
	}

	/**
	 * The request code a screen's background sync runs under when the caller names none.
	 */
	public static int requestCode = 0;

	/**
	 * Whether the screen checks on creation that the app has been set up; a screen that turns it off
	 * does so before super.onCreate.
	 */
	public boolean checkAppAufbereitet = true;

	/**
	 * Set once the screen's content layout has been put in place.
	 */
	public boolean contentInitialized = false;

	/**
	 * Whether the first mandatory field gets the focus again after a result came back.
	 */
	public boolean resetFocusAtEnd = true;

	public void setResetFocusAtEnd(boolean resetFocusAtEnd)
	{
		this.resetFocusAtEnd = resetFocusAtEnd;
	}

	public final boolean isPhone()
	{
		return !isTablet();
	}

	/**
	 * Sets up the screen's views once its data is loaded (after initContent); screens override it.
	 */
	public void initViews()
	{
	}

	/**
	 * The screen's mode changed; screens that show it in their list override it and call super.
	 */
	public void onModeChanged(boolean replaying)
	{
	}

	// k-sync: the learning forum is the user portal (Anwenderportal). Its token is fetched for the
	// current user; ResultCallback then opens the portal, with the context help's tags when given.
	public final void openLearningForum(ContextHelp contextHelp)
	{
		de.peltevia.vivendimobil.data.classes.Benutzer user = AppServices.hashFilter.getCurrentBenutzer();
		PictureSyncTask task = new PictureSyncTask(de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger.AD_HOC_GET, 1);
		task.objectId = user != null ? user.getExtId() : null;
		showProgress();
		task.resumeWith(new ResultCallback(this, contextHelp));
	}

	// j-gui-u3: hook read by SelectableListFragment.setupListView; list screens (SelectionFragment) override it
	/**
	 * True when the screen's list is part of a larger layout rather than the whole screen.
	 */
	public boolean isEmbedded()
	{
		return false;
	}

	// j-gui-u1: set once a fragment of the screen has been handed its data (AngebotCalcFragment.setData).
	public boolean dataReady = false;

	public final void setDataReady(boolean dataReady)
	{
		this.dataReady = dataReady;
	}

	// j-gui-de: screen hooks the screens override; the base keeps the plain default
	public void onToolbarActionClicked(int menuItemId)
	{
	}

	public void onDataChanged()
	{
	}

	public boolean needsCancelConfirmation()
	{
		return false;
	}

	public void applyChanges()
	{
	}

	public boolean checkAccess()
	{
		return true;
	}

	public void refreshDetails()
	{
	}

	public boolean saveAngebotState()
	{
		return true;
	}

	public boolean hasOptionsMenu()
	{
		return true;
	}

	/**
	 * The screen is asked to close with its result code: it closes if onConfirm accepts.
	 */
	public void onFinishRequested()
	{
		if (onConfirm())
			finish();
	}

	public void restoreSavedErrors()
	{
	}

	public void loadRows()
	{
	}

	public boolean hasFilterBar()
	{
		return false;
	}

	public boolean isSaveAllowed()
	{
		return true;
	}

	public void onDone()
	{
	}

	public boolean canAddNew()
	{
		return true;
	}

	public boolean isBottomButtonVisible()
	{
		return true;
	}

	// j-disp: the position of the entry the screen shows in detail; -1 while it shows none.
	public int currentPosition()
	{
		return -1;
	}

	// j-disp: shows the details of the entry at position; screens with a detail view override it.
	public void openDetailAt(int position)
	{
	}

	// j-data: MultiActionTask kind 3 (a screen's loading task finished); screens that go on from there override it
	public void onTaskCompleted()
	{
	}

	// r2-a: a changed device config takes effect on a screen: its options menu, whose actions the config switches, is built anew
	public static void applyDeviceConfig(BaseActivity activity)
	{
		activity.invalidateOptionsMenu();
	}

	// r2-a: the SpeedDialHost whose actions the screen's add button offers (a list screen registers itself)
	public SpeedDialHost speedDialProvider = null;

	public void registerSpeedDialProvider(SpeedDialHost provider)
	{
		this.speedDialProvider = provider;
	}

	// r2-b: Optionen.onResumeList closes the search view; the base screen has none, screens with one override it
	public void setSearchViewVisible(boolean visible)
	{
	}
}
