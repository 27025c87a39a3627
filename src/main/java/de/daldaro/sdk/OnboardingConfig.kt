/*
 * Supplies static German onboarding content: a title and subtitle per lesson category, a Material
 * icon per category, and the ordered lesson list for each category. The public functions dispatch
 * first on OnboardingType, sending HOME_CARE to the Ambulant builders and INPATIENT to the
 * Stationary builders, and then on LessonType to pick BASIC, PROFESSIONAL or EXPERT. No state is
 * shared, and every call builds new read-only collections from literals, so the functions can be
 * called in any order and any number of times. Lesson texts may contain underscore-delimited
 * tokens such as _RANDOM_RESIDENT_, and these functions return them verbatim. None of the when
 * expressions has an else branch, so a new OnboardingType or LessonType value stops compilation
 * until each of them handles it.
 */
package de.daldaro.sdk

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.School
import androidx.compose.ui.graphics.vector.ImageVector

import de.daldaro.sdk.api.seniorcare.onboarding.LessonType
import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingType
import de.daldaro.sdk.seniorcare.onboarding.Lesson

/**
 * Chooses the metadata map for one onboarding type. The two maps differ only in the BASIC title:
 * HOME_CARE gives "Grundlagen Ambulant" and INPATIENT gives "Grundlagen Stationär", while the
 * PROFESSIONAL and EXPERT entries have the same text in both.
 */
fun getLessonMetadata(onboardingType: OnboardingType): Map<LessonType, LessonMetadata> {
  return when (onboardingType) {
    // Each branch rebuilds its map on every call, and nothing is cached here, so a caller that
    // needs the map repeatedly can keep the returned value.
    OnboardingType.HOME_CARE -> getLessonMetadataAmbulant()
    OnboardingType.INPATIENT -> getLessonMetadataStationary()
  }
}

/**
 * Builds the home-care map with one entry per LessonType, inserted in the order BASIC,
 * PROFESSIONAL, EXPERT, and mapOf keeps that order when iterated. Unlike the when blocks, this map
 * is not checked for completeness: a LessonType value added later would still compile but would be
 * missing here, so looking it up would return null.
 */
fun getLessonMetadataAmbulant(): Map<LessonType, LessonMetadata> {
  return mapOf(
      LessonType.BASIC to
          LessonMetadata("Grundlagen Ambulant", "Lerne die Grundlagen von diktio kennen"),
      LessonType.PROFESSIONAL to
          LessonMetadata(
              "Pflegefachkraft Schulung",
              "Lerne wie dich diktio bei deinen Aufgaben als Fachkraft unterstützt"),
      LessonType.EXPERT to
          LessonMetadata(
              "Champion Schulung", "Hier lernst du alles, um zum diktio Champion zu werden"),
  )
}

/**
 * Maps a lesson category to a Material icon. The function takes no OnboardingType, so home care
 * and inpatient share the same icons, for example School for BASIC and EmojiEvents for EXPERT.
 */
fun getLessonMetadataIcon(lessonType: LessonType): ImageVector {
  return when (lessonType) {
    LessonType.BASIC -> Icons.Default.School
    LessonType.PROFESSIONAL -> Icons.Default.MedicalServices
    LessonType.EXPERT -> Icons.Default.EmojiEvents
  }
}

/**
 * Inpatient counterpart of getLessonMetadataAmbulant, with the same three keys in the same order.
 * Only the BASIC title differs, and getLessonMetadata chooses between the two maps by onboarding
 * type alone.
 */
fun getLessonMetadataStationary(): Map<LessonType, LessonMetadata> {
  return mapOf(
      LessonType.BASIC to
          LessonMetadata("Grundlagen Stationär", "Lerne die Grundlagen von diktio kennen"),
      LessonType.PROFESSIONAL to
          LessonMetadata(
              "Pflegefachkraft Schulung",
              "Lerne wie dich diktio bei deinen Aufgaben als Fachkraft unterstützt"),
      LessonType.EXPERT to
          LessonMetadata(
              "Champion Schulung", "Hier lernst du alles, um zum diktio Champion zu werden"),
  )
}

/**
 * Public entry point to the lesson lists. It dispatches on the onboarding type here, and the
 * private builder then dispatches on lessonType. Worked counts: (HOME_CARE, BASIC) yields 8
 * lessons and (INPATIENT, BASIC) yields 11. With PROFESSIONAL, either type yields the same 8
 * lessons, and with EXPERT the same 5.
 */
fun getOnboardingLessions(
    isAmbulant: OnboardingType,
    lessonType: LessonType,
): List<Lesson> {
  // The parameter named isAmbulant holds an OnboardingType, not a Boolean. HOME_CARE routes to the
  // ambulant builder and INPATIENT to the stationary one.
  return when (isAmbulant) {
    OnboardingType.HOME_CARE -> getOnboardingLessonsAmbulant(lessonType)
    OnboardingType.INPATIENT -> getOnboardingLessonsStationary(lessonType)
  }
}

/**
 * Builds the home-care lesson lists, and the list order is the order callers receive. Each Lesson
 * carries a subtitle, a German instruction text, isAiEntry = true (set on every lesson in this
 * file) and, on some lessons, an initialText sample dictation. Lessons that omit initialText take
 * whatever default Lesson declares for that parameter.
 */
private fun getOnboardingLessonsAmbulant(lessonType: LessonType): List<Lesson> {
  // Each branch constructs its own Lesson objects, so no instance is shared between categories or
  // between the two builders, even where the text is identical.
  return when (lessonType) {
    // Home-care basics: 8 lessons, opening with a welcome and closing with "Los gehts!". The
    // sample dictations move from a care report, to a body weight, to one combined sentence
    // covering stool, positioning and fluid intake. _GENDERED_RESIDENT_ and _RANDOM_RESIDENT_
    // appear inside the samples and are left untouched here.
    LessonType.BASIC ->
        listOf(
            Lesson(
                subtitle = "Herzlich Willkommen!",
                text =
                    "Mit kurzen Erklärungen und Beispielen lernst du, wie du mit " +
                        "diktio deine Doku einsprichst und dabei durchschnittlich 20 Minuten " +
                        "Zeit sparst. Probiere alles mal aus, in der Schulung wird nichts " +
                        "gespeichert und es kann nichts schiefgehen.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Dein erster Eintrag",
                text =
                    "Mit diktio kannst du den Mikrofon Knopf gedrückt halten und deine Doku " +
                        "einsprechen. Die Einträge findest du dann, wie bisher in Vivendi Mobil. " +
                        "Das wollen wir am Beispiel eines Berichts üben.",
                isAiEntry = true,
                initialText = "Klient war sehr unruhig, ließ sich nur schwer beruhigen.",
            ),
            Lesson(
                subtitle = "Pflegeberichte bearbeiten",
                text =
                    "Beim Sprechen kannst du auch Pausen machen, Ähms werden herausgefiltert. " +
                        "Um den Text zu bearbeiten, kannst du auf ein Wort klicken, " +
                        "es löschen und erneut einsprechen.",
                isAiEntry = true,
                initialText =
                    "_GENDERED_RESIDENT_ benötigte viel Unterstützung bei der " +
                        "Körperpflege. Hatte wenig festen Stuhlgang.",
            ),
            Lesson(
                subtitle = "Einträge löschen",
                text =
                    "Neben dem Bericht hat dir diktio einen Hygieneeintrag vorgeschlagen, " +
                        "um den Stuhlgang zu dokumentieren. Einträge kannst du mit dem X oben " +
                        "rechts löschen.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Vitalwerte",
                text =
                    "Auch Vitalwerte wie Gewicht, Körpertemperatur oder " +
                        "Blutdruck kannst du einsprechen. diktio versteht automatisch welches " +
                        "Protokoll du einsprichst.",
                isAiEntry = true,
                initialText = "_RANDOM_RESIDENT_ wiegt 75 kg",
            ),
            Lesson(
                subtitle = "Weitere Einträge",
                text = "Auch Bewegungen, Trinkprotokolle oder Hygiene kannst du einsprechen.",
                isAiEntry = true,
                initialText =
                    "_RANDOM_RESIDENT_ hatte festen Stuhlgang. Anschließend wurde er " +
                        "auf die linke Seite mobilisiert und hat 200 ml Saft getrunken",
            ),
            Lesson(
                subtitle = "diktio lernt mit",
                text =
                    "Je mehr du diktio nutzt, desto besser wirst du verstanden. " +
                        "Wenn diktio einen Fehler macht, kannst du der KI helfen, dass dich " +
                        "in Zukunft besser zu verstehe. Drücke dazu nach dem Einsprechen " +
                        "eines Dokueintrags auf 'KI- Fehler melden' links unten.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Los gehts!",
                text =
                    "Ab sofort dokumentierst du mit diktio. Wir wissen eine Umstellung ist nicht " +
                        "ganz leicht, aber es lohnt sich. Nehme bei Schichtbeginn immer dein Handy " +
                        "mit und dokumentiere zeitnah beim Bewohner - unterstützt und erinnert euch hier " +
                        "gegenseitig. Wir wünschen dir viel Spaß!",
                isAiEntry = true,
            ),
        )

    // Professional lessons: 8 entries with the same subtitles, texts and samples as the inpatient
    // PROFESSIONAL branch. Only three of them carry initialText (blood pressure, blood sugar and
    // medication); the other five are text-only. The blood sugar sample holds two tokens,
    // _RANDOM_RESIDENT_ and _BLOOD_SUGAR_PLACEHOLDER_, and both are returned unchanged.
    LessonType.PROFESSIONAL ->
        listOf(
            Lesson(
                subtitle = "Übersicht",
                text =
                    "In dieser Schulung lernst du, wie dich diktio als Fachkraft unterstützt " +
                        "und wie du Vitalwerte und Medikamente dokumentierst.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Blutdruck & Puls",
                text = "Sprich den Bewohnernamen und den Blutdruck & Puls ein.",
                isAiEntry = true,
                initialText = "_RANDOM_RESIDENT_ Blutdruck 120 zu 70, Puls 68.",
            ),
            Lesson(
                subtitle = "Blutzucker",
                text =
                    "Welcher Bewohner bekommt bei euch Vitalwertabhängiges Insulin? Sprich " +
                        "den Bewohnernamen und den Blutzucker ein und diktio berechnet die " +
                        "Dosierung.",
                isAiEntry = true,
                initialText = "_RANDOM_RESIDENT_ hat einen Blutzucker von _BLOOD_SUGAR_PLACEHOLDER_",
            ),
            Lesson(
                subtitle = "Medikamente",
                text =
                    "Sprich ein, dass du einem Bewohner die Medikamente gegeben hast. " +
                        "Maßnahmen werden automatisch abgezeichnet. Du musst dazu nicht den " +
                        "Bewohner auswählen.",
                isAiEntry = true,
                initialText = "_RANDOM_RESIDENT_ hat die Medikamente genommen",
            ),
            Lesson(
                subtitle = "Abweichung",
                text =
                    "Sprich ein, dass du eine Maßnahme nicht durchgeführt hast, in dem " +
                        "du 'Maßnahme abgelehnt' sagst.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "SIS",
                text =
                    "Öffne die SIS bei einem Bewohner und spreche etwas zu einem " +
                        "Themenfeld ein.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Weitere Einträge",
                text =
                    "Auch Wundbeschreibungen, die Beschreibung bei der Planung von " +
                        "Maßnahmen und alle anderen Textfelder kannst du mit diktio einsprechen.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Los gehts!",
                text = "Wir wünschen dir viel Spaß!",
                isAiEntry = true,
            ),
        )

    // Expert lessons: 5 text-only entries, none with initialText, matching the inpatient EXPERT
    // branch word for word. The two lists are separate literals, so editing one leaves the other
    // as it was.
    LessonType.EXPERT ->
        listOf(
            Lesson(
                subtitle = "diktio Champion",
                text =
                    "Danke, dass du diktio Champion bist! Als Champion begleitest und " +
                        "unterstützt du deine Kolleg:innen mit diktio. Wir zeigen dir wie.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Unterstützung",
                text =
                    "Unterstütze und erinnere deine Kollegen bitte dabei immer das Handy " +
                        "dabei zu haben und mit diktio zu dokumentieren.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Zeitnah einsprechen",
                text =
                    "Am besten funktioniert diktio, wenn ihr die Dokumentation zeitnah " +
                        "im Bewohnerzimmer einsprecht. Daran muss man sich gewöhnen, bleibt dran!",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Sprechstunde",
                text =
                    "14. tägig dienstags bieten wir eien Sprechstunde an, in der du " +
                        "Fragen stellen kannst und deine Wünsche für neue Funktionen teilen " +
                        "kannst. Nimm unbedingt in den ersten Wochen mit diktio daran teil. " +
                        "Schreibe uns bitte unter support@diktio.example und wir laden dich ein.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Los gehts!",
                text = "Wir wünschen dir viel Spaß!",
                isAiEntry = true,
            ),
        )
  }
}

/**
 * Builds the inpatient lesson lists with the same dispatch and the same Lesson shape as
 * getOnboardingLessonsAmbulant. Of the three categories, only BASIC has different content.
 */
private fun getOnboardingLessonsStationary(lessonType: LessonType): List<Lesson> {
  // Like the home-care builder, this when must cover every LessonType. A new value therefore needs
  // a branch here, in the home-care builder and in getLessonMetadataIcon before the file compiles.
  return when (lessonType) {
    // Inpatient basics: 11 lessons. Compared with home care's 8, this list adds Bewegung,
    // Pflegeberichte, Maßnahmen abzeichnen and Bewohnerliste and drops Weitere Einträge. The order
    // also differs, with the lesson on reporting recognition errors placed before Einträge
    // löschen. The first sample dictation records a fluid intake of 200 ml of coffee rather than a
    // care report, and the Bewegung lesson builds on that sample.
    LessonType.BASIC ->
        listOf(
            Lesson(
                subtitle = "Herzlich Willkommen!",
                text =
                    "Mit kurzen Erklärungen und Beispielen lernst du, wie du mit " +
                        "diktio deine Doku einsprichst und dabei durchschnittlich 20 Minuten " +
                        "Zeit sparst. Probiere alles mal aus, in der Schulung wird nichts " +
                        "gespeichert und es kann nichts schiefgehen.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Dein erster Eintrag",
                text =
                    "Mit diktio kannst du den Mikrofon-Knopf gedrückt halten und deine Doku " +
                        "einsprechen. Die Einträge findest du dann wie bisher in Vivendi Mobil. " +
                        "Das wollen wir am Beispiel eines Trinkprotokolls üben.",
                isAiEntry = true,
                initialText = "Bewohner hat 200 ml Kaffee getrunken.",
            ),
            Lesson(
                subtitle = "Bewegung",
                text =
                    "Super, du hast dein Trinkprotokoll dokumentiert. " +
                        "Auch Bewegungen kannst du einfach einsprechen.",
                isAiEntry = true,
                initialText = "Bewohner auf die linke Seite mobilisiert",
            ),
            Lesson(
                subtitle = "Pflegeberichte",
                text =
                    "diktio versteht automatisch welches Protokoll du einsprichst. " +
                        "Auch Berichte kannst du einsprechen.",
                isAiEntry = true,
                initialText =
                    "_GENDERED_RESIDENT_ war den Nachmittag über sehr unruhig, ließ " +
                        "sich durch die Pflegekraft nur schwer beruhigen.",
            ),
            Lesson(
                subtitle = "Pflegeberichte bearbeiten",
                text =
                    "Beim Sprechen kannst du auch Pausen machen, Ähms werden herausgefiltert. " +
                        "Um den Text zu bearbeiten, kannst du auf ein Wort klicken, es löschen " +
                        "und erneut einsprechen.",
                isAiEntry = true,
                initialText =
                    "_GENDERED_RESIDENT_ benötigte viel Unterstützung bei der " +
                        "Körperpflege. Hatte wenig festen Stuhlgang.",
            ),
            Lesson(
                subtitle = "diktio lernt mit",
                text =
                    "Je mehr du diktio nutzt desto besser wirst du verstanden. " +
                        "Wenn diktio einen Fehler macht, kannst du der KI helfen, dich " +
                        "in Zukunft besser zu verstehen. Drücke dazu nach dem Einsprechen " +
                        "eines Dokueintrags auf 'KI- Fehler melden' links unten.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Einträge löschen",
                text =
                    "Neben dem Bericht hat dir diktio einen Hygieneeintrag vorgeschlagen, um " +
                        "den Stuhlgang zu dokumentieren. Einträge kannst du mit dem X oben " +
                        "rechts löschen.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Maßnahmen abzeichnen",
                text =
                    "Um Maßnahmen mit diktio abzuzeichnen, spreche einfach " +
                        "'Kompressionsstrümpfe angezogen', 'Medikamente gegeben' oder " +
                        "'Gymnastik abgelehnt' - also einfach den Maßnahmennamen und ob " +
                        "durchgeführt oder abgelehnt wurde.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Bewohnerliste",
                text =
                    "In der Bewohnerliste kannst du mit diktio dokumentieren. " +
                        "Spreche dazu den Namen der Bewohner ein.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Vitalwerte",
                text =
                    "Auch Vitalwerte wie Gewicht, Körpertemperatur oder Blutdruck kannst du einsprechen.",
                isAiEntry = true,
                initialText = "_RANDOM_RESIDENT_ wiegt 75 kg",
            ),
            Lesson(
                subtitle = "Los gehts!",
                text =
                    "Ab sofort dokumentierst du mit diktio. Wir wissen eine Umstellung ist nicht " +
                        "ganz leicht, aber es lohnt sich. Nehme bei Schichtbeginn immer dein Handy " +
                        "mit und dokumentiere zeitnah beim Bewohner - unterstützt und erinnert euch " +
                        "hier gegenseitig. Wir wünschen dir viel Spaß!",
                isAiEntry = true,
            ),
        )

    // Professional branch: the same 8 lessons as the home-care PROFESSIONAL branch, so
    // getOnboardingLessions returns lists with equal content for either onboarding type in this
    // category.
    LessonType.PROFESSIONAL ->
        listOf(
            Lesson(
                subtitle = "Übersicht",
                text =
                    "In dieser Schulung lernst du, wie dich diktio als Fachkraft unterstützt " +
                        "und wie du Vitalwerte und Medikamente dokumentierst.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Blutdruck & Puls",
                text = "Sprich den Bewohnernamen und den Blutdruck & Puls ein.",
                isAiEntry = true,
                initialText = "_RANDOM_RESIDENT_ Blutdruck 120 zu 70, Puls 68.",
            ),
            Lesson(
                subtitle = "Blutzucker",
                text =
                    "Welcher Bewohner bekommt bei euch Vitalwertabhängiges Insulin? Sprich " +
                        "den Bewohnernamen und den Blutzucker ein und diktio berechnet die " +
                        "Dosierung.",
                isAiEntry = true,
                initialText = "_RANDOM_RESIDENT_ hat einen Blutzucker von _BLOOD_SUGAR_PLACEHOLDER_",
            ),
            Lesson(
                subtitle = "Medikamente",
                text =
                    "Sprich ein, dass du einem Bewohner die Medikamente gegeben hast. " +
                        "Maßnahmen werden automatisch abgezeichnet. Du musst dazu nicht den " +
                        "Bewohner auswählen.",
                isAiEntry = true,
                initialText = "_RANDOM_RESIDENT_ hat die Medikamente genommen",
            ),
            Lesson(
                subtitle = "Abweichung",
                text =
                    "Sprich ein, dass du eine Maßnahme nicht durchgeführt hast, in dem " +
                        "du 'Maßnahme abgelehnt' sagst.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "SIS",
                text =
                    "Öffne die SIS bei einem Bewohner und spreche etwas zu einem " +
                        "Themenfeld ein.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Weitere Einträge",
                text =
                    "Auch Wundbeschreibungen, die Beschreibung bei der Planung von " +
                        "Maßnahmen und alle anderen Textfelder kannst du mit diktio einsprechen.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Los gehts!",
                text = "Wir wünschen dir viel Spaß!",
                isAiEntry = true,
            ),
        )

    // Expert branch: the same 5 text-only lessons as the home-care EXPERT branch. Both are
    // independent literals, so a wording change here must be repeated there to keep the two types
    // aligned.
    LessonType.EXPERT ->
        listOf(
            Lesson(
                subtitle = "diktio Champion",
                text =
                    "Danke, dass du diktio Champion bist! Als Champion begleitest und " +
                        "unterstützt du deine Kolleg:innen mit diktio. Wir zeigen dir wie.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Unterstützung",
                text =
                    "Unterstütze und erinnere deine Kollegen bitte dabei immer das Handy " +
                        "dabei zu haben und mit diktio zu dokumentieren.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Zeitnah einsprechen",
                text =
                    "Am besten funktioniert diktio, wenn ihr die Dokumentation zeitnah " +
                        "im Bewohnerzimmer einsprecht. Daran muss man sich gewöhnen, bleibt dran!",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Sprechstunde",
                text =
                    "14. tägig dienstags bieten wir eien Sprechstunde an, in der du " +
                        "Fragen stellen kannst und deine Wünsche für neue Funktionen teilen " +
                        "kannst. Nimm unbedingt in den ersten Wochen mit diktio daran teil. " +
                        "Schreibe uns bitte unter support@diktio.example und wir laden dich ein.",
                isAiEntry = true,
            ),
            Lesson(
                subtitle = "Los gehts!",
                text = "Wir wünschen dir viel Spaß!",
                isAiEntry = true,
            ),
        )
  }
}
