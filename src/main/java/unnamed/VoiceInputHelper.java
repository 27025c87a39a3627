/*
 * Decides whether speech input may run and wires it to one of three screens. Speech is gated by
 * the inherited canEdit check, the device-wide speech-recognition config and stored user settings.
 * startVoiceInput checks device feature, mode, rights and permissions, then calls setupVoiceInput,
 * which builds the matching voice helper and stores it in a field; with permissions missing it
 * shows an explanatory dialog instead. handlePermissionResult records the answer and recreates the
 * activity on a grant, and the languagePackInstallPending and audioPermissionDenied flags carry
 * state between these calls.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Sprache;
import de.peltevia.vivendimobil.data.classes.Spracherkennung;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenChatViewActivity;
import de.peltevia.vivendimobil.gui.base.controls.WebViewEditor;
import de.peltevia.vivendimobil.voice.util.ChooseBemerkungVoiceUtil;
import de.peltevia.vivendimobil5.R;

public final class VoiceInputHelper extends ObjectPermissionChecker {
/**
 * Both permission checks and the permission request use this array; the rationale test in
 * startVoiceInput consults only its first entry.
 */
public String[] permissions;
    /**
     * Filled by setupVoiceInput in mode 2; the next two fields hold the helpers built for modes 4
     * and 3.
     */
    public ChooseBemerkungVoiceUtil bemerkungVoiceUtil;
    public SpeechInputFragment chatVoiceUtil;
    public ContextBoundView htmlVoiceUtil;
    /**
     * Read after setup in startVoiceInput: when true and Google recognition is active, the
     * language-pack installer is opened, which sets the flag back to false.
     */
    public boolean languagePackInstallPending;
/**
 * Set by handlePermissionResult; when true and the system advises no rationale, the permission
 * dialog switches to its reactivation wording.
 */
public boolean audioPermissionDenied;

    /**
     * Reads the stored source-language id, with the German id as default, and maps it back to a
     * Sprache.
     */
    public static Sprache getSourceLanguage() {
        return Sprache.getById(AppServices.UserSettingsWriter.getIntSetting(Sprache.German.Id, UserSetting.UserSettingType.SourceLanguage));
    }

    /**
     * Same lookup for the target language; setupVoiceInput compares the two by reference to see
     * whether they differ.
     */
    public static Sprache getTargetLanguage() {
        return Sprache.getById(AppServices.UserSettingsWriter.getIntSetting(Sprache.German.Id, UserSetting.UserSettingType.TargetLanguage));
    }

    /**
     * Checks only the device-wide speech config, not the edit right; a missing config counts as
     * not configured.
     */
    public static boolean isDaldaroDeviceConfigured() {
        DeviceConfig config = AppServices.katalogFilter.getConfig(DeviceConfig.Spracherkennung);
        return config != null && Spracherkennung.getById(config.Num1) == Spracherkennung.Daldaro;
    }

    public final boolean isSpeechAvailable() {
        return super.canEdit();
    }

    /**
     * Daldaro overrides the user setting whenever it is active. Otherwise the stored setting is
     * used, falling back to Google's id.
     */
    public final Spracherkennung getSpeechRecognitionType() {
        return isDaldaroActive() ? Spracherkennung.Daldaro : Spracherkennung.getById(AppServices.UserSettingsWriter.getIntSetting(Spracherkennung.Google.Id, UserSetting.UserSettingType.SpeechRecognitionTyp));
    }

    /**
     * Unlike getSpeechRecognitionType, this reads the device config rather than the user setting,
     * and requires the inherited edit right first.
     */
    public final boolean isGoogleRecognitionActive() {
        if (super.canEdit()) {
            DeviceConfig config = AppServices.katalogFilter.getConfig(DeviceConfig.Spracherkennung);
            return config != null && Spracherkennung.getById(config.Num1) == Spracherkennung.Google;
        }
        return false;
    }

    public final boolean isVivaAllowed() {
        return AccessRights.canStart(BenutzerRecht.ActionEnum.Viva) && super.canEdit();
    }

    /**
     * Cannot be true together with isGoogleRecognitionActive, since both compare the same config
     * value against different engines.
     */
    public final boolean isDaldaroActive() {
        return isDaldaroDeviceConfigured() && super.canEdit();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows a non-Activity context to start it. Failures are swallowed,
     * and the pending flag is cleared on every path, so a request is tried once.
     */
    public final void openLanguagePackInstall(Context context) {
        Intent intent = new Intent();
        // An explicit component in the Google search app; when that app or activity is absent,
        // startActivity throws ActivityNotFoundException, which is caught below.
        intent.setComponent(new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.greco3.languagepack.InstallActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            this.languagePackInstallPending = false;
        } catch (Exception unused2) {
        }
        this.languagePackInstallPending = false;
    }

    /**
     * Mode 2 needs a ChooseBemerkung context and mode 3 a ChooseHtmlBemerkung, and both reveal the
     * container view; mode 4 needs a NachrichtenChatViewActivity, and any other mode does nothing.
     * A context of the wrong class fails with ClassCastException.
     */
    public final void setupVoiceInput(Context context, int i, LayoutInflater layoutInflater, ViewGroup viewGroup, CallbackAdapter callbackAdapter) {
        Spracherkennung speechRecognitionType = getSpeechRecognitionType();
        boolean languagesDiffer = getSourceLanguage() != getTargetLanguage();
        if (i != 2) {
            if (i != 3) {
                if (i == 4) {
                    NachrichtenChatViewActivity nachrichtenChatViewActivity = (NachrichtenChatViewActivity) context;
                    // The chat mode fixes the engine to Google, whatever getSpeechRecognitionType
                    // returns, and passes no callback adapter.
                    SpeechInputFragment speechInputFragment = new SpeechInputFragment(context, nachrichtenChatViewActivity.chatFragment.messageInput, layoutInflater, viewGroup, Spracherkennung.Google, null);
                    speechInputFragment.imageSpanSources = new SparseArray<>();
                    // The button becomes a 30 dp square; the margins below are also given in dp
                    // (left 3, top 10, bottom 5, right 10) and converted to pixels by dpToPx.
                    int buttonSize = SpeechInputFragment.dpToPx(30);
                    speechInputFragment.voiceButton.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));
                    speechInputFragment.voiceButton.setScaleType(ImageView.ScaleType.CENTER);
                    int dpToPx = SpeechInputFragment.dpToPx(3);
                    int dpToPx2 = SpeechInputFragment.dpToPx(10);
                    int dpToPx3 = SpeechInputFragment.dpToPx(5);
                    int dpToPx4 = SpeechInputFragment.dpToPx(10);
                    // This cast holds because the params just set are LinearLayout.LayoutParams, a
                    // subclass of MarginLayoutParams.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) speechInputFragment.voiceButton.getLayoutParams();
                    marginLayoutParams.topMargin = dpToPx2;
                    marginLayoutParams.bottomMargin = dpToPx3;
                    marginLayoutParams.leftMargin = dpToPx;
                    marginLayoutParams.rightMargin = dpToPx4;
                    speechInputFragment.voiceButton.setLayoutParams(marginLayoutParams);
                    speechInputFragment.voiceButton.setCompatElevation(0.0f);
                    speechInputFragment.voiceButton.setStateListAnimator(null);
                    speechInputFragment.editText = nachrichtenChatViewActivity.chatFragment.messageInput;
                    speechInputFragment.editText.addTextChangedListener(new SwitchTextWatcher(speechInputFragment, 1));
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) speechInputFragment.editText.getLayoutParams();
                    marginLayoutParams2.leftMargin = 0;
                    speechInputFragment.editText.setLayoutParams(marginLayoutParams2);
                    this.chatVoiceUtil = speechInputFragment;
                    return;
                }
                return;
            }
            viewGroup.setVisibility(View.VISIBLE);
            WebViewEditor webViewEditor = ((ChooseHtmlBemerkung) context).editor;
            ContextBoundView contextBoundView = new ContextBoundView(context);
            contextBoundView.setEngine(speechRecognitionType);
            // Hidden text field that receives the recognized text and forwards it to the HTML editor
            EditText editText = new EditText(context);
            editText.setVisibility(View.GONE);
            editText.setText("");
            editText.addTextChangedListener(new TextChangeWatcher(contextBoundView, webViewEditor, 1));
            contextBoundView.setupVoiceInput(context, editText, webViewEditor, layoutInflater, viewGroup, callbackAdapter);
            this.htmlVoiceUtil = contextBoundView;
            return;
        }
        viewGroup.setVisibility(View.VISIBLE);
        // With Google and differing source and target languages, dictation goes to sourceEdit;
        // with equal languages or any other engine it goes to bemerkungEdit. Example: source
        // German, target another language, Google selected gives sourceEdit.
        this.bemerkungVoiceUtil = new ChooseBemerkungVoiceUtil(context, (languagesDiffer && speechRecognitionType == Spracherkennung.Google) ? ((ChooseBemerkung) context).sourceEdit : ((ChooseBemerkung) context).bemerkungEdit, layoutInflater, viewGroup, speechRecognitionType, callbackAdapter);
    }

    /**
     * Looks for RECORD_AUDIO with result 0, which is PackageManager.PERMISSION_GRANTED, reading
     * grantResults in step with requestedPermissions. Any other outcome, including an empty result
     * or a request without RECORD_AUDIO, marks the permission denied and returns false.
     */
    public final boolean handlePermissionResult(BaseActivity protokollActivity, String[] requestedPermissions, int[] grantResults) {
        for (int i = 0; i < requestedPermissions.length; i++) {
            if (requestedPermissions[i].equals("android.permission.RECORD_AUDIO") && grantResults[i] == 0) {
                this.audioPermissionDenied = false;
                protokollActivity.recreate();
                return true;
            }
        }
        this.audioPermissionDenied = true;
        return false;
    }

    public final boolean startVoiceInput(Context context, int i, LayoutInflater layoutInflater, ViewGroup viewGroup, CallbackAdapter callbackAdapter) {
        String[] requiredPermissions = this.permissions;
        // Stops early on devices reporting the org.chromium.arc.device_management system feature,
        // before any mode or permission check.
        if (Global.appContext.getPackageManager().hasSystemFeature("org.chromium.arc.device_management")) {
            return false;
        }
        if (i == 2) {
            int defaultFlags = ChooseBemerkungVoiceUtil.defaultFlags;
        }
        // Only modes 2 to 5 proceed, and only with the inherited edit right; anything else returns
        // false with no dialog.
        if ((i == 2 || i == 3 || i == 4 || i == 5) && super.canEdit()) {
            Activity activity = (Activity) context;
            if (PermissionUtil.hasPermissions(activity, requiredPermissions)) {
                // Resets the stored SpeechPermissionDenied setting, which the dialog branch below
                // checks before showing.
                AppServices.UserSettingsWriter.saveIntSetting(0, UserSetting.UserSettingType.SpeechPermissionDenied);
                // The keyboard stays closed while voice input is set up.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Mode 5 needs only the permission check and returns true without building a
                // helper.
                if (i != 5) {
                    try {
                        // Other modes also need Spracherkennung.Daldaro or Google active in the
                        // device config; with neither, false is returned after the keyboard mode
                        // has already been changed.
                        if (!isDaldaroActive() && !isGoogleRecognitionActive()) {
                            return false;
                        }
                        setupVoiceInput(context, i, layoutInflater, viewGroup, callbackAdapter);
                        // Checked after setup, so the helper exists before the installer is
                        // launched.
                        if (this.languagePackInstallPending && isGoogleRecognitionActive()) {
                            openLanguagePackInstall(context);
                        }
                    } catch (NullPointerException unused) {
                        return false;
                    }
                }
                return true;
            }
            // Without permissions, the dialog appears only while the SpeechPermissionDenied
            // setting is false; otherwise the method just returns false.
            if (!AppServices.UserSettingsWriter.getBoolSetting(UserSetting.UserSettingType.SpeechPermissionDenied, false)) {
                // Reactivation wording applies when a denial was recorded and the system advises
                // no rationale for the first required permission, which Android reports after the
                // user chose not to be asked again.
                boolean showReactivation = this.audioPermissionDenied && !ActivityCompat.shouldShowRequestPermissionRationale(activity, requiredPermissions[0]);
                String title = context.getResources().getString(R.string.voice_title);
                String okText = context.getResources().getString(R.string.ok);
                String permissionText = context.getResources().getString(R.string.voice_init_permission);
                String languagePackText = context.getResources().getString(R.string.voice_init_language_pack);
                String followUpStart = context.getResources().getString(R.string.voice_init_follow_up_start);
                if (showReactivation) {
                    permissionText = PathAndStringHelpers.newBuilderStrings(permissionText, " ").append(context.getResources().getString(R.string.voice_init_reactivation)).toString();
                    followUpStart = context.getResources().getString(R.string.voice_init_follow_up_start_reactivation);
                }
                String message = context.getResources().getString(R.string.voice_init) + "\n" + followUpStart + " " + permissionText + " " + context.getResources().getString(R.string.voice_init_follow_up_mid) + " " + languagePackText + " " + context.getResources().getString(R.string.voice_init_follow_up_end);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
                SpannableString spannableString = new SpannableString(message);
                // Bold ranges start at the first occurrence of each text: if voice_init is 20
                // characters and the follow-up start 10, permissionText begins at 20 + 1 + 10 + 1
                // = 32. If the same text appears earlier in the message, the bold lands on that
                // earlier copy.
                int indexOf = message.indexOf(permissionText);
                int length = permissionText.length() + indexOf;
                int indexOf2 = message.indexOf(languagePackText);
                int length2 = languagePackText.length() + indexOf2;
                spannableString.setSpan(styleSpan, indexOf, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(styleSpan2, indexOf2, length2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The dialog is shown, yet the method still returns false and no helper is set up
                // on this call.
                new AlertDialog.Builder(context).setTitle(title).setMessage(spannableString).setPositiveButton(okText, new ClickHandler4(this, context, 4)).show();
            }
        }
        return false;
    }

    /**
     * The id and action right go straight to the inherited permission checker, which supplies
     * canEdit.
     */
    public VoiceInputHelper(Integer num, BenutzerRecht.ActionEnum validFlags) {
        super(num, validFlags);
    }

    /**
     * Whether the permissions voice input needs are held.
     */
    public final boolean hasAudioPermission() {
        return PermissionUtil.hasPermissions(Global.appContext, this.permissions);
    }

    /**
     * Asks for the missing voice input permissions under request code 124; the answer reaches the
     * activity's permission result callback. Nothing happens when all are held.
     */
    public final void requestAudioPermission(Activity activity) {
        if (!PermissionUtil.hasPermissions(activity, this.permissions)) {
            ActivityCompat.requestPermissions(activity, this.permissions, 124);
        }
    }
}
