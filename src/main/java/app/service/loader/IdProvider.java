/*
 * Implemented by SourceLoader and both source differs, which return one of two tour ids.
 */
package app.service.loader;

public interface IdProvider {

    Long getId();
}
