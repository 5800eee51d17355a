/*
 * Maps a state code to a view model effect. 0 shows photo selection, 1 shows loading, 2 hides
 * loading, and any other code shows the default snackbar.
 */
package app.account.edit

class EditStateAction(

    private val EditStateViewModel: EditAccountViewModel,

    private val state: Int
) : () -> Unit {

    override fun invoke() {

        when (state) {

            0 -> EditStateViewModel.photoSelectionVisible.value = true
            1 -> EditStateViewModel.loadingVisible.value = true
            2 -> EditStateViewModel.loadingVisible.value = false
            else -> EditStateViewModel.showDefaultSnackbar()
        }
    }
}
