/*
 * Receives progress as a percentage, which StitchController reports from 0 to 100.
 */
package f.w.a.stitch;

public interface ProgressListener {

    void onProgress(int percent);
}
