/*
 * Chat screen built on EaseChatFragment that adds two behaviours in initView. Tapping a
 * custom-body message bubble (a house card) opens the matching house detail screen. Tapping the
 * title bar's left area notifies the news_core observable, which MessageCoreFragment listens to.
 * The other helper callbacks do nothing and return the default values false or null.
 */
package veldetor.agent.room.personal.ui.fragment.message_core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.HouseDetails;

import veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity;
import veldetor.agent.room.personal.ui.activity.rent_house.RentHouseDetails;
import veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity;
import veldetor.agent.room.personal.ui.fragment.residence.details.ResidenceDetailsActivity;
import veldetor.agent.room.personal.utils.GsonUtils;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

public class MessDetailsFragment extends EaseChatFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * init view
     */
    @Override
    protected void initView() {
        super.initView();
        setChatFragmentHelper(new EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {
                //设置消息扩展属性
            }

            @Override
            public void onEnterToChatDetails() {
                //进入会话详情时
            }

            @Override
            public void onAvatarClick(String username) {
                //头像点击事件
            }

            @Override
            public void onAvatarLongClick(String username) {
                //头像长按事件
            }

            // Returns false on every path, including after a house screen has been started, so the
            // base class's item click handling always runs as well.
            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                //消息气泡框点击事件。
                //false为supper处理，及触发Item的点击，true为拦截，Item的点击事件将失效
                //需要其他操作，return true
                if (message.getBody() instanceof EMCustomMessageBody) {
                    // A custom body (house card) has its params turned into HouseDetails by a JSON
                    // round trip; text and image bubbles open nothing.
                    HouseDetails data = GsonUtils.parseObject(GsonUtils.toJSONString(((EMCustomMessageBody) message.getBody()).getParams()), HouseDetails.class);
                    // The card's type string picks the screen. "新房" opens NewHouseActivity with
                    // the id under "serial_number_quarters". "二手房" opens SecondHouseActivity and
                    // "租房" opens RentHouseDetails. Any other value opens ResidenceDetailsActivity.
                    // These last three pass the id under "serial_number". For example, type 租房
                    // with id 42 opens RentHouseDetails with serial_number = 42. The parsed card
                    // must carry a type, because equals is called on it directly.
                    Intent intent = null;
                    if (data.getType().equals("新房")) {
                        intent = new Intent(getActivity(), NewHouseActivity.class);
                        intent.putExtra("serial_number_quarters", data.getId());
                    } else if (data.getType().equals("二手房")) {
                        intent = new Intent(getActivity(), SecondHouseActivity.class);
                        intent.putExtra("serial_number", data.getId());
                    } else if (data.getType().equals("租房")) {
                        intent = new Intent(getActivity(), RentHouseDetails.class);
                        intent.putExtra("serial_number", data.getId());
                    } else {
                        intent = new Intent(getActivity(), ResidenceDetailsActivity.class);
                        intent.putExtra("serial_number", data.getId());
                    }
                    // Started through the fragment's context, so the fragment must still be
                    // attached when the bubble is tapped.
                    getContext().startActivity(intent);
                }
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {
                //消息气泡框的长按事件
            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                //展开扩展菜单栏的item事件监听
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                //自定义消息展现的用户界面
                return null;
            }
        });

        EaseUI.getInstance();

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument passed is this click listener, not the fragment.
                // MessageCoreFragment.update ignores it and only reloads its message-center
                // entries.
                GlobalObserverHelper.news_core.notifyObservers(this);
            }
        });
    }
}
