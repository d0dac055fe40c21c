/*
 * Read access to a title, name and description, each as a String or as UTF-8 bytes.
 */
package app.model;

public interface Summary extends com.google.protobuf.MessageLiteOrBuilder {
    String getDescription();

    com.google.protobuf.ByteString getDescriptionBytes();

    String getTitle();

    com.google.protobuf.ByteString getTitleBytes();

    String getName();

    com.google.protobuf.ByteString getNameBytes();
}
