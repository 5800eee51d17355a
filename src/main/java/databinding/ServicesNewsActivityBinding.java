package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the layout services_news_activity (NewsListActivity): the container the news fragment is put in.
 */
public abstract class ServicesNewsActivityBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;

    public ServicesNewsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragmentContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.fragmentContainer = fragmentContainer;
    }
}
