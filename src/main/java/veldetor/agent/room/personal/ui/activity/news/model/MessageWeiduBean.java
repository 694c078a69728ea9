package veldetor.agent.room.personal.ui.activity.news.model;

import veldetor.agent.room.personal.data.Response;

public class MessageWeiduBean extends Response {

    /**
     * The unread message count last fetched; screens with a message icon show it as read at 0.
     */
    public static int weiduCount;
}
