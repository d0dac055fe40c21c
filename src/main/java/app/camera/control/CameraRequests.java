/*
 * Builds TaskResponse requests named camera.delete, camera.setOptions, camera.listFiles and
 * camera.takePicture, with ExportRequest parameters where the command needs them. Also wraps a
 * file url in a TaskRef and maps MediaItem entries to Panorama records. The methods share no state
 * and each returns a new object.
 */
package app.camera.control;

import app.panorama.model5.Panorama;
import app.camera.model.CaptureOptions;
import app.camera.model.ExportRequest;
import app.camera.model.TaskRef;
import app.camera.model.TaskResponse;
import app.insta360.gallery.adapter.MediaItem;

import java.util.List;

public class CameraRequests {

    public static TaskResponse deleteFilesCommand(List<String> fileUrls) {
        TaskResponse command = new TaskResponse();
        command.setName("camera.delete");

        ExportRequest parameters = new ExportRequest();
        parameters.setFileUrls(fileUrls);
        command.setParameters(parameters);
        return command;
    }

    /**
     * The options sent always carry capture mode "image".
     */
    public static TaskResponse setOptionsCommand(boolean fingerprintable, Long recordableDuration, String captureMode) {

        TaskResponse response = new TaskResponse();
        response.setName("camera.setOptions");

        ExportRequest parameters = new ExportRequest();
        CaptureOptions options = new CaptureOptions();
        options.setCaptureMode("image");
        parameters.setOptions(options);
        response.setParameters(parameters);
        return response;
    }

    /**
     * Asks for up to 50 entries of every file type, starting at position 0, with max thumb size 0.
     */
    public static TaskResponse listFilesCommand() {
        TaskResponse command = new TaskResponse();
        command.setName("camera.listFiles");

        ExportRequest parameters = new ExportRequest();
        parameters.setFileType("all");
        parameters.setEntryCount(50);
        parameters.setStartPosition(0);
        parameters.setMaxThumbSize(0);
        command.setParameters(parameters);
        return command;
    }

    /**
     * Records from media items start as not synched and not remote; the item's name and url become
     * description and download link.
     */
    public static Panorama toMediaRequest(MediaItem record) {
        Panorama panorama = new Panorama();
        panorama.setSynched(false);
        panorama.setRemote(false);
        panorama.setDescription(record.getName());
        panorama.setDownloadLink(record.getUrl());
        return panorama;
    }

    public static TaskResponse takePictureCommand() {
        TaskResponse command = new TaskResponse();
        command.setName("camera.takePicture");
        return command;
    }

    /**
     * The file url itself serves as the id of the returned TaskRef.
     */
    public static TaskRef fileRequest(String fileUrl) {
        TaskRef fileRef = new TaskRef();
        fileRef.setId(fileUrl);
        return fileRef;
    }

}
