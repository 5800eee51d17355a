/*
 * Assembles a ScreenNode destination for a route, carrying a composable factory and five optional
 * callbacks. The override of build takes the base result, casts it to ScreenNode and copies the
 * callbacks onto it. The cast holds only if the base build returns the node made by
 * createDestination.
 */
package app.pager;

import androidx.compose.runtime.internal.ComposableLambda;

import navigation.Destination2;
import navigation.ScreenBuilderBase;

import kotlin.jvm.functions.Function1;

import functions.QuadArgFunction;

public final class ScreenBuilder extends ScreenBuilderBase {
    public Function1 onEnter;
    public Function1 onExit;
    public Function1 onBack;
    public Function1 onShow;
    public Function1 onHide;
    public final ScreenContext context;
    public final QuadArgFunction factory;

    public ScreenBuilder(ScreenContext context, String route, ComposableLambda factory) {
        super(context, route);
        this.context = context;
        this.factory = factory;
    }

    @Override
    public final Destination2 build() {
        // The callbacks are copied after the base build, so values set on the builder before build
        // reach the node; later reassignments on the builder do not.
        ScreenNode screenNode = (ScreenNode) super.build();
        screenNode.onEnter = this.onEnter;
        screenNode.onExit = this.onExit;
        screenNode.onBack = this.onBack;
        screenNode.onShow = this.onShow;
        screenNode.onHide = this.onHide;
        return screenNode;
    }

    @Override
    public final Destination2 createDestination() {
        // Each call makes a new node sharing this builder's context and factory.
        return new ScreenNode(this.context, this.factory);
    }
}
