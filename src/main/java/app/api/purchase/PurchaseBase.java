/*
 * Gson writes type under idTipoPac and count under quantita; both are primitive ints, so a field
 * left unset is sent as 0.
 */
package app.api.purchase;

import com.google.gson.annotations.SerializedName;

/**
 * The pack type and the quantity bought; the purchase requests extend it.
 */
public class PurchaseBase
{
    @SerializedName( value = "idTipoPac" )
    public int type;

    @SerializedName( value = "quantita" )
    public int count;

    public void setType( int type )
    {
        this.type = type;
    }

    public void setCount( int count )
    {
        this.count = count;
    }
}
