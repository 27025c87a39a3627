/*
 * Draws what sits inside a resident bubble for three states. A known resident shows an avatar and
 * a name. An unknown resident shows an empty dashed circle with a prompt label. Loading shows a
 * 200 dp wide shimmer circle. Each piece of content is stored once as a composable lambda field on
 * a singleton object, so every caller reuses the same instance; only the known-resident content is
 * built during composition, because it captures the state. Control enters through the state
 * lambda, which picks a branch, and each render function checks its changed flags before it draws
 * or skips.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerCircle
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.utils.dashedBorder

/**
 * Holds the shared lambda instances. Because the fields are initialized in order, a lambda that
 * refers to another field (for example loadingShimmerLambda to shimmerCircleLambda) only reads it
 * when it is invoked, not when it is created.
 */
object `ComposableSingletons$ResidentBubbleKt` {
    /**
     * Content for an unknown resident. It takes no state, so one instance serves every bubble.
     */
    internal val unknownResidentLambda: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            286143499,
            false,
        ) { rowScope: RowScope, composer: Composer, changed: Int ->
            renderUnknownResidentContent(rowScope, composer, changed)
            Unit
        } as (RowScope, Composer, Int) -> Unit
    /**
     * Draws one shimmer circle inside a shimmer container scope; loadingShimmerLambda uses it as
     * its child content.
     */
    internal val shimmerCircleLambda: (ShimmerContainerScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            185527064,
            false,
        ) { shimmerContainerScope: ShimmerContainerScope, composer: Composer, changed: Int ->
            renderShimmerCircle(shimmerContainerScope, composer, changed)
            Unit
        } as (ShimmerContainerScope, Composer, Int) -> Unit
    /**
     * Row content for the loading state, which wraps shimmerCircleLambda in a ShimmerContainer.
     */
    internal val loadingShimmerLambda: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            734259084,
            false,
        ) { rowScope: RowScope, composer: Composer, changed: Int ->
            renderLoadingShimmerContainer(rowScope, composer, changed)
            Unit
        } as (RowScope, Composer, Int) -> Unit
    /**
     * Entry point that maps a ResidentBubbleState to bubble content; its parameters match the
     * content lambda that AnimatedContent takes, a scope plus the target state.
     */
    internal val bubbleForStateLambda: (AnimatedContentScope, ResidentBubbleState, Composer, Int) -> Unit =
        composableLambdaInstance(
            1675400837,
            false,
        ) { animatedContentScope: AnimatedContentScope, state: ResidentBubbleState, composer: Composer, changed: Int ->
            renderBubbleForState(animatedContentScope, state, composer, changed)
            Unit
        } as (AnimatedContentScope, ResidentBubbleState, Composer, Int) -> Unit
    /**
     * Preview content: a padded box holding a ResidentBubble in the Loading state.
     */
    internal val loadingBubblePreviewLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -426828053,
            false,
        ) { composer: Composer, changed: Int ->
            renderLoadingBubblePreview(composer, changed)
            Unit
        } as (Composer, Int) -> Unit
    /**
     * Outer preview that places loadingBubblePreviewLambda inside a DaldaroSurface.
     */
    internal val loadingBubblePreviewSurfaceLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1591831707,
            false,
        ) { composer: Composer, changed: Int ->
            renderLoadingBubblePreviewSurface(composer, changed)
            Unit
        } as (Composer, Int) -> Unit

    /**
     * Chooses and emits the BubbleContent for the given state. This is the only renderer here that
     * reads a state argument, so it is the only one that checks whether that argument changed.
     */
    private fun renderBubbleForState(
        animatedContentScope: AnimatedContentScope,
        state: ResidentBubbleState,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller left the state bits (0x30) unset, they are computed here: 32 if the
        // state differs from the last composition, else 16. Bit 0x40 switches the check from
        // equality to identity. Example: changed = 0 and the state is equal to the previous one
        // gives dirty = 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or
                if (if ((changed and 0x40) == 0) composer.changed(state) else composer.changedInstance(state)) 32 else 16
        }
        // Skipping is allowed only when the masked bits equal 144 exactly. For dirty = 16 the
        // result is 16 & 0x91 = 16, which is not 144, so the body still runs. Skipping also needs
        // bit 0x80 from the caller.
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1675400837, dirty, -1, "de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons\$ResidentBubbleKt.lambda\$1675400837.<anonymous> (ResidentBubble.kt:94)")
            }
            // ResidentBubbleState is matched as a sealed set. Each branch sits in its own replace
            // group, so switching states replaces the emitted content instead of trying to match
            // it against the old content.
            when (state) {
                is ResidentBubbleState.KnownResident -> {
                    composer.startReplaceGroup(51501744)
                    // The known-resident content captures state, so it goes through
                    // rememberComposableLambda rather than a singleton field. The lambda is then
                    // kept across recompositions and its captured state is updated.
                    BubbleContent(
                        null,
                        rememberComposableLambda(
                            2066727572,
                            true,
                            { rowScope: RowScope, contentComposer: Composer, contentChanged: Int ->
                                renderKnownResidentContent(state, rowScope, contentComposer, contentChanged)
                                Unit
                            },
                            composer,
                            54,
                        ) as (RowScope, Composer, Int) -> Unit,
                        composer,
                        48,
                        1,
                    )
                    composer.endReplaceGroup()
                }
                is ResidentBubbleState.UnknownResident -> {
                    composer.startReplaceGroup(51849657)
                    // The unknown-resident branch needs nothing from the state and passes the
                    // shared instance.
                    BubbleContent(null, unknownResidentLambda, composer, 48, 1)
                    composer.endReplaceGroup()
                }
                is ResidentBubbleState.Loading -> {
                    composer.startReplaceGroup(52834806)
                    // Only the loading bubble gets an explicit modifier, a fixed 200 dp width, so
                    // the bubble has a width while no name is there to size it.
                    BubbleContent(Modifier.width(200.dp), loadingShimmerLambda, composer, 54, 0)
                    composer.endReplaceGroup()
                }
                else -> {
                    // Reached only if a state subtype exists that none of the three branches
                    // covers. The empty group keeps the group structure balanced before the
                    // exception is thrown.
                    composer.startReplaceGroup(-552529048)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the previously emitted content in place when nothing relevant changed.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws the avatar followed by the name for a known resident. It reads state.resident from the
     * captured state, not from a parameter, so it has no change bits of its own to compute for it.
     */
    private fun renderKnownResidentContent(
        state: ResidentBubbleState.KnownResident,
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(2066727572, changed, -1, "de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons\$ResidentBubbleKt.lambda\$1675400837.<anonymous>.<anonymous> (ResidentBubble.kt:97)")
            }
            // Avatar first, then the annotated name as BodyMedium text, laid out side by side in
            // the row that the scope belongs to.
            ResidentAvatar(state.resident, null, composer, 0, 2)
            BodyMedium(
                getAnnotatedName(state.resident, composer, 0),
                null,
                0L,
                null,
                null,
                null,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                4094,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Emits a ShimmerCircle of ResidentImageSize, the same size as the dashed placeholder, so the
     * loading bubble keeps the same footprint as the unknown-resident one.
     */
    private fun renderShimmerCircle(
        shimmerContainerScope: ShimmerContainerScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // The scope is a real input here. If the caller left bits 0x6 unset: 4 when the scope
        // changed, 2 otherwise. Example: changed = 0 and an unchanged scope gives dirty = 2; 2 &
        // 0x13 = 2, which is not 18, so the circle is still drawn.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(shimmerContainerScope)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(185527064, dirty, -1, "de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons\$ResidentBubbleKt.lambda\$185527064.<anonymous> (ResidentBubble.kt:129)")
            }
            // Passes on only the scope's change bits (mask 0xe), combined with 0x30 for the
            // constant second argument.
            ShimmerCircle(shimmerContainerScope, ResidentImageSize, null, composer, (dirty and 0xe) or 0x30, 2)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the placeholder for an unknown resident: a circle filled with the surface container
     * color and outlined by a dashed border, followed by the select-resident label.
     */
    private fun renderUnknownResidentContent(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(286143499, changed, -1, "de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons\$ResidentBubbleKt.lambda\$286143499.<anonymous> (ResidentBubble.kt:106)")
            }
            val sizeModifier = Modifier.size(ResidentImageSize)
            val theme = MaterialTheme
            // The background is clipped to CircleShape so the fill matches the circular dashed
            // border drawn over it.
            val backgroundModifier = sizeModifier.background(
                getDaldaroColors(theme, composer, 6).surfaceContainer,
                CircleShape,
            )
            val circleShape = CircleShape
            // A Spacer emits no content of its own, so only the modifiers draw here: the size, the
            // circular fill and a dashed border 1.5 dp wide with 3 dp dashes and 6 dp gaps.
            Spacer(
                backgroundModifier.dashedBorder(
                    getDaldaroColors(theme, composer, 6).onSurfaceLowestEmphasis,
                    circleShape,
                    1.5f.dp,
                    3.0f.dp,
                    6.0f.dp,
                    StrokeCap.Square,
                ),
                composer,
                0,
            )
            // The label uses the low-emphasis text color, while the border uses the
            // lowest-emphasis color.
            BodyMedium(
                SelectResidentLabel.resolve(composer, Resource.`$stable`),
                null,
                getDaldaroColors(theme, composer, 6).onSurfaceLowEmphasis,
                null,
                null,
                null,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                2042,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Wraps the shimmer circle in a ShimmerContainer; the row scope it receives is not used.
     */
    private fun renderLoadingShimmerContainer(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(734259084, changed, -1, "de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons\$ResidentBubbleKt.lambda\$734259084.<anonymous> (ResidentBubble.kt:128)")
            }
            ShimmerContainer(null, shimmerCircleLambda, composer, 48, 1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds a Box layout node by hand. It pads the bubble by Space.S20 and aligns it to the top
     * start.
     */
    private fun renderLoadingBubblePreview(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-426828053, changed, -1, "de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons\$ResidentBubbleKt.lambda\$-426828053.<anonymous> (ResidentBubble.kt:253)")
            }
            // Box layout node with the loading bubble as its only child
            val modifier = Modifier.padding(Space.S20)
            // The box's measure policy, top-start alignment without propagating minimum
            // constraints, may come from a cache instead of being created each time.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // The node operations below require the composer's applier to be an Applier; otherwise
            // invalidApplier is called.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On the first composition a new ComposeUiNode is created; on later passes the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Updater.set writes each value to the node only when it differs from what was stored
            // before. This covers the measure policy, the composition locals, the key hash and the
            // materialized modifier.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.set(materializedModifier, ComposeUiNode.SetModifier)
            // The only child of the node, which must be emitted before endNode closes it.
            ResidentBubble(ResidentBubbleState.Loading, null, 0.0f, null, false, composer, 6, 30)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Wraps the padded loading preview in a DaldaroSurface so the bubble is shown on the surface's
     * background.
     */
    private fun renderLoadingBubblePreviewSurface(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1591831707, changed, -1, "de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons\$ResidentBubbleKt.lambda\$-1591831707.<anonymous> (ResidentBubble.kt:252)")
            }
            // Every argument except the content is left to its default; the surface's content is
            // loadingBubblePreviewLambda.
            DaldaroSurface(
                null,
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                loadingBubblePreviewLambda,
                composer,
                12582912,
                127,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
