/*
 * Remark field built on LabelTextInput. The multi-line edit text takes no keyboard input, and taps
 * on it or on the dropdown end icon go to BemerkungClickListener. configure and setRemark set the
 * label, the placeholder and the line limits. initSpeechToText replaces the dropdown icon with a
 * speech button, and only shows it when recording permissions are present. onReset re-validates
 * and reports the current text to the registered SegmentListener.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import de.peltevia.vivendimobil5.R;

import unnamed.BemerkungClickListener;
import unnamed.CallbackAdapter;
import unnamed.LabelTextInput;
import unnamed.AppContext;
import unnamed.PermissionUtil;
import unnamed.SegmentListener;
import unnamed.VoiceInputHelper;
import unnamed.VoiceRecorder;

public class BemerkungView extends LabelTextInput {
    public AssistSpeechToTextButton assistSpeechToTextButton;
    public SegmentListener bemerkungClickListener;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Both start at 0; maxTextLength changes only through setMaxLength, not through configure.
     */
    public int itemId = DEFAULT_INDEX;
    public int maxTextLength = DEFAULT_INDEX;
    public boolean enabled = true;

    public BemerkungView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_text_multiline_picker);
        this.bemerkungClickListener = null;
        // Text body and end icon use the same listener class, told apart by the second argument (0
        // and 1).
        editText.setOnClickListener(new BemerkungClickListener(this, 0));
        // TYPE_NULL keeps the soft keyboard from opening, so a tap is handled only by the click
        // listener.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setSingleLine(false);
        this.inputLayout.setEndIconDrawable(R.drawable.vc_menu_down);
        this.inputLayout.setEndIconOnClickListener(new BemerkungClickListener(this, 1));
        // The end icon view is looked up by the Material text field's id. It is hidden from
        // accessibility services and may be null when no end icon exists.
        View button = this.inputLayout.findViewById(R.id.text_input_end_icon);
        if (button != null) {
            button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    @Override
    public final void onReset() {
        // When disabled, onReset neither validates nor notifies. A null text is sent to the
        // listener as an empty string.
        if (this.enabled) {
            validateRequired();
            if (this.bemerkungClickListener != null) {
                this.bemerkungClickListener.onUpdate(this.itemId, this.maxTextLength, this.getText() != null ? this.getText() : "");
            }
        }
    }

    /**
     * Initialisiert die Spracheingabe für die KI-Schnittstelle.
     *
     * @param stepper Callback, wenn die Spracherkennung neuen Text an das Control übertragen hat.
     */
    public final void initSpeechToText(CallbackAdapter stepper) {
        // Removes the dropdown icon; the assist button shown below takes its place.
        this.inputLayout.setEndIconDrawable(null);

        AssistSpeechToTextButton button = this.findViewById(R.id.assist_ki);
        this.assistSpeechToTextButton = button;
        button.getClass();
        VoiceInputHelper speechInput = AppContext.speechRecognitionModule;
        speechInput.startVoiceInput(button.getContext(), 5, null, null, null);
        // The button's context is cast to Activity, so this throws ClassCastException when the
        // view lives in a non-Activity context.
        if (PermissionUtil.hasPermissions((Activity) button.getContext(), speechInput.permissions)) {
            // A fresh recorder with an empty path, not recording, and with the callback that
            // receives the recognised text. The button becomes its own click listener, so each tap
            // toggles recording.
            VoiceRecorder recorder = new VoiceRecorder();
            recorder.recordingPath = "";
            recorder.recording = false;
            recorder.callback = stepper;
            recorder.context = button.getContext();
            recorder.recorder = null;
            button.speechToText = recorder;
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(button);
            return;
        }

        // Ohne Berechtigung wird die Spracheingabe ausgeblendet
        button.setVisibility(View.GONE);
    }

    public final void setRemark(int itemNumber, int maxLength, final String remark) {
        this.configure(itemNumber, maxLength, this.getContext().getString(R.string.bemerkung), remark);
    }

    public final void configure(final int itemId, int maxTextLength, final String label, final String text) {
        this.itemId = itemId;
        this.setLabelText(label);
        this.labelText = label;
        // An empty text leaves the previous placeholder in place.
        if (!TextUtils.isEmpty(text)) {
            this.setPlaceholder(text);
        }

        // The maxTextLength argument sets line limits only; e.g. configure(3, 4, label, text)
        // gives 1 minimum line and 4 maximum lines. Zero or negative values leave the limits
        // unchanged.
        if (maxTextLength > 0) {
            this.setLineLimits(1, maxTextLength);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stored so that onReset can skip disabled views.
        this.enabled = enabled;
        super.setEnabled(enabled);
        if (this.editText != null) {
            this.editText.setEnabled(true);
        }

        if (this.assistSpeechToTextButton != null) {
            // The speech button exists only after initSpeechToText; it is hidden while the view is
            // disabled.
            this.assistSpeechToTextButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setMaxLength(int maxTextLength) {
        this.maxTextLength = maxTextLength;
    }

    public void setOnShowBemerkungActivity(SegmentListener bemerkungClickListener) {
        this.bemerkungClickListener = bemerkungClickListener;
    }

    public final void setLineLimits(int minLines, int maxLines) {
        TextView editBox = (TextView) this.editText;
        // TextView.setLines fixes both the minimum and the maximum to minLines, so setMaxLines
        // must come afterwards to widen the maximum.
        editBox.setLines(minLines);
        editBox.setMaxLines(maxLines);
    }

    // r2-a: whether a remark was entered; the report form starts it empty when the Einsatz has no entry yet
    public boolean isChanged() {
        return !TextUtils.isEmpty(this.getText());
    }
}
