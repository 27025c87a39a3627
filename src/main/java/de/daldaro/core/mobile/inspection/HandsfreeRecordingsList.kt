/*
 * Shows a list of hands-free speech capture results, each with its own delete control, plus a
 * button that deletes everything. An empty list shows only a placeholder. The list does not change
 * its own data: it reports the chosen id or a delete-all request through callbacks, and the caller
 * must supply a new list for the screen to update. The preview keeps its entries in a remembered
 * state and rebuilds the list on each callback, so it can be tried out interactively.
 */
package de.daldaro.core.mobile.inspection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import compose.icons.FeatherIcons
import compose.icons.feathericons.Inbox
import compose.icons.feathericons.Trash

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager.Result
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.ListEmpty
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors

@Composable
fun HandsfreeRecordingsList(
    list: List<InspectionHandsfreeManager.Result>,
    onDeleteItem: (id: String) -> Unit,
    onDeleteAll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no entries, only the placeholder is shown, so the hint text and the delete-all
        // button are hidden too.
        if (list.isEmpty()) {
            ListEmpty(
                title = "Keine Einträge vorhanden.",
                modifier = Modifier.fillMaxSize(),
                icon = FeatherIcons.Inbox,
            )
        } else {
            Text(
                color = MaterialTheme.daldaroMeaninglessColors.grey50,
                text = "Um offene Freihandeinträge zu übernehmen, navigiere zu einem Prüfobjekt.",
            )

            // The weight with fill = false caps the list at the Column's leftover height, so a
            // long list scrolls while the delete-all button stays on screen. A short list shrinks
            // to its content, and the button then sits right under the last item.
            LazyColumn(
                modifier = Modifier
                    .padding(vertical = Space.s16)
                    .weight(1f, fill = false)
            ) {
                // withIndex pairs each entry with its position so dividers go only between rows.
                // Three entries give two dividers, and none appears above the first row.
                items(list.withIndex().toList()) { (index, item) ->
                    if (index > 0) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.daldaroMeaninglessColors.grey95,
                        )
                    }
                    
                    when (item) {
                        is Result.Success -> {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text(
                                    modifier = Modifier.weight(1f).padding(vertical = Space.s12),
                                    text = "\"${item.speechText}\"",
                                )

                                // The weighted text takes the free width, pushing the delete
                                // icon to the row's end.
                                Spacer(Modifier)

                                OpacityPressable(
                                    modifier = Modifier.fillMaxHeight(),
                                    onClick = { onDeleteItem(item.id) },
                                ) {
                                    Icon(
                                        modifier = Modifier.padding(Space.s16),
                                        imageVector = FeatherIcons.Trash,
                                        contentDescription = "Eintrag löschen",
                                    )
                                }
                            }
                        }

                        is Result.Error -> {
                            // Failed captures show the error message in alert red and can be
                            // deleted the same way as successful ones.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text(
                                    modifier = Modifier.padding(vertical = Space.s12),
                                    text = "Eintrag konnte nicht erfasst werden.\nFehlermeldung: ${item.message}",
                                    color = MaterialTheme.daldaroMeaninglessColors.alertRed,
                                )

                                // The weighted spacer takes the width the message leaves over,
                                // pushing the trash icon to the row's end.
                                Spacer(Modifier.weight(1f))

                                OpacityPressable(
                                    modifier = Modifier.fillMaxHeight(),
                                    onClick = { onDeleteItem(item.id) },
                                ) {
                                    Icon(
                                        modifier = Modifier.padding(Space.s16),
                                        imageVector = FeatherIcons.Trash,
                                        contentDescription = "Eintrag löschen",
                                        tint = MaterialTheme.daldaroMeaninglessColors.alertRed
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // This calls onDeleteAll with no argument. Once the parent clears the list, the empty
            // branch above takes over.
            Button(
                modifier = Modifier.fillMaxWidth(),
                text = "Alle Einträge löschen",
                color = MaterialTheme.daldaroMeaninglessColors.alertRed,
                onClick = onDeleteAll
            )
        }
    }
}

@Preview
@Composable
private fun HandsfreeRecordingsListPreview() {
    // remember keeps the list across recompositions, and mutableStateOf makes each reassignment
    // below trigger a redraw.
    val state = remember {
        mutableStateOf(
            (0..20).map {
                // 0..20 is inclusive, so this makes 21 success entries with ids "0" to "20". With
                // the single error entry, the preview starts with 22 rows.
                Result.Success(id = "$it", speechText = "Entry $it", formSessionId = "1")
            } + listOf(Result.Error(id = "error", message = "There was an error"))
        )
    }

    fun removeResultById(id: String) {
        // filter builds a new list without the matching id. Assigning that new list, rather than
        // changing the old one, is what the state notices.
        state.value = state.value.filter { it.id != id }
    }

    fun clearResults() {
        // An empty list switches the preview to the placeholder view.
        state.value = emptyList()
    }

    AppTheme {
        Box(
            modifier = Modifier.padding(20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // state.value is read here, so each update from the two helpers above recomposes the
            // list.
            HandsfreeRecordingsList(
                list = state.value,
                onDeleteItem = ::removeResultById,
                onDeleteAll = ::clearResults,
            )
        }
    }
}
