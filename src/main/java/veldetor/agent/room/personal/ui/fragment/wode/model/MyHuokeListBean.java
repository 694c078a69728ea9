/*
 * Response holder for a total count and a list of entries. Each entry holds an openid, nickname,
 * head image, two mobile numbers, num and a creation time. Every entry field is a String held as
 * received; no validation, formatting or conversion happens here.
 */
package veldetor.agent.room.personal.ui.fragment.wode.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class MyHuokeListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Independent of list and not kept in step with its size; 0 when never set.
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

        public static class ListBean {

            /**
             * Held as an opaque string; nothing here checks its format.
             */
            private String openid;
            private String nickname;
            private String headimgurl;
            private String mobile;
            /**
             * A second mobile value alongside mobile; this class does not relate the two or
             * require either to be set.
             */
            private String f_mobile;
            /**
             * Text, not a number, so adding or comparing it needs parsing first, and that parsing
             * fails on non-digit content.
             */
            private String num;
            private String create_time;

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getF_mobile() {
                return f_mobile;
            }

            public void setF_mobile(String f_mobile) {
                this.f_mobile = f_mobile;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
