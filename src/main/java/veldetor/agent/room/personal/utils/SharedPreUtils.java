/*
 * Reads and writes one private preferences file through a single cached wrapper held on the
 * application context. Every setter uses apply(), so the value is visible to later reads at once
 * while the disk write happens in the background. Getters supply their own defaults: null for the
 * user, "" for drafts and histories, the caller's value for the generic accessors.
 */
package veldetor.agent.room.personal.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the user as JSON, the house drafts as JSON, the search histories as
 * comma-joined strings (newest first, "" when empty) and plain values by key.
 */
public class SharedPreUtils {
    /**
     * Renaming this file makes every stored value unreachable, since the old file is no longer
     * opened.
     */
    private static final String NAME = "veldetor_agent";
    private static final String USER = "user";
    private static final String HOUSE_NEW = "house_new";
    private static final String HOUSE_RENT = "house_rent";
    private static final String HOUSE_SELL = "house_sell";
    /**
     * The search-history keys; the stored text is whatever the caller saves, so joining and
     * ordering are the caller's job.
     */
    private static final String XF_MESSAGE = "xf_message";
    private static final String ESF_MESSAGE = "esf_message";
    private static final String GFC_MESSAGE = "gfc_message";
    private static final String GKC_MESSAGE = "gkc_message";
    private static final String KY_MESSAGE = "ky_message";
    private static final String ZF_MESSAGE = "zf_message";
    private static final String ZX_MESSAGE = "zx_message";
    private static final String RESIDENCE_MESSAGE = "residence_message";

    /**
     * Replaced whenever getInstance is called with a different application context.
     */
    private static SharedPreUtils instance;

    /**
     * Kept only so getInstance can compare it by identity.
     */
    private final Context context;
    private final SharedPreferences sp;

    private SharedPreUtils(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        this.sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * One wrapper per application; a new application (as in each test) gets a new one.
     */
    public static synchronized SharedPreUtils getInstance(Context context) {
        // Preferring the application context keeps an Activity passed in out of the static field;
        // a Context whose getApplicationContext returns null is used as it is.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Reference comparison: only a different Context object causes a new wrapper and a new
        // preferences lookup.
        if (instance == null || instance.context != app) {
            instance = new SharedPreUtils(app);
        }
        return instance;
    }

    /**
     * The stored user JSON, or null when none was saved yet.
     */
    public String getUser() {
        // The null default lets callers tell "never saved" apart from the empty user that
        // StateUtils stores on sign-out.
        return sp.getString(USER, null);
    }

    public void saveUser(String user) {
        sp.edit().putString(USER, user).apply();
    }

    public String getHouseNew() {
        // A draft never saved reads as "" rather than null.
        return sp.getString(HOUSE_NEW, "");
    }

    public void saveHouseNew(String house) {
        sp.edit().putString(HOUSE_NEW, house).apply();
    }

    public String getHouseRent() {
        return sp.getString(HOUSE_RENT, "");
    }

    public void saveHouseRent(String house) {
        sp.edit().putString(HOUSE_RENT, house).apply();
    }

    public String getHouseSell() {
        return sp.getString(HOUSE_SELL, "");
    }

    public void saveHouseSell(String house) {
        sp.edit().putString(HOUSE_SELL, house).apply();
    }

    /**
     * These generic accessors share the file with the named entries, so a key equal to one of the
     * constants above reads or overwrites that entry.
     */
    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * SharedPreferences throws ClassCastException when the key already holds a value of another
     * type, for example a string stored by putString.
     */
    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 新房 search history.
     */
    public String getXFMessage() {
        // An empty history reads as "", not null.
        return sp.getString(XF_MESSAGE, "");
    }

    public void saveXFMessage(String message) {
        // The message replaces the whole stored history; nothing is appended here.
        sp.edit().putString(XF_MESSAGE, message).apply();
    }

    /**
     * 二手房 search history.
     */
    public String getESFMessage() {
        return sp.getString(ESF_MESSAGE, "");
    }

    public void saveESFMessage(String message) {
        sp.edit().putString(ESF_MESSAGE, message).apply();
    }

    /**
     * 公房池 search history.
     */
    public String getGFCMessage() {
        return sp.getString(GFC_MESSAGE, "");
    }

    public void saveGFCMessage(String message) {
        sp.edit().putString(GFC_MESSAGE, message).apply();
    }

    /**
     * 公客池 search history.
     */
    public String getGKCMessage() {
        return sp.getString(GKC_MESSAGE, "");
    }

    public void saveGKCMessage(String message) {
        sp.edit().putString(GKC_MESSAGE, message).apply();
    }

    /**
     * 客源 search history.
     */
    public String getKYMessage() {
        return sp.getString(KY_MESSAGE, "");
    }

    public void saveKYMessage(String message) {
        sp.edit().putString(KY_MESSAGE, message).apply();
    }

    /**
     * 租房 search history.
     */
    public String getZFMessage() {
        return sp.getString(ZF_MESSAGE, "");
    }

    public void saveZFMessage(String message) {
        sp.edit().putString(ZF_MESSAGE, message).apply();
    }

    /**
     * 资讯 search history.
     */
    public String getZXessage() {
        return sp.getString(ZX_MESSAGE, "");
    }

    public void saveZXessage(String message) {
        sp.edit().putString(ZX_MESSAGE, message).apply();
    }

    /**
     * 写字楼 search history.
     */
    public String getResidenceEssage() {
        return sp.getString(RESIDENCE_MESSAGE, "");
    }

    public void saveResidenceEssage(String message) {
        sp.edit().putString(RESIDENCE_MESSAGE, message).apply();
    }
}
