/*
 * Collects the icons imported from the voizeicons package into one list that is read through
 * DaldaroIcons, for code that has to go over every icon instead of picking one by name. Each icon
 * appears twice: once as an import and once as an entry in the getter's listOf call, and only the
 * listOf entries end up in the result. A file-private nullable variable holds the finished list;
 * null means it has not been built yet. The getter checks that variable, and on a miss it builds
 * the list, stores it and returns it, so callers need no setup call before the first read.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.ui.graphics.vector.ImageVector

import de.daldaro.core.mobile.ui.voizeicons.absent
import de.daldaro.core.mobile.ui.voizeicons.activity
import de.daldaro.core.mobile.ui.voizeicons.add
import de.daldaro.core.mobile.ui.voizeicons.addCircle
import de.daldaro.core.mobile.ui.voizeicons.additionalMeasure
import de.daldaro.core.mobile.ui.voizeicons.air
import de.daldaro.core.mobile.ui.voizeicons.alertTriangle
import de.daldaro.core.mobile.ui.voizeicons.allePatientenBewohner
import de.daldaro.core.mobile.ui.voizeicons.allergy
import de.daldaro.core.mobile.ui.voizeicons.appleWholeSolid
import de.daldaro.core.mobile.ui.voizeicons.arrowBack
import de.daldaro.core.mobile.ui.voizeicons.arrowDownward
import de.daldaro.core.mobile.ui.voizeicons.arrowForward
import de.daldaro.core.mobile.ui.voizeicons.arrowUpward
import de.daldaro.core.mobile.ui.voizeicons.atSign
import de.daldaro.core.mobile.ui.voizeicons.backspace
import de.daldaro.core.mobile.ui.voizeicons.bandage
import de.daldaro.core.mobile.ui.voizeicons.bandageX
import de.daldaro.core.mobile.ui.voizeicons.bedDoubleF
import de.daldaro.core.mobile.ui.voizeicons.bedDoubleFL
import de.daldaro.core.mobile.ui.voizeicons.bedDoubleFR
import de.daldaro.core.mobile.ui.voizeicons.bedDouble
import de.daldaro.core.mobile.ui.voizeicons.bedDoubleM
import de.daldaro.core.mobile.ui.voizeicons.bedDoubleT
import de.daldaro.core.mobile.ui.voizeicons.bedDoubleTL
import de.daldaro.core.mobile.ui.voizeicons.bedDoubleTR
import de.daldaro.core.mobile.ui.voizeicons.bedSolid
import de.daldaro.core.mobile.ui.voizeicons.bedarfsmedikation
import de.daldaro.core.mobile.ui.voizeicons.behandlungspflege
import de.daldaro.core.mobile.ui.voizeicons.bell
import de.daldaro.core.mobile.ui.voizeicons.birthday
import de.daldaro.core.mobile.ui.voizeicons.bloodSugarDiabetes
import de.daldaro.core.mobile.ui.voizeicons.bookSolid
import de.daldaro.core.mobile.ui.voizeicons.brain
import de.daldaro.core.mobile.ui.voizeicons.bullet
import de.daldaro.core.mobile.ui.voizeicons.calendarToday
import de.daldaro.core.mobile.ui.voizeicons.camera
import de.daldaro.core.mobile.ui.voizeicons.chatbubblesOutline
import de.daldaro.core.mobile.ui.voizeicons.check
import de.daldaro.core.mobile.ui.voizeicons.checkBoxHalfSelected
import de.daldaro.core.mobile.ui.voizeicons.checkBoxOutlineBlank
import de.daldaro.core.mobile.ui.voizeicons.checkBoxOutlineMinus
import de.daldaro.core.mobile.ui.voizeicons.checkBoxOutlinePlus
import de.daldaro.core.mobile.ui.voizeicons.checkBoxOutlineX
import de.daldaro.core.mobile.ui.voizeicons.checkBoxSelected
import de.daldaro.core.mobile.ui.voizeicons.checkCircleFill
import de.daldaro.core.mobile.ui.voizeicons.checkCircleSmall
import de.daldaro.core.mobile.ui.voizeicons.chevronDown
import de.daldaro.core.mobile.ui.voizeicons.chevronDownLarge
import de.daldaro.core.mobile.ui.voizeicons.chevronLeft
import de.daldaro.core.mobile.ui.voizeicons.chevronRight
import de.daldaro.core.mobile.ui.voizeicons.chevronUp
import de.daldaro.core.mobile.ui.voizeicons.clipboard
import de.daldaro.core.mobile.ui.voizeicons.clipboardCheckFill
import de.daldaro.core.mobile.ui.voizeicons.clipboardCheckMultiple
import de.daldaro.core.mobile.ui.voizeicons.clipboardFill
import de.daldaro.core.mobile.ui.voizeicons.clock
import de.daldaro.core.mobile.ui.voizeicons.clockDots
import de.daldaro.core.mobile.ui.voizeicons.clockFast
import de.daldaro.core.mobile.ui.voizeicons.close
import de.daldaro.core.mobile.ui.voizeicons.closeCircleFill
import de.daldaro.core.mobile.ui.voizeicons.cloudSynced
import de.daldaro.core.mobile.ui.voizeicons.cloudSyncing
import de.daldaro.core.mobile.ui.voizeicons.cloudSyncingError
import de.daldaro.core.mobile.ui.voizeicons.commentAlert
import de.daldaro.core.mobile.ui.voizeicons.commentDiscussion
import de.daldaro.core.mobile.ui.voizeicons.commentQuote
import de.daldaro.core.mobile.ui.voizeicons.document
import de.daldaro.core.mobile.ui.voizeicons.documentNone
import de.daldaro.core.mobile.ui.voizeicons.documentUnsupported
import de.daldaro.core.mobile.ui.voizeicons.dokuSettings
import de.daldaro.core.mobile.ui.voizeicons.doorFront
import de.daldaro.core.mobile.ui.voizeicons.droplet
import de.daldaro.core.mobile.ui.voizeicons.edit
import de.daldaro.core.mobile.ui.voizeicons.editAdd
import de.daldaro.core.mobile.ui.voizeicons.emergencyHome
import de.daldaro.core.mobile.ui.voizeicons.endCall
import de.daldaro.core.mobile.ui.voizeicons.errorCircleFill
import de.daldaro.core.mobile.ui.voizeicons.errorCircleOutline
import de.daldaro.core.mobile.ui.voizeicons.errorHexagon
import de.daldaro.core.mobile.ui.voizeicons.exclamation
import de.daldaro.core.mobile.ui.voizeicons.expandCircleDown
import de.daldaro.core.mobile.ui.voizeicons.eye
import de.daldaro.core.mobile.ui.voizeicons.eyeSlash
import de.daldaro.core.mobile.ui.voizeicons.fall
import de.daldaro.core.mobile.ui.voizeicons.fehlerMelden
import de.daldaro.core.mobile.ui.voizeicons.file
import de.daldaro.core.mobile.ui.voizeicons.gauge
import de.daldaro.core.mobile.ui.voizeicons.handBackLeftOffOutline
import de.daldaro.core.mobile.ui.voizeicons.handBackLeftOutline
import de.daldaro.core.mobile.ui.voizeicons.handFinger
import de.daldaro.core.mobile.ui.voizeicons.hashtag
import de.daldaro.core.mobile.ui.voizeicons.helpChat
import de.daldaro.core.mobile.ui.voizeicons.helpCircle
import de.daldaro.core.mobile.ui.voizeicons.helpFill
import de.daldaro.core.mobile.ui.voizeicons.helpOutline
import de.daldaro.core.mobile.ui.voizeicons.history
import de.daldaro.core.mobile.ui.voizeicons.home
import de.daldaro.core.mobile.ui.voizeicons.homeAlert
import de.daldaro.core.mobile.ui.voizeicons.homeOutlined
import de.daldaro.core.mobile.ui.voizeicons.hospital
import de.daldaro.core.mobile.ui.voizeicons.hospitalBox
import de.daldaro.core.mobile.ui.voizeicons.image
import de.daldaro.core.mobile.ui.voizeicons.info
import de.daldaro.core.mobile.ui.voizeicons.keyboard
import de.daldaro.core.mobile.ui.voizeicons.lifeRingSolid
import de.daldaro.core.mobile.ui.voizeicons.list
import de.daldaro.core.mobile.ui.voizeicons.listCheck
import de.daldaro.core.mobile.ui.voizeicons.localDrink
import de.daldaro.core.mobile.ui.voizeicons.lock
import de.daldaro.core.mobile.ui.voizeicons.logout
import de.daldaro.core.mobile.ui.voizeicons.lungsSolid
import de.daldaro.core.mobile.ui.voizeicons.magnifier
import de.daldaro.core.mobile.ui.voizeicons.magnifierSlash
import de.daldaro.core.mobile.ui.voizeicons.mail
import de.daldaro.core.mobile.ui.voizeicons.mapPin
import de.daldaro.core.mobile.ui.voizeicons.matrix
import de.daldaro.core.mobile.ui.voizeicons.measureComplete
import de.daldaro.core.mobile.ui.voizeicons.measures
import de.daldaro.core.mobile.ui.voizeicons.menu
import de.daldaro.core.mobile.ui.voizeicons.micSmall
import de.daldaro.core.mobile.ui.voizeicons.micDaldaro
import de.daldaro.core.mobile.ui.voizeicons.moon
import de.daldaro.core.mobile.ui.voizeicons.moreVert
import de.daldaro.core.mobile.ui.voizeicons.mute
import de.daldaro.core.mobile.ui.voizeicons.navigation
import de.daldaro.core.mobile.ui.voizeicons.noWifi
import de.daldaro.core.mobile.ui.voizeicons.noteList
import de.daldaro.core.mobile.ui.voizeicons.noteStickySolid
import de.daldaro.core.mobile.ui.voizeicons.offSmall
import de.daldaro.core.mobile.ui.voizeicons.party
import de.daldaro.core.mobile.ui.voizeicons.pauseCircle
import de.daldaro.core.mobile.ui.voizeicons.pauseRecording
import de.daldaro.core.mobile.ui.voizeicons.personAlert
import de.daldaro.core.mobile.ui.voizeicons.personSearch
import de.daldaro.core.mobile.ui.voizeicons.personWalking
import de.daldaro.core.mobile.ui.voizeicons.phone
import de.daldaro.core.mobile.ui.voizeicons.pillsSolid
import de.daldaro.core.mobile.ui.voizeicons.placeholder
import de.daldaro.core.mobile.ui.voizeicons.playArrow
import de.daldaro.core.mobile.ui.voizeicons.postponedCalendar
import de.daldaro.core.mobile.ui.voizeicons.printer
import de.daldaro.core.mobile.ui.voizeicons.pumpSoapSolid
import de.daldaro.core.mobile.ui.voizeicons.quoteRight
import de.daldaro.core.mobile.ui.voizeicons.refresh
import de.daldaro.core.mobile.ui.voizeicons.residentNotPresent
import de.daldaro.core.mobile.ui.voizeicons.robotConfused
import de.daldaro.core.mobile.ui.voizeicons.robotHappy
import de.daldaro.core.mobile.ui.voizeicons.routineMeasure
import de.daldaro.core.mobile.ui.voizeicons.rulerVerticalSolid
import de.daldaro.core.mobile.ui.voizeicons.save
import de.daldaro.core.mobile.ui.voizeicons.scale
import de.daldaro.core.mobile.ui.voizeicons.scaleBathroom
import de.daldaro.core.mobile.ui.voizeicons.send
import de.daldaro.core.mobile.ui.voizeicons.shiftTransition
import de.daldaro.core.mobile.ui.voizeicons.shirt
import de.daldaro.core.mobile.ui.voizeicons.showerSolid
import de.daldaro.core.mobile.ui.voizeicons.signature
import de.daldaro.core.mobile.ui.voizeicons.skipNextCircle
import de.daldaro.core.mobile.ui.voizeicons.sortAlphabetical
import de.daldaro.core.mobile.ui.voizeicons.sortAlphabeticalReverse
import de.daldaro.core.mobile.ui.voizeicons.sortZimmer
import de.daldaro.core.mobile.ui.voizeicons.sortZimmerReverse
import de.daldaro.core.mobile.ui.voizeicons.soundWave
import de.daldaro.core.mobile.ui.voizeicons.sparkles
import de.daldaro.core.mobile.ui.voizeicons.sparklesDouble
import de.daldaro.core.mobile.ui.voizeicons.speakerPhone
import de.daldaro.core.mobile.ui.voizeicons.stammdaten
import de.daldaro.core.mobile.ui.voizeicons.starFill
import de.daldaro.core.mobile.ui.voizeicons.starOutline
import de.daldaro.core.mobile.ui.voizeicons.statusSynced
import de.daldaro.core.mobile.ui.voizeicons.stethoscope
import de.daldaro.core.mobile.ui.voizeicons.stopRecording
import de.daldaro.core.mobile.ui.voizeicons.sun
import de.daldaro.core.mobile.ui.voizeicons.swapVert
import de.daldaro.core.mobile.ui.voizeicons.switchAccessShortcut
import de.daldaro.core.mobile.ui.voizeicons.syncArrows
import de.daldaro.core.mobile.ui.voizeicons.syncCloudArrow
import de.daldaro.core.mobile.ui.voizeicons.syncCloudBlank
import de.daldaro.core.mobile.ui.voizeicons.syringe
import de.daldaro.core.mobile.ui.voizeicons.thermometer
import de.daldaro.core.mobile.ui.voizeicons.tipIdea
import de.daldaro.core.mobile.ui.voizeicons.tire
import de.daldaro.core.mobile.ui.voizeicons.toilet
import de.daldaro.core.mobile.ui.voizeicons.toiletPaper
import de.daldaro.core.mobile.ui.voizeicons.touren
import de.daldaro.core.mobile.ui.voizeicons.trash
import de.daldaro.core.mobile.ui.voizeicons.twilight
import de.daldaro.core.mobile.ui.voizeicons.undo
import de.daldaro.core.mobile.ui.voizeicons.upload
import de.daldaro.core.mobile.ui.voizeicons.user
import de.daldaro.core.mobile.ui.voizeicons.userAdmitted
import de.daldaro.core.mobile.ui.voizeicons.userCheck
import de.daldaro.core.mobile.ui.voizeicons.userPermissions
import de.daldaro.core.mobile.ui.voizeicons.users
import de.daldaro.core.mobile.ui.voizeicons.utensilsFood
import de.daldaro.core.mobile.ui.voizeicons.virusInfection
import de.daldaro.core.mobile.ui.voizeicons.vitalWarning
import de.daldaro.core.mobile.ui.voizeicons.wifi
import de.daldaro.core.mobile.ui.voizeicons.ZB1Scan

/**
 * Shared state for the allIcons getter and written only by it. Because it is private to this file,
 * nothing else can replace or clear it. It starts as null and is set exactly once, on the first
 * read that finds it null. The shown code never sets it back to null, so once it holds a list that
 * list stays for the life of the process, and icons added to the source later show up only after a
 * rebuild of the app.
 */
private var cachedIcons: List<ImageVector>? = null

/**
 * Returns every icon in this file as one flat list. It is built on first access and cached
 * afterwards. It is an extension on DaldaroIcons, so it is read as DaldaroIcons.allIcons alongside the
 * single icons. The same list instance is returned on later reads, not a fresh copy.
 */
val DaldaroIcons.allIcons: List<ImageVector>
	get() {
		// Fast path for every read after the first. The `!!` is needed because Kotlin does not
		// smart-cast a mutable top-level var after a null check, since the compiler cannot rule
		// out a change between the check and the read. Here the only writer is this getter and it
		// never writes null, so the second read sees the same non-null list that the check saw.
		if (cachedIcons != null) return cachedIcons!!
		// Builds the list in the order written here, and callers that iterate or index it get
		// exactly this order. The order mostly follows the names, but not strictly: bedDouble
		// comes before bedDoubleF, micSmall comes before micDaldaro, and ZB1Scan is last. Each
		// name resolves through the imports above to an ImageVector, as the declared type
		// List<ImageVector> requires. Adding a new icon to allIcons needs both a new import and a
		// new entry here, because an import alone leaves the list unchanged. The trailing comma
		// after ZB1Scan is legal Kotlin, so adding an entry at the end touches only one line. The
		// list has no check for duplicates: a name written twice would appear twice in it.
		val value = listOf(
			absent, activity, add, addCircle, additionalMeasure, air, alertTriangle, allePatientenBewohner, allergy,
			appleWholeSolid, arrowBack, arrowDownward, arrowForward, arrowUpward, atSign, backspace, bandage, bandageX,
			bedDouble, bedDoubleF, bedDoubleFL, bedDoubleFR, bedDoubleM, bedDoubleT, bedDoubleTL, bedDoubleTR,
			bedSolid, bedarfsmedikation, behandlungspflege, bell, birthday, bloodSugarDiabetes, bookSolid, brain,
			bullet, calendarToday, camera, chatbubblesOutline, check, checkBoxHalfSelected, checkBoxOutlineBlank,
			checkBoxOutlineMinus, checkBoxOutlinePlus, checkBoxOutlineX, checkBoxSelected, checkCircleFill,
			checkCircleSmall, chevronDown, chevronDownLarge, chevronLeft, chevronRight, chevronUp, clipboard,
			clipboardCheckFill, clipboardCheckMultiple, clipboardFill, clock, clockDots, clockFast, close,
			closeCircleFill, cloudSynced, cloudSyncing, cloudSyncingError, commentAlert, commentDiscussion,
			commentQuote, document, documentNone, documentUnsupported, dokuSettings, doorFront, droplet, edit, editAdd,
			emergencyHome, endCall, errorCircleFill, errorCircleOutline, errorHexagon, exclamation, expandCircleDown,
			eye, eyeSlash, fall, fehlerMelden, file, gauge, handBackLeftOffOutline, handBackLeftOutline, handFinger,
			hashtag, helpChat, helpCircle, helpFill, helpOutline, history, home, homeAlert, homeOutlined, hospital,
			hospitalBox, image, info, keyboard, lifeRingSolid, list, listCheck, localDrink, lock, logout, lungsSolid,
			magnifier, magnifierSlash, mail, mapPin, matrix, measureComplete, measures, menu, micSmall, micDaldaro,
			moon, moreVert, mute, navigation, noWifi, noteList, noteStickySolid, offSmall, party, pauseCircle,
			pauseRecording, personAlert, personSearch, personWalking, phone, pillsSolid, placeholder, playArrow,
			postponedCalendar, printer, pumpSoapSolid, quoteRight, refresh, residentNotPresent, robotConfused,
			robotHappy, routineMeasure, rulerVerticalSolid, save, scale, scaleBathroom, send, shiftTransition, shirt,
			showerSolid, signature, skipNextCircle, sortAlphabetical, sortAlphabeticalReverse, sortZimmer,
			sortZimmerReverse, soundWave, sparkles, sparklesDouble, speakerPhone, stammdaten, starFill, starOutline,
			statusSynced, stethoscope, stopRecording, sun, swapVert, switchAccessShortcut, syncArrows, syncCloudArrow,
			syncCloudBlank, syringe, thermometer, tipIdea, tire, toilet, toiletPaper, touren, trash, twilight, undo,
			upload, user, userAdmitted, userCheck, userPermissions, users, utensilsFood, virusInfection, vitalWarning,
			wifi, ZB1Scan,
		)
		// The store has to happen before the return so that the next read takes the early return
		// at the top of the getter. Without this line every read would build a fresh list. Callers
		// that compare lists by identity, or that expect the same instance every time as the doc
		// comment promises, would then see a different list on each read, and the icon list would
		// be built again on every read.
		cachedIcons = value
		return value
	}
