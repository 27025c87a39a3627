/*
 * Finds the patients whose room is named in spoken text. getResult returns an empty result when
 * disabled. Otherwise getRoomSpeechResult decodes the token list and tries three pairs of regex
 * and room normalizer in order. The first pair whose first "zimmer" match equals some normalized
 * patient room decides the result.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.tokenization.PreTokenizer

/**
 * The id of a patient, as in Patient.id.
 */
typealias PatientId = String

/**
 * A room number as entered for a patient, as in Patient.room.
 */
typealias Room = String

/**
 * Keeps the digits after an optional "digits." prefix and strips leading zeros: "1.05" gives "5",
 * "012" gives "12", and text without digits gives "".
 */
fun normalizeByDefaultStrategy(room: String): String {
    val (_, fullRoom) = Regex("(\\d+\\.)?(\\d+)").find(room)?.destructured ?: return ""

    return fullRoom.replace(Regex("^0+"), "")
}

/**
 * "1.05" gives "105"; a room without a dotted number gives "".
 */
fun normalizeByRemovingDotFromRoom(room: String): String {
    val (number) = Regex("(\\d+\\.\\d+)").find(room)?.destructured ?: return ""

    return number.replace(".", "")
}

/**
 * Replaces one space, comma or dot between an uppercase letter and digits with a space, so "B.12"
 * becomes "B 12". Lowercase letters are left unchanged.
 */
fun normalizeByRemovingSpaceBetweenLetterAndRoomNumber(room: String): String {
    return room.replace(Regex("([A-Z])[ \\,\\.](\\d+)"), "$1 $2")
}

class RoomSpeech {
    data class ConsistentInput(
        val rawText: List<String>,
        val patients: Map<PatientId, Room?>,
        val isEnabled: Boolean,
    )

    fun getResult(
        input: ConsistentInput
    ): RoomSpeechResult {
        return if (input.isEnabled) {
            getRoomSpeechResult(
                input.rawText,
                input.patients,
            )
        } else {
            RoomSpeechResult.empty
        }
    }

    companion object {
        private val roomNormalizationStrategies = listOf(
            ::normalizeByRemovingDotFromRoom to Regex(
                "zimmer (\\d+)",
                RegexOption.IGNORE_CASE,
            ),
            ::normalizeByRemovingSpaceBetweenLetterAndRoomNumber to Regex(
                "zimmer ([a-z]? ?\\d+)",
                RegexOption.IGNORE_CASE,
            ),
            ::normalizeByDefaultStrategy to Regex(
                "zimmer (\\d+)",
                RegexOption.IGNORE_CASE,
            ),
        )

        private fun matchPatientsWithStrategy(
            text: String,
            patients: Map<PatientId, Room?>,
            roomRegex: Regex,
            strategy: (Room) -> Room,
        ): RoomSpeechResult? {
            return roomRegex.find(text)?.let {
                val roomRaw = it.groupValues.get(1)
                val room = roomRaw.uppercase()

                // Patient rooms are normalized, while the spoken room is only uppercased, and
                // patients without a room never match. Example: "zimmer 105" matches room "1.05".
                val patientsInThisRoom = patients.toList().filter { (_, r) ->
                    r != null && strategy(r) == room
                }.map { it.first }

                if (patientsInThisRoom.isNotEmpty()) RoomSpeechResult(
                    room, patientsInThisRoom
                )
                else null
            }
        }

        internal fun getRoomSpeechResult(
            text: List<String>,
            patients: Map<PatientId, Room?>,
        ): RoomSpeechResult {
            val decodedText = PreTokenizer.decode(text)

            return roomNormalizationStrategies.firstNotNullOfOrNull { (strategy, regex) ->
                matchPatientsWithStrategy(
                    text = decodedText,
                    patients = patients,
                    strategy = strategy,
                    roomRegex = regex,
                )
            } ?: RoomSpeechResult.empty
        }
    }
}
