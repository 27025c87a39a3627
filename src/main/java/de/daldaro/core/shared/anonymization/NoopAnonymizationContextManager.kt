/*
 * A context manager whose person list is fixed and empty.
 */
package de.daldaro.core.shared.anonymization

class NoopAnonymizationContextManager : StaticAnonymizationContextManager(emptyList())
