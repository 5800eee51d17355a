package app.ui2;

/**
 * The current page and the total number of pages needed by the indicator.
 * */
public final class PageIndicatorState {

	/**
	 * The current page.
	 * */
	public final int currentPage;

	/**
	 * The total number of pages.
	 * */
	public final int totalPages;

	/**
	 * No checks: negative values or currentPage beyond totalPages are stored as given.
	 */
	public PageIndicatorState(final int currentPage, final int totalPages) {
		this.currentPage = currentPage;
		this.totalPages = totalPages;
	}

	/** The current page, under the name the page indicator reads it by. */
	public final int getCurrentIndex() {
		return currentPage;
	}

	/** The total number of pages, under the name the page indicator reads it by. */
	public final int getCount() {
		return totalPages;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof PageIndicatorState)) return false;

		PageIndicatorState otherPage = (PageIndicatorState) other;
		if (!(currentPage == otherPage.currentPage)) return false;
		return totalPages == otherPage.totalPages;
	}

	@Override
	public final int hashCode() {
		// Integer.hashCode returns the value itself, so (2, 5) hashes to 2 * 31 + 5 = 67.
		return (Integer.hashCode(this.currentPage) * 31)
				+ Integer.hashCode(this.totalPages);
	}

	@Override
	public final String toString() {
		return "PageIndicatorState(currentPage="
				+ this.currentPage + ", totalPages=" + this.totalPages + ")";
	}

}
