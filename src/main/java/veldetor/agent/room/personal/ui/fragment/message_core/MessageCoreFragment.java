/*
 * Message list screen that shows two sources in one EaseConversationRecycle. The first is the IM
 * SDK's local conversations, sorted newest first. The second is up to four message-center summary
 * rows fetched from the server. onViewCreated wires things in order: it registers on news_core,
 * requests center data, fills the list with conversations, attaches click handling, registers the
 * SDK message listener, and then fetches profiles for conversation partners so their rows can show
 * avatars and nicknames. New SDK messages and the fragment becoming visible redraw the list. A
 * news_core notification fetches the center data again. onDestroy removes the message listener.
 */
package veldetor.agent.room.personal.ui.fragment.message_core;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.news.JiaoyixiaoxiActivity;
import veldetor.agent.room.personal.ui.activity.news.MendianxiaoxiActivity;
import veldetor.agent.room.personal.ui.activity.news.QiyexiaoxiActivity;
import veldetor.agent.room.personal.ui.activity.news.XitongxiaoxiActivity2;
import veldetor.agent.room.personal.ui.activity.news.model.XiaoxiCenterBean;
import veldetor.agent.room.personal.ui.fragment.message_core.model.MessageInfo;
import veldetor.agent.room.personal.ui.fragment.message_core.model.MessageInfoFlow;
import veldetor.agent.room.personal.ui.fragment.message_core.ui.ChatActivity;
import veldetor.agent.room.personal.ui.fragment.message_core.view.EaseConversationRecycle;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.utils.observable.ObservableUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 消息
 */
public class MessageCoreFragment extends BaseFragment implements Observer {

    /**
     * Assigned in onViewCreated. onHiddenChanged can run before that, which is why it checks for
     * null.
     */
    private EaseConversationRecycle easeConversationRecycle;
    /**
     * Starts false. When true, it is written into the saved state, and a restore that carries the
     * flag makes onActivityCreated skip the super call.
     */
    protected boolean isConflict;
    /**
     * Set directly by newInstance rather than through the arguments Bundle. A fragment the system
     * recreates therefore gets false here, and its header shows.
     */
    boolean isGoneHead = false;
    /**
     * getNewsData builds the center rows only while this is not 1.
     */
    private int type;

    public static MessageCoreFragment newInstance(boolean isGoneHead) {
        Bundle args = new Bundle();
        MessageCoreFragment fragment = new MessageCoreFragment();
        fragment.setArguments(args);
        fragment.isGoneHead = isGoneHead;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_core, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ObservableUtil.addObserver(GlobalObserverHelper.news_core, this);
        if (isGoneHead) {
            view.findViewById(R.id.layout_head).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.layout_head).setVisibility(View.VISIBLE);
        }
        easeConversationRecycle = view.findViewById(R.id.ease_conversation_recycle);
        // The reply is delivered on the main thread after this method returns, so init below runs
        // before the center rows reach setData.
        getNewsData();
        easeConversationRecycle.init(loadConversationList(), null);
        easeConversationRecycle.setOnItemClickListener((parent, itemView, position, id) -> {
            // Each row wraps either an EMConversation or a MessageInfo. A conversation opens
            // ChatActivity with its conversation id as "userId". A MessageInfo is routed by its
            // detail type: 1 opens the enterprise screen (type 11), 2 the store screen (12), 3 the
            // system screen (10) and 4 the transaction screen (1). Any other value opens nothing.
            if (easeConversationRecycle.getItem(position).getMaterialObj() instanceof EMConversation) {
                EMConversation conversation = (EMConversation) easeConversationRecycle.getItem(position).getMaterialObj();
                startActivity(new Intent(getContext(), ChatActivity.class)
                        .putExtra("userId", conversation.conversationId()));
            } else if (easeConversationRecycle.getItem(position).getMaterialObj() instanceof MessageInfo) {
                switch (((MessageInfo) easeConversationRecycle.getItem(position).getMaterialObj()).getMessageDetailsType()) {
                    case 1:
                        startActivity(new Intent(getActivity(), QiyexiaoxiActivity.class).putExtra("type",11));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), MendianxiaoxiActivity.class).putExtra("type",12));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), XitongxiaoxiActivity2.class).putExtra("type",10));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), JiaoyixiaoxiActivity.class).putExtra("type",1));
                        break;
                }
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        loadIMuser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && easeConversationRecycle != null) {
            easeConversationRecycle.refresh();
        }
    }

    /**
     * Collects the user's own IM id first, then every conversation id except "admin". For example,
     * own id "u0" with conversations admin, a and b gives [u0, a, b], which is joined by
     * Utils.getListToString and sent to huanxinList. If the only conversation is admin, the list
     * has one entry and no request is made.
     */
    private void loadIMuser() {
        //获取用户信息
        List<String> list = new ArrayList<>();
        // Read from the "im_user_id" preference and added even when it is null.
        String string = SharedPreUtils.getInstance(getActivity()).getString("im_user_id", null);
        list.add(string);
        for (int i = 0; i < loadConversationList().size(); i++) {
            if (loadConversationList().get(i).getMaterialObj() instanceof EMConversation) {
                if (!((EMConversation) loadConversationList().get(i).getMaterialObj()).conversationId().equals("admin")) {
                    list.add(((EMConversation) loadConversationList().get(i).getMaterialObj()).conversationId());
                }
            }
        }
        if (list.size() > 1) {
            Api.getInstance().huanxinList(Utils.getListToString(list))
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            showLoadingDialog("");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        dismissLoadingDialog("");
                        if (response != null) {
                            if (response.getData().getList().size() > 0) {
                                /**
                                 * 获取用户头像
                                 */
                                EaseUI easeUI = EaseUI.getInstance();
                                easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
                                    @Override
                                    public EaseUser getUser(String username) {
                                        EaseUser user = new EaseUser(username);
                                        // The user's own name uses the avatar and name from the
                                        // base fragment's user field. Any other name is matched by
                                        // a linear search of the response list on huanxin
                                        // username, and the first match supplies the mobile as
                                        // nickname plus the head image. A name with no match gets
                                        // an EaseUser that carries only the username.
                                        if (username.equals(string)) {
                                            user.setAvatar(MessageCoreFragment.this.user.getTouxiang_image());
                                            user.setNickname(MessageCoreFragment.this.user.getName());
                                            return user;
                                        } else {
                                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                                if (response.getData().getList().get(i).getHuanxin_username().equals(username)) {
                                                    user.setNickname(response.getData().getList().get(i).getMobile());
                                                    user.setAvatar(response.getData().getList().get(i).getHeadimg());
                                                    break;
                                                }
                                            }
                                        }

                                        return user;
                                    }
                                });


                            }
                        }
                        // Runs after every successful reply, even a null or empty one, so rows are
                        // redrawn using whichever profile provider is now set.
                        easeConversationRecycle.refresh();
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            String netErrorMessage = ExceptionHelper.handleException(throwable);
                            // Errors are turned into a message for dismissLoadingDialog, which
                            // does nothing in this fragment, so failures leave the list as it was.
                            dismissLoadingDialog(netErrorMessage);
                        }
                    });
        }

    }

    /**
     * 获取消息中心系统消息
     */
    private void getNewsData() {
        // Fetches the server's message-center summary. update() calls this again on every
        // news_core notification.
        easeConversationRecycle.refresh();
        Api.getInstance().getNewsCenter()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Code 0 means success. Any other code goes to StateUtils.codeAnalysis
                    // together with the server message. Network errors reach the empty consumer
                    // below and are dropped.
                    if (bean.getCode() == 0) {
                        XiaoxiCenterBean.DataBean center = bean.getData();
                        List<MessageInfoFlow> data = new ArrayList<>();
                        // Entries are rebuilt on every reply (type stays 0), so update() refreshes them.
                        if (type != 1) {
                            //企业消息(1)
                            if (center.getSingle() != null) {
                                MessageInfo materialQiye = new MessageInfo();
                                materialQiye.setMessage(center.getSingle().getContent());
                                materialQiye.setMessageTime(center.getSingle().getCreate_time());
                                materialQiye.setServiceTitle(center.getSingle().getTitle());
                                materialQiye.setServiceImage(R.drawable.ico_nuws_qygg);
                                materialQiye.setMessageDetailsType(1);
                                materialQiye.setNum(center.getSingle().getNum());
                                MessageInfoFlow messageInfoFlow = new MessageInfoFlow();
                                messageInfoFlow.setMaterialObj(materialQiye);
                                data.add(messageInfoFlow);
                            }
                            //门店消息(2)
                            if (center.getStore() != null) {
                                MessageInfo materialMendian = new MessageInfo();
                                materialMendian.setMessage(center.getStore().getContent());
                                materialMendian.setMessageTime(center.getStore().getCreate_time());
                                materialMendian.setServiceTitle(center.getStore().getTitle());
                                materialMendian.setServiceImage(R.drawable.ico_news_mdgg);
                                materialMendian.setMessageDetailsType(2);
                                materialMendian.setNum(center.getStore().getNum());
                                MessageInfoFlow messageInfoFlow = new MessageInfoFlow();
                                messageInfoFlow.setMaterialObj(materialMendian);
                                data.add(messageInfoFlow);
                            }
                            //系统公告(3)
                            if (center.getXitong() != null) {
                                MessageInfo materialSystem = new MessageInfo();
                                materialSystem.setMessage(center.getXitong().getContent());
                                materialSystem.setMessageTime(center.getXitong().getCreate_time());
                                materialSystem.setServiceTitle(center.getXitong().getTitle());
                                materialSystem.setServiceImage(R.drawable.ico_news_xtxx);
                                materialSystem.setMessageDetailsType(3);
                                materialSystem.setNum(center.getXitong().getNum());
                                MessageInfoFlow messageInfoFlow = new MessageInfoFlow();
                                messageInfoFlow.setMaterialObj(materialSystem);
                                data.add(messageInfoFlow);
                            }
                            //交易公告(4)
                            if (center.getJiaoyi() != null) {
                                MessageInfo materialTransaction = new MessageInfo();
                                materialTransaction.setMessage(center.getJiaoyi().getContent());
                                materialTransaction.setMessageTime(center.getJiaoyi().getCreate_time());
                                materialTransaction.setServiceTitle(center.getJiaoyi().getTitle());
                                materialTransaction.setServiceImage(R.drawable.ico_news_jyxx);
                                materialTransaction.setMessageDetailsType(4);
                                materialTransaction.setNum(center.getJiaoyi().getNum());
                                MessageInfoFlow messageInfoFlow = new MessageInfoFlow();
                                messageInfoFlow.setMaterialObj(materialTransaction);
                                data.add(messageInfoFlow);
                            }
                            easeConversationRecycle.setData(data);
                            easeConversationRecycle.refresh();
                        }

                    } else {
                        StateUtils.codeAnalysis(getActivity(), bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                });
    }

    /**
     * Takes a snapshot of all SDK conversations, keeps those that have messages, sorts them newest
     * first and wraps each in a MessageInfoFlow. It is called once to fill the list and again by
     * loadIMuser to gather partner ids.
     */
    private List<MessageInfoFlow> loadConversationList() {
        // 获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // 过滤掉messages size为0的conversation
        /**
         * 如果在排序过程中有新消息收到，lastMsgTime会发生变化
         * 影响排序过程，Collection.sort会产生异常
         * 保证Conversation在Sort过程中最后一条消息的时间不变
         * 避免并发问题
         */
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Skipping conversations with no loaded messages means getLastMessage below is
                // only read when a message exists.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the error is logged and the conversations keep the map's iteration
        // order.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        List<MessageInfoFlow> data = new ArrayList<>();
        for (EMConversation emConversation : list) {
            MessageInfoFlow messageInfoFlow = new MessageInfoFlow();
            messageInfoFlow.setMaterialObj(emConversation);
            data.add(messageInfoFlow);
        }
        return data;
    }

    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Orders by descending timestamp. For example, times 100, 300 and 200 become 300, 200,
        // 100. Equal times compare as 0, and Collections.sort is stable, so ties keep their
        // snapshot order.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first.longValue() > con1.first.longValue()) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * Only normal and command messages redraw the list. Read, delivered, recalled and changed
     * events are just logged.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            Log.i("EMMessageListener", "onMessageReceived");
            easeConversationRecycle.refresh();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
            Log.i("EMMessageListener", "onCmdMessageReceived");
            easeConversationRecycle.refresh();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
            Log.i("EMMessageListener", "onMessageRead");
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
            Log.i("EMMessageListener", "onMessageDelivered");
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
            Log.i("EMMessageListener", "onMessageRecalled");
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
            Log.i("EMMessageListener", "onMessageChanged");
        }
    };

    /**
     * 销毁监听
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the addMessageListener call in onViewCreated. Without this removal, the SDK
        // would keep calling a fragment that no longer exists.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // When restored state carries the conflict flag, returning early skips
        // super.onActivityCreated.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Once the view is gone, the fragment unregisters itself from the observable that called
        // it, so later notifications no longer reach a list that has been torn down.
        if (getView() == null) {
            o.deleteObserver(this);
            return;
        }
        getNewsData();
    }

    /**
     * Both dialog hooks are empty here, so the show and dismiss calls in the requests display
     * nothing.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }
}
