/*
 * Shows a pull-to-refresh list screen. After the layout is inflated, the two view fields are
 * bound. Then init puts a TestAdapter into the list and attaches a paging listener that resets or
 * advances pageNo before asking for data.
 */
package com.zj.sjb.test.activity;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.test.adapter.TestAdapter;

public class Test1Activity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.srf)
    SwipeRefreshLayout swipeRefreshLayout;

    TestAdapter adapter;
    /**
     * Page counter that starts at 1. onRefresh sets it back to 1 and onLoadMore adds one, each
     * before calling getData.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);
        // Binding has to come after setContentView, because the views it looks up exist only once
        // the layout is inflated. init then relies on xrv being set.
        ButterKnife.bind(this);
        init();
    }

    public void init()
    {
        adapter = new TestAdapter(this);
        initXRecyclerView(xrv);
        xrv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                if (view.getId() == R.id.tv_delete) {
                    adapter.getList().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo=1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData();
            }
        });
        getData();
    }

    // 测试数据: 每页10行
    private void getData() {
        if (pageNo == 1) {
            adapter.clear();
        }
        for (int i = 0; i < 10; i++) {
            adapter.addData("test");
        }
        adapter.notifyDataSetChanged();
        xrv.autoComplete(pageNo);
    }
}
