/*
 * Asynchronous access to Nadir rows in NadirDao, in two styles. The callback methods run each DAO
 * call inside an AsyncResultTask through ThreadUtils.runAsync and report the result with
 * onSuccess. The Rx methods return the DAO's Maybe or Flowable subscribed on the io scheduler and
 * observed on the Android main thread. liveListById returns the DAO's LiveData as is. All DAO
 * access goes through the static getDao.
 */
package app.nadir.repository;

import androidx.lifecycle.LiveData;

import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.dao.NadirDao;
import app.panorama.model5.Nadir;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import javax.inject.Inject;

import java.util.List;

public class NadirRepository {

    public NadirDao dao;

    @Inject
    public NadirRepository(NadirDao nadirDao) {
        dao = nadirDao;
    }

    public void insert(Nadir nadir, ResultCallback<Nadir> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Nadir>(callback) {
            @Override
            public void run() {
                // The DAO returns the new row id, which is copied into the same object before
                // onSuccess, so the caller gets its own instance back with the id set.
                Long id = getDao(NadirRepository.this).insert(nadir);
                nadir.setId(id);
                onSuccess(nadir);
            }
        });
    }

    public void update(Nadir nadir, ResultCallback<Nadir> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Nadir>(callback) {
            @Override
            public void run() {
                // The callback receives the object it passed in, not a copy reread from the
                // database.
                getDao(NadirRepository.this).update(nadir);
                onSuccess(nadir);
            }
        });
    }

    public void fetchListById(Long scanid, ResultCallback<List<Nadir>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<Nadir>>(callback) {
            @Override
            public void run() {
                // Reads getTourDorlaza; fetchListByParent uses getDorlazaWithPanoramas instead.
                onSuccess(getDao(NadirRepository.this).getTourDorlaza(scanid));
            }
        });
    }

    public void fetchById(Long id, ResultCallback<Nadir> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Nadir>(callback) {
            @Override
            public void run() {
                // fetchById and loadById run the same findNadir query.
                onSuccess(getDao(NadirRepository.this).findNadir(id));
            }
        });
    }

    public void fetchListByParent(Long scanId, ResultCallback<List<Nadir>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<Nadir>>(callback) {
            @Override
            public void run() {
                onSuccess(getDao(NadirRepository.this).getDorlazaWithPanoramas(scanId));
            }
        });
    }

    public void delete(Nadir nadir, ResultCallback<Nadir> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Nadir>(callback) {
            @Override
            public void run() {
                getDao(NadirRepository.this).delete(nadir);
                onSuccess(nadir);
            }
        });
    }

    public void loadById(Long id, ResultCallback<Nadir> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Nadir>(callback) {
            @Override
            public void run() {
                onSuccess(getDao(NadirRepository.this).findNadir(id));
            }
        });
    }

    public Maybe<Nadir> streamEntityById(Long nadirId) {
        // subscribeOn moves the query to the io scheduler and observeOn delivers the result on the
        // main thread. streamEntity builds the identical chain.
        return getDao(this).observeNadir(nadirId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public LiveData<List<Nadir>> liveListById(long tourId) {
        // Returned with no scheduler changes, so threading is left to the DAO's LiveData.
        return getDao(this).liveTourDorlaza(tourId);
    }

    public Flowable<List<Nadir>> observeListById(long tourId) {
        // The query is subscribed on io, and each list the DAO's Flowable emits is delivered on
        // the main thread.
        return getDao(this).observeTourDorlaza(tourId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Maybe<Nadir> getDorlazaForTour(Long tourId) {
        // Wraps the DAO's observeDefaultNadir Maybe with the same io and main-thread schedulers.
        return getDao(this).observeDefaultNadir(tourId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Maybe<Nadir> streamEntity(Long id) {
        return getDao(this).observeNadir(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // Gives the anonymous tasks access to the DAO.
    public static NadirDao getDao(NadirRepository instance) {
        return instance.dao;
    }
}
