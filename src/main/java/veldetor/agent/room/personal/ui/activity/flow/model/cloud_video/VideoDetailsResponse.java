/*
 * Response whose data is a single entry of the same ListBean type used in cloud-video list pages;
 * data is public and also has accessors.
 */
package veldetor.agent.room.personal.ui.activity.flow.model.cloud_video;

import veldetor.agent.room.personal.data.Response;

public class VideoDetailsResponse extends Response {
    public CloudVideoListReponse.DataBean.ListBean data;

    public CloudVideoListReponse.DataBean.ListBean getData() {
        return data;
    }

    public void setData(CloudVideoListReponse.DataBean.ListBean data) {
        this.data = data;
    }
}
