/*
 * RecyclerView holder for one panorama card. The constructor looks up the card, title, info button
 * and image view once. The caller then sets a Panorama and the two click listeners and calls bind.
 * Clicks forward whatever Panorama the holder holds at click time, so rebinding a recycled holder
 * only needs setPanorama followed by bind, not new listeners.
 */
package app.panorama.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.card.CardImageLoader;
import app.panorama.listener.CardClickListener;
import app.panorama.listener.InfoClickListener;
import app.panorama.model5.Panorama;

import com.brivolin.app.R;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

public class PanoramaCardHolder extends RecyclerView.ViewHolder {

    public CardView cardView;
    public FragmentManager fragmentManager;
    public TextView titleView;
    public ImageButton infoButton;

    public ImageLoaderProgressBar progressBar;
    public Panorama panorama;
    public CardImageLoader imageLoader;
    public InfoClickListener infoClickListener;
    public CardClickListener cardClickListener;


    public PanoramaCardHolder(View itemView,
                              CardImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        cardView = itemView
                .findViewById(R.id.panorama_card_view);
        titleView = itemView
                .findViewById(R.id.panorama_card_title);
        progressBar = itemView.findViewById(R.id.fake_pano);
        infoButton = itemView.findViewById(R.id.btn_pano_card_info);
        // The cast requires the item view's context to be a FragmentActivity. Inflating the row
        // with any other context makes this constructor throw ClassCastException.
        fragmentManager = ((FragmentActivity) itemView.getContext()).getSupportFragmentManager();
    }


    /**
     * The lambdas read panorama and the listener fields when a click happens, not when they are
     * registered, so this may run before setPanorama. A click that arrives before the matching
     * listener is set throws a NullPointerException.
     */
    public void setClickListeners() {
        cardView.setOnClickListener(v -> {
            cardClickListener.onCardClicked(panorama);
        });
        infoButton.setOnClickListener(v -> {
            infoClickListener.onInfoClicked(panorama);
        });
    }


    /**
     * Needs setPanorama first. It shows the panorama's description as the title, then starts
     * loading the preview.
     */
    public void bind() {
        titleView.setText(panorama.getDescription());
        loadPreview();
    }


    private void loadPreview() {
        // Hands the current panorama to the image loader, whose callback passes the resulting uri
        // to progressBar.setImageUri.
        imageLoader.load(panorama, (uri) -> progressBar.setImageUri(uri));
    }


    public Panorama getPanorama() {
        return panorama;
    }

    public void setPanorama(Panorama panorama) {
        this.panorama = panorama;
    }


    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public CardView getCardView() {
        return cardView;
    }

    public void setCardView(CardView cardView) {
        this.cardView = cardView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setInfoButton(ImageButton infoButton) {
        this.infoButton = infoButton;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public ImageButton getInfoButton() {
        return infoButton;
    }

    public void setInfoClickListener(InfoClickListener infoClickListener) {
        this.infoClickListener = infoClickListener;
    }

    public void setCardClickListener(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }
}
