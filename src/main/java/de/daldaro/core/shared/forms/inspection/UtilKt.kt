/*
 * Splits a 21-digit defect code into numeric metadata fields and answers simple checks on that
 * metadata.
 */
package de.daldaro.core.shared.forms.inspection

/**
 * Matches five four-digit groups and then one digit. For example, "000100020003000400051" splits
 * into 0001, 0002, 0003, 0004, 0005 and 1.
 */
private val defectCodeRegex: Regex = "^(\\d{4})(\\d{4})(\\d{4})(\\d{4})(\\d{4})(\\d)$".toRegex()

public fun DefectMetadata.isFreeTextDefect(): Boolean = this.defect == 7999

public fun String.parseDefectCode(): DefectMetadata {
    val result = defectCodeRegex.matchEntire(this)

    require(result != null) { """Invalid defect code: $this""" }

    val (paragraph, subParagraph, defect, type, designation, severity) = result.destructured

    // toInt drops leading zeros, so 0002 becomes 2. The final digit must match exactly one
    // Severity value, or single throws.
    return DefectMetadata(
        mainModule = paragraph.toInt(),
        module = subParagraph.toInt(),
        defect = defect.toInt(),
        component = type.toInt(),
        location = designation.toInt(),
        severity = DefectMetadata.Severity.entries.single { it.value == severity.toInt() },
    )
}

public fun DefectMetadata.supportsCanBeFixedImmediately(): Boolean =
    when (this.severity) {
        DefectMetadata.Severity.H -> false
        else -> true
    }
