// Stand-in for pixymeta's pixy.util.Reader (not served): parses its input when read() is called.
package pixy.util;

import java.io.IOException;

public interface Reader {
	void read() throws IOException;
}
