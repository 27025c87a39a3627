/*
 * OkHttp interceptor that resolves the AppVariant of each request, stores it in the request's
 * ModelHolder tag and moves the URL onto the server in ApiClientFactory.baseUrl under an
 * /api/<variant>/ prefix. The variant is chosen in this order: first the TargetPlatform annotation
 * of a SyncApi GET method whose path equals the endpoint of the SyncType parsed from the URL. Next
 * comes the first AppVariant, in declaration order, whose string is a path segment. Then V2 for
 * PostMenueBestellung, and otherwise MOBIL. Only the rebuilt request is passed to chain.proceed.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.http.GET;

public final class RequestTagInterceptor extends InterceptorBase {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        SyncType syncType = SyncType.fromUrl(originalRequest.url().toString());
        AppVariant currentVariant = AppVariant.MOBIL;
        // The first SyncApi method with a matching GET path and a TargetPlatform wins.
        // getMethods has no defined order, so duplicate endpoints resolve unpredictably.
        Method[] methods = SyncApi.class.getMethods();
        int methodCount = methods.length;
        boolean annotated = false;

        int k;
        for(k = 0; k < methodCount; ++k) {
            Method m = methods[k];
            GET getAnnotation = m.getAnnotation(GET.class);
            TargetPlatform targetPlatform = m.getAnnotation(TargetPlatform.class);
            if (getAnnotation != null && syncType != null && syncType.endpoint.equals(getAnnotation.value()) && targetPlatform != null) {
                currentVariant = targetPlatform.value();
                annotated = true;
                break;
            }
        }

        // without an annotated API method the variant comes from the URL path
        if (!annotated) {
            AppVariant[] variants = AppVariant.values();
            int variantCount = variants.length;
            boolean inPath = false;

            for(k = 0; k < variantCount; ++k) {
                AppVariant variant = variants[k];
                if (originalRequest.url().pathSegments().contains(variant.toString())) {
                    currentVariant = variant;
                    inPath = true;
                    break;
                }
            }

            if (!inPath && syncType != null && syncType == SyncType.PostMenueBestellung) {
                currentVariant = AppVariant.V2;
            }
        }

        // An existing ModelHolder is changed in place, so a holder the caller attached sees the
        // resolved variant; a new holder's MOBIL default is overwritten right away.
        ModelHolder currentTag = originalRequest.tag(ModelHolder.class);
        if (currentTag == null) {
            currentTag = new ModelHolder();
            currentTag.value = AppVariant.MOBIL;
        }

        currentTag.value = currentVariant;
        requestBuilder.tag(ModelHolder.class, currentTag);
        HttpUrl baseUrl = originalRequest.url();
        HttpUrl serverUrl = HttpUrl.parse(ApiClientFactory.baseUrl);
        // If the configured base URL does not parse, only the tag changes and the original URL is
        // kept.
        if (serverUrl != null && baseUrl != null) {
            HttpUrl.Builder modUrl = serverUrl.newBuilder();
            String subDir = "/api/" + currentVariant.toString() + "/";
            if (!baseUrl.encodedPath().contains(subDir)) {
                if (!serverUrl.encodedPath().endsWith("/api/")) {
                    modUrl.addPathSegment("api");
                }

                if (!serverUrl.encodedPath().endsWith(subDir)) {
                    modUrl.addPathSegment(currentVariant.toString());
                }

                String result = serverUrl.encodedPath();
                modUrl.addEncodedPathSegments(baseUrl.encodedPath().replaceFirst(result, ""));
                modUrl.encodedQuery(baseUrl.encodedQuery());
                baseUrl = modUrl.build();
            }
        }

        requestBuilder.url(baseUrl);
        return chain.proceed(requestBuilder.build());
    }
}
