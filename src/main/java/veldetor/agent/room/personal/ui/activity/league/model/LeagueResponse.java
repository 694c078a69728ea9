package veldetor.agent.room.personal.ui.activity.league.model;

import veldetor.agent.room.personal.data.Response;

public class LeagueResponse extends Response {
}
