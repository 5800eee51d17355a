/*
 * NewsItem subclass with no extra state. The shared EMPTY instance holds a null category result, a
 * null channel and two empty strings, so code reading it must allow for nulls.
 */
package news;

import com.quavatra.biz.api.msc.model.NewsCategoryResult;
import com.quavatra.biz.api.msc.model.NewsChannel;

public final class EmptyNewsItem extends NewsItem {
    public static final EmptyNewsItem EMPTY = new EmptyNewsItem(null, null, "", "");

    public EmptyNewsItem(NewsCategoryResult newsCategoryResult, NewsChannel newsChannel, String primaryText, String secondaryText) {
        super(newsCategoryResult, newsChannel, primaryText, secondaryText);
    }
}
