package app.font

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the loader's suspending load.
fun continueLoad(loader: FontListFontLoader): suspend CoroutineScope.() -> Unit = {
    loader.load()
}
