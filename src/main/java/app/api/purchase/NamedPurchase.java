package app.api.purchase;

import f.m.i.w.c_2;

/**
 * Adds the key "nome" to the fields inherited from PurchaseBase.
 */
public class NamedPurchase extends PurchaseBase
{
    @c_2( value = "nome" )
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
