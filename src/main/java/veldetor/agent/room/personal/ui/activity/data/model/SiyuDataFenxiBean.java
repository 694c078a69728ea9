/*
 * Holds two lists, zuiduo and zuijin, whose elements have the type
 * MyHuokeListBean.DataBean.ListBean. That type is reused from the wode fragment package rather
 * than declared here.
 */
package veldetor.agent.room.personal.ui.activity.data.model;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyHuokeListBean;
import java.util.List;

public class SiyuDataFenxiBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two lists are independent. Either may be null or empty while the other is filled,
         * and nothing stops one element from appearing in both.
         */
        private List<MyHuokeListBean.DataBean.ListBean> zuiduo;
        private List<MyHuokeListBean.DataBean.ListBean> zuijin;

        public List<MyHuokeListBean.DataBean.ListBean> getZuiduo() {
            return zuiduo;
        }

        public void setZuiduo(List<MyHuokeListBean.DataBean.ListBean> zuiduo) {
            this.zuiduo = zuiduo;
        }

        public List<MyHuokeListBean.DataBean.ListBean> getZuijin() {
            return zuijin;
        }

        public void setZuijin(List<MyHuokeListBean.DataBean.ListBean> zuijin) {
            this.zuijin = zuijin;
        }
    }
}
