/*
 * Checks entered tire data against a vehicle's allowed tire combinations and picks the
 * best-matching combination. Each combination is compared axle by axle in
 * compareSingleTireDataAxle, which yields five independent pass flags. compareTireDataAxles ANDs
 * those flags across all axles of one combination, and getBestResult then ranks the
 * per-combination results. An input whose axle is ALL_AXLE_ID stands in for every axle that has no
 * input of its own.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

const val ALL_AXLE_ID = "0"

/**
 * Ranking is by list position only, so a later entry outranks every earlier one, including "H"
 * placed after "U".
 */
@Suppress("MagicNumber")
val speedIndexHierarchy =
    listOf(
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "J",
        "K",
        "L",
        "M",
        "N",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "H",
        "V",
        "W",
        "Y",
        "ZR",
    )

@Suppress("CyclomaticComplexMethod")
fun checkTires(
    values: List<MobilityInspectionForm.TireDataAxleValue>,
    tireData: VehicleMetadata.TireData,
): TireValidationResult {
    // Keeps getBestResult from calling first() on an empty list.
    if (tireData.tireCombinations.isEmpty()) return TireValidationResult.invalid()
    return getBestResult(
        tireData.tireCombinations.map { comparedTires ->
            compareTireDataAxles(
                values = values,
                combination = comparedTires,
            )
        },
    )
}

@Suppress("CyclomaticComplexMethod")
fun checkTiresForSingleAxle(
    value: MobilityInspectionForm.TireDataAxleValue,
    tireData: VehicleMetadata.TireData,
): TireValidationResult {
    if (tireData.tireCombinations.isEmpty()) return TireValidationResult.invalid()
    return getBestResult(
        tireData.tireCombinations.map { comparedTires ->
            if (value.axle == ALL_AXLE_ID) {
                // The single all-axle value is compared against every axle of each combination.
                compareTireDataAxles(listOf(value), comparedTires)
            } else {
                // Axle numbers are 1-based, so "2" reads index 1; an out-of-range number gives
                // null and therefore an invalid result.
                comparedTires.axles.getOrNull(value.axle.toInt() - 1)?.let {
                    compareSingleTireDataAxle(
                        value,
                        it,
                    )
                } ?: TireValidationResult.invalid()
            }
        },
    )
}

@Suppress("CyclomaticComplexMethod")
fun compareSingleTireDataAxle(
    value: MobilityInspectionForm.TireDataAxleValue,
    axle: VehicleMetadata.TireData.TireCombination.TireAxle,
): TireValidationResult {
    // Width, height percentage and rim must match exactly; "R" and "ZR" are interchangeable, "B"
    // matches only "B", and any other expected build type fails.
    val isTireSizeValid =
        (axle.tireWidth == value.tireWidth && axle.tireHeightPercentage == value.tireHeightPercentage) &&
            when (axle.tireBuildType) {
                "B" -> value.tireBuildType == "B"
                "R", "ZR" -> value.tireBuildType in setOf("R", "ZR")
                else -> false
            } &&
            axle.rimDiameter ==
            value.rimDiameter

    // Equal or higher passes, e.g. expected 91 with entered 94; a missing index fails.
    val isTireLoadIndexValid = value.loadIndex?.let { it >= axle.loadIndex } ?: false

    // Both letters must be in the hierarchy; e.g. expected "H" with entered "V" passes, while
    // entered "T" fails.
    val isTireSpeedIndexValid =
        value.speedIndex?.let { valueSpeedIndex ->
            speedIndexHierarchy.contains(valueSpeedIndex) &&
                speedIndexHierarchy.contains(axle.speedIndex) &&
                speedIndexHierarchy.indexOf(valueSpeedIndex) >= speedIndexHierarchy.indexOf(axle.speedIndex)
        } ?: false

    // A missing entry always fails; when the axle requires mud and snow the entry must be true,
    // otherwise either answer passes.
    val isMudAndSnowTireValid =
        (value.isMudAndSnowTire != null && !axle.isMudAndSnowTire) ||
            (axle.isMudAndSnowTire && value.isMudAndSnowTire == true)

    return TireValidationResult(
        hasTireDataForAxle = true,
        isTireSizeValid = isTireSizeValid,
        isTireLoadIndexValid = isTireLoadIndexValid,
        isTireSpeedIndexValid = isTireSpeedIndexValid,
        isMudAndSnowTireValid = isMudAndSnowTireValid,
    )
}

fun compareTireDataAxles(
    values: List<MobilityInspectionForm.TireDataAxleValue>,
    combination: VehicleMetadata.TireData.TireCombination,
): TireValidationResult {
    if (combination.axles.isEmpty()) return TireValidationResult.invalid()
    val results =
        combination.axles.mapIndexed { i, axle ->
            val value =
                values.find { (it.axle == (i + 1).toString()) } ?: values.find { (it.axle == ALL_AXLE_ID) }
            value?.let { compareSingleTireDataAxle(it, axle) } ?: TireValidationResult.invalid()
        }
    // Each flag holds only if every axle passed it.
    return TireValidationResult(
        hasTireDataForAxle = results.isEmpty() || results.all { it.hasTireDataForAxle },
        isTireSizeValid = results.isEmpty() || results.all { it.isTireSizeValid },
        isTireLoadIndexValid = results.isEmpty() || results.all { it.isTireLoadIndexValid },
        isTireSpeedIndexValid = results.isEmpty() || results.all { it.isTireSpeedIndexValid },
        isMudAndSnowTireValid = results.isEmpty() || results.all { it.isMudAndSnowTireValid },
    )
}

/**
 * Booleans sort false before true, so after reversing the first element is the lexicographically
 * greatest in field order, e.g. (true,true,false,…) beats (true,false,true,true,true); among equal
 * results the later combination wins.
 */
private fun getBestResult(results: List<TireValidationResult>): TireValidationResult =
    results
        .sortedWith(
            compareBy(
                { it.hasTireDataForAxle },
                { it.isTireSizeValid },
                { it.isTireLoadIndexValid },
                { it.isTireSpeedIndexValid },
                { it.isMudAndSnowTireValid },
            ),
        ).reversed()
        .first()

/**
 * True only when all five flags pass.
 */
fun TireValidationResult.getTotalValidity(): Boolean =
    hasTireDataForAxle &&
        isTireSizeValid &&
        isTireLoadIndexValid &&
        isTireSpeedIndexValid &&
        isMudAndSnowTireValid

/**
 * Used wherever data is missing, so it ranks below any partly matching result.
 */
fun TireValidationResult.Companion.invalid() =
    TireValidationResult(
        hasTireDataForAxle = false,
        isTireSizeValid = false,
        isTireLoadIndexValid = false,
        isTireSpeedIndexValid = false,
        isMudAndSnowTireValid = false,
    )
