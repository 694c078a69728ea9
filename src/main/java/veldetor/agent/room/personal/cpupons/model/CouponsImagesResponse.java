package veldetor.agent.room.personal.cpupons.model;

import veldetor.agent.room.personal.data.Response;

public class CouponsImagesResponse extends Response {
}
