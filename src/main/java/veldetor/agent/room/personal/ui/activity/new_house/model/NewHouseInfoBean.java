/*
 * Models a response envelope (int code, msg, url, data) whose data.info holds one record through
 * String fields, int fields such as id, quarters_id, status and a set of is_ flags, one nested
 * opening-time object and three lists. Unlike NewHouseContentBean, opening_time here is a single
 * OpeningTimeBean, and the element types of sale_no and zhuzhaileixing are both nested in this
 * file. All classes are plain holders: getters return exactly what setters stored, with no checks
 * or copies.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

import java.util.List;

public class NewHouseInfoBean {

    /**
     * A never-set int reads as 0.
     */
    private int code;
    /**
     * Null until setData; getData().getInfo() needs both links non-null.
     */
    private DataBean data;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, not a copy.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Holds only the info object.
     */
    public static class DataBean {

        private InfoBean info;

        /**
         * Null until setInfo runs; check before reading fields.
         */
        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Mixes String and int fields; every int field left unset reads as 0, so a 0 flag cannot
         * be told apart from a missing one.
         */
        public static class InfoBean {

            /**
             * address, district_name and tel are free text stored as given.
             */
            private String address;
            private int bian;
            /**
             * bohui_reason and xiajia_reason are Strings that stay null unless set.
             */
            private String bohui_reason;
            /**
             * cheweimiaoshu, cheweishu and the three wuye fields repeat names found in
             * NewHouseContentBean.InfoBean but live in a separate class, so setting one does not
             * affect the other.
             */
            private String cheweimiaoshu;
            private String cheweishu;
            /**
             * danjia is a String, so a caller doing arithmetic must parse it, and parsing throws
             * NumberFormatException on non-numeric text.
             */
            private String danjia;
            private String district_name;
            private String gengxinjiageshijian;
            /**
             * id and quarters_id are both ints and both default to 0.
             */
            private int id;
            /**
             * The is_ flags in this class are ints, so code can test them with == against a
             * number, unlike the String is_dianti of NewHouseContentBean.
             */
            private int is_me;
            private int is_rengou;
            private int is_tuan;
            private int is_xiajia;
            private int is_yincang;
            private int is_yuekan;
            private String jiagemiaoshu;
            private String jiaofang_time;
            /**
             * lat and lng are Strings; Double.parseDouble on them throws NumberFormatException for
             * non-numeric text and NullPointerException when unset.
             */
            private String lat;
            private String lng;
            private String loucengjieshao;
            private String name;
            /**
             * A single object here, whereas NewHouseContentBean keeps opening_time as a list.
             */
            private OpeningTimeBean opening_time;
            private int quarters_id;
            /**
             * The three serial number fields are Strings kept side by side with no link to the int
             * id fields.
             */
            private String serial_number_kanfangtuan;
            private String serial_number_quarters;
            private String shop_serial_number;
            /**
             * status is an int beside the String status_name; the two are stored independently and
             * nothing here keeps them consistent.
             */
            private int status;
            private String status_name;
            private String tel;
            private String wuyefei;
            private String wuyegongsi;
            private String wuyeleixing;
            private String xiajia_reason;
            /**
             * xiaoqubiaoqian is one String, while xiaoqubiaoqian_name below is a list of Strings;
             * they are separate fields set by separate setters.
             */
            private String xiaoqubiaoqian;
            /**
             * Elements use the nested SaleNoBean declared in this file.
             */
            private List<SaleNoBean> sale_no;
            private List<String> xiaoqubiaoqian_name;
            /**
             * Elements use the nested ZhuzhaileixingBean of this file, a different class from the
             * one in NewHouseContentBean even though both have name and type.
             */
            private List<ZhuzhaileixingBean> zhuzhaileixing;

            /**
             * Accessors start with the two reason fields and the is_xiajia, is_yincang and is_me
             * flags, then follow field order; each reads or writes one field with no checks.
             */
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

            /**
             * Returns 0 when is_xiajia was never set.
             */
            public int getIs_xiajia() {
                return is_xiajia;
            }

            public void setIs_xiajia(int is_xiajia) {
                this.is_xiajia = is_xiajia;
            }

            public int getIs_yincang() {
                return is_yincang;
            }

            public void setIs_yincang(int is_yincang) {
                this.is_yincang = is_yincang;
            }

            public int getIs_me() {
                return is_me;
            }

            public void setIs_me(int is_me) {
                this.is_me = is_me;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getBian() {
                return bian;
            }

            public void setBian(int bian) {
                this.bian = bian;
            }

            public String getCheweimiaoshu() {
                return cheweimiaoshu;
            }

            public void setCheweimiaoshu(String cheweimiaoshu) {
                this.cheweimiaoshu = cheweimiaoshu;
            }

            public String getCheweishu() {
                return cheweishu;
            }

            public void setCheweishu(String cheweishu) {
                this.cheweishu = cheweishu;
            }

            public String getDanjia() {
                return danjia;
            }

            public void setDanjia(String danjia) {
                this.danjia = danjia;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public void setDistrict_name(String district_name) {
                this.district_name = district_name;
            }

            public String getGengxinjiageshijian() {
                return gengxinjiageshijian;
            }

            public void setGengxinjiageshijian(String gengxinjiageshijian) {
                this.gengxinjiageshijian = gengxinjiageshijian;
            }

            /**
             * Returns 0 when no id was set, the same value as an unset quarters_id.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_rengou() {
                return is_rengou;
            }

            public void setIs_rengou(int is_rengou) {
                this.is_rengou = is_rengou;
            }

            public int getIs_tuan() {
                return is_tuan;
            }

            public void setIs_tuan(int is_tuan) {
                this.is_tuan = is_tuan;
            }

            public int getIs_yuekan() {
                return is_yuekan;
            }

            public void setIs_yuekan(int is_yuekan) {
                this.is_yuekan = is_yuekan;
            }

            public String getJiagemiaoshu() {
                return jiagemiaoshu;
            }

            public void setJiagemiaoshu(String jiagemiaoshu) {
                this.jiagemiaoshu = jiagemiaoshu;
            }

            public String getJiaofang_time() {
                return jiaofang_time;
            }

            public void setJiaofang_time(String jiaofang_time) {
                this.jiaofang_time = jiaofang_time;
            }

            /**
             * Returns the raw String, not a number.
             */
            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLoucengjieshao() {
                return loucengjieshao;
            }

            public void setLoucengjieshao(String loucengjieshao) {
                this.loucengjieshao = loucengjieshao;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getQuarters_id() {
                return quarters_id;
            }

            public void setQuarters_id(int quarters_id) {
                this.quarters_id = quarters_id;
            }

            public String getSerial_number_kanfangtuan() {
                return serial_number_kanfangtuan;
            }

            public void setSerial_number_kanfangtuan(String serial_number_kanfangtuan) {
                this.serial_number_kanfangtuan = serial_number_kanfangtuan;
            }

            public String getSerial_number_quarters() {
                return serial_number_quarters;
            }

            public void setSerial_number_quarters(String serial_number_quarters) {
                this.serial_number_quarters = serial_number_quarters;
            }

            public String getShop_serial_number() {
                return shop_serial_number;
            }

            public void setShop_serial_number(String shop_serial_number) {
                this.shop_serial_number = shop_serial_number;
            }

            /**
             * Returns 0 if status was never set.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getWuyefei() {
                return wuyefei;
            }

            public void setWuyefei(String wuyefei) {
                this.wuyefei = wuyefei;
            }

            public String getWuyegongsi() {
                return wuyegongsi;
            }

            public void setWuyegongsi(String wuyegongsi) {
                this.wuyegongsi = wuyegongsi;
            }

            public String getWuyeleixing() {
                return wuyeleixing;
            }

            public void setWuyeleixing(String wuyeleixing) {
                this.wuyeleixing = wuyeleixing;
            }

            public String getXiaoqubiaoqian() {
                return xiaoqubiaoqian;
            }

            public void setXiaoqubiaoqian(String xiaoqubiaoqian) {
                this.xiaoqubiaoqian = xiaoqubiaoqian;
            }

            /**
             * May return null; callers must check before calling getOpening_time or getRemarks on
             * the result.
             */
            public OpeningTimeBean getOpening_time() {
                return opening_time;
            }

            public void setOpening_time(OpeningTimeBean opening_time) {
                this.opening_time = opening_time;
            }

            /**
             * Returns the stored list itself, so changes made through it change this bean.
             */
            public List<SaleNoBean> getSale_no() {
                return sale_no;
            }

            /**
             * Keeps the caller's reference, null included.
             */
            public void setSale_no(List<SaleNoBean> sale_no) {
                this.sale_no = sale_no;
            }

            /**
             * The list is returned as stored, possibly null or empty; there is no fallback to
             * splitting xiaoqubiaoqian.
             */
            public List<String> getXiaoqubiaoqian_name() {
                return xiaoqubiaoqian_name;
            }

            public void setXiaoqubiaoqian_name(List<String> xiaoqubiaoqian_name) {
                this.xiaoqubiaoqian_name = xiaoqubiaoqian_name;
            }

            /**
             * Same reference rule as getSale_no.
             */
            public List<ZhuzhaileixingBean> getZhuzhaileixing() {
                return zhuzhaileixing;
            }

            public void setZhuzhaileixing(List<ZhuzhaileixingBean> zhuzhaileixing) {
                this.zhuzhaileixing = zhuzhaileixing;
            }

            /**
             * Two Strings, opening_time and remarks; its opening_time field shares the name of the
             * InfoBean field that holds this object.
             */
            public static class OpeningTimeBean {

                private String opening_time;
                private String remarks;

                public String getOpening_time() {
                    return opening_time;
                }

                /**
                 * Stores text as given; no date parsing happens here.
                 */
                public void setOpening_time(String opening_time) {
                    this.opening_time = opening_time;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }
            }

            /**
             * Three Strings: fazheng_time, name and a single sale_no text, the element type of
             * InfoBean.sale_no.
             */
            public static class SaleNoBean {

                private String fazheng_time;
                private String name;
                private String sale_no;

                public String getFazheng_time() {
                    return fazheng_time;
                }

                /**
                 * Stores text as given.
                 */
                public void setFazheng_time(String fazheng_time) {
                    this.fazheng_time = fazheng_time;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Returns this entry's own sale_no String, not the InfoBean list of the same name.
                 */
                public String getSale_no() {
                    return sale_no;
                }

                public void setSale_no(String sale_no) {
                    this.sale_no = sale_no;
                }
            }

            /**
             * Name and type pair, the element type of InfoBean.zhuzhaileixing.
             */
            public static class ZhuzhaileixingBean {

                private String name;
                private String type;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * A String, so compare with equals; null when never set.
                 */
                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
