/*
 * Binds one string, the title, to the toolbar's title text view. A caller sets the title through
 * setTitle, or setVariable with id 7, which marks bit 0x1 dirty and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and copies the title into
 * toolbarMenuTitle. The view fields belong to ToolbarBinding2 and are filled by the public
 * two-argument constructor from the slot array that mapBindings builds.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.Group;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.RelativeLayout;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton;


public final class ActionBarTitleBinding extends ToolbarBinding2 {
	/**
	 * Maps view ids in the inflated layout to indices in the bindings array, so mapBindings can
	 * place views found by id; slots 2 to 8 are filled this way.
	 */
	public static final android.util.SparseIntArray viewIds=new android.util.SparseIntArray();
	/**
	 * Bit 0x1 means the title changed and bit 0x2 means a full refresh is due; zero means nothing
	 * is pending.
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
			 // Copying and clearing happen in one locked step, so a setTitle that arrives during
			 // the rebind sets a fresh bit for the next pass instead of being lost.
			 flags=this.dirtyFlags;
			this.dirtyFlags=0;
		}
		java.lang.String titleVar=this.title;
		// Either bit triggers the write: the flags are 0x2 after invalidateAll and 0x1 after
		// setTitle, and the 0x3 mask catches both. With neither bit set, the text view keeps its
		// current text.
		if ((flags & 0x3) != 0) {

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
		// The field is written before the lock is taken, so a concurrent executeBindings may
		// already read the new title before the dirty bit is set; the next pass still writes it.
		this.title=title;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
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

	public ActionBarTitleBinding(DataBindingComponent component, View root) {
		// mapBindings fills a 9-slot array from the root; the private constructor then picks each
		// view out of its slot.
		this(component, root, mapBindings(component, root, 9, null, viewIds));
	}

	private ActionBarTitleBinding(DataBindingComponent component, View root, Object[] bindings) {
		this(component, root, (ImageView) bindings[6], (ImageView) bindings[5], (Group) bindings[7], (TextView) bindings[4], (Toolbar) bindings[0], (ConstraintLayout) bindings[3], (RelativeLayout) bindings[2], (ActionButton) bindings[8], (TextView) bindings[1]);
		// Sets every bit first; invalidateAll below narrows this to 0x2 and schedules the first
		// bind.
		this.dirtyFlags = -1L;
		this.toolbar.setTag(null);
		this.toolbarMenuTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
