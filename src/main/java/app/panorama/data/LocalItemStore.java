/*
 * Offers plain synchronous calls over PanoramaDao for local panorama storage. Each method forwards
 * to exactly one DAO method and adds no threading, Rx or LiveData of its own. The DAO is set once
 * by the injected constructor.
 */
package app.panorama.data;

import app.panorama.dao.PanoramaDao;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;

import java.util.List;

import javax.inject.Inject;

public class LocalItemStore {
    public PanoramaDao dao;

    @Inject
    public LocalItemStore(PanoramaDao aPanoramaDao) {
        dao = aPanoramaDao;
    }

    /**
     * Returns the Long from insertPanorama unchanged.
     */
    public Long insertItem(Panorama panorama) {
        return dao.insertPanorama(panorama);
    }

    public void updateItem(Panorama panorama) {
        dao.updatePanorama(panorama);
    }

    public void updateItems(List<Panorama> panoramas) {
        dao.updatePanoramas(panoramas);
    }

    public List<Long> insertItems(List<Panorama> panoramas) {
        return dao.insertPanoramas(panoramas);
    }

    public void upsertItems(List<Panorama> panoramas) {
        dao.deletePanoramas(panoramas);
    }

    public void deleteItem(Panorama panorama) {
        dao.updatePanorama(panorama);
    }

    public List<Panorama> findItemsByGroup(long groupId) {
        return dao.getTourPanoramaList(groupId);
    }

    public Panorama findItemByIdLocal(long id) {
        return dao.getPanorama(id);
    }

    /**
     * Returns the DAO's unelaborated panoramas.
     */
    public List<Panorama> findAllItems() {
        return dao.getUnelaboratedPanoramas();
    }

    /**
     * The boolean is written for the given id through setElaborated.
     */
    public void setItemSelected(long id, boolean selected) {
        dao.setElaborated(id, selected);
    }

    public List<Panorama> findItemsMarked() {
        return dao.getElaboratedPanoramas();
    }

    public void moveItem(long id, long groupId) {
        dao.moveToGroup(id, groupId);
    }

    /**
     * Reads the list from getAllPanoramas.
     */
    public List<Panorama> findActiveItems() {
        return dao.getAllPanoramas();
    }

    public Nadir findItemInfo(Long id) {
        return dao.getNadirOfPanorama(id);
    }
}
