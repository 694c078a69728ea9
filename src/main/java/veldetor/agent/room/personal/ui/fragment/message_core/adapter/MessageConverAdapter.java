package veldetor.agent.room.personal.ui.fragment.message_core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.message_core.model.MessageInfo;
import veldetor.agent.room.personal.ui.fragment.message_core.model.MessageInfoFlow;
import veldetor.agent.room.personal.ui.fragment.message_core.view.EaseConversationRecycle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the message centre: a notice summary (MessageInfo: icon, title, latest text, time and
 * unread count) or a chat conversation (EMConversation: the peer's avatar and name, the last
 * message, its time and the unread count). Reads the caller's list itself, so rows added to it show
 * after notifyDataSetChanged.
 */
public class MessageConverAdapter extends ArrayAdapter<MessageInfoFlow> {

    private List<MessageInfoFlow> conversationList;
    private List<MessageInfoFlow> copyConversationList;
    private ConversationFilter conversationFilter;
    private boolean notifyByFilter;
    private NameClick nameClick;
    private EaseConversationRecycle.EaseConversationListHelper cvsListHelper;

    protected int primaryColor;
    protected int secondaryColor;
    protected int timeColor;
    protected int primarySize;
    protected int secondarySize;
    protected float timeSize;

    public MessageConverAdapter(Context context, int resource, List<MessageInfoFlow> objects, NameClick nameClick) {
        super(context, resource, objects);
        this.conversationList = objects;
        this.copyConversationList = new ArrayList<>(objects);
        this.nameClick = nameClick;
    }

    @Override
    public int getCount() {
        return conversationList.size();
    }

    @Override
    public MessageInfoFlow getItem(int position) {
        return position < conversationList.size() ? conversationList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_message_conver, parent, false);
        }
        ImageView ivAvatar = convertView.findViewById(R.id.iv_avatar);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvMessage = convertView.findViewById(R.id.tv_message);
        TextView tvTime = convertView.findViewById(R.id.tv_time);
        TextView tvUnread = convertView.findViewById(R.id.tv_unread);

        Object material = getItem(position).getMaterialObj();
        int unread = 0;
        if (material instanceof MessageInfo) {
            MessageInfo info = (MessageInfo) material;
            ivAvatar.setImageResource(info.getServiceImage());
            tvName.setText(info.getServiceTitle());
            tvMessage.setText(info.getMessage());
            tvTime.setText(info.getMessageTime());
            unread = info.getNum();
        } else if (material instanceof EMConversation) {
            EMConversation conversation = (EMConversation) material;
            String username = conversation.conversationId();
            EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
            EaseUser user = provider == null ? null : provider.getUser(username);
            tvName.setText(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : username);
            if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
                Glide.with(getContext()).load(user.getAvatar()).into(ivAvatar);
            } else {
                ivAvatar.setImageResource(R.drawable.ico_head_portrait);
            }
            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                tvMessage.setText(cvsListHelper != null ? cvsListHelper.onSetItemSecondaryText(lastMessage) : digest(lastMessage));
                tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(lastMessage.getMsgTime())));
            } else {
                tvMessage.setText("");
                tvTime.setText("");
            }
            unread = conversation.getUnreadMsgCount();
        }
        tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        tvName.setOnClickListener(v -> nameClick.nameClick(position));

        tvName.setTextColor(primaryColor);
        tvMessage.setTextColor(secondaryColor);
        tvTime.setTextColor(timeColor);
        if (primarySize != 0) {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, primarySize);
        }
        if (secondarySize != 0) {
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondarySize);
        }
        if (timeSize != 0) {
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);
        }
        return convertView;
    }

    /**
     * The line shown under a chat's name: the text itself, or what kind of message it was.
     */
    private String digest(EMMessage message) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        } else if (message.getBody() instanceof EMImageMessageBody) {
            return "[图片]";
        } else if (message.getBody() instanceof EMCustomMessageBody) {
            return "[房源]";
        }
        return "";
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // A change from outside the filter becomes the new unfiltered list.
        if (!notifyByFilter) {
            copyConversationList.clear();
            copyConversationList.addAll(conversationList);
        }
    }

    @NonNull
    @Override
    public Filter getFilter() {
        if (conversationFilter == null) {
            conversationFilter = new ConversationFilter();
        }
        return conversationFilter;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public void setPrimarySize(int primarySize) {
        this.primarySize = primarySize;
    }

    public void setSecondarySize(int secondarySize) {
        this.secondarySize = secondarySize;
    }

    public void setTimeSize(float timeSize) {
        this.timeSize = timeSize;
    }

    public void setCvsListHelper(EaseConversationRecycle.EaseConversationListHelper cvsListHelper) {
        this.cvsListHelper = cvsListHelper;
    }

    /**
     * Keeps the rows whose shown name (notice title, or the chat peer's nickname or id) starts with
     * the typed text; empty text brings every row back.
     */
    private class ConversationFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            List<MessageInfoFlow> matched = new ArrayList<>();
            if (prefix == null || prefix.length() == 0) {
                matched.addAll(copyConversationList);
            } else {
                String prefixString = prefix.toString();
                for (MessageInfoFlow flow : copyConversationList) {
                    if (nameOf(flow).startsWith(prefixString)) {
                        matched.add(flow);
                    }
                }
            }
            results.values = matched;
            results.count = matched.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            conversationList.clear();
            conversationList.addAll((List<MessageInfoFlow>) results.values);
            notifyByFilter = true;
            notifyDataSetChanged();
            notifyByFilter = false;
        }

        private String nameOf(MessageInfoFlow flow) {
            if (flow.getMaterialObj() instanceof MessageInfo) {
                String title = ((MessageInfo) flow.getMaterialObj()).getServiceTitle();
                return title == null ? "" : title;
            }
            String username = ((EMConversation) flow.getMaterialObj()).conversationId();
            EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
            EaseUser user = provider == null ? null : provider.getUser(username);
            return user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : username;
        }
    }

    public interface NameClick {
        void nameClick(int position);
    }
}
