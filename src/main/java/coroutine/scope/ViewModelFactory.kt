package coroutine.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui10.ComposeUtils
import kotlin.reflect.KClass

/** Creates view models from their class. */
object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * The creation extras are ignored, so only the class decides the model.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras) = ComposeUtils.createViewModel(modelClass.java)
}
