/*
 * Holds the decoded reply for the message center: the base response fields plus one data object
 * with four message summaries, each with a title, content, creation time as text and a count.
 * Callers reach a summary through getData() and then one getter, and must allow for null at either
 * step when that part was never set.
 */
package veldetor.agent.room.personal.ui.activity.news.model;

import veldetor.agent.room.personal.data.Response;

public class XiaoxiCenterBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the four summaries under the names single, store, xitong and jiaoyi; each stays null
     * until its setter is called.
     */
    public static class DataBean {

        private MessageBean single;
        private MessageBean store;
        private MessageBean xitong;
        private MessageBean jiaoyi;

        public MessageBean getSingle() {
            return single;
        }

        public void setSingle(MessageBean single) {
            this.single = single;
        }

        public MessageBean getStore() {
            return store;
        }

        public void setStore(MessageBean store) {
            this.store = store;
        }

        public MessageBean getXitong() {
            return xitong;
        }

        public void setXitong(MessageBean xitong) {
            this.xitong = xitong;
        }

        public MessageBean getJiaoyi() {
            return jiaoyi;
        }

        public void setJiaoyi(MessageBean jiaoyi) {
            this.jiaoyi = jiaoyi;
        }
    }

    /**
     * num is a primitive int, so it reads 0 when never set, which cannot be told apart from a real
     * count of zero.
     */
    public static class MessageBean {

        private String title;
        private String content;
        private String create_time;
        private int num;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
