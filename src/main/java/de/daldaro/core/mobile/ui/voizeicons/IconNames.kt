package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.ui.graphics.vector.ImageVector

import de.daldaro.core.mobile.ui.DaldaroIcons

/*
 * The icons are declared in PascalCase (DaldaroIcons.Add); callers also read them in camelCase
 * (DaldaroIcons.add). These are the camelCase names, each the same icon.
 */

val DaldaroIcons.absent: ImageVector
    get() = DaldaroIcons.Absent

val DaldaroIcons.activity: ImageVector
    get() = DaldaroIcons.Activity

val DaldaroIcons.add: ImageVector
    get() = DaldaroIcons.Add

val DaldaroIcons.addCircle: ImageVector
    get() = DaldaroIcons.AddCircle

val DaldaroIcons.additionalMeasure: ImageVector
    get() = DaldaroIcons.AdditionalMeasure

val DaldaroIcons.air: ImageVector
    get() = DaldaroIcons.Air

val DaldaroIcons.alertTriangle: ImageVector
    get() = DaldaroIcons.AlertTriangle

val DaldaroIcons.allePatientenBewohner: ImageVector
    get() = DaldaroIcons.AllePatientenBewohner

val DaldaroIcons.allergy: ImageVector
    get() = DaldaroIcons.Allergy

val DaldaroIcons.appleWholeSolid: ImageVector
    get() = DaldaroIcons.AppleWholeSolid

val DaldaroIcons.arrowBack: ImageVector
    get() = DaldaroIcons.ArrowBack

val DaldaroIcons.arrowDownToLine: ImageVector
    get() = DaldaroIcons.ArrowDownToLine

val DaldaroIcons.arrowDownward: ImageVector
    get() = DaldaroIcons.ArrowDownward

val DaldaroIcons.arrowForward: ImageVector
    get() = DaldaroIcons.ArrowForward

val DaldaroIcons.arrowUpward: ImageVector
    get() = DaldaroIcons.ArrowUpward

val DaldaroIcons.atSign: ImageVector
    get() = DaldaroIcons.AtSign

val DaldaroIcons.backspace: ImageVector
    get() = DaldaroIcons.Backspace

val DaldaroIcons.bandage: ImageVector
    get() = DaldaroIcons.Bandage

val DaldaroIcons.bandageX: ImageVector
    get() = DaldaroIcons.BandageX

val DaldaroIcons.bed: ImageVector
    get() = DaldaroIcons.BedSolid

val DaldaroIcons.bedDouble: ImageVector
    get() = DaldaroIcons.BedDouble

val DaldaroIcons.bedDoubleF: ImageVector
    get() = DaldaroIcons.BedDoubleF

val DaldaroIcons.bedDoubleFL: ImageVector
    get() = DaldaroIcons.BedDoubleFL

val DaldaroIcons.bedDoubleFR: ImageVector
    get() = DaldaroIcons.BedDoubleFR

val DaldaroIcons.bedDoubleM: ImageVector
    get() = DaldaroIcons.BedDoubleM

val DaldaroIcons.bedDoubleT: ImageVector
    get() = DaldaroIcons.BedDoubleT

val DaldaroIcons.bedDoubleTL: ImageVector
    get() = DaldaroIcons.BedDoubleTL

val DaldaroIcons.bedDoubleTR: ImageVector
    get() = DaldaroIcons.BedDoubleTR

val DaldaroIcons.bedSolid: ImageVector
    get() = DaldaroIcons.BedSolid

val DaldaroIcons.bedarfsmedikation: ImageVector
    get() = DaldaroIcons.Bedarfsmedikation

val DaldaroIcons.behandlungspflege: ImageVector
    get() = DaldaroIcons.Behandlungspflege

val DaldaroIcons.bell: ImageVector
    get() = DaldaroIcons.Bell

val DaldaroIcons.birthday: ImageVector
    get() = DaldaroIcons.Birthday

val DaldaroIcons.bloodSugarDiabetes: ImageVector
    get() = DaldaroIcons.BloodSugarDiabetes

val DaldaroIcons.bookSolid: ImageVector
    get() = DaldaroIcons.BookSolid

val DaldaroIcons.brain: ImageVector
    get() = DaldaroIcons.Brain

val DaldaroIcons.bullet: ImageVector
    get() = DaldaroIcons.Bullet

val DaldaroIcons.calendarToday: ImageVector
    get() = DaldaroIcons.CalendarToday

val DaldaroIcons.camera: ImageVector
    get() = DaldaroIcons.Camera

val DaldaroIcons.chatbubblesOutline: ImageVector
    get() = DaldaroIcons.ChatbubblesOutline

val DaldaroIcons.check: ImageVector
    get() = DaldaroIcons.Check

val DaldaroIcons.checkBoxHalfSelected: ImageVector
    get() = DaldaroIcons.CheckBoxHalfSelected

val DaldaroIcons.checkBoxOutlineBlank: ImageVector
    get() = DaldaroIcons.CheckBoxOutlineBlank

val DaldaroIcons.checkBoxOutlineMinus: ImageVector
    get() = DaldaroIcons.CheckBoxOutlineMinus

val DaldaroIcons.checkBoxOutlinePlus: ImageVector
    get() = DaldaroIcons.CheckBoxOutlinePlus

val DaldaroIcons.checkBoxOutlineX: ImageVector
    get() = DaldaroIcons.CheckBoxOutlineX

val DaldaroIcons.checkBoxSelected: ImageVector
    get() = DaldaroIcons.CheckBoxSelected

val DaldaroIcons.checkCircleFill: ImageVector
    get() = DaldaroIcons.CheckCircleFill

val DaldaroIcons.checkCircleSmall: ImageVector
    get() = DaldaroIcons.CheckCircleSmall

val DaldaroIcons.chevronDown: ImageVector
    get() = DaldaroIcons.ChevronDown

val DaldaroIcons.chevronDownLarge: ImageVector
    get() = DaldaroIcons.ChevronDownLarge

val DaldaroIcons.chevronLeft: ImageVector
    get() = DaldaroIcons.ChevronLeft

val DaldaroIcons.chevronRight: ImageVector
    get() = DaldaroIcons.ChevronRight

val DaldaroIcons.chevronUp: ImageVector
    get() = DaldaroIcons.ChevronUp

val DaldaroIcons.clipboard: ImageVector
    get() = DaldaroIcons.Clipboard

val DaldaroIcons.clipboardCheckFill: ImageVector
    get() = DaldaroIcons.ClipboardCheckFill

val DaldaroIcons.clipboardCheckMultiple: ImageVector
    get() = DaldaroIcons.ClipboardCheckMultiple

val DaldaroIcons.clipboardFill: ImageVector
    get() = DaldaroIcons.ClipboardFill

val DaldaroIcons.clock: ImageVector
    get() = DaldaroIcons.Clock

val DaldaroIcons.clockDots: ImageVector
    get() = DaldaroIcons.ClockDots

val DaldaroIcons.clockFast: ImageVector
    get() = DaldaroIcons.ClockFast

val DaldaroIcons.close: ImageVector
    get() = DaldaroIcons.Close

val DaldaroIcons.closeCircleFill: ImageVector
    get() = DaldaroIcons.CloseCircleFill

val DaldaroIcons.cloudSynced: ImageVector
    get() = DaldaroIcons.CloudSynced

val DaldaroIcons.cloudSyncing: ImageVector
    get() = DaldaroIcons.CloudSyncing

val DaldaroIcons.cloudSyncingError: ImageVector
    get() = DaldaroIcons.CloudSyncingError

val DaldaroIcons.commentAlert: ImageVector
    get() = DaldaroIcons.CommentAlert

val DaldaroIcons.commentDiscussion: ImageVector
    get() = DaldaroIcons.CommentDiscussion

val DaldaroIcons.commentQuote: ImageVector
    get() = DaldaroIcons.CommentQuote

val DaldaroIcons.document: ImageVector
    get() = DaldaroIcons.Document

val DaldaroIcons.documentNone: ImageVector
    get() = DaldaroIcons.DocumentNone

val DaldaroIcons.documentUnsupported: ImageVector
    get() = DaldaroIcons.DocumentUnsupported

val DaldaroIcons.dokuSettings: ImageVector
    get() = DaldaroIcons.DokuSettings

val DaldaroIcons.doorFront: ImageVector
    get() = DaldaroIcons.DoorFront

val DaldaroIcons.droplet: ImageVector
    get() = DaldaroIcons.Droplet

val DaldaroIcons.edit: ImageVector
    get() = DaldaroIcons.Edit

val DaldaroIcons.editAdd: ImageVector
    get() = DaldaroIcons.EditAdd

val DaldaroIcons.ellipsisVertical: ImageVector
    get() = DaldaroIcons.MoreVert

val DaldaroIcons.emergencyHome: ImageVector
    get() = DaldaroIcons.EmergencyHome

val DaldaroIcons.endCall: ImageVector
    get() = DaldaroIcons.EndCall

val DaldaroIcons.errorCircleFill: ImageVector
    get() = DaldaroIcons.ErrorCircleFill

val DaldaroIcons.errorCircleOutline: ImageVector
    get() = DaldaroIcons.ErrorCircleOutline

val DaldaroIcons.errorHexagon: ImageVector
    get() = DaldaroIcons.ErrorHexagon

val DaldaroIcons.exclamation: ImageVector
    get() = DaldaroIcons.Exclamation

val DaldaroIcons.expandCircleDown: ImageVector
    get() = DaldaroIcons.ExpandCircleDown

val DaldaroIcons.eye: ImageVector
    get() = DaldaroIcons.Eye

val DaldaroIcons.eyeSlash: ImageVector
    get() = DaldaroIcons.EyeSlash

val DaldaroIcons.fall: ImageVector
    get() = DaldaroIcons.Fall

val DaldaroIcons.fehlerMelden: ImageVector
    get() = DaldaroIcons.FehlerMelden

val DaldaroIcons.file: ImageVector
    get() = DaldaroIcons.File

val DaldaroIcons.gauge: ImageVector
    get() = DaldaroIcons.Gauge

val DaldaroIcons.handBackLeftOffOutline: ImageVector
    get() = DaldaroIcons.HandBackLeftOffOutline

val DaldaroIcons.handBackLeftOutline: ImageVector
    get() = DaldaroIcons.HandBackLeftOutline

val DaldaroIcons.handFinger: ImageVector
    get() = DaldaroIcons.HandFinger

val DaldaroIcons.hashtag: ImageVector
    get() = DaldaroIcons.Hashtag

val DaldaroIcons.helpChat: ImageVector
    get() = DaldaroIcons.HelpChat

val DaldaroIcons.helpCircle: ImageVector
    get() = DaldaroIcons.HelpCircle

val DaldaroIcons.helpFill: ImageVector
    get() = DaldaroIcons.HelpFill

val DaldaroIcons.helpOutline: ImageVector
    get() = DaldaroIcons.HelpOutline

val DaldaroIcons.history: ImageVector
    get() = DaldaroIcons.History

val DaldaroIcons.home: ImageVector
    get() = DaldaroIcons.Home

val DaldaroIcons.homeAlert: ImageVector
    get() = DaldaroIcons.HomeAlert

val DaldaroIcons.homeOutlined: ImageVector
    get() = DaldaroIcons.HomeOutlined

val DaldaroIcons.hospital: ImageVector
    get() = DaldaroIcons.Hospital

val DaldaroIcons.hospitalBox: ImageVector
    get() = DaldaroIcons.HospitalBox

val DaldaroIcons.image: ImageVector
    get() = DaldaroIcons.Image

val DaldaroIcons.info: ImageVector
    get() = DaldaroIcons.Info

val DaldaroIcons.keyboard: ImageVector
    get() = DaldaroIcons.Keyboard

val DaldaroIcons.lifeRingSolid: ImageVector
    get() = DaldaroIcons.LifeRingSolid

val DaldaroIcons.list: ImageVector
    get() = DaldaroIcons.List

val DaldaroIcons.listCheck: ImageVector
    get() = DaldaroIcons.ListCheck

val DaldaroIcons.localDrink: ImageVector
    get() = DaldaroIcons.LocalDrink

val DaldaroIcons.lock: ImageVector
    get() = DaldaroIcons.Lock

val DaldaroIcons.logout: ImageVector
    get() = DaldaroIcons.Logout

val DaldaroIcons.lungsSolid: ImageVector
    get() = DaldaroIcons.LungsSolid

val DaldaroIcons.magnifier: ImageVector
    get() = DaldaroIcons.Magnifier

val DaldaroIcons.magnifierSlash: ImageVector
    get() = DaldaroIcons.MagnifierSlash

val DaldaroIcons.mail: ImageVector
    get() = DaldaroIcons.Mail

val DaldaroIcons.mapPin: ImageVector
    get() = DaldaroIcons.MapPin

val DaldaroIcons.matrix: ImageVector
    get() = DaldaroIcons.Matrix

val DaldaroIcons.measureComplete: ImageVector
    get() = DaldaroIcons.MeasureComplete

val DaldaroIcons.measures: ImageVector
    get() = DaldaroIcons.Measures

val DaldaroIcons.menu: ImageVector
    get() = DaldaroIcons.Menu

val DaldaroIcons.micDaldaro: ImageVector
    get() = DaldaroIcons.MicDaldaro

val DaldaroIcons.micSmall: ImageVector
    get() = DaldaroIcons.MicSmall

val DaldaroIcons.moon: ImageVector
    get() = DaldaroIcons.Moon

val DaldaroIcons.moreVert: ImageVector
    get() = DaldaroIcons.MoreVert

val DaldaroIcons.mute: ImageVector
    get() = DaldaroIcons.Mute

val DaldaroIcons.navigation: ImageVector
    get() = DaldaroIcons.Navigation

val DaldaroIcons.noWifi: ImageVector
    get() = DaldaroIcons.NoWifi

val DaldaroIcons.noteList: ImageVector
    get() = DaldaroIcons.NoteList

val DaldaroIcons.noteStickySolid: ImageVector
    get() = DaldaroIcons.NoteStickySolid

val DaldaroIcons.offSmall: ImageVector
    get() = DaldaroIcons.OffSmall

val DaldaroIcons.party: ImageVector
    get() = DaldaroIcons.Party

val DaldaroIcons.pauseCircle: ImageVector
    get() = DaldaroIcons.PauseCircle

val DaldaroIcons.pauseRecording: ImageVector
    get() = DaldaroIcons.PauseRecording

val DaldaroIcons.person: ImageVector
    get() = DaldaroIcons.User

val DaldaroIcons.personAlert: ImageVector
    get() = DaldaroIcons.PersonAlert

val DaldaroIcons.personSearch: ImageVector
    get() = DaldaroIcons.PersonSearch

val DaldaroIcons.personWalking: ImageVector
    get() = DaldaroIcons.PersonWalking

val DaldaroIcons.phone: ImageVector
    get() = DaldaroIcons.Phone

val DaldaroIcons.pillsSolid: ImageVector
    get() = DaldaroIcons.PillsSolid

val DaldaroIcons.placeholder: ImageVector
    get() = DaldaroIcons.Placeholder

val DaldaroIcons.playArrow: ImageVector
    get() = DaldaroIcons.PlayArrow

val DaldaroIcons.postponedCalendar: ImageVector
    get() = DaldaroIcons.PostponedCalendar

val DaldaroIcons.printer: ImageVector
    get() = DaldaroIcons.Printer

val DaldaroIcons.pumpSoapSolid: ImageVector
    get() = DaldaroIcons.PumpSoapSolid

val DaldaroIcons.quoteRight: ImageVector
    get() = DaldaroIcons.QuoteRight

val DaldaroIcons.refresh: ImageVector
    get() = DaldaroIcons.Refresh

val DaldaroIcons.residentNotPresent: ImageVector
    get() = DaldaroIcons.ResidentNotPresent

val DaldaroIcons.robotConfused: ImageVector
    get() = DaldaroIcons.RobotConfused

val DaldaroIcons.robotHappy: ImageVector
    get() = DaldaroIcons.RobotHappy

val DaldaroIcons.routineMeasure: ImageVector
    get() = DaldaroIcons.RoutineMeasure

val DaldaroIcons.rulerVerticalSolid: ImageVector
    get() = DaldaroIcons.RulerVerticalSolid

val DaldaroIcons.save: ImageVector
    get() = DaldaroIcons.Save

val DaldaroIcons.scale: ImageVector
    get() = DaldaroIcons.Scale

val DaldaroIcons.scaleBathroom: ImageVector
    get() = DaldaroIcons.ScaleBathroom

val DaldaroIcons.send: ImageVector
    get() = DaldaroIcons.Send

val DaldaroIcons.shiftTransition: ImageVector
    get() = DaldaroIcons.ShiftTransition

val DaldaroIcons.shirt: ImageVector
    get() = DaldaroIcons.Shirt

val DaldaroIcons.showerSolid: ImageVector
    get() = DaldaroIcons.ShowerSolid

val DaldaroIcons.signature: ImageVector
    get() = DaldaroIcons.Signature

val DaldaroIcons.skipNextCircle: ImageVector
    get() = DaldaroIcons.SkipNextCircle

val DaldaroIcons.sortAlphabetical: ImageVector
    get() = DaldaroIcons.SortAlphabetical

val DaldaroIcons.sortAlphabeticalReverse: ImageVector
    get() = DaldaroIcons.SortAlphabeticalReverse

val DaldaroIcons.sortZimmer: ImageVector
    get() = DaldaroIcons.SortZimmer

val DaldaroIcons.sortZimmerReverse: ImageVector
    get() = DaldaroIcons.SortZimmerReverse

val DaldaroIcons.soundWave: ImageVector
    get() = DaldaroIcons.SoundWave

val DaldaroIcons.sparkles: ImageVector
    get() = DaldaroIcons.Sparkles

val DaldaroIcons.sparklesDouble: ImageVector
    get() = DaldaroIcons.SparklesDouble

val DaldaroIcons.speakerPhone: ImageVector
    get() = DaldaroIcons.SpeakerPhone

val DaldaroIcons.stammdaten: ImageVector
    get() = DaldaroIcons.Stammdaten

val DaldaroIcons.starFill: ImageVector
    get() = DaldaroIcons.StarFill

val DaldaroIcons.starOutline: ImageVector
    get() = DaldaroIcons.StarOutline

val DaldaroIcons.statusSynced: ImageVector
    get() = DaldaroIcons.StatusSynced

val DaldaroIcons.stethoscope: ImageVector
    get() = DaldaroIcons.Stethoscope

val DaldaroIcons.stopRecording: ImageVector
    get() = DaldaroIcons.StopRecording

val DaldaroIcons.sun: ImageVector
    get() = DaldaroIcons.Sun

val DaldaroIcons.swapVert: ImageVector
    get() = DaldaroIcons.SwapVert

val DaldaroIcons.switchAccessShortcut: ImageVector
    get() = DaldaroIcons.SwitchAccessShortcut

val DaldaroIcons.syncArrows: ImageVector
    get() = DaldaroIcons.SyncArrows

val DaldaroIcons.syncCloudArrow: ImageVector
    get() = DaldaroIcons.SyncCloudArrow

val DaldaroIcons.syncCloudBlank: ImageVector
    get() = DaldaroIcons.SyncCloudBlank

val DaldaroIcons.syringe: ImageVector
    get() = DaldaroIcons.Syringe

val DaldaroIcons.thermometer: ImageVector
    get() = DaldaroIcons.Thermometer

val DaldaroIcons.tipIdea: ImageVector
    get() = DaldaroIcons.TipIdea

val DaldaroIcons.tire: ImageVector
    get() = DaldaroIcons.Tire

val DaldaroIcons.toilet: ImageVector
    get() = DaldaroIcons.Toilet

val DaldaroIcons.toiletPaper: ImageVector
    get() = DaldaroIcons.ToiletPaper

val DaldaroIcons.touren: ImageVector
    get() = DaldaroIcons.Touren

val DaldaroIcons.transcribe: ImageVector
    get() = DaldaroIcons.Transcribe

val DaldaroIcons.trash: ImageVector
    get() = DaldaroIcons.Trash

val DaldaroIcons.twilight: ImageVector
    get() = DaldaroIcons.Twilight

val DaldaroIcons.undo: ImageVector
    get() = DaldaroIcons.Undo

val DaldaroIcons.upload: ImageVector
    get() = DaldaroIcons.Upload

val DaldaroIcons.user: ImageVector
    get() = DaldaroIcons.User

val DaldaroIcons.userAdmitted: ImageVector
    get() = DaldaroIcons.UserAdmitted

val DaldaroIcons.userCheck: ImageVector
    get() = DaldaroIcons.UserCheck

val DaldaroIcons.userPermissions: ImageVector
    get() = DaldaroIcons.UserPermissions

val DaldaroIcons.users: ImageVector
    get() = DaldaroIcons.Users

val DaldaroIcons.utensilsFood: ImageVector
    get() = DaldaroIcons.UtensilsFood

val DaldaroIcons.virusInfection: ImageVector
    get() = DaldaroIcons.VirusInfection

val DaldaroIcons.vitalWarning: ImageVector
    get() = DaldaroIcons.VitalWarning

val DaldaroIcons.voiceAdd: ImageVector
    get() = DaldaroIcons.VoiceAdd

val DaldaroIcons.wifi: ImageVector
    get() = DaldaroIcons.Wifi

val DaldaroIcons.xmark: ImageVector
    get() = DaldaroIcons.Close
