/*
 * Read access to a place's name, address and value, shared by Place2 and its Builder.
 */
package app.model;

public interface PlaceOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    String getAddress();

    com.google.protobuf.ByteString getAddressBytes();

    double getValue();

    String getName();

    com.google.protobuf.ByteString getNameBytes();
}
