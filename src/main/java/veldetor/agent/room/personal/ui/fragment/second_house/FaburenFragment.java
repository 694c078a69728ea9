/*
 * Shows the publisher of a listing inside GuanlianPeoeleActivity, whose serial number keys the
 * request and the outgoing intent. Each onResume fetches the publisher with Api.getFaburen on an
 * io thread and fills the avatar, name and card icon on the main thread. It also keeps the phone
 * number and card image in fields. The click handler reads those fields: the call button leads
 * through a dialog to the dialer, the card button opens the card viewer, and submit opens the
 * screen for changing the publisher.
 */
package veldetor.agent.room.personal.ui.fragment.second_house;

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
import veldetor.agent.room.personal.ui.activity.second_house.ChangeFaburenActivity;
import veldetor.agent.room.personal.ui.activity.second_house.GuanlianPeoeleActivity;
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

public class FaburenFragment extends BaseFragment {
    List<ItemAboutPeopleBean.ListBean> faburenList = new ArrayList<>();
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_mingpian)
    ImageView ivMingpian;

    public static FaburenFragment newInstance() {
        return new FaburenFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_faburen, null);
        // Binding fills the @BindView fields that the request callback later writes into.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume makes the view pick up changes made elsewhere, such as on the
        // change screen this fragment opens.
        getFaburenData();
    }


    private void getFaburenData() {
        // The cast requires the host activity to be GuanlianPeoeleActivity; any other host throws
        // ClassCastException.
        GuanlianPeoeleActivity activity = (GuanlianPeoeleActivity) getActivity();
        Api.getInstance().getFaburen(activity.getSerial_number()
        ).compose(RxScheduler.<FaburenBean>observableTransformer())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Code 0 is the success case; any other code goes with its message to
                    // StateUtils.codeAnalysis.
                    if (bean.getCode() == 0) {
                        Glide.with(this).load(bean.getData().getTouxiang_image()).into(ivHead);

                        // The icon only signals whether a card image URL exists; the image itself
                        // is opened from mingpian on click.
                        if (StringUtil.isEmpty(bean.getData().getJingjiren_image())) {
                            ivMingpian.setImageResource(R.drawable.no_agent_card);
                        } else {
                            ivMingpian.setImageResource(R.drawable.mingpian);
                        }
                        tvName.setText(bean.getData().getName());
                        // mobile and mingpian stay null until a successful response, which sends
                        // the call and card taps into their empty branches.
                        mobile = bean.getData().getMobile();
                        mingpian = bean.getData().getJingjiren_image();
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                    }

                }, throwable -> {
                    // Network or parsing errors only show a toast; the views and fields keep their
                    // previous values.
                    ToastUtils.show("加载失败，请检查网络");
                });

    }

    /**
     * Phone number from the last successful response; it becomes the dialog title and the number
     * handed to the dialer.
     */
    private String mobile;
    private String mingpian;

    @Override
    public void showLoadingDialog(String content) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String content) {
        closeProgressDialog();
        content.length();
    }


    /**
     * tv_submit has no field in this class, but the binding class still attaches this handler to
     * it.
     */
    @OnClick({R.id.tv_submit, R.id.iv_call, R.id.iv_mingpian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit://切换发布人
                GuanlianPeoeleActivity activity = (GuanlianPeoeleActivity) getActivity();
                startActivity(new Intent(getContext(), ChangeFaburenActivity.class)
                        .putExtra("serial_number", activity.getSerial_number())
                );
                break;
            case R.id.iv_call:
                // With no number loaded yet, the tap does nothing.
                if (TextUtils.isEmpty(mobile)) {
                    break;
                }
                new TakeOrderDialog(getContext()).builder()
                        .setTitle(mobile)
                        .setNegativeButton()
                        .setPositiveButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //用intent启动拨打电话
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                                startActivity(intent);
                            }
                        }).show();
                break;
            case R.id.iv_mingpian:
                if (TextUtils.isEmpty(mingpian)) {
                    ToastUtils.show("该经纪人未上传经纪人信息卡");
                } else {
                    Intent intent = new Intent(getContext(), JingjirenCardActivity.class);
                    // The card viewer receives the card image URL under the key jingjirenKapian.
                    intent.putExtra("jingjirenKapian", mingpian);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
