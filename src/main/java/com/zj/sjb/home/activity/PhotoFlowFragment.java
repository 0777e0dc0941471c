/*
 * Lists one category of the current user's images in a three-column grid and opens a full-screen
 * preview on tap. The category number, sign, is carried in the fragment arguments, and
 * onCreateView reads it back. onCreateView then builds a fresh adapter and posts a request; the
 * success callback replaces the adapter contents with the returned data array. Inflation and view
 * binding happen only once per fragment, but the adapter and the request are redone on every
 * onCreateView.
 */
package com.zj.sjb.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseFragment;
import com.zj.sjb.base.BaseRecyclerViewAdapter;
import com.zj.sjb.home.adapter.MtFragmentAdapter;
import com.zj.sjb.home.beans.MtFragmentInfo;
import com.zj.sjb.imagepreview.ImagePreviewActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PhotoFlowFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    MtFragmentAdapter adapter;
    int sign;//表示那一个小标题

    public PhotoFlowFragment() {
    }

    /**
     * sign is also stored in the arguments because the system rebuilds fragments with the empty
     * constructor and restores only their arguments.
     */
    public PhotoFlowFragment(int sign) {
        super();
        this.sign = sign;
        Bundle args = new Bundle();
        args.putInt("sign", sign);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mt, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Reading sign from the arguments gives the right value after a rebuild, when the field
        // itself would still be 0.
        sign = getArguments().getInt("sign");
        initXRecyclerViewWithGrid(xrv, 3);
        init();
        getData();
        return rootView;
    }

    private void init() {
        adapter = new MtFragmentAdapter(context);
        xrv.setAdapter(adapter);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.e(tag, "position=" + position);
                position = position - 1;
                //查看图片
                Bundle bundle = new Bundle();
                ArrayList<String> urlList = new ArrayList<String>();
                // Builds a full URL for every item in adapter order so the preview can page
                // through the whole category.
                for (int i = 0; i < adapter.getList().size(); i++) {
                    urlList.add("http://203.0.113.10:8080/FTP/business/" + adapter.getList().get(i).getImg());
                }
                bundle.putStringArrayList("list", urlList);
                // The extra ends up equal to the position the listener received, because one is
                // subtracted above and added back here.
                bundle.putInt("position", position + 1);
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    StringCallback callBack;

    private void getData() {
        // Created once and reused, so repeated calls share one callback instance.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, body);
                    //转换成jsonObject对象
                    JSONObject jsonObject = JSON.parseObject(body);
                    // When onResult returns true, the handler stops here and the shown list stays
                    // as it was.
                    if (onResult(jsonObject)) return;
                    String dataStr = jsonObject.getJSONArray("data").toJSONString();
                    //清空数据
                    adapter.clear();
                    List<MtFragmentInfo> list = JSON.parseArray(dataStr, MtFragmentInfo.class);
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "http://203.0.113.10:8081/api/Bs/getImgList?busid=" + UserManager.getInstance().getUserIdStr() +
                "&sign=" + sign;
        LogUtil.e(tag, "url====sjshxq==" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }
}
