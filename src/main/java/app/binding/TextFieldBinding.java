/*
 * Binds an InputFieldState to a Material text field. The state's text goes into the edit text, its
 * hint and enabled flag go onto the TextInputLayout, and text typed by the user is written back
 * into the state's text. Pending changes are bits in dirtyFlags: 1 for the text observable, 2 for
 * the hint observable, 4 for a new state and 8 for a full pass, set by onFieldChange, setState and
 * invalidateAll. executeBindings reads and clears them under the lock and runs only the updates
 * their bits select.
 */
package app.binding;

import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import authinput.InputFieldState;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class TextFieldBinding extends ViewDataBinding {
   public InputFieldState state;
   // The text-change target the watcher below hands the edits to (the mapper's listener holding this binding).
   public Object textListener;
   public long dirtyFlags;
   public final FrameLayout rootLayout;
   public final TextInputEditText textField;
   public final TextInputLayout textLayout;

   public TextFieldBinding(Object bindingComponent, View root, FrameLayout rootLayout, TextInputEditText textField, TextInputLayout textLayout) {
      // The 2 is the count of observable slots: local id 0 holds the text observable and 1 the
      // hint, as used by updateRegistration and onFieldChange.
      super(bindingComponent, root, 2);
      this.rootLayout = rootLayout;
      this.textField = textField;
      this.textLayout = textLayout;
   }

   public TextFieldBinding(DataBindingComponent component, View root) {
      // mapBindings gathers the three tagged views, and the private constructor picks them out by
      // index, with the edit text at 2 and the layout at 1.
      this(component, root, mapBindings(component, root, 3, null, null));
   }

   private TextFieldBinding(DataBindingComponent component, View root, Object[] bindings) {
      this(component, root, (FrameLayout) bindings[0], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
      // The listener the watcher hands the edits to holds this binding; the watcher writes the state itself.
      this.textListener = this;
      this.dirtyFlags = -1L;
      this.rootLayout.setTag(null);
      this.textField.setTag(null);
      this.textLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      InputFieldState state = this.state;
      boolean enabled = false;
      String text;
      SpannableString hint;
      if ((0xfL & flags) != 0L) {
         // enabled is read only for a new state or a full pass; with a null state it stays false,
         // so the layout gets disabled.
         if ((flags & 0xcL) != 0L && state != null) {
            enabled = state.enabled;
         } else {
            enabled = false;
         }
         if ((flags & 0xdL) != 0L) {
            ObservableField textObservable;
            if (state != null) {
               textObservable = state.text;
            } else {
               textObservable = null;
            }
            // Pointing slot 0 at the current state's text observable moves the change listener
            // onto it; with a null state the old registration is dropped.
            updateRegistration(0, textObservable);
            if (textObservable != null) {
               text = (String) textObservable.get();
            } else {
               text = null;
            }
         } else {
            text = null;
         }
         if ((flags & 0xeL) != 0L) {
            ObservableField hintObservable;
            if (state != null) {
               hintObservable = state.hint;
            } else {
               hintObservable = null;
            }
            updateRegistration(1, hintObservable);
            if (hintObservable != null) {
               hint = (SpannableString) hintObservable.get();
            } else {
               hint = null;
            }
         } else {
            hint = null;
         }
      } else {
         hint = null;
         text = null;
      }
      // TextViewBindingAdapter.setText skips text equal to what is shown, so the loop of watcher,
      // state text, bit 1 and rebind does not reset the field while the user types.
      if ((0xdL & flags) != 0L) {
         TextViewBindingAdapter.setText(this.textField, text);
      }
      // The watcher is rebuilt only on a full pass. After setState the old one stays, and it still
      // works because it reads this.state at each edit.
      if ((8L & flags) != 0L) {
         TextInputEditText editText = this.textField;
         Object listener = this.textListener;
         TextWatcher watcher;
         if (listener == null) {
            watcher = null;
         } else {
            watcher = new TextWatcher() {
               @Override
               public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               }

               @Override
               public void onTextChanged(CharSequence s, int start, int before, int count) {
                  // The whole field text, not just the changed range, goes into the state's text.
                  InputFieldState current = TextFieldBinding.this.state;
                  if (current != null) {
                     current.text.set(TextFieldBinding.this.textField.getText().toString());
                  }
               }

               @Override
               public void afterTextChanged(android.text.Editable s) {
               }
            };
         }
         // the view tag remembers the watcher added last time so it can be removed before adding the new one
         Object previous = editText.getTag(2131297365);
         editText.setTag(2131297365, watcher);
         TextWatcher previousWatcher = (TextWatcher) previous;
         if (previousWatcher != null) {
            editText.removeTextChangedListener(previousWatcher);
         }
         if (watcher != null) {
            editText.addTextChangedListener(watcher);
         }
      }
      // Example: setState sets 4, and 4 & 0xc and 4 & 0xe are both non-zero, so enabled and hint
      // are applied; a hint change alone (2) passes 0xe but not 0xc.
      if ((0xcL & flags) != 0L) {
         textLayout.setEnabled(enabled);
      }
      if ((flags & 0xeL) != 0L) {
         textLayout.setHint(hint);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 8 lies in every mask executeBindings tests, so the next pass redoes text, hint,
         // enabled and the watcher.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only fieldId 0, the whole-value change an ObservableField reports from set, marks a bit;
      // other field ids and unknown slots return false, so no rebind is requested.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         ObservableField hintObservable = (ObservableField) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      ObservableField textObservable = (ObservableField) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (8 == variableId) {
         this.setState((InputFieldState) variable);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   public final void setState(InputFieldState state) {
      this.state = state;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(8);
      this.requestRebind();
   }
}
