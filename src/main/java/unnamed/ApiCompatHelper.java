/*
 * Static helpers that wrap single platform calls so callers need not touch newer Android APIs
 * directly: the SDK extension version, resource loaders and table-based providers, MediaRouter2
 * callback casts, a CloseGuard, binding a service for a given user, and an in-memory file
 * descriptor. The methods share no state and can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaRouter2;
import android.os.ParcelFileDescriptor;
import android.os.UserHandle;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;
import android.util.CloseGuard;

import java.io.FileDescriptor;
import java.io.IOException;

public abstract class ApiCompatHelper {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    /**
     * Loads a resource table from the given descriptor with no assets provider; a read or parse
     * failure surfaces as IOException.
     */
    public static ResourcesProvider createResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static MediaRouter2.ControllerCallback asControllerCallback(Object obj) {
        // A plain cast, so passing an object of any other type throws ClassCastException here
        // rather than later at the router.
        return (MediaRouter2.ControllerCallback) obj;
    }

    public static MediaRouter2.RouteCallback asRouteCallback(Object obj) {
        return (MediaRouter2.RouteCallback) obj;
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static void doNothing() {
    }

    public static boolean bindServiceAsUser(Context context, Intent intent, ServiceConnection serviceConnection, UserHandle userHandle) {
        // The flags value is passed through unchanged; the boolean is the platform's own bind
        // result.
        return context.bindServiceAsUser(intent, serviceConnection, 4225, userHandle);
    }

    public static FileDescriptor createMemfd() throws ErrnoException {
        // Flags 0 create the memory file with no extra options; the name only labels the
        // descriptor, and failure is reported as ErrnoException.
        return Os.memfd_create("temp.arsc", 0);
    }
}
