@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavatra.android.fluidhub.R

class ComposeActivity : HiltFragment() {

    @JvmField
    var screenState: MenuListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131951987)
    }

    /**
     * The account menu sheet (its compiled body is not in the tree; plainest form): terms of use, log out, manage
     * account, each handed to the host's [MenuListener] as its [MenuAction], then the sheet closes.
     */
    @Composable
    override fun SheetContent() {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            MenuItem(R.string.menu_terms_title, MenuAction.TOC)
            MenuItem(R.string.menu_logout, MenuAction.LOGOUT)
            MenuItem(R.string.menu_account_settings, MenuAction.MANAGE_ACCOUNT)
        }
    }

    @Composable
    private fun MenuItem(label: Int, action: MenuAction) {
        TextButton(onClick = { screenState?.onMenuItemSelected(action); dismiss() }) {
            Text(stringResource(label))
        }
    }
}
