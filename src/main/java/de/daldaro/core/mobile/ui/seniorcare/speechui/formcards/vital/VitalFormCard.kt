package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.vitalchart.VitalChart
import de.daldaro.core.mobile.ui.components.vitalchart.VitalChartDataPoint
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValidationMessage
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimeValidationMessage
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.getValue
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The senior-care vital card, laid out as the hospital one: the number slots in a row (blood
 * pressure as "systolic / diastolic"), the resident's earlier values as a chart with the current
 * value, the slots' validation messages, the documentation time's message and any extra content.
 * isActive enables the header's remove button and isHeightActive lays the card out as a sub-form.
 * isFillingAvailable is taken as the hospital card takes it and not read.
 */
@Composable
fun VitalFormCard(
    identifier: SeniorCareFormTypeIdentifier,
    residentId: String?,
    callbacks: SeniorCareSpeechUiCallbacks,
    dateTimePillData: GenericFormCardDateTimeSlotConfig?,
    slotsData: List<GenericFormCardNumberSlotConfig>,
    currentVitalValue: VitalValue?,
    typesafeVitalAccessor: TypesafeVitalAccessor<*>,
    isFillingAvailable: Boolean,
    namingConfig: SeniorCareNamingConfig,
    onDismissCard: () -> Unit,
    isActive: Boolean,
    isHeightActive: Boolean,
    modifier: Modifier = Modifier,
    extraContentComposable: (@Composable () -> Unit)? = null
) {
    // True for every accessor except BLOOD_PRESSURE. Blood pressure buttons then hide their own
    // error text and rely on the validation messages below the chart.
    val isPulseCard = typesafeVitalAccessor != TypesafeVitalAccessor.BLOOD_PRESSURE
    // Keyed on resident, callbacks and accessor, so a change to any of them gives a new loader and
    // the card fetches again. Entries are sorted by date so the chart points run oldest to newest.
    val loadVitalEntries =
        remember(residentId, callbacks, typesafeVitalAccessor) {
            suspend {
                if (residentId == null) {
                    // Without a resident there is nothing to query, so the chart stays hidden.
                    emptyList()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    callbacks
                        .getVitalForResident(residentId, typesafeVitalAccessor as TypesafeVitalAccessor<VitalValue>)
                        .sortedBy { it.date }
                }
            }
        }
    // Holds the empty default until loading finishes, which keeps the chart hidden during that
    // time.
    val vitalValues =
        launchAsyncValue(
            key1 = residentId,
            key2 = callbacks,
            key3 = typesafeVitalAccessor,
            initialValue = emptyList(),
            getValue = loadVitalEntries
        )

    // One chart point per entry, in the date order of the loaded list, in the device time zone.
    val chartEntries =
        remember(vitalValues) {
            vitalValues.map {
                VitalChartDataPoint(
                    date = it.date.toLocalDateTime(TimeZone.currentSystemDefault()),
                    values = it.value.getValue()
                )
            }
        }
    FormCardScaffold(
        enabled = isActive,
        onClick = onDismissCard,
        identifier = identifier,
        config = namingConfig,
        expanded = isHeightActive,
        modifier = modifier,
        headerActions = {
            dateTimePillData?.let { data ->
                DateTimePill(
                    config = data
                )
            }
        },
    ) {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(Space.S4), verticalAlignment = Alignment.CenterVertically) {
            slotsData.forEachIndexed { index, slotData ->
                GenericFormCardNumberSlotValueButton(
                    config = slotData,
                    modifier = Modifier.weight(1f),
                    showError = isPulseCard,
                )
                // blood pressure values are shown as "systolic / diastolic"
                if (index != slotsData.lastIndex && typesafeVitalAccessor == TypesafeVitalAccessor.BLOOD_PRESSURE) {
                    TitleSmall("/")
                }
            }
        }
        if (vitalValues.isNotEmpty()) {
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
}
