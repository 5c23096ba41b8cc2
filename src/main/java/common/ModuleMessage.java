/*
 * Pairs a JSON payload with its messenger; send passes the payload straight to the messenger's
 * receiver.
 */
package common;

public class ModuleMessage {
    private final ModuleMessenger messenger;
    private final JsonData data;

    ModuleMessage(ModuleMessenger messenger, JsonData data) {
        this.messenger = messenger;
        this.data = data;
    }

    public void send() {
        messenger.receiver.onResult(data);
    }
}
