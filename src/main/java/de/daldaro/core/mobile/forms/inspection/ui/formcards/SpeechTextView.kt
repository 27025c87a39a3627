/*
 * Shows dictated text as a top-aligned row: a quote icon, then the text wrapped in literal double
 * quotes, in italics and a lower-emphasis theme color. A private preview renders it inside
 * AppTheme with a sample sentence.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.voizeicons.CommentQuote

@Composable
fun SpeechTextView(speechText: String) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // read only the text.
        Icon(
            DaldaroIcons.CommentQuote,
            contentDescription = null,
            modifier = Modifier.size(Space.S24),
            tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
        )
        // The quotes are added here, so callers pass the bare text, and an empty speechText still
        // shows a pair of quotes.
        Text(
            text = "\"${speechText}\"",
            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            fontStyle = FontStyle.Italic
        )
    }
}

@Preview()
@Composable
private fun SpeechTextViewPreview() {
    // The preview is wrapped in AppTheme so that the MaterialTheme color lookups render with the
    // app's theme.
    AppTheme {
        SpeechTextView("I'm dictating something very meaningful")
    }
}
