/*
 * Turns one AuthResult2 into the view model's next step. An account collision restarts login with
 * the collision's email and pending credential, passing this object's email as currentLoginMethod.
 * An AuthError2 emits false and a Cancelled result emits true on booleanEvents, while Success
 * emits the "root" route. Any other result does nothing.
 */
package app.auth.unauthenticated

import app.auth.result.AccountCollision
import app.auth.result.AuthError2
import app.auth.result.AuthResult2
import app.auth6.FirebasePendingCredential
import kotlinx.coroutines.CoroutineScope

class LoginResultSuspend(val loginMethod:AuthResult2, val viewModel:AuthViewModel,
    val email:String?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope:CoroutineScope) {
    val r=loginMethod;
    if(r is AccountCollision) {
      val email=r.email;
      val pending=r.pendingAuthCredential as FirebasePendingCredential;
      viewModel.startLogin(email,pendingCredential=pending,currentLoginMethod=this.email)
    }
    else if(r is AuthError2) {
      val viewModel=viewModel;
      val event=false;
      viewModel.booleanEvents.emit(event)
    }
    else if(r is AuthResult2.Success) {
      val viewModel=viewModel;
      viewModel.routeEvents.emit("root")
    }
    else if(r==AuthResult2.Cancelled) {
      val viewModel=viewModel;
      val event=true;
      viewModel.booleanEvents.emit(event)
    }
  }
}
