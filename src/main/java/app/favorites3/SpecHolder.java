package app.favorites3;

import composable.ComposableBlock;

public abstract class SpecHolder {
	public static final ComposableBlock defaultSpec = new ComposableBlock(NavigationIcons.ICON_LABEL, false, -859103055);

	static {
		new ComposableBlock(NavigationItems.BOTTOM_BAR, false, -1075230125);
	}
}
