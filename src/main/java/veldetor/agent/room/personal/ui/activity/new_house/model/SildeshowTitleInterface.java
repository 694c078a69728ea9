/*
 * Callback that SildeshowTitleAdapter.setPosition calls with the index passed to it.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

public interface SildeshowTitleInterface{
    void Listener(int position);
}
