/*
 * Screen state for a map item, held in nine LiveData fields for the loaded Tour, option details,
 * edit and page states, dialog result, two busy flags, control mode and readiness. Data arrives
 * through two RxJava subscriptions: loadDetails reads from the RepositoryBundle into details, and
 * observeByKey or observeById read from the TourRepositoryBundle into result. setRepository and
 * setConfig must be called before those methods run, and onCleared disposes both subscriptions.
 * updateEdit and updatePageState guard each other, so an edit action and a page stage are not
 * started while the other is active.
 */
package app.panorama.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.ui.state.ControlMode;
import app.ui.state.DialogResult;
import app.ui.state.EditState;
import app.ui.state.LoadState;
import app.ui.state.OptionState;

public class MapItemViewModel extends ViewModel {

	public final MutableLiveData<Tour> result;
	public final MutableLiveData<OptionState> details;
	public final MutableLiveData<EditState> editState;
	public final MutableLiveData<LoadState> pageState;
	public final MutableLiveData<DialogResult> status;
	public final MutableLiveData<Boolean> loading;
	public final MutableLiveData<Boolean> processing;
	public final MutableLiveData<ControlMode> mode;
	public final MutableLiveData<Boolean> ready;

	/**
	 * loadSubscription belongs to loadDetails and refreshSubscription to both observe methods;
	 * each is disposed before it is replaced, so only the latest request can write its LiveData.
	 */
	public io.reactivex.disposables.Disposable loadSubscription;
	public io.reactivex.disposables.Disposable refreshSubscription;
	public RepositoryBundle repository;
	public TourRepositoryBundle config;

	public MapItemViewModel() {
		result = new MutableLiveData<>();
		details = new MutableLiveData<>();
		editState = new MutableLiveData<>();
		pageState = new MutableLiveData<>();
		status = new MutableLiveData<>();
		loading = new MutableLiveData<>();
		processing = new MutableLiveData<>();
		mode = new MutableLiveData<>();
		ready = new MutableLiveData<>();

		// Only loading, processing and mode get starting values; the other holders stay unset
		// until first written, so observers receive nothing from them before then.
		loading.setValue(false);
		processing.setValue(false);
		mode.setValue(ControlMode.NONE);
	}

	public LiveData<LoadState> getPageState() {
		return pageState;
	}

	public LiveData<Boolean> getLoading() {
		return loading;
	}

	public LiveData<Boolean> getProcessing() {
		return processing;
	}

	public LiveData<OptionState> getDetails() {
		return details;
	}

	public LiveData<EditState> getEditState() {
		return editState;
	}

	public void loadItem(long key) {
		loadDetails(key, false);
	}

	public void observeByKey(long key) {
		// Disposing the earlier observation first stops an older tour's emissions from overwriting
		// result after a switch to a new key.
		if (refreshSubscription != null && !refreshSubscription.isDisposed())
			refreshSubscription.dispose();

		// The subscription is disposed in onCleared along with loadSubscription.
		refreshSubscription = config.getTourRepository()
									.findTour(key)
									.subscribe(this::setResult);
	}

	public void observeById(long key) {
		if (refreshSubscription != null && !refreshSubscription.isDisposed())
			refreshSubscription.dispose();

		// Same flow as observeByKey but reads findTourDetails; both share one subscription slot,
		// so calling either one replaces the other.
		refreshSubscription = config.getTourRepository()
									.findTourDetails(key)
									.subscribe(this::setResult);
	}

	public LiveData<Boolean> getReady() {
		return ready;
	}

	public LiveData<DialogResult> getStatus() {
		return status;
	}

	public LiveData<ControlMode> getMode() {
		return mode;
	}

	@Override
	public void onCleared() {
		super.onCleared();
		cancelLoad();
		if (refreshSubscription != null && !refreshSubscription.isDisposed())
			refreshSubscription.dispose();
	}

	private void cancelLoad() {
		if (loadSubscription != null && !loadSubscription.isDisposed())
			loadSubscription.dispose();
	}

	/**
	 * The existing OptionState is reused and mutated, so only its mode and enabled values change
	 * between loads; triggerDetails becomes enabled, and loadItem always passes false.
	 */
	public void loadDetails(long key, boolean triggerDetails) {
		cancelLoad();
		loadSubscription = repository.getRepository()
									 .loadItem(key)
									 .subscribe(result -> {
										 OptionState state = details.getValue();
										 if (state == null) state = new OptionState();
										 state.setMode(result);
										 state.setEnabled(triggerDetails);
										 setDetails(state);
									 });
	}

	private void setDetails(OptionState state) {
		details.setValue(state);
	}

	public LiveData<Tour> getResult() {
		return result;
	}

	public void updateEdit(Panorama item,
						   Panorama target,
						   EditState.EditAction action) {

		LoadState pageInfo = pageState.getValue();

		// edits are only taken while no page stage is active
		boolean isNew =
			(pageInfo == null ||
				pageInfo.getStage() == null ||
				pageInfo.getStage() == LoadState.LoadStage.NONE);

		// For example, once updatePageState sets a stage other than NONE, edits are dropped until
		// the stage goes back to NONE or null, or setPageState replaces the whole state.
		if (isNew) {
			EditState state = editState.getValue();
			if (state == null) state = new EditState();

			state.setSecondaryMode(target);
			state.setPrimaryMode(item);
			state.setAction(action);
			editState.setValue(state);
		}
	}

	public void updatePageState(Panorama item, LoadState.LoadStage stage) {
		EditState editInfo = editState.getValue();
		// page stages are only taken while no edit action is active
		boolean isNew =
			editInfo == null ||
				editInfo.getAction() == null ||
				editInfo.getAction() == EditState.EditAction.NONE;

		// For example, after updateEdit stores an action other than NONE, page updates are ignored
		// until setEditState clears it.
		if (isNew) {
			LoadState info = pageState.getValue();
			if (info == null) info = new LoadState();
			info.setMode(item);
			info.setStage(stage);
			pageState.setValue(info);
		}
	}

	/**
	 * setPageState and setEditState skip both guards and replace the whole object, so they are how
	 * a blocking state gets cleared.
	 */
	public void setPageState(LoadState info) {
		pageState.setValue(info);
	}

	public void setEditState(EditState state) {
		editState.setValue(state);
	}

	/**
	 * Both observe subscriptions call this with each Tour they emit.
	 */
	public void setResult(Tour item) {
		result.setValue(item);
	}

	public void setRepository(RepositoryBundle repository) {
		this.repository = repository;
	}

	public void setConfig(TourRepositoryBundle config) {
		this.config = config;
	}

	public void setMode(ControlMode updated) {
		mode.setValue(updated);
	}

	public void setReady(boolean ready) {
		this.ready.setValue(ready);
	}

	public void setStatus(DialogResult status) {
		this.status.setValue(status);
	}
}
