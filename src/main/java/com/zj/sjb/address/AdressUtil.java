/*
 * Looks up a province, city and county by name in the bundled city.json asset and returns
 * whichever matched, keyed by level as province, city and county. The JSON is parsed into a
 * province list, and each level is searched only inside the previous level's match. So an empty or
 * unmatched name at one level leaves every lower level out of the map.
 */
package com.zj.sjb.address;

import android.content.Context;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdressUtil {
    public static Map<String,Area> getAdress(Context context, String provincedbname, String citydbname, String districtdbname){

        Map<String,Area> map = new HashMap<>();
        ArrayList<Province> provinces = new ArrayList<>();
        String utf8Province = null;
        // If the asset can't be read or parsed, the error is printed and the list stays empty, so
        // an empty map is returned.
        try {
            utf8Province = ConvertUtils.toString(context.getApplicationContext().getAssets().open("city.json"));
            provinces.addAll(JSON.parseArray(utf8Province,Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Province province = null;
        City city = null;

        if(!StringUtils.isEmpty(provincedbname)){
            // The loop doesn't break, so if names repeat, the last match wins.
            for (Province dbprovince : provinces ) {
                if(dbprovince.getAreaName().equals(provincedbname)){
                    province = dbprovince;
                    map.put("province",dbprovince);
                }
            }
        }
        if(!StringUtils.isEmpty(citydbname)){
            if(province != null)
            {
                for(City dbcity : province.getCities()){
                    if(dbcity.getAreaName().equals(citydbname)){
                        city = dbcity;
                        map.put("city",dbcity);
                    }

                }
            }
        }
        if(!StringUtils.isEmpty(districtdbname)){
            // Counties are searched only when a city matched above.
            if(city != null)
            {
                for(County dbdistrict : city.getCounties()){
                    if(dbdistrict.getAreaName().equals(districtdbname)){
                        map.put("county",dbdistrict);

                    }
                }
            }
        }

        return map;
    }
}
