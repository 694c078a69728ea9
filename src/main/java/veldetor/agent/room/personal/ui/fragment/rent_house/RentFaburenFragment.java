/*
 * Loads the publisher for the host's serial number on each resume and keeps the phone number and
 * card image URL from the reply in fields that the click handler reads. ButterKnife binds the
 * views in onCreateView and routes three ids to onViewClicked. Until a successful reply arrives
 * both fields are null, so the dial button does nothing and the card button only shows a toast.
 */
package veldetor.agent.room.personal.ui.fragment.rent_house;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.JingjirenCardActivity;
import veldetor.agent.room.personal.ui.activity.new_house.model.ItemAboutPeopleBean;
import veldetor.agent.room.personal.ui.activity.rent_house.RentChangeFaburenActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.RentHouseGuanlianPeoeleActivity;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CircleImageView;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the publisher of a rental listing, with dial, card and change actions. The host must be
 * RentHouseGuanlianPeoeleActivity, since it is cast in getFaburenData and onViewClicked.
 */
public class RentFaburenFragment extends BaseFragment {

    @BindView(R.id.iv_mingpian)
    ImageView ivMingpian;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    List<ItemAboutPeopleBean.ListBean> faburenList = new ArrayList<>();

    public static RentFaburenFragment newInstance() {
        return new RentFaburenFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_faburen, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreateView means that coming back from the
        // change-publisher screen reloads the shown publisher.
        getFaburenData();
    }

    private String mobile;

    private void getFaburenData() {
        RentHouseGuanlianPeoeleActivity activity= (RentHouseGuanlianPeoeleActivity) getActivity();
        // The serial number from the host selects which listing's publisher is returned.
        Api.getInstance().getRentFaburen(activity.getSerial_number())
                .compose(RxScheduler.<FaburenBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        /*头像*/
                        Glide.with(this).load(bean.getData().getTouxiang_image()).into(ivHead);
                        tvName.setText(bean.getData().getName());
                        // Both values are kept for onViewClicked.
                        mobile = bean.getData().getMobile();
                        mingpian = bean.getData().getJingjiren_image();
                        // The card icon shows whether a card image URL exists: the no-card
                        // drawable for an empty value, the card drawable otherwise.
                        if(StringUtil.isEmpty(bean.getData().getJingjiren_image())){
                            ivMingpian.setImageResource(R.drawable.no_agent_card);
                        }else{
                            ivMingpian.setImageResource(R.drawable.mingpian);
                        }
                    } else {
                        // A non-zero code leaves the views as they were and hands the code and
                        // message to StateUtils.
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    // On any error the earlier values stay in place and only a toast is shown.
                    ToastUtils.show("加载失败，请检查网络");
                });
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String loadErrMsg) {
        // Only closes the progress dialog; the message changes no state.
        closeProgressDialog();
        loadErrMsg.length();
    }

    private String mingpian;

    /**
     * One handler serves the dial, card and change buttons, told apart by view id.
     */
    @OnClick({R.id.iv_call, R.id.iv_mingpian, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call:
                // A null or empty number opens no dialog.
                if (TextUtils.isEmpty(mobile)) {
                    break;
                }
                new TakeOrderDialog(getContext()).builder().setTitle(mobile).setNegativeButton()
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves placing the call to the user, so no call permission is
                                // needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + mobile);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        }).show();
                break;
            case R.id.iv_mingpian:
                // With no card URL a toast is shown; otherwise the URL is passed to the card
                // screen under "jingjirenKapian".
                if (TextUtils.isEmpty(mingpian)) {
                    ToastUtils.show("该经纪人未上传经纪人信息卡");
                } else {
                    Intent intent = new Intent(getContext(), JingjirenCardActivity.class);
                    intent.putExtra("jingjirenKapian", mingpian);
                    startActivity(intent);
                }
                break;
            case R.id.tv_submit:
                RentHouseGuanlianPeoeleActivity activity= (RentHouseGuanlianPeoeleActivity) getActivity();
                // The host's serial number is passed to the change screen under "serial_number".
                startActivity(new Intent(getContext(), RentChangeFaburenActivity.class).putExtra("serial_number",activity.getSerial_number()));
                break;
        }
    }
}
