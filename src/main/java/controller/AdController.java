/*
 * Eagerly created singleton exposing one shared DeviceInfo; getInstance returns the same object on
 * every call.
 */
package controller;

import common.DeviceInfo;

public class AdController {
    private static final AdController instance = new AdController();
    private final DeviceInfo deviceInfo = new DeviceInfo();

    public static AdController getInstance() {
        return instance;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
