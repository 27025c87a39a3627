/*
 * Callers choose the message style by function name instead of passing a MessageBoxType
 * themselves. Each wrapper forwards text, modifier, icon and trailingContent to MessageBox by
 * position, in that order. If the MessageBox parameter order changes, these calls must change with
 * it, or values will go to the wrong parameters.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// Shorthand helpers that forward to MessageBox with a fixed MessageBoxType.

@Composable
fun InfoBox(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    trailingContent: String? = null,
) = MessageBox(MessageBoxType.INFO, text, modifier, icon, trailingContent)

/**
 * Same parameters and defaults as InfoBox; only the forwarded type differs.
 */
@Composable
fun InfoEmphasizedBox(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    trailingContent: String? = null,
) = MessageBox(MessageBoxType.INFO_EMPHASIZED, text, modifier, icon, trailingContent)

@Composable
fun SuccessBox(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    trailingContent: String? = null,
) = MessageBox(MessageBoxType.SUCCESS, text, modifier, icon, trailingContent)

@Composable
fun WarningBox(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    trailingContent: String? = null,
) = MessageBox(MessageBoxType.WARNING, text, modifier, icon, trailingContent)

@Composable
fun ErrorBox(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    trailingContent: String? = null,
) = MessageBox(MessageBoxType.ERROR, text, modifier, icon, trailingContent)

/**
 * As in the other wrappers, icon and trailingContent default to null and modifier defaults to an
 * empty Modifier.
 */
@Composable
fun NeutralMessageBox(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    trailingContent: String? = null,
) = MessageBox(MessageBoxType.NEUTRAL, text, modifier, icon, trailingContent)
