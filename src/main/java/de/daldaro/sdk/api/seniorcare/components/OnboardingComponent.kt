/*
 * Renders an onboarding overlay that is driven by the onboarding manager's observable state. The
 * root composable collects that state and picks one of three views on each recomposition. A lesson
 * appears either as a card with title, text and back/next/close controls, or, while the
 * speech-example flag is set, as a compact prompt quoting the lesson's initial text. Once the
 * success flag is set, a centered popup replaces both, and its button finishes onboarding. Every
 * control takes a suspend callback and launches it in the remembered coroutine scope of its view,
 * so the manager's navigation methods run outside the click handler itself.
 */
package de.daldaro.sdk.api.seniorcare.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.ButtonType
import de.daldaro.core.mobile.ui.button.IconPosition
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.components.CircularProgressExtended
import de.daldaro.sdk.components.Colors
import de.daldaro.sdk.components.DraggableOverlay
import de.daldaro.sdk.seniorcare.SeniorCareImpl
import de.daldaro.sdk.seniorcare.onboarding.Lesson
import kotlinx.coroutines.launch

/**
 * An onboarding component that guides the user through different lessons.
 * It displays onboarding steps sequentially and provides navigation options
 * to move between lessons or exit the onboarding process.
 *
 * This component relies on the `onboardingManager` to retrieve and manage
 * the current state of the onboarding process, including the current lesson,
 * progress, and visibility states.
 *
 * Key features:
 * - Display onboarding lessons one at a time.
 * - Provide navigation options to go to the next or previous lesson.
 * - Render lesson content, including title, body, progress indicator, and controls.
 * - Allow users to quit the onboarding process.
 *
 * Composables involved:
 * - `DraggableOverlay`: Makes the overlay draggable.
 * - `Row`: A layout for horizontal lesson elements.
 * - `Column`: A layout for stacking lesson elements vertically.
 * - `Button`: Interactive buttons for moving between lessons or exiting.
 * - `Text`: Displays text content for the lesson title and body.
 * - `CircularProgressExtended`: Circular progress indicator showing lesson completion.
 *
 * The component ensures that the onboarding process adheres to the themed style
 * provided through `AppTheme`.
 */
@Composable
internal fun OnboardingComponent() {
    // The cast assumes the seniorCare instance is a SeniorCareImpl, because the onboarding manager
    // is only reachable on that concrete class; any other implementation throws ClassCastException
    // here.
    val sdk = DaldaroSDK.getInstance().seniorCare as SeniorCareImpl
    val onboardingManager = sdk.onboardingManager
    // collectAsState without an argument exists only for StateFlow, so showOnboarding,
    // showSpeechExample and currentLessonIndex start from their current values. The three flows
    // given an initial value render as no lesson, a total of 0 and no success until they first
    // emit.
    val currentLesson by onboardingManager.currentLesson.collectAsState(null)
    val showOnboarding by onboardingManager.showOnboarding.collectAsState()
    val showSpeechExample by onboardingManager.showSpeechExample.collectAsState()
    val currentLessonIndex by onboardingManager.currentLessonIndex.collectAsState()
    val numberLessons by onboardingManager.numberLessons.collectAsState(0)
    val showSuccess by onboardingManager.showSuccess.collectAsState(false)

    AppTheme {
        if (showOnboarding) {
            // Success takes precedence: while both showOnboarding and showSuccess are true, only
            // the popup is shown and the current lesson is ignored.
            if (showSuccess) {
                SuccessView(onPopupDismiss = onboardingManager::finishOnboarding)
            } else {
                // While currentLesson is null, for example before its flow first emits, nothing is
                // rendered inside the theme.
                currentLesson?.let { lesson ->
                    if (showSpeechExample) {
                        val speechExample = lesson.initialText
                        // A lesson without initialText has no speech step, so the effect calls
                        // next instead of showing an empty prompt. Keying on lesson runs it once
                        // per lesson, and again whenever this branch re-enters composition.
                        if (speechExample == null) {
                            LaunchedEffect(lesson) {
                                onboardingManager.next()
                            }
                        } else {
                            // The displayed index is 1-based: a currentLessonIndex of 0 shows as 1
                            // of numberLessons.
                            OnboardingSpeechContent(
                                speechExample = speechExample,
                                index = currentLessonIndex + 1,
                                total = numberLessons,
                                onPrevious = onboardingManager::previous,
                            )
                        }
                    } else {
                        OnboardingContent(
                            lesson = lesson,
                            index = currentLessonIndex + 1,
                            total = numberLessons,
                            quitOnboarding = onboardingManager::finishOnboarding,
                            onPrevious = onboardingManager::previous,
                            onNext = onboardingManager::next,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows one lesson as a card inside a draggable overlay, using lesson.isAiEntry as isTop. index is
 * the 1-based position and total is the lesson count; both feed the progress indicator and the
 * back-button rule. Each tap launches its callback in a new coroutine from this remembered scope,
 * so repeated taps can start overlapping calls. Those coroutines are cancelled when the card
 * leaves composition.
 */
@Composable
fun OnboardingContent(
    lesson: Lesson,
    index: Int,
    total: Int,
    onNext: suspend () -> Unit,
    onPrevious: suspend () -> Unit,
    quitOnboarding: suspend () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    DraggableOverlay(isTop = lesson.isAiEntry) {
        Column(modifier = Modifier.padding(Space.S20), verticalArrangement = Arrangement.spacedBy(Space.S20)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Space.S16),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressExtended(index, total)
                // weight(1f) gives the subtitle the width left between the progress indicator and
                // the close icon, so a long subtitle wraps instead of pushing the icon off the
                // row.
                Text(
                    lesson.subtitle,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.weight(1f),
                )
                // The close control is aligned to the top of the row, so it stays in the corner
                // when the subtitle wraps onto several lines.
                OpacityPressable(
                    onClick = {
                        coroutineScope.launch {
                            quitOnboarding()
                        }
                    },
                    modifier = Modifier.align(Alignment.Top),
                ) {
                    Icon(DaldaroIcons.Close, contentDescription = "Beenden")
                }
            }
            Text(lesson.text, fontSize = 16.sp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Back appears only from the second lesson onward. At index 1 a weighted spacer
                // takes its place, so with SpaceBetween the next button still sits at the right
                // edge.
                if (index > 1) {
                    Button(
                        onClick = {
                            coroutineScope.launch {
                                onPrevious()
                            }
                        },
                        text = "Zurück",
                        icon = {},
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                        color = MaterialTheme.daldaroMeaninglessColors.grey50,
                    )
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }
                Button(
                    onClick = {
                        coroutineScope.launch {
                            onNext()
                        }
                    },
                    text = "Weiter",
                    icon = {},
                    type = ButtonType.Action,
                    iconPosition = IconPosition.Right,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }
}

/**
 * Compact prompt that is always pinned with isTop set to true. The left column holds the progress
 * indicator and a back button, and the right column holds the phrase to speak. No next or quit
 * control exists here, so this view offers no way forward from the UI.
 */
@Composable
fun OnboardingSpeechContent(
    speechExample: String,
    index: Int,
    total: Int,
    onPrevious: suspend () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    DraggableOverlay(isTop = true) {
        Row(modifier = Modifier.padding(Space.S20), horizontalArrangement = Arrangement.spacedBy(Space.S20)) {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressExtended(index, total)
                // The back button gets no text and an empty icon. Its padding has no end value, so
                // only the start, top and bottom insets shape it.
                Button(
                    onClick = {
                        coroutineScope.launch {
                            onPrevious()
                        }
                    },
                    icon = {},
                    contentPadding = PaddingValues(start = 16.dp, top = 12.dp, bottom = 12.dp),
                    modifier = Modifier.padding(top = Space.S12),
                )
            }
            Column(modifier = Modifier.weight(1f)) {
                // count() is the character count, so the "Sprich Folgendes:" label appears only
                // for short examples. A 99-character example shows the label, while a
                // 100-character one shows only the quoted text.
                if (speechExample.count() < 100) {
                    Text("Sprich Folgendes:", fontSize = 14.sp, color = Colors.GREY_60)
                }
                // The example is wrapped in literal double quotes around the interpolated text.
                Text("\"$speechExample\"", fontSize = 18.sp)
            }
        }
    }
}

/**
 * Centered popup shown once onboarding succeeds; its single button launches onPopupDismiss in this
 * view's remembered scope.
 */
@Composable
fun SuccessView(onPopupDismiss: suspend () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    Popup(alignment = Alignment.Center) {
        // Modifier order matters here. The first padding is an outer margin, the shadow and the
        // white rounded background are drawn inside it, and the second padding is the inner
        // spacing around the content. Moving the shadow before the first padding would draw it at
        // the full popup width.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(Space.S20)
                .shadow(10.dp, RoundedCornerShape(15.dp))
                .background(
                    color = MaterialTheme.daldaroMeaninglessColors.white,
                    shape = RoundedCornerShape(15.dp),
                )
                .padding(Space.S20),
            verticalArrangement = Arrangement.Top,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(Space.S20)) {
                Column(
                    Modifier.fillMaxWidth().padding(vertical = Space.S12),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("\uD83E\uDD73", fontSize = 50.sp)
                    Spacer(Modifier.height(Space.S12))
                    Text("Super!", fontSize = 25.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(Space.S6))
                    Text("Du kannst jetzt mit Sprechly loslegen.", fontSize = 15.sp)
                }
                // The button spans the full card width and uses the action style, like the next
                // button in the lesson card.
                Button(
                    onClick = {
                        coroutineScope.launch {
                            onPopupDismiss()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    text = "Weiter zur App",
                    icon = {},
                    type = ButtonType.Action,
                )
            }
        }
    }
}
