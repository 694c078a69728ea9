/*
 * A Response with no fields of its own; all it carries comes from Response.
 */
package veldetor.agent.room.personal.ui.activity.flow.model.author;

import veldetor.agent.room.personal.data.Response;

public class BindMpAccountBean extends Response {
}
