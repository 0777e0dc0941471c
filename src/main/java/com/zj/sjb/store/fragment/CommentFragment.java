/*
 * Shows the current user's evaluations in a paged XRecyclerView. Pull-to-refresh resets pageNo to
 * 1, load-more increments it, and both then call getData to post the page request. One shared
 * callback replaces the adapter list for page 1, extends it for later pages, and shows rl_pj when
 * the first page is empty. pageNo is the state shared by the listener, the request and the
 * callback. When a later page fails or comes back empty, pageNo is rolled back so the same page is
 * requested again.
 */
package com.zj.sjb.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseFragment;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.home.adapter.CommentFragmentAdapter;
import com.zj.sjb.home.beans.CommentFragmentInfo;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;

import java.util.List;

public class CommentFragment extends BaseFragment {
	@BindView(R.id.xrv)
	XRecyclerView xrv;
	@BindView(R.id.rl_pj)
	LinearLayout rl_pj;
	CommentFragmentAdapter adapter;
	private int pageNo = 1, pageSize = 15;
	StringCallback callBack;
	
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// rootView is kept when the view is recreated, so the layout is inflated and bound only
		// once. The adapter setup and the first fetch still run on every call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_comment, container, false);
			ButterKnife.bind(this, rootView);
		}
		initXRecyclerView(xrv);
		init();
		getData();
		return rootView;
	}
	
	private void init() {
		adapter = new CommentFragmentAdapter(context);
		adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
			}
		});
		xrv.setAdapter(adapter);
	    xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				pageNo = 1;
				getData();
			}
			
			@Override
			public void onLoadMore() {
				pageNo++;
				getData();
			}
		});
	}
	
	private void getData() {
		// The callback is built once and reused, so it always reads the current pageNo field
		// rather than a value captured per request.
		if(callBack == null) {
			callBack = new StringCallback() {
				@Override
				public void onSuccess(com.lzy.okgo.model.Response<String> response) {
					// Stops the refresh or load-more indicator before the body is checked, so the
					// indicator ends even when onResult handles the response.
					xrv.autoComplete(pageNo);
					JSONObject jsonObject = JSON.parseObject(response.body());
					
					// When onResult reports true, the response is left to it and the list is not
					// touched.
					if (onResult(jsonObject)) {
						return;
					} else {
						String data = jsonObject.getJSONArray("data").toJSONString();
						if (pageNo == 1) {
							adapter.clear();
						}
						List<CommentFragmentInfo> list = JSON.parseArray(data, CommentFragmentInfo.class);
						if (ListUtil.isEmpty(list)) {
							// Example: load-more moves pageNo from 2 to 3, and page 3 comes back
							// empty. A toast is shown and pageNo returns to 2, so the next
							// load-more asks for page 3 again. An empty page 1 shows rl_pj
							// instead.
							if (pageNo > 1) {
								ToastUtil.shortshow(context, R.string.tip_nothing);
								pageNo--;
							} else {
								rl_pj.setVisibility(View.VISIBLE);
								adapter.notifyDataSetChanged();
							}
							xrv.autoComplete(pageNo);
							adapter.notifyDataSetChanged();
							return;
						}
						// Hides rl_pj again once a page with data arrives after an empty first
						// page.
						if(rl_pj.getVisibility()==View.VISIBLE){
							rl_pj.setVisibility(View.GONE);
						}
						adapter.addDataList(list);
						adapter.notifyDataSetChanged();
					}
				}
				
				@Override
				public void onError(com.lzy.okgo.model.Response<String> response) {
					super.onError(response);
					LogUtil.e("response="+response+"=Exception="+response.message());
					ToastUtil.shortshow(CommentFragment.this.getContext(), R.string.net_fail);
					xrv.autoComplete(pageNo);
					// Page 1 is never rolled back, so pageNo never drops below 1.
					if (pageNo > 1) pageNo--;
				}
			};
		}
		// The request sends the user id and page number as query parameters. tag(this) groups it
		// under this fragment so OkGo can cancel it by tag.
		OkGo.<String>post( "http://203.0.113.10:8081/api/Bs/getEvaluate?sysid=" + UserManager.getInstance().getUserIdStr() + "&currentPage=" + pageNo).tag( this ).execute(callBack);
	}
	
}
