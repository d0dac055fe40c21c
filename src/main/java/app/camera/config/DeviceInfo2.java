package app.camera.config;

/**
 * Plain mutable holder of eight strings. Nothing is validated or copied, so any field may be null
 * and every setter overwrites without checks.
 */
public class DeviceInfo2 {
    public String model;
    public String name;
    public String label;
    public String region;
    public String brand;
    public String serial;
    public String platform;
    public String version;

    /**
     * Parameter order is positional and every argument is a String, so swapping two arguments
     * compiles silently; callers must match this exact order.
     */
    public DeviceInfo2(String model, String name, String label, String region, String brand, String serial, String platform, String version) {
        this.model = model;
        this.name = name;
        this.label = label;
        this.region = region;
        this.brand = brand;
        this.serial = serial;
        this.platform = platform;
        this.version = version;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getRegion() {
        return region;
    }

    public String getBrand() {
        return brand;
    }

    public String getSerial() {
        return serial;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
