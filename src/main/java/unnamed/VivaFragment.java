/*
 * Hosts a WebView page together with a floating button, a progress bar and views that pad for the
 * keyboard and the status bar. onViewCreated finds the views. When the layout contains a WebView,
 * it observes the access token from vivaManager and installs chrome and page clients. It also
 * enables JavaScript, DOM storage and media playback without a user gesture, and exposes a
 * VivaJsBridge to the page as VivaChannel. postMessageToWeb sends objects into the page as JSON,
 * and readJsonValue reads values that arrive either as objects or as JSON text. vivaManager must
 * be set before onViewCreated runs with a WebView present.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import de.peltevia.vivendimobil.data.classes.viva.VivaManager;
import de.peltevia.vivendimobil5.R;

import java.io.IOException;
import java.io.Serializable;

public final class VivaFragment extends Fragment {
    // The microphone permission asked for by the page's permission request and its voice input;
    // both ask again on their next use, so the result needs no handling here.
    public ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
    public LiveData liveData;
    public FloatingActionButton vivaButton;
    public float keyboardHeight;
    public boolean pending;
    public View statusBarBackground;
    public LinearLayout keyboardFiller;
    public VivaManager vivaManager;
    public ProgressBar progressBar;
    public WebView webView;
    public MutableLiveData accessTokenData = new MutableLiveData();
    public int state;

    public VivaFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Serialises message with a new Gson and places the JSON directly as a JavaScript literal in a
     * call to window._originalPostMessage with target origin '*'. The null callback discards the
     * script's result. webView must already be set, so callers must run after onViewCreated.
     */
    public static void postMessageToWeb(VivaFragment fragment, Serializable message) {
        String json = new Gson().toJson(message);
        fragment.webView.evaluateJavascript("window._originalPostMessage(" + json + ", '*');", null);
    }

    // Accepts the value either as an embedded JSON string or as a JSON object
    public static Object readJsonValue(JsonReader reader, Class type, Gson gson) throws IOException {
        // peek does not consume, so each branch reads the token itself. For example, the string
        // "{\"a\":1}" and the object {"a":1} give the same value; any other token, JSON null
        // included, gives null.
        JsonToken token = reader.peek();
        if (token == JsonToken.STRING) {
            return gson.fromJson(reader.nextString(), type);
        }
        if (token == JsonToken.BEGIN_OBJECT) {
            return gson.fromJson(reader, type);
        }
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        webView = (WebView) view.findViewById(R.id.webView);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        FloatingActionButton button = this.vivaButton = (FloatingActionButton) view.findViewById(R.id.vivaButton);
        // The float keyboardHeight is truncated to whole pixels, so 312.7 becomes 312, and this
        // value is fixed when the inset listener is created.
        int offset = (int) keyboardHeight;
        ViewCompat.setOnApplyWindowInsetsListener(button, new BottomInsetMarginListener(offset));
        // isSchulungsmodus is read once and captured by the click listener, so later changes to it
        // do not reach the button.
        boolean enabled = PflegeConfigHelper.isSchulungsmodus();
        keyboardFiller = (LinearLayout) view.findViewById(R.id.keyboard_filler);
        statusBarBackground = view.findViewById(R.id.status_bar_bg);
        this.vivaButton.setOnClickListener(new VivaToggleClickListener(this, enabled));
        if (webView != null) {
            vivaManager.getAccessToken().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 6));
            webView.setWebChromeClient(new PermissionWebChromeClient(this));
            webView.setWebViewClient(new BrowserWebViewClient(this, 0));
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.addJavascriptInterface(new VivaJsBridge(this), "VivaChannel");
        }
        SpeechBackPressCallback backCallback = new SpeechBackPressCallback(this);
        accessTokenData.observe(getViewLifecycleOwner(), new EnabledStateObserver(this, backCallback, view));
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        ViewCompat.setOnApplyWindowInsetsListener(view, new MultiActionHandler(this, 12));
    }
}
