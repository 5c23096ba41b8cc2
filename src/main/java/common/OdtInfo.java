/*
 * Immutable holder of one JSON payload.
 */
package common;

public class OdtInfo {
    private final JsonData payload;

    public OdtInfo(JsonData payload) {
        this.payload = payload;
    }

    public JsonData getPayload() {
        return payload;
    }
}
