/*
 * Collects a province, city and county choice plus a detailed address and saves them to the
 * server. onAddressPicker's callback fills address and areaCode and shows the names in tv_area.
 * The save button runs onClick, which checks login, a non-empty area, a non-empty detail and no
 * spaces in it before saveAddress builds a query-string URL and posts it. A response the base
 * class's onResult does not flag closes the screen after a success toast.
 */
package com.zj.sjb.me.MyCenter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zj.sjb.R;
import com.zj.sjb.address.AddressPickTask;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;

/**
 * 添加地址
 */
public class TJDZUserAddressActivity extends BaseActivity {
    @BindView(R.id.title_lefter)
    ImageView title_lefter;

    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.et_site1)
    EditText et_site1;
    /**
     * Names in province, city, county order, filled by the picker callback.
     */
    String[] address = new String[3];
    /**
     * Area ids joined by hyphens, so ids 1, 2 and 3 give "1-2-3"; it stays null until a pick
     * succeeds.
     */
    String areaCode;
    StringCallback callBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
    }

    private void init() {
        title_lefter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_area, R.id.tv_bcdz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area: // 地区选择
                onAddressPicker(); // 省市区三级联动
                break;
            case R.id.tv_bcdz: // 保存地址
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtil.shortshow(context, "请先登录");
                    return;
                }
                if(StringUtil.isEmpty(tv_area.getText().toString())) {
                    ToastUtil.shortshow(context, "所在地区不能为空");
                    return;
                }
                if (StringUtil.isEmpty(et_site1.getText().toString())) {
                    ToastUtil.shortshow(context, "详细地址不能为空");
                    return;
                }
                // Only the plain space character is rejected here.
                if (et_site1.getText().toString().contains(" ")) {
                    ToastUtil.shortshow(context, "详细地址中不能有空格");
                    return;
                }
                saveAddress();
                break;
        }
    }


    public void saveAddress() {
        // Built once and reused for every save.
        if (callBack == null) {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    //此处可以选择自己想要的返回格式 String
                    JSONObject joRes = JSON.parseObject(response.body());
                    // When onResult reports the response as handled, the screen stays open.
                    if (onResult(joRes))
                        return;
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

        final String userIdStr = UserManager.getInstance().getUserIdStr();

        // 地址作为查询参数拼接,需编码
        String encodedAddress=Uri.encode(et_site1.getText().toString());
        // Only the detail address is encoded; sysid and areaCode go in raw, and areaCode holds
        // only ids and hyphens.
        String httpUrl = "http://203.0.113.10:8081/api/Bs/updateAddress" + "?sysid=" + userIdStr
                 + "&area=" + areaCode
                + "&address=" + encodedAddress;
        // All data travels in the URL, so the POST carries no form fields.
        PostRequest<String> post = OkGo.post(httpUrl);
        post.tag(this)
                .execute(callBack);
    }

    public void onAddressPicker() {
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
                {
                    address[0] = province.getAreaName();
                    address[1]= city.getAreaName();
                    address[2] = county.getAreaName();
                    // Uses the picked ids, while tv_area shows the names separated by spaces.
                    areaCode = province.getAreaId() + "-" + city.getAreaId() + "-" + county.getAreaId();
                    LogUtil.e(tag, address[0] + " " + address[1] + " " + address[2]);
                    tv_area.setText(address[0] + " " + address[1] + " " + address[2]);
                }
            }
        });
        // The picked values arrive later through the callback set above, not as a return value.
        task.execute("江苏省", "徐州市", "鼓楼区");
    }
}
