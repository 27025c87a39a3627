package unnamed

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import backend.MobilBackend
import de.peltevia.vivendimobil.common.Global
import de.peltevia.vivendimobil.gui.ChooseKlient
import de.peltevia.vivendimobil.gui.KlientDashboard
import de.peltevia.vivendimobil.gui.KlientTestBase
import de.peltevia.vivendimobil.gui.MainFrmDashboard
import de.peltevia.vivendimobil.gui.vitalwert.VitalwerteTestBase
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppTask
import java.io.File

/**
 * A device whose server (the shipped seed) sets daldaro as its speech recognition (device option 500, Num1 69) and
 * gives the user demo the right to use it (487); after the master sync and demo's login the app starts its speech
 * assistant as the dashboard does when the sync returns (1009).
 */
abstract class DaldaroAssistantTestBase : VitalwerteTestBase() {

    @Before
    override fun startServer() {
        val data = temp.newFolder("backend-data")
        File("stubs/backend/data/shapes.json").copyTo(File(data, "shapes.json"))
        File(data, "seed.json").writeText(seed(File("stubs/backend/data/seed.json").readText()))
        backend = MobilBackend(0, data)
        backend.start()
    }

    /** The server's data: the shipped seed (a test adds its own options and rights here). */
    protected open fun seed(text: String): String = text

    /** The speech assistant started (after syncAndLogIn); returns the app's daldaro assistant. */
    protected fun startAssistant(): DaldaroSpeechAssistant {
        Global.speechAssistantManager.init()
        shadowOf(Looper.getMainLooper()).idle()
        return Global.appHelper
    }

    /** The client list as the main screen's "Klienten" opens it. */
    protected fun openClientList(): ChooseKlient {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainFrmDashboard::class.java, Intent(app, MainFrmDashboard::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return KlientTestBase.openClientList(main)
    }

    /** The client's dashboard opened from the list as the top screen of the app's task (where the assistant attaches). */
    protected fun openClientDashboardOnTop(list: ChooseKlient, name: String): KlientDashboard {
        onTopOfTheTask(KlientDashboard::class.java)
        return KlientTestBase.openClientDashboard(list, name)
    }

    /** The app's task as the device reports it with a screen of this class in front (its top activity). */
    protected fun onTopOfTheTask(screen: Class<*>) {
        val app = RuntimeEnvironment.getApplication()
        val task = ShadowAppTask.newInstance()
        Shadow.extract<ShadowAppTask>(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply {
            topActivity = ComponentName(app, screen)
        })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
    }
}
