/*
 * Shows two rows of visitor avatars for whichever of two tabs is selected, loading them from one
 * of two API calls. onViewCreated selects the kuaishou tab and loads type 1; tab clicks do the
 * same with type 1 or 2, and refresh reloads type 1. Before each load, both avatar containers are
 * cleared, because setData only adds views. A code-0 response goes to setData, which fills
 * flHeads1 from zuijin and flHeads2 from zuiduo. indexTab remembers the loaded type and passes it
 * to MeCustomersActivity when a row is clicked.
 */
package veldetor.agent.room.personal.ui.activity.data.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.data.model.SiyuDataFenxiBean;
import veldetor.agent.room.personal.ui.activity.wode.MeCustomersActivity;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyHuokeListBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShortVideoVisitorAnalysisFragment extends BaseFragment {
    /**
     * Receives up to 10 avatars from the zuijin list of the latest response.
     */
    @BindView(R.id.fl_heads1)
    FrameLayout flHeads1;
    /**
     * Receives up to 10 avatars from the zuiduo list of the latest response.
     */
    @BindView(R.id.fl_heads2)
    FrameLayout flHeads2;
    @BindView(R.id.douyin)
    TextView douyin;
    @BindView(R.id.kuaishou)
    TextView kuaishou;
    /**
     * Set to 1 for the kuaishou tab and 2 for the douyin tab; it stays 0 until onViewCreated runs
     * and is sent as the "index_tab" extra.
     */
    private int indexTab;
    /**
     * The visitor request currently in flight, if any.
     */
    private Disposable fenxiDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_short_video_visitor_analysis, container, false);
        // Fills the @BindView fields and wires click(View) before onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Highlights kuaishou to match the type 1 request below.
        checkTab(kuaishou, douyin);
        flHeads1.removeAllViews();
        flHeads2.removeAllViews();
        getFangkeFenxiData(1);
        indexTab = 1;
    }

    /**
     * The two row ids open MeCustomersActivity with the current indexTab and a title, while the
     * two tab ids switch the highlighted tab and reload avatars.
     */
    @OnClick({R.id.ll_zuiduo_laifang, R.id.douyin, R.id.kuaishou, R.id.ll_zuijin_laifang})
    public void click(View view) {
        Intent intent = new Intent(getActivity(), MeCustomersActivity.class);
        switch (view.getId()) {
            case R.id.ll_zuiduo_laifang:
                intent.putExtra("index_tab", indexTab);
                intent.putExtra("title", "浏览最多的访客");
                startActivity(intent);
                break;
            case R.id.douyin:
                checkTab(douyin, kuaishou);
                flHeads1.removeAllViews();
                flHeads2.removeAllViews();
                getFangkeFenxiData(2);
                indexTab = 2;
                break;
            case R.id.kuaishou:
                checkTab(kuaishou, douyin);
                flHeads1.removeAllViews();
                flHeads2.removeAllViews();
                getFangkeFenxiData(1);
                indexTab = 1;
                break;
            case R.id.ll_zuijin_laifang:
                intent.putExtra("index_tab", indexTab);
                intent.putExtra("title", "最近访问记录");
                startActivity(intent);
                break;
        }
    }

    /**
     * The first argument becomes the selected tab (white text, origin background), and the second
     * is reset to black_body text with no background.
     */
    private void checkTab(TextView buttonNo, TextView buttonUn) {
        buttonNo.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        buttonUn.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_body));

        buttonNo.setBackground(ContextCompat.getDrawable(getActivity(),
                R.drawable.new_home_origin_btn_bg));


        buttonUn.setBackground(null);
    }

    /**
     * Type 1 subscribes to kuaishoufenxi and type 2 to douyinFenxi; any other value only disposes
     * the previous request.
     */
    private void getFangkeFenxiData(int type) {
        // Cancelling the earlier request stops a late response for the other tab from adding
        // avatars to containers just cleared for this one.
        if (fenxiDisposable != null) {
            fenxiDisposable.dispose();
        }
        if (type == 1) {
            fenxiDisposable = Api.getInstance().kuaishoufenxi()
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        dismissLoadingDialog("");
                        // Code 0 means success; any other code and its message go to
                        // StateUtils.codeAnalysis, and no avatars are added.
                        if (bean.getCode() == 0) {
                            setData(bean);
                        } else {
                            StateUtils.codeAnalysis(getActivity(), bean.getCode(), bean.getMsg());
                        }
                    }, e -> {
                        // Errors are converted to a message by ExceptionHelper instead of reaching
                        // the views.
                        dismissLoadingDialog(ExceptionHelper.handleException(e));
                    });
        } else if (type == 2) {
            fenxiDisposable = Api.getInstance().douyinFenxi()
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        dismissLoadingDialog("");
                        if (bean.getCode() == 0) {
                            setData(bean);
                        } else {
                            StateUtils.codeAnalysis(getActivity(), bean.getCode(), bean.getMsg());
                        }
                    }, e -> {
                        dismissLoadingDialog(ExceptionHelper.handleException(e));
                    });
        }
    }

    /**
     * Fills each row from its own list, with at most 10 avatars per row, even when a list is
     * longer.
     */
    private void setData(SiyuDataFenxiBean bean) {
        List<MyHuokeListBean.DataBean.ListBean> zuiduo = bean.getData().getZuiduo();
        List<MyHuokeListBean.DataBean.ListBean> zuijin = bean.getData().getZuijin();
        for (int i = 0; i < zuijin.size(); i++) {
            // Indices 0 to 9 are drawn; with 12 entries the loop stops when i reaches 10.
            if (i == 10) {
                break;
            }
            FrameLayout.LayoutParams headParam = new FrameLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.dp_20),
                    (int) getResources().getDimension(R.dimen.dp_20)
            );
            // 控制头像间隔
            headParam.setMargins((int) getResources().getDimension(R.dimen.dp_15) * i, 0, 0, 0);
            CircleImageView imageView = new CircleImageView(getActivity());
            imageView.setLayoutParams(headParam);
            // Glide is tied to this fragment's lifecycle, and ico_head_portrait is shown when the
            // head image URL fails to load.
            Glide.with(ShortVideoVisitorAnalysisFragment.this)
                    .load(zuijin.get(i).getHeadimgurl())
                    .error(R.drawable.ico_head_portrait)
                    .into(imageView);
            flHeads1.addView(imageView);
        }

        for (int i = 0; i < zuiduo.size(); i++) {
            if (i == 10) {
                // return ends setData here, which matches a break because this is the last loop.
                return;
            }
            FrameLayout.LayoutParams headParam = new FrameLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.dp_20),
                    (int) getResources().getDimension(R.dimen.dp_20)
            );
            // 控制头像间隔
            headParam.setMargins((int) getResources().getDimension(R.dimen.dp_15) * i, 0, 0, 0);
            CircleImageView imageView = new CircleImageView(getActivity());
            imageView.setLayoutParams(headParam);
            Glide.with(ShortVideoVisitorAnalysisFragment.this)
                    .load(zuiduo.get(i).getHeadimgurl())
                    .error(R.drawable.ico_head_portrait)
                    .into(imageView);
            flHeads2.addView(imageView);
        }
    }

    /**
     * Reloads the type 1 data into freshly cleared rows without touching the tab highlight or
     * indexTab.
     */
    public void refresh() {
        flHeads1.removeAllViews();
        flHeads2.removeAllViews();
        getFangkeFenxiData(1);
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a pending response from calling setData after the views are gone.
        if (fenxiDisposable != null) {
            fenxiDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    /**
     * The response handlers call this with an empty string on success and with the handled error
     * message on failure.
     */
    @Override
    public void dismissLoadingDialog(String msg) {

    }
}
