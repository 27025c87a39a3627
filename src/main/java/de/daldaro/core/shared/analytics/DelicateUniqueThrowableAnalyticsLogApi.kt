package de.daldaro.core.shared.analytics

/**
 *
 * **IMPORTANT: Use this API with EXTREME caution!**
 *
 * When you log an error with [Analytics.log], errors with the same [Throwable.getStackTraceToString]
 * are registered as the **SAME ERROR** in analytics.
 * This controlled degradation exists because we have a big problem with too many logs for the same stacktrace.
 * It represents a huge chunk of our costs.
 *
 * If you log an error with a [Throwable], that has the SAME StackTrace as another Throwable,
 * it will be merged with the other error.
 * If you find yourself using this API often, I highly encourage you to put in the effort to create a custom [Throwable] for each error you log.
 *
 * - If you need SMALL loops or SMALL events that happen often, where this strategy is the easiest to implement, put your error message inside the [Throwable.message] field.
 *   This will DISTINGUISH the errors in analytics. **IMPORTANT**: Never ever put personal data inside the [Throwable.message] field, as it will be sent to analytics.
 *   It is not often, so you are free to log it without performance issues.
 * - If you need MORE ELABORATE LOOPS or error events that happen frequently, create plain or custom [Throwable] classes.
 *   For plain [Throwable] classes, just use [IllegalStateException] or another plain [Throwable] with a good name and possible message, though avoid the latter.
 *   Let's say you have a naive "for each loop" for a list of stops.
 *   You might choose to name your throwable "StopLoopError" and most importantly "StopLoopInvalidError," when you call the "for loop" a second time
 *   Since you have now defined two unique errors, you will receive at most two analytics errors.
 *
 * By following these practices, we prevent duplicate errors from flooding our analytics system.
 * Using unique [Throwable.getStackTraceToString] values ensures each error is properly tracked and we are able to debug them efficiently.
 * By leveraging the following types of errors, we can get good stacktrace information out of analytics and know where the root cause is:
 *
 * **Custom error classes with deep stacktrace are incredibly valuable (bad name but good stacktrace).** For that to happen, we need these things:
 * 1. The error name has to be different every time you log it.
 * 1. The error has to be logged in the place where it happened
 * 1. The responsibility of the class where the error has happened should be very unique and singular.
 * 1. Then when we debug the broken code path from Analytics, we will have the deepest stacktrace possible for the (possible) root cause
 *    - Sadly, we don't get the root cause called the clean threadStack
 *    - This also makes the name irrelevant in most cases, as you bring the troubleshooter to the place where the error has happened.
 *
 * **Plain throwables like [IllegalStateException] have the deepest values possible once the Unique Class is present in the stacktrace (also useless name but good stacktrace)**
 * 1. We will get the deepest stacktrace in analytics.
 * 1. Breaking point is not 100% clear, as the origin point of the error could also be the stop orchestrator class.
 *
 * **Keep the same error type and change the details in [Throwable.message]**
 * 1. We will get a relative broad stacktrace from the loop that circles.
 *    - A better method than **the worst** method below.
 * 1. The breaking point / start point is still unclear though and the unit tests are super confusing this way.
 *
 * **LAST but WORST RESORT: Add great details in [Throwable.message] and you have no info about the cause**
 *
 *    Note: Realistically, there are no reasons to have custom unique errors happening in multiple locations per day
 *    in a healthy and monitored application. So for **SMALL LOOPS**, the LAST RESORT is actually viable.
 *    While you have a bigger logging performance hit, keeping track is fine when dealing with a few custom errors.
 *    But if this error is potentially happening hourly, this approach would put too much load on our servers. Make sure of the size of the loop before use.
 *
 * In addition, you don't have to worry to hide duplicate errors which have a different [Throwable.getStackTraceToString].
 * You can log both errors with [Analytics.log], whether they are logging the same error or not.
 *
 * When using this API, we rather solve the problem in a CONTROLLED manner rather than only logging a SINGLE ERROR per APP LAUNCH.
 * Note: We still partially do the latter inside our [Analytics] API, but only for NON-[Throwable] errors.
 * E.g. if a warning has already been logged (constraints boxes, waiting for messages, ...) it is not being logged again in the same APP LAUNCH.
 *
 * **IMPORTANT: You MUST use this code in a place where you know there is only ONE ERROR to log.**
 * I.e. you log the unique [Throwable] **IMMEDIATELY** before sending an API call to [PublicApiClient.log].
 * Only then we can be 100% certain any duplication is deliberately sent to our servers.
 *
 * @see Analytics
 * @see PublicApiClient
 */
@RequiresOptIn(
    "IMPORTANT: Use this API with EXTREME caution!</p></p>" +
            "When you log an error with [Analytics.log], errors with the same [Throwable.getStackTraceToString] are registered as the SAME ERROR in analytics.\n" +
            "This controlled degradation exists because we have a big problem with too many logs for the same stacktrace. It represents a huge chunk of our costs. If\n" +
            "you log an error with a [Throwable], that has the SAME StackTrace as another Throwable, it will be merged with the other error. If you find yourself using\n" +
            "this API often[, I highly encourage you to put in the effort to create a custom [Throwable] for each error you log.<p><p>\n" +
            "- If you need SMALL loops or SMALL events that happen often, where this strategy is the easiest to implement, put your error message inside the\n" +
            "[Throwable.message] field. This will DISTINGUISH the errors in analytics. IMPORTANT: Never ever put personal data inside the [Throwable.message] field,\n" +
            "as it will be sent to analytics. It is not often, so you are free to log it without performance issues.\n" +
            "- If you need MORE ELABORATE LOOPS or error events that happen frequently, create plain or custom [Throwable] classes. For plain [Throwable] classes, just\n" +
            "use IllegalStateException or another plain [Throwable] with a good name and possible message, though avoid the latter. Let's say you have a naive \"for\n" +
            "each loop\" for a list of stops. You might choose to name your throwable \"StopLoopError\" and most importantly \"StopLoopInvalidError,\" when you call the\n" +
            "\"for loop\" a second time. Since you have now defined two unique errors, you will receive at most two analytics errors.<p><p>\n" +
            "By following these practices, we prevent duplicate errors from flooding our analytics system. Using unique\n" +
            "[Throwable.getStackTraceToString] values ensures each error is properly tracked and we are able to debug them efficiently. By leveraging the following\n" +
            "types of errors, we can get good stacktrace information out of analytics and know where the root cause is:<p><p>\n" +
            "Custom error classes with deep stacktrace are incredibly valuable (bad name but good stacktrace). For that to happen, we need these things:<br>\n" +
            "1. The error name has to be different every time you log it.<br>\n" +
            " 1. The error has to be logged in the place where it happened<br>\n" +
            " 1. The responsibility of the class where the error has happened should be very unique and singular.<br>\n" +
            " 1. Then when we debug the broken code path from Analytics, we will have the deepest stacktrace possible for the (possible) root cause\n" +
            "   - Sadly, we don't get the root cause called the clean threadStack\n" +
            "   - This also makes the name irrelevant in most cases, as you bring the troubleshooter to the place where the error has happened.<p><p>\n" +
            "Plain throwables like [IllegalStateException] have the deepest values possible once the Unique Class is present in the stacktrace (also useless name\n" +
            "but good stacktrace)<br>\n" +
            "   1. We will get the deepest stacktrace in analytics.<br>\n" +
            "   1. Breaking point is not 100% clear, as the origin point of the error could also be the stop orchestrator class.<p><p>\n" +
            "Keep the same error type and change the details in [Throwable.message]<br>\n" +
            "   1. We will get a relative broad stacktrace from the loop that circles.\n" +
            "   - A better method than **the worst** method below.<br>\n" +
            "   1. The breaking point / start point is still unclear though and the unit tests are super confusing this way.<p><p>\n" +
            "LAST but WORST RESORT: Add great details in [Throwable.message] and you have no info about the cause<p><p>\n" +
            "Note: Realistically, there are no reasons to have custom unique errors happening in multiple locations per day in a healthy and monitored\n" +
            "application. So for SMALL LOOPS, the LAST RESORT is actually viable. While you have a bigger logging performance hit, keeping track is fine when dealing\n" +
            "with a few custom errors. But if this error is potentially happening hourly, this approach would put too much load on our servers. Make sure of the size\n" +
            "of the loop before use.<p><p>\n" +
            "In addition, you don't have to worry to hide duplicate errors which have a different [Throwable.getStackTraceToString]. You can log both\n" +
            "errors with [Analytics.log], whether they are logging the same error or not.<p><p>\n" +
            "When using this API, we rather solve the problem in a CONTROLLED manner rather than only logging a SINGLE ERROR per APP LAUNCH. Note: We still partially do\n" +
            "the latter inside our [Analytics] API, but only for NON-[Throwable] errors. E.g. if a warning has already been logged (constraints boxes,\n" +
            "waiting for messages, ...) it is not being logged again in the same APP LAUNCH.<p><p>\n" +
            "IMPORTANT: You MUST use this code in a place where you know there is only ONE ERROR to log. I.e. you log the unique [Throwable] IMMEDIATELY\n" +
            "before sending an API call to [PublicApiClient.log]. Only then we can be 100% certain any duplication is deliberately sent to our servers.",
    RequiresOptIn.Level.ERROR,
)
/**
 * ERROR level makes any use without an explicit opt-in fail to compile. This is stricter than
 * DelicateAnalyticsLogApi, which only warns. The message string above is the text the compiler
 * shows at the call site.
 */
public annotation class DelicateUniqueThrowableAnalyticsLogApi
