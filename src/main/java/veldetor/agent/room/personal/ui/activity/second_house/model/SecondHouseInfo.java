/*
 * Holds a response-style record for a second-hand house: a numeric code, a message, a url and a
 * DataBean carrying the house's own fields. Inside DataBean, a nested FloorTypeBean pairs a
 * floor-type number with its text. All state lives in private fields behind plain getters and
 * setters, so no value is checked, converted or derived. Ids, counts, flags and times are ints.
 * Prices, areas, coordinates and most descriptive values are strings.
 */
package veldetor.agent.room.personal.ui.activity.second_house.model;

/**
 * code, msg, data and url sit side by side, and nothing here ties one to another. A caller must
 * check data for null itself, since an object field that is never set stays null.
 */
public class SecondHouseInfo {

    /**
     * code reads 0 when never set. The class gives no code value a meaning.
     */
    private int code;
    private String msg;
    /**
     * data is null until setData is called, and getData returns that null unchanged.
     */
    private DataBean data;
    /**
     * url is independent of data. Nothing here copies one into the other.
     */
    private String url;

    /**
     * Returns the stored int as it is, with no check of what it signals.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * DataBean is a static nested class. It can be built without an outer SecondHouseInfo and
     * holds no link back to one.
     */
    public static class DataBean {

        /**
         * house_id, jingjiren_id and city_id are ints that read 0 when never set. A 0 here cannot
         * be told apart from an absent value.
         */
        private int house_id;
        private int jingjiren_id;
        private int city_id;
        private String serial_number;
        /**
         * update_time is held as an int like the other time fields. The class sets no unit and
         * does no conversion.
         */
        private int update_time;
        private String house_name;
        private String house_title;
        private int status;
        /**
         * hall, room and door are int counts that default to 0. Nothing limits them to
         * non-negative values.
         */
        private int hall;
        private int room;
        private int door;
        /**
         * Prices and areas are strings. Any sum or comparison must parse them first, and a
         * non-numeric value is stored as given.
         */
        private String total_price;
        private String unit_price;
        private String diya;
        private String jianzhu_area;
        private String taonei_area;
        private String shifouweiyi;
        private String orientation;
        private String chanquansuoshu;
        private String chanquannianxian;
        /**
         * is_gongfang is an int, not a boolean, as are is_xiajia, is_guanlian and is_me. Any int
         * is accepted, and the class assigns no meaning to the values.
         */
        private int is_gongfang;
        private String gongnuanfangshi;
        private String zhuangxiuleixing;
        private String jianzhuniandai;
        private String jianzhuleixing;
        private String dianti;
        private String total_floor;
        /**
         * floor_type here is a FloorTypeBean object, so getFloor_type returns null when unset. The
         * int of the same name inside FloorTypeBean reads 0 instead.
         */
        private FloorTypeBean floor_type;
        /**
         * lng and lat are strings. A caller needing numbers must parse them, and neither is
         * range-checked.
         */
        private String lng;
        private String lat;
        /**
         * jishou_begin_time and jishou_end_time are independent ints. Nothing checks that the
         * begin value comes before the end value.
         */
        private int jishou_begin_time;
        private int jishou_end_time;
        private String guapaishijian;
        private int is_xiajia;
        /**
         * xiajia_reason is kept apart from is_xiajia, and setting one never updates the other. The
         * same holds for bohui_reason and status.
         */
        private String xiajia_reason;
        private String fangyuanyoushi;
        private String yezhuxintai;
        private String shuifeixiangqing;
        private String vr_url;
        private String shop_serial_number;
        private String yiru_personnel_serial_number;
        private String thirdparty_agent_name;
        private String thirdparty_agent_company;
        private String thirdparty_agent_mobile;
        private int is_guanlian;
        private String bohui_reason;
        private int is_me;
        /**
         * The bili_ and jine_ pairs are strings, so each value is kept exactly as given, with no
         * rounding or parsing.
         */
        private String bili_fangyuan;
        private String bili_keyuan;
        private String jine_fangyuan;
        private String jine_keyuan;
        /**
         * collect_id is an int that defaults to 0.
         */
        private int collect_id;
        private String apartment;
        private String builingYear;
        private String xiaoqujieshao;
        private String fujinxuexiao;
        private String fangwuyongtu;
        private String fangwuchanquan;
        private String fangdongzishu;
        /**
         * huxingjieshao is declared Object, so a value of any type is kept as given. Callers must
         * test its type before casting.
         */
        private Object huxingjieshao;
        private String huoququdao;

        /**
         * The accessors follow an order of their own rather than the field order. Each one reads
         * or writes only the field it names.
         */
        public int getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(int collect_id) {
            this.collect_id = collect_id;
        }

        public String getThirdparty_agent_name() {
            return thirdparty_agent_name;
        }

        public void setThirdparty_agent_name(String thirdparty_agent_name) {
            this.thirdparty_agent_name = thirdparty_agent_name;
        }

        public String getThirdparty_agent_company() {
            return thirdparty_agent_company;
        }

        public void setThirdparty_agent_company(String thirdparty_agent_company) {
            this.thirdparty_agent_company = thirdparty_agent_company;
        }

        public String getThirdparty_agent_mobile() {
            return thirdparty_agent_mobile;
        }

        public void setThirdparty_agent_mobile(String thirdparty_agent_mobile) {
            this.thirdparty_agent_mobile = thirdparty_agent_mobile;
        }

        public String getYiru_personnel_serial_number() {
            return yiru_personnel_serial_number;
        }

        public void setYiru_personnel_serial_number(String yiru_personnel_serial_number) {
            this.yiru_personnel_serial_number = yiru_personnel_serial_number;
        }

        public int getIs_xiajia() {
            return is_xiajia;
        }

        public void setIs_xiajia(int is_xiajia) {
            this.is_xiajia = is_xiajia;
        }

        public String getXiajia_reason() {
            return xiajia_reason;
        }

        public void setXiajia_reason(String xiajia_reason) {
            this.xiajia_reason = xiajia_reason;
        }

        public String getBohui_reason() {
            return bohui_reason;
        }

        public void setBohui_reason(String bohui_reason) {
            this.bohui_reason = bohui_reason;
        }

        public int getIs_guanlian() {
            return is_guanlian;
        }

        public void setIs_guanlian(int is_guanlian) {
            this.is_guanlian = is_guanlian;
        }

        public int getIs_me() {
            return is_me;
        }

        public void setIs_me(int is_me) {
            this.is_me = is_me;
        }

        public String getBili_fangyuan() {
            return bili_fangyuan;
        }

        public void setBili_fangyuan(String bili_fangyuan) {
            this.bili_fangyuan = bili_fangyuan;
        }

        public String getBili_keyuan() {
            return bili_keyuan;
        }

        public void setBili_keyuan(String bili_keyuan) {
            this.bili_keyuan = bili_keyuan;
        }

        public String getJine_fangyuan() {
            return jine_fangyuan;
        }

        public void setJine_fangyuan(String jine_fangyuan) {
            this.jine_fangyuan = jine_fangyuan;
        }

        public String getJine_keyuan() {
            return jine_keyuan;
        }

        public void setJine_keyuan(String jine_keyuan) {
            this.jine_keyuan = jine_keyuan;
        }

        public int getIs_gongfang() {
            return is_gongfang;
        }

        public void setIs_gongfang(int is_gongfang) {
            this.is_gongfang = is_gongfang;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getShop_serial_number() {
            return shop_serial_number;
        }

        public void setShop_serial_number(String shop_serial_number) {
            this.shop_serial_number = shop_serial_number;
        }

        public int getJingjiren_id() {
            return jingjiren_id;
        }

        public void setJingjiren_id(int jingjiren_id) {
            this.jingjiren_id = jingjiren_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getTotal_floor() {
            return total_floor;
        }

        public void setTotal_floor(String total_floor) {
            this.total_floor = total_floor;
        }

        public FloorTypeBean getFloor_type() {
            return floor_type;
        }

        public void setFloor_type(FloorTypeBean floor_type) {
            this.floor_type = floor_type;
        }

        public int getRoom() {
            return room;
        }

        public void setRoom(int room) {
            this.room = room;
        }

        public int getHall() {
            return hall;
        }

        public void setHall(int hall) {
            this.hall = hall;
        }

        public String getTaonei_area() {
            return taonei_area;
        }

        public void setTaonei_area(String taonei_area) {
            this.taonei_area = taonei_area;
        }

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        /**
         * getDoor returns the raw int, 0 when unset, like getRoom and getHall.
         */
        public int getDoor() {
            return door;
        }

        public void setDoor(int door) {
            this.door = door;
        }

        /**
         * getElevator and setElevator work on the elevator field declared further down. That field
         * is separate from dianti, so the two can hold different values at once.
         */
        public String getElevator() {
            return elevator;
        }

        public void setElevator(String elevator) {
            this.elevator = elevator;
        }

        /**
         * getDianti returns dianti only. It never falls back to elevator, even when dianti is
         * null.
         */
        public String getDianti() {
            return dianti;
        }

        public void setDianti(String dianti) {
            this.dianti = dianti;
        }

        public String getJianzhuniandai() {
            return jianzhuniandai;
        }

        public void setJianzhuniandai(String jianzhuniandai) {
            this.jianzhuniandai = jianzhuniandai;
        }

        public String getFangwuyongtu() {
            return fangwuyongtu;
        }

        public void setFangwuyongtu(String fangwuyongtu) {
            this.fangwuyongtu = fangwuyongtu;
        }

        public String getFangwuchanquan() {
            return fangwuchanquan;
        }

        public void setFangwuchanquan(String fangwuchanquan) {
            this.fangwuchanquan = fangwuchanquan;
        }

        public String getChanquannianxian() {
            return chanquannianxian;
        }

        public void setChanquannianxian(String chanquannianxian) {
            this.chanquannianxian = chanquannianxian;
        }

        public String getJianzhuleixing() {
            return jianzhuleixing;
        }

        public void setJianzhuleixing(String jianzhuleixing) {
            this.jianzhuleixing = jianzhuleixing;
        }

        public String getJianzhu_area() {
            return jianzhu_area;
        }

        public void setJianzhu_area(String jianzhu_area) {
            this.jianzhu_area = jianzhu_area;
        }

        public String getGongnuanfangshi() {
            return gongnuanfangshi;
        }

        public void setGongnuanfangshi(String gongnuanfangshi) {
            this.gongnuanfangshi = gongnuanfangshi;
        }

        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getChanquansuoshu() {
            return chanquansuoshu;
        }

        public void setChanquansuoshu(String chanquansuoshu) {
            this.chanquansuoshu = chanquansuoshu;
        }

        public String getDiya() {
            return diya;
        }

        public void setDiya(String diya) {
            this.diya = diya;
        }

        public String getFangdongzishu() {
            return fangdongzishu;
        }

        public void setFangdongzishu(String fangdongzishu) {
            this.fangdongzishu = fangdongzishu;
        }

        /**
         * Returns the stored Object unchanged, or null when nothing was set.
         */
        public Object getHuxingjieshao() {
            return huxingjieshao;
        }

        public void setHuxingjieshao(Object huxingjieshao) {
            this.huxingjieshao = huxingjieshao;
        }

        /**
         * Returns the raw int. Any formatting of it is left to callers.
         */
        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public String getZhuangxiuleixing() {
            return zhuangxiuleixing;
        }

        public void setZhuangxiuleixing(String zhuangxiuleixing) {
            this.zhuangxiuleixing = zhuangxiuleixing;
        }

        public int getJishou_begin_time() {
            return jishou_begin_time;
        }

        public void setJishou_begin_time(int jishou_begin_time) {
            this.jishou_begin_time = jishou_begin_time;
        }

        public int getJishou_end_time() {
            return jishou_end_time;
        }

        public void setJishou_end_time(int jishou_end_time) {
            this.jishou_end_time = jishou_end_time;
        }

        public String getGuapaishijian() {
            return guapaishijian;
        }

        public void setGuapaishijian(String guapaishijian) {
            this.guapaishijian = guapaishijian;
        }

        /**
         * caozuo is declared below its accessors. Java allows members in any order, so these
         * accessors compile regardless of where the field sits.
         */
        public int getCaozuo() {
            return caozuo;
        }

        public void setCaozuo(int caozuo) {
            this.caozuo = caozuo;
        }

        /**
         * caozuo and elevator sit among the methods but are plain private fields like the rest.
         * caozuo reads 0 until set, and elevator reads null.
         */
        private int caozuo;
        private String elevator;

        public String getApartment() {
            return apartment;
        }

        public void setApartment(String apartment) {
            this.apartment = apartment;
        }

        /**
         * builingYear is a string field of its own, separate from jianzhuniandai. Setting one
         * leaves the other unchanged.
         */
        public String getBuilingYear() {
            return builingYear;
        }

        public void setBuilingYear(String builingYear) {
            this.builingYear = builingYear;
        }

        public String getXiaoqujieshao() {
            return xiaoqujieshao;
        }

        public void setXiaoqujieshao(String xiaoqujieshao) {
            this.xiaoqujieshao = xiaoqujieshao;
        }

        public String getFujinxuexiao() {
            return fujinxuexiao;
        }

        public void setFujinxuexiao(String fujinxuexiao) {
            this.fujinxuexiao = fujinxuexiao;
        }

        public String getFangyuanyoushi() {
            return fangyuanyoushi;
        }

        public void setFangyuanyoushi(String fangyuanyoushi) {
            this.fangyuanyoushi = fangyuanyoushi;
        }

        public String getYezhuxintai() {
            return yezhuxintai;
        }

        public void setYezhuxintai(String yezhuxintai) {
            this.yezhuxintai = yezhuxintai;
        }

        public String getShuifeixiangqing() {
            return shuifeixiangqing;
        }

        public void setShuifeixiangqing(String shuifeixiangqing) {
            this.shuifeixiangqing = shuifeixiangqing;
        }

        /**
         * vr_url is returned exactly as set, with no check that it is a well-formed URL.
         */
        public String getVr_url() {
            return vr_url;
        }

        public void setVr_url(String vr_url) {
            this.vr_url = vr_url;
        }

        public String getShifouweiyi() {
            return shifouweiyi;
        }

        public void setShifouweiyi(String shifouweiyi) {
            this.shifouweiyi = shifouweiyi;
        }

        public String getHuoququdao() {
            return huoququdao;
        }

        public void setHuoququdao(String huoququdao) {
            this.huoququdao = huoququdao;
        }

        /**
         * FloorTypeBean pairs an int floor_type with floor_type_text. Nothing keeps the two in
         * step, so the text need not match the number.
         */
        public static class FloorTypeBean {

            /**
             * This floor_type shares its name with DataBean's FloorTypeBean field, but it is an
             * int that reads 0 when unset.
             */
            private int floor_type;
            private String floor_type_text;

            public int getFloor_type() {
                return floor_type;
            }

            public void setFloor_type(int floor_type) {
                this.floor_type = floor_type;
            }

            /**
             * Returns null until setFloor_type_text has been called.
             */
            public String getFloor_type_text() {
                return floor_type_text;
            }

            public void setFloor_type_text(String floor_type_text) {
                this.floor_type_text = floor_type_text;
            }
        }
    }
}
