package app.fragment3;

/**
 * Hilt member injector of one fragment (its generated {@code *_GeneratedInjector} type). The inject
 * method itself is inlined into the injector listeners, so only the type is left: app.di2.FragmentScopeComponent
 * implements it, and the fragment's injection casts its generated component to it.
 */
public interface ImagePreviewFragmentInjector {
}
