/*
 * Stand-in for androidx.databinding.DataBindingComponent. The data-binding runtime (databinding-runtime 9.0.0, served)
 * refers to this interface but does not contain it: the data-binding compiler generates it for each app, with one
 * getter per class of instance binding adapters. No binding class of the app asks it for an adapter, so the interface
 * is empty; the app's bindings pass null for it (app/binding/PasswordResetBinding.kt, app/binding/TextInputFormBinding.kt).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
