/*
 * Creates Nadir records from server LogoInfo entries and converts them back, writes the bundled
 * default nadir images into a cache folder, and picks the nadir a panorama uses. Server-sourced
 * entries are marked synched and remote; local ids are applied afterwards by list position through
 * assignMediaIds. An entry with id -1 serves as the empty marker: emptyEntry creates it and
 * isEmpty tests for it.
 */
package app.camera.control;

import android.content.Context;

import app.api.ServiceLocator;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.tour.logo.LogoInfo;
import app.tour.logo.TourLogoWrapper;
import app.nadir.repository.NadirSources;
import app.tour.repository.TourRepositoryBundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MediaFactory {
    
    public static Nadir newMediaEntry(String folder, int height) {
        Nadir nadir = new Nadir();
        nadir.setFolder(folder);
        nadir.setHeight(height);
        return nadir;
    }
    
    /**
     * A missing server height becomes -1. The remote id and default flag come straight from the
     * logo, while the local id stays unset until assignMediaIds runs.
     */
    public static Nadir fromRecord(LogoInfo tourLogo, long tourId) {
        Nadir nadir = new Nadir();
        nadir.setTourId(tourId);
        if (tourLogo.getHeight() != null) {
            nadir.setHeight(tourLogo.getHeight());
        }
        else {
            nadir.setHeight(-1);
        }
        nadir.setRemoteId(tourLogo.getId());
        nadir.setDefault(tourLogo.isDefault());
        nadir.setSynched(true);
        nadir.setRemote(true);
        return nadir;
    }
    
    /**
     * Keeps server order, which assignMediaIds relies on to pair each entry with its id.
     */
    public static List<Nadir> fromRecords(List<LogoInfo> serverList, long tourId) {
        int nadirCount = serverList.size();
        List<Nadir> nadirList = new ArrayList<>();
        for (int i = 0; i < nadirCount; i++) {
            LogoInfo record = serverList.get(i);
            Nadir nadir = MediaFactory.fromRecord(record, tourId);
            nadirList.add(nadir);
        }
        return nadirList;
    }
    
    /**
     * Pairs by index: nadirIds needs at least as many entries as newList or get throws, and extra
     * ids are ignored.
     */
    public static void assignMediaIds(List<Long> nadirIds, List<Nadir> newList) {
        int nadirCount = newList.size();
        for (int i = 0; i < nadirCount; i++) {
            newList.get(i).setId(nadirIds.get(i));
        }
    }
    
    public static TourLogoWrapper toPanoramaRecord(Nadir nadir) {
        LogoInfo tourLogo = toRecord(nadir);
        TourLogoWrapper tourLogoWrapper = new TourLogoWrapper();
        tourLogoWrapper.setLogo(tourLogo);
        return tourLogoWrapper;
    }
    
    /**
     * Only remote id, height and default flag go into the server record; folder and local id are
     * not carried.
     */
    public static LogoInfo toRecord(Nadir nadir) {
        LogoInfo tourLogo = new LogoInfo();
        tourLogo.setId(nadir.getRemoteId());
        tourLogo.setHeight(nadir.getHeight());
        tourLogo.setDefault(nadir.isDefault());
        return tourLogo;
    }
    
    // Copies the bundled nadir images from the assets into a new cache folder; the logo is the
    // tour's default, which its panoramas without a logo of their own show
    public static Nadir copyNadirAssets(Context context) {
        Nadir defaultNadir = new Nadir();
        File nadirFolder = ServiceLocator.getCacheService().createRandomDir(context);
        defaultNadir.setFolder(nadirFolder.getPath());
        defaultNadir.setHeight(15);
        defaultNadir.setDefault(true);
        defaultNadir.setViewmake(true);
        InputStream assetStream;
        FileOutputStream cacheStream;
        
        // Each asset goes to its own path in the folder, as given by the cache service. If an open
        // or copy throws, the copies after it are skipped and the error is only printed. The nadir
        // is still returned with its folder set.
        try {
            assetStream = context.getAssets().open("nadir_original.png");
            cacheStream = new FileOutputStream(ServiceLocator.getCacheService().getNadirOriginalPath(nadirFolder.getPath()));
            ServiceLocator.getCacheService().copyStreamWithProgress(assetStream, cacheStream, 1L, null);
            assetStream = context.getAssets().open("nadir_original_thumbnail.png");
            cacheStream = new FileOutputStream(ServiceLocator.getCacheService().getNadirOriginalThumbnailPath(nadirFolder.getPath()));
            ServiceLocator.getCacheService().copyStreamWithProgress(assetStream, cacheStream, 1L, null);
            assetStream = context.getAssets().open("nadir.png");
            cacheStream = new FileOutputStream(ServiceLocator.getCacheService().getNadirPath(nadirFolder.getPath()));
            ServiceLocator.getCacheService().copyStreamWithProgress(assetStream, cacheStream, 1L, null);
            assetStream = context.getAssets().open("nadir_thumbnail.png");
            cacheStream = new FileOutputStream(ServiceLocator.getCacheService().getNadirThumbnailPath(nadirFolder.getPath()));
            ServiceLocator.getCacheService().copyStreamWithProgress(assetStream, cacheStream, 1L, null);
            assetStream = context.getAssets().open("nadir_top2.png");
            cacheStream = new FileOutputStream(ServiceLocator.getCacheService().getTop2Path(nadirFolder.getPath()));
            ServiceLocator.getCacheService().copyStreamWithProgress(assetStream, cacheStream, 1L, null);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return defaultNadir;
    }
    
    // Uses the panorama's own nadir if set, otherwise the tour's one
    public static Nadir resolveMediaForTask(TourRepositoryBundle repo, NadirSources mediaSources, Panorama editable) {
        // The panorama's id is looked up as a tour's remote id, and that tour's default is fetched
        // even when the panorama has its own nadir.
        Tour tour = repo.getTourLocalDataSource().getTourByRemoteId(editable.getId());
        Nadir defaultNadir = mediaSources.getLocalSource().findDefaultForTour(tour.getId());
        Long targetId = null;
        if (editable.getNadirId() == null) {
            if (defaultNadir != null) {
                targetId = defaultNadir.getId();
            }
        }
        else {
            targetId = editable.getNadirId();
        }
        
        // Stays null when there is neither a panorama nadir id nor a tour default, or when the
        // local source has no entry for the chosen id.
        Nadir nadir = null;
        if (targetId != null) {
            nadir = mediaSources.getLocalSource().findById(targetId);
        }
        
        return nadir;
    }
    
    /**
     * Compares against the -1 marker set by emptyEntry; the id must not be null, since equals is
     * called on it.
     */
    public static boolean isEmpty(Nadir first) {
        return (first.getId().equals(-1L));
    }
    
    public static Nadir emptyEntry() {
        Nadir nadir = new Nadir();
        nadir.setId(-1L);
        return nadir;
    }
    
}
