package app.auth.unauthenticated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

object UnauthenticatedNavLambda : (AnimatedContentScope, O2.m_2, Composer, Int) -> Unit {
  override fun invoke(scope:AnimatedContentScope, entry:O2.m_2, composer:Composer, changed:Int) {
    // Scope, entry and change flags are unused, so every entry draws the same content.
    d.o_2.m(0,composer);
  }
}
