// Stand-in for android.arch.lifecycle:livedata-core 1.1.x (not served): a value holder that hands
// each new value to its observers, active ones only when tied to a lifecycle owner.
package android.arch.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        observers.put(observer, owner);
        if (isActive(owner)) observer.onChanged(value);
    }

    public void observeForever(Observer<? super T> observer) {
        observers.put(observer, null);
        observer.onChanged(value);
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        this.value = value;
        for (Map.Entry<Observer<? super T>, LifecycleOwner> e : new LinkedHashMap<>(observers).entrySet()) {
            if (isActive(e.getValue())) e.getKey().onChanged(value);
        }
    }

    protected void postValue(T value) {
        // Delivers at once on the calling thread; the library's postValue instead hands the value
        // to the main thread later.
        setValue(value);
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    private static boolean isActive(LifecycleOwner owner) {
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
