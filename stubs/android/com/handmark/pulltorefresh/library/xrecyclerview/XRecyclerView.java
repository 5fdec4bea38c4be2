/*
 * Small replacement for XRecyclerView, which the app imports from
 * com.handmark.pulltorefresh.library.xrecyclerview and which no registry serves. A support
 * RecyclerView whose adapter is wrapped with a refresh header (first row) and a load-more footer
 * (last row), each one row across the whole width. When the last item comes into view while more
 * may come, the footer shows a spinner and LoadingListener.onLoadMore is called; refreshComplete
 * ends that (more may come), refreshCompleteNoMore ends it for good until the next
 * refreshComplete. With pull refresh enabled, a drag down at the top opens the header; released
 * past its height it calls onRefresh. Every progress style is drawn as one plain spinner.
 */
package com.handmark.pulltorefresh.library.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;
    private static final float FRICTION = 2f;

    private final FrameLayout refreshHeader;
    private final ImageView arrowView;
    private final ProgressBar refreshProgress;
    private final LinearLayout loadMoreFooter;
    private final ProgressBar loadMoreProgress;
    private final TextView noMoreText;
    private final int headerHeight;

    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = dp(60);

        // The header here holds only an arrow and a spinner. The library's refresh header also
        // shows a status text and the time of the last refresh.
        refreshHeader = new FrameLayout(context);
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        arrowView = new ImageView(context);
        refreshHeader.addView(arrowView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        refreshProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        refreshProgress.setVisibility(View.GONE);
        refreshHeader.addView(refreshProgress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        loadMoreFooter = new LinearLayout(context);
        loadMoreFooter.setGravity(Gravity.CENTER);
        loadMoreFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        loadMoreProgress.setVisibility(View.GONE);
        loadMoreFooter.addView(loadMoreProgress);
        noMoreText = new TextView(context);
        noMoreText.setText("没有更多了");
        noMoreText.setVisibility(View.GONE);
        loadMoreFooter.addView(noMoreText);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    /**
     * The style codes pick a spinner in the library; this replacement draws one plain spinner.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * As setRefreshProgressStyle: one plain spinner for every style.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled && !refreshing) {
            setHeaderHeight(0);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * Ends a refresh or a page load; more pages may come.
     */
    public void refreshComplete() {
        finishLoading();
        noMore = false;
        noMoreText.setVisibility(View.GONE);
    }

    /**
     * Ends a refresh or a page load; no more pages will come until the next refreshComplete.
     */
    public void refreshCompleteNoMore() {
        finishLoading();
        noMore = true;
        noMoreText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        applyFullWidthRows();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applyFullWidthRows();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lastY == -1) {
            lastY = event.getRawY();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - lastY;
                lastY = event.getRawY();
                if (canPullRefresh() && isOnTop() && (dy > 0 || refreshHeader.getLayoutParams().height > 0)) {
                    setHeaderHeight(Math.max(0, Math.min(getHeight(), (int) (refreshHeader.getLayoutParams().height + dy / FRICTION))));
                    if (refreshHeader.getLayoutParams().height > 0) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (canPullRefresh() && isOnTop()) {
                    if (refreshHeader.getLayoutParams().height >= headerHeight) {
                        startRefreshing();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean canPullRefresh() {
        return pullRefreshEnabled && !refreshing && !loadingMore && loadingListener != null;
    }

    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    private void startRefreshing() {
        refreshing = true;
        setHeaderHeight(headerHeight);
        arrowView.setVisibility(View.GONE);
        refreshProgress.setVisibility(View.VISIBLE);
        loadingListener.onRefresh();
    }

    private void finishLoading() {
        refreshing = false;
        loadingMore = false;
        setHeaderHeight(0);
        arrowView.setVisibility(View.VISIBLE);
        refreshProgress.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.GONE);
    }

    /**
     * Heights are set at once, so the header opens and closes here without the animation the
     * library runs when the header settles or hides.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = refreshHeader.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            refreshHeader.setLayoutParams(params);
        }
    }

    /**
     * Calls onLoadMore once the last item shows, unless a load or refresh is running or no more
     * pages come.
     */
    private void checkLoadMore() {
        if (loadingListener == null || wrapAdapter == null || refreshing || loadingMore || noMore
                || wrapAdapter.inner.getItemCount() == 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Only linear and grid managers get past this check in this stub, so a
        // StaggeredGridLayoutManager never triggers onLoadMore. The library also reads the
        // staggered manager's last visible positions.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int lastItem = wrapAdapter.getItemCount() - 2;
        // In this stub the load fires even when every item fits on screen, and it also fires from
        // onScrolled while scrolling is still under way. The library checks only when scrolling
        // stops, and only when there are more items than visible children.
        if (lastVisible >= lastItem) {
            loadingMore = true;
            loadMoreProgress.setVisibility(View.VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    /**
     * In a grid, the header and footer rows take the whole width.
     */
    private void applyFullWidthRows() {
        if (getLayoutManager() instanceof GridLayoutManager && wrapAdapter != null) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter.isHeaderOrFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The app's adapter with the refresh header before its items and the footer after them; it
     * passes the app adapter's changes on with positions moved by the header.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter inner;

        WrapAdapter(Adapter adapter) {
            this.inner = adapter;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + 1, toPosition + 1);
                }
            });
        }

        boolean isHeaderOrFooter(int position) {
            return position == 0 || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedViewHolder(refreshHeader);
            } else if (viewType == TYPE_LOAD_MORE_FOOTER) {
                return new FixedViewHolder(loadMoreFooter);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isHeaderOrFooter(position)) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
