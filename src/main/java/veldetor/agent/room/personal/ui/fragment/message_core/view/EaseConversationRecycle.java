/*
 * A ListView that shows MessageInfoFlow rows through a MessageConverAdapter. The constructors read
 * text colors and sizes from styled attributes. One of the list-taking init methods must then run,
 * because it builds the adapter, gives it that styling and the helper, and attaches it; getItem
 * and filter use the adapter and throw before that. setData, clear and refresh all work on the
 * list given to init and then notify the adapter, and refresh goes through a Handler so that
 * repeated calls collapse into one update.
 */
package veldetor.agent.room.personal.ui.fragment.message_core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

import veldetor.agent.room.personal.ui.fragment.message_core.adapter.MessageConverAdapter;
import veldetor.agent.room.personal.ui.fragment.message_core.model.MessageInfo;
import veldetor.agent.room.personal.ui.fragment.message_core.model.MessageInfoFlow;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationRecycle extends ListView {

    /**
     * This is the only code the handler reacts to, and refresh uses it both to post and to check
     * for a pending post.
     */
    protected final int MSG_REFRESH_ADAPTER_DATA = 0;

    protected int primarySize;
    protected int secondarySize;
    protected float timeSize;
    protected int primaryColor;
    protected int secondaryColor;
    protected int timeColor;

    protected Context context;
    /**
     * Before a list init this is an empty list, so setData or clear change it without notifying
     * anything; after init it is the very list that was passed in and also given to the adapter.
     */
    protected List<MessageInfoFlow> conversations = new ArrayList<MessageInfoFlow>();
    protected MessageConverAdapter adapter;
    private EaseConversationListHelper conversationListHelper;
    ListNameClick listNameClick;
    protected List<MessageInfoFlow> passedListRef = null;
    EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener;

    public EaseConversationRecycle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EaseConversationRecycle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the view; the notification runs there, and only once the adapter exists.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MSG_REFRESH_ADAPTER_DATA) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * init widget
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Every value has to be read before recycle releases the array, which is why recycle comes
        // last.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseConversationRecycle);

        primaryColor = ta.getColor(com.hyphenate.easeui.R.styleable.EaseConversationRecycle_cvsListPrimaryTextColor, getResources().getColor(veldetor.agent.room.personal.R.color.list_itease_primary_color));
        secondaryColor = ta.getColor(
                com.hyphenate.easeui.R.styleable.EaseConversationRecycle_cvsListSecondaryTextColor,
                getResources().getColor(veldetor.agent.room.personal.R.color.list_itease_secondary_color));
        timeColor = ta.getColor(
                com.hyphenate.easeui.R.styleable.EaseConversationRecycle_cvsListTimeTextColor,
                getResources().getColor(veldetor.agent.room.personal.R.color.list_itease_secondary_color));

        // Sizes are in pixels and fall back to 0 when the layout does not set the attribute;
        // timeSize keeps the fractional value from getDimension.
        primarySize = ta.getDimensionPixelSize(
                com.hyphenate.easeui.R.styleable.EaseConversationRecycle_cvsListPrimaryTextSize, 0);
        secondarySize = ta.getDimensionPixelSize(
                com.hyphenate.easeui.R.styleable.EaseConversationRecycle_cvsListSecondaryTextSize, 0);
        timeSize = ta.getDimension(
                com.hyphenate.easeui.R.styleable.EaseConversationRecycle_cvsListTimeTextSize, 0);

        ta.recycle();
    }

    public void init(List<MessageInfoFlow> conversationList, EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener) {
        // Passing null keeps any helper set earlier, because the three-argument init only
        // overwrites the helper when it gets a non-null one.
        init(conversationList, null, null);
        this.listItemClickListener = listItemClickListener;
    }

    public void init(List<MessageInfoFlow> conversationList, EaseConversationListHelper conversationListHelper, String prefix) {
        conversations = conversationList;
        if (conversationListHelper != null) {
            this.conversationListHelper = conversationListHelper;
        }
        // Forwards the adapter's name clicks to whatever ListNameClick is set at click time, so
        // setNameClick works before or after init; with none set, the click is dropped.
        MessageConverAdapter.NameClick nameClick = new MessageConverAdapter.NameClick() {
            @Override
            public void nameClick(int position) {
                if (listNameClick != null) {
                    listNameClick.nameClick(position);
                }
            }
        };
        // Each call builds a new adapter, so a second init replaces the old one and applies the
        // styling and helper again.
        adapter = new MessageConverAdapter(context, 0, conversationList, nameClick);
        adapter.setCvsListHelper(this.conversationListHelper);
        adapter.setPrimaryColor(primaryColor);
        adapter.setPrimarySize(primarySize);
        adapter.setSecondaryColor(secondaryColor);
        adapter.setSecondarySize(secondarySize);
        adapter.setTimeColor(timeColor);
        adapter.setTimeSize(timeSize);
        setAdapter(adapter);

    }
    /**
     * Replaces the notice rows (MessageInfo) with these, after the chats. The adapter is notified
     * only once init has created it.
     */
    public void setData(List<MessageInfoFlow> list) {
        // Example: rows [chat A, notice 1, chat B] with list [notice 2] become [chat A, chat B,
        // notice 2].
        conversations.removeIf(flow -> flow.getMaterialObj() instanceof MessageInfo);
        conversations.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    public void clear() {
        conversations.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 获取指定位置的数据
     */
    public MessageInfoFlow getItem(int position) {
        // Reads through the adapter rather than the conversations field, and throws if no list
        // init has run yet.
        MessageInfoFlow item = adapter.getItem(position);
        return item;
    }

    /**
     * refresh conversation list
     */
    public void refresh() {
        // Posting only when nothing is queued merges bursts: three refresh calls before the looper
        // runs give one notifyDataSetChanged.
        if (!handler.hasMessages(MSG_REFRESH_ADAPTER_DATA)) {
            handler.sendEmptyMessage(MSG_REFRESH_ADAPTER_DATA);
        }
    }

    /**
     * filter conversation list by keyword
     */
    public void filter(CharSequence str) {
        adapter.getFilter().filter(str);
    }

    public void setConversationListHelper(EaseConversationListHelper helper) {
        // Only stores the helper. The adapter receives it inside the list init, so a helper set
        // after init does not reach the current adapter.
        conversationListHelper = helper;
    }

    public interface EaseConversationListHelper {
        /**
         * get content of conversation for list
         *
         * @param emMessage the message to be shown
         */
        String onSetItemSecondaryText(EMMessage emMessage);
    }

    public interface ListNameClick {
        void nameClick(int position);
    }

    public ListNameClick getNameClick() {
        return listNameClick;
    }

    public void setNameClick(ListNameClick nameClick) {
        this.listNameClick = nameClick;
    }
}
