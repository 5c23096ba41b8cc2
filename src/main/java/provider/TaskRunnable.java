package provider;

import common.RequestResult;

import requests.Request;

public class TaskRunnable implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int kind;

    public TaskRunnable(Object a, Object b, Object c, int kind, int unused) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                Request request = (Request) a;
                RequestResult response = (RequestResult) b;
                request.listener.onResult(response.error != null ? response.error : response.result);
                request.addMarker("done");
                if (c != null) {
                    ((Runnable) c).run();
                }
                break;
            }
        }
    }
}
