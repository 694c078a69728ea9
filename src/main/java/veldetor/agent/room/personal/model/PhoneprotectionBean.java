package veldetor.agent.room.personal.model;

import veldetor.agent.room.personal.data.Response;

public class PhoneprotectionBean extends Response {
}
