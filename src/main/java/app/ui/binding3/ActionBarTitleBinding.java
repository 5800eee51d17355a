package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Only title is bound, into toolbarMenuTitle. The other toolbar views are reached through viewIds.
 */
public final class ActionBarTitleBinding extends ToolbarBinding2 {
	public static final android.util.SparseIntArray viewIds=new android.util.SparseIntArray();
	/**
	 * 0x1 is set by setTitle and 0x2 by invalidateAll; either triggers the text update. Starts at
	 * 0.
	 */
	public long dirtyFlags;

	static {
		viewIds.put(2131297396, 2);
		viewIds.put(2131297395, 3);
		viewIds.put(2131297382, 4);
		viewIds.put(2131296461, 5);
		viewIds.put(2131296460, 6);
		viewIds.put(2131296795, 7);
		viewIds.put(2131297430, 8);
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			 flags=this.dirtyFlags;
			this.dirtyFlags=0;
		}
		java.lang.String titleVar=this.title;
		if ((flags & 0x3) != 0) {

				// A null title is passed through unchanged.
				TextViewBindingAdapter.setText(this.toolbarMenuTitle, titleVar);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId_, Object obj, int fieldId_) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable_) {

		switch(variableId)
		{
			case 7 :
			{
				// Variable id 7. A value that is not a String throws ClassCastException.
				setTitle(((java.lang.String) variable_));
				return true;
			}
			default:
			{
			}
		}
		return false;
	}

	@Override
	public final void setTitle(String title) {
		this.title=title;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// Tells property observers of this binding that id 7 changed.
		notifyPropertyChanged(7);
		requestRebind();
	}

	public ActionBarTitleBinding(Object bindingComp, android.view.View root_ , android.widget.ImageView boundViewBackIcon
, android.widget.ImageView boundViewIcon
, androidx.constraintlayout.widget.Group boundViewGroup
, android.widget.TextView boundViewSubtitle
, androidx.appcompat.widget.Toolbar boundViewToolbar
, androidx.constraintlayout.widget.ConstraintLayout boundViewToolbarContainer
, android.widget.RelativeLayout boundViewToolbarContent
, com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton boundViewToolbarMenuAction
, android.widget.TextView boundViewToolbarMenuTitle
) {
		super(bindingComp, root_,   boundViewBackIcon, boundViewIcon, boundViewGroup, boundViewSubtitle, boundViewToolbar, boundViewToolbarContainer, boundViewToolbarContent, boundViewToolbarMenuAction, boundViewToolbarMenuTitle);
	}
}
