package app.hilt

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.base.ComposeLambdaDispatcher
import app.ui5.ThemeTypography
import com.quavatra.biz.api.msc.model.Field

class FieldDialogFragment : BaseHiltFragment() {
    var viewModel: SourceListener? = null
    private var field: Field? = null
    private var showRemoveOption: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, field and showRemoveOption stay null. A missing flag key reads as
        // false.
        arguments?.let {
            showRemoveOption = it.getBoolean("show_remove_option", false)
            field = it.getParcelable("field")
        }
    }

    @Composable
    override fun renderContent() {
        // Content rendering is delegated to the dispatcher with this fragment and selector 19.
        ThemeTypography(ComposeLambdaDispatcher(this, 19))

    }
}
