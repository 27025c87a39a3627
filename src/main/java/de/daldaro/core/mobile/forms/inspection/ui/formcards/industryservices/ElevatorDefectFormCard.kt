/*
 * Renders one elevator defect as an inspection card: a clickable summary of the chosen catalog
 * defect, an optional picker of ranked alternatives and catalog entries, then severity,
 * fixed-immediately and free-text inputs. Every edit is reported by building a
 * UserElevatorDefectValue that names only the changed field and passing it to onValueChanged, so
 * the caller owns the value and the card holds only its local expanded flag. Severity options come
 * from the selected defect's allowed severities, converted to the value enum and labelled by two
 * private helpers. Two previews show a filled value and an empty one.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.forms.inspection.ui.formcards.Alternatives
import de.daldaro.core.mobile.forms.inspection.ui.formcards.FreetextFormSection
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCard
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ScoredAlternative
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListItem
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.pills.TextPill
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotValueButton
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm.ElevatorDefectValue
import de.daldaro.core.ticTestIds.TICTestIDs

/**
 * Composable card that renders a single elevator defect entry.
 *
 * The selected catalog defect is shown as a clickable row; clicking it toggles a list of ranked alternatives and
 * the searchable defect catalog so the inspector can override it quickly. Severity is configured via the shared
 * single-dictionary slot; whether the defect was fixed immediately is configured via the boolean slot. The card is
 * considered "satisfied" once both severity and a selected catalog defect are present.
 *
 * @param value The current elevator defect value.
 * @param editable Whether the card is editable.
 * @param mode The inspection form card visual mode.
 * @param catalog The defect catalog offered when searching for alternatives.
 * @param onValueChanged Called with the updated value when the user modifies any field.
 * @param modifier Modifier applied to the outer inspection card.
 */
@Composable
fun ElevatorDefectFormCard(
    value: IndustryServiceInspectionForm.ElevatorDefectValue,
    editable: Boolean,
    mode: InspectionFormCardMode,
    catalog: List<ElevatorDefectCatalog.Defect>,
    onValueChanged: (UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Local UI state, kept across recompositions by remember but not saved across a configuration
    // change. It starts collapsed, the summary row toggles it, and picking an alternative sets it
    // back to false.
    var expanded by remember { mutableStateOf(false) }

    // Submit needs both fields. For example, a value with a catalog defect but severity null keeps
    // submit disabled until a severity is chosen. animateContentSize smooths the height change
    // when the expanded section appears or disappears.
    InspectionFormCard(
        mode = mode,
        isSubmitEnabled = value.severity != null && value.selectedCatalogDefect != null,
        modifier = modifier.animateContentSize(),
    ) {
        // Binding the selected defect here smart-casts it to non-null in the else branch. When no
        // catalog defect is selected, only the message is shown, so severity, fixed state and free
        // text cannot be edited from this card until a defect exists.
        when (val selected = value.selectedCatalogDefect) {
            null -> {
                TitleSmall(
                    text = "Keinen passenden Mangel gefunden.",
                    modifier = Modifier.padding(vertical = Space.s8),
                )
            }

            else -> {
                Column(
                    modifier = Modifier
                        .daldaroTestTag("elevator-defect-form-card")
                        .padding(vertical = Space.s12),
                    verticalArrangement = Arrangement.spacedBy(Space.s12),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The whole row is the expand toggle. With editable false the click is
                    // disabled, so the alternatives can never be opened on a read-only card.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = editable) { expanded = !expanded },
                        horizontalArrangement = Arrangement.spacedBy(Space.s8),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The test tag is built from the description text, so two cards showing
                        // the same description get the same tag.
                        TextPill(selected.defectCode)
                        BodyMedium(
                            text = selected.description,
                            modifier = Modifier.daldaroTestTag(
                                TICTestIDs.ElevatorFormCard.Defect.description(selected.description),
                            ),
                        )
                    }

                    // A selection reports only the chosen id and collapses the picker in the same
                    // callback. The new catalog defect is shown once the caller passes back an
                    // updated value.
                    if (expanded) {
                        ExpandedContent(
                            rankedDefects = value.rankedDefects,
                            catalog = catalog,
                            selectedDefectId = value.selectedDefectId,
                            onDefectSelected = { id ->
                                onValueChanged(
                                    UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue(
                                        selectedDefectId = id,
                                    ),
                                )
                                expanded = false
                            },
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.spacedBy(Space.s12),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        FlowRow(
                            modifier = Modifier.padding(top = Space.s8),
                            horizontalArrangement = Arrangement.spacedBy(Space.s8),
                            verticalArrangement = Arrangement.spacedBy(Space.s8),
                            itemVerticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Severity picker. The current severity also feeds the test tag, which
                            // receives null when nothing is chosen yet. Reset reports an explicit
                            // null severity, which disables submit again through the check on the
                            // card.
                            GenericFormCardSingleDictionarySlotValueButton(
                                config = GenericFormCardSingleDictionarySlotConfig(
                                    label = "Einstufung",
                                    value = value.severity,
                                    onUpdate = { newValue: ElevatorDefectValue.Severity ->
                                        onValueChanged(
                                            UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue(
                                                severity = newValue,
                                            ),
                                        )
                                    },
                                    onReset = {
                                        onValueChanged(
                                            UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue(
                                                severity = null,
                                            ),
                                        )
                                    },
                                    options = selected.allowedSeverities.associate {
                                        // associate turns each allowed catalog severity into a
                                        // value-enum key with its display label. Duplicate entries
                                        // collapse into one key, and an empty allowedSeverities
                                        // list gives an empty options map.
                                        val domain = it.toValueSeverity()
                                        domain to domain.label()
                                    },
                                    isErroneous = false,
                                    isRequired = false,
                                ),
                                modifier = Modifier.daldaroTestTag(
                                    TICTestIDs.ElevatorFormCard.Defect.severity(value.severity?.name),
                                ),
                                false,
                                enabled = editable,
                            )
                            // Fixed-immediately toggle. Each change reports only
                            // wasFixedImmediately with the new boolean.
                            GenericFormCardBooleanSlot(
                                config = GenericFormCardBooleanSlotConfig(
                                    label = "behoben",
                                    value = value.wasFixedImmediately,
                                    onUpdate = { newValue: Boolean ->
                                        onValueChanged(
                                            UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue(
                                                wasFixedImmediately = newValue,
                                            ),
                                        )
                                    },
                                    isErroneous = false,
                                ),
                                modifier = Modifier.daldaroTestTag(
                                    "elevator-defect-form-card-was-fixed-immediately",
                                ),
                            )
                        }

                        // Each text change sends only freeTextDescription, so the caller gets one
                        // update per edit and must merge it into its stored value.
                        FreetextFormSection(
                            text = value.freeTextDescription,
                            label = "ElevatorDefect",
                            onValueChange = { newText ->
                                onValueChanged(
                                    UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue(
                                        freeTextDescription = newText,
                                    ),
                                )
                            },
                            enabled = editable,
                            modifier = Modifier.daldaroTestTag("elevator-defect-form-card-freetext-input"),
                            false,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows nothing when rankedDefects is null, even if the catalog has entries, so expanding such a
 * card adds no content. Otherwise both the ranked alternatives and the searchable catalog items
 * call the same onSelect, so picking from either list reports a plain id through onDefectSelected.
 */
@Composable
private fun ExpandedContent(
    rankedDefects: List<ElevatorDefectValue.ScoredDefect>?,
    catalog: List<ElevatorDefectCatalog.Defect>,
    selectedDefectId: String?,
    onDefectSelected: (String) -> Unit,
) {
    if (rankedDefects != null) {
        Alternatives(
            alternatives = rankedDefects.map { it.toScoredAlternative() },
            onSelect = onDefectSelected,
            title = "Mangelkatalog",
            items = catalog.map { SearchableListItem(id = it.id, description = it.description) },
            selectedId = selectedDefectId,
            modifier = Modifier.daldaroTestTag("elevator-defect-form-card-alternatives"),
        )
    }
}

/**
 * The catalog is built from the preview value's own ranked defects, so the searchable list holds
 * the same defects as the alternatives. orEmpty yields an empty catalog if the preview has no
 * ranked defects.
 */
@Preview
@Composable
private fun Preview() {
    AppTheme {
        ElevatorDefectFormCard(
            modifier = Modifier.fillMaxWidth(),
            value = ElevatorDefectValue.preview(),
            editable = true,
            mode = InspectionFormCardMode.Simple(onDelete = {}),
            catalog = ElevatorDefectValue.preview().rankedDefects.orEmpty().map { it.catalogDefect },
            onValueChanged = { },
        )
    }
}

@Preview
@Composable
private fun EmptyPreview() {
    // This preview renders an empty ElevatorDefectValue with an empty catalog, so any expanded
    // alternatives would have no catalog entries to search.
    AppTheme {
        ElevatorDefectFormCard(
            modifier = Modifier.fillMaxWidth(),
            value = IndustryServiceInspectionForm.ElevatorDefectValue(null, null, null, "", false, null),
            editable = true,
            mode = InspectionFormCardMode.Simple(onDelete = {}),
            catalog = emptyList(),
            onValueChanged = { },
        )
    }
}

/**
 * Maps each catalog severity to the value severity of the same name, one to one. The when has no
 * else branch, so a new catalog constant will not compile until it is mapped here.
 */
private fun ElevatorDefectCatalog.Defect.Severity.toValueSeverity(): ElevatorDefectValue.Severity = when (this) {
    ElevatorDefectCatalog.Defect.Severity.WITHOUT -> ElevatorDefectValue.Severity.WITHOUT
    ElevatorDefectCatalog.Defect.Severity.MINOR -> ElevatorDefectValue.Severity.MINOR
    ElevatorDefectCatalog.Defect.Severity.SAFETY_RELEVANT -> ElevatorDefectValue.Severity.SAFETY_RELEVANT
    ElevatorDefectCatalog.Defect.Severity.DANGEROUS -> ElevatorDefectValue.Severity.DANGEROUS
}

/**
 * Gives the German text shown for each option in the severity picker. Like the mapping above, it
 * covers every constant without an else branch, so any new severity needs a label before the code
 * compiles.
 */
private fun ElevatorDefectValue.Severity.label(): String = when (this) {
    ElevatorDefectValue.Severity.WITHOUT -> "Ohne"
    ElevatorDefectValue.Severity.MINOR -> "Gering"
    ElevatorDefectValue.Severity.SAFETY_RELEVANT -> "Sicherheitserheblich"
    ElevatorDefectValue.Severity.DANGEROUS -> "Gefährlich"
}

/**
 * The alternative keeps the scored defect's own id, which is passed back through onSelect. Its
 * name comes from the nested catalogDefect's description, and the score is copied unchanged.
 */
private fun ElevatorDefectValue.ScoredDefect.toScoredAlternative(): ScoredAlternative = ScoredAlternative(
    id = id,
    name = catalogDefect.description,
    score = score,
)
