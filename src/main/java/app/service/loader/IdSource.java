/*
 * Same shape as IdProvider; ModeAwareLoader implements it and picks the id by mode.
 */
package app.service.loader;

public interface IdSource {

    Long getId();
}
