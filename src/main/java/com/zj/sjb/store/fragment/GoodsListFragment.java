/*
 * Shows one image category for the current user as a three-column grid chosen by sign, with
 * titleStr as its heading. Every resume posts a request for that sign, and the shared callback
 * replaces the whole adapter list with the returned imgList. Paging and pull-to-refresh are
 * switched off. Tapping a cell opens ImagePreviewActivity over the full list of image URLs.
 * tv_modify opens AlterImagerActivity with the title, and returning from it reloads the grid
 * through onResume.
 */
package com.zj.sjb.store.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseFragment;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.imagepreview.ImagePreviewActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.store.activity.AlterImagerActivity;
import com.zj.sjb.store.adapter.GoodsListFragmentAdapter;
import com.zj.sjb.store.beans.GoodsFragmentRecvclerViewInfo;
import com.zj.sjb.utils.ListUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseFragment {
	@BindView(R.id.xrv)
	XRecyclerView xrv;
	@BindView( R.id.tv_name )
	TextView tv_name;
	int sign;
	GoodsListFragmentAdapter adapter;
	StringCallback callBack;
	String titleStr;
	
	/**
	 * Lint's ValidFragment check is suppressed for this argument constructor. sign and titleStr
	 * are set only here; the no-argument constructor leaves sign at 0 and titleStr null.
	 */
	@SuppressLint("ValidFragment")
	public GoodsListFragment(int sign,String titleStr) {
		this.sign = sign;
		this.titleStr = titleStr;
	}
	
	public GoodsListFragment() {
	}
	
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflation and binding happen once per instance, but the grid setup and init run on every
		// view creation, so each creation builds a new adapter.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
			ButterKnife.bind(this, rootView);
		}
		initXRecyclerViewWithGrid(xrv, 3);
		init();
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Fetching here rather than in onCreateView refreshes the grid every time the fragment
		// resumes.
		getData();
	}
	
	private void init() {
		tv_name .setText( titleStr );
		adapter = new GoodsListFragmentAdapter( context, sign );
		adapter.setOnItemClickListener( new BaseRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// This decrement and the +1 below cancel out, so the preview receives the clicked
				// position unchanged. For example, 2 becomes 1, then 2 again.
				position -= 1;
				ArrayList<String > urlList = new ArrayList<>(  );
				// URLs use the same base path the adapter loads from and follow adapter order, so
				// each index in urlList lines up with a grid position.
				for (int i = 0; i < adapter.getList().size(); i++) {
					urlList.add( "http://203.0.113.10:8080/FTP/business/"+adapter.getItem( i ).getImg() );
				}
				Bundle bundle=new Bundle(  );
				bundle.putStringArrayList(  "list", urlList );
				bundle.putInt(  "position",position+1 );
				Intent intent = new Intent(context, ImagePreviewActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		} );
		xrv.setAdapter( adapter );
		// Both gestures are off because each response carries the whole list for this sign.
		xrv.setPullRefreshEnabled( false );
		xrv.setLoadingMoreEnabled( false );
	}
	
	@OnClick({R.id.tv_modify})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_modify:
				Intent intent = new Intent(context, AlterImagerActivity.class);
				Bundle bundle=new Bundle(  );
				// The edit screen receives only the category title, under the key info.
				bundle.putString( "info",titleStr );
				intent.putExtras(bundle);
				startActivity(intent);
				break;
		}
	}
	
	private void getData() {
		if (callBack == null) {
			callBack = new StringCallback() {
				@Override
				public void onSuccess(com.lzy.okgo.model.Response<String> response) {
					JSONObject jsonObject = JSON.parseObject( response.body() );
					// If onResult reports true, the grid keeps its current contents.
					if (onResult( jsonObject )) {
						return;
					}
					String dataStr = jsonObject.getJSONArray( "imgList" ).toJSONString();
					List<GoodsFragmentRecvclerViewInfo> dataList = JSON.parseArray( dataStr, GoodsFragmentRecvclerViewInfo.class );
					// Each response replaces the whole list. The adapter is cleared before the
					// empty check, so an empty imgList leaves an empty grid.
					adapter.clear();
					if (ListUtil.isEmpty( dataList )) {
						adapter.notifyDataSetChanged();
						return;
					}
					adapter.addDataList( dataList );
					adapter.notifyDataSetChanged();
				}
				
				@Override
				public void onError(com.lzy.okgo.model.Response<String> response) {
					super.onError( response );
					LogUtil.e( "response=" + response + "=Exception=" + response.message() );
					// On failure only a toast is shown, and the previous contents stay in the
					// grid.
					ToastUtil.shortshow( GoodsListFragment.this.getContext(), R.string.net_fail );
				}
			};
		}
		// sign selects the category and sysid selects the user. tag(this) groups the request under
		// this fragment so OkGo can cancel it by tag.
		OkGo.<String>post( "http://203.0.113.10:8081/api/Bs/getHomePage?sign=" + sign + "&sysid=" + UserManager.getInstance().getUserIdStr() ).tag( this ).execute( callBack );
	}
}
