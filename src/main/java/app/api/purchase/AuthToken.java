package app.api.purchase;

import f.m.i.w.c_2;

/**
 * Holds one token string under the key "token".
 */
public class AuthToken
{
    @c_2( value = "token" )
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
