/*
 * An immutable holder of the video ad unit id, returned unchanged by getIdVideo.
 */
package com.melvolin.grannyisfnaf.grannyfreddy2019;

/** Ad unit ids of one ad network. */
public class ConfigAdNet {
    private final String idVideo;

    public ConfigAdNet(String idVideo) {
        this.idVideo = idVideo;
    }

    public String getIdVideo() {
        return idVideo;
    }
}
