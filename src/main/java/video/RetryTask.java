/*
 * TimerTask whose work is chosen by kind; other kinds do nothing. Kind 0 takes a delegate wrapping
 * a VideoRequest and calls the SDK class's a method with that session's owner and placement,
 * passing the delegate itself as the callback.
 */
package video;

import com.ayetstudios.publishersdk.AyetSdk;

import compat.CompatDelegate;

import java.util.TimerTask;

public class RetryTask extends TimerTask {
    private final Object target;
    private final int kind;

    public RetryTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CompatDelegate callback = (CompatDelegate) target;
                VideoSession session = ((VideoRequest) callback.delegate).session;
                AyetSdk.a(session.owner, session.placement, callback);
                break;
            }
        }
    }
}
