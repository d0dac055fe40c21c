/*
 * Builds camera command requests. Each builder creates a fresh CaptureTask named after one command
 * (start session, set options, take picture, list files, delete) and fills in only the parameters
 * that command needs. buildOption wraps an option id in a ResourceRef. toRequest turns a listed
 * MediaFile into a Panorama marked neither synched nor remote.
 */
package app.camera.control;

import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.theta.capture.CaptureOptions;
import app.theta.capture.CaptureParameters;
import app.theta.capture.CaptureTask;
import app.theta.capture.MediaFile;
import app.theta.capture.ResourceRef;

import java.util.ArrayList;

public class CameraCommands {

    /**
     * Sets only the session id and the client version on the options object; no capture mode is
     * set.
     */
    public static CaptureTask buildSetOptions(String session, int version) {
        CaptureTask optionsTask = new CaptureTask();
        optionsTask.setName("camera.setOptions");
        optionsTask.setParameters(new CaptureParameters());
        optionsTask.getParameters().setSessionId(session);
        optionsTask.getParameters().setOptions(new CaptureOptions());
        optionsTask.getParameters().getOptions().setClientVersion(version);

        return optionsTask;
    }

    /**
     * Only the command name goes on this task; no parameters object is set here.
     */
    public static CaptureTask buildStartSession() {
        CaptureTask sessionTask = new CaptureTask();
        sessionTask.setName("camera.startSession");

        return sessionTask;
    }

    public static CaptureTask buildTakePicture() {
        CaptureTask snapshotTask = new CaptureTask();
        snapshotTask.setName("camera.takePicture");

        return snapshotTask;
    }

    /**
     * Unlike buildSetOptions, this sets no session id, only the capture mode "image".
     */
    public static CaptureTask buildSetImageOptions() {
        CaptureTask imageOptionsTask = new CaptureTask();
        imageOptionsTask.setName("camera.setOptions");
        imageOptionsTask.setParameters(new CaptureParameters());
        imageOptionsTask.getParameters().setOptions(new CaptureOptions());
        imageOptionsTask.getParameters().getOptions().setCaptureMode("image");

        return imageOptionsTask;
    }

    public static ResourceRef buildOption(String optionId) {
        ResourceRef optionSelection = new ResourceRef();
        optionSelection.setId(optionId);

        return optionSelection;
    }

    /**
     * Always restricts the listing to images. startPosition, fileCount and maxThumbSize pass
     * through unchanged, with no range check.
     */
    public static CaptureTask buildListFiles(int startPosition, int fileCount, int maxThumbSize) {
        CaptureTask listTask = new CaptureTask();
        listTask.setName("camera.listFiles");
        listTask.setParameters(new CaptureParameters());
        listTask.getParameters().setFileType("image");
        listTask.getParameters().setEntryCount(fileCount);
        listTask.getParameters().setStartPosition(startPosition);
        listTask.getParameters().setMaxThumbSize(maxThumbSize);

        return listTask;
    }

    public static CaptureTask buildDelete(String[] filesToDelete) {
        CaptureTask deleteTask = new CaptureTask();
        deleteTask.setName("camera.delete");
        deleteTask.setParameters(new CaptureParameters());
        // The URL list is created before the loop, so an empty array yields a delete task holding
        // an empty list.
        deleteTask.getParameters().setFileUrls(new ArrayList<>());

        // Entries are copied in order, duplicates included; a null array throws
        // NullPointerException here.
        for (String f : filesToDelete) {
            deleteTask.getParameters().getFileUrls().add(f);
        }

        return deleteTask;
    }

    /**
     * The file name becomes the description and the file URL becomes the download link.
     */
    public static Panorama toRequest(MediaFile image) {
        Panorama converted = new Panorama();
        converted.setSynched(false);
        converted.setRemote(false);
        converted.setDescription(image.getName());
        converted.setDownloadLink(image.getFileUrl());

        PanoramaLocation location = new PanoramaLocation();
        // The file's size, width and height go into the location's rotation, heading and tilt
        // fields, in that order.
        location.setRotation(image.getSize());
        location.setHeading(image.getWidth());
        location.setTilt(image.getHeight());

        // Only the latitude is null-checked. When it is present, the longitude is copied too and
        // the heading flag is set; otherwise both coordinates become 0 and the flag is cleared.
        if (image.getLat() != null) {
            location.setLatitude(image.getLat());
            location.setLongitude(image.getLng());
            location.setHasHeading(true);
        } else {
            location.setLongitude(0);
            location.setLatitude(0);
            location.setHasHeading(false);
        }

        converted.setInfo(location);

        return converted;
    }
}
