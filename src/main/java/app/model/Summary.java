package app.model;

/**
 * Read access to three text fields, each given both as a String and as raw bytes.
 */
public interface Summary extends f.m.o.k1 {
    String getDescription();

    f.m.o.o_2 getDescriptionBytes();

    String getTitle();

    f.m.o.o_2 getTitleBytes();

    String getName();

    f.m.o.o_2 getNameBytes();
}
