/*
 * JSONArray subclass; the test expects kind 18 to hold one.
 */
package common;

import org.json.JSONArray;

public class JsonList extends JSONArray {
}
