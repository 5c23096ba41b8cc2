/*
 * Wraps a result callback and builds messages that hand a payload to it when sent.
 */
package common;

public class ModuleMessenger {
    public final ResultCallback receiver;

    public ModuleMessenger(ResultCallback receiver) {
        this.receiver = receiver;
    }

    public ModuleMessage createMessage(JsonData data) {
        return new ModuleMessage(this, data);
    }
}
