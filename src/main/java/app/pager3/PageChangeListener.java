/*
 * Callback for pager scroll progress and page selection, keyed by page position.
 */
package app.pager3;

public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
