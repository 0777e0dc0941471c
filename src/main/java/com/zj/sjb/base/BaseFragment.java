/*
 * Fragment counterpart of BaseActivity. onAttach stores the context and the same "UserInfo"
 * preferences, and the reply check and list setup call BaseActivity's static helpers, so fragments
 * and activities follow the same rules. context and sp are null until the fragment is attached.
 */
package com.zj.sjb.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BaseFragment extends Fragment {

    /**
     * Filled by subclasses. DataFragment inflates it once and returns the same view on later
     * onCreateView calls.
     */
    protected View rootView;
    protected Context context;
    protected String tag = getClass().getSimpleName();
    protected SharedPreferences sp;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    /**
     * Same rules as BaseActivity.onResult: true means a failure was shown and the caller stops.
     */
    public boolean onResult(JSONObject json) {
        return onResult(json, false);
    }

    public boolean onResult(JSONObject json, boolean strict) {
        // Uses the context from onAttach to show the toast, so this works only while the fragment
        // is attached.
        return BaseActivity.checkResult(context, tag, json, strict);
    }

    protected void initXRecyclerView(XRecyclerView xrv) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        BaseActivity.setUpXRecyclerView(xrv, manager);
    }

    protected void initXRecyclerViewWithGrid(XRecyclerView xrv, int spanCount) {
        BaseActivity.setUpXRecyclerView(xrv, new GridLayoutManager(context, spanCount));
    }
}
