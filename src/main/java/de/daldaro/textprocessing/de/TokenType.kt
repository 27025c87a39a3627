/*
 * Two-valued token classification with NUMBER and OTHER as its only values.
 */
package de.daldaro.textprocessing.de

enum class TokenType {
    NUMBER, OTHER
}
