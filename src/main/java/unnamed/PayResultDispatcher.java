package unnamed;

import android.content.Intent;

import java.util.Observable;

/** Hands pay results to every observer that listens for them; the Intent is the argument. */
public class PayResultDispatcher extends Observable {
    private static final PayResultDispatcher INSTANCE = new PayResultDispatcher();

    public static PayResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Intent intent) {
        setChanged();
        notifyObservers(intent);
    }
}
