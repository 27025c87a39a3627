/*
 * Lets the user write or edit a free-text remark in an HTML editor and returns it to the calling
 * screen. Intent extras give the text-module type, a replacement value, optional client and
 * document names, a header and length limits. initContent loads the text and the modules, and
 * onCreate wires up the editor, the length label, the bottom bar and voice input. Confirming is
 * refused while the text is over the limit, and onConfirm returns the text with the caller's
 * reference id. Voice permission results, together with the onPause and onResume flags, can
 * restart the screen with its own intent.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.TextBaustein;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.base.controls.WebViewEditor;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.ChooseHtmlTextWatcher;
import unnamed.BemerkungMenuClickListener;
import unnamed.CallbackAdapter;
import unnamed.BaseFormActivity;
import unnamed.AppServices;
import unnamed.AppContext;

public class ChooseHtmlBemerkung extends BaseFormActivity {

    /**
     * Fallback for IN_PARAM_TYPE when the extra is missing; the module query then asks for typ 0.
     */
    public static final int DEFAULT_VALUE = 0;

    //In Parameter
    public int bausteinType;
    public String replaceValue="";
    public String klientName="";
    public String docName="";

    //GUI Elements
    public WebViewEditor editor;
    public EditText helperText;
    public TextView lengthLabel;
    /**
     * Flags read by onResume: voice input started, permission granted in this instance, paused at
     * least once, and a restart pending after a resume without window focus.
     */
    public boolean voiceAvailable = false;
    public boolean permissionGranted = false;
    public boolean paused = false;
    public boolean recreateNeeded = false;

    public int maxLength = 0;
    public int warningLength = 0;

    public final int layoutId = R.layout.choose_html_bemerkung;

    /**
     * Module texts with replaceValue already substituted, each paired with its external id;
     * refilled in initContent and checked in onCreateOptionsMenu to decide whether the module menu
     * item appears.
     */
    public final ArrayList<StringValue> bausteinItems = new ArrayList<StringValue>();


    @Override
    public final void initContent() {
        Intent intent = getIntent();
        bausteinType = intent.getIntExtra("IN_PARAM_TYPE", DEFAULT_VALUE);
        replaceValue = intent.getStringExtra("IN_PARAM_REPLACE_P");
        klientName = intent.getStringExtra("IN_PARAM_KLIENT");
        docName = intent.getStringExtra("IN_PARAM_DOC");
        // After recreation the text stored by onSaveInstanceState takes priority over the caller's
        // text, so edits made before the recreation are kept.
        String textBemerkung = savedState == null ? intent.getStringExtra("IN_PARAM_TEXT") : this.savedState.getString("SAVED_BEMERKUNG");
        String header = intent.getStringExtra("IN_PARAM_HEADER");

        setTitleOnly(getString(R.string.choose_bemerkung));

        if (header != null && header.length() > 0) {
            setTitleAndSubtitleText(header, replaceValue);
        }

        // A null text leaves the editor untouched, for example when no IN_PARAM_TEXT was passed.
        if (textBemerkung != null) {
            editor.setElementValue(textBemerkung);
        }

        // Called after the editor is filled, so the loaded text is the unmodified starting point.
        setModified(false);
        // Cleared first so that a repeated call does not list the modules twice.
        this.bausteinItems.clear();
        // Selects modules whose typ equals bausteinType, which is passed as a string; type 3
        // becomes "3".
        ArrayList<TextBaustein> bausteine = (ArrayList<TextBaustein>) AppServices.textBausteinDao.queryRaw("typ=?", new String[]{Integer.valueOf(bausteinType).toString()});

        for (TextBaustein baustein :
                bausteine) {
            String BausteinText = baustein.getBausteinReplaced(this.replaceValue);

            StringValue value = new StringValue(BausteinText, baustein.externalId);
            this.bausteinItems.add(value);
        }

        super.initContent();
    }

    /**
     * maxLength takes priority over warningLength, and 0 means no limit. Example: maxLength 0 with
     * warningLength 500 gives 500, while maxLength 300 gives 300 whatever the warning length is.
     */
    public final int getMaxTextLength() {
        if (maxLength > 0) {
            return maxLength;
        }

        if (warningLength > 0) {
            return warningLength;
        }

        return 0;
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            // Request code 1001 carries text chosen on another screen; it is pasted into the
            // editor and the keyboard is reopened. Every result is still forwarded to
            // onActivityResult.
            if (requestCode == 1001) {
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                editor.pasteText(text);
                this.setSoftKeyboardVisible(true);
            }
        }
        onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public final void finish() {
        // The keyboard is hidden before closing; this is skipped when the editor was never
        // assigned.
        if (this.editor != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
        }
        super.finish();
    }


    @Override
    public final boolean onConfirm() {
        Intent returnIntent = new Intent();
        // The text is returned only on OK; on any other result the caller receives just the
        // reference id.
        if (this.resultCode == RESULT_OK) {
            returnIntent.putExtra("IN_PARAM_TEXT", editor.getElementValueByName());
        }
        // Echoes the caller's reference id, or -1 if none was passed, so the caller can match the
        // result to its request.
        returnIntent.putExtra("IN_PARAM_REF_ID", this.getIntent().getIntExtra("IN_PARAM_REF_ID", -1));

        setActivityResult(resultCode, returnIntent);

        return true;
    }


    @Override
    public void onClickBottomButtonRight(View v) {
        if (this.getMaxTextLength() > 0) {
            // The check is strictly greater than: with a limit of 500, 500 characters pass, while
            // 501 are refused with a toast and the screen stays open.
            if (editor.getTextLength() > this.getMaxTextLength()) {
                showToast(Toast.LENGTH_LONG, getString(R.string.choose_html_zeichen_ueberschritten));
                return;
            }
        }
        super.onClickBottomButtonRight(v);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.homePressed = false;
        this.backPressed = true;
        super.onCreate(savedInstanceState);
        setContentLayout(this.layoutId);

        this.lengthLabel = (TextView) findViewById(R.id.choose_bemerkung_text_lenght);

        editor = (WebViewEditor) findViewById(R.id.choose_bemerkung_text);
        editor.contentListener = new ChooseHtmlTextWatcher(this, 0);

        // A warning length shows the label even when its value is 0, whereas a maximum length
        // shows it only when positive.
        if (this.getIntent().hasExtra("IN_PARAM_WARNING_LENGTH")) {
            warningLength = this.getIntent().getIntExtra("IN_PARAM_WARNING_LENGTH", 0);
            this.lengthLabel.setVisibility(View.VISIBLE);
        }
        if (this.getIntent().hasExtra("IN_PARAM_MAX_LENGTH")) {
            maxLength = this.getIntent().getIntExtra("IN_PARAM_MAX_LENGTH", 0);
            if (maxLength > 0) {
                this.lengthLabel.setVisibility(View.VISIBLE);
            }
        }

        // In read-only mode there is no bottom bar, voice input or helper field, so helperText
        // stays null.
        if (readOnly) {
            this.setSoftKeyboardVisible(false);
            editor.setReadOnly(true);
        } else {
            this.setupBottomBar(R.string.cancel, R.string.apply_bemerkung, R.layout.bottom_bar_sis);

            ViewGroup voiceInputContainer = findViewById(R.id.voice_btn_container);
            voiceAvailable = AppContext.speechRecognitionModule.startVoiceInput(this, 3, getLayoutInflater(),
                    voiceInputContainer, new CallbackAdapter(this, 14));

            // Without voice input the editor's container only takes focus after its children
            if (!voiceAvailable) {
                ((ViewGroup) editor.getParent()).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }

            helperText = findViewById(R.id.choose_bemerkung_text_helper);
            helperText.setText("");
            helperText.addTextChangedListener(new ChooseHtmlTextWatcher(this, 1));
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // No entries are added in read-only mode; each of the three appears only when its data
        // exist, so no client name means no client icon.
        if (!readOnly) {
            if (klientName != null && klientName.length() > 0) {
                MenuItem item = menu.add(getString(R.string.klient));
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setIcon(R.drawable.vc_account_box);
                item.setOnMenuItemClickListener(new BemerkungMenuClickListener(this, 0));
            }
            if (docName != null && docName.length() > 0) {
                MenuItem item = menu.add(getString(R.string.doc));
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setIcon(R.drawable.vc_hospital_building);
                item.setOnMenuItemClickListener(new BemerkungMenuClickListener(this, 1));
            }

            if (this.bausteinItems.size() > 0) {
                MenuItem item = menu.add(getString(R.string.baustein));
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setIcon(R.drawable.vc_file_document_box);
                item.setOnMenuItemClickListener(new BemerkungMenuClickListener(this, 2));
            }
        }

        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Records that the screen left the foreground; onResume requires this before it can
        // restart.
        paused = true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Granted: the editor becomes editable and voice input starts again, this time without a
        // callback.
        if (AppContext.speechRecognitionModule.handlePermissionResult(this, permissions, grantResults)) {
            setSoftKeyboardVisible(false);

            this.editor.setReadOnly(false);
            readOnly = false;

            permissionGranted = true;
            voiceAvailable = AppContext.speechRecognitionModule.startVoiceInput(this,
                    3, getLayoutInflater(), findViewById(R.id.voice_btn_container), null);
        } else {
            // Denied: the refusal is stored as setting value 1, focus moves to the editor with the
            // keyboard shown, and the activity is recreated.
            AppServices.UserSettingsWriter.saveIntSetting(1, UserSetting.UserSettingType.SpeechPermissionDenied);

            ((ViewGroup) this.editor.getParent()).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

            setSoftKeyboardVisible(true);
            editor.requestFocus();

            this.recreate();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Acts only after permission was granted here and the screen was paused. The first such
        // resume without window focus sets recreateNeeded; the next one clears all three flags and
        // restarts with the same intent, keeping every IN_PARAM extra.
        if (this.voiceAvailable && this.permissionGranted && this.paused) {
            if (this.recreateNeeded) {
                permissionGranted = false;
                paused = false;
                recreateNeeded = false;

                Intent intent = this.getIntent();
                this.finish();
                this.startActivity(intent);
            } else if (!this.hasWindowFocus()) {
                recreateNeeded = !recreateNeeded;
            }
        }
    }

    /**
     * Saves the current text of the editor.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // The key written here is the one initContent reads after recreation.
        if (this.editor != null) {
            // With no editor nothing is saved, so initContent gets null and leaves the editor
            // empty.
            savedInstanceState.putString("SAVED_BEMERKUNG", this.editor.getText());
        }
        super.onSaveInstanceState(savedInstanceState);
    }

}
