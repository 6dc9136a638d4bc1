/*
 * Translates the children of a RelativeLayout vertically as an attached RecyclerView or ScrollView
 * scrolls, and supplies a blank filler header so the list content starts below the toolbar. The
 * scroll listeners built in init pass each scroll delta to updateChildTranslations. That method
 * gives each child a translation from its layout params' scrollFlags and the current scroll
 * offset, then places flag 3 and 6 children from the stored minOffset of their target views,
 * ordered by dependency depth. onLayout keeps the filler header as tall as the toolbar minus the
 * list's top padding and recomputes minHeight, which autoScrollToMagnet uses to snap an idle
 * RecyclerView. Each child's progress, derived from its translation, drives an optional animator;
 * several animator implementations are nested below.
 */
package com.fennenex.utillibrary.CustomViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.utillibrary.Interfaces.ProGuardSafe;

import java.util.ArrayList;

import unnamed.ConcatAdapter;
import androidx.core.math.MathUtils;
import unnamed.ToolbarAttrs;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ScrollableToolbar extends RelativeLayout {

    /**
     * Duration in milliseconds given to ViewCompat.animate when updateChildTranslations runs with
     * scrollType 12, 13, 14 or 15.
     */
    private static final long DEFAULT_ANIMATION_DURATION = 200;
    /**
     * Compared in autoScrollToMagnet with the absolute accumulated delta; init replaces it with
     * the styled attribute value when one is present.
     */
    private static final float DEFAULT_MAGNET_THRESHOLD = 50;

    /**
     * Set after autoScrollToMagnet starts a smoothScrollBy, so that the idle state ending that
     * scroll clears the mark instead of snapping again.
     */
    public boolean smoothScrolling;

    /**
     * Cache filled by getSortedDependents, rebuilt only while dependencyDirty is set, so between
     * rebuilds it holds the list from the last rebuild rather than the caller's argument.
     */
    public ArrayList<View> sortedDependents = new ArrayList<>();

    /**
     * When false, the next scroll callback skips the translation update and sets this back to
     * true, so clearing it suppresses exactly one callback.
     */
    public boolean nextToolbarScrollEnabled;

    /**
     * Sum of RecyclerView dy values since the last reset; accumulateScrollDelta(0) resets it on
     * idle and on configuration change.
     */
    public int totalScrollDelta;
    public RecyclerView recyclerView;
    public ConcatAdapter adapter;
    public ScrollView scrollView;
    /**
     * Blank view created in init; setDependentRecyclerView adds it as the ConcatAdapter header and
     * onLayout sizes its height.
     */
    public View fillerHeader;

    /**
     * Previous ScrollView scrollY, so scrollChangedListener can turn absolute positions into a
     * delta.
     */
    public int lastScrollY;
    /**
     * Largest collapsed height of any child plus the RecyclerView top padding, as computed by
     * computeMinHeight.
     */
    public int minHeight;
    /**
     * Set whenever a target view or layout mode may have changed, forcing getSortedDependents to
     * re-sort.
     */
    public boolean dependencyDirty = false;

    /**
     * Posted rather than run inline so the header's requestLayout happens on a later pass of the
     * UI thread's message queue, outside the layout in progress.
     */
    public Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (fillerHeader != null) {
                fillerHeader.requestLayout();
            }
        }
    };

    /**
     * Attached to every animated translation in updateChildTranslations.
     */
    public ViewPropertyAnimatorUpdateListener animationUpdateListener = new ViewPropertyAnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(View view) {
            // No translation callback is dispatched.
        }
    };

    /**
     * Created once in init; the same instance must be passed to removeOnScrollListener, which is
     * why it is kept in a field.
     */
    public RecyclerView.OnScrollListener scrollListener;
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public Context context;
    /**
     * Set by the requestLayout override; lets onLayout do its work even when bounds are unchanged,
     * and is cleared only after translations are reapplied with a list attached.
     */
    public boolean layoutPending;
    public boolean magnet;
    /**
     * Forces onLayout to refresh the header even when its height is unchanged; refreshFillerHeader
     * clears it.
     */
    public boolean headerNeedsRefresh = false;
    public float magnetThreshold;
    public long animationDuration;

    public OnHeaderSizeChangedListener headerSizeChangedListener;

    /**
     * All setup is done in init, including reading the styled attributes when attrs is non-null.
     */
    public ScrollableToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reset total delta in order to cancel any potential magnet scroll
        accumulateScrollDelta(0);
        // requestLayout also sets layoutPending, so the next onLayout reapplies translations even
        // if the bounds stay the same.
        requestLayout();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children exist, so findViewById can resolve the anchorId of flag 3
        // and 6 children.
        resolveOrphanDependencies();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Nothing to update unless the bounds changed or a requestLayout is still pending.
        if (!changed && !layoutPending) {
            return;
        }

        if (fillerHeader != null) {
            // For example, a 300px toolbar over a RecyclerView with 56px top padding gives a 244px
            // header, so header plus padding equals the toolbar height.
            int height = b - t;

            if (recyclerView != null) {
                // The header takes the list's drawing cache background color so the gap above the
                // content matches it.
                fillerHeader.setBackgroundColor(recyclerView.getDrawingCacheBackgroundColor());
                height -= recyclerView.getPaddingTop();
            }

            // Refreshing only on a real change avoids a notifyItemChanged on every layout pass.
            if (fillerHeader.getLayoutParams().height != height || headerNeedsRefresh) {
                fillerHeader.getLayoutParams().height = height;
                refreshFillerHeader();
            }
        }

        // A delta of 0 with scrollType 2 sets every child to match the current scroll offset after
        // the new layout.
        if ((recyclerView != null || scrollView != null) && layoutPending) {
            updateChildTranslations(0, 2);
            layoutPending = false;
        }

        // Runs last because computeMinHeight reads the children's heights and bottoms as just laid
        // out.
        computeMinHeight();
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this params type is accepted, since every method here casts child params to
        // ScrollableToolbarLayoutParams.
        return p instanceof ScrollableToolbarLayoutParams;
    }

    public RecyclerView getDependentRecyclerView() {
        return recyclerView;
    }

    @Override
    public ScrollableToolbarLayoutParams generateDefaultLayoutParams() {
        return new ScrollableToolbarLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ScrollableToolbarLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ScrollableToolbarLayoutParams(getContext(), attrs);
    }

    @Override
    public ScrollableToolbarLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ScrollableToolbarLayoutParams(p);
    }

    public View getFillerHeader() {
        return fillerHeader;
    }

    public int getMinHeight() {
        return minHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified height with size 0, so the toolbar takes its children's natural height
        // whatever height the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void requestLayout() {
        layoutPending = true;
        super.requestLayout();
    }

    /**
     * Returns the visible child with flag 0, 5 or 6 that is lowest while still strictly above the
     * dependent, or null. For example, flag 0 children at y 0 and 100 and a dependent at y 150
     * give the child at 100; the dependent itself never qualifies because its Y is not greater
     * than its own.
     */
    public final View findAnchorView(View dependent) {
        View anchor = null;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            int layoutMode = ((ScrollableToolbarLayoutParams) child.getLayoutParams()).scrollFlags;

            if (layoutMode != 0 && layoutMode != 5 && layoutMode != 6
                    || child.getVisibility() != VISIBLE) {
                continue;
            }

            if (dependent.getY() > child.getY() && (anchor == null || anchor.getY() < child.getY())) {
                anchor = child;
            }
        }

        return anchor;
    }

    /**
     * Attach a RecyclerView to this toolbar.
     * <p/>
     * The adapter of the RecyclerView must already be a {@link ConcatAdapter}.
     * To wrap the current adapter with the filler header, use setDependentRecyclerView()
     *
     * @see ScrollableToolbar#setDependentRecyclerView(RecyclerView)
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        // Drops any bound ScrollView and the previous RecyclerView listener so only one list
        // drives the translations.
        resetDependents();

        this.recyclerView = recyclerView;
        // An adapter of any other non-null type throws ClassCastException here.
        this.adapter = (ConcatAdapter) recyclerView.getAdapter();
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * True while the child's bottom, moved up by the scroll, is still below offset. For example,
     * bottom 200, scroll 120 and offset 56 give 80 > 56, so the child is pinned. With a
     * RecyclerView it also needs the filler header visible or the scroll at 0.
     */
    public final boolean shouldPinChild(View child, int scroll, float offset) {
        if (scrollView != null) {
            return child.getBottom() - scroll > offset;
        } else if (recyclerView != null) {
            return (isFillerAttached() || scroll == 0) && child.getBottom() - scroll > offset;
        }

        return false;
    }

    /**
     * Detaches the recyclerView dependent to this toolbar from this toolbar
     *
     * @see ScrollableToolbar#setDependentRecyclerView(RecyclerView)
     */
    public void detachRecyclerView() {
        // Restores the wrapped adapter so the list keeps its items without the filler header.
        if (adapter != null) {
            recyclerView.setAdapter(adapter.getWrappedAdapter());
            adapter = null;
        }

        if (recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            recyclerView = null;
        }
    }

    /**
     * Unlike detachRecyclerView, leaves whatever adapter the RecyclerView holds in place.
     */
    public void resetDependents() {
        unbindScrollView();
        unbindRecyclerView();
    }

    /**
     * Clears the references and the scroll listener without restoring the wrapped adapter.
     */
    public final void unbindRecyclerView() {
        if (adapter != null) {
            adapter = null;
        }

        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView = null;
        }
    }

    public final void unbindScrollView() {
        if (scrollView != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            scrollView = null;
        }
    }

    /**
     * Stored in the layout params and read by animateChild on the next translation update; a null
     * argument is ignored, so an animator cannot be cleared through this method.
     */
    public void setChildAnimator(View view, ScrollableToolbarAnimator animator) {
        if (animator == null || view == null) {
            return;
        }

        ScrollableToolbarLayoutParams lp = (ScrollableToolbarLayoutParams) view.getLayoutParams();
        lp.animator = animator;
    }

    /**
     * Sets the targetView of the first argument's params to the second argument and marks the sort
     * order stale.
     */
    public void setChildDependency(View dependency, View dependent) {
        if (dependency == null || dependent == null) {
            return;
        }

        ScrollableToolbarLayoutParams lp = (ScrollableToolbarLayoutParams) dependency.getLayoutParams();
        lp.targetView = dependent;
        dependencyDirty = true;
    }

    /**
     * Translations are not reapplied here; the new mode takes effect on the next
     * updateChildTranslations call.
     */
    public void setChildLayoutMode(View view, int layoutMode) {
        if (view == null) {
            return;
        }

        ScrollableToolbarLayoutParams lp = (ScrollableToolbarLayoutParams) view.getLayoutParams();
        lp.scrollFlags = layoutMode;
        dependencyDirty = true;
        computeMinHeight();
        resolveDependency(view);
    }

    /**
     * Orders views by how many flag 3 or 6 views lie along their target chain, counted from each
     * view's target. A view without a targetView has depth 0. The insert index counts leading
     * entries of the sorted list with a lower depth. For example, depths [0, 1] keep
     * the order [a, b].
     */
    public final ArrayList<View> sortByDependencyDepth(ArrayList<View> views) {
        ArrayList<View> sortedList = new ArrayList<View>();
        int[] priorityList = new int[views.size()];
        int i = 0;

        for (View c : views) {
            int priority = 0;
            View target = ((ScrollableToolbarLayoutParams) c.getLayoutParams()).targetView;
            // Depth counting starts at the target's params, not the view's own, so a view's own
            // flag never adds to its depth.
            ScrollableToolbarLayoutParams curParams =
                    target != null ? (ScrollableToolbarLayoutParams) target.getLayoutParams() : null;

            // Depth counts only the pinned dependencies along the chain
            while (curParams != null && curParams.targetView != null) {
                // The walk ends only on reaching params whose targetView is null.
                int layoutMode = curParams.scrollFlags;

                if (layoutMode == 3 || layoutMode == 6) {
                    priority++;
                }
                curParams = (ScrollableToolbarLayoutParams) curParams.targetView.getLayoutParams();
            }

            // The new view goes before the first entry whose depth is equal or higher, so ties
            // come out in reverse order: depths [1, 1] for a then b give [b, a].
            int idx = 0;
            for (int j = 0; j < i; j++) {
                if (priority > priorityList[j]) {
                    idx++;
                } else {
                    break;
                }
            }

            // Shifts the parallel depth array so it stays aligned with sortedList after the
            // insert.
            System.arraycopy(priorityList, idx, priorityList, idx + 1, i - idx);
            priorityList[idx] = priority;
            i++;
            sortedList.add(idx, c);
        }
        return sortedList;
    }

    /**
     * The first pass sets and records a translation for every child except those with flags 3 and
     * 6. The second pass then copies recorded minOffset values into those dependents, so the order
     * of the two passes matters. scrollTypes 12 to 15 animate the change; others set it at once.
     */
    public final void updateChildTranslations(int scrollDelta, int scrollType) {
        boolean useRecyclerView;

        // Picks which view supplies the scroll offset; with both or neither attached nothing
        // moves.
        if (recyclerView == null && scrollView != null) {
            useRecyclerView = false;
        } else if (recyclerView != null && scrollView == null) {
            useRecyclerView = true;
        } else {
            // Exactly one of a RecyclerView or a ScrollView must be attached.
            return;
        }

        ArrayList<View> dependentsList = new ArrayList<>();

        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);
            final ScrollableToolbarLayoutParams lp = (ScrollableToolbarLayoutParams) child.getLayoutParams();
            float translation;

            switch (lp.scrollFlags) {
                case 0:
                    // Flag 0 keeps its translation; it is never set below but is still recorded in
                    // minOffset.
                    translation = child.getTranslationY();
                    break;

                case 1:
                    translation = child.getTranslationY() - scrollDelta;
                    // Fully collapsed translation. For example, bottom 200 and maxOffset 56 give
                    // -144, so repeated deltas of 30 move the child to -30, -60 and so on,
                    // stopping at -144.
                    float minTranslation = -child.getBottom() + lp.maxOffset;

                    if (scrollDelta > 0) {
                        // Equivalent to translation < minTranslation: scrolling up cannot move
                        // past the collapsed position.
                        if (-translation > -minTranslation) {
                            translation = minTranslation;
                        }
                    } else if (scrollDelta < 0) {
                        // Scrolling down cannot move the child below its laid-out position.
                        if (translation > 0) {
                            translation = 0;
                        }
                    } else if (scrollType == 4 || scrollType == 5 || scrollType == 14 || scrollType == 15) {
                        translation = minTranslation;
                    } else if (scrollType == 3 || scrollType == 13) {
                        translation = 0;
                    } else {
                        // Otherwise the position follows the absolute scroll offset, but only once
                        // the list has settled its layout and the filler is visible; for example,
                        // offset 100 with bottom 200 gives -100.
                        int verticalScrollOffset;
                        boolean isLayoutRequested;

                        if (useRecyclerView) {
                            verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                            isLayoutRequested = recyclerView.isLayoutRequested();
                        } else {
                            verticalScrollOffset = scrollView.getScrollY();
                            isLayoutRequested = scrollView.isLayoutRequested();
                        }

                        if (!isLayoutRequested && isFillerAttached()) {
                            if (verticalScrollOffset < child.getBottom()) {
                                translation = -verticalScrollOffset;
                            } else {
                                translation = child.getTranslationY();
                            }
                        } else {
                            translation = child.getTranslationY();
                        }
                    }

                    break;

                case 2:
                    // Starts collapsed at maxOffset - bottom and follows the scroll while
                    // shouldPinChild holds. With bottom 200 and maxOffset 56, scroll 100 gives
                    // -100, while scroll 160 leaves 40, not above 56, so it stays -144.
                    translation = lp.maxOffset - child.getBottom();
                    int scroll;

                    if (useRecyclerView) {
                        scroll = recyclerView.computeVerticalScrollOffset();
                    } else {
                        scroll = scrollView.getScrollY();
                    }

                    if (shouldPinChild(child, scroll, lp.maxOffset) && scrollType != 5) {
                        translation = -scroll;
                    }
                    break;

                case 4:
                    // Collapsed means the child's top is moved to 0: top 100, height 50 and bottom
                    // 150 give -100. The pin check holds while the scroll is below the child's
                    // top.
                    translation = child.getHeight() - child.getBottom();
                    int scroll2;
                    if (useRecyclerView) {
                        scroll2 = recyclerView.computeVerticalScrollOffset();
                    } else {
                        scroll2 = scrollView.getScrollY();
                    }

                    if (shouldPinChild(child, scroll2, child.getHeight())
                            && scrollType != 5 && scrollType != 15) {
                        // This step will translate the child to always be visible on the screen
                        translation = -scroll2;
                    }
                    break;

                case 3:
                case 6:
                    // Deferred to the second pass, which needs the targets' minOffset from this
                    // pass.
                    dependentsList.add(child);
                    translation = 0;
                    break;

                case 5:
                    // Like flag 4, but collapses to just under the anchor's bottom edge. With an
                    // anchor at y 0 and 56 tall, a child at top 100 with height 50 collapses to 50
                    // - 150 + 56 = -44, leaving its top at 56.
                    View anchor = findAnchorView(child);
                    int anchorOffset = anchor != null ? anchor.getHeight() + (int) anchor.getY() : 0;

                    translation = child.getHeight() - child.getBottom() + anchorOffset;

                    int scrollPosition;
                    if (useRecyclerView) {
                        scrollPosition = recyclerView.computeVerticalScrollOffset();
                    } else {
                        scrollPosition = scrollView.getScrollY();
                    }

                    // The anchor offset is added to the scroll so pinning ends when the child
                    // meets the anchor.
                    if (shouldPinChild(child, scrollPosition + anchorOffset, child.getHeight())
                            && scrollType != 5 && scrollType != 15) {
                        translation = -scrollPosition;
                    }
                    break;

                default:
                    translation = 0;
                    break;
            }

            // Flag 0 children are never moved here.
            if (lp.scrollFlags != 0) {
                if (scrollType == 15 || scrollType == 12 || scrollType == 13 || scrollType == 14) {
                    ViewCompat.animate(child).translationY(translation).setDuration(animationDuration).setUpdateListener(animationUpdateListener);
                } else {
                    child.setTranslationY(translation);
                }
            }

            // Dependents run their animator in the second pass, once their translation is known.
            if (lp.scrollFlags != 3 && lp.scrollFlags != 6) {
                animateChild(child, computeProgress(child));
            }

            // Recorded so dependents can copy this child's translation in the second pass.
            lp.minOffset = translation;
        }

        // May return the cached order from an earlier call, so dependentsList only matters when
        // the cache is stale.
        ArrayList<View> sortedList = getSortedDependents(dependentsList);

        for (View child : sortedList) {
            final ScrollableToolbarLayoutParams lp = (ScrollableToolbarLayoutParams) child.getLayoutParams();

            // The cached list can hold views from an earlier pass whose flags have since changed.
            if (lp.scrollFlags != 3 && lp.scrollFlags != 6) {
                continue;
            }

            // Resolves the anchorId lazily in case the target was not found when inflation
            // finished.
            resolveDependency(child);

            View dependency = lp.targetView;
            if (dependency == null) {
                continue;
            }

            float translation;

            // Flag 6 collapses under its anchor like flag 5, but follows its target when the
            // target is also flag 6, when the target's bottom is at or below the anchor's bottom,
            // or while the pin check holds.
            if (lp.scrollFlags == 6) {
                View anchor = findAnchorView(child);
                int anchorOffset = anchor != null ? anchor.getHeight() + (int) anchor.getY() : 0;

                translation = child.getHeight() - child.getBottom() + anchorOffset;

                int scroll;
                if (useRecyclerView) {
                    scroll = recyclerView.computeVerticalScrollOffset();
                } else {
                    scroll = scrollView.getScrollY();
                }

                boolean anchorBellow = false;
                if (((ScrollableToolbarLayoutParams) lp.targetView.getLayoutParams()).scrollFlags == 6) {
                    anchorBellow = true;
                } else if (lp.targetView.getY() + lp.targetView.getHeight() >= anchorOffset) {
                    anchorBellow = true;
                }

                if (anchorBellow || shouldPinChild(child, scroll + anchorOffset, child.getHeight())) {
                    translation = ((ScrollableToolbarLayoutParams) lp.targetView.getLayoutParams()).minOffset;
                }

            } else {
                // Flag 3 moves exactly with its target. Depth sorting processes a target that is
                // itself flag 3 or 6 earlier, so its minOffset is already updated.
                translation = ((ScrollableToolbarLayoutParams) dependency.getLayoutParams()).minOffset;
            }

            if (scrollType == 15 || scrollType == 12 || scrollType == 13 || scrollType == 14) {
                ViewCompat.animate(child).translationY(translation).setDuration(animationDuration).setUpdateListener(animationUpdateListener);
            } else {
                child.setTranslationY(translation);
            }

            lp.minOffset = translation;
            animateChild(child, computeProgress(child));
        }
    }

    /**
     * On the next layout refreshFillerHeader then posts layoutRunnable instead of notifying the
     * adapter.
     */
    public void requestHeaderRefresh() {
        headerNeedsRefresh = true;
        requestLayout();
    }

    public void setDependentRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        // Detaching first restores the earlier list's original adapter, so passing the same
        // RecyclerView twice wraps its adapter only once.
        this.detachRecyclerView();
        this.unbindScrollView();

        this.recyclerView = recyclerView;
        this.adapter = new ConcatAdapter(this.recyclerView.getAdapter());
        this.recyclerView.setAdapter(adapter);
        this.adapter.addHeader(fillerHeader);

        // attachRecyclerView clears both fields, reads back the ConcatAdapter just installed and
        // registers the scroll listener.
        this.attachRecyclerView(recyclerView);
    }

    public void setEnableNextToolbarScroll(boolean enabled) {
        this.nextToolbarScrollEnabled = enabled;
    }

    /**
     * The view must already carry layout params; its height starts at this toolbar's bottom edge
     * and onLayout corrects it.
     */
    public void setFillerHeader(View view) {
        fillerHeader = view;

        if (fillerHeader != null) {
            fillerHeader.getLayoutParams().height = getBottom();
            post(layoutRunnable);
        }
    }

    /**
     * Sets the auto magnet scroll.
     * <p/>
     * The magnet scroll moves the list so the header ends either fully expanded or collapsed,
     * helping the user to have a more visible view of his content.
     *
     * @param value
     */
    public void setMagnet(boolean value) {
        // Read when the RecyclerView next goes idle, in autoScrollToMagnet.
        magnet = value;
    }

    /**
     * Sets the magnet threshold.
     * <p/>
     * The magnet scroll moves the list so the header ends either fully expanded or collapsed,
     * helping the user to have a more visible view of his content. But if the user moves a little
     * amount of pixels, the magnet scroll will move the list to the invert position of what he wants.
     * This is where the magnet threshold enter, if the user move any amount of pixels bellow
     * the threshold, the scroll will move to the position he previously was.
     * <p/>
     * Default magnetThreshold is 50px.
     *
     * @param magnetThreshold
     */
    public void setMagnetThreshold(float magnetThreshold) {
        // In pixels, compared with the absolute accumulated delta.
        this.magnetThreshold = magnetThreshold;
    }

    /**
     * Sets a listener to get a callback when the FillerHeader size changes.
     *
     * @param listener
     */
    public void setOnHeaderSizeChangedListener(OnHeaderSizeChangedListener listener) {
        // Called from refreshFillerHeader with the header params' width and height; for the header
        // made in init the width is the MATCH_PARENT value.
        headerSizeChangedListener = listener;
    }

    public void setOnTranslatedListener(OnTranslatedListener listener) {
        // The listener is ignored.
    }

    /**
     * Defaults are set first so the styled attributes can override them, and the listeners are
     * built last.
     */
    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        fillerHeader = new View(context);
        minHeight = 0;
        totalScrollDelta = 0;
        smoothScrolling = false;
        magnet = false;
        layoutPending = true;
        nextToolbarScrollEnabled = true;
        magnetThreshold = DEFAULT_MAGNET_THRESHOLD;
        animationDuration = DEFAULT_ANIMATION_DURATION;
        // Before the first layout the top and bottom are both 0, so the header starts 0px tall
        // until onLayout sizes it.
        fillerHeader.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, getBottom() - getTop()));

        if (attrs != null) {
            // Only the magnet flag and its threshold come from attributes; recycle runs in finally
            // even if reading fails.
            TypedArray a = context.obtainStyledAttributes(attrs, ToolbarAttrs.SCROLLABLE_TOOLBAR);

            try {
                magnet = a.getBoolean(ToolbarAttrs.MAGNET, magnet);
                magnetThreshold = a.getDimension(ToolbarAttrs.MAGNET_THRESHOLD, magnetThreshold);
            } finally {
                a.recycle();
            }
        }

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // On idle a magnet snap runs unless this idle ends a magnet smooth scroll; the
                // accumulated delta is reset either way.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!smoothScrolling) {
                        autoScrollToMagnet(totalScrollDelta);
                    } else {
                        smoothScrolling = false;
                    }
                    accumulateScrollDelta(0);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    smoothScrolling = false;
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    smoothScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy both moves the children and counts toward the magnet delta; when disabled,
                // this callback is skipped once and the flag reset.
                if (nextToolbarScrollEnabled) {
                    updateChildTranslations(dy, 2);
                    accumulateScrollDelta(dy);
                } else {
                    nextToolbarScrollEnabled = true;
                }
            }
        };

        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The ScrollView path keeps no accumulated delta, and magnet snapping runs only
                // from the RecyclerView listener.
                int scrollDelta = scrollView.getScrollY() - lastScrollY;
                lastScrollY = scrollView.getScrollY();

                if (nextToolbarScrollEnabled) {
                    updateChildTranslations(scrollDelta, 2);
                } else {
                    nextToolbarScrollEnabled = true;
                }
            }
        };
    }

    /**
     * A delta of 0 resets rather than adds: 30 then -10 give 20, then 0 gives 0. An onScrolled dy
     * of 0 therefore also resets the sum.
     */
    public final void accumulateScrollDelta(int delta) {
        if (delta == 0) {
            totalScrollDelta = 0;
        } else {
            totalScrollDelta = totalScrollDelta + delta;
        }
    }

    /**
     * The params' interpolator must be non-null when an animator is set; the progress is passed
     * unclamped.
     */
    public final void animateChild(View view, float progress) {
        ScrollableToolbarLayoutParams lp = (ScrollableToolbarLayoutParams) view.getLayoutParams();
        if (lp.animator != null) {
            lp.animator.animate(view, lp.interpolator.getInterpolation(progress));
        }
    }

    /**
     * With bottom 300, minHeight 56, padding 0 and scroll 100, a delta of 80 scrolls by 144 to
     * collapse, -80 scrolls back to the top, and 20, below a threshold of 50, is flipped to -20
     * and also returns to the top. A delta of 0 does nothing.
     */
    public final void autoScrollToMagnet(int delta) {
        int scrollPosition = recyclerView.computeVerticalScrollOffset();

        if (isFillerAttached() && magnet) {
            // the scroll is already past the collapsible part of the header
            if (isFillerAttached() && scrollPosition > getBottom() - minHeight) {
                return;
            } else {
                // A movement below the threshold goes back to the previous position
                if (Math.abs(delta) < magnetThreshold) {
                    delta = -delta;
                }

                if (delta > 0) {
                    int diff = getBottom() - scrollPosition - minHeight + recyclerView.getPaddingTop();
                    recyclerView.smoothScrollBy(0, diff);
                    smoothScrolling = true;
                } else if (delta < 0) {
                    recyclerView.smoothScrollBy(0, -scrollPosition);
                    smoothScrolling = true;
                }
            }
        }
    }

    /**
     * Takes the largest collapsed height over all children: maxOffset for flags 1 and 2, the
     * child's height for flags 4 and 5, and for flags 3 and 6 the gap between the child's and its
     * dependency's bottoms plus the dependency's maxOffset. Flag 0 contributes nothing.
     */
    public final void computeMinHeight() {
        int childCount = getChildCount();
        int maxHeightFlagReference = 0;
        int offset = 0;

        if (recyclerView != null) {
            offset = recyclerView.getPaddingTop();
        }

        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            ScrollableToolbarLayoutParams lp = (ScrollableToolbarLayoutParams) child.getLayoutParams();

            switch (lp.scrollFlags) {
                case 2:
                    if (lp.maxOffset > maxHeightFlagReference) {
                        maxHeightFlagReference = (int) lp.maxOffset;
                    }
                    break;
                case 1:
                    if (lp.maxOffset > maxHeightFlagReference) {
                        maxHeightFlagReference = (int) lp.maxOffset;
                    }
                    break;
                case 4:
                    if (child.getHeight() > maxHeightFlagReference) {
                        maxHeightFlagReference = child.getHeight();
                    }
                    break;
                case 3:
                case 6:
                    int pinnedMinOffset = 0;
                    if (lp.anchorId != -1) {
                        View dependency = getDependencyOf(child);
                        if (dependency != null) {
                            // For example, a child bottom of 150 over a dependency bottom of 100
                            // with maxOffset 56 gives 50 + 56 = 106.
                            int dependencyOffset = child.getBottom() - dependency.getBottom();
                            pinnedMinOffset = (int) (dependencyOffset + ((ScrollableToolbarLayoutParams) dependency.getLayoutParams()).maxOffset);
                        }
                    }
                    if (pinnedMinOffset > maxHeightFlagReference) {
                        maxHeightFlagReference = pinnedMinOffset;
                    }
                    break;
                case 5:
                    if (child.getHeight() > maxHeightFlagReference) {
                        maxHeightFlagReference = child.getHeight();
                    }

                default:
                    break;
            }
        }

        minHeight = maxHeightFlagReference + offset;
    }

    public final float computeProgress(View child) {
        return computeProgressFrom(child, 0);
    }

    /**
     * Progress is 0 at translation 0 and 1 at translation -threshold. With bottom 200 and
     * maxOffset 56 the threshold is 144, so translationY -72 gives 1 - (72 / 144) = 0.5. Flags 3
     * and 6 with no threshold set take their dependency's progress, and recIteration reaching the
     * child count means the chain loops.
     */
    public final float computeProgressFrom(View child, int recIteration) {
        if (recIteration == getChildCount()) {
            throw new IllegalStateException("Circular dependencies(PINNED_RELATIVE) cannot exist in " +
                    ScrollableToolbar.this.getClass().getName());
        }
        ScrollableToolbarLayoutParams lp = (ScrollableToolbarLayoutParams) child.getLayoutParams();
        float threshold = lp.threshold;

        // -1 means the params set no threshold, so one is derived from the child's geometry.
        if (threshold == -1) {
            switch (lp.scrollFlags) {
                case 4:
                case 5:
                    // For flags 4 and 5 the threshold is the child's top, the distance it travels
                    // to reach 0.
                    threshold = child.getBottom() - child.getHeight();
                    break;
                case 3:
                case 6:
                    View p = getDependencyOf(child);
                    if (p != null) {
                        return computeProgressFrom(p, recIteration + 1);
                    }
                    break;
                default:
                    threshold = child.getBottom() - lp.maxOffset;
                    break;
            }
        }
        // Guards the division below; a zero threshold counts as fully progressed.
        if (threshold == 0) {
            return 1;
        }
        return 1 - ((child.getTranslationY() + threshold) / threshold);
    }

    /**
     * Resolves the anchorId first so the target is found even before onFinishInflate has run; may
     * return null.
     */
    public final View getDependencyOf(View child) {
        resolveDependency(child);
        ScrollableToolbarLayoutParams lp = (ScrollableToolbarLayoutParams) child.getLayoutParams();
        return lp.targetView;
    }

    /**
     * Re-sorts only when dirty; otherwise the cached list is returned whatever is passed in.
     */
    public final ArrayList<View> getSortedDependents(ArrayList<View> dependentList) {
        if (sortedDependents == null || dependencyDirty) {
            dependencyDirty = false;
            sortedDependents = sortByDependencyDepth(dependentList);
        }
        return sortedDependents;
    }

    /**
     * For a RecyclerView the header holder at adapter position 0 must exist, be attached and reach
     * below the top padding, meaning part of it is visible; for a ScrollView attachment alone
     * counts.
     */
    public final boolean isFillerAttached() {
        if (fillerHeader == null) {
            return false;
        }

        if (recyclerView != null) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);

            if (holder != null && holder.itemView != null) {
                View fillerViewHolder = holder.itemView;

                return ViewCompat.isAttachedToWindow(fillerViewHolder) && fillerViewHolder.getBottom() > recyclerView.getPaddingTop();
            }
            return false;
        } else if (scrollView != null) {
            return ViewCompat.isAttachedToWindow(fillerHeader);
        } else {
            return false;
        }
    }

    /**
     * A forced refresh or a ScrollView only relayouts the header, while a RecyclerView rebinds
     * position 0 so the list picks up the new height.
     */
    public final void refreshFillerHeader() {
        if (fillerHeader != null) {
            if (headerNeedsRefresh) {
                post(layoutRunnable);
                headerNeedsRefresh = false;
            } else {
                if (recyclerView != null) {
                    adapter.notifyItemChanged(0);
                } else if (scrollView != null) {
                    post(layoutRunnable);
                }
            }

            if (headerSizeChangedListener != null) {
                headerSizeChangedListener.onHeaderSizeChanged(fillerHeader.getLayoutParams().width, fillerHeader.getLayoutParams().height);
            }
        }
    }

    /**
     * Looks up the anchorId only when no target is set; findViewById searches this toolbar's
     * subtree and may return null, yet the order is marked stale either way.
     */
    public final void resolveDependency(View child) {
        ScrollableToolbarLayoutParams lp = (ScrollableToolbarLayoutParams) child.getLayoutParams();
        if (lp.targetView == null && lp.anchorId != -1) {
            lp.targetView = findViewById(lp.anchorId);
            dependencyDirty = true;
        }
    }

    /**
     * Only flag 3 and 6 children have targets that need resolving.
     */
    public final void resolveOrphanDependencies() {
        for (int i = 0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            ScrollableToolbarLayoutParams lp = (ScrollableToolbarLayoutParams) v.getLayoutParams();

            if ((lp.scrollFlags == 3 || lp.scrollFlags == 6) &&
                    lp.targetView == null) {
                resolveDependency(v);
            }
        }
    }

    /**
     * Receives the header's layout-params width and height from refreshFillerHeader.
     */
    public interface OnHeaderSizeChangedListener {
        void onHeaderSizeChanged(int width, int height);
    }

    /**
     * Accepted by setOnTranslatedListener, which keeps no reference to it.
     */
    public interface OnTranslatedListener {
    }

    /**
     * Animator applied to a child of the toolbar based on the scroll progress.
     * <p/>
     * Implement the animate method with your desired behavior, the progress param is the
     * interpolated scroll progress of the child and the child param is the child that is
     * been scrolled.
     */
    public interface ScrollableToolbarAnimator extends ProGuardSafe {
        /**
         * progress is the interpolated value and may fall outside 0 to 1, so implementations clamp
         * it themselves.
         */
        void animate(View child, float progress);
    }

    /**
     * Increase the scale x and y of a View based on the progress
     */
    public static class IncreaseScaleAnimator implements ScrollableToolbarAnimator {
        public IncreaseScaleAnimator() {
        }

        @Override
        public void animate(View child, float progress) {
            // Clamping keeps the scale from going negative or above full size when progress
            // overshoots.
            float value = MathUtils.clamp(progress, 0, 1);
            child.setScaleX(value);
            child.setScaleY(value);
        }
    }

    /**
     * Decrease the scale x and y of a View based on the progress
     */
    public static class DecreaseScaleAnimator implements ScrollableToolbarAnimator {
        public DecreaseScaleAnimator() {
        }

        @Override
        public void animate(View child, float progress) {
            // Inverse of IncreaseScaleAnimator: full size at progress 0, zero at 1.
            float value = 1 - MathUtils.clamp(progress, 0, 1);
            child.setScaleX(value);
            child.setScaleY(value);
        }
    }

    /**
     * Increase the alpha between 0 and 1 based on the progress
     */
    public static class IncreaseAlphaAnimator implements ScrollableToolbarAnimator {
        public IncreaseAlphaAnimator() {
        }

        @Override
        public void animate(View child, float progress) {
            // Fully transparent at progress 0 and opaque at 1.
            child.setAlpha(MathUtils.clamp(progress, 0, 1));
        }
    }

    /**
     * Decrease the alpha between 0 and 1 based on the progress
     */
    public static class DecreaseAlphaAnimator implements ScrollableToolbarAnimator {
        public DecreaseAlphaAnimator() {
        }

        @Override
        public void animate(View child, float progress) {
            // Opaque at progress 0 and transparent at 1.
            float value = 1 - MathUtils.clamp(progress, 0, 1);
            child.setAlpha(value);
        }
    }

    /**
     * Hides a View by animating its scale x and y and its alpha to 0 once the progress reaches 1,
     * and shows it again below that
     */
    public static class DisappearOnThresholdAnimator implements ScrollableToolbarAnimator {

        /**
         * isVisible holds the state reached at the end of the last animation; the animating flags
         * stop the same animation restarting on every scroll frame.
         */
        Boolean isVisible;
        Boolean animatingOut;
        Boolean animatingIn;

        public DisappearOnThresholdAnimator() {
            super();

            this.animatingOut = false;
            this.animatingIn = false;
            this.isVisible = true;
        }

        private void animateIn(final View child) {
            ViewCompat.animate(child).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(200)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            // The child must be visible before the fade-in starts or the animation
                            // would not be seen.
                            child.setVisibility(View.VISIBLE);
                            animatingIn = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            animatingIn = false;
                            isVisible = true;
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    }).start();
        }

        private void animateOut(final View child) {
            ViewCompat.animate(child).scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(200)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            child.setVisibility(View.VISIBLE);
                            animatingOut = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            // Both flags become false; INVISIBLE keeps the child's space in the
                            // layout.
                            isVisible = animatingOut = false;
                            view.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    }).start();
        }

        private void updateChildVisibility(View child, float progress) {
            // While hiding, isVisible stays true until the end, so progress dropping below 1
            // mid-animation starts no fade-in until the next call after that.
            if (progress >= 1) {
                if (animatingOut == false && isVisible == true) {
                    animateOut(child);
                }
            } else {
                if (animatingIn == false && isVisible == false) {
                    animateIn(child);
                }
            }
        }

        @Override
        public void animate(View child, float progress) {
            updateChildVisibility(child, progress);
        }
    }

    /**
     * Hides a View by animating its scale y and its alpha to 0 once the progress reaches 1,
     * and shows it again below that
     */
    public static class ScaleYOnThresholdAnimator implements ScrollableToolbarAnimator {

        Boolean isVisible;
        Boolean animatingOut;
        Boolean animatingIn;

        public ScaleYOnThresholdAnimator() {
            super();

            this.animatingOut = false;
            this.animatingIn = false;
            this.isVisible = true;
        }

        private void animateIn(final View child) {
            // A pivot of 0 makes the scale grow from the child's top edge.
            child.setPivotY(0.0f);
            ViewCompat.animate(child).scaleY(1.0f).alpha(1.0f).setDuration(200)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            child.setVisibility(View.VISIBLE);
                            animatingIn = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            animatingIn = false;
                            isVisible = true;
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    }).start();
        }

        private void animateOut(final View child) {
            // Shrinks toward the top edge rather than the center.
            child.setPivotY(0.0f);
            ViewCompat.animate(child).scaleY(0.0f).alpha(0.0f).setDuration(200)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            child.setVisibility(View.VISIBLE);
                            animatingOut = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            isVisible = animatingOut = false;
                            // GONE, unlike the INVISIBLE used by DisappearOnThresholdAnimator,
                            // removes the child's space from the layout.
                            view.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    }).start();
        }

        private void updateChildVisibility(View child, float progress) {
            // Progress of 1 or more collapses the child and anything lower restores it; a call is
            // ignored while the matching animation runs or the state is already reached.
            if (progress >= 1) {
                if (animatingOut == false && isVisible == true) {
                    animateOut(child);
                }
            } else {
                if (animatingIn == false && isVisible == false) {
                    animateIn(child);
                }
            }
        }

        @Override
        public void animate(View child, float progress) {
            updateChildVisibility(child, progress);
        }
    }
}
