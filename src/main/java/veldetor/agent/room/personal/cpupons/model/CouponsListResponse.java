package veldetor.agent.room.personal.cpupons.model;

import veldetor.agent.room.personal.data.Response;

public class CouponsListResponse extends Response {
}
