/*
 * Runs a community search from the typed text. A click on the search button trims the input, stops
 * with a toast if it is empty, hides the keyboard and sends searchxiaoqu with the user's token and
 * three null filters. Callbacks hop to the UI thread, and showHouses swaps the returned names into
 * houseList, which the adapter shows.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.SearchXiaoquBean;
import veldetor.agent.room.personal.ui.activity.wode.adapter.AddHouseAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加主营小区: looks communities up by the typed name and lists the names found.
 */
public class AddHouseActivity extends BaseActivity {

    @BindView(R.id.tv_home_fragment_search)
    EditText tvHomeFragmentSearch;
    @BindView(R.id.rv_hosue)
    RecyclerView rvHosue;

    /**
     * Backing list handed to the adapter once in onCreate; showHouses clears and refills this same
     * object.
     */
    private List<String> houseList = new ArrayList<>();
    private AddHouseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        rvHosue.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddHouseAdapter(R.layout.item_add_house, houseList);
        rvHosue.setAdapter(adapter);
    }

    @OnClick(R.id.id_start_seek)
    public void onViewClicked() {
        String keywords = tvHomeFragmentSearch.getText().toString().trim();
        // Trimming first means input of only spaces counts as empty and sends no request.
        if (keywords.length() == 0) {
            ToastUtils.show("请输入小区名称");
            return;
        }
        hideInput();
        Api.getInstance().searchxiaoqu(keywords, null, null, null, user.getToken()).enqueue(new Callback<SearchXiaoquBean>() {
            @Override
            public void onResponse(Call<SearchXiaoquBean> call, Response<SearchXiaoquBean> response) {
                // Retrofit gives a null body for a non-2xx response, which showHouses reports as a
                // plain failure.
                runOnUiThread(() -> showHouses(response.body()));
            }

            @Override
            public void onFailure(Call<SearchXiaoquBean> call, Throwable t) {
                // Network or conversion errors land here; ExceptionHelper turns the Throwable into
                // the text after the colon.
                runOnUiThread(() -> ToastUtils.show("请求异常:" + ExceptionHelper.handleException(t)));
            }
        });
    }

    private void showHouses(SearchXiaoquBean body) {
        if (body == null) {
            ToastUtils.show("请求失败");
        } else if (body.getCode() == 0) {
            houseList.clear();
            // A success with a null list still clears the old names, leaving an empty result.
            if (body.getData().getList() != null) {
                for (SearchXiaoquBean.DataBean.ListBean bean : body.getData().getList()) {
                    houseList.add(bean.getName());
                }
            }
            adapter.setNewData(houseList);
        } else {
            // Non-zero codes go to StateUtils.codeAnalysis with the server message; the previous
            // results stay on screen.
            StateUtils.codeAnalysis(this, body.getCode(), body.getMsg());
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
    }
}
