package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import databinding.m_2;

/**
 * Holds four text views; subclasses supply the binding logic.
 */
public abstract class FourTextBinding extends m_2 {
    public final TextView fourthText;
    public final TextView firstText;
    public final TextView secondText;

    public final TextView thirdText;

    public FourTextBinding(Object bindingComponent, View view, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(0, view, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
