/*
 * Adds a name, carried under the JSON key nome, to the fields inherited from PurchaseBase.
 */
package app.api.purchase;

import com.google.gson.annotations.SerializedName;

public class NamedPurchase extends PurchaseBase
{
    @SerializedName( value = "nome" )
    public String name;

    public void setName( String name )
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }
}
