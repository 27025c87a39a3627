package de.peltevia.vivendimobil.common;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import de.peltevia.vivendimobil.shadows.FakeAndroidKeyStore;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's Application as a device starts it. Before Application.onCreate a device has its
 * "AndroidKeyStore" (the secure preferences need it from Global.onCreate's first lines on) and has
 * run the manifest's androidx.startup provider (WorkManager, which the speech SDK's start uses);
 * Robolectric has neither, so both are put in place first. The build has no Firebase project (its
 * google-services settings are the maker's), so the device's user has switched crash reports and
 * usage statistics off, as the options screen lets them.
 */
public class DeviceGlobal extends Global {
    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();
        getSharedPreferences("UserData", MODE_PRIVATE).edit()
                .putBoolean("NG_FehlerBugSense", false)
                .putBoolean("NG_EventBerichtBugSense", false)
                .commit();
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        // The sync's steps run on Rx's io threads side by side, and their imports open transactions
        // on the main and the catalog database in either order (a catalog import reads the main
        // database; a main-database import writes catalog status rows): two such imports at the
        // same moment wait for each other for good. Tests run the io work on one thread, so a
        // sync's result does not depend on that timing. The app's other Rx work (Schedulers.single)
        // keeps its one thread; both count the work they hold, so a test can wait until the
        // background work that a step started (the login's syncs) has ended.
        Scheduler oneIoThread = Schedulers.from(new CountingThread("io"));
        Scheduler singleThread = Schedulers.from(new CountingThread("single"));
        RxJavaPlugins.setIoSchedulerHandler(io -> oneIoThread);
        RxJavaPlugins.setSingleSchedulerHandler(single -> singleThread);
        super.onCreate();
    }

    /** Work given to the io or single thread and not yet ended. */
    private static final AtomicInteger heldWork = new AtomicInteger();

    /** True while neither the io nor the single thread holds work. */
    public static boolean backgroundIdle() {
        return heldWork.get() == 0;
    }

    /** One daemon thread that counts the work it holds in heldWork. */
    private static final class CountingThread implements Executor {
        private final ExecutorService thread;

        CountingThread(String name) {
            thread = Executors.newSingleThreadExecutor(work -> {
                Thread daemon = new Thread(work, name);
                daemon.setDaemon(true);
                return daemon;
            });
        }

        @Override
        public void execute(Runnable work) {
            heldWork.incrementAndGet();
            thread.execute(() -> {
                try {
                    work.run();
                } finally {
                    heldWork.decrementAndGet();
                }
            });
        }
    }
}
