/*
 * Holds no members; the class body is empty.
 */
package app.callback;

public class DownloadConstants {

}
