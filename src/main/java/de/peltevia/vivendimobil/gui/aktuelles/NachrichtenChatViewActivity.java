package de.peltevia.vivendimobil.gui.aktuelles;

import android.os.Bundle;
import unnamed.AppServices;
import android.text.TextUtils;
import android.view.KeyEvent;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerFoto;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil5.R;

import unnamed.AvatarLoadTask;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.ChatFragment;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.BaseDao;
import unnamed.TypedDao;
import unnamed.VoiceInputActivity;

/**
 * Activity zum Anzeigen des Inhaltes von Gruppen- und Einzelchats.
 *
 */
public class NachrichtenChatViewActivity extends BaseActivity
{
   public ChatFragment chatFragment;

   @Override
   public final void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      // Registered with this activity as lifecycle owner, so the callback is removed when the
      // activity is destroyed.
      this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 4));

      setContentLayout(R.layout.nachrichten_chat_activity);
      showBackButton();

      // Titel setzen
      setTitleOnly(getIntent().getStringExtra("IN_CHAT_TITLE"));

      // Bild Setzen / Holen
      int extId = getIntent().getIntExtra("IN_CHAT_USER_ID", -1);
      Benutzer benutzer = (Benutzer)FilterDefaults.benutzerDao.findByExtId(extId);

      // The photo is only looked up when the user has a picture hash, and it is only loaded if a
      // stored photo exists.
      if(benutzer != null && !TextUtils.isEmpty(benutzer.PictureHashKey))
      {
         BenutzerFoto foto = TypedDao.findBenutzerFoto(benutzer.iMitarbeiter);
         if(foto != null)
         {
            AvatarLoadTask avatarLoadTask = new AvatarLoadTask(NachrichtenChatViewActivity.this, this);
            avatarLoadTask.execute(foto);
         }
      }

      // Id Holen
      Integer id = (Integer)this.getIntent().getSerializableExtra("IN_CHAT_ID");

      // beim ersten Aufruf Fragment erstellen
      if(savedInstanceState == null)
      {
         chatFragment = new ChatFragment();
         Bundle args = new Bundle();
         args.putInt("IN_FRAGMENT_ID", 0);
         args.putString("IN_FRAGMENT_TEXT", "NachrichtenChatViewFragment");
         args.putSerializable("IN_CHAT_ID", id);
         args.putInt("IN_PARAM_ENABLE_TEXTFILTER", 2);
         chatFragment.setArguments(args);
         // Replaced under a fixed tag so the else branch can find the same fragment again after
         // recreation.
         getSupportFragmentManager().beginTransaction().replace(R.id.item_container, chatFragment, "NachrichtenChatViewFragment").commit();
      }
      else
      {
         // This may be null if the fragment was not restored; the permission handler checks for
         // that.
         chatFragment = (ChatFragment)getSupportFragmentManager().findFragmentByTag("NachrichtenChatViewFragment");
      }
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event)
   {
      // When a voice input is active, it may consume volume key events. Only unconsumed keys reach
      // the default handling.
      VoiceInputActivity voiceInputActivity = AppContext.speechRecognitionModule.voiceInput;
      if(voiceInputActivity != null && voiceInputActivity.handleVolumeKey(keyCode, event))
      {
         return true;
      }

      return super.onKeyDown(keyCode, event);
   }

   @Override
   public final boolean onKeyUp(int keyCode, KeyEvent event)
   {
      VoiceInputActivity voiceInputActivity = AppContext.speechRecognitionModule.voiceInput;
      if(voiceInputActivity != null && voiceInputActivity.handleVolumeKey(keyCode, event))
      {
         return true;
      }

      return super.onKeyUp(keyCode, event);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
   {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);

      boolean result = AppContext.speechRecognitionModule.handlePermissionsResult(this, permissions, grantResults);
      // On grant, the voice button is set up again so it reflects the new permission. On denial,
      // the value 1 is stored under SpeechPermissionDenied.
      if(result)
      {
         if(chatFragment != null)
         {
            chatFragment.setupVoiceButton();
         }
      }
      else
      {
         AppServices.userSettingsWriter.saveIntSetting(1, UserSetting.UserSettingType.SpeechPermissionDenied);
      }
   }
}
