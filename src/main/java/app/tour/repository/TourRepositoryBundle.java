/*
 * Groups TourRepository, TourRemoteRepository and TourLocalDataSource into one object so a
 * consumer needs a single injected dependency. The getters return the three instances set in the
 * constructor; the fields are public, so they can also be read or replaced directly.
 */
package app.tour.repository;

public class TourRepositoryBundle {

    public TourRepository tourRepository;
    public TourRemoteRepository tourRemoteRepository;
    public TourLocalDataSource tourLocalDataSource;

    public TourRepositoryBundle(TourRepository tourRepository,
                                TourRemoteRepository tourRemoteRepository, TourLocalDataSource tourLocalDataSource) {
        this.tourRepository = tourRepository;
        this.tourRemoteRepository = tourRemoteRepository;
        this.tourLocalDataSource = tourLocalDataSource;
    }

    public TourRepository getTourRepository() {
        return tourRepository;
    }

    public TourLocalDataSource getTourLocalDataSource() {
        return tourLocalDataSource;
    }

    public TourRemoteRepository getTourRemoteRepository() {
        return tourRemoteRepository;
    }
}
