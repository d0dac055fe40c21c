/*
 * Builds the request objects sent to a camera. Each static method creates a TaskStatus, sets a
 * command name such as camera._connect or camera.listFiles and, where the command needs them,
 * fills a RecordParams with fixed or caller-given values. The methods keep no state, so they can
 * be called in any order and each returns a fresh object. The remaining methods turn file entries
 * from a camera listing into Panorama records marked as neither synched nor remote, keeping only
 * picture entries. The enums pair each state or preview mode with a fixed int or string value.
 */
package app.camera.control;

import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.device.model.AudioInfo;
import app.device.model.ExposureConfig;
import app.device.model.FileRef;
import app.device.model.OriginOptions;
import app.device.model.RecordParams;
import app.device.model.StitchingInfo;
import app.device.model.TaskStatus;
import app.gallery.GalleryFile;

import java.util.ArrayList;
import java.util.List;

public class CameraCommands2 {
    
    public static final int ERROR_CODE = -1;
    
    public static final int ABORT_CODE = -2;
    
    public static final String DONE_STATUS = "done";
    
    public static final String CAMERA_SSID = "Insta360-Pro";
    
    /**
     * Each state carries a fixed int code; getValue returns the same number as the public field,
     * so either can be read.
     */
    public enum CameraState {
        IDLE(0), PREVIEW(8), TAKE_CAPTURE_IN_PROCESS(10), PIC_STITCHING(40);
        
        public final int value;
        
        /**
         * Constructor.
         */
        CameraState(int value) {
            this.value = value;
        }
        
        public int getValue() {
            return value;
        }
        
    }
    
    /**
     * Each mode carries a fixed string label; TAKE_PICTURE's label joins two words with a space,
     * so it must be compared as a whole string.
     */
    public enum PreviewMode {
        IDLE("idle"), TAKE_PICTURE("preview takePicture"), PREVIEW("preview");
        
        public final String value;
        
        PreviewMode(String value) {
            this.value = value;
        }
        
        public String getValue() {
            return value;
        }
        
    }
    
    /**
     * The stamp and zone are read when this method runs, so a command built early and sent later
     * carries the earlier time.
     */
    public static TaskStatus connectCommand() {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._connect");
        
        RecordParams parameters = new RecordParams();
        // The local time stamp and GMT zone travel with the connect request.
        parameters.setHwTime(ServiceLocator.getCoreService().formatNowStamp());
        parameters.setTimeZone(ServiceLocator.getCoreService().formatGmtZone());
        taskStatus.setParameters(parameters);
        return taskStatus;
    }
    
    /**
     * Commands without parameters never call setParameters. The same holds for getImageParam,
     * powerOff, queryState and stopPreview.
     */
    public static TaskStatus disconnectCommand() {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._disconnect");
        return taskStatus;
    }
    
    /**
     * Asks for one option: the property name is passed through unchanged and no value is set.
     */
    public static TaskStatus getOptionsCommand(String property) {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._getOptions");
        
        RecordParams parameters = new RecordParams();
        parameters.setProperty(property);
        taskStatus.setParameters(parameters);
        return taskStatus;
    }
    
    //Set camera option parameters
    public static TaskStatus setCameraOptionsCommand(String property, int value) {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._setOptions");
        
        RecordParams parameters = new RecordParams();
        parameters.setProperty(property);
        // The value is an int, so options of another type can't be sent through this method.
        parameters.setValue(value);
        taskStatus.setParameters(parameters);
        return taskStatus;
    }
    
    public static TaskStatus getImageParamCommand() {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._getImageParam");
        return taskStatus;
    }
    
    
    /**
     * Power off camera
     */
    public static TaskStatus powerOffCommand() {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._powerOff");
        return taskStatus;
    }
    
    
    /**
     * Camera state query
     */
    public static TaskStatus queryStateCommand() {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._queryState");
        return taskStatus;
    }
    
    /**
     * Start preview
     */
    public static TaskStatus startPreviewCommand() {
        // Every call returns the same fixed preview setup: AAC stereo audio, a 1920x1440 h264
        // origin stream that is not saved, a 1920x960 flat pano stitched stream, and stabilization
        // on.
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._startPreview");
        
        RecordParams parameters = new RecordParams();
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setBitrate(128);
        audioInfo.setChannelLayout("stereo");
        audioInfo.setMime("aac");
        audioInfo.setSampleFormat("s16");
        audioInfo.setSamplerate(48000);
        parameters.setAudio(audioInfo);
        
        OriginOptions origin = new OriginOptions();
        origin.setBitrate(15000);
        origin.setFramerate(30);
        origin.setHeight(1440);
        origin.setMime("h264");
        // Preview frames are not kept on the camera; takePictureCommand sets this flag to true
        // instead.
        origin.setSaveOrigin(false);
        origin.setWidth(1920);
        parameters.setOrigin(origin);
        
        StitchingInfo stitching = new StitchingInfo();
        stitching.setBitrate(1000);
        stitching.setFramerate(30);
        stitching.setHeight(960);
        stitching.setMap("flat");
        stitching.setMime("h264");
        stitching.setMode("pano");
        stitching.setWidth(1920);
        parameters.setStitching(stitching);
        
        parameters.setStabilization(true);
        taskStatus.setParameters(parameters);
        return taskStatus;
    }
    
    /**
     * Stop preview
     */
    public static TaskStatus stopPreviewCommand() {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._stopPreview");
        return taskStatus;
    }
    
    /**
     * Mode and delay go through as given, with delay boxed so a caller's null reaches setDelay as
     * is; open is always 1.
     */
    public static TaskStatus calibrationCommand(String mode, Integer delay) {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._calibration");
        
        RecordParams parameters = new RecordParams();
        parameters.setMode(mode);
        parameters.setDelay(delay);
        parameters.setOpen(1);
        taskStatus.setParameters(parameters);
        return taskStatus;
    }
    
    /**
     * Only the password comes from the caller. The network name is fixed in the code, and open is
     * set to 1 as in calibrationCommand.
     */
    public static TaskStatus setWifiConfigCommand(String password) {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._setWifiConfig");
        
        RecordParams parameters = new RecordParams();
        parameters.setSsid("insta360_pro");
        parameters.setPassword(password);
        parameters.setOpen(1);
        taskStatus.setParameters(parameters);
        return taskStatus;
    }
    
    /**
     * Builds a single-shot picture request with zero delay, a saved 4000x3000 jpeg origin and a
     * 7680x3840 optical-flow stitched jpeg pano; hdr decides whether an exposure block is added.
     */
    public static TaskStatus takePictureCommand(int hdr) {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera._takePicture");
        
        RecordParams parameters = new RecordParams();
        parameters.setDelay(0);
        
        OriginOptions origin = new OriginOptions();
        origin.setBitrate(1000);
        origin.setFramerate(30);
        origin.setHeight(3000);
        origin.setMime("jpeg");
        origin.setSaveOrigin(true);
        origin.setWidth(4000);
        origin.setLogMode(0);
        parameters.setOrigin(origin);
        
        // Zero means no hdr block at all. Any other value, negative ones included, enables the
        // block with that count, so hdr = 3 gives count 3 with the fixed EV range.
        if (hdr != 0) {
            ExposureConfig hdrConfig = new ExposureConfig();
            hdrConfig.setCount(hdr);
            hdrConfig.setEnable(true);
            hdrConfig.setMaxEv(64);
            hdrConfig.setMinEv(-64);
            parameters.setHdr(hdrConfig);
        }
        
        StitchingInfo stitching = new StitchingInfo();
        stitching.setAlgorithm("opticalFlow");
        stitching.setBitrate(1000);
        stitching.setFramerate(30);
        stitching.setHeight(3840);
        stitching.setMap("flat");
        stitching.setMime("jpeg");
        stitching.setMode("pano");
        stitching.setWidth(7680);
        parameters.setStitching(stitching);
        taskStatus.setParameters(parameters);
        return taskStatus;
    }
    
    public static TaskStatus listFilesCommand(String path) {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera.listFiles");
        
        RecordParams parameters = new RecordParams();
        parameters.setPath(path);
        taskStatus.setParameters(parameters);
        return taskStatus;
    }
    
    public static TaskStatus deleteFilesCommand(String[] fileUrls) {
        TaskStatus taskStatus = new TaskStatus();
        taskStatus.setName("camera.delete");
        taskStatus.setParameters(new RecordParams());
        // The list is created before the loop so add never meets a null list. An empty array
        // yields a delete command with an empty list, and a null array throws when the loop
        // starts.
        taskStatus.getParameters().setFileUrls(new ArrayList<>());
        
        for (String url : fileUrls) {
            taskStatus.getParameters().getFileUrls().add(url);
        }
        return taskStatus;
    }
    
    // Only picture entries are converted, others give null
    public static Panorama toMediaFile(FileRef ref) {
        String fileUrl = ref.getFileUrl();
        // The "/PIC" test also guarantees a slash, so lastIndexOf is never -1. For
        // "/sd/PIC_001/pano.jpg" the description becomes "pano.jpg" and the link keeps the full
        // url.
        if (fileUrl.contains("/PIC")) {
            Panorama media5 = new Panorama();
            media5.setSynched(false);
            media5.setRemote(false);
            media5.setDescription(fileUrl.substring(fileUrl.lastIndexOf("/") + 1));
            media5.setDownloadLink(fileUrl);
            return media5;
        } else {
            return null;
        }
    }
    
    /**
     * Unlike the FileRef overload, this one never returns null, and it links to the gallery file's
     * pano url.
     */
    public static Panorama toMediaFile(GalleryFile r360MediaFile) {
        Panorama media5 = new Panorama();
        media5.setSynched(false);
        media5.setRemote(false);
        media5.setDescription(r360MediaFile.getFileName());
        media5.setDownloadLink(r360MediaFile.getPanoUrl());
        return media5;
    }
    
    public static List<GalleryFile> filterPanoramaFiles(List<FileRef> fileRefs) {
        List<GalleryFile> result = new ArrayList<>();
        for (FileRef ref : fileRefs) {
            String fileUrl = ref.getFileUrl();
            // Both tests must pass: the url contains "/PIC" and the entry name is exactly
            // "pano.jpg". Matches keep the listing order.
            if (fileUrl.contains("/PIC") && ref.getName().equals("pano.jpg")) {
                result.add(new GalleryFile(fileUrl));
            }
        }
        return result;
    }
    
    /**
     * Picks the last match in listing order, or null when none matches; the link is the gallery
     * file's path, not its pano url as in toMediaFile.
     */
    public static Panorama latestPanoramaMedia(List<FileRef> fileRefs) {
        List<GalleryFile> panoramaMedia = filterPanoramaFiles(fileRefs);
        int numMedia = panoramaMedia.size();
        if (numMedia == 0) {
            return null;
        }
        GalleryFile r360MediaFile = panoramaMedia.get(numMedia - 1);
        Panorama media5 = new Panorama();
        media5.setSynched(false);
        media5.setRemote(false);
        media5.setDescription(r360MediaFile.getFileName());
        media5.setDownloadLink(r360MediaFile.getPath());
        return media5;
    }
    
}
