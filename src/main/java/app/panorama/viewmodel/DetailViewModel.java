/*
 * Keeps one PanoramaQuery in LiveData and changes it in place. The selected Panorama, the filter
 * and the Tour are each set on that same object, which is then set again so observers are
 * notified. The constructor stores an empty query, so the null checks only matter if null is set
 * through the public field.
 */
package app.panorama.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.model.tour.changes.PanoramaQuery;
import app.panorama.model.filter.PanoramaFilter;

public class DetailViewModel extends ViewModel {
	public final MutableLiveData<PanoramaQuery> detail;

	public DetailViewModel() {
		detail = new MutableLiveData<>();
		detail.setValue(new PanoramaQuery());
	}

	public void updateItem(Panorama item) {
		PanoramaQuery old = detail.getValue();
		// Notifies only when no panorama is stored yet or the stored id differs, so passing a
		// panorama whose id equals the stored id leaves the query and its observers untouched.
		if (old != null && needsItemUpdate(item, old)) {
			PanoramaQuery data = old;
			data.setInfo(item);
			detail.setValue(data);
		}
	}

	private boolean needsItemUpdate(Panorama item, PanoramaQuery old) {
		return old.getInfo() == null ||
			!old.getInfo().getId().equals(item.getId());
	}

	public void updateStatus(PanoramaFilter mode) {
		PanoramaQuery old = detail.getValue();
		if (old != null && isStatusChanged(mode, old)) {
			PanoramaQuery data = old;
			data.setFilter(mode);
			detail.setValue(data);
		}
	}

	private boolean isStatusChanged(PanoramaFilter mode, PanoramaQuery old) {
		// != compares filters by reference, so an equal but distinct filter object still counts as
		// a change.
		return old.getFilter() != mode;
	}

	public void updateInfo(Tour item) {
		PanoramaQuery old = detail.getValue();
		// Unlike the other updates this has no change check, so each call notifies observers, even
		// when the Tour is the same.
		if (old != null) {
			PanoramaQuery data = old;
			data.setPanorama(item);
			detail.setValue(data);
		}
	}

	public LiveData<PanoramaQuery> getDetail() {
		return detail;
	}
}
