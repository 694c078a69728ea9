// Stand-in for the EaseUI kit's EaseCustomChatRowProvider: a chat screen's own row kinds. The app
// provides none, so the stand-in chat screen needs nothing from it.
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
