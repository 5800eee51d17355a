/*
 * Composable that drives the registration form. A launched effect keyed on email runs
 * SubmitRegistrationAction, and the view model's UI state flow is collected so that each new
 * RegistrationState triggers recomposition. That state goes to ConsentScreen.showConsentScreen
 * together with callbacks bound to AuthViewModel update methods. The body runs between a matching
 * start and end of its restart group, and that group also records how to re-run it.
 */
package app.auth.flow;

import androidx.compose.runtime.Composer;
import app.about.msp.ViewModelCallback;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.availability3.ConsentScreen;
import forgotpassword.ActionLambda;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import state.CollectAsState;

    public abstract class RegistrationScreen {
        public static void Content(
                 String email,
                 String userCode,
                 boolean isFromQrScreen,
                 ActionLambda launchLogAction,
                 AuthViewModel viewModel,
                 Function1 handler,
                 Composer $composer,
                 int $changed
        ) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(2059127706);

        // Keyed on email: a new email cancels this effect and starts a fresh one, while the same
        // email across recompositions keeps the running one.
        EffectsKt.LaunchedEffect($composer2, email, new SubmitRegistrationAction(viewModel, email, null));
        RegistrationState viewModelState = (RegistrationState) CollectAsState.collectAsState(viewModel.uiStateFlow, $composer2).getValue();

        // Bits of the incoming change flags forwarded to the consent screen.
        int shiftedChanged = $changed >> 3;
        // Flags are packed from the caller's bits. For $changed = 0x80, shiftedChanged is 0x10,
        // which gives 0x10 | 8 = 0x18, and the other two masks come out empty. The 8 is always
        // set, and email != null tells the screen whether an email was supplied.
        ConsentScreen.showConsentScreen(viewModelState, isFromQrScreen, launchLogAction,
                new ViewModelCallback(1, viewModel, AuthViewModel.class, "updateEmail", "updateEmail(Ljava/lang/String;)V", 0, 15), new ViewModelCallback(1, viewModel, AuthViewModel.class, "updatePassword"
                    , "updatePassword(Ljava/lang/String;)V", 0, 16), new ViewModelCallback(1, viewModel, AuthViewModel.class, "updatePasswordVisibility", "updatePasswordVisibility(Z)V", 0, 17), new ViewModelCallback(1, viewModel, AuthViewModel.class, "updateConsents", "updateConsents(Lcom/quavatra/biz/api/msc/model/UserConsents;)V", 0, 18), new DispatchFunction(0, viewModel, userCode),
                email != null, handler, new ViewModelCallback(1, viewModel, AuthViewModel.class, "selectUserGroup", "selectUserGroup(Lcom/quavatra/biz/api/msc/model/UserGroupRegistration;)V", 0, 20), new ViewModelCallback(1, viewModel, AuthViewModel.class, "updateUserCode", "updateUserCode(Ljava/lang/String;)V", 0, 19), $composer2,
                shiftedChanged & 0x380 | (shiftedChanged & 0x70 | 8) | $changed << 12 & 0x70000000, 0);

        // Restart block that re-runs this composable on recomposition.
        ScopeUpdateScope $this$endRestartGroup = $composer2.endRestartGroup();
        if($this$endRestartGroup!=null) {
                $this$endRestartGroup.updateScope((composer, force) -> {
                    // The re-run passes the same arguments and sets bit 0 of $changed before
                    // updateChangedFlags adjusts the flags for the new pass.
                    Content(email, userCode, isFromQrScreen, launchLogAction, viewModel, handler, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                    return Unit.INSTANCE;
                });
        }

    }

}
