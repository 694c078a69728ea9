/*
 * Holds per-platform counters behind the inherited Response. DataBean has a douyin and a kuaishou
 * entry, both of the one PlatformBean type, so the same six view, share, like, forward, download
 * and comment counts are read the same way for each. All values are plain mutable fields with no
 * computation.
 */
package veldetor.agent.room.personal.ui.fragment.chaojihome.model;

import veldetor.agent.room.personal.data.Response;

public class HomeLiuliangResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either entry may be null when not set, independently of the other, so each needs its own
         * check.
         */
        private PlatformBean douyin;
        private PlatformBean kuaishou;

        public PlatformBean getDouyin() {
            return douyin;
        }

        public void setDouyin(PlatformBean douyin) {
            this.douyin = douyin;
        }

        public PlatformBean getKuaishou() {
            return kuaishou;
        }

        public void setKuaishou(PlatformBean kuaishou) {
            this.kuaishou = kuaishou;
        }

        /**
         * Shared by both platforms, so a field added here appears for douyin and kuaishou alike.
         */
        public static class PlatformBean {

            /**
             * Counts are int, so they top out at 2147483647. An unset count reads as 0, the same
             * as a real zero.
             */
            private int view_count;
            private int share_count;
            private int like_count;
            private int forward_count;
            private int download_count;
            private int comment_count;

            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }

            public int getShare_count() {
                return share_count;
            }

            public void setShare_count(int share_count) {
                this.share_count = share_count;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public int getForward_count() {
                return forward_count;
            }

            public void setForward_count(int forward_count) {
                this.forward_count = forward_count;
            }

            public int getDownload_count() {
                return download_count;
            }

            public void setDownload_count(int download_count) {
                this.download_count = download_count;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }
        }
    }
}
