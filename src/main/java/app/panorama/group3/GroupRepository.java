/*
 * Handles local panorama group storage through one PanoramaGroupDao. The observe methods return
 * the DAO's LiveData as it is. The write and fetch methods run on a background thread through
 * ThreadUtils.runAsync and report through an AsyncResultTask that wraps the caller's
 * ResultCallback. The tasks reach the DAO through the static getDao accessor.
 */
package app.panorama.group3;

import androidx.lifecycle.LiveData;

import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.dao.PanoramaGroupDao;
import app.panorama.model5.PanoramasGroup;
import app.room.tour.GroupSummary;

import java.util.List;

import javax.inject.Inject;

public class GroupRepository {

    public PanoramaGroupDao dao;

    @Inject
    public GroupRepository(PanoramaGroupDao dao) {
        this.dao = dao;
    }

    public static PanoramaGroupDao getDao(GroupRepository repository) {
        return repository.dao;
    }

    public LiveData<GroupSummary> observeGroupSummary(long groupId) {
        return dao.observeGroupWithPanoramaCount(groupId);
    }

    public LiveData<PanoramasGroup> observeGroup(long groupId) {
        return dao.observeGroupById(groupId);
    }

    /**
     * Passes whatever int deleteGroupById returns to onSuccess; no value of that int is treated as
     * an error.
     */
    public void deleteGroup(long groupId, ResultCallback<Integer> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Integer>(callback) {
            @Override
            public void run() {
                int result = getDao(GroupRepository.this).deleteGroupById(groupId);
                onSuccess(result);
            }
        });
    }

    /**
     * Unlike createGroup, this leaves tourId, id and the flags as the caller set them, and it
     * passes the same object to onSuccess without changes.
     */
    public void addGroup(PanoramasGroup group, ResultCallback<PanoramasGroup> callback) {

        ThreadUtils.runAsync(new AsyncResultTask<PanoramasGroup>(callback) {
            @Override
            public void run() {
                getDao(GroupRepository.this).insertGroup(group);
                onSuccess(group);
            }
        });
    }

    /**
     * Reads the group on a background thread and passes whatever getGroup returns to onSuccess.
     */
    public void fetchGroup(long groupId, ResultCallback<PanoramasGroup> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<PanoramasGroup>(callback) {
            @Override
            public void run() {
                PanoramasGroup group = getDao(GroupRepository.this).getGroup(groupId);
                onSuccess(group);
            }
        });
    }

    public LiveData<List<GroupSummary>> observeGroupSummaries(long tourId) {
        return dao.observeGroupsWithPanoramaCounts(tourId);
    }

    public LiveData<List<PanoramasGroup>> observeGroups(long tourId) {
        return dao.observeGroupsByTourId(tourId);
    }

    public void updateGroup(PanoramasGroup group, ResultCallback<PanoramasGroup> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<PanoramasGroup>(callback) {
            @Override
            public void run() {
                getDao(GroupRepository.this).updateGroup(group);
                onSuccess(group);
            }
        });
    }

    /**
     * tourId is set before the insert so that the stored row carries it, and the returned row id
     * is then copied onto the object. deleted and modified are reset only on the in-memory object
     * after the insert, so the stored row keeps the values those flags held when insert ran.
     */
    public void createGroup(PanoramasGroup group, long tourId, ResultCallback<PanoramasGroup> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<PanoramasGroup>(callback) {
            @Override
            public void run() {
                group.setTourId(tourId);
                long groupId = getDao(GroupRepository.this).insertGroup(group);
                group.setId(groupId);
                group.setDeleted(false);
                group.setModified(false);
                onSuccess(group);
            }
        });
    }

}
