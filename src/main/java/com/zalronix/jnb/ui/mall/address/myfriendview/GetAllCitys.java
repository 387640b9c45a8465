/*
 * Builds the city picker's list from a fixed table of provincial capitals and a few other large
 * cities. Each row holds a name, province, pinyin and division code. getAllCities turns every row
 * into a City marked as a contact-type list item. The table runs in ascending code order, not in
 * pinyin order.
 */
package com.zalronix.jnb.ui.mall.address.myfriendview;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities offered by the city picker. Each code is the city's administrative division code,
 * which the store list sends as city_id.
 */
public class GetAllCitys {

    /**
     * name, province, pinyin, code
     */
    private static final String[][] CITIES = {
            {"北京", "北京市", "beijing", "110100"},
            {"天津", "天津市", "tianjin", "120100"},
            {"石家庄", "河北省", "shijiazhuang", "130100"},
            {"太原", "山西省", "taiyuan", "140100"},
            {"呼和浩特", "内蒙古自治区", "huhehaote", "150100"},
            {"沈阳", "辽宁省", "shenyang", "210100"},
            {"大连", "辽宁省", "dalian", "210200"},
            {"长春", "吉林省", "changchun", "220100"},
            {"哈尔滨", "黑龙江省", "haerbin", "230100"},
            {"上海", "上海市", "shanghai", "310100"},
            {"南京", "江苏省", "nanjing", "320100"},
            {"无锡", "江苏省", "wuxi", "320200"},
            {"苏州", "江苏省", "suzhou", "320500"},
            {"杭州", "浙江省", "hangzhou", "330100"},
            {"宁波", "浙江省", "ningbo", "330200"},
            {"合肥", "安徽省", "hefei", "340100"},
            {"福州", "福建省", "fuzhou", "350100"},
            {"厦门", "福建省", "xiamen", "350200"},
            {"南昌", "江西省", "nanchang", "360100"},
            {"济南", "山东省", "jinan", "370100"},
            {"青岛", "山东省", "qingdao", "370200"},
            {"郑州", "河南省", "zhengzhou", "410100"},
            {"武汉", "湖北省", "wuhan", "420100"},
            {"长沙", "湖南省", "changsha", "430100"},
            {"广州", "广东省", "guangzhou", "440100"},
            {"深圳", "广东省", "shenzhen", "440300"},
            {"佛山", "广东省", "foshan", "440600"},
            {"东莞", "广东省", "dongguan", "441900"},
            {"南宁", "广西壮族自治区", "nanning", "450100"},
            {"海口", "海南省", "haikou", "460100"},
            {"重庆", "重庆市", "chongqing", "500100"},
            {"成都", "四川省", "chengdu", "510100"},
            {"贵阳", "贵州省", "guiyang", "520100"},
            {"昆明", "云南省", "kunming", "530100"},
            {"拉萨", "西藏自治区", "lasa", "540100"},
            {"西安", "陕西省", "xian", "610100"},
            {"兰州", "甘肃省", "lanzhou", "620100"},
            {"西宁", "青海省", "xining", "630100"},
            {"银川", "宁夏回族自治区", "yinchuan", "640100"},
            {"乌鲁木齐", "新疆维吾尔自治区", "wulumuqi", "650100"},
    };

    /**
     * Returns a new list on each call, so callers may change it freely.
     */
    public static List<City> getAllCities() {
        // A fresh list is built on each call from the shared table, which itself is never handed
        // out.
        List<City> cities = new ArrayList<>();
        for (String[] city : CITIES) {
            // Passes the four columns in table order. The item type is the ordinal of
            // ContactAdapter's ITEM_TYPE_CONTACT, so every city is given the same row kind.
            cities.add(new City(city[0], city[1], city[2], city[3], ContactAdapter.ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal()));
        }
        // Holds one City per table row, 40 in all.
        return cities;
    }
}
