/*
 * Shows a full-screen flow in which the user reads displayed phrases aloud and records them, with
 * every screen driven by a view model's state. NameRecordingsCollection either shows a close
 * prompt for an empty selection, or gets the view model, collects its uiState, and reports the
 * Done state to the caller. Content cross-fades between the Loading, Main and Done screens.
 * MainContent lays out a title, a selection chip, a progress ring, the phrase card, a skip button
 * and the speech button, and it can open a bottom sheet for person search. User input leaves the
 * screen only as NameRecordingAction values passed through eventSink, while the composables keep
 * only short-lived UI state such as sheet visibility, the done flash and the search text.
 */
package de.daldaro.core.mobile.ui.recordingscollection

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheet
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.name_recording_close
import de.daldaro.core.mobile.generated.resources.name_recording_done
import de.daldaro.core.mobile.generated.resources.name_recording_improve_description
import de.daldaro.core.mobile.generated.resources.name_recording_improve_title
import de.daldaro.core.mobile.generated.resources.name_recording_instructions_intro
import de.daldaro.core.mobile.generated.resources.name_recording_instructions_warning
import de.daldaro.core.mobile.generated.resources.name_recording_no_persons_selected
import de.daldaro.core.mobile.generated.resources.name_recording_persons_selected
import de.daldaro.core.mobile.generated.resources.name_recording_read_aloud
import de.daldaro.core.mobile.generated.resources.name_recording_search
import de.daldaro.core.mobile.generated.resources.name_recording_skip_phrase
import de.daldaro.core.mobile.generated.resources.name_recording_success_message
import de.daldaro.core.mobile.generated.resources.name_recording_thank_you
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButton
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.seniorcare.datamodel.Doctor
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.viewmodel.daldaroViewModel
import de.daldaro.textprocessing.Language

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * With both lists empty, the view model is never created and only a close prompt is shown.
 * Otherwise the residents, doctors and maxUtterances are bundled into Params for daldaroViewModel,
 * and the collected state drives the rest of the screen.
 */
@Composable
public fun NameRecordingsCollection(
    residents: List<Resident>,
    doctors: List<Doctor>,
    onClose: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    maxUtterances: Int = 50,
) {
    // Wrapping onDone means the effect below always calls the latest callback, without restarting
    // when the caller passes a new lambda on recomposition.
    val currentOnDone by rememberUpdatedState(onDone)
    DaldaroSurface(
        modifier = modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surfaceContainer,
    ) {
        // This is checked before any view model exists, so an empty selection never reaches the
        // view model.
        if (residents.isEmpty() && doctors.isEmpty()) {
            EmptySelectionContent(onClose = onClose)
        } else {
            // The view model is obtained only inside this branch, so it is created only when there
            // is at least one resident or doctor.
            val viewModel: NameRecordingsCollectionViewModel =
                daldaroViewModel(NameRecordingsCollectionViewModel.Params(residents, doctors, maxUtterances))
            val state by viewModel.uiState.collectAsState()
            // Keying on state restarts the effect each time a new state value arrives. Repeated
            // equal emissions of Done do not restart it, so onDone fires once per entry into Done.
            LaunchedEffect(state) {
                if (state == NameRecordingState.Done) {
                    currentOnDone()
                }
            }
            // The view model's dispatch becomes the single event sink that all child composables
            // use.
            Content(
                state = state,
                eventSink = viewModel::dispatch,
                onClose = onClose,
            )
        }
    }
}

/**
 * Chooses the screen from the state's kind and cross-fades between the kinds.
 */
@Composable
private fun Content(
    state: NameRecordingState,
    eventSink: (NameRecordingAction) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because the key is the class, successive Main updates reuse the same content slot.
    // MainContent's remembered state, such as the open sheet or a running done flash, therefore
    // survives each update instead of being reset.
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        // Only animate when the kind of state changes, not on every update of the main state
        contentKey = { it::class },
    ) { current ->
        when (current) {
            // Done and Loading are compared as single objects, while Main is matched with `is`
            // because it carries data.
            NameRecordingState.Done -> DoneContent(onClose = onClose)

            NameRecordingState.Loading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }

            is NameRecordingState.Main -> MainContent(
                main = current,
                eventSink = eventSink,
                onClose = onClose,
            )
        }
    }
}

/**
 * Stacks the close button, the centred content column, the bottom speech button and the optional
 * search sheet in one Box. Every user action is sent as a NameRecordingAction through eventSink.
 */
@Composable
private fun MainContent(
    main: NameRecordingState.Main,
    eventSink: (NameRecordingAction) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Local UI state only: the sheet stays composed while this is true, and each dismiss path sets
    // it back to false.
    var showPersonSelection by remember { mutableStateOf(false) }
    var animatePhraseDone by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Briefly shows the success state after a phrase was recorded
    fun showDoneAnim() = coroutineScope.launch {
        animatePhraseDone = true
        delay(1000L)
        animatePhraseDone = false
    }

    Box(modifier = modifier.fillMaxSize()) {
        IconButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.TopEnd).padding(Space.S16),
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(Space.S40))
            Text(
                text = Res.string.name_recording_improve_title.toUiText().resolve(),
                modifier = Modifier.padding(horizontal = 64.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayLarge,
            )
            Spacer(Modifier.height(Space.S16))
            Text(
                text = Res.string.name_recording_improve_description.toUiText().resolve(),
                modifier = Modifier.padding(horizontal = Space.S16),
                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                textAlign = TextAlign.Center,
                style = MaterialTheme.daldaroTypography.bodyMedium,
            )
            // The extra instruction text, an intro plus a bold warning, is shown only when the
            // state's language is EN.
            if (main.language == Language.EN) {
                Spacer(Modifier.height(Space.S16))
                Text(
                    text = buildAnnotatedString {
                        append(Res.string.name_recording_instructions_intro.toUiText().resolve())
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(Res.string.name_recording_instructions_warning.toUiText().resolve())
                        }
                    },
                    modifier = Modifier.padding(horizontal = Space.S16),
                    color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.daldaroTypography.labelSmall,
                )
            }
            Spacer(Modifier.height(Space.S24))
            // A null onClick makes the chip non-interactive and hides its dropdown arrow. This
            // happens whenever the state says the selection cannot be updated.
            SelectedPeopleIndicator(
                selection = main.selectedPeople,
                onClick = if (main.canUpdateSelection) {
                    { showPersonSelection = true }
                } else {
                    null
                },
            )
            Spacer(Modifier.height(Space.S24))
            // The ring fills by currentIndex over maxUtterances. For example, 7 of 50 fills 14
            // percent of the circle.
            ProgressIndicator(current = main.currentIndex, total = main.maxUtterances)
            Spacer(Modifier.height(Space.S24))
            // Scaling through graphicsLayer enlarges the card by 5 percent while recording,
            // without changing its layout size or moving its neighbours.
            val scale by animateFloatAsState(if (main.isRecording) 1.05f else 1.0f)
            UtteranceCard(
                utterance = main.utterance,
                isRecording = main.isRecording,
                showDone = animatePhraseDone,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                    },
            )
            Spacer(Modifier.height(Space.S8))
            // Skipping is sent straight to the view model, which decides the next phrase; nothing
            // here guards it against an active recording.
            TextButton(onClick = { eventSink(NameRecordingAction.SkipPhrase) }) {
                Text(text = Res.string.name_recording_skip_phrase.toUiText().resolve())
            }
        }
        Box(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp)) {
            // The first lambda sends RecordingStarted only when not already recording, and the
            // second sends RecordingStopped only while recording. Repeated callbacks therefore
            // cannot dispatch duplicate start or stop events.
            SpeechButton(
                main.isRecording,
                {
                    if (!main.isRecording) {
                        eventSink(NameRecordingAction.RecordingStarted)
                    }
                },
                {
                    if (main.isRecording) {
                        eventSink(NameRecordingAction.RecordingStopped)
                        // The checkmark flash starts as soon as the stop is dispatched, without
                        // waiting for the view model's next state.
                        showDoneAnim()
                    }
                },
            )
        }
        if (showPersonSelection) {
            // Only a Single selection is passed on. An All selection becomes null, so the sheet
            // shows no current-person row to clear.
            PersonSelectionSheet(
                selection = main.selectedPeople as? NameRecordingState.Main.Selection.Single,
                searchResults = main.searchResults,
                eventSink = eventSink,
                onDismiss = { showPersonSelection = false },
            )
        }
    }
}

/**
 * The button calls onClose rather than onDone, because the caller's onDone has already been
 * invoked by the effect when Done arrived.
 */
@Composable
private fun DoneContent(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        DaldaroSurface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Space.S24),
            shape = MaterialTheme.shapes.large,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(Space.S24),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = "\ud83e\udd73", fontSize = 30.sp)
                Spacer(Modifier.height(Space.S16))
                Text(
                    text = Res.string.name_recording_thank_you.toUiText().resolve(),
                    style = MaterialTheme.typography.displayLarge,
                )
                Spacer(Modifier.height(Space.S16))
                Text(
                    text = Res.string.name_recording_success_message.toUiText().resolve(),
                    color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.daldaroTypography.bodyMedium,
                )
                Spacer(Modifier.height(Space.S16))
                Button(
                    onClick = onClose,
                    modifier = Modifier.heightIn(min = 48.dp),
                    shape = MaterialTheme.shapes.small,
                ) {
                    Text(text = Res.string.name_recording_done.toUiText().resolve())
                }
            }
        }
    }
}

/**
 * Shown instead of the whole flow when both input lists are empty; its only action is onClose.
 */
@Composable
private fun EmptySelectionContent(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = Res.string.name_recording_no_persons_selected.toUiText().resolve())
            Spacer(Modifier.height(Space.S8))
            Button(onClick = onClose) {
                Text(text = Res.string.name_recording_close.toUiText().resolve())
            }
        }
    }
}

/**
 * A selected row is set apart by 4dp of tonal elevation. The avatar uses the display name as its
 * content description.
 */
@Composable
internal fun PersonListItem(
    image: String?,
    displayName: String,
    highlightRange: IntRange?,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    ListItem(
        headlineContent = {
            Text(
                text = buildAnnotatedString {
                    append(displayName)
                    // With a null range the name is plain text. Otherwise the range's first and
                    // last values are passed to addStyle as the start and end offsets of the bold
                    // span.
                    if (highlightRange != null) {
                        addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            highlightRange.first,
                            highlightRange.last,
                        )
                    }
                },
                style = MaterialTheme.typography.bodyLarge,
            )
        },
        modifier = modifier,
        leadingContent = { AvatarImage(image, displayName) },
        trailingContent = trailingContent,
        tonalElevation = if (selected) 4.dp else 0.dp,
    )
}

/**
 * Shows the phrase to read, with an animated border and shadow while recording, and a full-cover
 * checkmark overlay when showDone is true.
 */
@Composable
private fun UtteranceCard(
    utterance: String,
    isRecording: Boolean,
    showDone: Boolean,
    modifier: Modifier = Modifier,
) {
    // The brush comes from animateFancyBorderAsState and is only visible while the border width is
    // above zero.
    val borderBrush by animateFancyBorderAsState()
    // The width animates between 0 and 4dp. At exactly 0 no BorderStroke is built, so no border is
    // drawn at rest; the border shrinks away gradually after recording stops.
    val borderWidth by animateDpAsState(if (isRecording) 4.dp else 0.dp)
    // The shadow rises from 4dp to 8dp while recording, together with the border and the scale
    // applied by the caller.
    val shadowElevation by animateDpAsState(if (isRecording) 8.dp else 4.dp)

    DaldaroSurface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        shadowElevation = shadowElevation,
        border = borderWidth.takeIf { it > 0.dp }?.let { BorderStroke(it, borderBrush) },
    ) {
        // The intrinsic max height gives the Box the column's height. This lets the overlay's
        // fillMaxSize cover exactly the card instead of growing it.
        Box(modifier = Modifier.height(IntrinsicSize.Max)) {
            Column(
                modifier = Modifier.padding(Space.S16),
                verticalArrangement = Arrangement.spacedBy(Space.S8),
            ) {
                DaldaroSurface(
                    shape = MaterialTheme.shapes.extraSmall,
                    color = MaterialTheme.colorScheme.surfaceContainer,
                ) {
                    Text(
                        text = Res.string.name_recording_read_aloud.toUiText().resolve(),
                        modifier = Modifier.padding(horizontal = Space.S8),
                        style = MaterialTheme.daldaroTypography.labelSmall,
                    )
                }
                // Keyed on the phrase text: when the view model moves to a new phrase, the old
                // text fades out first. The new one fades in after a 150 ms delay, so the two
                // texts barely overlap.
                AnimatedContent(
                    targetState = utterance,
                    modifier = Modifier.fillMaxWidth(),
                    transitionSpec = {
                        fadeIn(tween(delayMillis = 150)) togetherWith fadeOut(tween())
                    },
                    label = "UtteranceCard",
                ) { text ->
                    Text(text = text, style = MaterialTheme.typography.titleMedium)
                }
            }
            // The overlay sits above the column in the same Box, hiding the phrase while the done
            // flash runs.
            AnimatedVisibility(
                visible = showDone,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.primaryContainer),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Lets the user search for a person or clear a single selection. Any choice is dispatched first,
 * then the sheet animates closed and onDismiss is called.
 */
@Composable
private fun PersonSelectionSheet(
    selection: NameRecordingState.Main.Selection.Single?,
    searchResults: List<NameRecordingState.Main.SearchResult>,
    eventSink: (NameRecordingAction) -> Unit,
    onDismiss: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The query lives in this composable, so it starts over each time the sheet is opened, since
    // closing it removes the sheet from composition.
    var searchText by remember { mutableStateOf("") }
    // The sheet skips the intermediate and slightly expanded states, so it is either fully
    // expanded or hidden. It is modal and does not pass nested scrolls.
    val sheetState = rememberFlexibleBottomSheetState(
        skipIntermediatelyExpanded = true,
        skipSlightlyExpanded = true,
        isModal = true,
        containSystemBars = true,
        allowNestedScroll = false,
    )
    // SearchOpened is always sent before any query. snapshotFlow emits the current query at once
    // and then each change, so the view model receives a SearchChanged right after opening. A
    // different eventSink restarts the effect and sends SearchOpened again.
    LaunchedEffect(eventSink) {
        eventSink(NameRecordingAction.SearchOpened)
        // Forward every change of the query
        snapshotFlow { searchText }.collect { eventSink(NameRecordingAction.SearchChanged(it)) }
    }

    FlexibleBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        OutlinedTextField(
            value = searchText,
            onValueChange = { searchText = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = Space.S16),
            label = { Text(text = Res.string.name_recording_search.toUiText().resolve()) },
            shape = CircleShape,
        )
        Spacer(Modifier.height(Space.S16))
        HorizontalDivider()
        LazyColumn {
            // The current single selection is pinned above the results, with a close icon that
            // sends SelectionCleared.
            if (selection != null) {
                item {
                    PersonListItem(
                        image = selection.image,
                        displayName = selection.displayName,
                        highlightRange = null,
                        modifier = Modifier.fillMaxWidth(),
                        selected = true,
                        trailingContent = {
                            IconButton(
                                onClick = {
                                    eventSink(NameRecordingAction.SelectionCleared)
                                    coroutineScope.launch {
                                        // hide is awaited before onDismiss, so the slide-out
                                        // animation finishes before showPersonSelection turns
                                        // false and removes the sheet.
                                        sheetState.hide()
                                        onDismiss()
                                    }
                                },
                            ) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        },
                    )
                }
            }
            // The key joins the id's type name with its id, so a resident and a doctor that share
            // an id still get distinct list keys.
            items(searchResults, key = { "${it.id.type.name} ${it.id.id}" }) { result ->
                PersonListItem(
                    image = result.image,
                    displayName = result.name,
                    highlightRange = result.nameSearchMatch,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            eventSink(NameRecordingAction.PersonSelected(result.id))
                            coroutineScope.launch {
                                // The same order as the clear action applies: PersonSelected is
                                // dispatched first, then the sheet hides, then it is dismissed.
                                sheetState.hide()
                                onDismiss()
                            }
                        },
                )
            }
        }
    }
}

/**
 * Shows either a count of all selected people or one person's avatar and name. It is clickable
 * only when onClick is given.
 */
@Composable
private fun SelectedPeopleIndicator(
    selection: NameRecordingState.Main.Selection,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The row is built once as a lambda so both surface branches below render identical content.
    val content = @Composable {
        Row(
            modifier = Modifier.heightIn(min = 48.dp).padding(horizontal = Space.S8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // All passes residents plus doctors as the string argument; for example, 3 residents
            // and 2 doctors give 5. Single shows a 32dp avatar next to the display name.
            when (selection) {
                is NameRecordingState.Main.Selection.All -> Text(
                    text = Res.string.name_recording_persons_selected
                        .toUiText(selection.residents.size + selection.doctors.size)
                        .resolve(),
                    modifier = Modifier.padding(start = Space.S8),
                    style = MaterialTheme.typography.labelLarge,
                )

                is NameRecordingState.Main.Selection.Single -> Row(
                    horizontalArrangement = Arrangement.spacedBy(Space.S8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AvatarImage(
                        image = selection.image,
                        contentDescription = selection.displayName,
                        modifier = Modifier.size(32.dp),
                    )
                    Text(
                        text = selection.displayName,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            if (onClick != null) {
                Icon(Icons.Default.ArrowDropDown, contentDescription = null)
            }
        }
    }

    // The onClick overload of DaldaroSurface is used only when there is a handler, so a locked
    // selection gets no click behaviour at all.
    if (onClick != null) {
        DaldaroSurface(
            onClick = onClick,
            modifier = modifier,
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
            tonalElevation = 4.dp,
            shadowElevation = 2.dp,
        ) {
            content()
        }
    } else {
        DaldaroSurface(
            modifier = modifier,
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
            tonalElevation = 4.dp,
            shadowElevation = 2.dp,
        ) {
            content()
        }
    }
}

/**
 * The default is a 40dp circular avatar. The caller's modifier comes first, so a caller size such
 * as 32.dp constrains the later 40dp and wins.
 */
@Composable
private fun AvatarImage(
    image: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    if (image != null) {
        // A non-null image string is handed to Coil as the model and cropped to fill the circle.
        AsyncImage(
            model = image,
            contentDescription = contentDescription,
            modifier = modifier.size(40.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    } else {
        // Without an image, a generic person icon is drawn on surfaceDim, tinted with the current
        // content colour at 87 percent alpha.
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = contentDescription,
            modifier = modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceDim),
            tint = LocalContentColor.current.copy(alpha = 0.87f),
        )
    }
}

/**
 * Draws a circular progress ring behind a current / total label.
 */
@Composable
private fun ProgressIndicator(
    current: Int,
    total: Int,
    modifier: Modifier = Modifier,
) {
    // A total of zero or less gives 0 instead of dividing by zero, and the fraction is capped at
    // 1. For example, 7/50 gives 0.14, a 50.4 degree sweep, while 60/50 draws a full circle even
    // though the label still reads 60 / 50.
    val progress by animateFloatAsState(
        if (total <= 0) 0f else (current.toFloat() / total).coerceAtMost(1f),
    )
    val trackColor = MaterialTheme.colorScheme.surfaceDim
    val progressColor = MaterialTheme.colorScheme.primary
    Box(
        modifier = modifier
            .size(88.dp)
            .drawBehind {
                // The stroke is 8dp. Insetting by half of it keeps the whole stroke inside the
                // 88dp box.
                val strokeWidth = 8.dp.toPx()
                // Keep the stroke inside the bounds
                inset(strokeWidth / 2f) {
                    // The full track circle is drawn first, so the progress arc paints over it.
                    drawCircle(
                        color = trackColor,
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                    )
                    // Starting at -90 degrees begins the arc at the top, and it sweeps clockwise
                    // by the animated fraction.
                    drawArc(
                        color = progressColor,
                        startAngle = -90f,
                        sweepAngle = progress * 360f,
                        useCenter = false,
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                    )
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "$current / $total",
            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            style = MaterialTheme.daldaroTypography.bodyMediumEmphasized,
        )
    }
}

/**
 * The two local variant values pick which selection and which screen the preview renders; change
 * them to see the other branches.
 */
@Preview
@Composable
private fun NameRecordingsCollectionPreview() {
    val resident = Resident("r1", "12A", null, "Frau", "Erika", "Mustermann", Resident.Gender.FEMALE)
    val doctor = Doctor("d1", "Dr.", null, "Max", "Schmidt", Resident.Gender.MALE)
    val selectionVariant = PreviewSelectionVariant.All
    val selection = when (selectionVariant) {
        PreviewSelectionVariant.All ->
            NameRecordingState.Main.Selection.All(listOf(resident), listOf(doctor))

        PreviewSelectionVariant.SingleResident ->
            NameRecordingState.Main.Selection.Single.Resident(resident, "Erika Mustermann")

        PreviewSelectionVariant.SingleDoctor ->
            NameRecordingState.Main.Selection.Single.Doctor(doctor, "Dr. Max Schmidt")
    }
    val stateVariant = PreviewStateVariant.Main
    val state = when (stateVariant) {
        PreviewStateVariant.Loading -> NameRecordingState.Loading
        PreviewStateVariant.Done -> NameRecordingState.Done
        // Main is built with positional arguments, so their order must match the Main constructor.
        PreviewStateVariant.Main -> NameRecordingState.Main(
            false,
            true,
            selection,
            emptyList(),
            "Skin check assessment was performed for John Doe.",
            7,
            50,
            Language.EN,
        )
    }
    // The preview uses the same theme and surface colour as the real entry point, but calls
    // Content directly with no-op callbacks, so no view model is needed.
    AppTheme {
        DaldaroSurface(color = MaterialTheme.colorScheme.surfaceContainer) {
            Content(
                state = state,
                eventSink = {},
                onClose = {},
            )
        }
    }
}
