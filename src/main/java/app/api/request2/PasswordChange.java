/*
 * Carries the old and new password strings for Gson under the keys oldPassword and newPassword;
 * neither value is checked or compared here.
 */
package app.api.request2;

import com.google.gson.annotations.SerializedName;

public class PasswordChange
{
    @SerializedName( value = "oldPassword" )
    public String oldPassword;

    /**
     * May equal oldPassword; nothing here prevents that.
     */
    @SerializedName( value = "newPassword" )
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
