/*
 * Builds composable slot lambdas for a login flow: a button label, two full-screen bodies that
 * take the padding a host layout passes in, and a text for an animated visibility block. Each call
 * returns a new lambda, and no state is shared between them. Both screen bodies apply the given
 * padding before the background, so the background stays inside that padding. In the terms body
 * the 16dp side inset comes after the background, so the color still fills that inset.
 */
package app.ui.compose6

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import illustrations.ContentIllustration
import images.HeaderLogo
import theme.buttonStyle
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material.MaterialTheme

/**
 * Label of a button, drawn with the button text style.
 */
internal fun submitButtonContent(): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = 2131886317),
        style = buttonStyle(MaterialTheme.typography.body2)
    )
}

/**
 * Screen content with the header image and a centered text below it.
 */
internal fun termsOfUseContent(): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(MaterialTheme.colors.i())
            .padding(horizontal = 16.dp)
    ) {
        // Both children are weighted, so the height splits 2:8. For example, 1000dp leaves 200dp
        // empty above and gives 800dp to the column below.
        Spacer(Modifier.weight(2f))
        // Content starts at the top of this column, so the logo appears about a fifth of the way
        // down rather than vertically centered.
        Column(
            modifier = Modifier
                .weight(8f)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Inside scale only shrinks the image to fit 85% of the width and never enlarges it.
            HeaderLogo(
                modifier = Modifier.fillMaxWidth(fraction = .85f),
                imageRes = 2131166320,
                contentScale = ContentScale.Inside
            )
            // A fixed gap between logo and text that does not change with the weighted split.
            Spacer(Modifier.height(24.dp))
            // Centered alignment matters here because a wrapped message would otherwise be left
            // aligned under the centered logo.
            Text(
                text = stringResource(id = 2131888754),
                color = MaterialTheme.colors.e(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
        }
    }
}

/**
 * Text shown inside an animated visibility block.
 */
internal fun requestAppHelpContent(): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(id = 2131886974),
        modifier = Modifier.padding(vertical = 4.dp),
        color = MaterialTheme.colors.b(),
        style = MaterialTheme.typography.body2
    )
}

/**
 * Screen content with an illustration and a centered text below it.
 */
internal fun illustrationContent(): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(MaterialTheme.colors.i()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 1:3 weights leave the top quarter empty; 800dp gives 200dp of space and 600dp to the
        // column.
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier
                .weight(3f)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ContentIllustration()
            Spacer(Modifier.height(6.dp))
            // At 80% width inside a centered, full-width column, each side keeps a 10% margin.
            Text(
                text = stringResource(id = 2131888755),
                modifier = Modifier.fillMaxWidth(fraction = .8f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
