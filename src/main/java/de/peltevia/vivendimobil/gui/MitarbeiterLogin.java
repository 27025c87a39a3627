/*
 * Drives the employee login screen: it chooses which user is shown, lets them sign in by PIN,
 * password, biometric prompt or an SSO deep link, and then sets up the session. restoreLoginState
 * is the central step, called from onResume and after results come back. It picks the user, starts
 * a background refresh, and then calls updateUserDisplay, updateTitleArea and updateLoginLayout to
 * show the PIN pad, the password field or a blocked panel. submitLogin checks the credential
 * through TypedDao.checkLogin, counts failures for isLockedOut, and on success writes the current
 * user into AppServices.hashFilter and resets the module caches. The fields waiting,
 * loadingRequest, lastExtId and inputLocked gate re-entry between these paths.
 */
package de.peltevia.vivendimobil.gui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DiscoveredFeature;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MitarbeiterLoginType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.SelectionHistory;
import de.peltevia.vivendimobil.data.classes.SelectionHistoryType;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.PinEntryEditText;
import de.peltevia.vivendimobil.sync.classes.AnmeldeverfahrenOptionsEnum;
import de.peltevia.vivendimobil.sync.classes.BenutzerChange;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;
import de.peltevia.vivendimobil5.R;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import unnamed.ActivityCallback;
import unnamed.AppContext;
import unnamed.AppHelper;
import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.AppStateStore;
import unnamed.AppUtils;
import unnamed.AutoLogoutManager;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.BiometricAuthCallback;
import unnamed.PasswordCheckResult;
import unnamed.ConnectEndpoints;
import unnamed.ConnectionTestSync;
import unnamed.DeviceResetHelper;
import unnamed.BiometricLoginDialogClickListener;
import unnamed.ExportDataDao;
import unnamed.IconTextBuilder;
import unnamed.KlientAccessManager;
import unnamed.MitarbeiterLoginClickListener;
import unnamed.LoginLockoutTimer;
import unnamed.LoginRunnable;
import unnamed.MitarbeiterLoginCallback;
import unnamed.MitarbeiterLoginMenuClickListener;
import unnamed.OAuthHelper;
import unnamed.PflegeConfigHelper;
import unnamed.PictureSyncTask;
import unnamed.PostDataSyncTask;
import unnamed.ResultCallback;
import unnamed.RunnableDialogClickListener;
import unnamed.EntityDao;
import unnamed.SsoLoginCallback;
import unnamed.KindedSyncTask;
import unnamed.SwitchTextWatcher;
import unnamed.SyncHelper;
import unnamed.SyncItemProvider;
import unnamed.SyncRequestBuilder;
import unnamed.SyncResult;
import unnamed.SyncType;
import unnamed.TaskCallbackHandler;
import unnamed.TextFormatUtils;
import unnamed.TypedDao;
import unnamed.UiActionRunnable;
import unnamed.UpdateDownloadHelper;
import unnamed.ViewUtils2;
import unnamed.VivendimobilDatabase;

public class MitarbeiterLogin extends BaseActivity {

	/**
	 * Public constant with value 0; it is not read anywhere in this class.
	 */
	public static final int DEFAULT_VALUE = 0;
	
	/**
	 * Only page 0 and page 1 are used, and switchPinPage moves between them; onButtonClick reads
	 * the displayed page to decide whether a digit starts a fresh entry.
	 */
	public ViewSwitcher pinSwitcher; // 0 = PIN-Eingabe, 1 = Fehlermeldung
	public ViewSwitcher nameSwitcher; // 0 = Name, 1 = Infomeldung

	/**
	 * Length of enteredPin, kept in step by onButtonClick and onButtonBackClick; backspace
	 * truncates enteredPin to this value.
	 */
	public int pinCount=0;
	public String enteredPin ="";
	public Benutzer currentUser=null;
	/**
	 * True from refreshUserData until its callback clears it; while set, submitLogin refuses to
	 * log in and resetLoginView does nothing.
	 */
	public boolean loadingRequest = false;
	/**
	 * External id of the user last refreshed; refreshUserData skips when it equals the current
	 * user's id, so setting it to null forces the next refresh.
	 */
	public Integer lastExtId = null;
	public boolean requestWarningShown = false;

	public PinEntryEditText pinEntry = null;
	public AppCompatButton okButton;
	public ImageView avatarView = null;
	public TextView nameView = null;
	public TextView kuerelView = null;
	public TextView qualificationView = null;
	public TextView errorMessageView = null;
	public TextView infoMessageView = null;
	public View memberView;
	public boolean directLogout = false;
	/**
	 * Set by isLockedOut while a lockout is running; digit, backspace and OK input are ignored
	 * while it is true.
	 */
	public boolean inputLocked = false;
	public CountDownTimer lockoutTimer = null;
	public boolean showUpdateDialog = true;
	/**
	 * Mirrors progress-bar visibility; isAnyRefreshing reports it, and restoreLoginState and
	 * resetLoginView check it to avoid starting a second refresh.
	 */
	public boolean waiting = false;
	/**
	 * Holds a vivendimobil-scheme intent URI; restoreLoginState reads its "code" parameter for the
	 * token exchange.
	 */
	public Uri deepLinkUri = null;
	/**
	 * Filled from the request-30 result; once set, onRefreshRequested sends it with the sync
	 * instead of running a plain refresh.
	 */
	public String ssoToken = null;
	public String ssoState = null;
	public BiometricPrompt.PromptInfo promptInfo;
	/**
	 * When true, submitLogin skips credential checking and closes the activity after the session
	 * setup.
	 */
	public boolean finishAfterLogin = false;
	public boolean verifying = false;

	public MitarbeiterLoginType loginType = MitarbeiterLoginType.LoginPin;
	/**
	 * Last login type that updateLoginLayout applied; comparing it with loginType tells whether
	 * input must be cleared.
	 */
	public MitarbeiterLoginType previousLoginType = null;

	/**
	 * One watcher instance is attached to both the PIN field and the password field in onCreate.
	 */
	public final SwitchTextWatcher pinTextWatcher = new SwitchTextWatcher(this, 7);
	public SsoLoginCallback syncCallback = null;


	/**
	 * A null user yields false; the user needs a stored PIN and must not have PIN login disabled.
	 */
	public static boolean isPinLoginAllowed(Benutzer b) {
		return b != null && !b.IsPinAnmeldungDeaktiviert && b.HasPin;
	}
	/**
	 * Same rule as the PIN check, but for password login: requires HasPwd and password login not
	 * deactivated.
	 */
	public static boolean isPasswordLoginAllowed(Benutzer b) {
		return b != null && !b.IsVivendiAnmeldungDeaktiviert && b.HasPwd;
	}

	@Override
	public final boolean isDrawerAllowed(){
		return false;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Back-Handling
		getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));

		setContentLayout(R.layout.mitarbeiter_login);
		progressBarEnabled=true;
		setTitleOnly(getString(R.string.mitarbeiter_login));
		
		setupActionBar();

		setMenuItemVisible(R.id.login_sync_options, false);
		setMenuItemVisible(R.id.login_assist_sso, false);
		setMenuItemVisible(R.id.login_type, false);


		directLogout = getIntent().getBooleanExtra("IN_PARAM_DIRECT_LOGOUT", false);
		pinEntry = findViewById(R.id.mitarbeiter_login_number);
		pinEntry.setAnimateText(true);
		pinEntry.setText("");
		pinEntry.addTextChangedListener(pinTextWatcher);
		okButton = findViewById(R.id.ok);
		vivPwdButton = findViewById(R.id.vivPwdButton);
		vivPwdButton.setOnClickListener(new MitarbeiterLoginClickListener(this, 0));

		vivPwdEdit = findViewById(R.id.vivPwdEdit);
		vivPwdEdit.applyInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 32, true);
		vivPwdEdit.getEditText().addTextChangedListener(pinTextWatcher);

		avatarView = findViewById(R.id.mitarbeiter_login_avatar);
		nameView = findViewById(R.id.mitarbeiter_login_name);
		kuerelView = findViewById(R.id.mitarbeiter_login_kuerel);
		qualificationView = findViewById(R.id.mitarbeiter_login_qualifikation);
		infoMessageView = findViewById(R.id.mitarbeiter_info_message);
		errorMessageView = findViewById(R.id.mitarbeiter_error_message);
		memberView = findViewById(R.id.mitarbeiter_login_mitarbeiter);
		memberView.setOnClickListener(new MitarbeiterLoginClickListener(this, 3));
		
		pinSwitcher = findViewById(R.id.pinswitcher);
		pinSwitcher.setDisplayedChild(0);
		nameSwitcher = findViewById(R.id.nameswitcher);
		Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeInAnimation.setDuration(250);
		fadeOutAnimation.setDuration(250);
		nameSwitcher.setInAnimation(fadeInAnimation);
		nameSwitcher.setOutAnimation(fadeOutAnimation);
		
		setFinishOnTouchOutside(false);

		//Database-Reset-Check
		MyDateTime lastReset=AppServices.hashFilter.getTypedValue("DBUpdateResetDate", MyDateTime.class);

		// On the first run no reset date is stored, so the current time is saved as the baseline
		// for later checks.
		if(lastReset==null){
			lastReset = MyDateTime.getCurrentDateTime();
			AppServices.hashFilter.setValue("DBUpdateResetDate", lastReset);
		}
		else
		{
			MyDateTime twoWeeks = new MyDateTime(MyDateTime.getCurrentDateTime());
			twoWeeks.addMonths(-6);

			if(!ExportDataDao.hasAnyRecords() && twoWeeks.beforeEqualTime(lastReset)){
				AppHelpers.logUserAction("MainDB-Reset-After-Time");
				AppHelpers.logBreadcrumb("MainDB-Reset-After-Time");
				VivendimobilDatabase.getInstance().deleteAndReset();
				AppServices.hashFilter.setValue("DBUpdateResetDate", MyDateTime.getCurrentDateTime());
			}
		}

		AppServices.hashFilter.setValue("SYNC_FLAG", Boolean.TRUE);

		showUpdateDialog = true;

		blockedIcon = findViewById(R.id.login_blocked_icon);
		blockedTitle = findViewById(R.id.login_blocked_title);
		blockedBody = findViewById(R.id.login_blocked_body);
		blockedPrimaryButton = findViewById(R.id.login_blocked_primary_btn);
		blockedSecondaryButton = findViewById(R.id.login_blocked_secondary_btn);
		blockedSecondaryButton.setOnClickListener(new MitarbeiterLoginClickListener(this, 4));

		Button pwdForgotBtn = findViewById(R.id.pwdForgotBtn);
		pwdForgotBtn.setOnClickListener(new MitarbeiterLoginClickListener(this, 5));

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		//Bei Deep Link der auf diese Activity zeigt wird der Code zwischengespeichert und weiterverarbeitet
		String action = getIntent() != null ? getIntent().getScheme() : null;
		if (action != null && action.equals("vivendimobil") && getIntent().getData() != null) {
			deepLinkUri = getIntent().getData();
		}

		finishAfterLogin = false;
		ssoToken = null;
		syncCallback = new SsoLoginCallback(this);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuItem typeItem = menu.add(Menu.NONE, R.id.login_type, 1, R.string.mainfrm_menu_sync);
		typeItem.setContentDescription(getString(R.string.access_sync_options));
		typeItem.setIcon(loginType.iconRes);
		typeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		setMenuItemVisible(R.id.login_type, supportsBothLoginTypes());
		typeItem.setOnMenuItemClickListener(new MitarbeiterLoginMenuClickListener(this, 1));

		addAssistMenuItem(menu);

		MenuItem syncItem = menu.add(Menu.NONE, R.id.login_sync_options, 2, R.string.mainfrm_menu_sync);
		syncItem.setContentDescription(getString(R.string.access_sync_options));
		syncItem.setIcon(R.drawable.vc_cog_sync);
		syncItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		syncItem.setVisible(isSyncOptionAvailable());
		syncItem.setOnMenuItemClickListener(new MitarbeiterLoginMenuClickListener(this, 2));
		return true;
	}
	
	@Override
	public final void onResume() {
		
		AutoLogoutManager.stopMonitoring();
		super.onResume();

		// If the selected user has lost every login method, and no refresh is already running,
		// lastExtId is cleared so restoreLoginState re-syncs that user's data.
		if(currentUser != null && !hasAnyLoginMethod() && !loadingRequest){
			lastExtId = null;
			restoreLoginState();
		}else{
			updateTitleArea();
		}
		setTitleAndSubtitleText(getString(R.string.mitarbeiter_login), "Version " + AppHelper.getVersion());
		
		VivendiUpdate update=AppServices.hashFilter.getTypedValue("UPDATE_DOWNLOAD", VivendiUpdate.class);
		
		if(update!=null){
			
			// A completed download newer than the running version is offered for install only if
			// there is no export data to send. Otherwise a blocking notice is shown, gated by
			// showUpdateDialog. If the installed version is already at or past the download, the
			// file is deleted and a fresh check is started when online.
			if(update.State==VivendiUpdate.DOWLOAD_END){
				if(!AppHelper.getVersion().afterEqual(update.getVersion())){
					
					if(!ExportDataDao.hasAnyRecords())
						UpdateDownloadHelper.showUpdateDialog(update, this);
					else{
						if(showUpdateDialog){
							AlertDialog.Builder dialog = new AlertDialog.Builder(this);
							dialog.setTitle(R.string.sync_app_update);
							dialog.setMessage(R.string.sync_new_version_data_to_send);
							dialog.setPositiveButton(R.string.ok, new RunnableDialogClickListener(
								new UiActionRunnable(this, 15),
									0));

							dialog.setCancelable(false);
							dialog.create().show();

						}
						AppHelpers.logUserAction("Update verhindert - Exportdaten");
					}
				} else{
					UpdateDownloadHelper.deleteDownloadedUpdate();
					if(MyActivityUIHelper.checkConnection(this, false)){
						SyncItemProvider sync= new SyncItemProvider(SyncLogTrigger.AD_HOC_GET, 3);
						sync.resumeWith(null);
					}
				}
			}
			else{
				// An unfinished download whose Begin is at or before two days ago is deleted.
				MyDateTime yesterday=new MyDateTime(MyDateTime.getCurrentDateTime());
				yesterday.addDays(-2);
				if(update.Begin.afterEqualTime(yesterday)){
					AppHelpers.logUserAction("Update geloescht - NichtKomplett");
					UpdateDownloadHelper.deleteDownloadedUpdate();
				}
			}
		}
	}

	
	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		if (currentUser!=null)
			bundle.putInt("SAVED_MITARBEITER", currentUser.externalId);
		
		super.onSaveInstanceState(bundle);
	}

	@Override
	public final void restoreInstanceState(Bundle savedInstanceState) {
		// A missing key returns 0, and ids of 0 or below are treated as "no saved user".
		int mitarbeiterId = savedInstanceState.getInt("SAVED_MITARBEITER", 0);
		if (mitarbeiterId > 0)
			this.currentUser = (Benutzer) AppServices.benutzerDao.dao.findById(mitarbeiterId);
		super.restoreInstanceState(savedInstanceState);
	}

	@Override
	public final ContextHelp getContextHelp() {
		return super.getContextHelp().setTags(ContextHelpTag.AnAbmelden);
	}

	@Override
	public final void showProgress() {
		waiting = true;
		ProgressBar progressBar = this.progressBar;
		if (progressBar != null) {
			progressBar.setIndeterminate(true);
			this.progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void hideProgress() {
		waiting = false;
		View progressBar = this.progressBar;
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public final void restoreLoginState() {

		super.restoreLoginState();
		if (currentUser == null && deepLinkUri != null) {
			if (ssoToken == null) {
				// Authorization-code exchange using the code verifier saved under
				// ASSIST_CODE_VERIFIER. The POST is queued asynchronously, and
				// MitarbeiterLoginCallback handles the response; nothing here waits for it.
				if (deepLinkUri.getQueryParameterNames().contains("code")) {
					String code = deepLinkUri.getQueryParameter("code");

					String codeVerifier = AppServices.hashFilter.getStringValue("ASSIST_CODE_VERIFIER");

					OkHttpClient client = new OkHttpClient();
					MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8");
					RequestBody body = RequestBody.create(
							"grant_type=authorization_code&client_id=YOUR_CLIENT_ID" +
									"&client_secret=YOUR_CLIENT_SECRET" +
									"&scope=openid offline_access" +
									"&redirect_uri=vivendimobil://callback" +
									"&code_verifier=" + codeVerifier +
									"&code=" + code
							, mediaType);

					Request request = new Request.Builder().addHeader("content-type", "application/x-www-form-urlencoded").url(ConnectEndpoints.tokenUrl).post(body).build();
					client.newCall(request).enqueue(new MitarbeiterLoginCallback(this));
				}
			} else {
				// TODO: Timeout abfangen?
				onRefreshRequested(false);

				// Marks the screen busy so the empty-database branch below does not start a second
				// sync while the SSO sync runs.
				waiting = true;
			}

			updateUserDisplay();
			updateLoginLayout(true);
			return;

		} else {
			if (currentUser == null) {
				if (PflegeConfigHelper.isDeviceLocked()) {
					currentUser = (Benutzer) AppServices.benutzerDao.dao.findById(AppServices.hashFilter.getIntValue("LastMitarbeiter"));
				} else {
					currentUser = (Benutzer) AppServices.benutzerDao.dao.findById(PflegeConfigHelper.getUserLimit());
				}
			}
		}

		if (deepLinkUri == null) {
			refreshUserData();
		}

		updateUserDisplay();

		// An empty user table means nothing can be shown, so a refresh starts and the method
		// returns before the biometric and user-selection logic runs.
		if (AppServices.benutzerDao.dao.count(null, null) == 0 && !waiting) {
			setRefreshing(true);
			onRefreshRequested(false);
			showProgress();
			updateTitleArea();
			return;
		}
		else{
			hideProgress();
			updateTitleArea();

			if(currentUser!=null){
				UserSetting biometric = AppServices.UserSettingsWriter.findSetting(currentUser.externalId, UserSetting.UserSettingType.BiometrischerLogin);
				boolean biometricVisible = false;
				// Biometric login is offered only on an unlocked device, for a user with some
				// login method, when weak biometrics are usable, and when the user's
				// BiometrischerLogin setting has Num1 == 1. If so, the prompt opens at once.
				if (hasAnyLoginMethod() && !PflegeConfigHelper.isDeviceLocked()) {
					if (BiometricAuthCallback.biometricManager == null) {
						BiometricAuthCallback.biometricManager = BiometricManager.from(Global.appContext);
					}
					biometricVisible = BiometricAuthCallback.biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
							&& biometric != null && biometric.Num1 == 1;
				}

				ImageButton biometricLoginBtn = findViewById(R.id.pwdBiometricLogin);
				biometricLoginBtn.setVisibility(biometricVisible ? View.VISIBLE : View.GONE);
				if (biometricVisible) {
					biometricLoginBtn.setOnClickListener(new MitarbeiterLoginClickListener(this, 2));
					showBiometricPrompt();
				}
			}
			else if(!noLoginMethodsAvailable()){
				startActivityWithRequestCode(31, new Intent(this, ChooseBenutzer.class));
			}
		}
		updateLoginLayout(true);
		setMenuItemVisible(R.id.login_sync_options, isSyncOptionAvailable());
	}

	public final boolean hasAnyLoginMethod() {
		return isPinLoginAllowed(currentUser) || isPasswordLoginAllowed(currentUser);
	}

	@Override
	public final void onFlowResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 31) {
				//Benutzerauswahl wurde bestaetigt
				final int mitarbeiter = intent.getIntExtra("OUT_PARAM_SELECTED_BENUTZER_ID", 0);
				currentUser = (Benutzer) AppServices.benutzerDao.dao.findById(mitarbeiter);
				memberView.setTag(mitarbeiter);

				// Hides all login pages before restoreLoginState redraws them for the new user.
				updateLoginLayout(false);
				restoreLoginState();
			} else if (requestCode == 30) {
				String visaId = intent.getStringExtra(OAuthHelper.ssoVisaIdParam);
				String token = intent.getStringExtra(OAuthHelper.ssoTokenParam);
				if (visaId != null) {
					ssoToken = visaId;
					ssoState = token;
					// TODO: Gespeicherten CodeVerifier von Assist löschen?

					restoreLoginState();
				}

			} else if (requestCode == 1011) {
				// Assumes a user is already selected; currentUser.externalId is read without a
				// null check.
				this.currentUser = (Benutzer) AppServices.benutzerDao.dao.findById(currentUser.externalId);
			} else if (requestCode == 1999) {
				updateLoginLayout(false);

				// Applies the chosen type and lets updateLoginType fall back when it is not
				// allowed. The setting is saved because selectionChanged is true, and the toolbar
				// icon is updated to match.
				loginType = MitarbeiterLoginType.getById(intent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0));
				updateLoginType(true);

				MenuItem item = getActionToolbar().getMenu().findItem(R.id.login_type);
				if (item != null) {
					item.setIcon(this.loginType.iconRes);
					item.setVisible(supportsBothLoginTypes());
				}

				updateLoginLayout(true);
			}
		} else if (resultCode == RESULT_CANCELED && requestCode == 31) {
			// Reloads the user still shown, since the chooser may have changed their record even
			// when the user cancelled.
			if (currentUser != null) {
				this.currentUser = (Benutzer) AppServices.benutzerDao.dao.findById(currentUser.externalId);
			}
			//USER CANCELED
			setMenuItemVisible(R.id.login_sync_options, isSyncOptionAvailable());
			setMenuItemVisible(R.id.login_type, currentUser != null);

			updateTitleArea();
		}

		onActivityResult(requestCode, resultCode, intent);
	}

	public final boolean supportsBothLoginTypes() {
		// True only when the current user may use both PIN and password, which is when switching
		// types makes sense.
		return isPinLoginAllowed(currentUser) && isPasswordLoginAllowed(currentUser);
	}

	/**
	 * Adds the assist SSO item only when isAssistEnabled allows it; updateTitleArea calls this
	 * again later if the item is missing.
	 */
	public final void addAssistMenuItem(Menu menu) {

		if (!isAssistEnabled()) {
			return;
		}

		MenuItem item = menu.add(Menu.NONE, R.id.login_assist_sso, Menu.NONE, R.string.login_assist);
		item.setIcon(R.drawable.vc_assist);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		item.setVisible(true);
		item.setOnMenuItemClickListener(new MitarbeiterLoginMenuClickListener(this, 0));
	}

	public final boolean noLoginMethodsAvailable() {
		// Returns false when the current user can log in, or when no users are stored at all. So
		// an empty database counts as "not yet loaded" rather than "no methods".
		if (hasAnyLoginMethod() || AppServices.benutzerDao.dao.count(null, null) == 0) {
			return false;
		}

		List<Benutzer> users;

		// On a locked device every logged-in user is checked. Otherwise only the user at the
		// configured user limit is checked; if none is found, the list stays empty and the result
		// is true.
		if (PflegeConfigHelper.isDeviceLocked()) {
			users = TypedDao.getLoggedInBenutzer();
		} else {
			users = new MyArrayList<>();
			Benutzer currentlyLoggedInUser = (Benutzer) AppServices.benutzerDao.dao.findById(PflegeConfigHelper.getUserLimit());

			if (currentlyLoggedInUser != null) {
				users.add(currentlyLoggedInUser);
			}
		}

		for (Benutzer benutzer : users) {
			if (isPinLoginAllowed(benutzer) || isPasswordLoginAllowed(benutzer)) {
				return false;
			}
		}

		return true;
	}


	public Button vivPwdButton;
	public LabelTextPicker vivPwdEdit;
	/**
	 * Validates and completes a login. It does nothing when the selected user is already the
	 * current session user. finishAfterLogin or verifying skip the credential check. A wrong
	 * credential increments FailedLoginCount, records the time and user, and re-evaluates the
	 * lockout. A correct one clears the counters and runs the session setup below.
	 */
	public final void submitLogin() {
		if (currentUser == null){
			showError(getString(R.string.mitarbeiter_login_warning), false);
			return;
		}
		if(loadingRequest){
			requestWarningShown = true;
			showError(getString(R.string.mitarbeiter_login_request_warning), false);
			return;
		}

		// A user with no login method cannot submit; the layout is redrawn so the blocked panel
		// shows instead.
		if(!finishAfterLogin && !hasAnyLoginMethod()){
			verifying = false;
			updateLoginLayout(true);
			return;
		}

		if (AppServices.hashFilter.getCurrentBenutzer() != null && currentUser.externalId.equals(AppServices.hashFilter.getCurrentBenutzer().externalId)) {
			// Benutzer ist bereits angemeldet
		} else {
			if (!finishAfterLogin && !verifying) {
				if (currentUser == null || isLockedOut()) {
					return;
				}

				// Password mode reads the password field, and PIN mode uses the digits gathered by
				// onButtonClick.
				String pin = loginType == MitarbeiterLoginType.LoginVivPwd ? vivPwdEdit.getText() : enteredPin;

				PasswordCheckResult checkResult = TypedDao.checkLogin(currentUser, pin, this.loginType);

				// Runs before the success check. When flagB is set and the device is online, a
				// BenutzerChange is posted whose old and new PIN are both the HMAC of the entered
				// PIN. The login continues without waiting for that post to finish.
				if (checkResult.flagB) {
					// VivApi aufrufen.
					final Benutzer benutzer = currentUser;
					final String pinOriginal = enteredPin;

					if(MyActivityUIHelper.checkConnection(this, false)){
						BenutzerChange change=new BenutzerChange();
						change.externalId = benutzer.externalId;
						change.setExtId(benutzer.getExtId());

						try {
							String hashed = AppUtils.hmacSignature(pinOriginal);
							change.NewPin=change.OldPin=hashed;

							PostDataSyncTask sync=new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.Benutzer, change);
							sync.resumeWith(new ResultCallback(this, benutzer, pinOriginal));
						} catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				}

				if (!checkResult.success) {
					if (loginType == MitarbeiterLoginType.LoginVivPwd) {
						vivPwdEdit.setText("");
					}

					showError(getString(R.string.mitarbeiter_login_wrong_pin), false);

					AppStateStore appState = AppServices.hashFilter;
					// Example: on a fifth failure the count becomes 5 and isLockedOut does not
					// lock yet. A sixth failure makes it 6, giving a lock of 6 − 5 = 1 minute from
					// this timestamp.
					appState.setValue("FailedLoginCount", appState.getIntValue("FailedLoginCount") + 1);
					appState.setValue("LastFailedLoginWithSecounds", MyDateTimeSeconds.getCurrentDateTime());
					appState.setValue("LastMitarbeiter", currentUser.externalId);
					isLockedOut();
					return;
				} else {
					AppStateStore appState = AppServices.hashFilter;
					appState.removeValue("FailedLoginCount");
					appState.removeValue("LastFailedLoginWithSecounds");
				}
			}
			// KuerzelHistorie
			EntityDao histDao = AppServices.selectionHistoryDao;
			Integer itemId = currentUser.externalId;

			// Keeps a most-recent-user history of at most three entries. An existing entry for
			// this user only gets a new timestamp. Otherwise, when three entries exist, the one
			// the isOlderThan scan lands on is deleted before the new entry is saved.
			ArrayList<SelectionHistory> hist = histDao.getLoggedInBenutzer();

			boolean itemFound = false;
			for (SelectionHistory item : hist) {
				if (item.ItemId.equals(itemId)) {
					item.Timestamp = MyDateTime.getCurrentDateTime();
					histDao.saveRecord(item, true);
					itemFound = true;
					break;
				}
			}

			if (!itemFound) {
				if (hist.size() == 3) {// (löschen wenn Max erreicht = 3)
					SelectionHistory max = hist.get(0);

					for (int i = 1; i < hist.size(); i++) {
						if (max.isOlderThan(hist.get(i))) {
							max = hist.get(i);
						}
					}
					histDao.deleteLocal(max);
				}
				histDao.saveRecord(new SelectionHistory(SelectionHistoryType.BENUTZER, itemId, MyDateTime.getCurrentDateTime()), false);
			}
			//clearReadState
			ArrayList whereArgs = new ArrayList<>();
			// Deletes read-state rows whose DataDate is earlier than the stored date for
			// ReadStateType.Alle.
			whereArgs.add(DaoHelper.formatDateTime(AppServices.colorFilter.getReadStateDate(ReadStateType.Alle), false));
			AppServices.colorFilter.dao.deleteWhere("DataDate<?", (String[]) whereArgs.toArray(new String[whereArgs.size()]));

			AppStateStore appState = AppServices.hashFilter;
			// From here on the user is the active session user; module caches and per-user state
			// are reset so the previous user's data is not reused.
			appState.setValue("CurrentMitarbeiter", currentUser);
			appState.setValue("LastMitarbeiter", currentUser.externalId);
			AppServices.sessionLog.logBenutzerEntry(currentUser, -3);
			AppContext.loginModule.loggedIn = true;
			AppContext.employeeModule.resetState();
			AppContext.fileStorageModule.rightsCache = new SparseIntArray();
			appState.getMitarbeiterId();
			AppContext.sessionsModule.needsRefresh = true;
			AppContext.careOverviewModule.configPending = true;
			AppContext.optionChipModule.cache.clear();

			int currentTheme = AppServices.UserSettingsWriter.getIntSetting(12,
					UserSetting.UserSettingType.Theme);
			Global.defaultTheme = currentTheme;
			Global.applyTheme(currentTheme, false);

			new PictureSyncTask(SyncLogTrigger.AD_HOC_GET, currentUser.getExtId(), 3).resumeWith(null);

			// Newsfeed beim Login PushAusloesen
			if (AppContext.newsModule.isFlagSet() || AppContext.chatModule.isFlagSet() || AppContext.tasksModule.isFlagSet()) {

				PictureSyncTask sync = new PictureSyncTask(SyncLogTrigger.AD_HOC_GET, currentUser.getExtId(), 8);
				sync.resumeWith(new TaskCallbackHandler(4));
			}

			// Clears the sync flag set in onCreate, together with SYNC_VERHINDERT, now that a user
			// is logged in.
			appState.removeValue("SYNC_FLAG");
			appState.removeValue("SYNC_VERHINDERT");

			DeviceResetHelper.scheduleDataReset();

			// PushID Syncen
			SyncHelper.syncPushId();

			setResultWithRequestCode(RESULT_OK, new Intent());
			AutoLogoutManager.resetAutoLogoutState();
			AutoLogoutManager.startMonitoring();

			// With directLogout set, the dashboard is started before the follow-up steps below.
			if (directLogout) {
				Intent intent = new Intent(this, MainFrmDashboard.class);
				startActivity(intent);
			}

			if (!finishAfterLogin) {
				LoginRunnable mergeCallback = new LoginRunnable(this, 0);

				// On an unlocked device with usable biometrics, markFeatureDiscovered decides
				// whether the biometric-login dialog appears first; both of its buttons receive
				// mergeCallback. In every other case mergeCallback runs directly.
				if(!PflegeConfigHelper.isDeviceLocked()){
					if (BiometricAuthCallback.biometricManager == null) {
						BiometricAuthCallback.biometricManager = BiometricManager.from(Global.appContext);
					}

					if(BiometricAuthCallback.biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS){
						DiscoveredFeature feature=DiscoveredFeature.BiometricLogin;
						boolean trigger = KlientAccessManager.markFeatureDiscovered(feature);
						if(!trigger){
							mergeCallback.run();
						}else{
							new AlertDialog.Builder(this)
									.setTitle(feature.TitelId)
									.setMessage(feature.DetailsId)
									.setPositiveButton(R.string.yes, new BiometricLoginDialogClickListener(this, mergeCallback, 0))
									.setNegativeButton(R.string.no, new BiometricLoginDialogClickListener(this, mergeCallback, 1))
									.setCancelable(false)
									.show();
						}
					}else{
						mergeCallback.run();
					}
				}else{
					mergeCallback.run();
				}
			} else{
				finish();
			}
		}
	}
	
	/**
	 * Restarts the data refresh from the blocked panel. Both blocked buttons are disabled until
	 * updateLoginLayout enables them again. The call returns early while a refresh is running, so
	 * repeated taps do not stack syncs.
	 */
	public final void resetLoginView() {
		if(waiting || loadingRequest){ return; }
		
		blockedPrimaryButton.setEnabled(false);
		blockedSecondaryButton.setEnabled(false);
		showProgress();
		updateTitleArea();
		lastExtId = null;
		if(currentUser!=null){
			refreshUserData();
		}else{
			onRefreshRequested(false);
		}
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		pinEntry.setText("");
	}

	public TextView blockedTitle;
	public TextView blockedBody;
	public Button blockedPrimaryButton;
	public Button blockedSecondaryButton;
	public ImageView blockedIcon;


	/**
	 * Falls back to the other login type when the current one is not allowed but the other is. The
	 * type is saved as the user's setting when the caller reports a new selection or a fallback
	 * happened, and only if the user has any method.
	 */
	public final void updateLoginType(boolean selectionChanged) {
		boolean loginTypeChanged = false;

		// Falls Typ gesperrt, Wechseln
		if (loginType == MitarbeiterLoginType.LoginVivPwd && !isPasswordLoginAllowed(currentUser) && isPinLoginAllowed(currentUser)) {
			loginType = MitarbeiterLoginType.LoginPin;
			loginTypeChanged = true;
		} else if (loginType == MitarbeiterLoginType.LoginPin && !isPinLoginAllowed(currentUser) && isPasswordLoginAllowed(currentUser)) {
			loginType = MitarbeiterLoginType.LoginVivPwd;
			loginTypeChanged = true;
		}

		if (selectionChanged || loginTypeChanged) {
			if (hasAnyLoginMethod()) {
				AppServices.UserSettingsWriter.saveSetting(
						UserSetting.UserSettingType.MitarbeiterLoginType,
						true,
						"",// Default für Settings ohne Bemerkung
						loginType.id,// Num1... LoginType
						0,// Num2
						currentUser.externalId);
			}
		}
	}

	public final void switchPinPage(int page) {
		// Requests for a page that does not exist, or for the page already shown, are ignored.
		if (page >= pinSwitcher.getChildCount() || pinSwitcher.getDisplayedChild() == page)
			return;

		switch (page)
		{
		// Going back to the PIN pad has no animation; showing the error page fades in and out over
		// 250 ms.
		case 0://PinPad
			pinSwitcher.setInAnimation(null);
			pinSwitcher.setOutAnimation(null);
			break;
		case 1://ErrorMessage
			Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
			Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
			fadeInAnimation.setDuration(250);
			fadeOutAnimation.setDuration(250);
			pinSwitcher.setInAnimation(fadeInAnimation);
			pinSwitcher.setOutAnimation(fadeOutAnimation);
			break;
		}
		pinSwitcher.setDisplayedChild(page);
	}

	/**
	 * With viewChanged false every page is hidden, which callers use before a redraw. With true,
	 * exactly one of PIN, password or blocked is shown, and the forgot-password button follows the
	 * PIN page. The blocked group uses GONE while the others keep their space with INVISIBLE.
	 */
	public final void updateLoginLayout(boolean viewChanged) {
		boolean pinViewPage, passwordViewPage, pwdForgotPage, blockedPage;

		boolean popupView = (currentUser != null ? !hasAnyLoginMethod() : noLoginMethodsAvailable());

		if (viewChanged) {
			pinViewPage = !popupView
					&& loginType == MitarbeiterLoginType.LoginPin;
			passwordViewPage = !popupView
					&& loginType == MitarbeiterLoginType.LoginVivPwd;
			pwdForgotPage = pinViewPage;
			blockedPage = popupView;
		} else {
			pinViewPage = passwordViewPage = pwdForgotPage = blockedPage = false;
		}

		setViewVisibility(R.id.pinswitcher, pinViewPage ? View.VISIBLE : View.INVISIBLE);
		setViewVisibility(R.id.numpadcard, pinViewPage ? View.VISIBLE : View.INVISIBLE);
		setViewVisibility(R.id.vivPwdLayout, passwordViewPage ? View.VISIBLE : View.INVISIBLE);
		setViewVisibility(R.id.pwdForgotBtn, pwdForgotPage ? View.VISIBLE : View.INVISIBLE);
		setViewVisibility(R.id.login_blocked_group, blockedPage ? View.VISIBLE : View.GONE);

		boolean loginTypeChanged = previousLoginType != loginType;
		// Input is cleared and the buttons disabled only when the type actually changes from a
		// previous value; the first assignment just records the type.
		if (viewChanged && loginTypeChanged) {
			if (previousLoginType != null) {
				enteredPin = "";
				pinCount = 0;
				pinEntry.setText("");
				vivPwdEdit.setText("");

				okButton.setEnabled(false);
				vivPwdButton.setEnabled(false);
			}
			previousLoginType = loginType;
		}

		if (blockedPage) {
			String visaTitle = getString(R.string.login_assist);

			blockedPrimaryButton.setEnabled(true);
			blockedSecondaryButton.setEnabled(true);

			// Kein Login verfügbar - Title und sub
			// icon entspr. setzen
			if (!noLoginMethodsAvailable()) {
				blockedIcon.setImageResource(R.drawable.vc_account_multiple);

				blockedTitle.setText(R.string.login_blocked_title_user);
				blockedBody.setText(R.string.login_no_method_user);
				blockedPrimaryButton.setText(R.string.login_blocked_choose_user);
				blockedPrimaryButton.setOnClickListener(new MitarbeiterLoginClickListener(this, 6));

				//TODO RuntimeCheck für CanAccess!
				blockedSecondaryButton.setVisibility(View.GONE);
			}
			else if(isAssistEnabled()) {
				blockedIcon.setImageResource(R.drawable.vc_assist);

				blockedTitle.setText(getString(R.string.login_only_assist, visaTitle));
				blockedBody.setText(R.string.login_blocked_body_assist);

				blockedPrimaryButton.setText(getString(R.string.login_blocked_action_assist, visaTitle));
				blockedPrimaryButton.setOnClickListener(new MitarbeiterLoginClickListener(this, 7));

				//TODO RuntimeCheck für CanAccess!
				blockedSecondaryButton.setVisibility(View.VISIBLE);
			} else {
				blockedIcon.setImageResource(R.drawable.vc_lock);

				blockedTitle.setText(R.string.login_no_method);
				blockedBody.setText(R.string.sync_ask_admin);
				blockedPrimaryButton.setText(R.string.login_refresh_settings);
				blockedPrimaryButton.setOnClickListener(new MitarbeiterLoginClickListener(this,1));

				//TODO RuntimeCheck für CanAccess!
				blockedSecondaryButton.setVisibility(View.GONE);
			}
		}
	}

	public BiometricAuthCallback biometricHelper;
	/**
	 * The prompt info and the helper are created once and reused. Success is reported through the
	 * ActivityCallback with code 28 set on the helper.
	 */
	public final void showBiometricPrompt() {
		if (promptInfo == null) {
			promptInfo = new BiometricPrompt.PromptInfo.Builder()
					.setTitle(getString(R.string.biometric_login_title))
					.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
					.setNegativeButtonText(getString(R.string.biometric_login_cancel))
					.build();
		}

		if (biometricHelper == null) {
			biometricHelper = new BiometricAuthCallback(this);
			biometricHelper.successCallback = new ActivityCallback(this, 28);
		}

		biometricHelper.prompt.authenticate(promptInfo);
	}

	/**
	 * Only buttons with one-character text count as keypad digits. While the error page shows, a
	 * tap starts a new entry with that digit; otherwise it is appended, up to a maximum of 8
	 * characters.
	 */
	public void onButtonClick(View v) {
		Button tappedButton = (Button) v;
		if (inputLocked) {
			return;
		}
		String umlaut = tappedButton.getText().toString();
		if (umlaut.length() == 1 && pinEntry.getText() != null) {

			if (pinSwitcher.getDisplayedChild() == 1) //Bereits error -> Messagewechsel
			{
				pinCount = 1;//wegen ok
				enteredPin = umlaut;
				pinEntry.setText(umlaut);

			} else if (pinEntry.getText().length() < 8) {
				pinCount++;
				enteredPin = enteredPin + umlaut;

				pinEntry.setText(enteredPin);
			}
		}
	}
	

	/**
	 * Removes the last digit by cutting enteredPin to the decremented count. animateNextText is
	 * turned off for this update.
	 */
	public void onButtonBackClick(View v) {

		if (pinCount > 0 && !inputLocked) {
			pinCount--;
			enteredPin = enteredPin.substring(0, pinCount);
			pinEntry.animateNextText = false;
			pinEntry.setText(enteredPin);
		}
	}

	/**
	 * An empty PIN field blocks submitting. The check uses the PIN field even in password mode.
	 */
	public void onClickOK(View v) {
		if (pinEntry.getText().length() > 0 && !inputLocked) {
			submitLogin();
		}
	}
	
	@Override
	public final void onLoadFinished(String mainframeContent, boolean allesOK, boolean noTimeout) {
		
		super.onLoadFinished("", allesOK, noTimeout);
		
		hideProgress();
		setMenuItemVisible(R.id.login_sync_options, allesOK || isSyncOptionAvailable());
		setMenuItemVisible(R.id.login_type, !allesOK && supportsBothLoginTypes());
		
		updateTitleArea();
		
	}

	/**
	 * In PIN mode the message is shown only when someone can log in. An empty message returns to
	 * the pad, and a real message shows the error page and disables OK. In password mode the text
	 * goes to the field, and with pwdError set the field's enabled state follows inputLocked.
	 */
	public final void showError(String message, final boolean pwdError){
		if(loginType==MitarbeiterLoginType.LoginPin) {
			if (!(currentUser != null ? hasAnyLoginMethod() : !noLoginMethodsAvailable())) {
				return;
			}

			errorMessageView.setText(message);

			if (TextUtils.isEmpty(message)) {
				switchPinPage(0);
			} else {
				switchPinPage(1);
				okButton.setEnabled(false);
			}
		} else if(loginType==MitarbeiterLoginType.LoginVivPwd){
			vivPwdEdit.setErrorText(message);

			if(pwdError && vivPwdEdit.getEditText()!=null){
				vivPwdEdit.getEditText().setEnabled(!inputLocked);
			}
		}
	}

	/**
	 * Hides the avatar and user area when no login method exists. Otherwise it shows name,
	 * initials and, if the device option is on, the joined qualification names. A selected user
	 * also clears any PIN error. It ends by calling isLockedOut so a running lockout is re-applied
	 * after redraws.
	 */
	public final void updateUserDisplay() {
		boolean noMap= noLoginMethodsAvailable();
		if(noMap){
			avatarView.setVisibility(View.INVISIBLE);
		}else{
			ViewUtils2.setAccountIcon(currentUser, avatarView, R.id.icon_account, this);
		}
		
		memberView.setVisibility(noMap?View.INVISIBLE:View.VISIBLE);
		setViewVisibility(R.id.mitarbeiter_login_daten, noMap?View.INVISIBLE:View.VISIBLE);
		
		
		if (currentUser != null && !noMap) {
			nameView.setVisibility(View.VISIBLE);
			kuerelView.setVisibility(View.VISIBLE);
			qualificationView.setVisibility(View.GONE);

			nameView.setText(currentUser.toVornameName());
			kuerelView.setText("(" + currentUser.Handzeichen + ")");
			memberView.setContentDescription(getString(R.string.access_select_user_selected)+currentUser.toVornameName());

			if (AppServices.deviceConfigDao.isOptionEnabled(DeviceConfig.Option_CheckMitarbeiterQualifikation, false)) {
				Mitarbeiter mitarbeiter = (Mitarbeiter) AppServices.mitarbeiterFilter.findByExtId(currentUser.iMitarbeiter);
				if (mitarbeiter != null) {
					MyArrayList<String> namesList = new MyArrayList<String>();
					for (Integer q : mitarbeiter.Qualifikationen) {
						GlobalInit init = (GlobalInit) DaoHolderMain.mitarbeiterQualiDao.findByExtId(q);
						if (init != null) {
							namesList.add(init.InitCont);
						}
					}

					String qualis = TextFormatUtils.joinStrings(", ", namesList);
					qualificationView.setText(qualis);
					if (!TextUtils.isEmpty(qualis)) {
						qualificationView.setVisibility(View.VISIBLE);
					}
				}
			}

			showError("",false);
		} else {
			nameView.setText("");
			kuerelView.setText("");
			qualificationView.setText("");
			qualificationView.setVisibility(View.GONE);

			memberView.setContentDescription(getString(R.string.access_select_user));
		}

		isLockedOut();
	}

	public final void refreshUserData() {
		// Runs a connection test and a sync sequence at most once per user id. loadingRequest
		// stays true until MitarbeiterLoginCallback handles the result.
		if(currentUser!=null && !currentUser.getExtId().equals(lastExtId)){
			lastExtId = currentUser.getExtId();
			
			ArrayList items=new MyArrayList<>();
			items.add(new ConnectionTestSync(SyncLogTrigger.AD_HOC_GET));
			items.add(new PictureSyncTask(SyncLogTrigger.AD_HOC_GET, null, 3));
			loadingRequest=true;
			SyncRequestBuilder.subscribeSequential(items, new MitarbeiterLoginCallback(this));
		}
	}

	/**
	 * Lockout starts after more than five failures and lasts one minute per failure above five,
	 * counted from the last failure. Example: 8 failures give 3 minutes. While time remains, any
	 * old timer is cancelled, input is locked and a LoginLockoutTimer runs for the remaining
	 * milliseconds.
	 */
	public final boolean isLockedOut() {
		AppStateStore appState = AppServices.hashFilter;
		int failedLogins = appState.getIntValue("FailedLoginCount");
		MyDateTimeSeconds lastFailedLogin = new MyDateTimeSeconds();

		if (appState.getTypedValue("LastFailedLoginWithSecounds", MyDateTimeSeconds.class) != null) {
			MyDateTimeSeconds tmp = appState.getTypedValue("LastFailedLoginWithSecounds", MyDateTimeSeconds.class);
			lastFailedLogin.setDateTime(tmp);
		}
		if (failedLogins > 5) {
			MyDateTimeSeconds noLoginUntil = new MyDateTimeSeconds(lastFailedLogin);
			MyDateTimeSeconds currentTime = new MyDateTimeSeconds(MyDateTimeSeconds.getCurrentDateTime());

			int lockMins = failedLogins - 5;
			noLoginUntil.addMinutes(lockMins);

			long diff = noLoginUntil.getDateTime().getTime() - currentTime.getDateTime().getTime();

			if (diff > 0) { //NoLogin
				if (lockoutTimer != null) {
					lockoutTimer.cancel();
				}
				inputLocked = true;

				lockoutTimer = new LoginLockoutTimer(this, diff).start();

				return true;
			}
		}
		return false;
	}

	public final void setMenuItemVisible(int menuResId, boolean visible) {
		MenuItem menuItem = getActionToolbar().getMenu().findItem(menuResId);
		if (menuItem != null) {
			menuItem.setVisible(visible);
		}
	}

	/**
	 * Assist SSO is enabled only when the stored ANMELDEOPTION_ASSIST value is not DEAKTIVIERT,
	 * the device is locked, and the current user does not have VISA login disabled. A missing
	 * value defaults to DEAKTIVIERT, which gives false.
	 */
	public final boolean isAssistEnabled() {
		boolean result = true;
		Object assistSettingObj = AppServices.hashFilter.getValueOrDefault(AnmeldeverfahrenOptionsEnum.DEAKTIVIERT, "ANMELDEOPTION_ASSIST");

		if (assistSettingObj != AnmeldeverfahrenOptionsEnum.DEAKTIVIERT) {
			if (!PflegeConfigHelper.isDeviceLocked()) {
				result = false;
			} else if (currentUser != null && currentUser.IsVISAAnmeldungDeaktiviert) {
				result = false;
			}

		} else {
			result = false;
		}

		return result;
	}

	/**
	 * Sync options are offered when no users are stored yet or when no one can log in.
	 */
	public final boolean isSyncOptionAvailable(){
		boolean hasUser = AppServices.benutzerDao.dao.count(null, null) == 0;
		return hasUser ? true : noLoginMethodsAvailable();
	}

	@Override
	public final boolean isAnyRefreshing(){
		return waiting;
	}

	@Override
	public final void onRefreshRequested(boolean refresh) {
		SyncLogTrigger logTrigger = refresh ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET;
		SyncResult task = new PictureSyncTask(logTrigger, null, 3);

		if (ssoToken != null) {
			runOnUiThread(new LoginRunnable(this,  1));

			KindedSyncTask syncItem = new KindedSyncTask();
			syncItem.requestKey = ssoToken;

			task.addChild(syncItem);
			task.resumeWith(syncCallback);
		} else {
			startSync(task);
		}
	}

	public final void startSsoLogin() {
		// If building the URL fails, requestUrl stays empty and an error toast is shown instead of
		// opening a browser.
		String requestUrl = "";
		try {
			requestUrl = OAuthHelper.buildAuthUrl();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		if (!TextUtils.isEmpty(requestUrl)) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl)));
			} catch (ActivityNotFoundException e) {
				AppHelpers.recordThrowable(e);
				Toast toast = Toast.makeText(getApplicationContext(), R.string.assist_sso_no_browser, Toast.LENGTH_LONG);
				toast.show();
			}
		} else {
			Toast toast = Toast.makeText(getApplicationContext(), R.string.assist_sso_error, Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * Chooses the title page: the wait message while busy, a red hint when no user is selected,
	 * otherwise the user's name page (child 0). For a selected user, the stored login type is
	 * applied, or a default is picked and saved. The assist toolbar item is created if it does not
	 * exist yet.
	 */
	public final void updateTitleArea() {
		int nameFlipperView = 1;

		if (waiting) {
			infoMessageView.setText(getString(R.string.mitarbeiter_wait_message));
		} else {
			if (currentUser == null) {
				IconTextBuilder infoMessageBuilder = new IconTextBuilder();
				String title;

				// The hint text and icon depend on whether the refresh loaded no users at all or
				// the user simply still has to be chosen.
				if (AppServices.benutzerDao.dao.count(null, null) == 0) {
					avatarView.setImageDrawable(ViewUtils2.getTintedDrawable(getResources(), R.drawable.vc_close, R.color.material_Red, this));
					title = getString(R.string.mitarbeiter_login_refresh_failed);
				} else {
					title = getString(R.string.mitarbeiter_login_auswahl);
					ViewUtils2.setAccountIcon(currentUser, avatarView, R.id.icon_account, this);
				}

				infoMessageBuilder.appendColored(ContextCompat.getColor(this, R.color.material_Red), title);
				infoMessageView.setText(SpannableString.valueOf(infoMessageBuilder));
				updateUserDisplay();
				updateLoginLayout(true);
			} else {
				UserSetting userSetting = AppServices.UserSettingsWriter.findSetting(
						currentUser.externalId,
						UserSetting.UserSettingType.MitarbeiterLoginType
				);

				if (userSetting == null) {
					// With no stored choice, PIN is preferred when allowed and password is used
					// otherwise; the choice is persisted only if some method exists.
					loginType = isPinLoginAllowed(currentUser) ? MitarbeiterLoginType.LoginPin : MitarbeiterLoginType.LoginVivPwd;
					if (hasAnyLoginMethod()) {
						AppServices.UserSettingsWriter.saveSetting(
								UserSetting.UserSettingType.MitarbeiterLoginType,
								true,
								"",
								loginType.id,
								0,
								currentUser.externalId);
					}
				} else {
					// Gewählten loginType übernehmen
					loginType = MitarbeiterLoginType.getById(userSetting.Num1);
					updateLoginType(false);
				}

				MenuItem item = getActionToolbar().getMenu().findItem(R.id.login_type);
				if (item != null) {
					item.setIcon(loginType.iconRes);
					item.setVisible(supportsBothLoginTypes());
				}

				updateLoginLayout(true);
				nameFlipperView = 0;
			}
		}

		if (nameSwitcher.getDisplayedChild() != nameFlipperView)
			nameSwitcher.setDisplayedChild(nameFlipperView);

		boolean assistEnabled = isAssistEnabled();

		MenuItem item = getActionToolbar().getMenu().findItem(R.id.login_assist_sso);
		if (item != null) {
			item.setIcon(R.drawable.vc_assist);
			item.setVisible(assistEnabled);
		} else if (assistEnabled) {
			addAssistMenuItem(getActionToolbar().getMenu());
		}
	}
}
