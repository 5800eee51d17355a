/*
 * Applies an action to a view model, and kind chooses which one. Every branch casts vm to a
 * specific view-model type, so passing the wrong type throws ClassCastException. Any kind outside
 * 0 to 12, including negatives, takes the SettingsViewModel cast.
 */
package app.viewmodel.actions

import account.AccountSettingsViewModel
import account.AccountViewModel
import kotlin.jvm.internal.Lambda
import members.MembersViewModel
import memberships.MembershipsViewModel
import messagedraft.MessageDraftViewModel
import messages.PrivateMessagesViewModel
import profile.ProfileViewModel
import settings.SettingsViewModel
import tablepin.TablePinViewModel
import ui.state.BaseViewModel
import viewmodel.DefaultViewModel

class ViewModelAction(arity: Int, private val kind: Int) : Lambda<Unit>(arity), (BaseViewModel) -> Unit {
    override fun invoke(vm: BaseViewModel) {
        when (kind) {
            0 -> vm as DefaultViewModel
            1 -> vm as DefaultViewModel
            // Kind 2 is the only branch that calls anything after its cast. The others only check
            // the type.
            2 -> (vm as MembershipsViewModel).refresh()
            3 -> vm as MessageDraftViewModel
            4 -> vm as ProfileViewModel
            5 -> vm as DefaultViewModel
            6 -> vm as PrivateMessagesViewModel
            7 -> vm as TablePinViewModel
            8 -> vm as AccountViewModel
            9 -> vm as DefaultViewModel
            10 -> vm as TablePinViewModel
            11 -> vm as AccountSettingsViewModel
            12 -> vm as MembersViewModel
            else -> vm as SettingsViewModel
        }
    }
}
