/*
 * Builds the item list for a page picker. It combines the live list of pages for pageId with the
 * page resolved for the current item at pageIndex, puts an empty entry first, and marks as
 * selected every page whose id equals the current page's id. The listener receives a new list on
 * the main thread whenever either source emits, until dispose is called. Call dispose before
 * calling load again, since load overwrites the stored Disposable.
 */
package app.panorama.pages.load;

import app.core.AppUtils;
import app.camera.control.MediaFactory;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Nadir;
import app.panorama.pages.adapter.PageItem;
import app.tour.repository.TourRepositoryBundle;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PageLoader {
    public NadirSources source;
    public TourRepositoryBundle pageStore;
    public long pageId;
    public long pageIndex;
    public RepositoryBundle provider;
    public PageListener listener;
    public Disposable disposable;

    public PageLoader(NadirSources source, TourRepositoryBundle pageStore, long pageId, long index, RepositoryBundle provider, PageListener listener) {
        this.source = source;
        this.pageStore = pageStore;
        this.pageId = pageId;
        this.pageIndex = index;
        this.provider = provider;
        this.listener = listener;
    }

    private Flowable<Nadir> loadPages() {
        return provider.getRepository().loadItem(pageIndex)
                .flatMap(dataMedia -> Flowable.fromCallable(() -> {
                    // Each emitted item is resolved on the io scheduler. A null result is replaced
                    // by the empty entry because RxJava does not accept null values from
                    // fromCallable.
                    Nadir nadir = MediaFactory.resolveMediaForTask(pageStore, source, dataMedia);
                    return nadir == null ? MediaFactory.emptyEntry() : nadir;
                }).subscribeOn(Schedulers.io()));
    }

    public void load() {
        // combineLatest waits until both sources have emitted once, then rebuilds the list on
        // every later emission from either source.
        disposable = Flowable.combineLatest(source.getRepository().observeListById(pageId), loadPages(), (media, currentMedia) -> {
            ArrayList<Nadir> mediaCopy = new ArrayList<>(media);
            List<PageItem> pageItems = new ArrayList<>();
            // The empty entry is inserted at position 0 of a copy, so the list from the repository
            // is not modified.
            mediaCopy.add(0, MediaFactory.emptyEntry());

            AppUtils.forEach(mediaCopy, item -> {
                PageItem pageItem = new PageItem(item);
                // getId() must not return null for listed pages, since equals is called on it.
                pageItem.setSelected(item.getId().equals(currentMedia.getId()));
                pageItems.add(pageItem);
            });

            return pageItems;
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onLoaded);
    }

    public void dispose() {
        // Does nothing before load has run or after an earlier dispose.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
