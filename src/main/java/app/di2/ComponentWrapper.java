/*
 * Holds the app component behind the push and scope component interfaces, with no behavior of its
 * own.
 */
package app.di2;

import app.push.PushComponent;

import app.di.scope.ScopeComponent;

public final class ComponentWrapper implements PushComponent, ScopeComponent {

    public final AppComponent component;

    public ComponentWrapper(AppComponent appComponent) {
        this.component = appComponent;
    }

}
