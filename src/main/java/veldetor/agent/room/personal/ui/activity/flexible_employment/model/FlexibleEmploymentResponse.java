package veldetor.agent.room.personal.ui.activity.flexible_employment.model;

import veldetor.agent.room.personal.data.Response;

public class FlexibleEmploymentResponse extends Response {
}
