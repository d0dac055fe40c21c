/*
 * Holds no members; the class body is empty.
 */
package app.download.util;

public class DownloadExtras {

}
