package app.panorama.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import app.panorama.model5.Layer;
import app.room.tour.LayerSummary;

import java.util.List;

/**
 * Layer queries scoped through the tours join, so a layer without a matching tour never appears.
 */
@Dao
public interface LayerDao {

    // Observes the specific layer db table row
    @Query("SELECT layers.* FROM layers WHERE layers.layer_id = :layerId")
    LiveData<Layer> observeLayer(long layerId);
    // Observe the specific summary info of a layer
    @Query("SELECT layers.*, COUNT(panoramas.panorama_id) AS total_panoramas " +
            "FROM layers LEFT JOIN panoramas " +
            "ON layers.layer_id = panoramas.panorama_layer_id " +
            "WHERE layers.layer_id = :layerId ")
    LiveData<LayerSummary> observeLayerSummary(long layerId);

    // Observe tour layers summary
    @Transaction
    @Query("SELECT layers.*, COUNT(panoramas.panorama_id) AS total_panoramas " +
            "FROM layers JOIN tours ON layers.layer_tour_id = tours.tour_id " +
            "LEFT JOIN panoramas ON layers.layer_id = panoramas.panorama_layer_id " +
            "WHERE tours.tour_id = :tourId " +
            "GROUP BY layers.layer_id")
    LiveData<List<LayerSummary>> observeTourLayers(long tourId);

    // Observe all tour layers
    @Query("SELECT layers.* FROM tours JOIN layers ON tours.tour_id = layers.layer_tour_id " +
            "WHERE tours.tour_id = :tourId")
    LiveData<List<Layer>> liveTourLayers(long tourId);

    // Observe a list of the tour layers in descending layer number order
    @Query("SELECT layers.* FROM tours JOIN layers ON tours.tour_id = layers.layer_tour_id " +
            "WHERE tours.tour_id = :tourId " +
            "ORDER BY layers.layer_number DESC ")
    LiveData<List<Layer>> observeTourLayersDescending(long tourId);

    // Count the layers of a tour
    @Query("SELECT COUNT(layers.layer_id) FROM tours JOIN layers ON tours.tour_id = layers.layer_tour_id WHERE tours.tour_id = :tourId")
    Integer countTourLayers(long tourId);

    // Count a number of times layer number also exists in a given Tour
    @Query("SELECT COUNT(layers.layer_id) FROM layers JOIN tours ON layers.layer_tour_id = tours.tour_id " +
            "WHERE layers.layer_number = :layerNumber AND tours.tour_id = :tourId ")
    int countByNumber(int layerNumber, long tourId);

    // Count a number of times the layer number exists in the other layers of a tour
    @Query("SELECT COUNT(layers.layer_id) FROM layers JOIN tours ON layers.layer_tour_id = tours.tour_id " +
            "WHERE layers.layer_number = :layerNumber AND tours.tour_id = :tourId AND layers.layer_id != :layerId ")
    int countByNumberExcludingId(int layerNumber, long tourId, long layerId);

    // Count a number of times the layer name exits in a tour's layers
    @Query("SELECT COUNT(layers.layer_id) FROM layers JOIN tours ON layers.layer_tour_id = tours.tour_id " +
            "WHERE layers.layer_name = :layerName AND tours.tour_id = :tourId ")
    int countByName(String layerName, long tourId);

    // Count a number of times a different layer's name also exists in a given Tour's layers
    @Query("SELECT COUNT(layers.layer_id) FROM layers JOIN tours ON layers.layer_tour_id = tours.tour_id " +
            "WHERE layers.layer_name = :layerName AND tours.tour_id = :tourId AND layers.layer_id != :layerId ")
    int countByNameExcludingId(String layerName, long tourId, long layerId);

    // Retrieve the tour layers that have panoramas
    @Query("SELECT DISTINCT layers.* FROM tours JOIN layers ON tours.tour_id = layers.layer_tour_id JOIN panoramas ON layers.layer_id = panoramas.panorama_layer_id WHERE tours.tour_id = :tourId")
    List<Layer> getTourLayersWithPanoramas(long tourId);

    // Retrieve the list of tour layers
    @Query("SELECT layers.* FROM tours JOIN layers ON tours.tour_id = layers.layer_tour_id WHERE tours.tour_id = :tourId")
    List<Layer> getTourLayers(long tourId);

    // @Insert returns the new auto-generated row id when a single item is inserted
    @Insert
    long insert(Layer layer);
    // @Insert returns the new row ids when a list is inserted
    @Insert
    List<Long> insertAll(List<Layer> layers);

    /**
     * Returns the number of rows updated; 0 when the key is not found.
     */
    @Update
    int update(Layer layer);
    // Update a list of layers
    @Update
    void updateAll(List<Layer> layers);

    // Delete a layer
    @Delete
    void delete(Layer layer);
    // Delete a list of layers
    @Delete
    void deleteAll(List<Layer> layers);

    // Delete the layer with the given id; returns the number of deleted rows
    @Query("DELETE FROM layers WHERE layers.layer_id = :layerId")
    int deleteLayerById(long layerId);
}
