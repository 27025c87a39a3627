/*
 * Adapts the suspending submit of a bound HospitalSpeechAndFormAI into a one-argument function
 * that takes a continuation.
 */
package de.daldaro.core.mobile.forms.hospital

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

private class FormAiAutoSubmitFunction(p: HospitalSpeechAndFormAI?) :
    FunctionReferenceImpl(1, p, HospitalSpeechAndFormAI::class.java, "submit",
    "submit(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Continuation<Unit>, Any?> {
  override fun invoke(arg0: Continuation<Unit>): Any? {
    // Calls the suspending submit with the given continuation.
    val submitCall: suspend HospitalSpeechAndFormAI.() -> Unit = HospitalSpeechAndFormAI::submit
    // Returns submit's result at once, or the suspended marker if it suspends. p must be non-null,
    // because receiver is cast to a non-null type.
    return submitCall.startCoroutineUninterceptedOrReturn(receiver as HospitalSpeechAndFormAI, arg0)
  }
}
