/*
 * Abstract holder for the nine views of a toolbar layout plus a title string whose setter
 * subclasses supply. The constructor stores each view as given and declares zero observed local
 * fields.
 */
package app.ui.binding3;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
	public final android.widget.ImageView backIcon;
	public final android.widget.ImageView icon;
	public final androidx.constraintlayout.widget.Group group;
	public final android.widget.TextView subtitle;
	public final androidx.appcompat.widget.Toolbar toolbar;
	public final androidx.constraintlayout.widget.ConstraintLayout toolbarContainer;
	public final android.widget.RelativeLayout toolbarContent;
	public final com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton toolbarMenuAction;
	public final android.widget.TextView toolbarMenuTitle;
	/**
	 * Written by the subclass setTitle and read in executeBindings; it starts null, and a null
	 * title gives the title view empty text.
	 */
	public String title;

	public abstract void setTitle(String title) ;

	public ToolbarBinding2(Object bindingComp, android.view.View root_ , android.widget.ImageView boundViewBackIcon
, android.widget.ImageView boundViewIcon
, androidx.constraintlayout.widget.Group boundViewGroup
, android.widget.TextView boundViewSubtitle
, androidx.appcompat.widget.Toolbar boundViewToolbar
, androidx.constraintlayout.widget.ConstraintLayout boundViewToolbarContainer
, android.widget.RelativeLayout boundViewToolbarContent
, com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton boundViewToolbarMenuAction
, android.widget.TextView boundViewToolbarMenuTitle
) {

		// Zero local fields: the title is a plain field and is not observed for changes.
		super(bindingComp, root_, 0);
		this.backIcon = boundViewBackIcon;
		this.icon = boundViewIcon;
		this.group = boundViewGroup;
		this.subtitle = boundViewSubtitle;
		this.toolbar = boundViewToolbar;
		this.toolbarContainer = boundViewToolbarContainer;
		this.toolbarContent = boundViewToolbarContent;
		this.toolbarMenuAction = boundViewToolbarMenuAction;
		this.toolbarMenuTitle = boundViewToolbarMenuTitle;
	}
}
