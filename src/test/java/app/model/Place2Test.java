/*
 * Round-trips one Place2 message through toByteArray and parseFrom, checking the name, and through
 * writeDelimitedTo and parseDelimitedFrom, checking the value.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/** A place read back from a plain and from a length-prefixed stream. */
public class Place2Test {

  @Test
  public void readsPlainAndDelimitedStreams() throws Exception {
    Place2 place = Place2.newBuilder().setName("Lobby").setValue(2.5).build();
    assertEquals("Lobby", Place2.parseFrom(new ByteArrayInputStream(place.toByteArray())).getName());

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    place.writeDelimitedTo(out);
    // A delta of 0 demands an exact match, which holds because 2.5 is exactly representable as a
    // double.
    assertEquals(2.5, Place2.parseDelimitedFrom(new ByteArrayInputStream(out.toByteArray())).getValue(), 0);
  }
}
