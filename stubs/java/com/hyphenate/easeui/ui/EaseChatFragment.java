// Stand-in for the EaseUI kit's EaseChatFragment: a plain chat screen built in code (title bar,
// message list, text input) over the in-memory chat stand-in. Arguments: "userId" names the peer.
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike EaseUI's fragment, there is only a text input and plain text rows, with no avatars,
 * extend menu or chat details entry. So the helper's avatar, details and extend-menu callbacks are
 * never called, and the custom row provider fetched in setUpView draws nothing.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {

    protected static final String EXTRA_USER_ID = "userId";

    protected Bundle fragmentArgs;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseTitleBar titleBar;
    protected ListView messageList;
    protected EditText inputText;
    protected Button sendButton;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected EaseCustomChatRowProvider customChatRowProvider;

    private final List<EMMessage> shownMessages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(240, 240, 240));
        titleBar = new EaseTitleBar(inflater.getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageList = new ListView(inflater.getContext());
        messageList.setDivider(null);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setBackgroundColor(Color.WHITE);
        inputText = new EditText(inflater.getContext());
        inputBar.addView(inputText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(inflater.getContext());
        sendButton.setText("发送");
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentArgs = getArguments();
        toChatUsername = fragmentArgs == null ? null : fragmentArgs.getString(EXTRA_USER_ID);
        initView();
        setUpView();
    }

    /** Wires the views; a subclass calls super first and may then replace these listeners. */
    protected void initView() {
        titleBar.setLeftLayoutClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        sendButton.setOnClickListener(v -> sendTextMessage(inputText.getText().toString()));
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener((parent, itemView, position, id) -> {
            if (chatFragmentHelper != null) {
                // The helper's return value is ignored here, while EaseUI falls back to its own
                // bubble handling when it returns false.
                chatFragmentHelper.onMessageBubbleClick(shownMessages.get(position));
            }
        });
        messageList.setOnItemLongClickListener((parent, itemView, position, id) -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMessageBubbleLongClick(shownMessages.get(position));
            }
            return true;
        });
    }

    /** Shows the peer's name and the conversation so far, and marks it read. */
    protected void setUpView() {
        titleBar.setTitle(displayName(toChatUsername));
        if (chatFragmentHelper != null) {
            customChatRowProvider = chatFragmentHelper.onSetCustomChatRowProvider();
        }
        if (toChatUsername != null) {
            // Always a one-to-one chat; EaseUI also reads a chat type argument for group and chat
            // room conversations.
            conversation = EMClient.getInstance().chatManager()
                    .getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        }
        refreshMessages();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    protected void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content) || toChatUsername == null) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        inputText.setText("");
        refreshMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    private void refreshMessages() {
        shownMessages.clear();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            shownMessages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
    }

    private void refreshLater() {
        View view = getView();
        if (view != null) {
            view.post(this::refreshMessages);
        }
    }

    private String displayName(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null || username == null ? null : provider.getUser(username);
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            return user.getNickname();
        }
        return username;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Refreshes for a message from any peer; EaseUI's fragment only acts on messages of its
        // own conversation.
        refreshLater();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        refreshLater();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        refreshLater();
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shownMessages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return shownMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            EMMessage message = getItem(position);
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(sent ? Gravity.END : Gravity.START);
            row.setTextColor(sent ? Color.rgb(20, 90, 160) : Color.BLACK);
            row.setText(bodyText(message));
            return row;
        }

        private String bodyText(EMMessage message) {
            if (message.getBody() instanceof EMTextMessageBody) {
                return ((EMTextMessageBody) message.getBody()).getMessage();
            } else if (message.getBody() instanceof EMImageMessageBody) {
                return "[图片]";
            } else if (message.getBody() instanceof EMCustomMessageBody) {
                EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                return "[" + body.event() + "] " + TextUtils.join(" ", body.getParams().values());
            }
            return "";
        }
    }

    public interface EaseChatFragmentHelper {

        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** True when the click was handled here. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
