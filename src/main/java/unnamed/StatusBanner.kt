/*
 * Renders a status banner as a divider above a row of two equal-width columns. The left column
 * shows a label and the message from messageRes, and the right one shows a label, a coloured dot
 * and the text of the given BannerStatus. Only when the status is CANCEL does a clickable notice
 * follow, ending in an underlined link span tagged "store". Tapping inside that span calls
 * onBackAction and then openUrl, but only if url is non-null. Theme colours and the Context are
 * read once per composition, and the click lambda uses them later.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennenex.cifraclub.R as Res

/**
 * All text comes from string resources, so messageRes and status.status must be valid string ids.
 */
@Composable
fun StatusBanner(@StringRes messageRes: Int, status: BannerStatus, url: String?, onBackAction: () -> Unit) {
    val context = LocalContext.current
    // Supplies every colour below, so the banner follows whichever theme colours are provided.
    val ds = LocalThemeColors.current
    Divider(color = ds.strokePro, thickness = 1.dp)
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both columns use weight 1f, so they split the row width evenly whatever their text
        // length.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(Res.string.messageLabel).uppercase(),
                color = ds.subtitle,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(messageRes),
                color = ds.title,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(Res.string.statusLabel).uppercase(),
                color = ds.subtitle,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Clipping before background keeps the 12dp fill inside the circle and yields a
                // round dot in status.color.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(12.dp)
                        .background(status.color)
                )
                Text(
                    text = stringResource(status.status),
                    color = ds.title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    // Other statuses show only the divider and the two columns, with no notice or link.
    if (status == BannerStatus.CANCEL) {
        val annotatedString = buildAnnotatedString {
            append(stringResource(Res.string.storeNotice))
            // The space keeps the notice text apart from the link text that follows it.
            append(" ")

            // No pop follows, so the annotation runs to the end of the built string and covers
            // only the link text appended after it.
            pushStringAnnotation(tag = "store",   annotation = "")
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)) {
                append(stringResource(Res.string.storeLink))
            }
        }

        ClickableText(
            text = annotatedString,
            style = TextStyle(color = ds.googlePlayDescription, fontSize = 12.sp),
            modifier = Modifier.padding(horizontal = 16.dp),
        ) { offset ->
            // Only a tap on the "store" span opens the link
            val annotation = offset.let {
                // Querying the range offset..offset returns annotations covering the tapped
                // character, so a tap on the notice part gives null.
                annotatedString.getStringAnnotations("store", it, it).firstOrNull()
            }
            if (annotation != null) {
                // With a null url the tap does nothing; otherwise onBackAction runs before the URL
                // is opened.
                url?.let { theUrl ->
                    onBackAction()
                    openUrl(context, theUrl)
                }
            }
        }
    }

}
