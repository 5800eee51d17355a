package app.ui.event;

/**
 * Sign in a user with the given email and password.
 */
public final class SignIn extends UiEvent {
    /**
     * No equals or toString override, so instances compare by identity only.
     */
    public final String email;
    public final String password;

    public SignIn(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public final String getEmail() {
        return email;
    }

    public final String getPassword() {
        return password;
    }
}
