/*
 * Groups four ConsentInfo results: plain and named recordings, plain and named analytics.
 */
package de.daldaro.core.mobile.permission

data class AllConsentInfo(
    val recordings: ConsentInfo,
    val namedRecordings: ConsentInfo,
    val userAnalytics: ConsentInfo,
    val namedUserAnalytics: ConsentInfo
)
