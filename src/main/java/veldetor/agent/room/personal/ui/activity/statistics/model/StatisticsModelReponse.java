package veldetor.agent.room.personal.ui.activity.statistics.model;

import veldetor.agent.room.personal.data.Response;

public class StatisticsModelReponse extends Response {
}
