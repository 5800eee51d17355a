/*
 * A destination that keeps its composable factory and five callback slots. ScreenBuilder.build
 * fills the slots after construction, so any slot left unset there stays null.
 */
package app.pager;

import navigation.Destination2;

import kotlin.jvm.functions.Function1;

import functions.QuadArgFunction;

public final class ScreenNode extends Destination2 {
    public Function1 onEnter;
    public Function1 onExit;
    public Function1 onBack;
    public Function1 onShow;
    public Function1 onHide;
    public final QuadArgFunction factory;

    public ScreenNode(ScreenContext navigator, QuadArgFunction factory) {
        super(navigator);
        this.factory = factory;
    }
}
