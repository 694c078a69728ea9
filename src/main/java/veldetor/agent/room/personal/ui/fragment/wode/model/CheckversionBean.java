/*
 * Response holder for an update check, carrying status, version, app_version, download_url and
 * content. All five are Strings with no comparison or validation logic here, so deciding whether
 * an update applies rests with the caller.
 */
package veldetor.agent.room.personal.ui.fragment.wode.model;

import veldetor.agent.room.personal.data.Response;

public class CheckversionBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String status;
        /**
         * Two version strings are carried, and nothing here says which one to compare. Comparing
         * either one as text misorders versions, for example "1.10" sorts before "1.9".
         */
        private String version;
        private String app_version;
        private String download_url;
        private String content;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
