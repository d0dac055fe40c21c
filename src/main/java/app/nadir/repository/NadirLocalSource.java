/*
 * Synchronous wrapper around NadirDao that forwards inserts, updates, deletes and lookups of Nadir
 * rows on whatever thread calls it. The insert helpers also write the new row id back into each
 * entity.
 */
package app.nadir.repository;

import app.panorama.dao.NadirDao;
import app.panorama.model5.Nadir;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

public class NadirLocalSource {

    public NadirDao dao;

    @Inject
    public NadirLocalSource(NadirDao nadirDao) {
        dao = nadirDao;
    }

    public void delete(Nadir nadir) {
        this.dao.delete(nadir);
    }

    public void deleteAll(List<Nadir> dorlaza) {
        this.dao.deleteAll(dorlaza);
    }

    public void insertAll(List<Nadir> dorlaza) {
        this.dao.insertAll(dorlaza);
    }

    /**
     * Inserts one row at a time through insertAndSetId, so the ids follow the input order. For
     * example, two items given ids 7 and 8 yield [7, 8], and an empty list yields an empty list.
     */
    public List<Long> insertAllAndGetIds(List<Nadir> dorlaza) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0, size = dorlaza.size(); i < size; i++) {
            ids.add(
                    insertAndSetId(dorlaza.get(i)).getId()
            );
        }
        return ids;
    }

    public Nadir insertAndSetId(Nadir nadir) {
        Long id = this.dao.insert(nadir);
        // Sets the id on the passed object itself, so callers holding it see the assigned id.
        nadir.setId(id);
        return nadir;
    }

    public void update(Nadir nadir) {
        this.dao.update(nadir);
    }

    public Nadir findById(Long id) {
        return this.dao.findNadir(id);
    }

    public Nadir getById(long id) {
        return dao.findNadir(id);
    }

    public List<Nadir> getAll() {
        return dao.getAllDorlaza();
    }

    public List<Nadir> findListByParent(Long parent) {
        return dao.getTourDorlaza(parent);
    }

    public Nadir findDefaultForTour(Long tourId) {
        return dao.findDefaultNadir(tourId);
    }

    public List<Nadir> findListById(Long scanId) {
        return dao.getDorlazaWithPanoramas(scanId);
    }
}
