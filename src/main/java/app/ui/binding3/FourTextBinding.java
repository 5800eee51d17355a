/*
 * Abstract base that holds four text views of a bound layout as final public fields and passes
 * zero observed fields to ViewDataBinding. Subclasses map the views and decide which slot fills
 * each field.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
    public final TextView fourthText;
    public final TextView firstText;
    public final TextView secondText;

    public final TextView thirdText;

    public FourTextBinding(Object bindingComponent, View view, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
