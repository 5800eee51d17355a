package app.auth.unauthenticated

import androidx.compose.runtime.Composer

object UnauthenticatedNavLambda : (W.g_2, O2.m_2, Composer, Int) -> Unit {
  override fun invoke(scope:W.g_2, entry:O2.m_2, composer:Composer, changed:Int) {
    // Scope, entry and change flags are unused, so every entry draws the same content.
    d.o_2.m(0,composer);
  }
}
