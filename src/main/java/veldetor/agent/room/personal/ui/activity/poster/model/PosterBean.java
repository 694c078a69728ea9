package veldetor.agent.room.personal.ui.activity.poster.model;

import veldetor.agent.room.personal.data.Response;

public class PosterBean extends Response {
}
