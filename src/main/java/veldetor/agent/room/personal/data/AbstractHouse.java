/*
 * Generic holder of a materialObj of type T that implements HouseInterface with default answers:
 * every String method returns null and every int method returns 0. Subclasses can override only
 * the methods they need.
 */
package veldetor.agent.room.personal.data;

public class AbstractHouse<T> implements HouseInterface {

    /**
     * Protected, so subclasses can read it directly as well as through the accessors.
     */
    protected T materialObj;

    public T getMaterialObj() {
        return materialObj;
    }
    public void setMaterialObj(T materialObj){
        this.materialObj=materialObj;
    }


    @Override
    public String conversationInfoName() {
        return null;
    }

    @Override
    public int messageDetailsType() {
        return 0;
    }

    @Override
    public String serviceTitle() {
        return null;
    }

    @Override
    public int serviceImage() {
        return 0;
    }

    @Override
    public String message() {
        return null;
    }

    @Override
    public String messageTime() {
        return null;
    }

    @Override
    public String conversationInfoImage() {
        return null;
    }
}
