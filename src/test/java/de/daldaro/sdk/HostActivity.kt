package de.daldaro.sdk

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/** A host's activity (registered first: the test app's manifest names none) with [fragment] in its content. */
fun <F : Fragment> showInHostActivity(fragment: F): F {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app.packageManager).addOrUpdateActivity(
        ActivityInfo().apply {
            name = FragmentActivity::class.java.name
            packageName = app.packageName
        },
    )
    ActivityScenario.launch(FragmentActivity::class.java).onActivity {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }
    return fragment
}

/** A host's activity (registered first, as above) showing [content]. */
fun showInComposeHost(content: @Composable () -> Unit) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app.packageManager).addOrUpdateActivity(
        ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        },
    )
    ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent(content = content) }
}
