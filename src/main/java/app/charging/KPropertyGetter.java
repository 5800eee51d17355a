/*
 * A Kotlin property that is also a no-argument function, exposing get and a KProperty0 getter.
 */
package app.charging;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface KPropertyGetter extends KProperty, Function0 {
    Object get();

    kotlin.reflect.KProperty0.Getter getGetter();
}
