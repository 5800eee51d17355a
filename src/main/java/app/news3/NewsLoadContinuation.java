/*
 * Holds the suspended state of LocationNewsLoader.loadNewsContent: its fields keep the request,
 * flow, loader and entry across suspension points, and label records where execution resumes.
 */
package app.news3;

import app.ui.model.Success;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.favorites.LocationNewsLoader;

import kotlin.coroutines.Continuation;

import com.quavatra.biz.api.msc.model.NewsEntry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NewsLoadContinuation extends ContinuationImpl {
    public Success request;
    public MutableStateFlow job;
    public LocationNewsLoader currentRepository;
    public NewsEntry entry;
    public int label;
    public Object result;
    public final LocationNewsLoader this$0;

    public NewsLoadContinuation(LocationNewsLoader locationNewsLoader, Continuation continuation2) {
        super(continuation2);
        this.this$0 = locationNewsLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks the call as a resumption rather than a fresh call,
        // and result holds the value or failure delivered on resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadNewsContent(null, this);
    }
}
