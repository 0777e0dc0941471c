// Stand-in for AndroidPicker's AddressPicker: a dialog with dependent province / city / county wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    private Activity activity;
    private ArrayList<Province> provinces;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private int provinceIndex, cityIndex, countyIndex;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Selects by names; a name not found leaves the first entry of that level. */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = indexOf(provinces, province);
        List<City> cities = provinces.get(provinceIndex).getCities();
        cityIndex = indexOf(cities, city);
        countyIndex = cities.isEmpty() ? 0 : indexOf(cities.get(cityIndex).getCounties(), county);
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(activity);
        final NumberPicker provinceView = new NumberPicker(activity);
        final NumberPicker cityView = new NumberPicker(activity);
        final NumberPicker countyView = new NumberPicker(activity);
        provinceView.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyView.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        for (NumberPicker wheel : new NumberPicker[]{provinceView, cityView, countyView}) {
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(provinceView, provinces, provinceIndex);
        fill(cityView, cities(provinceIndex), cityIndex);
        fill(countyView, counties(provinceIndex, cityIndex), countyIndex);
        provinceView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityView, cities(newVal), 0);
                fill(countyView, counties(newVal, 0), 0);
            }
        });
        cityView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(countyView, counties(provinceView.getValue(), newVal), 0);
            }
        });
        new AlertDialog.Builder(activity)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        provinceIndex = provinceView.getValue();
                        cityIndex = cityView.getValue();
                        countyIndex = countyView.getValue();
                        List<City> cities = cities(provinceIndex);
                        List<County> counties = counties(provinceIndex, cityIndex);
                        City city = cities.isEmpty() ? null : cities.get(cityIndex);
                        County county = hideCounty || counties.isEmpty() ? null : counties.get(countyIndex);
                        onAddressPickListener.onAddressPicked(provinces.get(provinceIndex), city, county);
                    }
                })
                .show();
    }

    private List<City> cities(int province) {
        return provinces.get(province).getCities();
    }

    private List<County> counties(int province, int city) {
        List<City> cities = cities(province);
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(city).getCounties();
    }

    private static int indexOf(List<? extends Area> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static void fill(NumberPicker wheel, List<? extends Area> list, int selected) {
        String[] names = new String[Math.max(list.size(), 1)];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getAreaName();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selected);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
