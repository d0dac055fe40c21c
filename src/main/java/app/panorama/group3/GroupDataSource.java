/*
 * Gives synchronous access to stored panorama groups, for single groups and for lists, by passing
 * each call unchanged to the injected PanoramaGroupDao. No threading is applied here, so callers
 * choose the thread.
 */
package app.panorama.group3;

import app.panorama.dao.PanoramaGroupDao;
import app.panorama.model5.PanoramasGroup;

import java.util.List;

import javax.inject.Inject;

public class GroupDataSource {

    public PanoramaGroupDao dao;

    @Inject
    public GroupDataSource(PanoramaGroupDao dao) {
        this.dao = dao;
    }

    /**
     * Returns the long that the DAO's insertGroup gives back. The group object itself is not
     * updated here.
     */
    public long insertGroup(PanoramasGroup group) {
        return dao.insertGroup(group);
    }

    public void deleteGroup(PanoramasGroup group) {
        dao.deleteGroup(group);
    }

    public void updateGroups(List<PanoramasGroup> group) {
        dao.updateGroups(group);
    }

    public List<Long> insertGroups(List<PanoramasGroup> group) {
        return dao.insertGroups(group);
    }

    public void deleteGroups(List<PanoramasGroup> group) {
        dao.deleteGroups(group);
    }

    public List<PanoramasGroup> getGroupList(long tourId) {
        return dao.getGroupsByTourId(tourId);
    }

    public PanoramasGroup getGroup(long groupId) {
        return dao.getGroup(groupId);
    }

    /**
     * Takes a project id and uses the DAO's getGroupsWithPanoramas query, not getGroupsByTourId.
     */
    public List<PanoramasGroup> getGroupsOfParent(long projectId) {
        return dao.getGroupsWithPanoramas(projectId);
    }
}
