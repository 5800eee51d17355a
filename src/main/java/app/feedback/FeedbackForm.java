/*
 * Base holder for a feedback form's content and an enabled flag. Both are fixed at construction
 * and read through getters.
 */
package app.feedback;

import app.feedback2.FeedbackContact;
import app.feedback2.FeedbackContent;
import kotlin.collections.EmptyList;

public abstract class FeedbackForm {
    public final FeedbackContent content;
    public final boolean enabled;
    public FeedbackForm(FeedbackContent content, boolean enabled) {
        this.content = content;
        this.enabled = enabled;
    }
    public FeedbackForm() {
        // The no-argument form starts with empty lists, an empty contact, empty text and enabled
        // set to false.
        this(new FeedbackContent(EmptyList.INSTANCE, EmptyList.INSTANCE, new FeedbackContact("", "", "", false), EmptyList.INSTANCE, EmptyList.INSTANCE, ""), false);
    }
    public FeedbackContent getContent() {
        return content;
    }
    public boolean isEnabled() {
        return enabled;
    }
}
