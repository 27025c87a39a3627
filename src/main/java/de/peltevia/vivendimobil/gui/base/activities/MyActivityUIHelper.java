/*
 * Base Android activity that provides shared screen behavior: NFC reader setup tied to the
 * lifecycle, pull-to-refresh gated by a connectivity check, sync error dialogs, and helpers that
 * bind configurable layout fields, titles and view text. onCreate requests reader mode when the
 * app-wide NFC flag is set, and onResume and onPause switch foreground handling on and off through
 * the same NfcModule. A swipe gesture runs onRefresh, then checkConnection, then either the
 * onRefreshRequested hook or onLoadFinished, which stops both spinners. handleError maps
 * exceptions to message codes, and showSyncDialog turns those codes into titled dialogs. The
 * toolbar and swipe layouts are looked up lazily and cached in fields, so their getters return
 * null until a layout holding those ids has been set.
 */
package de.peltevia.vivendimobil.gui.base.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceWartungsprotokollEdit;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelItemContainer;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.MySwipeRefreshLayout;
import de.peltevia.vivendimobil.sync.VivendiRequestException;
import de.peltevia.vivendimobil5.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import unnamed.ApiClientFactory;
import unnamed.LabelTextInput;
import unnamed.LayoutFieldTarget;
import unnamed.DaldaroSpeechAssistant;
import unnamed.ViewUtils2;
import unnamed.ChooseClientClickListener;
import unnamed.BaseActivity;
import unnamed.SyncSettingsHelper;
import unnamed.BaseActivity2;
import unnamed.IconTextBuilder;
import unnamed.MultiActionTask;
import unnamed.NameChangeNotifier;
import unnamed.DialogButtonClickListener;
import unnamed.AppServices;
import unnamed.SpeedDialHost;
import unnamed.NfcTagCallback;
import unnamed.AppContext;
import unnamed.NfcModule;
import unnamed.StringJoiner2;

/**
 * Implements OnRefreshListener so both swipe layouts report to onRefresh, and SpeedDialHost so a
 * speed-dial button can reach its host views and resources through the overrides near the end.
 */
public class MyActivityUIHelper extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, SpeedDialHost
{
	public DaldaroSpeechAssistant sharedHelper;
	/**
	 * Automatische Rotation bei View Events.
	 */
	public boolean autoOrientation = true;
	/**
	 * Refresh aktiviert.
	 */
	public boolean refreshEnabled = false;
	/**
	 * Swipeable Layout.
	 */
	public MySwipeRefreshLayout swipeLayout = null;
	/**
	 * Swipeable Layout der Leeransicht.
	 */
	public MySwipeRefreshLayout emptySwipeLayout = null;
	/**
	 * Fehler anzeigen wenn Synchronisation nicht moeglich.
	 */
	public final boolean showErrors = true;
	/**
	 * Titel als Resource Id
	 */
	public int titleResId = R.string.new_entry;

	/**
	 * Cache filled by getActionToolbar; it stays null until a Toolbar with the action_toolbar id
	 * is found.
	 */
	public Toolbar actionToolbar = null;
	/**
	 * Progress Bar Support.
	 */
	public boolean progressBarEnabled = false;
	/**
	 * Fortschrittsbalken.
	 */
	public ProgressBar progressBar = null;
	/**
	 * Fortschrittsbaken.
	 */
	public ProgressDialog progressDialog = null;
	/**
	 * NFC Helper Klasse.
	 */
	public final NfcModule nfcHelper;
	/**
	 * Aktueller Klient.
	 */
	public Klient klient = null;

	/**
	 * Builds the NfcModule with no adapter, NFC handling off, no scanned tag and writer mode off;
	 * onCreate fills in the adapter later, because getDefaultAdapter needs the activity as a
	 * context.
	 */
	public MyActivityUIHelper()
	{
		// Hilfsobjekt fuer diese Activity erzeugen (Ergebnis wird nicht gespeichert).
		new MultiActionTask(this, 4);
		final NfcModule helper = new NfcModule();
		helper.mNfcAdapter = null;
		helper.mHandelNfc = false;
		helper.mScannedTag = null;
		helper.mScannedTagTechlist = "";
		helper.mWriterMode = false;
		// nfcHelper is final, so this one instance is shared by onCreate, onResume, onPause and
		// updateKlientTitle.
		nfcHelper = helper;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// progressBarEnabled is set by initRefreshLayouts when a swipe layout exists; the bar is
		// looked up again on each resume and skipped while the activity is finishing.
		if (progressBarEnabled && !this.isFinishing())
		{
			progressBar = (ProgressBar) findViewById(R.id.progress_bar);
			progressBar.setMax(130);
			// The indeterminate and determinate drawables get the same tint, so the bar looks the
			// same in either mode.
			final int color = ContextCompat.getColor(Global.appContext, R.color.progressbar);
			ViewUtils2.tintDrawable(progressBar.getIndeterminateDrawable(), color);
			ViewUtils2.tintDrawable(progressBar.getProgressDrawable(), color);
		}
		// Turned on after the superclass resume and turned off in onPause, so NFC foreground
		// handling covers only the resumed period.
		nfcHelper.enableForeground(this, true);
	}

	@Override
	public void onPause()
	{
		// Turned off before the superclass pause runs, the mirror image of onResume.
		nfcHelper.enableForeground(this, false);
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final NfcModule nfc = this.nfcHelper;
		// Reader mode is requested only when the app-wide NFC flag is set; otherwise the adapter
		// is cleared. On a device without NFC, getDefaultAdapter returns null and the method
		// returns with mNfcAdapter null.
		if (AppContext.nfcModule.isFlagSet())
		{
			final NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(this);
			nfc.mNfcAdapter = defaultAdapter;
			if (defaultAdapter == null)
			{
				return;
			}
			// FLAG_READER_NFC_A limits polling to NFC-A tags; found tags go to NfcTagCallback,
			// which gets both the module and this activity.
			defaultAdapter.enableReaderMode(this, new NfcTagCallback(nfc, this), NfcAdapter.FLAG_READER_NFC_A, null);
			return;
		}
		nfc.mNfcAdapter = null;
	}

	/**
	 * Warteanimation anhalten.
	 */
	public void hideProgress()
	{
		// The user's orientation setting is reapplied on every call, even when no dialog is open.
		applyOrientationSetting();
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			// Clearing the field makes a second call skip the dismiss.
			progressDialog = null;
		}
	}

	/**
	 * Empty here; subclasses can override it to react after a sync.
	 */
	public void onPostSync()
	{
	}

	/**
	 * Whether the speech assistant's overlay may show on this screen; the dashboards and the visit
	 * screen decide in SpeechAssistantManager.isOverlayActive.
	 */
	public boolean isSpeechAssistantAllowed()
	{
		// Every screen gets false unless a subclass overrides this.
		return false;
	}

	public boolean isAnyRefreshing()
	{
		// A missing layout counts as idle, so the result is true only if at least one existing
		// layout is refreshing; e.g. no swipe layout and an empty-view layout that is refreshing
		// gives true.
		final boolean swipeIdle = this.getSwipeLayout() == null || !this.getSwipeLayout().isRefreshing();
		final boolean emptySwipeIdle = this.getEmptySwipeLayout() == null || !this.getEmptySwipeLayout().isRefreshing();
		return !swipeIdle || !emptySwipeIdle;
	}

	/**
	 * Pruefen ob ein Webserver konfiguriert und eine Verbindung vorhanden ist.
	 *
	 * @return {@code true} wenn Verbindung steht.
	 */
	public static boolean checkConnection(final Context context, final boolean showErrors)
	{
		ConnectivityManager conMan;
		conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final String proxyServer1 = SyncSettingsHelper.getProxyUrl1();
		final String proxyServer2 = SyncSettingsHelper.getProxyUrl2();
		// At least one proxy URL must be non-empty; when both are empty the method goes straight
		// to code 17, which showSyncDialog shows as the no-web-server warning.
		if (proxyServer1.length() > 0 || proxyServer2.length() > 0)
		{
			boolean allowRoaming = false;
			try
			{
				// Roaming is disallowed by default, and this default stays if reading the device
				// option throws.
				allowRoaming = AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Sync_While_Roaming, false);
			} catch (final Exception ignored)
			{
			}
			if (conMan.getActiveNetworkInfo() != null)
			{
				final NetworkInfo[] netInfos = conMan.getAllNetworkInfo();
				if (netInfos != null)
				{
					// The networks are scanned in order and only the first CONNECTED or CONNECTING
					// one decides: it returns true if roaming is allowed or it is not roaming, and
					// otherwise the loop breaks. With roaming disallowed and a roaming network
					// first, a later non-roaming network is never reached and the result is false.
					for (final NetworkInfo netInfo : netInfos)
					{
						if (netInfo != null)
						{
							if (netInfo.isConnectedOrConnecting())
							{
								final NetworkInfo.State state = netInfo.getState();
								final boolean roaming = netInfo.isRoaming();
								if (NetworkInfo.State.CONNECTED == state || NetworkInfo.State.CONNECTING == state)
								{
									if (allowRoaming || !roaming)
									{
										return true;
									}
									break;
								}
							}
						}
					}
				}
			}
			// Reached when there is no active network or no acceptable one; code 11 produces the
			// no-connection title with the web server URL as the additional detail.
			if (showErrors)
			{
				// keine Netzwerkverbindung
				showSyncDialog(context, 11, "");
			}
			return false;
		}
		else
		{
			if (showErrors)
			{
				// kein Webserver konfiguriert
				showSyncDialog(context, 17, "");
			}
			return false;
		}
	}

	/**
	 * Generiere eine Fehlermeldung als MessageBox fuer eine Synchronisierung.
	 *
	 * @param messageCode        Fehler-Code.
	 * @param errorDetailMessage Fehler-Details.
	 */
	public static void showSyncDialog(final Context context, final int messageCode, final String errorDetailMessage)
	{
		// The web server text used by codes 11 and 16 always carries the fixed prefix, whatever
		// baseUrl holds.
		String baserUrl = "Webserver:\n" + ApiClientFactory.baseUrl;
		// Any exception while building or showing the dialog is swallowed, so a failing context
		// just shows nothing.
		try
		{
			String title;
			// Codes 1 and 3 get the success title, codes 11 and 16 the no-connection title, and
			// every other code the failure title.
			if (messageCode == 1 || messageCode == 3)
			{
				title = context.getString(R.string.sync_successfull);
			}
			else if (messageCode == 11 || messageCode == 16)
			{
				title = context.getString(R.string.sync_no_connection);
			}
			else
			{
				title = context.getString(R.string.sync_failure);
			}
			String message = "";
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setCancelable(false);
			builder.setNeutralButton(R.string.ok, null);
			// Code 1 shows the data-received text plus the details, or falls back to the
			// no-new-data text when the details are empty; only code 1 gets a listener on OK,
			// while code 3 keeps a plain OK button.
			if (messageCode == 1 || messageCode == 3)
			{
				message = context.getString(R.string.sync_no_new_data);
				if (messageCode == 1)
				{
					message = context.getString(R.string.sync_data_received);
					if (errorDetailMessage.length() > 0)
					{
						message += errorDetailMessage;
					}
					else
					{
						message = context.getString(R.string.sync_no_new_data);
					}
					builder.setNeutralButton(R.string.ok, new DialogButtonClickListener(9));
				}
				else
				{
					builder.setNeutralButton(R.string.ok, null);
				}
			}
			else if (messageCode == 13)
			{
				message = context.getString(R.string.sync_server_error) + "\n\n";
				message += context.getString(R.string.sync_ask_admin);
				message += buildAdditionalMessage(context, errorDetailMessage);
			}
			else if (messageCode == 2)
			{
				message = context.getString(R.string.sync_failure_detail) + "\n\n";
				message += context.getString(R.string.sync_ask_admin);
				message += buildAdditionalMessage(context, errorDetailMessage);
			}
			else if (messageCode == 11)
			{
				message = context.getString(R.string.sync_no_network) + "\n\n";
				message += context.getString(R.string.sync_ask_admin);
				// For code 11 the extra block shows the web server URL instead of
				// errorDetailMessage.
				message += buildAdditionalMessage(context, baserUrl);
			}
			else if (messageCode == 17)
			{
				message = context.getString(R.string.warning_no_webserver) + "\n\n";
				message += context.getString(R.string.sync_ask_admin);
			}
			else if (messageCode == 16)
			{
				message = context.getString(R.string.sync_no_service) + "\n\n";
				message += context.getString(R.string.sync_ask_admin);
				message += buildAdditionalMessage(context, errorDetailMessage);
				// Code 16 shows the details block and then the web server URL again at the end.
				if (!TextUtils.isEmpty(baserUrl))
				{
					message += "\n\n" + baserUrl;
				}
			}
			else if (messageCode == 18)
			{
				// Code 18 starts from an empty message, so it has no heading line; handleError
				// uses it for socket timeouts, with the timeout text as details.
				message += context.getString(R.string.sync_ask_admin);
				message += buildAdditionalMessage(context, errorDetailMessage);
			}
			else if (messageCode == 10)
			{
				message = context.getString(R.string.sync_device_not_registred) + "\n\n";
				message += context.getString(R.string.sync_ask_admin);
			}
			else
			{
				// Unknown codes show the admin hint followed by the bare number, e.g. code 5 ends
				// with a blank line and "5".
				message = context.getString(R.string.sync_ask_admin) + "\n\n";
				message += messageCode;
			}
			builder.setTitle(title);
			builder.setMessage(message);
			builder.create().show();
		} catch (final Exception ignore)
		{
		}
	}

	/**
	 * Zusaetzliche Meldung mit Ueberschrift, leer wenn keine Meldung vorhanden.
	 */
	public static String buildAdditionalMessage(final Context context, final String additionalMessage)
	{
		// Null or empty input returns "", so callers can append the result without checking;
		// otherwise the details follow a heading line after a blank line.
		if (!TextUtils.isEmpty(additionalMessage))
		{
			return StringJoiner2.concat("\n\n" + context.getString(R.string.sync_additional_message) + "\n", additionalMessage);
		}
		return "";
	}

	/**
	 * Beschriftung eines Layout Feldes, sonst der Standardwert.
	 */
	public static String getLayoutFeldLabel(final LayoutFeldType layoutFeldType, final String defaultLabel)
	{
		// Looked up without an activity assignment; the configured label wins only if the field
		// exists, is active and has a non-empty label.
		final LayoutFeld layoutFeld = AppServices.dateRangeAll.findLayoutFeld(layoutFeldType, null);
		if (layoutFeld != null && layoutFeld.isActive() && !TextUtils.isEmpty(layoutFeld.Bezeichnung))
		{
			return layoutFeld.Bezeichnung;
		}
		return defaultLabel;
	}

	/**
	 * Layout Feld aktiv? Nicht konfigurierte Felder gelten als aktiv.
	 */
	public static boolean isLayoutFeldActive(final LayoutFeldType layoutFeldType)
	{
		final LayoutFeld layoutFeld = AppServices.dateRangeAll.findLayoutFeld(layoutFeldType, null);
		if (layoutFeld != null)
		{
			return layoutFeld.isActive();
		}
		return true;
	}

	// Ergebnis der Klientenauswahl behandeln.
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		// Only this request code is handled here; a missing extra yields id 0 and no name is
		// passed. The superclass is still called for every result, and because this method is
		// final, subclasses react through handleChoice.
		if (requestCode == 3425)
		{
			handleChoice(data.getIntExtra("OUT_PARAM_CHOOSED_ID", 0), null);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Behandle Ergebnis aus Dialog mit Auswahlperson.
	 *
	 * @param selectId   Gewaehlte Id.
	 * @param selectName Gewaehlter Name.
	 */
	public void handleChoice(int selectId, String selectName)
	{
		// Posting to the UI thread lets callers invoke this from any thread.
		runOnUiThread(new NameChangeNotifier(this, selectName, selectId));
	}

	@Override
	public final void onRefresh()
	{
		// showErrors is a final true, so a failed check always shows a dialog; onLoadFinished then
		// stops any spinner the swipe started.
		if (checkConnection(this, showErrors))
		{
			onRefreshRequested(true);
		}
		else
		{
			onLoadFinished("", false, false);
		}
	}

	/**
	 * Empty hook; subclasses start their load here and are expected to end it through
	 * onLoadFinished.
	 */
	public void onRefreshRequested(final boolean showProgress)
	{
	}

	public void onLoadFinished(final String resultCodeMessage, boolean showProgress, final boolean isManualSync)
	{
		// Only acts when the main swipe layout exists; it hides the progress bar and stops the
		// spinners of both layouts.
		if (this.hasSwipeLayout())
		{
			if (progressBar != null)
			{
				progressBar.setVisibility(View.GONE);
			}
			this.setRefreshing(false);
		}
	}

	/**
	 * Bildschirmausrichtung aus den Benutzereinstellungen anwenden.
	 */
	public final void applyOrientationSetting()
	{
		if (this.autoOrientation)
		{
			// A stored value of 1 means portrait, 2 landscape and 3 the user's choice; 3 is also
			// the default when nothing is stored, and other values leave the orientation
			// unchanged. Nothing happens when autoOrientation is false.
			final int orientation = AppServices.userSettingsWriter.getIntSetting(3, UserSetting.UserSettingType.Orientation);
			switch (orientation)
			{
				case 1:
				{
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					break;
				}
				case 2:
				{
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					break;
				}
				case 3:
				{
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
					break;
				}
				default:
					break;
			}
		}
	}

	public void applyTheme()
	{
		// A theme id passed in the intent wins; otherwise the large-screen dialog mode picks the
		// theme, and both dialog modes stop the activity from finishing on outside touches.
		// setTheme only affects views inflated afterwards, so this must run before the content
		// view is set.
		if (this.getIntent().hasExtra("IN_PARAM_THEME_ID"))
		{
			this.setTheme(this.getIntent().getIntExtra("IN_PARAM_THEME_ID", R.style.VivendiMobilTheme_Material));
		}
		else
		{
			DialogWhenLargeMode dialogMode = this.getLargeModeDialog();
			if (dialogMode == DialogWhenLargeMode.Activity)
			{
				// Activity Mode.
				this.setTheme(R.style.VivendiMobilDialogTheme_Material);
				this.setFinishOnTouchOutside(false);
			}
			else if (dialogMode == DialogWhenLargeMode.Dialog)
			{
				this.setTheme(R.style.VivendiMobilDialogThemeSmall_Material);
				this.setFinishOnTouchOutside(false);
			}
			else
			{
				this.setTheme(R.style.VivendiMobilTheme_Material);
			}
		}
	}

	// UI Helper:

	/**
	 * Layout Feld nur binden, wenn die Geraeteeinstellung es erlaubt, sonst ausblenden.
	 */
	public final void bindLayoutFieldIfEnabled(View view, LayoutFeldType layoutFeldType, int deviceConfig)
	{
		// The device option defaults to off; when it is off the view is hidden and no layout field
		// is read.
		if (AppServices.katalogFilter.isOptionEnabled(deviceConfig, false))
		{
			bindLayoutField(view, layoutFeldType, null);
			return;
		}
		if (view != null)
		{
			view.setVisibility(View.GONE);
		}
	}

	public final void setListHeight(final AbsListView list, int id, int itemSize)
	{
		View view = null;
		// A height of 70 px is the fallback when inflation fails or the template measures 0.
		float itemHeight = 70f;
		final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(id, null);
		if (view != null)
		{
			view.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// measure(0, 0) passes UNSPECIFIED for both dimensions, so the template reports its
			// natural height.
			view.measure(0, 0);
			final int measured = view.getMeasuredHeight();
			if (measured > 0)
			{
				itemHeight = measured;
			}
		}
		if (list != null)
		{
			int sumDividerHeight = 0;
			if (list instanceof ListView)
			{
				// Dividers sit only between items, so there are itemSize - 1 of them, and none for
				// 0 or 1 items. Example: 4 items of 60 px with a 2 px divider give 60*4 + 2*3 =
				// 246 px.
				sumDividerHeight = ((ListView) list).getDividerHeight() * Math.max(itemSize - 1, 0);
			}
			float height = itemHeight * itemSize + sumDividerHeight + 0.0f;
			// The list must already have layout params, which it has once it has been inflated
			// into a parent.
			list.getLayoutParams().height = (int) height;
			list.requestLayout();
		}
	}

	public final void setRefreshing(boolean b)
	{
		// Both the list layout and the empty-view layout are set, so the spinner state matches
		// whichever one is showing.
		if (this.getSwipeLayout() != null)
		{
			this.getSwipeLayout().setRefreshing(b);
		}
		if (this.getEmptySwipeLayout() != null)
		{
			this.getEmptySwipeLayout().setRefreshing(b);
		}
	}

	/**
	 * Container auf- bzw. zuklappen.
	 */
	public final void setContainerState(final int viewId, final boolean expand)
	{
		final View view = findViewById(viewId);
		if (view != null)
		{
			// The id must belong to a LabelItemContainer; layoutItems(1) expands it and
			// layoutItems(2) collapses it.
			final LabelItemContainer container = (LabelItemContainer) view;
			if (expand)
			{
				container.layoutItems(1);
			}
			else
			{
				container.layoutItems(2);
			}
		}
	}

	public final void setRefreshEnabled(boolean enabled)
	{
		if (this.getSwipeLayout() != null)
		{
			this.getSwipeLayout().setEnabled(enabled);
		}
		if (this.getEmptySwipeLayout() != null)
		{
			this.getEmptySwipeLayout().setEnabled(enabled);
		}
		// The flag is stored even when neither layout exists.
		this.refreshEnabled = enabled;
	}

	/**
	 * Setze die Probs zu einem Button.
	 *
	 * @param viewId Steuerelement Id.
	 * @param value  Neue Beschriftung.
	 */
	public final void setButtonText(final int viewId, final String value)
	{
		final View view = findViewById(viewId);
		if (view != null)
		{
			// A LabelButton also loses its left icon; any other view here must be a Button, whose
			// compound drawables are all removed.
			if (view instanceof LabelButton)
			{
				((LabelButton) view).setText(value);
				((LabelButton) view).setLeftIcon(0);
			}
			else
			{
				((Button) view).setText(value);
				((Button) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
		}
	}

	/**
	 * Lese Layout Feld und setze Beschriftung, Platzhalter und Pflichtfeld.
	 *
	 * @param textView        Referenz zur TextBox
	 * @param layoutFieldType Layout Feldtyp der den Text liefert
	 * @param activityId      Optionale Zuordnung des Layout Feldes.
	 * @param activity        Aufrufende Activity.
	 */
	public static void applyLayoutField(final View textView, final LayoutFeldType layoutFieldType, final Integer activityId, HausnotrufDeviceWartungsprotokollEdit activity)
	{
		// Unlike bindLayoutField, a missing field leaves both views untouched.
		final LayoutFeld layoutFeld = AppServices.dateRangeAll.findLayoutFeld(layoutFieldType, activityId);
		if (layoutFeld != null)
		{
			ViewGroup parentGroup = (ViewGroup) textView.getParent();
			// The label is the sibling directly before the text view; if the text view is the
			// first child, getChildAt(-1) returns null and nothing changes.
			View label = parentGroup.getChildAt(parentGroup.indexOfChild(textView) - 1);
			if (label != null)
			{
				if (layoutFeld.isActive())
				{
					textView.setVisibility(View.VISIBLE);
					label.setVisibility(View.VISIBLE);
					// Beschriftung
					final String bezeichnung = layoutFeld.Bezeichnung;
					if (!TextUtils.isEmpty(bezeichnung))
					{
						// The label text is applied only to LabelTextInput labels, and the
						// placeholder only to BemerkungView fields.
						if (label instanceof LabelTextInput)
						{
							((LabelTextInput) label).setText(bezeichnung);
						}
					}
					// Platzhalter Text
					final String placeHolder = layoutFeld.ToolTip;
					if (!TextUtils.isEmpty(placeHolder))
					{
						if (textView instanceof BemerkungView)
						{
							((BemerkungView) textView).setPlaceholder(placeHolder);
						}
					}
					// Pflichtfeld.
					ViewUtils2.markMandatory(activity, textView, layoutFeld.Pflichtfeld);
				}
				else
				{
					textView.setVisibility(View.GONE);
					label.setVisibility(View.GONE);
				}
			}
		}
	}

	public final void bindLayoutField(View view, LayoutFeldType layoutFeldType, Integer activityZiel)
	{
		// Pruefe ob Feld korekt konfiguriert sind und setze Beschreibung.
		final LayoutFeld layoutFeld = AppServices.dateRangeAll.findLayoutFeld(layoutFeldType, activityZiel);
		if (view != null && layoutFeld != null)
		{
			// Views that implement LayoutFieldTarget handle visibility and text themselves; other
			// views get visibility, a label for TextViews and the mandatory marker here.
			if (view instanceof LayoutFieldTarget)
			{
				((LayoutFieldTarget) view).setLayoutFeld(layoutFeld);
			}
			else
			{
				if (layoutFeld.isActive())
				{
					view.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(layoutFeld.Bezeichnung) && view instanceof TextView)
					{
						((TextView) view).setText(layoutFeld.Bezeichnung);
					}
					ViewUtils2.markMandatory(this, view, layoutFeld.Pflichtfeld);
				}
				else
				{
					view.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Beschriftung ein Steuerelement.
	 *
	 * @param viewId    Steuerelement Id.
	 * @param text      Neuer Beschriftung.
	 * @param optDesctr Optionale Beschreibung der Steuerelemtent.
	 */
	public final void setViewText(final int viewId, final String text, final String optDesctr)
	{
		final View view = findViewById(viewId);
		if (view != null)
		{
			// optDesctr must not be null; "" leaves the existing content description unchanged,
			// which is what setTextById relies on.
			if (optDesctr.length() > 0)
			{
				view.setContentDescription(optDesctr);
			}
			// The custom controls are checked before the plain fallback, so any other view must be
			// a TextView.
			if (view instanceof LabelButton)
			{
				((LabelButton) view).setText(text);
			}
			else if (view instanceof LabelHeader)
			{
				((LabelHeader) view).setText(text);
			}
			else if (view instanceof LabelSpinner)
			{
				((LabelSpinner) view).setText(text);
			}
			else
			{
				((TextView) view).setText(text);
			}
		}
	}

	/**
	 * Steuerelement verstecken.
	 *
	 * @param viewId     Steuerelement Id.
	 * @param visibility Visibilty.
	 */
	public final void setViewVisibility(final int viewId, final int visibility)
	{
		final View view = findViewById(viewId);
		if (view != null)
		{
			view.setVisibility(visibility);
		}
	}

	/**
	 * Text der Leeransicht setzen.
	 *
	 * @param text Neuer Text.
	 */
	public final void setEmptyText(final String text)
	{
		final View view = findViewById(R.id.empty_text);
		// The instanceof test also covers a missing view, which comes back as null.
		if (view instanceof TextView)
		{
			((TextView) view).setText(text);
		}
	}

	public final void setEmptyText(final int resId)
	{
		this.setEmptyText(getString(resId));
	}

	/**
	 * Steuerelement wenn nicht versteckt verstecken.
	 *
	 * @param viewId     Steuerelement Id.
	 * @param visibility Visibilty.
	 */
	public final void setVisibilityIfVisible(final int viewId, final int visibility)
	{
		final View view = findViewById(viewId);
		if (view != null)
		{
			// Only visible views change; views that are already invisible or gone keep their
			// state.
			if (view.getVisibility() == View.VISIBLE)
			{
				view.setVisibility(visibility);
			}
		}
	}

	/**
	 * Setze Untertitel.
	 */
	public final void setSubtitle(SpannableString ss)
	{
		// prüfe ob eine ActionBar zum Setzen des Untertitels da ist.
		if (getSupportActionBar() != null)
		{
			// wenn ein Untertitel gesetzt ist ...
			if (ss != null && ss.length() > 0)
				// ... dann wird der gesetzt ...
				getSupportActionBar().setSubtitle(ss);
			else
				// ... und ansonsten wird er auf <null> gesetzt
				getSupportActionBar().setSubtitle(null);
		}
	}

	/**
	 * Setze Kopftitel und Untertitel.
	 */
	public final void setTitleAndSubtitle(SpannableString ss, SpannableString ss1)
	{
		// setTitleOnly passes an empty subtitle, which setSubtitle turns into null so the subtitle
		// line disappears.
		this.setTitle(ss);
		setSubtitle(ss1);
	}

	public final void setTitleOnly(String ss)
	{
		this.setTitleAndSubtitle(new SpannableString(ss), new SpannableString(""));
	}

	public final void setTitleAndSubtitleText(String startTitle, String startSubtitle)
	{
		this.setTitle(new SpannableString(startTitle));
		// A null or empty subtitle is turned into an empty one, which clears the subtitle instead
		// of being passed on.
		if (TextUtils.isEmpty(startSubtitle))
		{
			setSubtitle(new SpannableString(""));
		}
		else
		{
			setSubtitle(new SpannableString(startSubtitle));
		}
	}

	public void updateKlientTitle(String selectionMessage, boolean readonly)
	{
		// The current client id is read from shared state on every call and the klient field is
		// replaced; readonly is also stored as the NFC handling flag.
		Integer currentId = AppServices.hashFilter.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class);
		klient = AppServices.contactFilter.findByExtId(currentId);
		nfcHelper.mHandelNfc = readonly;
		if (!readonly)
		{
			this.setTitleAndSubtitleText(klient.toNameVorname(), selectionMessage);
		}
		else
		{
			// In read-only mode a tap on the toolbar opens the client choice, and the title gets
			// the choose-client icon after the name.
			this.getActionToolbar().setOnClickListener(new ChooseClientClickListener((BaseActivity) this, 3));
			final IconTextBuilder title = new IconTextBuilder();
			title.append(klient.toNameVorname());
			title.appendIcon(R.id.icon_choose_klient);
			this.setTitleAndSubtitle(SpannableString.valueOf(title), new SpannableString(selectionMessage));
		}
	}

	/**
	 * Shown through the application context and centered with zero offsets.
	 */
	public final void showToast(final int duration, final String text)
	{
		Toast toast = Toast.makeText(getApplicationContext(), text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public final void handleError(final Throwable e, final boolean logToUI)
	{
		if (e != null)
		{
			// Code 16 is the starting value. For request exceptions, a 4-character error code maps
			// "2002" to 10, D100 to D103 to 16 and others to 13; otherwise a 3-character HTTP
			// status maps "502" to 16 and others to 13, and anything else to 2. Example: empty
			// error code with status "500" gives 13, the server-error dialog.
			int resultCode = 16;
			String message = "";
			if (e instanceof VivendiRequestException)
			{
				VivendiRequestException es = (VivendiRequestException) e;
				String httpStatusCode = es.httpStatus;
				String errorCode = es.errorCode;
				if (errorCode.length() == 4)
				{
					// Evtl. Spezidische Meldungen vom Service ...
					if (errorCode.equalsIgnoreCase("2002"))
					{
						resultCode = 10;
					}
					else if (errorCode.equalsIgnoreCase("D100") || errorCode.equalsIgnoreCase("D101") || errorCode.equalsIgnoreCase("D102") || errorCode.equalsIgnoreCase("D103"))
					{
						resultCode = 16;
					}
					else
					{
						resultCode = 13;
					}
				}
				else
				{
					if (httpStatusCode.length() == 3)
					{
						if (httpStatusCode.equals("502"))
						{
							resultCode = 16;
						}
						else
						{
							resultCode = 13;
						}
					}
					else
					{
						resultCode = 2;
					}
				}
				getBaseContext();
				message = es.toString();
			}
			else
			{
				// For other throwables the cause's class and text replace the outer ones when
				// there is a cause. The instanceof tests look only at the outer exception: an
				// unknown host gives 16 with its own message, a timeout whose message is "timeout"
				// gives 18 with the timeout text, and any other timeout gives 16 with no details.
				Throwable innter = e.getCause();
				String exceptionClassName = e.getClass().toString();
				message = e.getMessage();
				if (innter != null)
				{
					exceptionClassName = innter.getClass().toString();
					message = innter.toString();
					if (innter.getStackTrace().length > 0)
					{
						innter.getStackTrace()[0].toString();
					}
				}
				resultCode = 2;
				if (e instanceof UnknownHostException)
				{
					resultCode = 16;
					message = e.getMessage();
				}

				if (e instanceof SocketTimeoutException)
				{
					if ("timeout".equalsIgnoreCase(e.getMessage()))
					{
						resultCode = 18;
						message = getString(R.string.sync_timeout);
					}
					else
					{
						resultCode = 16;
						message = "";
					}
				}
				new VivendiRequestException(exceptionClassName, "", message);
				getBaseContext();
			}
			// The dialog is shown only when logToUI is set; a null throwable does nothing at all.
			if (logToUI)
			{
				MyActivityUIHelper.showSyncDialog(this, resultCode, message);
			}
		}
	}

	/**
	 * Same behavior as showToast.
	 */
	public final void displayToast(final int duration, final String text)
	{
		Toast toast = Toast.makeText(getApplicationContext(), text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Same behavior as showToast.
	 */
	public final void displayToast2(final int duration, final String text)
	{
		Toast toast = Toast.makeText(getApplicationContext(), text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Execute Synchronize.
	 */
	public void requestSync(boolean showProgress)
	{
		// The request is passed to the inherited updateVisibility along with the global speech
		// assistant manager and this activity.
		updateVisibility(showProgress, Global.speechAssistantManager, (BaseActivity) this);
	}

	@Override
	public final ViewGroup getParentGroup()
	{
		// SpeedDialHost callbacks: the content frame is the parent group, and root_view, buttonAdd
		// and the speed-dial layout identify the views the host builds on.
		return (ViewGroup) findViewById(android.R.id.content);
	}

	@Override
	public final View getRoot()
	{
		return findViewById(R.id.root_view);
	}

	@Override
	public final int getSpeedDialId()
	{
		return R.id.buttonAdd;
	}

	@Override
	public final int getLayoutRes()
	{
		return R.layout.speeddial_action_button;
	}

	@Override
	public final void setTextById(int id, String text)
	{
		// An empty description keeps the view's existing content description.
		this.setViewText(id, text, "");
	}

	@Override
	public String getFabDescription()
	{
		return getString(R.string.add);
	}

	@Override
	public final FragmentActivity getHostActivity()
	{
		return this;
	}

	public final Toolbar getActionToolbar()
	{
		// The toolbar is cached only when the view really is a Toolbar; otherwise null is returned
		// and the lookup repeats on the next call.
		if (actionToolbar == null)
		{
			if (findViewById(R.id.action_toolbar) instanceof Toolbar)
			{
				actionToolbar = findViewById(R.id.action_toolbar);
			}
		}
		return actionToolbar;
	}

	public final MySwipeRefreshLayout getEmptySwipeLayout()
	{
		if (emptySwipeLayout == null)
		{
			// The empty view is cached only when it is a MySwipeRefreshLayout, so a plain empty
			// view makes this return null on every call.
			if (findViewById(android.R.id.empty) instanceof MySwipeRefreshLayout)
			{
				emptySwipeLayout = findViewById(android.R.id.empty);
			}
		}
		return emptySwipeLayout;
	}

	public final MySwipeRefreshLayout getSwipeLayout()
	{
		if (swipeLayout == null)
		{
			// A view with this id must be a MySwipeRefreshLayout; when there is none, null is
			// stored and the lookup repeats next time.
			swipeLayout = (MySwipeRefreshLayout) this.findViewById(R.id.swipe_container);
		}
		return swipeLayout;
	}

	public boolean hasSwipeLayout()
	{
		return getSwipeLayout() != null;
	}

	public final void initRefreshLayouts()
	{
		// Requires the content view to be set; without swipe_container nothing happens. Otherwise
		// the progress bar is enabled for the next onResume, both layouts report to onRefresh, and
		// four identical accent colors give a single-color spinner.
		if (this.hasSwipeLayout())
		{
			MySwipeRefreshLayout swipeLayout = this.getSwipeLayout();
			progressBarEnabled = true;
			if (swipeLayout != null)
			{
				swipeLayout.setOnRefreshListener(this);
				swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
			}
			MySwipeRefreshLayout emptySwipeLayout = this.getEmptySwipeLayout();
			progressBarEnabled = true;
			if (emptySwipeLayout != null)
			{
				emptySwipeLayout.setOnRefreshListener(this);
				emptySwipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
			}
		}
	}

	public final void setViewEnabled(final int viewId, final boolean enabled)
	{
		// Ids not in the current layout are ignored.
		final View view = findViewById(viewId);
		if (view != null)
		{
			view.setEnabled(enabled);
		}
	}
}
