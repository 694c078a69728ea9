/*
 * Holds a server answer: the shared code and msg plus data, which carries a title, publish_time,
 * from_site and content as plain strings. None of them is parsed or checked here; each stays null
 * until set and is returned as stored.
 */
package veldetor.agent.room.personal.model;

import veldetor.agent.room.personal.data.Response;

public class ZixunDetailsBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String publish_time;
        private String from_site;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getFrom_site() {
            return from_site;
        }

        public void setFrom_site(String from_site) {
            this.from_site = from_site;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
