/*
 * A navigation destination's composable content that ignores its scope, back stack entry and
 * changed flags and passes only the composer on, with 0.
 */
package app.auth.unauthenticated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

import androidx.navigation.NavBackStackEntry
object UnauthenticatedNavLambda : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
  override fun invoke(scope:AnimatedContentScope, entry:NavBackStackEntry, composer:Composer, changed:Int) {
    d.o_2.m(0,composer);
  }
}
