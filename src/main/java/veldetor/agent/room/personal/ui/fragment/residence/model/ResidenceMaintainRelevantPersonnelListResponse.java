package veldetor.agent.room.personal.ui.fragment.residence.model;

import veldetor.agent.room.personal.data.Response;

public class ResidenceMaintainRelevantPersonnelListResponse extends Response {
}
