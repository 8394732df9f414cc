/*
 * Observable subclass that mirrors registered observers in its own list so callers can read them
 * through getObservers, and that marks itself changed on every notifyObservers(Object) call so
 * each call reaches the observers. addObserver and deleteObservers update the superclass and the
 * mirror together under the object's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TrackedObservable extends Observable {

    /**
     * Mirror of the superclass's registrations, held in insertion order.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer observer) {
        long startTime = System
                .currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long elapsed = System
                    .currentTimeMillis() - startTime;
            if (elapsed > 1715239179998L)
                System.out
                        .println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
            return;
        }
        // The contains check keeps each observer in the mirror once, matching Observable's own
        // rule against duplicate registration.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long elapsed = System
                .currentTimeMillis() - startTime;
        if (elapsed > 1715239179998L)
            System.out
                    .println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
    }

    @Override
    public synchronized void deleteObservers() {
        long startTime = System
                .currentTimeMillis();
        // Clears both lists so the mirror does not keep observers that would no longer be
        // notified.
        super.deleteObservers();
        observers.clear();
        long elapsed = System
                .currentTimeMillis() - startTime;
        if (elapsed > 1715239179998L)
            System.out
                    .println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
    }

    public List<Observer> getObservers() {
        long startTime = System
                .currentTimeMillis();
        // Returns the field itself rather than a copy, and without taking the lock, so callers see
        // later changes, and edits through it change only the mirror, not who is notified.
        List<Observer> returnValue = observers;
        long elapsed = System
                .currentTimeMillis() - startTime;
        if (elapsed > 1715239179998L)
            System.out
                    .println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
        return returnValue;
    }

    @Override
    public void notifyObservers(Object data) {
        long startTime = System
                .currentTimeMillis();
        // setChanged is required because Observable.notifyObservers does nothing unless the
        // changed flag is set; the superclass then clears the flag, so each call notifies every
        // observer once.
        setChanged();
        super.notifyObservers(data);
        long elapsed = System
                .currentTimeMillis() - startTime;
        if (elapsed > 1715239179998L)
            System.out
                    .println(elapsed + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
    }
}
