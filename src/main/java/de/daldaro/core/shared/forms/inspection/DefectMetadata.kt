/*
 * Numeric catalog coordinates of one inspection defect, with a severity whose enum entries carry
 * the values 1 to 5.
 */
package de.daldaro.core.shared.forms.inspection

data class DefectMetadata(
    val mainModule: Int,
    val module: Int,
    val component: Int,
    val defect: Int,
    val location: Int,
    val severity: Severity,
) {
    enum class Severity(val value: Int) {
        H(1),
        G(2),
        E(3),
        V(4),
        M(5);
    }
}
