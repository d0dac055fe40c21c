package app.api.upload;

/**
 * The blur data nested in a pano's details ("blur"); nothing in the app reads its fields yet.
 */
public class BlurUpload {
}
