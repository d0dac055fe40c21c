// Stand-in for pixymeta's pixy.meta.xmp.XMP (not served): an XMP packet held as a DOM document.
package pixy.meta.xmp;

import org.w3c.dom.Document;

import pixy.string.XMLUtils;

public abstract class XMP {

	private final Document xmpDocument;
	private final Document extendedXmpDocument;

	public XMP(String xmp) {
		this(xmp, null);
	}

	public XMP(String xmp, String extendedXmp) {
		this.xmpDocument = XMLUtils.createXML(xmp);
		this.extendedXmpDocument = extendedXmp == null ? null : XMLUtils.createXML(extendedXmp);
	}

	public Document getXmpDocument() {
		return xmpDocument;
	}

	public boolean hasExtendedXmp() {
		return extendedXmpDocument != null;
	}

	public Document getExtendedXmpDocument() {
		return extendedXmpDocument;
	}
}
