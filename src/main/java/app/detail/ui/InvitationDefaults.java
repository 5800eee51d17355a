package app.detail.ui;

import composables.ComposableLambda;

public abstract class InvitationDefaults {
    public static final ComposableLambda defaultLocal;

    static {
        InvitationContentLambda content = InvitationContentLambda.INSTANCE;
        // One shared wrapper around InvitationContentLambda, created at class load.
        defaultLocal = new ComposableLambda(content, false, 840017734);
    }
}
