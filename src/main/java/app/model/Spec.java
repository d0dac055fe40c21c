/*
 * Read-only view of a message with text fields, each also available as UTF-8 bytes, plus two
 * SpecMessage enums, two ints and a repeated Item list that can be read by position, counted or
 * read whole.
 */
package app.model;

import java.util.List;

public interface Spec extends com.google.protobuf.MessageLiteOrBuilder {
    int getCount();

    String getDescription();

    com.google.protobuf.ByteString getDescriptionBytes();

    SpecMessage.Unit getUnit();

    int getIndex();

    Item getItem(int index);

    int getItemCount();

    List<Item> getItemList();

    String getLabel();

    com.google.protobuf.ByteString getLabelBytes();

    SpecMessage.Mode getMode();

    String getName();

    com.google.protobuf.ByteString getNameBytes();

    String getText();

    com.google.protobuf.ByteString getTextBytes();

    String getType();

    com.google.protobuf.ByteString getTypeBytes();
}
