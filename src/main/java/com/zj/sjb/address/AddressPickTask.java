/*
 * Loads the province, city and county tree from a bundled JSON asset on a background thread, then,
 * back on the main thread, opens an address picker set to up to three names and passes the user's
 * choice or a load failure to a Callback. The hide flags and the callback are fields that
 * onPostExecute reads, so set them before execute.
 */
package com.zj.sjb.address;

import android.app.Activity;
import android.os.AsyncTask;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.zj.sjb.utils.LogUtil;

import java.util.ArrayList;

/**
 * Reads assets/city.json off the main thread, then shows the address picker on the names given
 * to execute(province, city, county).
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private static final String tag = "AddressPickTask";
    private Activity activity;
    private Callback callback;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    /**
     * Any name not passed to execute keeps this initial value.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Fewer than three params is allowed: execute("X") sets only the province and leaves city
        // and county at their initial values.
        if (params.length > 0) selectedProvince = params[0];
        if (params.length > 1) selectedCity = params[1];
        if (params.length > 2) selectedCounty = params[2];
        ArrayList<Province> data = new ArrayList<>();
        try {
            // Any exception, whether the asset is missing or the JSON fails to parse, is caught
            // and logged, and data stays empty so onPostExecute reports the failure.
            String json = ConvertUtils.toString(activity.getAssets().open("city.json"));
            data.addAll(JSON.parseArray(json, Province.class));
        } catch (Exception e) {
            LogUtil.e(tag, "city.json读取失败:" + e);
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // An empty list, whether from a read failure or an empty array in the file, ends here with
        // onAddressInitFailed, and no picker is shown.
        if (result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The picker's choice goes straight to the callback, which must have been set
                // before execute because it is called without a check.
                callback.onAddressPicked(province, city, county);
            }
        });
        picker.show();
    }

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
