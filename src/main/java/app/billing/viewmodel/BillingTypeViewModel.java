/*
 * Holds the billing type the user has picked as observable state. It starts as Subscription and
 * changes only through an integer index passed to selectType, while observers read it through the
 * read-only LiveData view.
 */
package app.billing.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BillingTypeViewModel extends ViewModel {

    public final MutableLiveData<BillingTypes.BillingType> selectedType = new MutableLiveData<>();

    public BillingTypeViewModel(){
        selectedType.setValue(BillingTypes.BillingType.Subscription);
    }

    /**
     * Maps an index to a type, and any value other than the two known indices, such as 7 or -1,
     * falls back to Subscription. setValue has to be called on the main thread.
     */
    public void selectType(int type){
        switch (type){
            case BillingTypes.BillingTypeIndices.INDEX_SUBSCRIPTION:
                selectedType.setValue(BillingTypes.BillingType.Subscription);
                break;
            case BillingTypes.BillingTypeIndices.INDEX_CREDIT:
                selectedType.setValue(BillingTypes.BillingType.Credit);
                break;
            default:
                selectedType.setValue(BillingTypes.BillingType.Subscription);
                break;
        }
    }

    public LiveData<BillingTypes.BillingType> getSelectedType() {
        return selectedType;
    }

}
