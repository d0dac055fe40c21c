/*
 * Callback interface that receives a ParserException through its single method.
 */
package org.cybergarage.xml;

public interface ParserExceptionListener {
    void occuredParserException(ParserException parserException);
}
