/*
 * OkHttp interceptor that rewrites each outgoing request before passing it down the chain. It adds
 * fixed Accept headers, a fresh random X-RequestId, a User-Agent built from the Android release
 * and the device, app version headers, and a Content-Type for POSTs that have a body. For URLs
 * that SyncType recognizes, it may also append that type's modification-status list as a query
 * parameter.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import de.peltevia.vivendimobil.data.classes.DeviceConfig;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor extends InterceptorBase {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();

        builder.addHeader("Accept", "text/json");
        builder.addHeader("Accept-Charset", "utf-8");
        builder.addHeader("Accept-Encoding", "gzip");
        // A new UUID is generated per call, so every pass through this interceptor gets a distinct
        // ID.
        builder.addHeader("X-RequestId", UUID.randomUUID().toString());

        StringBuilder ua = new StringBuilder("CX-Vivendi-Mobil/26.9.2 (Android ");
        // A development build is reported as DEV instead of the release string.
        ua.append(Build.VERSION.SDK_INT == Build.VERSION_CODES.CUR_DEVELOPMENT ? "DEV" : Build.VERSION.RELEASE);
        ua.append("; ");
        StringBuilder deviceInfo = new StringBuilder();
        // Emulators report a fixed device name. Otherwise the bracketed part reads, for example,
        // "(Android 14; MODEL [MANUFACTURER PRODUCT])".
        if (DeviceUtils.isEmulator()) {
            ua.append("SDK Emulator");
        } else {
            deviceInfo.append(Build.MODEL).append(" [")
                .append(Build.MANUFACTURER).append(" ");
            ua.append(deviceInfo.append(Build.PRODUCT).append("]"));
        }
        ua.append(")");
        builder.addHeader("User-Agent", ua.toString());
        builder.addHeader("X-Api-Level", "26090200");
        builder.addHeader("X-App-Version", "VM_" + AppHelper.getVersion().toFullVersionString());

        // Only POST requests that carry a body get a Content-Type, and the method check ignores
        // case.
        if ("POST".equalsIgnoreCase(original.method()) && original.body() != null) {
            builder.addHeader("Content-Type", "text/json");
        }

        SyncType type = SyncType.fromUrl(original.url().toString());
        String modStatus = null;
        // A null or Bericht type, or one without a status list, skips the query parameter
        // entirely.
        if (!SyncType.Bericht.equals(type) && type != null && type.getModStatusList() != null) {
            Set<String> params = original.url().queryParameterNames();
            boolean checkResidentFilter;
            // Matches on declaration position, so inserting or reordering SyncType constants
            // changes which types reach the resident-filter check.
            switch (type.ordinal()) {
                case 4:
                case 9:
                case 20:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 51:
                case 55:
                case 56:
                case 58:
                case 65:
                case 75:
                case 89:
                case 102:
                case 104:
                case 117:
                    checkResidentFilter = true;
                    break;
                default:
                    checkResidentFilter = false;
                    break;
            }
            // Requests already restricted to specific residents don't get the status list
            boolean skipModStatus = false;
            if (checkResidentFilter) {
                DeviceConfigStore katalogFilter = AppServices.katalogFilter;
                // The condition reduces to this: the Klienten option is on and the URL already has
                // KlientenIds or ResidentIds. With the option off, the list is always added.
                skipModStatus = katalogFilter.isOptionEnabled(DeviceConfig.Klienten, false)
                    && (!katalogFilter.isOptionEnabled(DeviceConfig.Klienten, false)
                        || params.contains("KlientenIds")
                        || params.contains("ResidentIds"));
            }
            if (!skipModStatus) {
                modStatus = type.getModStatusList();
            }
        }

        if (!TextUtils.isEmpty(modStatus)) {
            // Added with addEncodedQueryParameter, so OkHttp does not percent-encode the list;
            // characters such as spaces or '&' must already be encoded.
            HttpUrl url = original.url().newBuilder()
                .addEncodedQueryParameter("modStatuslistestring", modStatus)
                .build();
            builder.url(url);
        }

        return chain.proceed(builder.build());
    }
}
