/*
 * Base for generated view bindings: it finds bound views in an inflated tree, tracks one observed
 * value per field slot, and schedules rebinds. mapBindings walks the tree through mapChildren,
 * filling a slot array from view tags, view ids and included layouts. updateRegistration and
 * updateLiveDataRegistration keep one BindingListenerRef per slot, attached to the current
 * lifecycle owner. requestRebind climbs to the root binding and posts one frame callback, setting
 * pending so that repeat requests post nothing. executePendingBindings then runs the subclass's
 * executeBindings, guarded against re-entry.
 */
package databinding;

import app.lambda.IconBuilder;
import app.listeners.CleanupCallback;
import app.tasks.RebindRunnable;
import app.ui4.DispatchAdapter;
import app.ui4.ProfileInstallerCallback;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.ref.ReferenceQueue;

public abstract class ViewDataBinding extends BindingBase {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final DispatchAdapter weakRefFactory = new DispatchAdapter(15);
    /**
     * Factory used by updateLiveDataRegistration to create LiveData listener slots.
     */
    public static final ProfileInstallerCallback strongRefFactory = new ProfileInstallerCallback(15);
    /**
     * Shared by every listener created through updateRegistration; a listener's reference is
     * enqueued here once its binding has been collected.
     */
    public static final ReferenceQueue referenceQueue = new ReferenceQueue();
    public static final CleanupCallback cleanupCallback = new CleanupCallback(1);
    /**
     * Fixed to true, so the constructor prepares a Choreographer and frame callback, and
     * requestRebind posts to the Choreographer.
     */
    public static final boolean useChoreographer = true;
    /**
     * One listener slot per local field id, sized by localFieldCount; ids passed to the
     * registration methods must be below that count.
     */
    public final BindingListenerRef[] bindings;
    public Choreographer choreographer;
    public Handler handler;
    public final View root;
    /**
     * When set, requestRebind and executeBindingsInternal hand their work to this binding.
     */
    public ViewDataBinding parentBinding;
    public LifecycleOwner lifecycleOwner;
    public final RebindRunnable rebindRunnable = new RebindRunnable(this, 8);
    /**
     * Read and set under the instance lock in requestRebind; while it is true, further requests
     * post nothing.
     */
    public boolean pending = false;
    public boolean isRebinding;
    public BindingLifecycleObserver lifecycleObserver;
    public final FrameCallback frameCallback;
    public boolean executing;

    public ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        super();
        // Only null is accepted here; any object is rejected before any field is set.
        if (bindingComponent != null) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent. See "
                    + " https://issuetracker.google.com/issues/116541301 for details of why this parameter is not defined as DataBindingComponent");
        }
        this.bindings = new BindingListenerRef[localFieldCount];
        this.root = root;
        // A thread with a Looper is required, because Choreographer.getInstance and the Handler
        // both work against the current thread's Looper.
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
        if (useChoreographer) {
            this.choreographer = Choreographer.getInstance();
            frameCallback = new FrameCallback(this, 0);
        } else {
            frameCallback = null;
            handler = new Handler(Looper.myLooper());
        }
    }

    public static int getColor2(final int id, final View view) {
        return view.getContext().getColor(id);
    }

    public static ViewDataBinding inflate(final LayoutInflater inflater, final int layoutId, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // A non-null component is rejected; otherwise inflation and binding go to
        // DataBindingUtil.inflate.
        if (bindingComponent != null) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent. See "
                    + " https://issuetracker.google.com/issues/116541301 for details of why this parameter is not defined as DataBindingComponent");
        }
        return DataBindingUtil.inflate(inflater, layoutId, root, attachToRoot);
    }

    /**
     * Depth-first fill of values with this subtree's views, keyed by slot index. Tags are checked
     * first, then ids, and included layouts among the children are bound whole instead of being
     * recursed into.
     */
    public static void mapChildren(final View view, final Object[] values, final IconBuilder includes, final SparseIntArray viewsWithIds, final boolean isRoot) {
        boolean isBound;
        int localArrayIndex;
        // A view already holding a binding under the tag key set by bindToView is left, along with
        // its subtree, to that binding.
        final ViewDataBinding existingBinding = (ViewDataBinding) view.getTag(2131296568);
        if (existingBinding != null) {
            return;
        }
        final Object tagObject = view.getTag();
        String tagString = null;
        if (tagObject instanceof String) {
            tagString = (String) tagObject;
        }

        boolean isCheckedInclude = false;
        int includeIndex = -1;

        // Only the root may use a layout tag, whose digits after the last underscore give the
        // slot; for example, layout/main_0 fills slot 0. A tag with no underscore past position 0,
        // or with a non-numeric suffix, assigns no slot and falls through to the id check.
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            final int index = tagString.lastIndexOf('_');
            if (index > 0) {
                // the suffix after the last '_' must be a non-empty number
                isBound = index + 1 != tagString.length();
                for (int i = index + 1, n = tagString.length(); i < n; ++i) {
                    if (!Character.isDigit(tagString.charAt(i))) {
                        isBound = false;
                        break;
                    }
                }
                if (isBound) {
                    localArrayIndex = 0;
                    // Decimal parse: a suffix of 12 gives 1*10 + 2 = 12. A slot at or past
                    // values.length throws ArrayIndexOutOfBoundsException.
                    for (int i = index + 1, n = tagString.length(); i < n; ++i) {
                        localArrayIndex *= 10;
                        localArrayIndex += tagString.charAt(i) - '0';
                    }
                    // Existing entries are kept, so the first view to claim a slot wins.
                    if (values[localArrayIndex] == null) {
                        values[localArrayIndex] = view;
                    }
                    isCheckedInclude = true;
                    // includeIndex selects the row of the include tables used for this view's
                    // children; without tables it stays -1 and no include matching happens.
                    if (includes != null) {
                        includeIndex = localArrayIndex;
                    }
                }
            }
        } else if (tagString != null && tagString.startsWith("binding_")) {
            localArrayIndex = 0;
            for (int i = 8, n = tagString.length(); i < n; ++i) {
                localArrayIndex *= 10;
                localArrayIndex += tagString.charAt(i) - '0';
            }
            if (values[localArrayIndex] == null) {
                values[localArrayIndex] = view;
            }
            isCheckedInclude = true;
            if (includes != null) {
                includeIndex = localArrayIndex;
            }
        }

        // Views without a tag-based slot fall back to their id, where -1 from viewsWithIds means
        // no slot. Ids of 0 or below, including View.NO_ID, are ignored.
        if (!isCheckedInclude) {
            final int viewId = view.getId();
            if (viewId > 0 && viewsWithIds != null) {
                final int localFieldIndex = viewsWithIds.get(viewId, -1);
                if (localFieldIndex >= 0 && values[localFieldIndex] == null) {
                    values[localFieldIndex] = view;
                }
            }
        }

        // startChildIndex remembers the next include entry to try, so repeated includes of the
        // same layout fill successive entries.
        if (view instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) view;
            final int childrenCount = vg.getChildCount();
            for (int i = 0, startChildIndex = 0; i < childrenCount; ++i) {
                int startIndex = i;
                final View child = vg.getChildAt(i);
                boolean isCheckedLayout = false;
                if (includeIndex >= 0 && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    // A child is the first view of an include when its tag looks like
                    // layout/name_0. The name is the text between the slash and the trailing _0,
                    // so layout/item_row_0 gives item_row.
                    if (childTag.endsWith("_0") && childTag.startsWith("layout")
                            && childTag.indexOf('/') > 0) {
                        CharSequence includeName = childTag.subSequence(childTag.indexOf('/') + 1,
                                childTag.length() - 2);
                        int index = findIncludeIndex(includeName,
                                startChildIndex, includes, includeIndex);
                        if (index >= 0) {
                            isCheckedLayout = true;
                            // An include may span several siblings when bound as merged views;
                            // startIndex moves to the last of them.
                            startIndex = findLastMatching(vg, startIndex);
                            startChildIndex = index + 1;
                            // A single view is bound by layout id. Otherwise the views from i
                            // through startIndex are collected, so i = 2 and startIndex = 4 give a
                            // mergeCount of 3.
                            if (startIndex == i) {
                                // Unlike tag and id slots, this write replaces whatever the slot
                                // held.
                                values[((int[][]) includes.indexes)[includeIndex][index]] =
                                        DataBindingUtil.bind(((int[][]) includes.layoutIds)[includeIndex][index], child);
                            } else {
                                final int mergeCount = startIndex - i + 1;
                                final View[] mergedViews = new View[mergeCount];
                                for (int j = 0; j < mergeCount; j++) {
                                    mergedViews[j] = vg.getChildAt(i + j);
                                }
                                values[((int[][]) includes.indexes)[includeIndex][index]] =
                                        DataBindingUtil.MergedViewBinder.bind(mergedViews,
                                        ((int[][]) includes.layoutIds)[includeIndex][index]);
                            }
                        }
                    }
                }
                // Children not bound as includes are recursed with isRoot false, so their layout
                // tags are never read as slots.
                if (!isCheckedLayout) {
                    mapChildren(child, values, includes, viewsWithIds, false);
                }
                // Jumps past the merged siblings just bound; the loop increment then moves on to
                // the child after them.
                i = startIndex;
            }
        }
    }

    // Position of the included layout name within the include's layouts, searching from startChildIndex; -1 if absent.
    private static int findIncludeIndex(final CharSequence includeName, final int startChildIndex, final IconBuilder includes, final int includeIndex) {
        final String[] layoutNames = ((String[][]) includes.layouts)[includeIndex];
        for (int i = startChildIndex; i < layoutNames.length; i++) {
            if (TextUtils.equals(includeName, layoutNames[i])) {
                return i;
            }
        }
        return -1;
    }

    // Index of the last sibling that belongs to the same merged include as the child at startIndex.
    private static int findLastMatching(final ViewGroup viewGroup, final int startIndex) {
        final String startTag = (String) viewGroup.getChildAt(startIndex).getTag();
        // Dropping the final character leaves the shared prefix, so layout/row_0 gives
        // layout/row_.
        final String tagPrefix = startTag.substring(0, startTag.length() - 1);
        final int prefixLength = tagPrefix.length();
        final int count = viewGroup.getChildCount();
        int lastIndex = startIndex;
        for (int i = startIndex + 1; i < count; i++) {
            final View sibling = viewGroup.getChildAt(i);
            final String siblingTag = sibling.getTag() instanceof String ? (String) sibling.getTag() : null;
            if (siblingTag != null && siblingTag.startsWith(tagPrefix)) {
                // A same-length tag ending in 0 starts another copy of the same include, so the
                // scan stops before it.
                if (siblingTag.length() == startTag.length() && siblingTag.charAt(siblingTag.length() - 1) == '0') {
                    break;
                }
                final int length = siblingTag.length();
                // A sibling whose tag continues the prefix with only digits, such as layout/row_1,
                // extends the range; other siblings are passed over without ending the scan.
                if (length != prefixLength) {
                    boolean numeric = true;
                    for (int j = prefixLength; j < length; j++) {
                        if (!Character.isDigit(siblingTag.charAt(j))) {
                            numeric = false;
                            break;
                        }
                    }
                    if (numeric) {
                        lastIndex = i;
                    }
                }
            }
        }
        return lastIndex;
    }

    public static Object[] mapBindings(final View view,final int numBindings, final IconBuilder includes, final SparseIntArray viewsWithIds) {
        // Slots that no view claims stay null.
        final Object[] bindings = new Object[numBindings];
        mapChildren(view, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static int safeUnboxInt(final Integer integer) {
        if (integer == null) {
            return 0;
        } else {
            return integer;
        }
    }

    public static boolean safeUnboxBoolean(final Boolean booleanValue) {
        if (booleanValue == null) {
            return false;
        } else {
            return booleanValue;
        }
    }

    public abstract void executeBindings();

    public final void executePendingBindings() {
        // A call made while executeBindings is running becomes a rebind request instead of a
        // nested execution.
        if (this.executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        this.executing = true;
        executeBindings();
        this.executing = false;
    }

    public final void executeBindingsInternal() {
        // The call climbs to the outermost binding, so a child's call runs the root's pending
        // bindings instead of its own.
        final ViewDataBinding owner = this.parentBinding;
        if (owner == null) {
            executePendingBindings();
        } else {
            owner.executeBindingsInternal();
        }
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean onFieldChange(final int i, final int nextSlot, final Object another);

    public final void updateRegistration(final int localFieldId, final Object observable, final BindingFactory factory) {
        // A null observable leaves any existing registration in place; updateLiveDataRegistration
        // handles null by unbinding.
        if(observable == null) return;
        BindingListenerRef listener = this.bindings[localFieldId];
        // Slots are created lazily and given the current lifecycle owner, matching what
        // setLifecycleOwner pushes to slots that already exist.
        if (listener == null) {
            listener = factory.create(this, localFieldId, referenceQueue);
            this.bindings[localFieldId] = listener;
            if (this.lifecycleOwner != null) {
                listener.listener.setLifecycleOwner(this.lifecycleOwner);
            }
        }
        // The old value is detached before the new one is attached, so registering the same
        // observable again removes and then re-adds its listener.
        listener.unbind();
        listener.value = observable;
        listener.listener.addListener(observable);
    }

    public final void requestRebind() {
        final ViewDataBinding parent = this.parentBinding;
        if (parent != null) {
            parent.requestRebind();
        } else {
            final LifecycleOwner owner = this.lifecycleOwner;
            // A rebind is scheduled only with no owner or an owner at least STARTED; a stopped
            // owner gets nothing posted from here.
            if (owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // The check and set of pending happen under the lock, so only one of several
                // concurrent callers goes on to post; the post itself happens outside the lock.
                synchronized (this) {
                    if (this.pending) {
                        return;
                    }
                    this.pending = true;
                }
                if (useChoreographer) {
                    this.choreographer.postFrameCallback(this.frameCallback);
                } else {
                    this.handler.post(this.rebindRunnable);
                }
            }
        }
    }

    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner instanceof Fragment) {
            SentryLogcatAdapter.w("DataBinding", "Setting the fragment as the LifecycleOwner might cause memory leaks because views lives shorter than the Fragment. Consider using Fragment's view lifecycle");
        }
        // Setting the same owner again changes nothing beyond the Fragment warning.
        if (this.lifecycleOwner == lifecycleOwner) {
            return;
        }
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().c(this.lifecycleObserver);
        }
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            // One observer is created lazily and reused for every later owner.
            if (this.lifecycleObserver == null) {
                this.lifecycleObserver = new BindingLifecycleObserver(this);
            }
            lifecycleOwner.getLifecycle().a(this.lifecycleObserver);
        }
        // Every existing slot gets the new owner, null included, so older slots match the ones
        // created later in updateRegistration.
        final int numBindings = this.bindings.length;
        for (int i = 0; i < numBindings; ++i) {
            final BindingListenerRef listener = this.bindings[i];
            if (listener != null) {
                listener.listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    public final void bindToView(final View view) {
        // mapChildren checks this same tag key and skips views that already hold a binding.
        view.setTag(2131296568, this);
    }

    public abstract boolean setVariable(final int i, final Object another);

    public final void updateLiveDataRegistration(final int localFieldId, final MutableLiveData observable) {
        // Held true for the whole update and reset in finally, even if registration throws.
        this.isRebinding = true;
        try {
            // A null observable detaches the slot's listener but keeps the slot for reuse.
            if (observable == null) {
                final BindingListenerRef listener = this.bindings[localFieldId];
                if (listener != null) {
                    listener.unbind();
                }
            } else {
                final BindingListenerRef listener = this.bindings[localFieldId];
                if (listener == null) {
                    updateRegistration(localFieldId, observable, ViewDataBinding.strongRefFactory);
                } else if (listener.value != observable) {
                    listener.unbind();
                    updateRegistration(localFieldId, observable, ViewDataBinding.strongRefFactory);
                }
            }
        } finally {
            this.isRebinding = false;
        }
    }
}
