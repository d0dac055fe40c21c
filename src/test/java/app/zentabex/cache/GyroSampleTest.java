/*
 * Writes a GyroSample with only its timestamp set into a buffer, reads it back in GyroMode.ONE and
 * checks that the timestamp survives.
 */
package app.zentabex.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GyroSampleTest {

    @Test
    public void aSampleWrittenToABufferReadsBackWithItsTimestamp() {
        GyroSample sample = new GyroSample();
        sample.setTimestamp(1700000000123L);

        GyroSample read = GyroSample.fromBuffer(sample.toBuffer(), GyroSample.GyroMode.ONE);

        assertEquals(1700000000123L, read.getTimestamp());
    }
}
