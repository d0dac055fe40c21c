package app.model;

/**
 * Shared read view, implemented by both the message and its builder.
 */
public interface PlaceOrBuilder extends f.m.o.k1 {
    String getAddress();

    f.m.o.o_2 getAddressBytes();

    /**
     * Returns 0.0 when no value was set.
     */
    double getValue();

    String getName();

    f.m.o.o_2 getNameBytes();
}
