/*
 * Lists the share templates and returns the one the user picks to the screen that started it.
 * onCreate sets up the toolbar and an adapter over the shared list, then fetches the templates and
 * adds them to that list. A tap marks one row as shown and records its template id and image.
 * Submit needs a selection and returns both through the result intent with RESULT_OK.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.liebian.adapter.ChoicenessModelAdapter;
import veldetor.agent.room.personal.ui.activity.liebian.model.ImgModelBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessModelActivity extends BaseActivity {


    @BindView(R.id.rv_model)
    RecyclerView rvModel;
    /**
     * The adapter keeps this same list, so changing a row's show flag and calling
     * notifyDataSetChanged redraws the selection.
     */
    ArrayList<ImgModelBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * -1 until the user taps a row. Submit is refused while it stays -1.
     */
    private int selectId = -1;//模板ID
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private ChoicenessModelAdapter choicenessModelAdapter;
    private String selectImage;//选中的图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_choiceness_model);
        StatusBarCompat.setStatusBarColor(ChoicenessModelActivity.this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initRvModel();
        // initRvModel must run first, because the response handler calls
        // choicenessModelAdapter.setNewData.
        getModelBean();
    }

    private void getModelBean() {
        Api.getInstance().getShareModel("jingxuanfang")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("精选好房model");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<ImgModelBean.DataBean.ListBean> listTemp = bean.getData().getList();
                        // Appends to the list rather than replacing it, so the list holds exactly
                        // one copy only because this runs once, in onCreate.
                        list.addAll(listTemp);
                        choicenessModelAdapter.setNewData(list);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }


                }, throwable -> {
                    String errorMsg = ExceptionHelper.handleException(throwable);
                    dismissLoadingDialog(errorMsg);
                });
    }

    private void initRvModel() {
        rvModel.setLayoutManager(new LinearLayoutManager(this));
        choicenessModelAdapter = new ChoicenessModelAdapter(R.layout.item_choiceness_model, list);
        rvModel.setAdapter(choicenessModelAdapter);
        choicenessModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every show flag before setting the tapped one, so at most one row is
                // marked at a time.
                for (int l = 0; l < list.size(); l++) {
                    list.get(l).setShow(false);
                }
                list.get(position).setShow(true);
                selectId = list.get(position).getTemplate_id();
                selectImage = list.get(position).getImage();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("选择模板");
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // A non-empty message is shown to the user after the dialog closes.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.show(msg);
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (selectId == -1) {
            ToastUtils.show("请选择模板");
            return;
        }
        // The launching intent is reused as the result. The caller reads selectId and selectImage
        // from it in onActivityResult.
        Intent intent = getIntent();
        intent.putExtra("selectId", selectId);
        intent.putExtra("selectImage", selectImage);
        setResult(RESULT_OK, intent);
        finish();
    }


}
