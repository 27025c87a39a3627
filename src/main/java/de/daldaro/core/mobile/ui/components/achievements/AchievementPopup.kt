/*
 * Shows an achievement badge in a full-width dialog with a title, a description, an optional
 * progress indicator and a confirm button. AchievementPopup hosts the Dialog and hands the state
 * to AchievementPopupContent, which lays out the column and draws the badge through BadgeImage. On
 * first composition, BadgeImage springs the icon up to full size and then brings in two sparkles
 * one after the other. The badge is tinted by an iridescent gradient that moves with the
 * orientation offset. The previews reuse the same content inside a dialog that can be reopened.
 */
package de.daldaro.core.mobile.ui.components.achievements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutBack
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.jetbrains.compose.resources.painterResource
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sparkle
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.typography.DaldaroPreview
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.progressindicator.OnboardingBadgeProgressIndicator
import de.daldaro.core.mobile.ui.typography.TitleMediumEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmall
import kotlinx.coroutines.delay
import kotlin.math.pow

/**
 * Sparkle delays are Int milliseconds because tween takes an Int delayMillis; the second sparkle
 * starts 100 ms after the first, so they pop in one after the other.
 */
private const val AppearDelaySparkle1 = 250
private const val AppearDelaySparkle2 = 350
/**
 * Long because it is passed to coroutine delay, which takes a Long.
 */
private const val AppearDelayIcon = 50L

/**
 * With a 250 ms delay, the first sparkle fades in from 250 to 450 ms and scales in from 250 to 550
 * ms; the second ends at 550 and 650 ms.
 */
private const val SparkleFadeDuration = 200
private const val SparkleScaleDuration = 300

/**
 * The first and last colors are the same, so each repeat of the tiled gradient joins the next
 * without a hard edge.
 */
private val IridescentColors = listOf(
    Color(0xFFE0D4FF),
    Color(0xFFD0EAFF),
    Color(0xFFD4F0E0),
    Color(0xFFFFECD0),
    Color(0xFFFFD8D8),
    Color(0xFFE0D4FF),
)

/**
 * The dialog stays up for as long as this is composed, because it holds no visibility flag of its
 * own; a back press, an outside tap and the confirm button all only call onDismiss, and the caller
 * must stop composing it to close it.
 */
@Composable
fun AchievementPopup(
    state: AchievementPopupState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        AchievementPopupContent(
            state = state,
            onDismiss = onDismiss,
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Space.S16,
                )
        )
    }
}

@Composable
private fun AchievementPopupContent(
    state: AchievementPopupState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        modifier = modifier,
        shape = MaterialTheme.shapes.extraLarge
    ) {
        Column(
            modifier = Modifier.padding(Space.S24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(Space.S16))
            BadgeImage(
                painter = painterResource(state.image),
                modifier = Modifier.size(132.dp)
            )
            Spacer(Modifier.height(Space.S20))
            TitleMediumEmphasized(text = state.title)
            Spacer(Modifier.height(Space.S8))
            TitleSmall(
                text = state.description,
                color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                textAlign = TextAlign.Center
            )
            // Copied to a local so the null check smart-casts; a stateful property would not.
            val progressIndicator = state.progressIndicator
            // The spacing below the description adds up to 36 with the indicator around it, or a
            // flat 32 without it.
            if (progressIndicator != null) {
                Spacer(Modifier.height(Space.S16))
                OnboardingBadgeProgressIndicator(progressIndicator)
                Spacer(Modifier.height(Space.S20))
            } else {
                Spacer(Modifier.height(Space.S32))
            }
            DaldaroButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = state.confirmButtonLabel.resolve())
            }
        }
    }
}

@Composable
private fun BadgeImage(painter: Painter, modifier: Modifier = Modifier) {
    // Previews and inspection get a fixed zero offset instead of the sensor state, so the shimmer
    // draws at its base position and lowest alpha.
    val orientationState = if (LocalInspectionMode.current) {
        remember { mutableStateOf(Offset.Zero) }
    } else {
        rememberOrientationSensorState()
    }
    // Starting at false with a target of true makes the transition run from hidden to visible on
    // first composition, which is what drives the sparkles' animateEnterExit.
    val visibleState = remember {
        MutableTransitionState(false)
            .apply { targetState = true }
    }
    val transition = rememberTransition(visibleState)
    // Enter and exit of the container are None, so only the sparkles' own enter specs animate; the
    // icon is scaled separately.
    transition.AnimatedVisibility(
        modifier = modifier,
        visible = { it },
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Remembered inside the visible content, so it restarts from 0.95 whenever that
            // content is recreated.
            val iconScale = remember { Animatable(0.95f) }
            // Keyed on Unit, so it runs once per entry into composition: it waits 50 ms, then
            // springs to 1 with an initial velocity of 3, which with medium-bouncy damping
            // overshoots past 1 before it settles.
            LaunchedEffect(Unit) {
                delay(AppearDelayIcon)
                iconScale.animateTo(
                    targetValue = 1f,
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioMediumBouncy,
                        stiffness = Spring.StiffnessMediumLow,
                        visibilityThreshold = 0.001f,
                    ),
                    initialVelocity = 3f,
                )
            }
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        scaleX = iconScale.value
                        scaleY = iconScale.value
                    }
                    .iridescentShimmer(orientationState)
            )

            val sparkle = Modifier
                .size(Size.S24)
            Image(
                painter = painterResource(Res.drawable.sparkle),
                contentDescription = null,
                modifier = sparkle
                    .align(BiasAlignment(horizontalBias = -.8f, verticalBias = -.9f))
                    .animateEnterExit(
                        enter = fadeIn(
                            animationSpec = tween(
                                durationMillis = SparkleFadeDuration,
                                delayMillis = AppearDelaySparkle1,
                            )
                        ) + scaleIn(
                            animationSpec = tween(
                                durationMillis = SparkleScaleDuration,
                                delayMillis = AppearDelaySparkle1,
                                easing = EaseOutBack
                            ),
                            initialScale = 0f,
                        ),
                    ),
            )
            Image(
                painter = painterResource(Res.drawable.sparkle),
                contentDescription = null,
                modifier = sparkle
                    .align(BiasAlignment(horizontalBias = .9f, verticalBias = .75f))
                    .animateEnterExit(
                        enter = fadeIn(
                            animationSpec = tween(
                                durationMillis = SparkleFadeDuration,
                                delayMillis = AppearDelaySparkle2,
                            )
                        ) + scaleIn(
                            animationSpec = tween(
                                durationMillis = SparkleScaleDuration,
                                delayMillis = AppearDelaySparkle2,
                                easing = EaseOutBack
                            ),
                            initialScale = 0f,
                        ),
                    ),
            )
        }
    }
}

@Composable
@DaldaroPreview
private fun FirstFormPopupPreview() {
    AppTheme {
        AchievementPopupContentPreview(
            state = Achievement.FIRST_FORM.toPopupState { it.defaultThreshold }
        )
    }
}

@Composable
@DaldaroPreview
private fun MilestonePopupPreview() {
    AppTheme {
        AchievementPopupContentPreview(
            state = Achievement.MILESTONE_1.toPopupState { it.defaultThreshold }
        )
    }
}

@Composable
internal fun AchievementPopupContentPreview(
    state: AchievementPopupState
) {
    DaldaroSurface {
        // The dialog starts open; a dismiss hides it, and a tap on the background behind it shows
        // it again.
        var visible by remember { mutableStateOf(true) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    visible = true
                },
            contentAlignment = Alignment.Center
        ) {
            if (visible) {
                Dialog(
                    onDismissRequest = { visible = false },
                    properties = DialogProperties(
                        usePlatformDefaultWidth = false,
                    )
                ) {
                    AchievementPopupContent(
                        state = state,
                        onDismiss = { },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Space.S16,
                            )
                    )
                }
            }
        }
    }
}

// Overlays a repeating radial gradient on the content, shifted by the parallax offset.
private fun Modifier.iridescentShimmer(
    parallax: State<Offset>,
    offsetStrength: Dp = 64.dp,
): Modifier {
    // Offscreen compositing renders the image into its own layer, so SrcAtop below tints only
    // pixels the image drew and leaves transparent areas clear.
    return graphicsLayer {
        compositingStrategy = CompositingStrategy.Offscreen
    }
        .drawWithContent {
            // Parallax length is doubled and clamped to 0..1; an offset of (0.3, 0.4) has length
            // 0.5, which gives 1.
            val distance = (parallax.value.getDistance() * 2f).coerceIn(0f, 1f)
            // Alpha ranges from 0.25 at rest to 0.65 at full tilt; a distance of 0.5 gives 0.5^1.2
            // ≈ 0.435 and so an alpha of about 0.42.
            val alpha = lerp(0.25f, 0.65f, distance.pow(1.2f))
            // Content must be drawn first so that SrcAtop has destination pixels to blend onto.
            drawContent()
            // The gradient center sits beyond the bottom-right corner at 1.5 times the size, so
            // the rings cross the badge as arcs, and it moves by offsetStrength pixels per unit of
            // parallax.
            val center = Offset(
                x = size.width * 1.5f,
                y = size.height * 1.5f,
            ) + parallax.value * offsetStrength.toPx()
            // The state is read inside the draw block, so changes to the offset only redraw this
            // layer and do not recompose.
            drawRect(
                brush = Brush.radialGradient(
                    colors = IridescentColors,
                    center = center,
                    tileMode = TileMode.Repeated,
                ),
                size = size,
                alpha = alpha,
                blendMode = BlendMode.SrcAtop,
            )
        }
}
