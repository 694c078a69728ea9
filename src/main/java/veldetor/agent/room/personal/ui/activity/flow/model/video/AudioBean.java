/*
 * Response whose data lists the background tracks offered for a video: a count and one ListBean
 * per track with id, name, image, URL, a default marker and a duration. SyntheticVideoActivity
 * shows audio_name and passes url straight into the ffmpeg command as an input.
 */
package veldetor.agent.room.personal.ui.activity.flow.model.video;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class AudioBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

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
             * id is a String here, while the cloud video ids are ints.
             */
            private String id;
            private String audio_name;
            private String images;
            private String url;
            /**
             * is_defaults is a bare int; no code in this class turns it into a flag.
             */
            private int is_defaults;
            /**
             * An int whose unit this class does not state.
             */
            private int duration;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAudio_name() {
                return audio_name;
            }

            public void setAudio_name(String audio_name) {
                this.audio_name = audio_name;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getIs_defaults() {
                return is_defaults;
            }

            public void setIs_defaults(int is_defaults) {
                this.is_defaults = is_defaults;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
