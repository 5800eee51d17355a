/*
 * Creates each requested view model by passing its Java class to a NewInstanceFactory, which needs
 * a no-argument constructor.
 */
package coroutine.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Creates view models from their class. */
object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = ViewModelProvider.NewInstanceFactory().create(modelClass.java)
}
