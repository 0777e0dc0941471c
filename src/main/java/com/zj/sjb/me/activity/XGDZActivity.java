/*
 * Loads the current user's stored area and street address, lets the user pick a new area and edit
 * the street text, and posts both back. getData fills the two views and starts getAreaCode. That
 * method resolves the three stored names on a background thread and sets areaCode on the UI
 * thread. The picker callback instead builds areaCode straight from the chosen areas. A save
 * button checks login and both texts before saveAddress sends areaCode, the user id and the
 * encoded street text. Each callback object is created once and reused.
 */
package com.zj.sjb.me.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zj.sjb.R;
import com.zj.sjb.address.AddressPickTask;
import com.zj.sjb.address.AdressUtil;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

import java.util.Map;

public class XGDZActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_xxdz_site1)
    EditText et_xxdz_site1;
    @BindView(R.id.tv_xgdz_bcdz)
    TextView tv_xgdz_bcdz;



    StringCallback callBack;
    StringCallback saveCallBack;

    /**
     * Holds the picked province, city and county names, in that order. Only the picker callback
     * writes it.
     */
    String[] address = new String[3];
    String areaCode;//城市地区编号-横线隔开


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgdz);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        getData();
    }

    private void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getData() {

        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    LogUtil.e(tag, json);
                    JSONObject jsonObject = JSON.parseObject(json);
                    // A true result from onResult ends handling, so the views keep their layout
                    // text.
                    if(onResult(jsonObject)){
                        return;
                    }
                    // The values read from provinceId, cityId and districtId serve twice: tv_area
                    // shows them joined by spaces, and getAreaCode resolves them by name.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String provinceId = data.getString("provinceId");
                    String cityId = data.getString("cityId");
                    String districtId = data.getString("districtId");
                    String businessadd = data.getString("businessadd");
                    // Started before the views are filled. If the lookup fails, its clearing
                    // Runnable runs later on the UI thread and overwrites the text set just below.
                    getAreaCode(provinceId,cityId,districtId);
                    tv_area.setText(provinceId + " "+cityId + " " + districtId);
                    et_xxdz_site1.setText(businessadd);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String userid = UserManager.getInstance().getUserIdStr();
        // The user id travels in the query string; the POST has no body parameters.
        String url = "http://203.0.113.10:8081/api/Bs/getBus" + "?sysid=" + userid;
        LogUtil.e(tag,"======url=个人中心==="+url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }


    @OnClick({R.id.tv_area,R.id.tv_xgdz_bcdz})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_area://点击选择区域
                onAddressPicker();
                break;
            case R.id.tv_xgdz_bcdz://保存地址
                // Checks run in order: login, then a non-empty area text, then a non-empty street
                // text. The first failure shows a toast and stops the save.
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtil.shortshow(context, "请先登录");
                    return;
                }
                if (StringUtil.isEmpty(tv_area.getText().toString())) {
                    ToastUtil.shortshow(context, "所在地区不能为空");
                    return;
                }
                if (StringUtil.isEmpty(et_xxdz_site1.getText().toString())) {
                    ToastUtil.shortshow(context, "详细地址不能为空");
                    return;
                }
                saveAddress();

                break;
        }
    }

    //上传提交地址信息
    public void saveAddress() {
        if (saveCallBack == null) {
            saveCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    JSONObject jsonObject = JSON.parseObject(json);
                    if(onResult(jsonObject)){
                        return;
                    }
                    ToastUtil.shortshow(context, "保存成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String userid = UserManager.getInstance().getUserIdStr();
        // This local shadows the address array field and holds only the street text.
        String address = et_xxdz_site1.getText().toString();
        // Only the street text goes through Uri.encode, because free input may contain spaces or
        // '&' that would break the query. areaCode and userid are appended as they are.
        String url = "http://203.0.113.10:8081/api/Bs/updateAddress"
                + "?sysid=" + userid
                + "&area=" + areaCode
                + "&address=" + Uri.encode(address);
        LogUtil.e(tag,"==========url======"+url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(saveCallBack);

    }


    /**
     * 地址选择器
     */
    public void onAddressPicker() {
        // Both setHide calls pass false, so the task is told to show the province and county
        // levels as well.
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtil.shortshow(context, "数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Each name is stored in its slot before the three are joined with spaces for
                // tv_area.
                address[0] = province.getAreaName();
                address[1] = city.getAreaName();
                address[2] = county.getAreaName();

                // Joins the three area ids with dashes. For example, ids 1, 12 and 123 give
                // "1-12-123". This replaces any value set by getAreaCode.
                areaCode = province.getAreaId() + "-" + city.getAreaId() + "-" + county.getAreaId();
                LogUtil.e(tag, address[0] + " " + address[1] + " " + address[2]);
                tv_area.setText(address[0] + " " + address[1] + " " + address[2]);
            }
        });

        // Starts the picker task with three fixed place names.
        task.execute("江苏省", "徐州市", "鼓楼区");
    }

    private void getAreaCode(final String provinceStr , final String cityStr , final String countyStr){
        // The lookup runs off the UI thread. Every write to a view or to areaCode is posted back
        // with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map res = AdressUtil.getAdress(context,provinceStr,cityStr,countyStr);
                // A null entry for any of the three keys counts as a failed lookup, which clears
                // both views and leaves areaCode unchanged.
                if(res.get("province") == null || res.get("city") == null || res.get("county") == null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_area.setText("");
                            et_xxdz_site1.setText("");
                        }
                    });
                    return;
                }

                Area province = (Area) res.get("province");
                Area city = (Area) res.get("city");
                Area county = (Area) res.get("county");
                // Uses the same dash-joined id format as the picker, so saveAddress sends the same
                // shape whichever path set areaCode.
                final String code = province.getAreaId() + "-" + city.getAreaId() + "-" + county.getAreaId();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An area picked while the lookup ran is kept.
                        if (areaCode == null) {
                            areaCode = code;
                        }
                    }
                });
            }
        }).start();
    }
}
