/*
 * Supplies the German set of training phrases as a stateless singleton implementing TrainingTexts.
 * Unlike the French and US-English sets, both lists here are filled. The resident phrases identify
 * a person only through the room token, and the doctor phrases carry the doctor token. Both tokens
 * are written as literal text matching TrainingTexts.ROOM_PLACEHOLDER and
 * TrainingTexts.DOCTOR_PLACEHOLDER, so the constants and these strings must change together.
 * Umlauts and ß are written as Unicode escapes and become the real characters when compiled.
 */
package de.daldaro.core.shared.seniorcare.namecollection.texts

/**
 * German training texts for the name collection screen.
 * Resident phrases are short care documentation notes.
 * Doctor phrases are formatted like doctor-visit documentation.
 */
object TrainingTextsGerman : TrainingTexts {

    /**
     * Seventy-seven short care notes, written as finished documentation rather than as prompts to
     * the caregiver. None contains the resident-name token. Eleven contain the room token, and
     * each time it comes directly after the word Zimmer, as in the entry that is Zimmer, then the
     * token, then Rückenlagerung. The remaining notes name no one. Several notes appear twice,
     * such as the one about the singing circle. A List keeps every copy, so each copy adds to the
     * size and sits at its own index. A few entries are bare fragments with no closing full stop.
     */
    override val residentsTrainingTexts: List<String> = listOf(
        "Bewohner wurde versorgt.",
        "Bewohner wurde versorgt, keine Auff\u00e4lligkeiten.",
        "Bewohnerin hat gut bei der Versorgung mitgeholfen.",
        "Bewohner wurde im Bad versorgt.",
        "Bewohnerin freut sich, dass die Familie zu Besuch kommt.",
        "Bewohner ist zum Mittag im Bett geblieben.",
        "Bewohner wurde heute von den Enkeln besucht und hat sich sehr gefreut.",
        "Bewohnerin hat sich versorgen lassen.",
        "Bewohnerin hat zum Abendessen eine Scheibe Brot gegessen.",
        "Bewohnerin war bei der Grundpflege sehr schl\u00e4frig.",
        "Bewohner ist sehr schlapp und hustet leicht.",
        "Bewohner nahm heute an der Betreuung teil.",
        "Bewohner hat beim Betreuungsangebot gut mitgemacht.",
        "Bewohner wollte am Betreuungsangebot nicht teilnehmen.",
        "Bewohnerin hat die Gymnastik abgelehnt.",
        "Bewohner war beim Gruppenangebot sehr unruhig.",
        "Bewohnerin hat sich sehr \u00fcber den Singkreis gefreut.",
        "Bewohner wurde heute von den Enkeln besucht.",
        "Der Bewohner hat abgenommen.",
        "Bewohnerin hat weiter zugenommen.",
        "Bewohner hatte fl\u00fcssigen Stuhlgang.",
        "Stuhlgang normal",
        "Bewohner hatte d\u00fcnnfl\u00fcssigen Stuhlgang.",
        "Hatte fl\u00fcssigen Stuhlgang.",
        "Bewohner hatte viel fl\u00fcssigen Stuhlgang.",
        "Bewohnerin hatte wenig festen Stuhlgang.",
        "Ausfuhr konzentriert und teils blutig.",
        "Bewohner hat Wasser getrunken.",
        "Ein Glas Wasser getrunken.",
        "Eine Flasche Wasser getrunken.",
        "Zimmer __DALDARO_RESIDENT_ROOM__ hat ein Glas Saft getrunken.",
        "Eine Tasse Kaffee getrunken.",
        "Eine Tasse Tee getrunken.",
        "Lagerung rechts mit Kissen.",
        "Links gelagert.",
        "Mikrobewegung durchgef\u00fchrt.",
        "Bewohner wurde links mit Kissen gelagert.",
        "Mikrobewegung",
        "Zimmer __DALDARO_RESIDENT_ROOM__ R\u00fcckenlagerung",
        "Bewohner wurde auf die linke Seite mobilisiert.",
        "Zimmer __DALDARO_RESIDENT_ROOM__ wurde geduscht, hatte keine Beschwerden.",
        "Zimmer __DALDARO_RESIDENT_ROOM__ wurde versorgt, keine Auff\u00e4lligkeiten.",
        "Zimmer __DALDARO_RESIDENT_ROOM__ zum Essen begleitet.",
        "Zimmer __DALDARO_RESIDENT_ROOM__ wurde heute Mittag ein neuer Katheter gelegt.",
        "Zimmer __DALDARO_RESIDENT_ROOM__ hat das Betreuungsangebot heute abgelehnt.",
        "Zimmer __DALDARO_RESIDENT_ROOM__ wollte heute gerne zur Gymnastik Gruppe dazukommen.",
        "Zimmer __DALDARO_RESIDENT_ROOM__ schl\u00e4ft gerade.",
        "Bewohner lie\u00df sich versorgen, wirkte zufrieden.",
        "Bewohner bei Morgenpflege, Einlage und Bett sehr nass.",
        "Bewohnerin wurde zur Zufriedenheit versorgt.",
        "Die Angeh\u00f6rigen sollen bitte neue Schuhe bestellen.",
        "Bewohnerin schl\u00e4ft beim ersten Rundgang ruhig.",
        "Bewohnerin wurde zur Zufriedenheit geduscht.",
        "Zimmer __DALDARO_RESIDENT_ROOM__ Ges\u00e4\u00dfh\u00e4lfte rechts leicht ger\u00f6tet.",
        "Rasieren wird von Bewohner selbst durchgef\u00fchrt.",
        "Bewohnerin hat sich versorgen lassen.",
        "Zimmer __DALDARO_RESIDENT_ROOM__ schl\u00e4ft bei allen Rundg\u00e4ngen.",
        "Bewohnerin hat sich sehr \u00fcber den Singkreis gefreut.",
        "Bewohner wurde heute von den Enkeln besucht.",
        "Bewohnerin m\u00f6chte gerne zum Zahnarzt.",
        "Bewohnerin hat heute Besuch.",
        "Bewohnerin hat sich heute sichtlich beim Singkreis gefreut.",
        "Bewohner war beim Gruppenangebot sehr unruhig.",
        "Bewohner nahm an der Betreuung teil, er hat gut mitgemacht.",
        "Bewohnerin wurde von der Pflegekraft ins Bad begleitet.",
        "Bewohnerin wurde in den Tagesraum begleitet.",
        "Bewohnerin war bei der Grundpflege sehr schl\u00e4frig.",
        "Bewohner zeigt sich im Gespr\u00e4ch aufmerksam und interessiert.",
        "Bewohnerin hat \u00fcber Bauchschmerzen geklagt.",
        "Bewohnerin ist heute bei der Dialyse.",
        "Bewohnerin hat sich beim Singkreis heute sehr gefreut.",
        "Bewohner war beim Gruppenangebot sehr m\u00fcde.",
        "Bewohner nahm an der Betreuung teil, er hat gut mitgemacht.",
        "Bewohner hustet leicht.",
        "Bewohner war \u00fcber Nacht sehr unruhig und hat schlecht geschlafen.",
        "Bewohner ist im Gang gest\u00fcrzt, \u00e4u\u00dfert keine Schmerzen.",
    )

    /**
     * Fifteen visit notes, each containing the doctor token exactly once and no resident or room
     * token. In eleven of them the token opens the sentence, so whatever takes its place becomes
     * the subject. In the other four it follows von, bei or another word, so any text put in its
     * place has to read correctly in that position.
     */
    override val doctorsTrainingTexts: List<String> = listOf(
        "Bewohner wurde von __DALDARO_DOCTOR__ untersucht.",
        "__DALDARO_DOCTOR__ war zur Visite da.",
        "__DALDARO_DOCTOR__ hat eine Diagnose gestellt.",
        "__DALDARO_DOCTOR__ war zur Besprechung da.",
        "__DALDARO_DOCTOR__ hat die Medikation angepasst.",
        "__DALDARO_DOCTOR__ hat den Bewohner untersucht.",
        "__DALDARO_DOCTOR__ war zur Untersuchung da.",
        "__DALDARO_DOCTOR__ hat den Bewohner beraten.",
        "__DALDARO_DOCTOR__ hat heute angerufen.",
        "__DALDARO_DOCTOR__ war zur Kontrolle da.",
        "Bewohner war heute bei __DALDARO_DOCTOR__.",
        "Bewohnerin wurde von __DALDARO_DOCTOR__ untersucht.",
        "Ein Termin bei __DALDARO_DOCTOR__ wurde vereinbart.",
        "__DALDARO_DOCTOR__ war zur Nachuntersuchung da.",
        "__DALDARO_DOCTOR__ war zur Beratung da.",
    )
}
