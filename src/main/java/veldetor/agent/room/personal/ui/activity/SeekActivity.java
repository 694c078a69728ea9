/*
 * Search screen for one of several listing categories, chosen by the int code the caller passes
 * under SEEK_FLAG. onCreate binds the views and reads the code, then builds the tag list and
 * adapter, wires the keyboard and tag clicks, and loads that category's comma-joined history from
 * SharedPreUtils. initRecycle has to run before initLinear and initData because both use the
 * adapter it creates. Every search goes through seek(), which either hands the query back to the
 * caller as a result under SEARCH and finishes, or, for RESIDENCE, opens SearchHouseListActivity
 * instead.
 */
package veldetor.agent.room.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.common.SearchHelper;
import veldetor.agent.room.personal.ui.activity.houselist.SearchHouseListActivity;
import veldetor.agent.room.personal.utils.AppEnvironment;
import veldetor.agent.room.personal.utils.FileUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeekActivity extends BaseActivity {

    /**
     * The same codes, as strings, are passed to storeList in seek() via String.valueOf and name
     * the file deleted on clear.
     */
    public static final int XINGFANG = 10001;
    public static final int ERSHOUFANG = 10002;
    public static final int GONGFANGCHI = 10003;
    public static final int GONGKECHI = 10004;
    public static final int KEYUAN = 10005;
    public static final int ZIXUN = 10006;
    public static final int ZU_FANG = 10007;
    public static final int RESIDENCE = 10008;
    public  static  final  String  SEARCH="search";
    public static final String SEEK_FLAG="seekType";
    /**
     * Reused by each seek() call, either for the result handed back or for the activity it starts;
     * nothing is read back from it later.
     */
    Intent intent;
    @BindView(R.id.iv_colse)
    ImageView ivColse;
    @BindView(R.id.id_biaoqian_liushi)
    RecyclerView idBiaoqianLiushi;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_home_fragment_search)
    EditText tvHomeFragmentSearch;
    /**
     * The initial value never survives onCreate, which replaces it with the intent extra.
     */
    private int seekType = XINGFANG;
    /**
     * Backs the tag list. initData replaces it with a new list after initRecycle, and tag clicks
     * and the clear button act on whichever list was assigned last.
     */
    private List<String> list;
    private LiuShiAdapter liuShiAdapter;
    private SearchHelper searchHelper;
    private static final String TAG = "SeekActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_seek);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        // With no SEEK_FLAG the default 1 matches no case, so no history or title is set, and a
        // non-empty search saves nothing and only returns true.
        seekType = getIntent().getIntExtra(SEEK_FLAG, 1);
        searchHelper = new SearchHelper();
        initToolbar();
        initRecycle();
        initLinear();
        initData();
    }

    /**
     * Picks the saved history string for seekType, for example "c,a,b", and shows it as tags with
     * the newest first. An unknown type leaves the string empty, which gives an empty list.
     */
    private void initData() {
        String allMeassge = "";
        switch (seekType) {
            case XINGFANG:
                allMeassge = SharedPreUtils.getInstance(SeekActivity.this).getXFMessage();
                break;
            case ERSHOUFANG:
                allMeassge = SharedPreUtils.getInstance(SeekActivity.this).getESFMessage();
                break;
            case GONGFANGCHI:
                allMeassge = SharedPreUtils.getInstance(SeekActivity.this).getGFCMessage();
                break;
            case GONGKECHI:
                allMeassge = SharedPreUtils.getInstance(SeekActivity.this).getGKCMessage();
                break;
            case KEYUAN:
                allMeassge = SharedPreUtils.getInstance(SeekActivity.this).getKYMessage();
                break;
            case ZIXUN:
                allMeassge = SharedPreUtils.getInstance(SeekActivity.this).getZXessage();
                break;
            case ZU_FANG:
                allMeassge = SharedPreUtils.getInstance(SeekActivity.this).getZFMessage();
                break;
            case RESIDENCE:
                allMeassge = SharedPreUtils.getInstance(SeekActivity.this).getResidenceEssage();
                break;
        }
        // The isEmpty check avoids "".split giving [""]. Because split drops trailing empty
        // strings, "c," (the first query saved onto an empty history) yields just ["c"]. The
        // ArrayList copy matters because Arrays.asList is fixed-size and ll_clear calls
        // list.clear().
        list = TextUtils.isEmpty(allMeassge) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(allMeassge.split(",")));
        liuShiAdapter.setNewData(list);
    }

    /*搜索*/
    public boolean seek() {
        // The text is taken as typed, so spaces alone count as a query and are saved to history.
        String trim = tvHomeFragmentSearch.getText().toString();
        //没有输入的时候点击跳回面页并显示所有
        if (TextUtils.isEmpty(trim)) {
            Log.e(TAG, "homeSelect1:" + trim);
            // Empty input hands the caller an empty SEARCH. For the four types with an observer,
            // it also pushes the empty string to that observer, while the other types only get the
            // result.
            intent = new Intent();
            intent.putExtra(SEARCH, "");
            setResult(RESULT_OK, intent);
            finish();
            // finish() only schedules the close, so these notifications still run after it.
            switch (seekType) {
                case SeekActivity.XINGFANG:
                    GlobalObserverHelper.new_house.notifyObservers(trim);
                    break;
                case SeekActivity.ERSHOUFANG:
                    GlobalObserverHelper.two_house.notifyObservers(trim);
                    break;
                case SeekActivity.GONGFANGCHI:
                    break;
                case SeekActivity.ZU_FANG:
                    GlobalObserverHelper.rent_house.notifyObservers(trim);
                    break;
                case SeekActivity.GONGKECHI:
                    break;
                case SeekActivity.ZIXUN:
                    break;
                case SeekActivity.KEYUAN:
                    break;
                case SeekActivity.RESIDENCE:
                    GlobalObserverHelper.residence_house.notifyObservers(trim);
                    break;
            }
            return true;
        }
        //保存搜索的的关键词
        switch (seekType) {

            case SeekActivity.XINGFANG:
                // The new query goes in front of the saved string: with "a,b" saved, searching "c"
                // stores "c,a,b". Repeats are not removed, and a query that contains a comma
                // becomes several tags on the next load.
                String xfMessage = trim + "," + SharedPreUtils.getInstance(SeekActivity.this).getXFMessage();
                SharedPreUtils.getInstance(SeekActivity.this).saveXFMessage(xfMessage);
                intent = new Intent();
                intent.putExtra(SEARCH, trim);
                setResult(RESULT_OK, intent);
                finish();
                // Only XINGFANG, ERSHOUFANG, ZU_FANG and RESIDENCE also record the query through
                // searchHelper, keyed by the type code as a string.
                searchHelper.storeList(trim, String.valueOf(XINGFANG));
                break;

            case SeekActivity.ERSHOUFANG:
                String esfMessage = trim + "," + SharedPreUtils.getInstance(SeekActivity.this).getESFMessage();
                SharedPreUtils.getInstance(SeekActivity.this).saveESFMessage(esfMessage);
                intent = new Intent();
                intent.putExtra(SEARCH, trim);
                setResult(RESULT_OK, intent);
                finish();
                searchHelper.storeList(trim, String.valueOf(ERSHOUFANG));
                break;

            case SeekActivity.GONGFANGCHI:
                String gfcMessage = trim + "," + SharedPreUtils.getInstance(SeekActivity.this).getGFCMessage();
                SharedPreUtils.getInstance(SeekActivity.this).saveGFCMessage(gfcMessage);
                intent = new Intent();
                intent.putExtra(SEARCH, trim);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case SeekActivity.ZU_FANG:
                String zfMessage = trim + "," + SharedPreUtils.getInstance(SeekActivity.this).getZFMessage();
                SharedPreUtils.getInstance(SeekActivity.this).saveZFMessage(zfMessage);
                intent = new Intent();
                intent.putExtra(SEARCH, trim);
                setResult(RESULT_OK, intent);
                finish();
                searchHelper.storeList(trim, String.valueOf(ZU_FANG));
                break;

            case SeekActivity.GONGKECHI:
                String gkcMessage = trim + "," + SharedPreUtils.getInstance(SeekActivity.this).getGKCMessage();
                SharedPreUtils.getInstance(SeekActivity.this).saveGKCMessage(gkcMessage);
                intent = new Intent();
                intent.putExtra(SEARCH, trim);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case SeekActivity.ZIXUN:
                String zxMessage = trim + "," + SharedPreUtils.getInstance(SeekActivity.this).getZXessage();
                SharedPreUtils.getInstance(SeekActivity.this).saveZXessage(zxMessage);
                intent = new Intent();
                intent.putExtra(SEARCH, trim);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case SeekActivity.KEYUAN:
                String kyMessage = trim + "," + SharedPreUtils.getInstance(SeekActivity.this).getKYMessage();
                SharedPreUtils.getInstance(SeekActivity.this).saveKYMessage(kyMessage);
                intent = new Intent();
                intent.putExtra(SEARCH, trim);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case SeekActivity.RESIDENCE: //小区
                String residenceEssage = trim + "," + SharedPreUtils.getInstance(SeekActivity.this).getResidenceEssage();
                SharedPreUtils.getInstance(SeekActivity.this).saveResidenceEssage(residenceEssage);
                // Unlike the other types, this starts SearchHouseListActivity with the query and
                // the type, sets no result and leaves this screen open.
                intent = new Intent(this, SearchHouseListActivity.class);
                intent.putExtra(SEARCH, trim);
                intent.putExtra(SEEK_FLAG, seekType);
                startActivity(intent);
                searchHelper.storeList(trim, String.valueOf(RESIDENCE));
                break;
        }
        return true;
    }

    private void initLinear() {
        // Acts only on key-down, so the matching key-up does not start a second search.
        tvHomeFragmentSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                return  seek();
            }
            return false;

        });
        // A tag click copies the tag into the box and runs the normal search, so the tag is also
        // prepended to the saved history again.
        liuShiAdapter.setOnItemClickListener((adapter, view, position) -> {
            String str = list.get(position);
            tvHomeFragmentSearch.setText(str);
            seek();
        });
    }

    /*读取本地保存的搜索记录*/
    private void initRecycleDate() {
        // Appends every String read from the file named by seekType to list and refreshes the
        // adapter. A null or empty read, and entries that are not Strings, are skipped.
        List<Object> history = FileUtils.readList(seekType + "");
        if (history != null && history.size() > 0) {
            for (Object o : history) {
                if (o instanceof String) {
                    list.add((String) o);
                }
            }
        }
        liuShiAdapter.setNewData(list);
    }

    private void initRecycle() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Starts empty so that the adapter exists before initData fills it.
        list = new ArrayList<>();
        idBiaoqianLiushi.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10)));
        idBiaoqianLiushi.setLayoutManager(flowLayoutManager);
        liuShiAdapter = new LiuShiAdapter(R.layout.item_seek_lable, list);
        idBiaoqianLiushi.setAdapter(liuShiAdapter);
    }

    /**
     * Sets the title for each known type, and KEYUAN and ZIXUN also change the hint. An unknown
     * type keeps the title from the layout.
     */
    private void initToolbar() {
        initToolbarNav(toolbar);
        if (seekType == XINGFANG) {
            toolbarTitle.setText("新房");
        }
        if (seekType == ERSHOUFANG) {
            toolbarTitle.setText("二手房");
        }
        if (seekType == ZU_FANG) {
            toolbarTitle.setText("租房");
        }
        if (seekType == RESIDENCE) {
            toolbarTitle.setText("写字楼");
        }
        if (seekType == GONGFANGCHI) {
            toolbarTitle.setText("公房池");
        }
        if (seekType == GONGKECHI) {
            toolbarTitle.setText("公客池");
        }
        if (seekType == KEYUAN) {
            toolbarTitle.setText("客源");
            tvHomeFragmentSearch.setHint("搜索客户手机号");
        }
        if (seekType == ZIXUN) {
            toolbarTitle.setText("资讯");
            tvHomeFragmentSearch.setHint("搜索文章关键词");
        }
    }

    /**
     * This screen shows no loading indicator, so both hooks are left empty.
     */
    @Override
    public void showLoadingDialog(String variable) {

    }

    @Override
    public void dismissLoadingDialog(String variable) {

    }

    @OnClick({R.id.iv_colse, R.id.tv_seek, R.id.ll_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_colse:
                // The close icon only empties the search box; the screen stays open.
                tvHomeFragmentSearch.setText("");
                break;
            case R.id.tv_seek:  //搜索
                 seek();
                 break;
            case R.id.ll_clear:   // 清除搜索记录
                // Clears in place and passes the same list back, so the adapter and the field keep
                // sharing one instance.
                list.clear();
                liuShiAdapter.setNewData(list);
                // Empties the type's stored history (read by initData) and its file, e.g. a file
                // named 10001 for XINGFANG.
                searchHelper.clearList(this, seekType);
                break;
        }
    }
}
