package de.peltevia.vivendimobil.shadows;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Lazy;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.RandomFidGenerator;
import com.google.firebase.installations.Utils;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.remote.FirebaseInstallationServiceClient;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test-only stand-in for Firebase Installations, the Google service that hands a device its
 * installation id (the push id the app sends its server). The build has no Firebase project (its
 * google-services settings are the maker's) and tests reach no outside service, so the device's
 * installation has a fixed id here and nothing is sent to Google. Needs
 * {@code instrumentedPackages = "com.google.firebase.installations"}.
 */
@Implements(FirebaseInstallations.class)
public class ShadowFirebaseInstallations {
    public static final String INSTALLATION_ID = "dTestInstallation0001";

    private static FirebaseInstallations instance;

    @Implementation
    protected static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            // the constructor that only stores its parts: none of them is used, getId answers here
            instance = ReflectionHelpers.callConstructor(FirebaseInstallations.class,
                    ClassParameter.from(ExecutorService.class, null),
                    ClassParameter.from(Executor.class, null),
                    ClassParameter.from(FirebaseApp.class, null),
                    ClassParameter.from(FirebaseInstallationServiceClient.class, null),
                    ClassParameter.from(PersistedInstallation.class, null),
                    ClassParameter.from(Utils.class, null),
                    ClassParameter.from(Lazy.class, null),
                    ClassParameter.from(RandomFidGenerator.class, null));
        }
        return instance;
    }

    @Implementation
    protected Task<String> getId() {
        return Tasks.forResult(INSTALLATION_ID);
    }

    @Resetter
    public static synchronized void reset() {
        instance = null;
    }
}
