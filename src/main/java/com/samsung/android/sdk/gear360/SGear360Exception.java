/*
 * Checked exception for SDK setup failures. Its message is the enum constant's name, such as
 * "CONTEXT_INVALID", not the readable text, and it is empty for a null code.
 */
package com.samsung.android.sdk.gear360;

public class SGear360Exception extends Exception
{
  public SGear360Exception(ErrorCode errorCode)
  {
    super(errorCode != null ? errorCode.toString() : "");
  }

  public static enum ErrorCode
  {
    UNKNOWN("Unknown"),

    CONTEXT_INVALID("Context invalid"),

    INTERNAL_ERROR("Internal error");

    public String message;

    private ErrorCode(String message)
    {
      this.message = message;
    }

    public final String getValue()
    {
      return this.message;
    }
  }
}
