// Stand-in for pixymeta's pixy.meta.jpeg.JpegXMP (not served): XMP meant for a JPEG's APP1 segments.
package pixy.meta.jpeg;

import pixy.meta.xmp.XMP;

public class JpegXMP extends XMP {

	public JpegXMP(String xmp) {
		super(xmp);
	}

	public JpegXMP(String xmp, String extendedXmp) {
		super(xmp, extendedXmp);
	}
}
