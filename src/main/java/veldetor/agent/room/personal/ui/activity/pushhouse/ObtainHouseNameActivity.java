/*
 * Searches for residential complexes as the user types, limited to the province, city and area
 * passed by the launching Intent, and returns the one picked. Each non-blank change of the search
 * field sends a searchxiaoqu request. A reply whose key no longer matches the latest keyStr is
 * dropped, so only the newest query refills allSuggestions, a list the adapter shares. Tapping a
 * row puts the name, address, coordinates and uid into the shared intent field, sets RESULT_OK and
 * finishes. A geocoder and a suggestion search are created in onCreate and released in onDestroy;
 * on a successful reverse geocode, the geocoder listener also adds the province and the first POI
 * address to that intent and finishes.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.adapter.ObtainHouseNameAdapter;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.SearchXiaoquBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObtainHouseNameActivity extends BaseActivity {

    private static final String TAG = "ObtainHouseNameActivity";
    @BindView(R.id.id_et_seek)
    EditText idEtSeek;
    @BindView(R.id.id_tv_cancle)
    TextView idTvCancle;
    @BindView(R.id.id_obtain_house_recycle)
    RecyclerView idObtainHouseRecycle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private GeoCoder mCoder; //地理编码服务
    /**
     * province, city and area come from the launching Intent and are sent with every search
     * request to narrow its scope.
     */
    private String province;
    private String city;
    private String area;


    /**
     * Holds the latest trimmed query, or null after the field is cleared; each reply compares its
     * own key against this value to detect that it is stale.
     */
    private String keyStr;
    /**
     * This is the same list instance handed to the adapter, and the item click reads it by
     * position, so it is changed in place and never reassigned.
     */
    private List<SearchXiaoquBean.DataBean.ListBean> allSuggestions;
    private SuggestionSearch mSuggestionSearch;

    /**
     * Registered on mSuggestionSearch in initSuggestion; its callback does nothing with the
     * result.
     */
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {


        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
        }
    };
    private ObtainHouseNameAdapter obtainHouseNameAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色，沉浸式状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_obtain_house_name);
        unbinder = ButterKnife.bind(this);
        //设置状态栏颜色，沉浸式状态栏
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Intent data is read before the watcher can send requests that use province, city and
        // area. The list and adapter are created before initLisener, whose watcher clears and
        // fills them.
        getIntentData();
        initObtainHouseRecycle();
        initToolbar();

        initLisener();
        initSuggestion();
        //初始化地理编码
        getGeoCoder();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("搜索");
    }

    /**
     * 初始化地理编码
     */
    public void getGeoCoder() {
        //创建GeoCoder实例对象
        mCoder = GeoCoder.newInstance();
        //设置地理编码结果监听
        mCoder.setOnGetGeoCodeResultListener(geoCoderListener);
    }

    /**
     * Only the reverse geocode result is acted on. A null result or one with an error leaves the
     * activity open and sets no result.
     */
    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        //反地理编码结果回调(经纬度->地址信息)
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            //获取反向地理编码结果
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error ==
                    SearchResult.ERRORNO.NO_ERROR) {
                List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();

                // The POI address is added only when the list has at least one entry; province is
                // added on every successful result.
                if (poiList != null) {
                    if (poiList.size() > 0) {
                        String address = poiList.get(0).address;
                        intent.putExtra("address", address);
                    }
                }
                // This local variable hides the province field, so the scope read from the
                // launching Intent stays unchanged.
                String province = reverseGeoCodeResult.getAddressDetail().province;
                //存入Intent意图中
                intent.putExtra("province", province);
                setResult(RESULT_OK, intent);
                finish();

            }
        }

    };


    private void getIntentData() {
        Intent intent = getIntent();
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        area = intent.getStringExtra("area");
    }

    private void initLisener() {
        idTvCancle.setOnClickListener(view -> {
            finish();
        });
        //实时搜索数据
        idEtSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is trimmed before the check: "  ab " searches for "ab", while
                // whitespace-only input takes the clearing branch below.
                if (s.toString().trim().length() >= 1) {
                    keyStr = s.toString().trim();
                    // The key is captured for this particular request. If the user types "a" and
                    // then "ab", keyStr is "ab" by the time the "a" reply arrives, so that reply
                    // is ignored.
                    final String requestKey = keyStr;
                    Api.getInstance().searchxiaoqu(keyStr, province, city, area, user.getToken()).enqueue(new Callback<SearchXiaoquBean>() {
                        @Override
                        public void onResponse(Call<SearchXiaoquBean> call, Response<SearchXiaoquBean> response) {
                            // After the field is cleared, keyStr is null and equals returns false,
                            // so replies still in flight are dropped as well.
                            if (!requestKey.equals(keyStr)) {
                                return;
                            }
                            SearchXiaoquBean body = response.body();
                            // With no parsed body, only the HTTP status code is shown.
                            if (body == null) {
                                Toast.makeText(ObtainHouseNameActivity.this, "请求异常:" + response.code(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // A missing data object counts as a null list, so a code-0 reply
                            // without data leaves the previous rows on screen.
                            List<SearchXiaoquBean.DataBean.ListBean> list = body.getData() != null ? body.getData().getList() : null;
                            if (body.getCode() == 0) {
                                if (list != null) {
                                    // The list is refilled in place because the adapter and the
                                    // click handler both hold this same instance.
                                    allSuggestions.clear();
                                    allSuggestions.addAll(list);

                                    // The adapter receives the key that produced these rows before
                                    // the rows are replaced.
                                    obtainHouseNameAdapter.setKeyStr(keyStr);
                                    obtainHouseNameAdapter.setNewData(allSuggestions);
                                }
                            } else {
                                // A non-zero business code is handed, together with the server
                                // message, to StateUtils.codeAnalysis.
                                StateUtils.codeAnalysis(ObtainHouseNameActivity.this, body.getCode(), body.getMsg());
                            }

                        }

                        @Override
                        public void onFailure(Call<SearchXiaoquBean> call, Throwable t) {
                            // Failures are not checked for staleness, so a failed earlier query
                            // still shows a toast.
                            Toast.makeText(ObtainHouseNameActivity.this, "请求异常:" + ExceptionHelper.handleException(t), Toast.LENGTH_SHORT).show();
                        }
                    });

                } else if (s.toString().trim().length() <= 0) {
                    // Setting keyStr to null makes any reply still in flight stale, and the empty
                    // list clears the rows.
                    keyStr = null;
                    allSuggestions.clear();
                    obtainHouseNameAdapter.setNewData(allSuggestions);
                }
            }
        });
    }

    private void initObtainHouseRecycle() {
        allSuggestions = new ArrayList<>();
        idObtainHouseRecycle.setLayoutManager(new LinearLayoutManager(this));
        obtainHouseNameAdapter = new ObtainHouseNameAdapter(R.layout.item_obtain_house, allSuggestions);
        idObtainHouseRecycle.setAdapter(obtainHouseNameAdapter);
        // position indexes allSuggestions, the same list the adapter displays.
        obtainHouseNameAdapter.setOnItemClickListener((adapter, view, position) -> {
            Log.e(TAG, allSuggestions.get(position).toString());
            String name = allSuggestions.get(position).getName();
            String city = allSuggestions.get(position).getCity();
            String address = allSuggestions.get(position).getAddress();
            String uid = allSuggestions.get(position).getUid();
            SearchXiaoquBean.DataBean.ListBean.LocationBean location = allSuggestions.get(position).getLocation();
            // A fresh Intent goes into the field shared with the geocoder listener. The name is
            // stored under "houseCity" and the address under "district".
            intent = new Intent();

            intent.putExtra("houseCity", name);
            intent.putExtra("district", address);
            intent.putExtra("lat", location.getLat());
            intent.putExtra("lng", location.getLng());
            intent.putExtra("uid", uid);
            setResult(RESULT_OK, intent);
            finish();

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each search object is released only if it was created.
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        if (mCoder != null) {
            //释放地理编码检索实例
            //当不需要使用时，必须调用该方法释放资源
            mCoder.destroy();
        }

    }

    /**
     * Shared by the item click handler, which creates it, and the reverse geocode listener, which
     * writes to it.
     */
    private Intent intent;

    private void initSuggestion() {
        // 初始化suggestion模块
        mSuggestionSearch = SuggestionSearch.newInstance();
        // 设置建议查询结果监听者
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
    }

    /**
     * Sends an online suggestion request limited to cityName; the results reach listener.
     */
    private void initSuggestion(String cityName, String keyword) {
        // 发起在线建议检索
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .city(cityName)
                .keyword(keyword));
    }

    /**
     * The loading hooks required by BaseActivity do nothing in this screen.
     */
    @Override
    public void showLoadingDialog(String text) {

    }

    @Override
    public void dismissLoadingDialog(String text) {

    }
}
