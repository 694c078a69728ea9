/*
 * Holds a user profile: login flag, token, juese, shop, store and personnel fields, images, a
 * module list and need_pay. Most fields belong to each instance, but huanxing_id and nativeToken
 * are static and shared across the whole process. setToken writes both the instance token and
 * nativeToken, while the constructor sets only the instance token.
 */
package veldetor.agent.room.personal.model;

import veldetor.agent.room.personal.ui.activity.login.model.GetUserInfoBean;

import java.util.List;

public class UserBean {
    private boolean isLogin;
    /**
     * Defaults to "" rather than null, so getToken returns "" until the constructor or setToken
     * supplies another value.
     */
    private String token = "";
    private int juese;
    private String shop_name;
    private String shop_serial_number;
    private String personnel_serial_number;
    private String mobile;
    private String name;
    private String touxiang_image;
    /**
     * Three int constants, 1, 2 and 3, declared beside juese. Nothing in this class compares them
     * to it.
     */
    public static final int CHAOJI = 1;
    public static final int DIANZHANG = 2;
    public static final int DIANYUAN = 3;
    /**
     * Static, so there is one value for the whole process, separate from the per-instance
     * huanxinID field.
     */
    public static String huanxing_id = "";
    private String huanxinID;
    /**
     * Process-wide token copy that can be read without an instance. setToken and setNativeToken
     * both write it.
     */
    public static String nativeToken = "";
    private String store_serial_number;
    private String mingpian_muban_image;
    private String mainHouse;
    private String logo_image;
    private String store_name;
    private String single_name;
    private List<GetUserInfoBean.DataBean.ModuleInfo> module_info;
    private boolean need_pay;
    private String single_serial_number;

    public String getSingle_serial_number() {
        return single_serial_number;
    }

    public void setSingle_serial_number(String single_serial_number) {
        this.single_serial_number = single_serial_number;
    }

    public boolean isNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(boolean need_pay) {
        this.need_pay = need_pay;
    }

    public List<GetUserInfoBean.DataBean.ModuleInfo> getModule_info() {
        return module_info;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getModule_info.
     */
    public void setModule_info(List<GetUserInfoBean.DataBean.ModuleInfo> module_info) {
        this.module_info = module_info;
    }

    public String getSingle_name() {
        return single_name;
    }

    public void setSingle_name(String single_name) {
        this.single_name = single_name;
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

    public String getMainHouse() {
        return mainHouse;
    }

    public void setMainHouse(String mainHouse) {
        this.mainHouse = mainHouse;
    }

    public String getMingpian_muban_image() {
        return mingpian_muban_image;
    }

    public void setMingpian_muban_image(String mingpian_muban_image) {
        this.mingpian_muban_image = mingpian_muban_image;
    }

    public String getStore_serial_number() {
        return store_serial_number;
    }

    public void setStore_serial_number(String store_serial_number) {
        this.store_serial_number = store_serial_number;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        // Keeps the static copy in step with the latest token set on any instance.
        nativeToken = token;
    }

    public UserBean(String token) {
        // Unlike setToken, this leaves nativeToken unchanged, so new UserBean(t) alone does not
        // make t visible through getNativeToken.
        this.token = token;
    }

    /**
     * False until setLogin(true) is called, since the constructor does not set it.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public static String getNativeToken() {
        return nativeToken;
    }

    public static void setNativeToken(String nativeToken) {
        // Changes only the static copy. The token field of existing instances keeps its value.
        UserBean.nativeToken = nativeToken;
    }

    public String getShop_serial_number() {
        return shop_serial_number;
    }

    public void setShop_serial_number(String shop_serial_number) {
        this.shop_serial_number = shop_serial_number;
    }

    public String getPersonnel_serial_number() {
        return personnel_serial_number;
    }

    public void setPersonnel_serial_number(String personnel_serial_number) {
        this.personnel_serial_number = personnel_serial_number;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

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

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getJuese() {
        return juese;
    }

    public void setJuese(int juese) {
        this.juese = juese;
    }



}
