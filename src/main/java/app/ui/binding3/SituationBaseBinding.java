/*
 * Abstract base that holds a SituationDto and leaves setSituation to subclasses. Its constructor
 * passes the local field count and binding component through to ViewDataBinding.
 */
package app.ui.binding3;

import androidx.databinding.ViewDataBinding;

public abstract class SituationBaseBinding extends ViewDataBinding {
	public app.geo.SituationDto situation;

	public abstract void setSituation(app.geo.SituationDto situation) ;

	public SituationBaseBinding(int localFieldCount, android.view.View root_ , Object uncheckedBindingComponent) {
		super(uncheckedBindingComponent, root_, localFieldCount);
	}
}
