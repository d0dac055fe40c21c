/*
 * Geometry helpers for angles and coordinates, plus mapping between the Panorama model and the
 * remote DTOs. On the way to a PanoDetails, headings are negated and combined with the starting
 * yaw; they are rebuilt from it through the storage service. Times are in milliseconds locally and
 * in seconds remotely. Photos filled from DTOs are marked synched and remote. The location flag is
 * set only when both latitude and longitude are present. swapOrderAndSave swaps carousel positions
 * and saves both photos, while fetchPhotoStream finds a nadir either by id or through the photo's
 * tour.
 */
package app.camera.control;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.GsonBuilder;
import com.google.maps.android.SphericalUtil;
import app.api.ServiceLocator;
import app.panorama.model5.Layer;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.model.tour.changes.UploadRecord;
import app.panorama2.PanoDetails;
import app.panorama2.PanoInfo;
import app.panorama2.PanoList;
import app.panorama2.PanoUpload;
import app.api.upload.UploadResult;
import app.api.upload.UploadStatus;
import app.panorama.model5.BlurRecord;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.core.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PanoramaUtils
{
    /**
     * Maps val into [min, max). Java's % keeps the sign of the dividend, so the code adds range
     * and takes % again to make the offset non-negative. With min -180 and max 180, 190 gives -180
     * + 10 = -170, and -190 gives -180 + 350 = 170. A zero range yields NaN.
     */
    public double wrapValue(double val, double min, double max)
    {
        double range = max - min;
        return min + ((val - min) % range + range) % range;
    }



    /**
     * Shifts by a single 360 only, so input is expected within (-540, 540). For example, 190
     * becomes -170, exactly 180 becomes -180, and 540 stays 180.
     */
    public double normalizeLongitude(double lon) {

        if (lon >= 180)
            return lon - 360;
        else if (lon <= -180)
            return lon + 360;
        else
            return lon;
    }

    /**
     * Float version of the double overload, with the same single shift.
     */
    public float normalizeLongitude(float lon) {

        if (lon >= 180)
            return lon - 360;
        else if (lon <= -180)
            return lon + 360;
        else
            return lon;
    }

    // initial bearing in degrees (-180..180) from the first point to the second
    public double haversineDistance(double lat1, double lon1, double lat2, double lon2)
    {
        double angleLon1 = Math.toRadians(lon1);
        double angleLat2 = Math.toRadians(lat2);
        double angleLat1 = Math.toRadians(lat1);

        double dLon = Math.toRadians(lon2) - angleLon1;

        // Worked case from (0, 0) to (0, 1): dLon is 1 degree, y = sin(dLon) and x = 0, so atan2
        // gives 90, which is due east.
        double y = Math.sin(dLon) * Math.cos(angleLat2);
        double x = Math.cos(angleLat1) * Math.sin(angleLat2) - Math.sin(angleLat1) * Math.cos(angleLat2) * Math.cos(dLon);

        double bearing = Math.atan2(y, x);
        bearing = Math.toDegrees(bearing);

        // atan2 can return exactly 180, which the wrap turns into -180.
        return wrapValue(bearing, -180, 180);
    }

    public double distanceBetween(LatLng a, LatLng b)
    {
        return haversineDistance(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    /**
     * Both photos need non-null info, and the location flag is not checked here.
     */
    public double distanceBetween(Panorama a, Panorama b)
    {
        return haversineDistance(a.getInfo().getLatitude(), a.getInfo().getLongitude(), b.getInfo().getLatitude(), b.getInfo().getLongitude());
    }

    public float wrapDegrees360(float angle) {

        // Strips whole turns from the magnitude, so 370 gives 10. Negative input adds one turn
        // more: -30 gives 330 and -370 gives 350. Zero takes the second branch and gives 360.
        float positive = Math.abs(angle);
        int count = (int)(positive / 360);
        float value;

        if (angle > 0)
            value = positive - count * 360;
        else
            value = (count + 1) * 360 + angle;

        return value;
    }


    /**
     * The heading flag serves as the has-location marker. A flagged point at exactly (0, 0) still
     * counts as having no location.
     */
    public static boolean hasValidLocation(Panorama photo)
    {
        PanoramaLocation info = photo.getInfo();

        if (info == null)
            return false;
        else
        {
            if (info.hasHeadingFlag())
                return info.getLongitude() != 0 || info.getLatitude() != 0;
            else
                return false;
        }
    }

    /**
     * Null-safe title equality: two null titles match, but one null and one set title do not.
     */
    public static boolean sameKey(Panorama a, Panorama b)
    {
        return a.getCarouselTitle() != null && b.getCarouselTitle() != null ?
               a.getCarouselTitle().equals(b.getCarouselTitle()) :
               a.getCarouselTitle() == null && b.getCarouselTitle() == null;
    }

    public static boolean sameLocation(Panorama a, Panorama b)
    {
        // Compares doubles exactly, and both photos need non-null info.
        return a.getInfo().getLatitude() == b.getInfo().getLatitude() &&
               a.getInfo().getLongitude() == b.getInfo().getLongitude();
    }

    public static void copyLocation(Panorama src, Panorama dest)
    {
        PanoramaLocation srcInfo = src.getInfo();
        PanoramaLocation destInfo = dest.getInfo();

        destInfo.setLongitude(srcInfo.getLongitude());
        destInfo.setLatitude(srcInfo.getLatitude());
    }

    /**
     * Comparator order with flagged photos first, mirroring compareByFlag for links.
     */
    public static int compareByLocated(Panorama a, Panorama b)
    {
        PanoramaLocation infoA = a.getInfo();
        PanoramaLocation infoB = b.getInfo();

        if (!infoA.hasHeadingFlag() && infoB.hasHeadingFlag())
            return 1;

        if (infoA.hasHeadingFlag() && !infoB.hasHeadingFlag())
            return -1;

        return 0;
    }

    // ---------------------------------- remote ----------------------------------

    public static Panorama createNamed(String name)
    {
        Panorama photo = new Panorama();
        photo.setDescription(name);
        return photo;
    }

    /**
     * Pairs by index like the other assignIds helpers, so ids needs at least photos.size()
     * entries.
     */
    public static void assignIds(List<Long> ids, List<Panorama> photos)
    {
        int size = photos.size();

        for (int i=0; i<size; i++)
            photos.get(i).setId(ids.get(i));
    }



    /**
     * Wraps the blur upload id in an UploadRecord, which becomes the upload reference.
     */
    public static PanoUpload createPhotoRef(long blurId, String description)
    {
        PanoUpload pano = new PanoUpload();
        pano.setDescription(description);
        UploadRecord ref= new UploadRecord();
        ref.setUploadId(blurId);
        pano.setUploadReference(ref);
        return pano;
    }

    public static List<Panorama> fromPhotoDtos(List<PanoDetails> dtoPhotos)
    {
        List<Panorama> photos = new ArrayList<>();

        AppUtils.forEach(dtoPhotos, dtoPhoto -> {

            Panorama photo = new Panorama();
            photos.add(fillFromDetails(dtoPhoto, photo));

        });

        return photos;
    }

    public static PanoDetails toDto(Panorama photo, PanoramasGroup group, Layer tour, Nadir nadir)
    {
        PanoDetails dto = new PanoDetails();

        // The remote heading is the negated local heading.
        dto.setHeading(-photo.getHeading());
        dto.setDescription(photo.getDescription());
        // Converts milliseconds to seconds, so 1,500,000 becomes 1,500.
        dto.setCaptureTime(photo.getCreationDate() / 1000);
        dto.setCopyright(photo.getCopyright());

        dto.setButtonTitle(photo.getCarouselTitle());
        dto.setBottomBar(photo.isVisibleInCarousel());
        dto.setStart(photo.isTourStarter());

        // The start heading is relative to the negated heading: heading 30 with starting yaw 50
        // gives -30 + 50 = 20. The bottom bar heading gets the same value.
        dto.setStartH(-photo.getHeading() + photo.getStartingYaw());
        dto.setFooterPosition(photo.getPositionInCarousel());
        dto.setBottomBarHeading(-photo.getHeading() + photo.getStartingYaw());
        dto.setBottomBarZoom(0);
        dto.setBottomBarPitch(0);

        // A missing group, layer or nadir is sent as an explicit null.
        if (group != null)
            dto.setGroup(group.getCustomPanoGroupId());
        else
            dto.setGroup(null);

        if (tour != null)
            dto.setLevel(tour.getRemoteId());
        else
            dto.setLevel(null);

        if (nadir != null)
            dto.setLogo(nadir.getRemoteId());
        else
            dto.setLogo(null);

        if (photo.getInfo() != null)
        {
            // Coordinates are sent only when the flag is set; otherwise lat and lng stay unset on
            // the DTO.
            if (photo.getInfo().hasHeadingFlag())
            {
                dto.setLat(photo.getInfo().getLatitude());
                dto.setLng(photo.getInfo().getLongitude());
            }
        }

        BlurRecord dimensions = photo.getDimensions();

        if (dimensions != null)
        {
            if (dimensions.getBlurApplicationDate() != null)
                dto.setLastBlurUpdate(dimensions.getBlurApplicationDate() / 1000);

            // A blur status object is attached only when a blur id exists, and its status is
            // copied only when non-null.
            if (dimensions.getBlurId() != null)
            {
                UploadResult result = new UploadResult();

                UploadStatus status = new UploadStatus();
                status.setUploadId(dimensions.getBlurId());

                if (dimensions.getStatus() != null)
                    status.setStatus(dimensions.getStatus());

                result.setUploadReference(status);

                dto.setBlur(result);
            }
        }

        return dto;
    }

    public static Panorama fillFromDetails(PanoDetails dto, Panorama photo)
    {
        // Base fields are set first through fillFromDto, which accepts a PanoDetails as a PanoInfo
        // and marks the photo synched and remote.
        photo = fillFromDto(dto, photo);
        // Reverses toDto's negation, after passing the value through the storage service's toYaw.
        photo.setHeading(-ServiceLocator.getStorageService().toYaw(dto.getHeading()));
        // Replaces any existing location object, so earlier coordinates are dropped.
        photo.setInfo(new PanoramaLocation());

        // Both coordinates must be present; if either is missing, the flag is cleared.
        if (dto.getLat() == null || dto.getLng() == null)
            photo.getInfo().setHasHeading(false);
        else
        {
            photo.getInfo().setLatitude(dto.getLat());
            photo.getInfo().setLongitude(dto.getLng());
            photo.getInfo().setHasHeading(true);
        }

        if (dto.getCaptureTime() != null)
        {
            // Converts seconds back to milliseconds, so 1,500 becomes 1,500,000.
            long date = dto.getCaptureTime() * 1000;
            photo.setCreationDate(date);
        }

        photo.setCarouselTitle(AppUtils.nullToEmpty(dto.getButtonTitle()));
        photo.setCopyright(AppUtils.nullToEmpty(dto.getCopyright()));
        photo.setVisibleInCarousel(dto.isBottomBar());

        photo.setTourStarter(dto.isStart());
        photo.setLayerId(dto.getLevel());
        photo.setGroupId(dto.getGroup());

        // Adds back the heading set above, so setHeading must run before this line.
        photo.setStartingYaw(ServiceLocator.getStorageService().toStartYaw(dto.getStartH()) + photo.getHeading());

        photo.setPositionInCarousel(dto.getFooterPosition());
        photo.setNadirId(dto.getLogo());

        // Only the blur date and a true status come back; the blur id is not restored.
        if (dto.getLastBlurUpdate() == null)
            photo.setDimensions((BlurRecord) null);
        else
        {
            BlurRecord dimensions = new BlurRecord();
            dimensions.setBlurApplicationDate(dto.getLastBlurUpdate() * 1000);
            dimensions.setStatus(true);

            photo.setDimensions(dimensions);
        }

        return photo;
    }

    public static Panorama fillFromDto(PanoInfo dto, Panorama photo)
    {
        photo.setIdCustomPano(dto.getIdCustomPano());
        photo.setPanoId(dto.getIdPano());

        photo.setDescription(dto.getDescription());

        photo.setImageUrl(dto.getDownloadUrl());
        photo.setThumbnailUrl(dto.getThumbnailUrl());

        photo.setSynched(true);
        photo.setRemote(true);

        return photo;
    }

    public static List<Panorama> toPhotos(List<PanoInfo> dtoPhotos)
    {
        int size = dtoPhotos.size();

        List<Panorama> photos = new ArrayList<>(size);

        for (int i=0; i<size; i++)
        {
            PanoInfo dto = dtoPhotos.get(i);
            Panorama photo = new Panorama();

            photo = fillFromDto(dto, photo);
            photos.add(photo);
        }

        return photos;
    }

    public static PanoList createIdFilter(List<Long> ids)
    {
        PanoList filter = new PanoList();
        filter.setPanos(ids);
        return filter;
    }

    public static PanoDetails parsePhotoDto(String json)
    {
        GsonBuilder converter = new GsonBuilder();

        // Builds a fresh Gson on each call; malformed JSON throws JsonSyntaxException.
        return converter.create().fromJson(json, PanoDetails.class);
    }

    public static void setLocationWithOffset(LatLng location, Panorama photo)
    {
        // shifted copy of the given location
        location = SphericalUtil.computeOffset(location, 5.0, 0.0);

        // The photo must already have info. Setting the flag lets hasValidLocation accept the
        // point unless it is (0, 0).
        photo.getInfo().setLatitude(location.latitude);
        photo.getInfo().setLongitude(location.longitude);
        photo.getInfo().setHasHeading(true);
    }

    /**
     * Returns the subscription so the caller can dispose it and cancel a pending swap.
     */
    public static io.reactivex.disposables.Disposable swapOrderAndSave(io.reactivex.Maybe<Panorama> src, io.reactivex.Maybe<Panorama> dest, RepositoryBundle repositoryBundle)
    {
        // zip emits only when both Maybes yield a photo. If either completes empty, nothing is
        // swapped or saved.
        return io.reactivex.Maybe.zip(src, dest, (io.reactivex.functions.BiFunction<Panorama, Panorama, Pair<Panorama, Panorama>>) (first, second) -> {

            // Swaps the carousel positions, so 2 and 5 become 5 and 2.
            int order = first.getPositionInCarousel();
            first.setPositionInCarousel(second.getPositionInCarousel());
            second.setPositionInCarousel(order);

            return new Pair<>(first, second);

        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Pair<Panorama, Panorama>>) tuple -> {

            Panorama a = tuple.first;
            Panorama b = tuple.second;

            // Both photos are saved in one updateItems call, which runs on the main thread because
            // of observeOn.
            repositoryBundle.getRepository().updateItems(Arrays.asList(a, b), new ResultCallback<List<Panorama>>()
            {
                @Override
                public void onSuccess(List<Panorama> result)
                {
                }

                @Override
                public void onError(ErrorCode errorCode)
                {
                }
            });
        }, throwable -> {
        });
    }

    /**
     * Without a nadir id, the dorlaza come from the tour found for the photo; otherwise the nadir
     * is looked up directly by id.
     */
    public static io.reactivex.Maybe<Nadir> fetchPhotoStream(Panorama photo, NadirSources nadirSources, TourRepositoryBundle tourRepositoryBundle)
    {
        io.reactivex.Maybe<Nadir> nadirStream = null;

        // Only this branch looks up the tour on the io scheduler and delivers on the main thread.
        // The nadir-id branch adds no schedulers.
        if (photo.getNadirId() == null)
            nadirStream = tourRepositoryBundle.getTourRepository().findTourDetails(photo.getId()).toMaybe().flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Tour, io.reactivex.MaybeSource>) tour -> {

                return nadirSources.getRepository().getDorlazaForTour(tour.getId());

            })).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        else
            nadirStream = nadirSources.getRepository().streamEntityById(photo.getNadirId());

        return nadirStream;
    }

}
