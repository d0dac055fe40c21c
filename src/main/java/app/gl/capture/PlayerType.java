/*
 * Four player kinds, given as plain names with no values.
 */
package app.gl.capture;

public enum PlayerType {
	ARPlayer,

	MediaCodecPlayer,
	DualStreamPlayer,
	ImageReaderPlayer,
}
