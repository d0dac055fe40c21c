/*
 * Implements BgmPlayer by forwarding each call to a background-music controller object that create
 * builds and initialises. Until create runs, and after release, every call is ignored, because
 * each method checks the controller for null.
 */
package audio.bgm;

import com.melsatra.arvpreviewer.INSBGMControler;

public class BgmController implements BgmPlayer {

    public INSBGMControler mBGMController;

    public INSBGMControler getController() {
        return this.mBGMController;
    }

    public void create() {
        this.mBGMController = new INSBGMControler();
        this.mBGMController.init();
    }

    public void release() {
        if (this.mBGMController != null) {
            this.mBGMController.release();
            // Setting the field to null makes repeated release calls harmless and turns the other
            // methods into no-ops until create runs again.
            this.mBGMController = null;
        }
    }

    @Override
    public void pause() {
        if (this.mBGMController != null) {
            this.mBGMController.pausePlay();
        }
    }

    @Override
    public void seekTo(long positionUs) {
        if (this.mBGMController != null) {
            this.mBGMController.seekTo(positionUs);
        }
    }

    @Override
    public void setItem(String uri, double weight, long offsetUs) {
        if (this.mBGMController != null) {
            this.mBGMController.setItem(uri, weight, offsetUs);
        }
    }

    @Override
    public void startPlay(long startPositionUs) {
        if (this.mBGMController != null) {
            this.mBGMController.startPlay(startPositionUs);
        }
    }

    @Override
    public void setWeight(double weight) {
        if (this.mBGMController != null) {
            this.mBGMController.setWeight(weight);
        }
    }
}
