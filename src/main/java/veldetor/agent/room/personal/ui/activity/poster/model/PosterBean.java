/*
 * Holds a reply listing posters: the base response fields, then data with a list whose items each
 * give a serial number, a name, an image string and a creation time, all as text. The list is
 * reached through getData().getList(), and either step may be null when never set.
 */
package veldetor.agent.room.personal.ui.activity.poster.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class PosterBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; setList keeps the caller's list itself rather than a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field is a String, so the serial number and creation time keep whatever form they
         * were given, with no parsing or checks in this class.
         */
        public static class ListBean {

            private String poster_serial_number;
            private String poster_name;
            private String image;
            private String create_time;

            public String getPoster_serial_number() {
                return poster_serial_number;
            }

            public void setPoster_serial_number(String poster_serial_number) {
                this.poster_serial_number = poster_serial_number;
            }

            public String getPoster_name() {
                return poster_name;
            }

            public void setPoster_name(String poster_name) {
                this.poster_name = poster_name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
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
