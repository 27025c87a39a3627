/*
 * Failed outcome of a ValueProvider, carrying a DokumentLabeler error.
 */
package unnamed

data class Failure(val error: DokumentLabeler) : ValueProvider<Void?>
