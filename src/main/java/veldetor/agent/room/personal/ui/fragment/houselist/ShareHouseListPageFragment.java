package veldetor.agent.room.personal.ui.fragment.houselist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.model.CityListBean;
import veldetor.agent.room.personal.ui.activity.flow.helper.VideoHelper;
import veldetor.agent.room.personal.ui.activity.liebian.LiebianFlag;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * A house list for picking houses for a marketing tool or a viewing record, as the
 * LiebianFlag.LIEBIAN_TYPE argument says. It loads the city list itself (its hosts pass no city)
 * and starts on the first city. Tapping a row ticks or unticks it, up to the type's number of
 * houses; tv_submit hands the picks on:
 * <ul>
 * <li>daikan: back to the caller as "houseList", a JSON list of serial numbers;</li>
 * <li>tigonfangyuan: back as "jingxuanfangyuan" (the serials joined by commas) and "house_flag";</li>
 * <li>information: back as "house_flag" and "select_house", the picked row as JSON;</li>
 * <li>jinxuan, rili, duanpin, jiugongge: opens the tool's screen with "jingxuanfangyuan" and
 * "house_flag"; a duanpin pick made for a video (VideoHelper.isVIdeoHouse) is handed back through
 * GlobalObserverHelper.video_house instead.</li>
 * </ul>
 *
 * @param <B> the list answer
 * @param <T> one row of it
 */
public abstract class ShareHouseListPageFragment<B extends Response, T> extends HouseListPageFragment<B, T> {

    /**
     * The marketing tools' screens belong to the liebian area; they are named rather than linked
     * so the pickers build on their own.
     */
    private static final String LIEBIAN = "veldetor.agent.room.personal.ui.activity.liebian.";

    private TextView tvSubmit;
    private String liebianType;
    private int selectCount = 2;
    /**
     * The serial numbers of the ticked rows, in the order they were ticked.
     */
    private final List<String> pickedSerialNumbers = new ArrayList<>();

    protected static Bundle liebianArgs(String liebianType) {
        Bundle args = new Bundle();
        args.putString(LiebianFlag.LIEBIAN_TYPE, liebianType);
        return args;
    }

    /**
     * xinfang, ershoufang or zufang, as the tools' screens and the server call the kind.
     */
    protected abstract String houseFlag();

    protected abstract String serialNumber(T item);

    protected abstract boolean isShow(T item);

    protected abstract void setShow(T item, boolean show);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_house_list;
    }

    @Override
    protected Observable observable() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        liebianType = getArguments() == null ? null : getArguments().getString(LiebianFlag.LIEBIAN_TYPE);
        if (liebianType != null) {
            switch (liebianType) {
                case "rili":
                case "jiugongge":
                case "tigonfangyuan":
                case "duanpin":
                case "daikan":
                case "information":
                    selectCount = 1;
                    break;
                case "jinxuan":
                    selectCount = 20;
                    break;
            }
        }
        tvSubmit = view.findViewById(R.id.tv_submit);
        showCount();
        tvSubmit.setOnClickListener(v -> submit());
        return view;
    }

    /**
     * The houses are listed for the first city of the city list.
     */
    @Override
    protected void firstLoad() {
        Api.getInstance().city_list()
                .compose(RxScheduler.<CityListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        List<CityListBean.DataBean.CityBean> city = bean.getData().getCity();
                        if (city != null && city.size() > 0) {
                            refreshData(city.get(0).getId());
                        } else {
                            reload();
                        }
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * Picks outlive a reload (another city or keyword): rows already picked come back ticked.
     */
    @Override
    protected void onRowsLoaded(List<T> list) {
        for (T item : list) {
            setShow(item, pickedSerialNumbers.contains(serialNumber(item)));
        }
    }

    @Override
    protected void onRowClick(T item, int position) {
        if (isShow(item)) {
            pickedSerialNumbers.remove(serialNumber(item));
            setShow(item, false);
        } else if (pickedSerialNumbers.size() >= selectCount) {
            ToastUtils.show("最多选择" + selectCount + "套房源");
        } else {
            pickedSerialNumbers.add(serialNumber(item));
            setShow(item, true);
        }
        showCount();
        getHouseListAdapter().notifyItemChanged(position);
    }

    private void showCount() {
        tvSubmit.setText("已选好房（" + pickedSerialNumbers.size() + "/" + selectCount + "），点击完成");
    }

    /**
     * The ticked rows still in the list.
     */
    private List<T> listBeans() {
        List<T> list = new ArrayList<>();
        for (T item : getHouseList()) {
            if (isShow(item)) {
                list.add(item);
            }
        }
        return list;
    }

    private void submit() {
        if (pickedSerialNumbers.size() <= 0) {
            ToastUtils.show("请先选择房源");
            return;
        }
        if (liebianType == null) {
            return;
        }
        Activity activity = getActivity();
        switch (liebianType) {
            case "daikan":
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("houseList", new Gson().toJson(pickedSerialNumbers)));
                activity.finish();
                break;
            case "tigonfangyuan":
                activity.setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("jingxuanfangyuan", Utils.getListToString(pickedSerialNumbers))
                        .putExtra("house_flag", houseFlag()));
                activity.finish();
                break;
            case "information":
                List<T> picked = listBeans();
                if (picked.isEmpty()) {
                    ToastUtils.show("请先选择房源");
                    return;
                }
                activity.setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("house_flag", houseFlag())
                        .putExtra("select_house", new Gson().toJson(picked.get(0))));
                activity.finish();
                break;
            case "jinxuan":
                openTool("ChoicenessHouseCheckedActivity");
                break;
            case "rili":
                openTool("RiliHouseCheckedActivity");
                break;
            case "duanpin":
                List<T> video = listBeans();
                if (VideoHelper.isVIdeoHouse && !video.isEmpty()) {
                    GlobalObserverHelper.video_house.notifyObservers(video.get(0));
                    activity.finish();
                } else {
                    openTool("DuanpinHouseCheckedActivity");
                }
                break;
            case "jiugongge":
                openTool("JiugonggeHouseCheckActivity");
                break;
        }
    }

    private void openTool(String screen) {
        startActivity(new Intent().setClassName(getContext(), LIEBIAN + screen)
                .putExtra("jingxuanfangyuan", Utils.getListToString(pickedSerialNumbers))
                .putExtra("house_flag", houseFlag()));
    }
}
