/*
 * Abstract, immutable news state holding a category result, a channel and two strings, all set
 * once in the constructor. Every field has two getters that return the same value: getResult and
 * getCategory, getChannel and getNewsChannel, getPrimaryText and getChannelId, getSecondaryText
 * and getCategoryId.
 */
package news;

import com.quavatra.biz.api.msc.model.NewsCategoryResult;
import com.quavatra.biz.api.msc.model.NewsChannel;

public abstract class NewsItem {

    public final String primaryText;
    public final String secondaryText;
    public final NewsChannel channel;
    public final NewsCategoryResult result;

    public NewsItem(NewsCategoryResult newsCategoryResult, NewsChannel newsChannel, String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.channel = newsChannel;
        this.result = newsCategoryResult;
    }

    public NewsCategoryResult getResult() {
        return this.result;
    }

    public String getSecondaryText() {
        return this.secondaryText;
    }

    public String getPrimaryText() {
        return this.primaryText;
    }

    public NewsChannel getChannel() {
        return this.channel;
    }

    // The names the Kotlin states and NewsViewModel read: the category result, the channel, and the
    // channel and category ids the state was made for.
    public NewsCategoryResult getCategory() {
        return this.result;
    }

    public NewsChannel getNewsChannel() {
        return this.channel;
    }

    /**
     * Returns primaryText, the constructor's third argument; for EmptyNewsItem.EMPTY this is "".
     */
    public String getChannelId() {
        return this.primaryText;
    }

    /**
     * Returns secondaryText, the constructor's fourth argument; for EmptyNewsItem.EMPTY this is
     * "".
     */
    public String getCategoryId() {
        return this.secondaryText;
    }
}
