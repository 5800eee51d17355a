/*
 * Holds one reusable lazy-list item body: a full-width column whose only child is a divider inset
 * 24 dp on each side, coloured through resolveColor.
 */
package app.coupon.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Divider
import app.error.resolveColor

object LazyItemLambda {

	val content: @Composable LazyItemScope.() -> Unit = {
		Column(
			Modifier.fillMaxWidth(1.0f),
			Arrangement.Top,
			Alignment.Start,
		) {
			// fillMaxWidth comes before padding, so the divider spans the width minus 48 dp.
			Divider(Modifier.fillMaxWidth().padding(horizontal = 24.dp), resolveColor(2131034353))
		}
	}
}
