package veldetor.agent.room.personal.ui.activity.flow.model.cloud_video;

import veldetor.agent.room.personal.data.Response;

public class CloudVideoListReponse extends Response {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
