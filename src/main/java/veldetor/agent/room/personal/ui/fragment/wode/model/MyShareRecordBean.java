/*
 * Response holder for a list of records, each with an int type and one slot for each of nine kinds
 * of detail. ListBean implements MultiItemEntity and returns type as its item type, so a
 * BaseMultiItemQuickAdapter can choose a row layout for each record from that value. Nothing here
 * ties a type value to which detail slot is filled. Slots that are never set stay null, so readers
 * must null-check the slot they use. The nested detail beans are plain holders, mostly of Strings.
 */
package veldetor.agent.room.personal.ui.fragment.wode.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class MyShareRecordBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept apart from list and not derived from it; 0 when never set.
         */
        private int count;
        /**
         * Null when never set, which readers should handle separately from an empty list.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Because this implements MultiItemEntity, type also serves as the view type. A multi-item
         * adapter showing these records needs a layout registered for each type value that can
         * appear.
         */
        public static class ListBean implements MultiItemEntity {

            /**
             * A plain int that defaults to 0 when absent, so 0 cannot tell a missing id apart from
             * a real one.
             */
            private int id;
            /**
             * Also read by getItemType, so changing it with setType changes which layout the
             * record gets on its next bind.
             */
            private int type;
            /**
             * Held as text, so any arithmetic or comparison on it needs parsing first.
             */
            private String num;
            private String create_time;
            /**
             * The nine detail slots are independent fields; nothing enforces that only one is set,
             * so several may be non-null at once.
             */
            private XinfangDetailsBean xinfang_details;
            private ErshoufangDetailsBean ershoufang_details;
            private ZufangDetailsBean zufang_details;
            private ShopNewsDetailsBean shop_news_details;
            private QuartersNewsDetailsBean quarters_news_details;
            private JingxuanfangBean jingxuanfang;
            private AgentInfoBean agent_info;
            private ShopHomeDetailsBean shop_home_details;
            private StoreHomeDetailsBean store_home_details;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Returns type unchanged. For example, type 3 makes the adapter use whichever layout
             * is registered for 3.
             */
            @Override
            public int getItemType() {
                return type;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public XinfangDetailsBean getXinfang_details() {
                return xinfang_details;
            }

            public void setXinfang_details(XinfangDetailsBean xinfang_details) {
                this.xinfang_details = xinfang_details;
            }

            public ErshoufangDetailsBean getErshoufang_details() {
                return ershoufang_details;
            }

            public void setErshoufang_details(ErshoufangDetailsBean ershoufang_details) {
                this.ershoufang_details = ershoufang_details;
            }

            public ZufangDetailsBean getZufang_details() {
                return zufang_details;
            }

            public void setZufang_details(ZufangDetailsBean zufang_details) {
                this.zufang_details = zufang_details;
            }

            public ShopNewsDetailsBean getShop_news_details() {
                return shop_news_details;
            }

            public void setShop_news_details(ShopNewsDetailsBean shop_news_details) {
                this.shop_news_details = shop_news_details;
            }

            public QuartersNewsDetailsBean getQuarters_news_details() {
                return quarters_news_details;
            }

            public void setQuarters_news_details(QuartersNewsDetailsBean quarters_news_details) {
                this.quarters_news_details = quarters_news_details;
            }

            public JingxuanfangBean getJingxuanfang() {
                return jingxuanfang;
            }

            public void setJingxuanfang(JingxuanfangBean jingxuanfang) {
                this.jingxuanfang = jingxuanfang;
            }

            public AgentInfoBean getAgent_info() {
                return agent_info;
            }

            public void setAgent_info(AgentInfoBean agent_info) {
                this.agent_info = agent_info;
            }

            public ShopHomeDetailsBean getShop_home_details() {
                return shop_home_details;
            }

            public void setShop_home_details(ShopHomeDetailsBean shop_home_details) {
                this.shop_home_details = shop_home_details;
            }

            public StoreHomeDetailsBean getStore_home_details() {
                return store_home_details;
            }

            public void setStore_home_details(StoreHomeDetailsBean store_home_details) {
                this.store_home_details = store_home_details;
            }

            /**
             * One kind of detail, keyed by serial_number_quarters rather than serial_number, with
             * a name, image, danjia, three place names and two label lists.
             */
            public static class XinfangDetailsBean {

                private String serial_number_quarters;
                private String name;
                private String image;
                /**
                 * Held as text with no unit attached, so any unit shown beside it must come from
                 * display code.
                 */
                private String danjia;
                /**
                 * City, district and area are kept as three separate strings; the order and
                 * separators for joining them are left to the caller.
                 */
                private String city_name;
                private String district_name;
                private String area_name;
                /**
                 * A list of plain strings that can be shown as labels directly.
                 */
                private List<String> xiaoqubiaoqian_name;
                /**
                 * A list of objects that each hold only a name, so showing these as labels means
                 * mapping each element through getName.
                 */
                private List<ZhuzhaileixingBean> zhuzhaileixing;

                public String getSerial_number_quarters() {
                    return serial_number_quarters;
                }

                public void setSerial_number_quarters(String serial_number_quarters) {
                    this.serial_number_quarters = serial_number_quarters;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getDanjia() {
                    return danjia;
                }

                public void setDanjia(String danjia) {
                    this.danjia = danjia;
                }

                public String getCity_name() {
                    return city_name;
                }

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public String getDistrict_name() {
                    return district_name;
                }

                public void setDistrict_name(String district_name) {
                    this.district_name = district_name;
                }

                public String getArea_name() {
                    return area_name;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

                public List<String> getXiaoqubiaoqian_name() {
                    return xiaoqubiaoqian_name;
                }

                public void setXiaoqubiaoqian_name(List<String> xiaoqubiaoqian_name) {
                    this.xiaoqubiaoqian_name = xiaoqubiaoqian_name;
                }

                public List<ZhuzhaileixingBean> getZhuzhaileixing() {
                    return zhuzhaileixing;
                }

                public void setZhuzhaileixing(List<ZhuzhaileixingBean> zhuzhaileixing) {
                    this.zhuzhaileixing = zhuzhaileixing;
                }

                public static class ZhuzhaileixingBean {

                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * Shares field names with the favourites item that SecondHouseShoucangAdapter reads
             * (house_title, total_price, unit_price, huxing, orientation, house_name, tags with
             * text1). It has no jianzhu_area, however, so that adapter's summary line cannot be
             * rebuilt from this bean alone.
             */
            public static class ErshoufangDetailsBean {

                /**
                 * Keyed by serial_number, unlike XinfangDetailsBean's serial_number_quarters, so
                 * code reading identifiers must pick the field per kind.
                 */
                private String serial_number;
                private String house_title;
                private String house_name;
                private String image;
                /**
                 * Both prices are Strings with no unit; display code adds units, as the favourites
                 * adapter does for its own prices.
                 */
                private String total_price;
                private String unit_price;
                private String huxing;
                private String orientation;
                /**
                 * Null if never set; iterating it without a check throws, just as the favourites
                 * adapter's label loop would.
                 */
                private List<HouseTagBean> house_tag;

                public String getSerial_number() {
                    return serial_number;
                }

                public void setSerial_number(String serial_number) {
                    this.serial_number = serial_number;
                }

                public String getHouse_title() {
                    return house_title;
                }

                public void setHouse_title(String house_title) {
                    this.house_title = house_title;
                }

                public String getHouse_name() {
                    return house_name;
                }

                public void setHouse_name(String house_name) {
                    this.house_name = house_name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getTotal_price() {
                    return total_price;
                }

                public void setTotal_price(String total_price) {
                    this.total_price = total_price;
                }

                public String getUnit_price() {
                    return unit_price;
                }

                public void setUnit_price(String unit_price) {
                    this.unit_price = unit_price;
                }

                public String getHuxing() {
                    return huxing;
                }

                public void setHuxing(String huxing) {
                    this.huxing = huxing;
                }

                public String getOrientation() {
                    return orientation;
                }

                public void setOrientation(String orientation) {
                    this.orientation = orientation;
                }

                public List<HouseTagBean> getHouse_tag() {
                    return house_tag;
                }

                public void setHouse_tag(List<HouseTagBean> house_tag) {
                    this.house_tag = house_tag;
                }

                /**
                 * A text1 and value pair. A label row built the way the favourites adapter builds
                 * its own would display text1 and ignore value.
                 */
                public static class HouseTagBean {

                    private String text1;
                    private String value;

                    public String getText1() {
                        return text1;
                    }

                    public void setText1(String text1) {
                        this.text1 = text1;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }

            /**
             * The smallest record detail: a serial number, a house name and an image, with no
             * price fields.
             */
            public static class ZufangDetailsBean {

                private String serial_number;
                private String house_name;
                private String image;

                public String getSerial_number() {
                    return serial_number;
                }

                public void setSerial_number(String serial_number) {
                    this.serial_number = serial_number;
                }

                public String getHouse_name() {
                    return house_name;
                }

                public void setHouse_name(String house_name) {
                    this.house_name = house_name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }

            /**
             * News-style detail with title, from_site, publish_time and a list of thumbnails.
             */
            public static class ShopNewsDetailsBean {

                private String title;
                private String from_site;
                private String publish_time;
                /**
                 * A list here but a single String in QuartersNewsDetailsBean. Code showing a
                 * thumbnail for both must treat them differently, for example by taking the first
                 * element here after checking the list is non-null and non-empty.
                 */
                private List<String> thumb;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getFrom_site() {
                    return from_site;
                }

                public void setFrom_site(String from_site) {
                    this.from_site = from_site;
                }

                public String getPublish_time() {
                    return publish_time;
                }

                public void setPublish_time(String publish_time) {
                    this.publish_time = publish_time;
                }

                public List<String> getThumb() {
                    return thumb;
                }

                public void setThumb(List<String> thumb) {
                    this.thumb = thumb;
                }
            }

            /**
             * News-style detail like ShopNewsDetailsBean, but its time field is create_time
             * instead of publish_time and its thumb is one string instead of a list.
             */
            public static class QuartersNewsDetailsBean {

                private String title;
                private String create_time;
                private String thumb;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }
            }

            /**
             * Holds only a title and an image string.
             */
            public static class JingxuanfangBean {

                private String title;
                private String image;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }

            /**
             * Holds a name and touxiang_image, both as Strings with no checks.
             */
            public static class AgentInfoBean {

                private String name;
                private String touxiang_image;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTouxiang_image() {
                    return touxiang_image;
                }

                public void setTouxiang_image(String touxiang_image) {
                    this.touxiang_image = touxiang_image;
                }
            }

            /**
             * Holds shop_name and logo_image.
             */
            public static class ShopHomeDetailsBean {

                private String shop_name;
                private String logo_image;

                public String getShop_name() {
                    return shop_name;
                }

                public void setShop_name(String shop_name) {
                    this.shop_name = shop_name;
                }

                public String getLogo_image() {
                    return logo_image;
                }

                public void setLogo_image(String logo_image) {
                    this.logo_image = logo_image;
                }
            }

            /**
             * Has the same two fields as ShopHomeDetailsBean plus store_name, so a reader can show
             * both the shop and the store name from this slot.
             */
            public static class StoreHomeDetailsBean {

                private String shop_name;
                private String store_name;
                private String logo_image;

                public String getShop_name() {
                    return shop_name;
                }

                public void setShop_name(String shop_name) {
                    this.shop_name = shop_name;
                }

                public String getStore_name() {
                    return store_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public String getLogo_image() {
                    return logo_image;
                }

                public void setLogo_image(String logo_image) {
                    this.logo_image = logo_image;
                }
            }
        }
    }
}
