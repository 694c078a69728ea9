/*
 * Marks itself changed before each notification, so every notifyObservers call actually reaches
 * the registered observers.
 */
package veldetor.agent.room.personal.utils.observable;

import java.util.Observable;

/**
 * 简单的Observable。每次通知观察者之前都会先调用setChanged()方法
 */
public class SimpleObservable extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
