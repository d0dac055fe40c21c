package app.api.request2;

import f.m.i.w.c_2;

/**
 * Holds the current and the requested password as two separate strings.
 */
public class PasswordChange
{
    @c_2( value = "oldPassword" )
    public String oldPassword;

    @c_2( value = "newPassword" )
    public String newPassword;

    public String getNewPassword()
    {
        return this.newPassword;
    }

    public String getOldPassword()
    {
        return this.oldPassword;
    }

    public void setNewPassword( String newPassword )
    {
        this.newPassword = newPassword;
    }

    public void setOldPassword( String oldPassword )
    {
        this.oldPassword = oldPassword;
    }
}
