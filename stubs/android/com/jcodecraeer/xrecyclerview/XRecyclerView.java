// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView with a pull-to-refresh header row and a load-more footer.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The footer row is always counted after the items, and its height is set to zero when load-more
 * is off; the library instead leaves the footer out of the count while load-more is off.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_VIEW = 10002;

    private final List<View> headerViews = new ArrayList<>();
    private TextView refreshHeader;
    private TextView footerView;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int refreshHeight;
    private float lastY = -1;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + wrapAdapter.headerCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + wrapAdapter.headerCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + wrapAdapter.headerCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyDataSetChanged();
        }
    };

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        refreshHeader = new TextView(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setText("下拉刷新");
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        setRowHeight(footerView, enabled ? refreshHeight : 0);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the text and collapses the header at once, whereas the library first shows a
     * refresh-done state and shrinks the header after a short delay.
     */
    public void refreshComplete() {
        refreshing = false;
        refreshHeader.setText("下拉刷新");
        setRowHeight(refreshHeader, 0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footerView.setText("");
    }

    /** Ends the refresh for page 1 and the load-more for a later page. */
    public void autoComplete(int pageNo) {
        if (pageNo == 1) {
            refreshComplete();
        } else {
            loadMoreComplete();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) wrapAdapter.adapter.unregisterAdapterDataObserver(observer);
        wrapAdapter = new WrapAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter != null && wrapAdapter.isItem(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Load-more is checked on every scroll step and only under a LinearLayoutManager, which
        // includes GridLayoutManager; the library checks when scrolling turns idle and also
        // handles StaggeredGridLayoutManager.
        if (loadingListener == null || !loadingMoreEnabled || refreshing || loadingMore || wrapAdapter == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int count = wrapAdapter.getItemCount();
        if (layoutManager.findLastVisibleItemPosition() >= count - 2 && count > layoutManager.getChildCount()) {
            loadingMore = true;
            footerView.setText("正在加载...");
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean onTop = refreshHeader.getParent() != null;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) lastY = e.getRawY();
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                int height = refreshHeader.getLayoutParams().height;
                if (onTop && pullRefreshEnabled && !refreshing && loadingListener != null && (dy > 0 || height > 0)) {
                    int newHeight = Math.max(0, (int) (height + dy / 2));
                    refreshHeader.setText(newHeight > refreshHeight ? "释放立即刷新" : "下拉刷新");
                    setRowHeight(refreshHeader, newHeight);
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (onTop && pullRefreshEnabled && !refreshing && loadingListener != null) {
                    if (refreshHeader.getLayoutParams().height > refreshHeight) {
                        refreshing = true;
                        refreshHeader.setText("正在刷新...");
                        setRowHeight(refreshHeader, refreshHeight);
                        loadingListener.onRefresh();
                    } else {
                        setRowHeight(refreshHeader, 0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private void setRowHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        int headerCount() {
            return 1 + headerViews.size();
        }

        boolean isItem(int position) {
            return position >= headerCount() && position < headerCount() + adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position < headerCount()) return TYPE_HEADER_VIEW + position - 1;
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return adapter.getItemViewType(position - headerCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) return new RowHolder(refreshHeader);
            if (viewType == TYPE_FOOTER) return new RowHolder(footerView);
            if (viewType >= TYPE_HEADER_VIEW && viewType < TYPE_HEADER_VIEW + headerViews.size()) {
                return new RowHolder(headerViews.get(viewType - TYPE_HEADER_VIEW));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isItem(position)) adapter.onBindViewHolder(holder, position - headerCount());
        }
    }

    private static class RowHolder extends ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
