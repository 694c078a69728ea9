/*
 * Carries a list of house entries as the response's data, each with an int id, a house_name, a num
 * held as a string and an is_mingpian int.
 */
package veldetor.agent.room.personal.ui.activity.wode.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class MainHouseBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Primitive int, so an entry without an id reads 0.
             */
            private int id;
            private String house_name;
            /**
             * num is text, so it is passed on as received; counting or summing needs parsing
             * first.
             */
            private String num;
            /**
             * An int flag with no constants here; it reads 0 when never set.
             */
            private int is_mingpian;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public int getIs_mingpian() {
                return is_mingpian;
            }

            public void setIs_mingpian(int is_mingpian) {
                this.is_mingpian = is_mingpian;
            }
        }
    }
}
