// Stand-in for AndroidPicker's AddressPicker: a dialog with dependent province / city / county columns to tap.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each level as a column of names to tap in an AlertDialog, where the library uses linked
 * wheel views; a tap refills all three columns and the title, and choosing a province or a city
 * resets the levels below it to their first entry.
 */
public class AddressPicker {
    private Activity activity;
    private ArrayList<Province> provinces;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private int provinceIndex, cityIndex, countyIndex;
    private OnAddressPickListener onAddressPickListener;
    private AlertDialog dialog;
    private final LinearLayout[] columns = new LinearLayout[3];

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

    /** The provinces, the chosen province's cities and the chosen city's counties as columns to tap; the title shows the choice. */
    public void show() {
        LinearLayout row = new LinearLayout(activity);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new LinearLayout(activity);
            columns[i].setOrientation(LinearLayout.VERTICAL);
            ScrollView scroll = new ScrollView(activity);
            scroll.addView(columns[i]);
            scroll.setVisibility(i == 0 && hideProvince || i == 2 && hideCounty ? View.GONE : View.VISIBLE);
            row.addView(scroll, new LinearLayout.LayoutParams(0, 600, 1));
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<City> cities = cities(provinceIndex);
                        List<County> counties = counties(provinceIndex, cityIndex);
                        City city = cities.isEmpty() ? null : cities.get(cityIndex);
                        County county = hideCounty || counties.isEmpty() ? null : counties.get(countyIndex);
                        onAddressPickListener.onAddressPicked(provinces.get(provinceIndex), city, county);
                    }
                })
                .create();
        fill();
        dialog.show();
    }

    private void fill() {
        List<City> cities = cities(provinceIndex);
        List<County> counties = counties(provinceIndex, cityIndex);
        fill(0, provinces, provinceIndex);
        fill(1, cities, cityIndex);
        fill(2, counties, countyIndex);
        dialog.setTitle(provinces.get(provinceIndex).getAreaName()
                + (cities.isEmpty() ? "" : " " + cities.get(cityIndex).getAreaName())
                + (hideCounty || counties.isEmpty() ? "" : " " + counties.get(countyIndex).getAreaName()));
    }

    private void fill(final int level, List<? extends Area> list, int selected) {
        columns[level].removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            TextView item = new TextView(activity);
            item.setText(list.get(i).getAreaName());
            item.setPadding(24, 12, 24, 12);
            item.setTextColor(i == selected ? 0xFFE09A00 : Color.DKGRAY);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (level == 0) {
                        provinceIndex = index;
                        cityIndex = 0;
                        countyIndex = 0;
                    } else if (level == 1) {
                        cityIndex = index;
                        countyIndex = 0;
                    } else {
                        countyIndex = index;
                    }
                    fill();
                }
            });
            columns[level].addView(item);
        }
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

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
