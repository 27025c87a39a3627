/*
 * Base activity that adds floating voice, keyboard and word-delete buttons and speech recognition
 * to an input screen. Subclasses supply the actual start and stop of recognition. The context
 * constructor checks RECORD_AUDIO once; that result gates button inflation and recognition start.
 * Volume-key events go through handleVolumeKey, which calls setVoiceListening to start or stop
 * recognition through the subclass methods. The keyboard button toggles a stored soft-keyboard
 * setting. The delete button posts a repeating task on a Handler while held.
 */
package unnamed;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.voice.FloatingShowKeyboardButton;
import de.peltevia.vivendimobil.voice.FloatingVoiceButton;
import de.peltevia.vivendimobil.voice.FloatingVoiceWordDeleteButton;
import de.peltevia.vivendimobil5.R;

public abstract class VoiceInputActivity extends AppCompatActivity {

  /**
   * Always true, so every start of listening shows hintToast.
   */
  public final boolean hintEnabled = true;

  /** Spracherkennung */
  public Intent recognizerIntent;

  /**
   * Permission is read only here. If it is granted later, this instance still has no touch
   * listener, no hint toast and hasRecordPermission false.
   */
  public VoiceInputActivity(Context context) {
    this.context = context;
    VoiceInputHelper.getSourceLanguage();
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
        == PackageManager.PERMISSION_GRANTED) {
      this.hasRecordPermission = true;
      this.touchListener = new PickerVoiceTouchListener(this, 2);
      hintToast = Toast.makeText(context, context.getResources().getString(R.string.voice_hint), Toast.LENGTH_SHORT);
    } else {
      this.hasRecordPermission = false;
    }
  }

  /**
   * Leaves hasRecordPermission false and context null. In that state inflateVoiceButton adds
   * nothing, and setVoiceListening skips the recognition start.
   */
  public VoiceInputActivity() {
  }

  public Context context;

  public boolean hasRecordPermission;

  public PickerVoiceTouchListener touchListener;

  /** Floating VoiceButton */
  public FloatingVoiceButton voiceButton;

  public FloatingShowKeyboardButton showKeyboardButton;

  public FloatingVoiceWordDeleteButton voiceDeleteButton;

  /** Nachricht beim Start der Aufnahme */
  public Toast hintToast;

  /** Spracherkennung */
  public SpeechSessionState inputTarget;


  //Intent für Spracherkennung erzeugen
  public static Intent createSpeechIntent(String language) {
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
    intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
        Global.appContext.getString(R.string.voide_util_prompt));
    intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
    if(!AppHelper.hasAppSuffix()) {
      intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true);
    }
    return intent;
  }

  public abstract void startRecognition(Intent recIntent);

  public abstract void stopRecognition();


  /**
   * The layout is attached to container, then buttonVoice is looked up there. A null result skips
   * the setup. With hasContentDescription true, the top margin is taken from voice_btn_margin_top,
   * which assumes the button's parent gives it FrameLayout.LayoutParams.
   */
  public final void inflateVoiceButton(LayoutInflater inflater, ViewGroup container, Boolean hasContentDescription) {
    if (this.hasRecordPermission) {
      inflater.inflate(R.layout.floating_action_button_voice, container, true);
      this.voiceButton = container.findViewById(R.id.buttonVoice);
      if (this.voiceButton != null) {
        this.voiceButton.setOnTouchListener(this.touchListener);
        this.voiceButton.setPadding(0, 0, 0, 0);
        if(hasContentDescription){
          FrameLayout.LayoutParams voiceLayoutParams = (FrameLayout.LayoutParams) voiceButton.getLayoutParams();
          voiceLayoutParams.setMargins(0,this.context.getResources().getDimensionPixelSize(R.dimen.voice_btn_margin_top),0,0);
          voiceButton.setLayoutParams(voiceLayoutParams);
        }
      }
    }
  }

  /**
   * True from the key-down that starts listening until the key-up that stops it. It decides the
   * action chosen for repeats and releases, and it is the value returned for action 4.
   */
  public boolean keyHeld = false;

  /**
   * @return true event wurde selbst behandelt (volume muss nicht geändert werden); false ansonsten
   */
  public final Boolean handleVolumeKey(int keyCode, KeyEvent event) {
    // Because && binds tighter than ||, keys are handled when isDaldaroActive() holds with a
    // non-null inputTarget, or whenever isGoogleRecognitionActive() holds, whatever inputTarget
    // is.
    if (AppContext.speechRecognitionModule.isDaldaroActive() && inputTarget != null ||  AppContext.speechRecognitionModule.isGoogleRecognitionActive()) {
      // 1 means start recognition, 2 => stop recognition, 3 => volume up while active (not handled), 4 => do nothing
      boolean activate = event.getAction() == KeyEvent.ACTION_DOWN;

      int action;
      switch (keyCode) {
        // Traced cases: down while not held gives 1 (start), repeated down while held gives 4, up
        // while held gives 2 (stop), and up while not held gives 4.
        case KeyEvent.KEYCODE_VOLUME_DOWN -> action = activate && !keyHeld ? 1 : activate ? 4 : keyHeld ? 2 : 4;
        case 1015 -> {
          // key code 1015 is only used as a trigger on Samsung devices
          if (Build.MANUFACTURER.toLowerCase().contains("samsung"))
            action = activate && !keyHeld ? 1 : activate ? 4 : keyHeld ? 2 : 4;
          else
            action = 4;
        }
        // Volume up yields 3 only on key down while isDaldaroActive() holds.
        case KeyEvent.KEYCODE_VOLUME_UP -> action = activate && AppContext.speechRecognitionModule.isDaldaroActive() ? 3 : 4;
        // Any other key gives 4, so while a trigger key is held, other keys are reported as
        // handled.
        default -> action = 4;
      }

          // Action 3 has no case, so volume-up falls through to return false, which leaves the
          // volume change to the system.
          switch(action) {
        case 1 -> {
          keyHeld = true;
          setVoiceListening(true);
          return true;
        }
        case 2 -> {
          keyHeld = false;
          setVoiceListening(false);
          return true;
        }
        case 4 -> {
          return keyHeld;
        }
      }
    }
    // Also reached when neither recognition mode is active, so the volume keys keep their normal
    // behaviour.
    return false;
  }

  public final void setVoiceListening(Boolean listening) {
    if(listening) {
      // A second start while already listening acts as a toggle off. Under isDaldaroActive() it
      // instead runs the start path again.
      if (this.voiceButton.listening && !AppContext.speechRecognitionModule.isDaldaroActive()) {
        this.voiceButton.setListening(false);
        stopRecognition();
      }
      else{
        if(this.hintEnabled) {
          this.hintToast.show();
        }
        FloatingVoiceButton button = this.voiceButton;
        // prepare the pulsing animation on first activation
        if (!button.animationsEnabled) {
          // Resets listening to false at the same time as enabling animations.
          button.animationsEnabled = true;
          button.listening = false;
          if (button.pulseAnimator == null) {
            // The pulse scales to 1.2 over 200 ms, then back, repeating without end. The fade-out
            // animator returns the scale to 1.0 once. Both are only created here, never started,
            // and the null checks keep them for reuse.
            button.pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(button,
                PropertyValuesHolder.ofFloat("scaleX", 1.2F), PropertyValuesHolder.ofFloat("scaleY", 1.2F));
            button.pulseAnimator.setDuration(200L);
            button.pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            button.pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
          }
          if (button.fadeOutAnimator == null) {
            button.fadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(button,
                PropertyValuesHolder.ofFloat("scaleX", 1.0F), PropertyValuesHolder.ofFloat("scaleY", 1.0F));
            button.fadeOutAnimator.setDuration(200L);
            button.fadeOutAnimator.setRepeatCount(0);
          }
        }
        this.voiceButton.setPressed(true);
        if (this.hasRecordPermission) {
          try {
            // The intent is built once and then reused. German is used on first use unless a
            // subclass has already set recognizerIntent for another language.
            if (this.recognizerIntent == null) {
              //Standard Spracheinstellung
              this.recognizerIntent = createSpeechIntent("de-DE");
            }
            AppHelpers.logUserAction("Spracherkennung verwendet");
            startRecognition(recognizerIntent);
          } catch (ActivityNotFoundException e) {
            e.printStackTrace();
          }
        }
      }
    }
    else{
      // Release stops recognition only under isDaldaroActive(). Otherwise nothing happens here, and
      // listening ends through the toggle in the start path.
      if(AppContext.speechRecognitionModule.isDaldaroActive()) {
        this.voiceButton.setListening(false);
        stopRecognition();
      }
    }
  }

  /**
   * Pressing only marks the button pressed; the release does the work. The cast requires the
   * concrete activity to implement VoiceInputHost. The stored setting defaults to true when unset.
   */
  public final void setKeyboardButtonPressed(Boolean pressed) {
    if (pressed) {
      this.showKeyboardButton.setPressed(true);
    } else{
      showKeyboardButton.setPressed(false);
      VoiceRecognitionListener vInEvent = ((VoiceInputHost)this).getListener();
      EditText editText = vInEvent.editText;
      InputMethodManager imm = (InputMethodManager) Global.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
      UserSettingDao userSettingsWriter = AppServices.userSettingsWriter;
      boolean isShowKeyboardVoiceInput = userSettingsWriter.getBoolSetting(UserSetting.UserSettingType.ShowVoiceInputWithSoftkeyboard, true);
      int showSoftkeyboardvoiceinput = isShowKeyboardVoiceInput ? 1 : 0;
      // With the setting true (flag 1), focus must no longer open the keyboard. The plain EditText
      // is told not to show soft input on focus, or the web editor runs the turn-off script. With
      // the setting false, the reverse happens.
      if (vInEvent.webEditor == null) {editText.setShowSoftInputOnFocus(showSoftkeyboardvoiceinput==0);} else {
        if(showSoftkeyboardvoiceinput==0)vInEvent.webEditor.loadUrl("javascript:turnOnShowSoftKeyboard()"); else vInEvent.webEditor.loadUrl("javascript:turnOffShowSoftKeyboard()" );
      }
      // Stores the inverted flag, so each release flips the setting: true is saved as 0, false as
      // 1.
      userSettingsWriter.saveIntSetting(showSoftkeyboardvoiceinput ^ 1, UserSetting.UserSettingType.ShowVoiceInputWithSoftkeyboard);
      // The keyboard follows the new state. It is shown on the focused editor when the old setting
      // was false, and hidden when it was true.
      if (!isShowKeyboardVoiceInput) {
        if (vInEvent.webEditor == null) {editText.requestFocus();imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {vInEvent.webEditor.requestFocus();imm.showSoftInput(vInEvent.webEditor, InputMethodManager.SHOW_IMPLICIT);}
      }
      else {
        if (vInEvent.webEditor == null) {imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {imm.hideSoftInputFromWindow(vInEvent.webEditor.getWindowToken(), 0);}
      }
    }
  }

  public final void setDeleteButtonPressed(Boolean pressed) {
    if (pressed) {
      //голосовое удаление действие со зажатием кнопки
      this.voiceDeleteButton.setPressed(true);
      // The long-press task is posted immediately on press rather than delayed.
      this.handler.post(this.longPressTask);
    } else{
      // Removing pending callbacks on release keeps a queued long-press task from running after
      // the finger lifts.
      this.handler.removeCallbacks(this.longPressTask);
      this.voiceDeleteButton.setPressed(false);
    }
  }

  /**
   * The no-argument Handler binds to the Looper of the constructing thread, so the activity must
   * be created on a thread that has one, such as the main thread.
   */
  public final Handler handler = new Handler();

  /**
   * Created during field initialisation with this as the owner, so it is ready before any delete
   * press.
   */
  public final UiActionRunnable longPressTask = new UiActionRunnable(this, 27);
}
