// Stand-in for the EaseUI kit's EaseConversationListFragment: the app only uses its row click
// listener type (its own EaseConversationRecycle shows the list).
package com.hyphenate.easeui.ui;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMConversation;

public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }
}
