/*
 * Declares the two asynchronous sign-in calls, each returning a Play services Task.
 */
package app.credentials;

import com.google.android.gms.tasks.Task;

public interface CredentialsClient {
    Task beginSignIn(BeginSignInRequest beginSignInRequest);

    Task getSignInIntent(SignInIntentRequest signInIntentRequest);
}
