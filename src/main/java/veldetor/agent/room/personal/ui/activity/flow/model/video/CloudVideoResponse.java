/*
 * Response whose data is a CloudVideo, read through getData(); null until set.
 */
package veldetor.agent.room.personal.ui.activity.flow.model.video;

import veldetor.agent.room.personal.data.Response;

public class CloudVideoResponse extends Response {

    private CloudVideo data;

    public CloudVideo getData() {
        return data;
    }

    public void setData(CloudVideo data) {
        this.data = data;
    }
}
