/*
 * Declares the Room database that holds thirteen entity tables, covering users, tours, panoramas,
 * arrows, layers, nadirs and pending downloads. It exposes one abstract getter per DAO, and Room
 * generates the implementation at build time. The version number ties the stored schema to this
 * set of entities.
 */
package com.brivolin.app.resource.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.panorama.dao.BaseDao;
import app.panorama.dao.LayerDao;
import app.panorama.dao.NadirDao;
import app.panorama.dao.PanoramaArrowConnectionDao;
import app.panorama.dao.PanoramaDao;
import app.panorama.dao.PanoramaFolderDao;
import app.panorama.dao.PanoramaGroupDao;
import app.panorama.dao.PanoramaImageDao;
import app.panorama.dao.PanoramaImageDao2;
import app.panorama.dao.PendingDownloadDao;
import app.panorama.dao.PendingTourDownloadDao;
import app.panorama.dao.RicohThetaDao;
import app.panorama.dao.TourDao;
import app.panorama.dao.UserDao;
import app.panorama.model5.Arrow;
import app.panorama.model5.Layer;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaAndPanoramaImage;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.PanoramaImage;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.PendingDownload;
import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.RicohThetaSession;
import app.panorama.model5.Tour;
import app.panorama.model5.User;

/**
 * Room checks the stored schema against this version, so changing any listed entity's columns
 * without raising 6 makes opening an existing database fail.
 */
@Database(entities = {User.class, Tour.class, Panorama.class, PanoramaImage.class,
        PanoramaAndPanoramaImage.class, RicohThetaSession.class, PanoramaArrowConnection.class, Arrow.class, PanoramasGroup.class,
        Layer.class, PendingDownload.class, PendingTourDownload.class, Nadir.class}, version = 6)
public abstract class ViewmakeDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "viewmake";

    public static final long NULL_ID = 0;

    // Getter names do not follow the returned types: for example, getSyncDao yields UserDao and
    // getUserDao yields TourDao. Choose a getter by its return type. Room implements all fourteen.
    public abstract UserDao getSyncDao();

    public abstract TourDao getUserDao();

    public abstract PanoramaFolderDao getTourDao();

    public abstract LayerDao getPanoramaDao();

    public abstract NadirDao getLayerDao();

    public abstract PanoramaImageDao getLogoDao();

    public abstract PanoramaArrowConnectionDao getLinkDao();

    public abstract PanoramaDao getGroupDao();

    public abstract RicohThetaDao getCacheDao();

    public abstract PanoramaGroupDao getPhotoDao();

    public abstract PanoramaImageDao2 getOrderDao();

    public abstract PendingDownloadDao getAccountDao();

    public abstract BaseDao getProjectDao();

    public abstract PendingTourDownloadDao getSettingsDao();

}
