/*
 * Semantics node that always sets its tag as the test tag, and also as the content description
 * when LocalIsE2ETest is true. Reading the composition local needs the node to be attached; the
 * not-attached IllegalStateException is logged as a warning and any other IllegalStateException is
 * rethrown.
 */
package de.daldaro.core.mobile.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import de.daldaro.core.mobile.ui.LocalIsE2ETest
import de.daldaro.core.shared.util.logger

internal class DaldaroTestTagNode(var tag: String) :
    Modifier.Node(), SemanticsModifierNode, CompositionLocalConsumerModifierNode {
    override fun SemanticsPropertyReceiver.applySemantics() {
        try {
            // If this read throws, the testTag assignment below is skipped too for this pass.
            if (currentValueOf(LocalIsE2ETest)) contentDescription = tag
            testTag = tag
        } catch (e: IllegalStateException) {
            if (e.message == "Cannot read CompositionLocal because the Modifier node is not currently attached.")
                logger.w { "DaldaroTestTagNode wasn't attached yet tried to read LocalIsE2ETest." }
            else throw e
        }
    }

    companion object {
        private val logger by lazy { logger("DaldaroTestTagNode") }
    }
}
