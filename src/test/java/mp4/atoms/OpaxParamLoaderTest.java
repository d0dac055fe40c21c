/*
 * Checks that splitAndInsertChannel on a file that was never created throws IOException to its
 * caller.
 */
package mp4.atoms;

import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OpaxParamLoaderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aTailThatCannotBeCopiedReachesTheCallerAsAnError() {
        File gone = new File(folder.getRoot(), "stitched.mp4");

        assertThrows(IOException.class, () -> OpaxParamLoader.splitAndInsertChannel(gone, 200, 16));
    }
}
