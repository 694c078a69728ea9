package veldetor.agent.room.personal.ui.activity.recommend.model;

import veldetor.agent.room.personal.data.Response;

public class RecommendHousezuDetailsResponse extends Response {
}
