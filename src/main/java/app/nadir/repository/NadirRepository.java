package app.nadir.repository;

import androidx.lifecycle.LiveData;

import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.dao.NadirDao;
import app.panorama.model5.Nadir;

import m.d.l_2;
import m.d.s_2;

import javax.inject.Inject;

import java.util.List;

/**
 * Runs DAO work off the caller's thread and reports each result through a ResultCallback; the
 * stream methods return DAO streams with schedulers applied.
 */
public class NadirRepository {

    public NadirDao dao;

    @Inject
    public NadirRepository(NadirDao nadirDao) {
        dao = nadirDao;
    }

    /**
     * Sets the generated row id on the passed object itself, so the callback receives the same
     * instance the caller holds.
     */
    public void insert(Nadir nadir, ResultCallback<Nadir> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Nadir>(callback) {
            @Override
            public void run() {
                Long id = getDao(NadirRepository.this).insertAndGetId(nadir);
                nadir.setId(id);
                setResult(nadir);
            }
        });
    }

    /**
     * Hands back the object as passed in, not a reloaded copy from the database.
     */
    public void update(Nadir nadir, ResultCallback<Nadir> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Nadir>(callback) {
            @Override
            public void run() {
                getDao(NadirRepository.this).update(nadir);
                setResult(nadir);
            }
        });
    }

    public void fetchListById(Long scanid, ResultCallback<List<Nadir>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<Nadir>>(callback) {
            @Override
            public void run() {
                // Delivers whatever list the DAO returns for the given id.
                setResult(getDao(NadirRepository.this).findListByParent(scanid));
            }
        });
    }

    public void fetchById(Long id, ResultCallback<Nadir> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Nadir>(callback) {
            @Override
            public void run() {
                setResult(getDao(NadirRepository.this).findById(id));
            }
        });
    }

    public void fetchListByParent(Long scanId, ResultCallback<List<Nadir>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<Nadir>>(callback) {
            @Override
            public void run() {
                setResult(getDao(NadirRepository.this).findListById(scanId));
            }
        });
    }

    /**
     * The callback receives the deleted object, which keeps its id for follow-up work such as a
     * remote delete.
     */
    public void delete(Nadir nadir, ResultCallback<Nadir> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Nadir>(callback) {
            @Override
            public void run() {
                getDao(NadirRepository.this).delete(nadir);
                setResult(nadir);
            }
        });
    }

    public void loadById(Long id, ResultCallback<Nadir> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Nadir>(callback) {
            @Override
            public void run() {
                setResult(getDao(NadirRepository.this).findOneById(id));
            }
        });
    }

    public s_2<Nadir> streamEntityById(Long nadirId) {
        return getDao(this).streamEntityById(nadirId)
                .b(m.d.e1.b_2.b())
                .a(m.d.s0.d.a_2.a());
    }

    /**
     * Returns the DAO's LiveData directly with no thread switch here, unlike the stream methods
     * above.
     */
    public LiveData<List<Nadir>> liveListById(long tourId) {
        return getDao(this).liveListById(tourId);
    }

    public l_2<List<Nadir>> observeListById(long tourId) {
        return getDao(this).observeListById(tourId);
    }

    public s_2<Nadir> streamEntity(Long id) {
        return getDao(this).streamEntity(id)
                .b(m.d.e1.b_2.b())
                .a(m.d.s0.d.a_2.a());
    }

    // Gives the anonymous tasks access to the DAO.
    public static NadirDao getDao(NadirRepository instance) {
        // The tasks reach the DAO through this accessor rather than the field.
        return instance.dao;
    }
}
