/*
 * Builds the preset image-upload groups for the house publishing screens and maps a group label to
 * a string type code. Each builder returns a fresh list of UploadImgGoupBean objects whose names
 * are fixed Chinese labels. Each group is seeded with one UploadimgBean.DataBean made from an
 * empty string and that same label. getGroupType is keyed on those same label strings, so a label
 * edited in a builder but not in the switch silently falls into the default code.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse.model;

import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.ArrayList;
import java.util.List;

public class GetImgGroupBean {

    /**
     * Returns ten groups in a fixed order, and the position of each group equals the code
     * getGroupType gives its label, so reordering here breaks that match. Every call allocates new
     * lists, so a caller may add or remove images without affecting later calls.
     */
    public static List<UploadImgGoupBean> getGropu() {
        List<UploadImgGoupBean> list = new ArrayList<>();
        // Each group gets its own single-entry list; sharing one list between groups would make an
        // image added to one group appear in all of them.
        List<UploadimgBean.DataBean> list0 = new ArrayList<>();
        list0.add(new UploadimgBean.DataBean("", "主图图片"));
        list.add(new UploadImgGoupBean("主图图片", list0));
        List<UploadimgBean.DataBean> list00 = new ArrayList<>();
        list00.add(new UploadimgBean.DataBean("", "小区图片"));
        list.add(new UploadImgGoupBean("小区图片", list00));
        List<UploadimgBean.DataBean> list2 = new ArrayList<>();
        list2.add(new UploadimgBean.DataBean("", "户型图片"));
        list.add(new UploadImgGoupBean("户型图片", list2));
        List<UploadimgBean.DataBean> list4 = new ArrayList<>();
        list4.add(new UploadimgBean.DataBean("", "客厅图片"));
        list.add(new UploadImgGoupBean("客厅图片", list4));
        List<UploadimgBean.DataBean> list6 = new ArrayList<>();
        list6.add(new UploadimgBean.DataBean("", "餐厅图片"));
        list.add(new UploadImgGoupBean("餐厅图片", list6));
        List<UploadimgBean.DataBean> list8 = new ArrayList<>();
        list8.add(new UploadimgBean.DataBean("", "主卧图片"));
        list.add(new UploadImgGoupBean("主卧图片", list8));
        List<UploadimgBean.DataBean> list10 = new ArrayList<>();
        list10.add(new UploadimgBean.DataBean("", "次卧图片"));
        list.add(new UploadImgGoupBean("次卧图片", list10));
        List<UploadimgBean.DataBean> list12 = new ArrayList<>();
        list12.add(new UploadimgBean.DataBean("", "厨房图片"));
        list.add(new UploadImgGoupBean("厨房图片", list12));
        List<UploadimgBean.DataBean> list14 = new ArrayList<>();
        list14.add(new UploadimgBean.DataBean("", "卫生间图片"));
        list.add(new UploadImgGoupBean("卫生间图片", list14));
        List<UploadimgBean.DataBean> list16 = new ArrayList<>();
        list16.add(new UploadimgBean.DataBean("", "其他图片"));
        list.add(new UploadImgGoupBean("其他图片", list16));
        return list;
    }

    /**
     * Maps a label to a code from "0" to "9" by matching the exact label strings used in getGropu.
     * Example: "客厅图片" is the fourth group built by getGropu, index 3, and returns "3". A null
     * groupName throws NullPointerException, since switching on a null String does.
     */
    public static String getGroupType(String groupName) {
        switch ( groupName) {
            case "主图图片":
                return "0";
            case "小区图片":
                return "1";
            case "户型图片":
                return "2";
            case "客厅图片":
                return "3";
            case "餐厅图片":
                return "4";
            case "主卧图片":
                return "5";
            case "次卧图片":
                return "6";
            case "厨房图片":
                return "7";
            case "卫生间图片":
                return "8";
            case "其他图片":
                return "9";
            // Any label without a case lands here and gets "9", the same code as "其他图片". That
            // includes every label from getNewHouseGropu except "主图图片", and the "房源图片" group of
            // getGropuResidence.
            default:
                return "9";
        }
    }
    /**
     * Returns seven groups. Only the first, the shared main-image label, has a case in
     * getGroupType and maps to "0"; the other six labels all fall to "9".
     */
    public static List<UploadImgGoupBean> getNewHouseGropu() {
        List<UploadImgGoupBean> list = new ArrayList<>();
        List<UploadimgBean.DataBean> list0 = new ArrayList<>();
        list0.add(new UploadimgBean.DataBean("", "主图图片"));
        list.add(new UploadImgGoupBean("主图图片", list0));
        List<UploadimgBean.DataBean> list00 = new ArrayList<>();
        list00.add(new UploadimgBean.DataBean("", "小区效果图"));
        list.add(new UploadImgGoupBean("小区效果图", list00));
        List<UploadimgBean.DataBean> list2 = new ArrayList<>();
        list2.add(new UploadimgBean.DataBean("", "周边环境"));
        list.add(new UploadImgGoupBean("周边环境", list2));
        List<UploadimgBean.DataBean> list4 = new ArrayList<>();
        list4.add(new UploadimgBean.DataBean("", "交通区位图"));
        list.add(new UploadImgGoupBean("交通区位图", list4));
        List<UploadimgBean.DataBean> list6 = new ArrayList<>();
        list6.add(new UploadimgBean.DataBean("", "样板间"));
        list.add(new UploadImgGoupBean("样板间", list6));
        List<UploadimgBean.DataBean> list8 = new ArrayList<>();
        list8.add(new UploadimgBean.DataBean("", "实景图"));
        list.add(new UploadImgGoupBean("实景图", list8));
        List<UploadimgBean.DataBean> list10 = new ArrayList<>();
        list10.add(new UploadimgBean.DataBean("", "证件照"));
        list.add(new UploadImgGoupBean("证件照", list10));
        return list;
    }

    /**
     * Returns two groups: the shared main-image group, and one further group whose label has no
     * case in getGroupType.
     */
    public static List<UploadImgGoupBean> getGropuResidence() {
        List<UploadImgGoupBean> list = new ArrayList<>();
        List<UploadimgBean.DataBean> list0 = new ArrayList<>();
        list0.add(new UploadimgBean.DataBean("", "主图图片"));
        list.add(new UploadImgGoupBean("主图图片", list0));
        List<UploadimgBean.DataBean> list1 = new ArrayList<>();
        list1.add(new UploadimgBean.DataBean("", "房源图片"));
        list.add(new UploadImgGoupBean("房源图片", list1));
        return list;
    }
}
