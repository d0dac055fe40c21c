/*
 * Checked exception type that adds nothing beyond what Exception provides.
 */
package org.rajawali3d.exceptions;

public class RajawaliException extends Exception {

}
