/*
 * Declares an empty class marked deprecated, with no fields or methods.
 */
package app.api.mapper;

@Deprecated
public class RetiredMapperStub {
}
