/*
 * Embeds a FragmentContainerView in Compose and drives fragment transactions for it through caller
 * lambdas. The first update call runs commit with a fresh transaction and the view id. Later
 * update calls hand the view back to the FragmentManager by reflection, and release runs
 * transactionOnUpdate in a final transaction.
 */
package de.daldaro.sdk.components

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

@Composable
internal fun FragmentContainer(
    fragmentManager: FragmentManager,
    commit: (FragmentTransaction, Int) -> Unit,
    transactionOnUpdate: (FragmentTransaction, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The id is generated once per composition entry, so the view and every transaction refer to
    // the same container.
    val containerId = remember { mutableIntStateOf(View.generateViewId()) }
    val committed = remember { mutableStateOf(false) }
    AndroidView(
        factory = { FragmentContainerView(it).apply { id = containerId.intValue } },
        modifier = modifier,
        update = { fragment ->
            if (!committed.value) {
                val transaction = fragmentManager.beginTransaction()
                commit(transaction, fragment.id)
                // Allows committing after state has been saved instead of throwing
                // IllegalStateException.
                transaction.commitAllowingStateLoss()
                committed.value = true
            } else {
                fragmentManager.onContainerAvailable(fragment)
            }
        },
        onRelease = { fragment ->
            val transaction = fragmentManager.beginTransaction()
            transactionOnUpdate(transaction, fragment.id)
            transaction.commitAllowingStateLoss()
        }
    )
}

// Calls FragmentManager's non-public onContainerAvailable via reflection
private fun FragmentManager.onContainerAvailable(fragmentContainerView: FragmentContainerView) {
    // Setting isAccessible is needed because the method is not public; invoke passes this
    // FragmentManager as the receiver.
    val method = FragmentManager::class.java.getDeclaredMethod("onContainerAvailable", FragmentContainerView::class.java)
    method.isAccessible = true
    method.invoke(this, fragmentContainerView)
}
