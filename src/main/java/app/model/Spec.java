package app.model;

import java.util.List;

/**
 * Read access to a message with scalar, enum and repeated Item fields; text fields also come as
 * raw bytes.
 */
public interface Spec extends f.m.o.k1 {
    int getCount();

    String getDescription();

    f.m.o.o_2 getDescriptionBytes();

    SpecMessage.Unit getUnit();

    int getIndex();

    /**
     * The index must be in the range 0 to getItemCount() minus 1.
     */
    Item getItem(int index);

    int getItemCount();

    List<Item> getItemList();

    String getLabel();

    f.m.o.o_2 getLabelBytes();

    SpecMessage.Mode getMode();

    String getName();

    f.m.o.o_2 getNameBytes();

    String getText();

    f.m.o.o_2 getTextBytes();

    String getType();

    f.m.o.o_2 getTypeBytes();
}
