/*
 * Runnable whose work is chosen by kind; other kinds do nothing. Kind 14 delivers a request's
 * outcome: the error if one is present, otherwise the result. It then adds the done marker and
 * runs the optional follow-up Runnable.
 */
package provider;

import common.RequestResult;

import requests.Request;

public class TaskRunnable implements Runnable {
    private final Object request;
    private final Object response;
    private final Object afterDelivery;
    private final int kind;

    public TaskRunnable(Object request, Object response, Object afterDelivery, int kind, int unused) {
        this.request = request;
        this.response = response;
        this.afterDelivery = afterDelivery;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                Request request = (Request) this.request;
                RequestResult response = (RequestResult) this.response;
                // The error takes precedence; RequestResult's constructors never set both fields.
                request.listener.onResult(response.error != null ? response.error : response.result);
                request.addMarker("done");
                if (afterDelivery != null) {
                    ((Runnable) afterDelivery).run();
                }
                break;
            }
        }
    }
}
