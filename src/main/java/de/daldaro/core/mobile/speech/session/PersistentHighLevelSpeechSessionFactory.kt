/*
 * Single-method interface, so a lambda can serve as the factory; it builds a
 * HighLevelSpeechSession from a parent coroutine scope, a form session context, a flow of audio
 * streams, and an okio file system with a base path.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.speech.session.AudioStream
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import okio.FileSystem
import okio.Path

fun interface PersistentHighLevelSpeechSessionFactory {
    fun create(
        parentCoroutineScope: CoroutineScope,
        formSessionContext: FormSessionContext,
        audioInput: Flow<AudioStream>,
        fileSystem: FileSystem,
        basePath: Path,
    ) : HighLevelSpeechSession
}
