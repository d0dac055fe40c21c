/*
 * Gives the app one place to read and change panoramas stored through PanoramaDao, in three
 * styles. RxJava methods wrap a DAO stream so it is subscribed on the io scheduler and observed on
 * the Android main thread. LiveData methods return the DAO's LiveData as is. Callback methods run
 * the DAO work inside an AsyncResultTask handed to ThreadUtils.runAsync and report through
 * onSuccess. All of them share the single dao field set by the injected constructor, and the two
 * delete methods also remove folders through the cache service from ServiceLocator.
 */
package app.panorama.data;

import androidx.lifecycle.LiveData;

import app.api.ServiceLocator;
import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.camera.control.LinkMapper;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.dao.PanoramaDao;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.room.tour.PanoramaEntry;
import app.ui.state.LocationFix;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Maybe;

public class ItemRepository {

    /**
     * Shared by every method; the Rx and LiveData methods read it directly, the callback methods
     * read it through getDao on each call, so they see its current value.
     */
    public PanoramaDao dao;

    @javax.inject.Inject
    public ItemRepository(PanoramaDao aPanoramaDao) {
        dao = aPanoramaDao;
    }

    // доступ к dao из фоновых задач
    public static PanoramaDao getDao(ItemRepository repository) {
        return repository.dao;
    }

    //метод возвращает список панорам тура
    public Flowable<List<Panorama>> loadItemsById(Tour tour) {
        // As with the other Flowable, Single and Maybe methods here, nothing is queried until
        // someone subscribes. subscribeOn moves the DAO work to the io scheduler, and observeOn
        // delivers each emission on the Android main thread.
        return dao.getTourPanoramasStream((long) tour.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<List<Panorama>> loadItemsByKey(Tour tour) {
        return dao.getCarouselPanoramasStream(tour.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<Panorama> loadItem(long offlineId) {
        return dao.getPanoramaStream(offlineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The LiveData methods add no scheduling of their own; the object comes straight from the DAO,
     * so when it loads and on which thread is whatever the DAO defines.
     */
    public LiveData<PanoramaEntry> observeTourWithPanoramas(long tourId) {
        return dao.getTourWithPanoramas(tourId);
    }

    public LiveData<Panorama> observePanorama(long id) {
        return dao.getPanoramaLive(id);
    }

    public Flowable<List<PanoramaRecord>> loadExtendedContent(long tourId) {
        return dao.getTourPanoramasWithLayersStream(tourId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<PanoramaRecord>> loadExtendedContentAsSingle(long tourId) {
        return dao.getTourPanoramasWithLayersSingle(tourId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public LiveData<List<PanoramaRecord>> observeExtendedContent(long tourId) {
        return dao.getTourPanoramasWithLayersLive(tourId);
    }

    public Single<Panorama> loadPanoramaSingle(long offlineId) {
        return dao.getPanoramaSingle(offlineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<List<Panorama>> findConnected(long tourOffline) {
        return dao.getConnectedPanoramasStream(tourOffline)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public LiveData<List<Long>> observeConnectedPanoramaIds(long tourOffline) {
        return dao.getConnectedPanoramaIdsLive(tourOffline);
    }

    public Flowable<List<Panorama>> getGroupPanoramas(long groupId) {
        return dao.getUnlockedConnectedPanoramasStream(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<Panorama>> loadPanoramasByGroupSingle(long tourOffline) {
        return dao.getConnectedPanoramasSingle(tourOffline)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public LiveData<Integer> observePanoramaCount(long groupId) {
        return dao.countUnelaboratedPanoramas(groupId);
    }

    public LiveData<List<Panorama>> observePanoramasByGroup(Tour tour) {
        return dao.getTourPanoramas(tour.getId());
    }

    public void fetchPanoramas(long offlineId, ResultCallback<List<Panorama>> callback) {
        // Every callback method has this shape: the DAO call runs in run() of an AsyncResultTask
        // built with the caller's callback, the task goes to ThreadUtils.runAsync, and the result
        // is passed to onSuccess.
        ThreadUtils.runAsync(new AsyncResultTask<List<Panorama>>(callback) {
            @Override
            public void run() {
                // Uses ItemRepository.this because inside the anonymous class a bare this is the
                // task, not the repository.
                List<Panorama> items = getDao(ItemRepository.this).getConnectedPanoramaList(offlineId);
                onSuccess(items);
            }
        });
    }

    public void fetchPanoramaCount(long groupId, ResultCallback<Integer> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Integer>(callback) {
            @Override
            public void run() {
                // Uses countTourPanoramas, a different DAO query from the
                // countUnelaboratedPanoramas behind observePanoramaCount, so the two counts need
                // not match.
                int count = getDao(ItemRepository.this).countTourPanoramas(groupId);
                onSuccess(count);
            }
        });
    }

    // делает панораму стартовой, сбрасывая прежнюю стартовую; в колбэк уходит прежняя
    public void selectItem(long itemId, ResultCallback<Panorama> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Panorama>(callback) {
            @Override
            public void run() {
                // previous is null when the DAO finds no starter; then no row is cleared and the
                // callback receives null.
                Panorama previous = getDao(ItemRepository.this).getStarterOfPanoramaTour(itemId);
                if (previous != null) {
                    previous.setTourStarter(false);
                    getDao(ItemRepository.this).updatePanorama(previous);
                }
                // The clear on previous is written before current is marked. If both are the same
                // row, the later write sets it back to true, so selecting the existing starter
                // again leaves it as the starter.
                Panorama current = getDao(ItemRepository.this).getPanorama(itemId);
                current.setTourStarter(true);
                getDao(ItemRepository.this).updatePanorama(current);
                onSuccess(previous);
            }
        });
    }

    public Maybe<Panorama> findItemById(Panorama panorama) {
        // Emits what the DAO's findPreviousPanorama returns for this panorama's id; being a Maybe,
        // it can complete without a value.
        return dao.findPreviousPanorama(panorama.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Maybe<Panorama> findItemByKey(Panorama panorama) {
        // Same as findItemById, but it uses findNextPanorama.
        return dao.findNextPanorama(panorama.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Panorama> saveItem(Panorama panorama) {
        // fromCallable defers the update until subscription, so calling saveItem without
        // subscribing writes nothing; the same panorama instance is emitted after the write.
        return Single.fromCallable((Callable<Panorama>) () -> {
            dao.updatePanorama(panorama);
            return panorama;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void fetchItemsByGroup(long groupId, ResultCallback<List<Panorama>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<Panorama>>(callback) {
            @Override
            public void run() {
                List<Panorama> items = getDao(ItemRepository.this).getCarouselVisiblePanoramas(groupId);
                onSuccess(items);
            }
        });
    }

    public void resetYaw(long itemId, ResultCallback<Void> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Void>(callback) {
            @Override
            public void run() {
                // With a Void callback, onSuccess(null) only signals that resetHeading has
                // returned.
                getDao(ItemRepository.this).resetHeading(itemId);
                onSuccess(null);
            }
        });
    }

    public void fetchItem(long offlineId, ResultCallback<Panorama> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Panorama>(callback) {
            @Override
            public void run() {
                Panorama p = getDao(ItemRepository.this).findPanoramaById(offlineId);
                onSuccess(p);
            }
        });
    }

    public void persistItem(Panorama panorama, ResultCallback<Panorama> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Panorama>(callback) {
            @Override
            public void run() {
                // Callback counterpart of saveItem: the write happens once runAsync runs the task,
                // with no subscription needed, and the same instance is handed back.
                getDao(ItemRepository.this).updatePanorama(panorama);
                onSuccess(panorama);
            }
        });
    }

    public Flowable<List<Panorama>> findNonGeolocalized(long tourId) {
        return dao.getNonGeolocalizedPanoramasStream(tourId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // удаляет только папки панорам группы, записи в базе не трогает
    public void deleteItemsByGroup(long groupId, ResultCallback<Void> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Void>(callback) {
            @Override
            public void run() {
                // Panoramas whose folder is null are skipped; every other folder is deleted one by
                // one before onSuccess(null) reports completion.
                List<Panorama> panoramas = getDao(ItemRepository.this).getTourPanoramaList(groupId);
                for (int index = 0, count = panoramas.size(); index < count; index++) {
                    Panorama panorama = panoramas.get(index);
                    if (panorama.getFolder() != null) {
                        ServiceLocator.getCacheService().deleteDirectory(panorama.getFolder());
                    }
                }
                onSuccess(null);
            }
        });
    }

    public void updateItems(List<Panorama> items, ResultCallback<List<Panorama>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<Panorama>>(callback) {
            @Override
            public void run() {
                getDao(ItemRepository.this).updatePanoramas(items);
                onSuccess(items);
            }
        });
    }

    public void fetchItemsForPage(long offlineId, ResultCallback<List<Panorama>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<Panorama>>(callback) {
            @Override
            public void run() {
                List<Panorama> item = getDao(ItemRepository.this).getPanoramasOfTour(offlineId);
                onSuccess(item);
            }
        });
    }

    public void deleteItemsByIds(Long[] ids, ResultCallback<Void> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Void>(callback) {
            @Override
            public void run() {
                // The rows are loaded before deletePanoramasByIds runs because the folder paths
                // are read from them. Only panoramas the DAO returns for these ids get a folder
                // removed; the delete call then receives the full id array.
                List<Panorama> panoramas = getDao(ItemRepository.this).getPanoramasByIds(ids);

                for (Panorama panorama : panoramas) {
                    if (panorama.getFolder() != null) {
                        ServiceLocator.getCacheService().deleteDirectory(panorama.getFolder());
                    }
                }
                getDao(ItemRepository.this).deletePanoramasByIds(ids);
                onSuccess(null);
            }
        });
    }

    public void fetchItemOrDefault(long offlineId, ResultCallback callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Panorama>(callback) {
            @Override
            public void run() {
                // Tries getTourStarter(offlineId) first and calls getRandomPanorama(offlineId)
                // only if that is null. If both return null, onSuccess receives null.
                Panorama panorama = getDao(ItemRepository.this).getTourStarter(offlineId);
                if (panorama == null) {
                    panorama = getDao(ItemRepository.this).getRandomPanorama(offlineId);
                }
                if (panorama != null) {
                    onSuccess(panorama);
                } else {
                    onSuccess(null);
                }
            }
        });
    }

    public void applyUpdate(LocationFix payload, ResultCallback<Panorama> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Panorama>(callback) {
            @Override
            public void run() {
                // The payload's getTimestamp() value is the key passed to getPanorama. The object
                // returned by copyFromPayload, not necessarily the loaded one, is what gets
                // written and reported.
                Panorama panorama = getDao(ItemRepository.this).getPanorama(payload.getTimestamp());
                Panorama updated = LinkMapper.copyFromPayload(payload, panorama);
                getDao(ItemRepository.this).updatePanorama(updated);
                onSuccess(updated);
            }
        });
    }

    public Flowable<List<Panorama>> findNonConnected(long tourId, long startTime) {
        return dao.getUnconnectedPanoramasStream(tourId, startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void syncItems(List<LocationFix> payloads, ResultCallback<List<Panorama>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<Panorama>>(callback) {
            @Override
            public void run() {
                // The ids come from the payloads through LinkMapper.extractIds and become an array
                // for getPanoramasByIds. The list the DAO returns, after matchByIds has applied
                // the payloads to it, is what is written and passed to the callback.
                List<Long> ids = LinkMapper.extractIds(payloads);
                Long[] idsArray = ids.toArray(new Long[ids.size()]);
                List<Panorama> panoramas = getDao(ItemRepository.this).getPanoramasByIds(idsArray);
                LinkMapper.matchByIds(payloads, panoramas);
                getDao(ItemRepository.this).updatePanoramas(panoramas);
                onSuccess(panoramas);
            }
        });
    }

    public Flowable<List<Panorama>> loadByIds(Long[] ids) {
        return dao.getPanoramasByIdsStream(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public LiveData<List<Panorama>> observeGeolocalizedPanoramas(long tourId) {
        return dao.getGeolocalizedPanoramas(tourId);
    }

    public LiveData<List<Panorama>> observeUnconnectedPanoramas(long tourId, long startTime) {
        return dao.getUnconnectedPanoramas(tourId, startTime);
    }

    public Flowable<List<Panorama>> findGeolocalized(long tourId) {
        return dao.getGeolocalizedPanoramasStream(tourId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void fetchUnelaboratedPanoramas(ResultCallback<List<Panorama>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<Panorama>>(callback) {
            @Override
            public void run() {
                List<Panorama> panoramas = getDao(ItemRepository.this).getUnelaboratedPanoramas();
                onSuccess(panoramas);
            }
        });
    }

    public Flowable<List<Panorama>> loadUnelaboratedPanoramas() {
        // Unlike the other streams here, no subscribeOn or observeOn is applied, so the threads
        // used are set by the subscriber or by the DAO.
        return dao.getUnelaboratedPanoramasStream();
    }

    public void fetchPanoramaInfo(Long offlineId, ResultCallback<Nadir> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Nadir>(callback) {
            @Override
            public void run() {
                Nadir info = getDao(ItemRepository.this).getNadirOfPanorama(offlineId);
                onSuccess(info);
            }
        });
    }
}
