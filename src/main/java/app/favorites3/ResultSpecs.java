package app.favorites3;

import composable.ComposableBlock;

/**
 * Four shared ComposableBlock specs. All pass false, and each has its own final number.
 */
public abstract class ResultSpecs {
	public static final ComposableBlock primarySpec = new ComposableBlock(NavigationItems.ITEM_TITLE, false, 608898864);
	public static final ComposableBlock secondarySpec = new ComposableBlock(NavigationIcons.ICON_BUTTON, false, -192669732);
	public static final ComposableBlock tertiarySpec = new ComposableBlock(NavigationItems.ITEM_NOTE, false, -2000638872);
	public static final ComposableBlock quaternarySpec = new ComposableBlock(NavigationItems.ITEM_DIVIDER, false, 1283662377);
}
