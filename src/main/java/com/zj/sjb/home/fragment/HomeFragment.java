/*
 * Shows the merchant home dashboard and routes its tiles to other screens. Each resume posts a
 * home-page request, and the callback fills in the name, logo, grade and sales and shows or hides
 * the certification tile. It also stores the audit state in UserManager and feeds recent payers
 * into the marquee, two per row. The view, the bindings and the marquee factory are built once and
 * reused, and a single callback object serves every request.
 */
package com.zj.sjb.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseFragment;
import com.zj.sjb.home.activity.EvaluationActivity;
import com.zj.sjb.home.activity.FoodCertificateActivity;
import com.zj.sjb.home.activity.MainActivity;
import com.zj.sjb.home.activity.SalesmanActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.marquee.HomeFragmentMarqueeFactory;
import com.zj.sjb.marquee.HomeFragmentMarqueeInfo;
import com.zj.sjb.marquee.HomeFragmentMarqueeUserInfo;
import com.zj.sjb.me.activity.DisclaimerActivity;
import com.zj.sjb.picasso.PicassoUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.MarqueeViewSuper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_sale)
    TextView tv_sale;
    @BindView(R.id.mv)
    MarqueeViewSuper mv;
    @BindView(R.id.ll_rz)
    LinearLayout ll_rz;
    /**
     * Created together with the cached view, and given fresh rows on every successful refresh.
     */
    HomeFragmentMarqueeFactory factory;
    /**
     * Built lazily on the first getData call and reused afterwards, so repeated resumes do not
     * create new callbacks.
     */
    StringCallback callBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Later calls return the cached rootView, so inflation, binding and factory creation
        // happen only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, rootView);
            factory = new HomeFragmentMarqueeFactory(context);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here means that returning from any screen opened by the tiles reloads the
        // audit state and the certification tile.
        getData();
    }

    /**
     * All five tiles share this handler, which tells them apart by the clicked view's id.
     */
    @OnClick({R.id.ll_pj, R.id.ll_zz, R.id.ll_ywy, R.id.ll_dp, R.id.ll_rz})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pj://顾客评价
                startActivity(new Intent(context, EvaluationActivity.class));
                break;
            case R.id.ll_zz://食品安全档案
                startActivity(new Intent(context, FoodCertificateActivity.class));
                break;
            case R.id.ll_ywy://业务员
                startActivity(new Intent(context, SalesmanActivity.class));
                break;
            // Assumes the host activity is MainActivity; under any other host this cast throws
            // ClassCastException.
            case R.id.ll_dp://店铺
                ((MainActivity) getActivity()).swithToShopFragment();
                break;
            // This is the same view as the ll_rz field, which is shown only while audit is 1.
            case R.id.ll_rz://去认证
                startActivity(new Intent(context, DisclaimerActivity.class));
                break;
        }
    }

    private void getData() {
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the callback ends before any view or UserManager
                    // state is changed.
                    if (onResult(object, true)) {
                        return;
                    }
                    // 1 = 未认证
                    int audit = object.getIntValue("audit");
                    UserManager.getInstance().setAudit(audit);
                    // Only audit 1 shows the tile. Every other value hides it, including 0, which
                    // getIntValue returns when the key is absent.
                    ll_rz.setVisibility(audit == 1 ? View.VISIBLE : View.GONE);
                    tv_grade.setText(object.getString("grade"));
                    // Appending "" turns the int into a String. Passing the bare int would call
                    // setText(int), which treats it as a string resource id.
                    tv_sale.setText(object.getIntValue("sale") + "");
                    JSONObject business = object.getJSONObject("business");
                    tv_name.setText(business.getString("businessname"));
                    // The logo value from the response is appended to a fixed image path, and the
                    // placeholder and error drawables come from PicassoUtil.
                    Picasso.get().load("http://203.0.113.10:8080/FTP/business/" + business.getString("logo"))
                            .tag(this)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.error)
                            .into(iv_logo);
                    // 每条跑马灯显示两位顾客
                    List<HomeFragmentMarqueeUserInfo> payList = JSON.parseArray(object.getJSONArray("payList").toJSONString(), HomeFragmentMarqueeUserInfo.class);
                    List<HomeFragmentMarqueeInfo> list = new ArrayList<>();
                    // Steps by two to pair payers. With 5 payers, i takes 0, 2 and 4, giving 3
                    // rows, and the last row has no second user. An empty list gives no rows.
                    for (int i = 0; i < payList.size(); i += 2) {
                        HomeFragmentMarqueeInfo info = new HomeFragmentMarqueeInfo();
                        info.setUserInfo1(payList.get(i));
                        if (i + 1 < payList.size()) {
                            info.setUserInfo2(payList.get(i + 1));
                        }
                        list.add(info);
                    }
                    factory.setData(list);
                    mv.setMarqueeFactory(factory);
                    // The factory is attached even when there are no rows, but scrolling starts
                    // only when at least one row exists.
                    if (!list.isEmpty()) {
                        mv.postStart();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request only logs and shows a toast, so the views keep whatever
                    // they showed before.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The request is keyed by the current user's id string from UserManager.
        String url = "http://203.0.113.1:8081/api/Bs/getHomePage?sysid=" + UserManager.getInstance().getUserIdStr() + "&sign=0";
        // Tagging with the fragment lets OkGo cancel these requests as a group by tag.
        OkGo.<String>post(url).tag(this).execute(callBack);
    }
}
