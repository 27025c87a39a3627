package de.daldaro.core.shared.analytics

/**
 * A key that can be used to store additional values for the analytics.
 */
public interface KtorAnalyticsKey<T : KtorAnalyticsValue> {
    /**
     * The name / key of the value.
     */
    public val name: String
}
