// Stand-in for the ad SDK's video response message.
package com.ayetstudios.publishersdk.messages;

public class VideoResponseMessage {
    private final String status;

    public VideoResponseMessage(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
