/*
 * An empty class with no fields or methods.
 */
package veldetor.agent.room.personal.ui.activity;

public class Placeholder {
}
