package de.daldaro.sdk.binding.maui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import backend.DeviceRegistrationProxy;
import de.daldaro.sdk.api.AppConfig;
import de.daldaro.sdk.api.DaldaroSDKIndustry;
import de.daldaro.sdk.api.DaldaroSDKInitContext;
import de.daldaro.sdk.device.SdkDeviceManagerImplTestKt;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A .NET MAUI host, calling the facade as its Java binding does, starts the SDK with its app config and activates the
 * device with id and activation code: the task reports on its callbacks, the device id reaches the host's subscriber.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaldaroMauiSDKTest {
    private DeviceRegistrationProxy service;

    @After
    public void stop() {
        SdkDeviceManagerImplTestKt.stopRegistrationService(service);
    }

    @Test
    public void theHostRegistersTheDeviceThroughATask() throws Exception {
        service = SdkDeviceManagerImplTestKt.startRegistrationService();
        Application app = ApplicationProvider.getApplicationContext();
        WorkManager.initialize(app, new Configuration.Builder().build());
        DaldaroMauiSDK.AppConfigState appConfig = new DaldaroMauiSDK.AppConfigState();
        appConfig.setAppConfig(new AppConfig("http://127.0.0.1:" + service.getPort(), null, null));
        DaldaroMauiSDK sdk = DaldaroMauiSDK.init(new DaldaroSDKInitContext(app), DaldaroSDKIndustry.SENIOR_CARE, appConfig);

        DaldaroMauiSDK.DeviceManager devices = sdk.getDeviceManager();
        List<String> deviceIds = new CopyOnWriteArrayList<>();
        Function0<Unit> unsubscribe = devices.getDeviceId().subscribe(
                id -> { if (id != null) deviceIds.add(id); return Unit.INSTANCE; },
                error -> Unit.INSTANCE, () -> Unit.INSTANCE, Dispatcher.Main);
        AtomicReference<Object> outcome = new AtomicReference<>();
        devices.register("device-1001", "ACT-1001").registerCallbacks(
                done -> { outcome.set("registered"); return Unit.INSTANCE; },
                error -> { outcome.set(error); return Unit.INSTANCE; });

        MasterSyncTestBase.runUntil("the register task reports", () -> outcome.get() != null);
        assertEquals("registered", outcome.get());
        assertEquals(Collections.singletonList("device-1001"), service.getRegistered());
        MasterSyncTestBase.runUntil("the device id reaches the host", () -> deviceIds.contains("device-1001"));
        unsubscribe.invoke();
    }
}
