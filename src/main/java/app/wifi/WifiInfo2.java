/*
 * Holds an SSID, a password, a band and a mode, with public accessors and a toString that turns
 * the band and mode codes into labels.
 */
package app.wifi;

public class WifiInfo2 {

    /**
     * toString reads 0 as "2.4G" and any other value as "5G".
     */
    public int band;
    /**
     * toString maps 0 to "AP", 1 to "sta" and any other value to "p2p".
     */
    public int mode; //ap client p2p

    //ssid
    public String ssid;
    //password
    public String password;

    /**
     * Both string setters store the value as given and accept null.
     */
    public void setPassword(String v) {
        this.password = v;
    }

    public void setSsid(String v) {
        this.ssid = v;
    }

    public String getPassword() {
        return this.password;
    }

    public String getSsid() {
        return this.ssid;
    }

    @Override
    public String toString() {
        // The band is printed under the label channel; for example, ssid "home", password "pw1",
        // band 1 and mode 1 give "WifiInfo{ssid=home, pwd=pw1, channel=5G, mode=sta".
        return "WifiInfo{" +
                "ssid=" + ssid +
                ", pwd=" + password +
                ", channel=" + (band == 0 ? "2.4G" : "5G") +
                ", mode=" + (mode == 0 ? "AP" : 1 == mode ? "sta" : "p2p");
    }

    public int getBand() {
        return band;
    }

    public int getMode() {
        return mode;
    }

    public void setBand(int band) {
        this.band = band;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
