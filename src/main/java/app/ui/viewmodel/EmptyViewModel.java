package app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model that holds no state, for screens that need one only to share a scope.
 */
public class EmptyViewModel extends ViewModel {
}
