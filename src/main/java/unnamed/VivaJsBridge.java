/*
 * Receives messages that a chat web page posts through a JavaScript interface and turns them into
 * app actions for its fragment. Three quoted control strings signal readiness and start or stop
 * speech to text, and starting first checks for microphone permission. Any other string is parsed
 * as a JSON object whose first key names a result type; its value is decoded with Gson and passed
 * to the global Viva manager.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.viva.VivaManager;
import de.peltevia.vivendimobil.data.classes.viva.VivaResultBericht;
import de.peltevia.vivendimobil.data.classes.viva.VivaResultContextChange;
import de.peltevia.vivendimobil.data.classes.viva.VivaResultLagerung;
import de.peltevia.vivendimobil.data.classes.viva.VivaResultMerkmal;
import de.peltevia.vivendimobil.data.classes.viva.VivaResultVitalwert;
import de.peltevia.vivendimobil.sync.json.GsonAdapters;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class VivaJsBridge {
    /**
     * The fragment supplies the local Viva manager, the permission launcher, its context and its
     * view lifecycle owner.
     */
    public final VivaFragment host;

    public VivaJsBridge(VivaFragment parentFragment) {
        host = parentFragment;
    }

    @JavascriptInterface
    public void postMessage(String jsonString) {
        VivaFragment fragment = host;
        VivaManager vivaManager = fragment.vivaManager;
        // The control messages arrive JSON-encoded, so they are compared including their
        // surrounding quotes.
        if (Objects.equals(jsonString, "\"cx-chatbot-ready\"")) {
            // The ready handling is posted to the main executor so it runs on the main thread
            // rather than the bridge thread.
            ContextCompat.getMainExecutor(fragment.getContext()).execute(new ObserverRunnable(this, 0));
            return;
        } else if (Objects.equals(jsonString, "\"cx-chatbot-stt-start\"")) {
            FragmentActivity activity = host.getActivity();
            // Without an attached activity, the start request is dropped.
            if (activity != null) {
                if (!PermissionUtil.hasPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO})) {
                    // This only launches the permission request; speech to text is not started in
                    // this call.
                    fragment.launcher.launch(Manifest.permission.RECORD_AUDIO);
                } else {
                    Context context = fragment.getContext();
                    LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                    // The fragment's view lifecycle owner is used here, the same owner that the
                    // stop message passes.
                    vivaManager.startSpeechToText(context, lifecycleOwner, new SpeechResultObserver(this, 0), new ObserverRunnable(this, 1));
                }
            }
            return;
        } else if (Objects.equals(jsonString, "\"cx-chatbot-stt-stop\"")) {
            vivaManager.stopSpeechToText(host.getViewLifecycleOwner());
            return;
        }
        // Any other message is a JSON object keyed by the result type
        InputStream inputStream = new ByteArrayInputStream(jsonString.getBytes(StandardCharsets.UTF_8));
        Reader reader = new InputStreamReader(inputStream);
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            // Only the first key is read, and any later keys in the object are ignored; a message
            // that is not an object makes beginObject throw into the catch below.
            String jsonKey = jsonReader.nextName();
            // A new Gson is built for each message, registering a serializer and a deserializer
            // for MyDateTime so date values in the payload are handled by GsonAdapters.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(MyDateTime.class, GsonAdapters.dateTimeSerializer)
                    .registerTypeAdapter(MyDateTime.class, GsonAdapters.dateTimeDeserializer)
                    .create();
            switch (jsonKey) {
                case "POST_VX_api_v2_Merkmal":
                    VivaResultMerkmal merkmal = (VivaResultMerkmal) VivaFragment.readJsonValue(jsonReader, VivaResultMerkmal.class, gson);
                    // Decoded results go to Global.vivaManager, not to the fragment's manager that
                    // the speech messages use.
                    Global.vivaManager.onResult(merkmal);
                    break;
                case "POST_VX_api_v2_Bericht":
                    VivaResultBericht bericht = (VivaResultBericht) VivaFragment.readJsonValue(jsonReader, VivaResultBericht.class, gson);
                    Global.vivaManager.onResult(bericht);
                    break;
                case "POST_VX_api_v2_Vitalwert":
                    VivaResultVitalwert vitalwert = (VivaResultVitalwert) VivaFragment.readJsonValue(jsonReader, VivaResultVitalwert.class, gson);
                    Global.vivaManager.onResult(vitalwert);
                    break;
                case "POST_VX_api_v2_Lagerung":
                    VivaResultLagerung lagerung = (VivaResultLagerung) VivaFragment.readJsonValue(jsonReader, VivaResultLagerung.class, gson);
                    Global.vivaManager.onResult(lagerung);
                    break;
                case "context_change":
                    VivaResultContextChange contextChange = (VivaResultContextChange) VivaFragment.readJsonValue(jsonReader, VivaResultContextChange.class, gson);
                    // The client id is the external id the user context looks the client up by.
                    Integer klientId = contextChange.klientId();
                    // This assumes the fragment's context is a BaseActivity; any other context
                    // throws ClassCastException, which lands in the catch below.
                    Global.vivaManager.setUserContext((BaseActivity) fragment.getContext(), new MultiActionHandler(klientId, 13), null);
                    break;
                case "userContext":
                    // The user context value is read as a string and only logged.
                    String contextObject = (String) VivaFragment.readJsonValue(jsonReader, String.class, gson);
                    Log.d("VIVA", contextObject);
                default:
                    // For unknown keys the value is never read and the message is ignored.
                    break;
            }
        }
        catch (Exception exception) {
            // Any parse or handling failure is recorded instead of being thrown back through the
            // bridge.
            AppHelpers.recordThrowable(exception);
        }
        finally {
            // Both closes swallow IOException, so a failing close cannot mask the outcome of the
            // handling above.
            try {
                inputStream.close();
            }
            catch (IOException exception) {
            }
            try {
                jsonReader.close();
            }
            catch (IOException exception) {
            }
        }
    }
}
