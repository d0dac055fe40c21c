/*
 * Holds one token string that Gson reads from or writes to the JSON key token.
 */
package app.api.purchase;

import com.google.gson.annotations.SerializedName;

public class AuthToken
{
    @SerializedName( value = "token" )
    public String token;

    public String getToken()
    {
        return this.token;
    }

    public void setToken( String token )
    {
        this.token = token;
    }
}
