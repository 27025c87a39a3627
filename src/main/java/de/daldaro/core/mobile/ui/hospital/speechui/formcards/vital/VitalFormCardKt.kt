/*
 * Renders a vital-sign entry card: one number button per slot, an optional chart of the patient's
 * earlier readings, per-slot and date-time validation messages, and optional extra content, all
 * inside the shared form-card scaffold. Earlier readings are fetched through the callbacks by a
 * remembered suspend loader, collected asynchronously into a list, and then mapped to chart points
 * in the device's time zone. The blood-pressure accessor is the one case that changes layout and
 * error display. A preview with checkbox toggles drives the card through a mock callbacks object.
 */
@file:JvmName("VitalFormCardKt")

package de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.vitalchart.VitalChartDataPoint
import de.daldaro.core.mobile.ui.components.vitalchart.VitalChart
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareRange
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValidationMessage
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimeValidationMessage
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FluidIntake
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Positioning
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.core.shared.forms.hospital.datamodel.VitalEntry
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.hospital.datamodel.VitalWarning
import de.daldaro.core.shared.forms.hospital.datamodel.VitalWarningValue
import de.daldaro.core.shared.forms.hospital.datamodel.getValue
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.textprocessing.MeasurementUnit
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
fun VitalFormCard(
    identifier: HospitalFormTypeIdentifier,
    patientId: String?,
    callbacks: HospitalSpeechUiCallbacks,
    dateTimePillData: GenericFormCardDateTimeSlotConfig?,
    slotsData: List<GenericFormCardNumberSlotConfig>,
    currentVitalValue: VitalValue?,
    typesafeVitalAccessor: TypesafeVitalAccessor<*>,
    isFillingAvailable: Boolean,
    namingConfig: HospitalNamingConfig,
    onDismissCard: () -> Unit,
    isActive: Boolean,
    isHeightActive: Boolean,
    modifier: Modifier = Modifier,
    extraContentComposable: (@Composable () -> Unit)? = null
) {
    // True for every accessor except blood pressure. It is fed to each slot button's showError, so
    // slot errors are only hidden on the blood-pressure card.
    val isPulseCard = typesafeVitalAccessor != TypesafeVitalAccessor.BLOOD_PRESSURE
    // The loader is remembered on the same three keys that launchAsyncValue is given, so a new
    // suspend lambda exists exactly when the async value is asked to reload.
    val loadVitalEntries =
        remember(patientId, callbacks, typesafeVitalAccessor) {
            suspend {
                (
                    if (patientId == null) {
                        // With no patient there is nothing to query, so the card shows no history
                        // and, because the list stays empty, no chart.
                        emptyList()
                    } else {
                        // Sorted ascending by date so the chart receives points oldest first,
                        // whatever order the callbacks return.
                        callbacks
                            .getVitalForPatient(patientId, typesafeVitalAccessor)
                            .sortedBy { it.date }
                    }
                )
            }
        }
    // Starts as an empty list and is replaced by the loader's result once it finishes. Until then
    // the chart block below is skipped.
    val vitalValues =
        launchAsyncValue(
            key1 = patientId,
            key2 = callbacks,
            key3 = typesafeVitalAccessor,
            initialValue = emptyList(),
            getValue = loadVitalEntries
        )

    // Recomputed only when the loaded list changes, not on every recomposition. Each entry's date
    // is shifted into the current system time zone, so the same readings can plot at different
    // local times on devices in different zones.
    val chartEntries =
        remember(vitalValues) {
            vitalValues.map {
                VitalChartDataPoint(
                    date = it.date.toLocalDateTime(TimeZone.currentSystemDefault()),
                    values = it.value.getValue()
                )
            }
        }
    // The close action is only offered while the card is active, and the card is rendered as a
    // sub-form whenever the height form is active.
    FormCardScaffold(
        isClosable = isActive,
        onClose = onDismissCard,
        formTypeIdentifier = identifier,
        namingConfig = namingConfig,
        isSubForm = isHeightActive,
        modifier = modifier,
        headerActions = {
            dateTimePillData?.let { data ->
                DateTimePill(
                    config = data
                )
            }
        },
        content = {
            Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(Space.S4), verticalAlignment = Alignment.CenterVertically) {
                // The index is needed only to decide whether a separator follows this slot. Each
                // button gets an equal weight so all slots share the row width evenly.
                slotsData.forEachIndexed { index, slotData ->
                    GenericFormCardNumberSlotValueButton(
                        config = slotData,
                        modifier = Modifier.weight(1f),
                        showError = isPulseCard,
                    )
                    // blood pressure values are shown as "systolic / diastolic"
                    if (index != slotsData.lastIndex && typesafeVitalAccessor == TypesafeVitalAccessor.BLOOD_PRESSURE) {
                        // Skipped after the last slot, so two slots render as value, slash, value
                        // with no trailing slash. Non-blood-pressure cards never get a separator.
                        TitleSmall("/")
                    }
                }
            }
            if (vitalValues.isNotEmpty()) {
                // The value currently being entered is passed separately from the stored history,
                // so the chart can show it alongside earlier readings before it is saved.
                VitalChart(
                    dataPoints = chartEntries,
                    modifier = Modifier.padding(horizontal = Space.S8),
                    newValue = currentVitalValue?.getValue()
                )
            }
            slotsData.forEach { slotData ->
                GenericFormCardNumberSlotValidationMessage(
                    slotData
                )
            }
            dateTimePillData?.let { dateTimeData ->
                DateTimeValidationMessage(
                    dateTime = dateTimeData.value,
                    referenceDateTime = dateTimeData.now,
                    range = dateTimeData.range,
                    label = dateTimeData.label
                )
            }
            extraContentComposable?.invoke()
        }
    )
}

/**
 * Interactive preview: each checkbox flips a state flag that changes either the mock data or the
 * slot config.
 */
@Preview
@Composable
private fun VitalFormCardPreview() {
    // These two flags are read by the mock callbacks. The remaining three only affect the slot
    // config or the card's extra content.
    var withChart by remember { mutableStateOf(false) }
    var withWarning by remember { mutableStateOf(false) }
    var showFilling by remember { mutableStateOf(false) }
    var showRangeError by remember { mutableStateOf(false) }
    var withExtraContent by remember { mutableStateOf(false) }
    // Keyed on the chart and warning flags, so toggling either builds a new callbacks object.
    // Because callbacks is one of the card's load keys, the history is then fetched again.
    val mockCallbacks =
        remember(withChart, withWarning) {
            // Besides the vital history and warning, every lookup returns an empty list or null,
            // so only those two toggles change what the mock reports.
            object : HospitalSpeechUiCallbacks {
                override suspend fun getMatchableFixationForPatient(patientId: String): List<FixationTypeConfig> =
                    emptyList()

                override suspend fun getPositioningsForPatient(patientId: String): List<Positioning> = emptyList()

                override suspend fun getBodyHeightForPatient(patientId: String): Double? = null

                override suspend fun <Vital : VitalValue> getVitalForPatient(
                    patientId: String,
                    vitalType: TypesafeVitalAccessor<Vital>
                ): List<VitalEntry> =
                    if (!withChart) {
                        emptyList()
                    } else {
                        // Four sample pulse readings. With values.size = 4, index 0 is dated 12h ×
                        // 4 = 48 hours ago and index 3 is 12 hours ago, so the readings come out
                        // oldest first, 12 hours apart.
                        val values = listOf(60, 80, 100, 70)
                        values.mapIndexed { i, value ->
                            VitalEntry(
                                id = i.toString(),
                                date = Clock.System.now().minus(12.hours * (values.size - i)),
                                createdBy = "Test",
                                patientId = patientId,
                                value = VitalValue.Pulse(value = value.toDouble())
                            )
                        }
                    }

                /**
                 * When enabled, reports a pulse warning with only an upper bound of 100 and no
                 * lower bound.
                 */
                override suspend fun getVitalWarningOfTypeForPatient(
                    patientId: String,
                    type: Vital
                ): VitalWarning? =
                    if (!withWarning) {
                        null
                    } else {
                        VitalWarning.PulseWarning(VitalWarningValue(upperBound = 100.0, lowerBound = null))
                    }

                override suspend fun getFluidIntakeForPatient(patientId: String): FluidIntake? = null
            }
        }
    // Built fresh on each recomposition, so the filling and range-error toggles show up
    // immediately. The range check is inverted: ticking the range-error box sets isInRange to
    // false.
    val coreNumberConfig =
        GenericFormCardNumberSlotConfig(
            label = "Puls",
            value = 80.0,
            onUpdate = {},
            unit = MeasurementUnit("/ Min"),
            decimalPlaces = FakeHospitalFormConfig.pulse.pulse.decimalPlaces,
            isFilling = showFilling,
            range = FakeHospitalFormConfig.pulse.pulse.range.toSeniorCareRange(),
            validation = NumberValidation(isInRange = !showRangeError, isPresentIfRequired = true),
            pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 80.0)
        )

    // Wraps the preview in the app theme and a surface-container background so it renders with the
    // app's colours.
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            // Stacks the toggle panel above the card, both aligned to the top start.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each row binds one checkbox to one of the state flags declared above.
                PreviewControls {
                    PreviewControlRow("With chart") {
                        Checkbox(checked = withChart, onCheckedChange = { withChart = it })
                    }
                    PreviewControlRow("With warning") {
                        Checkbox(checked = withWarning, onCheckedChange = { withWarning = it })
                    }
                    PreviewControlRow("Filling") {
                        Checkbox(checked = showFilling, onCheckedChange = { showFilling = it })
                    }
                    PreviewControlRow("Range error") {
                        Checkbox(checked = showRangeError, onCheckedChange = { showRangeError = it })
                    }
                    // Controls whether the card is handed an extra content lambda or null.
                    PreviewControlRow("Extra content") {
                        Checkbox(
                            checked = withExtraContent,
                            onCheckedChange = { withExtraContent = it }
                        )
                    }
                }
                // Padding around the card inside the preview.
                Box(modifier = Modifier.padding(Space.S8), contentAlignment = Alignment.TopStart) {
                    // A pulse card for a fixed patient id with no date-time pill and a single
                    // slot. The current value of 80 matches the slot's value.
                    VitalFormCard(
                        identifier = HospitalFormTypeIdentifier.PULSE,
                        patientId = "patient-1",
                        callbacks = mockCallbacks,
                        dateTimePillData = null,
                        slotsData = listOf(coreNumberConfig),
                        currentVitalValue = VitalValue.Pulse(value = 80.0),
                        typesafeVitalAccessor = TypesafeVitalAccessor.PULSE,
                        isFillingAvailable = showFilling,
                        namingConfig = HospitalNamingConfig.default,
                        onDismissCard = {},
                        isActive = true,
                        isHeightActive = false,
                        modifier = Modifier.fillMaxWidth(),
                        extraContentComposable = if (withExtraContent) { { Text("extra content") } } else { null }
                    )
                }
            }
        }
    }
}
