package veldetor.agent.room.personal.utils.observable;

import java.util.Observable;
import java.util.Observer;

/**
 * Observable ignores a second add of the same observer and throws NullPointerException for a null
 * observer.
 */
public class ObservableUtil {



    /**
     * 订阅广播
     * @param observable    被观察者广播
     * @param observer      观察者
     */
    public static void addObserver(Observable observable, Observer observer){
        observable.addObserver(observer);
    }

}
