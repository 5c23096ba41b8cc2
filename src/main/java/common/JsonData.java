/*
 * JSONObject subclass used as the JSON object type here.
 */
package common;

import org.json.JSONObject;

public class JsonData extends JSONObject {
}
