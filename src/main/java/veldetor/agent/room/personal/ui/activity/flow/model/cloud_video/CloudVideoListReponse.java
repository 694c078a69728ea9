/*
 * Response whose data holds one page of cloud videos: a count and a list of ListBean items. Each
 * item carries its title, cover, file and house name, two per-platform flags, six whole-video
 * counters and a children list with one ChildrenBean per platform, each holding a state and the
 * same six counters. All members are plain fields with getters and setters that add no logic.
 */
package veldetor.agent.room.personal.ui.activity.flow.model.cloud_video;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class CloudVideoListReponse extends Response {

    /**
     * Nothing sets data in the constructor, so it stays null until setData runs, and callers must
     * check it before reading list or count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps count and list side by side; nothing here ties count to list.size(), so the two are
     * read independently.
     */
    public static class DataBean {

        /**
         * An int, so a page whose count was never set reads as 0.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One cloud video. Its fields are independent values: the counters are not computed from
         * the children, and no code in this class sums or compares them.
         */
        public static class ListBean {

            private int id;
            private String title;
            /**
             * cover_url and file are stored as given strings; nothing here checks that they are
             * URLs or paths.
             */
            private String cover_url;
            private String file;
            private String house_name;
            /**
             * Two separate flags named after the platforms; both default to false, and setting one
             * leaves the other untouched.
             */
            private boolean kuaishou;
            private boolean douyin;
            /**
             * Whole-video counters, all ints that default to 0. The same six names recur in
             * ChildrenBean and in Total, which keep their own copies rather than sharing these.
             */
            private int view_count;
            private int like_count;
            private int share_count;
            private int comment_count;
            private int download_count;
            private int forward_count;
            /**
             * Per-platform entries for this video; null until set, and any order they have is the
             * order in which they were set.
             */
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public boolean isKuaishou() {
                return kuaishou;
            }

            public void setKuaishou(boolean kuaishou) {
                this.kuaishou = kuaishou;
            }

            public boolean isDouyin() {
                return douyin;
            }

            public void setDouyin(boolean douyin) {
                this.douyin = douyin;
            }

            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public int getShare_count() {
                return share_count;
            }

            public void setShare_count(int share_count) {
                this.share_count = share_count;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public int getDownload_count() {
                return download_count;
            }

            public void setDownload_count(int download_count) {
                this.download_count = download_count;
            }

            public int getForward_count() {
                return forward_count;
            }

            public void setForward_count(int forward_count) {
                this.forward_count = forward_count;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * One platform's entry for the parent video: platform and state are free strings with
             * no mapping to the parent's kuaishou or douyin flags, and its counters stand apart
             * from the parent's.
             */
            public static class ChildrenBean {

                private String platform;
                private String state;
                /**
                 * These six counters mirror the parent's names but are separate ints, each
                 * defaulting to 0.
                 */
                private int view_count;
                private int like_count;
                private int share_count;
                private int comment_count;
                private int download_count;
                private int forward_count;

                public String getPlatform() {
                    return platform;
                }

                public void setPlatform(String platform) {
                    this.platform = platform;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public int getView_count() {
                    return view_count;
                }

                public void setView_count(int view_count) {
                    this.view_count = view_count;
                }

                public int getLike_count() {
                    return like_count;
                }

                public void setLike_count(int like_count) {
                    this.like_count = like_count;
                }

                public int getShare_count() {
                    return share_count;
                }

                public void setShare_count(int share_count) {
                    this.share_count = share_count;
                }

                public int getComment_count() {
                    return comment_count;
                }

                public void setComment_count(int comment_count) {
                    this.comment_count = comment_count;
                }

                public int getDownload_count() {
                    return download_count;
                }

                public void setDownload_count(int download_count) {
                    this.download_count = download_count;
                }

                public int getForward_count() {
                    return forward_count;
                }

                public void setForward_count(int forward_count) {
                    this.forward_count = forward_count;
                }
            }
        }
    }
}
