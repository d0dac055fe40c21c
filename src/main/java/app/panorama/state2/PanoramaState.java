/*
 * Contract for a panorama's sync state: remote flag, synched flag, remote id.
 */
package app.panorama.state2;

public interface PanoramaState {

    void setRemoteId(Long createdRemoteId);

    void setSynched(boolean b);

    boolean isSynched();

    Long getRemoteId();

    void setRemote(boolean b);

    boolean isRemote();
}
