/*
 * Builds and caches the Retrofit client for SyncApi and keeps the static state it depends on.
 * buildRetrofit resolves the base URL in this order: the cached baseUrl, then customBaseUrl, then
 * proxy URL 1 passed through normalizeBaseUrl. getSyncApi builds the client once, with a read
 * timeout taken from preferences, then the catalog, then 30 seconds. updateBaseUrl switches to a
 * changed proxy URL and clears both cached Retrofit instances, so the next getSyncApi rebuilds
 * against the new URL. Every OkHttp client built here shares one static CookieManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.ImmunisierungTypEnum;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeMilliseconds;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.sync.json.GsonAdapters;

import java.net.CookieManager;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClientFactory {
    /**
     * Created lazily once and handed to every client from createHttpClient, so cookies survive
     * when the Retrofit instances are rebuilt.
     */
    public static CookieManager cookieManager;
    /**
     * When non-empty, this overrides proxy URL 1 as buildRetrofit's fallback; updateBaseUrl sets
     * it to the proxy 2 URL or clears it.
     */
    public static String customBaseUrl = "";
    /**
     * Once non-empty, this is reused without reading the settings again, until updateBaseUrl
     * replaces it.
     */
    public static String baseUrl = "";
    /**
     * Built lazily by getSyncApi; setting it to null forces the next call to rebuild with the
     * current base URL and timeout.
     */
    public static Retrofit retrofit;
    public static Retrofit secondaryRetrofit;

    public static Retrofit buildRetrofit(OkHttpClient client) {
        if (TextUtils.isEmpty(baseUrl)) {
            String resolved;
            if (TextUtils.isEmpty(customBaseUrl)) {
                AppContext.syncSettingsModule.getClass();
                resolved = normalizeBaseUrl(SyncSettingsHelper.getProxyUrl1());
            } else {
                resolved = customBaseUrl;
            }
            baseUrl = resolved;
        }
        // HttpUrl.get throws IllegalArgumentException when baseUrl is still empty or not a valid
        // http(s) URL, for example when proxy URL 1 is unset.
        HttpUrl url = HttpUrl.get(baseUrl).newBuilder().build();
        // Retrofit tries converter factories in the order they are added, so
        // AnnotatedStringConverterFactory is asked before the Gson converter for every type.
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(new AnnotatedStringConverterFactory()).addConverterFactory(GsonConverterFactory.create(createGson())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client).build();
    }

    public static String normalizeBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The fixed locale makes the lowercasing independent of the device language; the whole
        // string, path included, is lowercased.
        String normalized = url.toLowerCase(Locale.ENGLISH);
        if (normalized.indexOf(".asmx") > 0) {
            try {
                URI uri = new URI(normalized.contains("://") ? normalized : "http://".concat(normalized));
                String host = uri.getHost();
                String authority = uri.getAuthority() != null ? uri.getAuthority() : host;
                return uri.getScheme() + "://" + authority + "/vxproxy/";
            } catch (URISyntaxException ex) {
                ex.printStackTrace();
                return "";
            }
        }
        if (!normalized.contains("/")) {
            return PathAndStringHelpers.concatThreeStrings("http://", normalized, "/vxproxy/");
        }
        if (!normalized.endsWith("/")) {
            normalized = normalized.concat("/");
        }
        return !normalized.contains("http") ? "http://".concat(normalized) : normalized;
    }

    public static SyncApi getSyncApi() {
        if (retrofit == null) {
            AppContext.syncSettingsModule.getClass();
            UserPreferenceStore prefs = Global.analyticsHelper;
            Context context = Global.appContext;
            prefs.getClass();
            // A stored 0, which is also the result when the key is missing, counts as unset and
            // falls back to the catalog value with default 30; if that is also 0, 30 seconds is
            // used.
            int timeout = context.getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).getInt("NG_SyncTimeOut", 0);
            int defaultTimeout = 30;
            if (timeout == 0) {
                timeout = AppServices.katalogFilter.getNum1(DeviceConfig.Sync_VerbindungsTimeout, 30);
            }
            retrofit = buildRetrofit(createHttpClient(true, null, timeout != 0 ? timeout : defaultTimeout));
        }
        return retrofit.create(SyncApi.class);
    }

    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder()
                .registerTypeAdapter(MyDateTime.class, GsonAdapters.dateTimeSerializer)
                .registerTypeAdapter(MyDateTime.class, GsonAdapters.dateTimeDeserializer)
                .registerTypeAdapter(MyDateTimeSeconds.class, GsonAdapters.dateTimeSecondsSerializer)
                .registerTypeAdapter(MyDateTimeSeconds.class, GsonAdapters.dateTimeSecondsDeserializer)
                .registerTypeAdapter(MyDateTimeMilliseconds.class, GsonAdapters.dateTimeMillisecondsSerializer)
                .registerTypeAdapter(MyDateTimeMilliseconds.class, GsonAdapters.dateTimeMillisecondsDeserializer);
        Class<ImmunisierungTypEnum> immunisierungType = ImmunisierungTypEnum.class;
        JsonSerializer enumSerializer = GsonAdapters.enumSerializer;
        return builder.registerTypeAdapter(immunisierungType, enumSerializer).registerTypeAdapter(EvaluierungTyp.class, enumSerializer).create();
    }

    /**
     * Interceptors run in the order they are added: request tag, auth token, user agent, then
     * encryption, which carries the optional progress listener. Only the read timeout is set, and
     * it is in seconds.
     */
    public static OkHttpClient createHttpClient(boolean retryOnFailure, DialogCancelable progressListener, long timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient.Builder interceptorBuilder = builder.addInterceptor(new RequestTagInterceptor())
                .addInterceptor(new AuthTokenInterceptor())
                .addInterceptor(new UserAgentInterceptor());
        EncryptionInterceptor encryptionInterceptor = new EncryptionInterceptor();
        encryptionInterceptor.progressListener = progressListener;
        OkHttpClient.Builder timeoutBuilder = interceptorBuilder.addInterceptor(encryptionInterceptor)
                .readTimeout(timeout, TimeUnit.SECONDS);
        if (cookieManager == null) {
            cookieManager = new CookieManager();
        }
        CookieManager cookies = cookieManager;
        timeoutBuilder.cookieJar(new JavaNetCookieJar(cookies)).retryOnConnectionFailure(retryOnFailure);
        // OkHttp builder methods return the same builder, so building from the first reference
        // includes every setting chained above.
        return builder.build();
    }

    /**
     * Checks proxy URL 1 first, then proxy URL 2; the first that is non-empty and differs from the
     * current baseUrl becomes the base URL, after the API token is cleared. Returns true only when
     * baseUrl changed.
     */
    public static boolean updateBaseUrl() {
        String url;
        AppContext.syncSettingsModule.getClass();
        url = normalizeBaseUrl(SyncSettingsHelper.getProxyUrl1());
        if (!TextUtils.isEmpty(url) && !baseUrl.equals(url)) {
            // update connection to proxy1 if URL has changed
            AppHelpers.clearApiToken();
            retrofit = null;
            secondaryRetrofit = null;
            baseUrl = url;
            // customBaseUrl is cleared here and set to the URL in the proxy 2 branch, so
            // buildRetrofit's fallback matches the chosen proxy.
            customBaseUrl = "";
            return true;
        }
        url = normalizeBaseUrl(SyncSettingsHelper.getProxyUrl2());
        if (!TextUtils.isEmpty(url) && !baseUrl.equals(url)) {
            // update connection to proxy2 if URL has changed
            AppHelpers.clearApiToken();
            retrofit = null;
            secondaryRetrofit = null;
            baseUrl = url;
            customBaseUrl = url;
            return true;
        }
        return false;
    }
}
