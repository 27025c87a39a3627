package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Celebration
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.EventRepeat
import androidx.compose.material.icons.filled.KeyboardVoice
import androidx.compose.material.icons.filled.Minimize
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Straighten
import androidx.compose.material.icons.filled.VerticalAlignBottom
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.ExpandCircleDown
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

import de.daldaro.core.mobile.ui.DaldaroIcons

/*
 * Icons of the set that have no vector of their own here: drawn with the matching Material icon,
 * or, where the set holds the same picture under another name, that icon.
 */

val DaldaroIcons.CheckBoxSelected: ImageVector
    get() = Icons.Filled.CheckBox

val DaldaroIcons.CheckCircleFill: ImageVector
    get() = Icons.Filled.CheckCircle

val DaldaroIcons.Close: ImageVector
    get() = Icons.Filled.Close

val DaldaroIcons.Download: ImageVector
    get() = Icons.Filled.Download

val DaldaroIcons.ErrorCircleOutline: ImageVector
    get() = Icons.Outlined.ErrorOutline

val DaldaroIcons.Exclamation: ImageVector
    get() = Icons.Filled.PriorityHigh

val DaldaroIcons.ExpandCircleDown: ImageVector
    get() = Icons.Outlined.ExpandCircleDown

val DaldaroIcons.Gauge: ImageVector
    get() = Icons.Filled.Speed

val DaldaroIcons.Minimize: ImageVector
    get() = Icons.Filled.Minimize

val DaldaroIcons.PauseCircle: ImageVector
    get() = Icons.Filled.PauseCircle

val DaldaroIcons.Plus: ImageVector
    get() = DaldaroIcons.Add

val DaldaroIcons.Activity: ImageVector
    get() = Icons.Filled.MonitorHeart

val DaldaroIcons.AddCircle: ImageVector
    get() = Icons.Filled.AddCircle

val DaldaroIcons.ArrowDownToLine: ImageVector
    get() = Icons.Filled.VerticalAlignBottom

val DaldaroIcons.CloseCircleFill: ImageVector
    get() = Icons.Filled.Cancel

val DaldaroIcons.ErrorHexagon: ImageVector
    get() = Icons.Filled.Report

val DaldaroIcons.File: ImageVector
    get() = Icons.Filled.Description

val DaldaroIcons.Info: ImageVector
    get() = Icons.Outlined.Info

val DaldaroIcons.Party: ImageVector
    get() = Icons.Filled.Celebration

val DaldaroIcons.Placeholder: ImageVector
    get() = Icons.Outlined.Circle

val DaldaroIcons.PlayArrow: ImageVector
    get() = Icons.Filled.PlayArrow

val DaldaroIcons.RoutineMeasure: ImageVector
    get() = Icons.Filled.EventRepeat

val DaldaroIcons.RulerVerticalSolid: ImageVector
    get() = Icons.Filled.Straighten

val DaldaroIcons.Transcribe: ImageVector
    get() = Icons.Filled.RecordVoiceOver

val DaldaroIcons.VoiceAdd: ImageVector
    get() = Icons.Filled.KeyboardVoice
