/*
 * Turns grouped filter options into one flat list of HouseSeekOtherLableBean rows. For each group
 * it adds a header row built with 1, 3, the group's type text, value "-1" and an empty type. After
 * the header come one row per attribute, built with 2, 1, the attribute's show value and value,
 * and the group's type. Every row starts with the flag false. The two methods differ only in their
 * source model and in how they turn the value into text.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.utils;

import veldetor.agent.room.personal.ui.fragment.houselist.model.HouseSeekOtherLableBean;
import veldetor.agent.room.personal.ui.fragment.houselist.model.ScreenLableBean;
import veldetor.agent.room.personal.ui.fragment.residence.model.SearchConditionResponse;

import java.util.ArrayList;
import java.util.List;

public class DataServer {
    public static List<HouseSeekOtherLableBean> getSecondRoomOtherItem(List<ScreenLableBean.DataBean.MoreBean> typeData) {
        List<HouseSeekOtherLableBean> tempOtherData = new ArrayList<>();
        //初始化数据
        Boolean aBoolean = false;
        for (int k = 0; k < typeData.size(); k++) {
            // The header row carries "-1" and an empty type, so it never matches an attribute
            // row's value or type.
            tempOtherData.add(new HouseSeekOtherLableBean(1, 3, typeData.get(k).getType_text(), "-1", aBoolean, ""));
            for (int i = 0; i < typeData.get(k).getAttr().size(); i++) {
                tempOtherData.add(new HouseSeekOtherLableBean(2, 1, typeData.get(k).getAttr().get(i).getShow_value(), typeData.get(k).getAttr().get(i).getValue(), aBoolean, typeData.get(k).getType()));
            }
        }
        return tempOtherData;
    }

    public static List<HouseSeekOtherLableBean> getSecondResidencetherItem(List<SearchConditionResponse.DataBean.MoreBean> typeData) {
        List<HouseSeekOtherLableBean> tempOtherData = new ArrayList();
        //初始化数据
        Boolean aBoolean = false;
        for (int k = 0; k < typeData.size(); k++) {
            tempOtherData.add(new HouseSeekOtherLableBean(1, 3, typeData.get(k).getType_text(), "-1", aBoolean, ""));
            for (int i = 0; i < typeData.get(k).getAttr().size(); i++) {
                // Appending "" turns the attribute value into a String, so it fits the row's text
                // value whatever type the response model gives it.
                tempOtherData.add(new HouseSeekOtherLableBean(2, 1, typeData.get(k).getAttr().get(i).getShow_value(), typeData.get(k).getAttr().get(i).getValue() + "", aBoolean, typeData.get(k).getType()));
            }
        }
        return tempOtherData;
    }
}
