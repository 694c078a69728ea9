package veldetor.agent.room.personal.ui.fragment.gonzuotai.model;

import veldetor.agent.room.personal.data.Response;

public class DaibanBean extends Response {
}
